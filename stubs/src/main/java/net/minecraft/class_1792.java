// Stand-in for Minecraft 1.20.1's Item (class_1792).
package net.minecraft;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Imitates vanilla Item with settings for stack size, durability, food and recipe remainder, where
 * use starts eating food and finishUsing spends it.
 */
public class class_1792 implements class_1935 {
    /** Block to the item that places it; filled by each BlockItem as it is made. */
    public static final Map<class_2248, class_1792> field_8003 = new HashMap<>(); // BLOCK_ITEMS
    protected static final UUID field_8001 = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA3"); // ATTACK_SPEED_MODIFIER_ID
    protected static final UUID field_8006 = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF"); // ATTACK_DAMAGE_MODIFIER_ID

    private static final class_3414 EAT_SOUND = class_3414.method_47908(class_2960.method_43902("minecraft", "entity.generic.eat"));
    private static final class_3414 DRINK_SOUND = class_3414.method_47908(class_2960.method_43902("minecraft", "entity.generic.drink"));

    private final int maxCount;
    private final int maxDamage;
    private final class_1792 recipeRemainder;
    private final class_4174 foodComponent;

    public class_1792(class_1792.class_1793 settings) {
        this.maxCount = settings.maxCount;
        this.maxDamage = settings.maxDamage;
        this.recipeRemainder = settings.recipeRemainder;
        this.foodComponent = settings.foodComponent;
    }

    @Override
    public class_1792 method_8389() { return this; } // asItem

    public int method_7882() { return this.maxCount; } // getMaxCount
    public int method_7841() { return this.maxDamage; } // getMaxDamage
    public boolean method_7846() { return this.maxDamage > 0; } // isDamageable
    public boolean method_19263() { return this.foodComponent != null; } // isFood

    public class_3414 method_21830() { return EAT_SOUND; } // getEatSound
    public class_3414 method_21831() { return DRINK_SOUND; } // getDrinkSound

    /** "item.<namespace>.<path>" from the id this item is registered under. */
    public String method_7876() { // getTranslationKey
        class_2960 id = class_7923.field_41178.method_10221(this);
        if (id == null) {
            return "item.unregistered";
        }
        return "item." + id.method_12836() + "." + id.method_12832().replace('/', '.');
    }

    public String method_7866(class_1799 stack) { return this.method_7876(); } // getTranslationKey

    public class_2561 method_7848() { return class_2561.method_43471(this.method_7876()); } // getName

    public class_2561 method_7864(class_1799 stack) { return class_2561.method_43471(this.method_7866(stack)); } // getName

    /** Food starts being eaten; anything else does nothing. */
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) { // use
        class_1799 stack = user.method_5998(hand);
        // Food is always started here, while vanilla first asks whether the player can eat
        // (hunger, or always-edible food) and fails the use when not.
        if (this.method_19263()) {
            user.method_6019(hand);
            return class_1271.method_22428(stack);
        }
        return class_1271.method_22430(stack);
    }

    /** Eaten food is used up, one per use, unless the eater is a creative player. */
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) { // finishUsing
        // Only the count drops, unlike vanilla, which hands food to the eater's eatFood, so no
        // hunger, saturation, sound or status effects are applied.
        if (this.method_19263() && !(user instanceof class_1657 player && player.method_31549().field_7477)) {
            stack.method_7934(1);
        }
        return stack;
    }

    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) { } // onStoppedUsing

    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) { } // usageTick

    public class_1839 method_7853(class_1799 stack) { // getUseAction
        return this.method_19263() ? class_1839.field_8950 : class_1839.field_8952;
    }

    public int method_7881(class_1799 stack) { // getMaxUseTime
        if (this.method_19263()) {
            return this.foodComponent.method_19234() ? 16 : 32;
        }
        return 0;
    }

    public class_1269 method_7884(class_1838 context) { return class_1269.field_5811; } // useOnBlock

    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) { return false; } // postHit

    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) { } // inventoryTick

    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) { } // appendTooltip

    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) { return ImmutableMultimap.of(); } // getAttributeModifiers

    @Override
    public String toString() {
        class_2960 id = class_7923.field_41178.method_10221(this);
        // Gives the full id such as minecraft:apple, where vanilla Item.toString gives only the
        // path (apple).
        return id != null ? id.toString() : super.toString();
    }

    // Item$Settings
    public static class class_1793 {
        int maxCount = 64;
        int maxDamage;
        class_1792 recipeRemainder;
        class_4174 foodComponent;

        public class_1793() { }

        public class_1792.class_1793 method_19265(class_4174 foodComponent) { // food
            this.foodComponent = foodComponent;
            return this;
        }

        public class_1792.class_1793 method_7889(int maxCount) { // maxCount
            if (this.maxDamage > 0) {
                throw new RuntimeException("Unable to have damage AND stack.");
            }
            this.maxCount = maxCount;
            return this;
        }

        /** A damageable item does not stack. */
        public class_1792.class_1793 method_7895(int maxDamage) { // maxDamage
            this.maxDamage = maxDamage;
            this.maxCount = 1;
            return this;
        }

        /** Sets the durability only when none was set yet, as tools and armor do with their material's. */
        public class_1792.class_1793 method_7898(int maxDamage) { // maxDamageIfAbsent
            return this.maxDamage == 0 ? this.method_7895(maxDamage) : this;
        }

        public class_1792.class_1793 method_7896(class_1792 recipeRemainder) { // recipeRemainder
            this.recipeRemainder = recipeRemainder;
            return this;
        }
    }
}
