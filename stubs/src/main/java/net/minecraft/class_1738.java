// Stand-in for Minecraft 1.20.1's ArmorItem (class_1738).
package net.minecraft;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import java.util.UUID;

/**
 * Armor whose material-based modifiers apply only in its type's slot; unlike Minecraft's, it
 * doesn't implement Equipment.
 */
public class class_1738 extends class_1792 {
    private static final UUID[] MODIFIERS = new UUID[]{ // by Type ordinal
            UUID.fromString("2AD3F246-FEE1-4E67-B886-69FD380BB150"),
            UUID.fromString("9F3D476D-C118-4544-8365-64846904B48E"),
            UUID.fromString("D8499B04-0E66-4726-AB29-64469D734E0D"),
            UUID.fromString("845DB27C-C624-495F-8C9F-6020A9A58B6B")};

    private final class_1738.class_8051 type;
    private final class_1741 material;
    private final int protection;
    private final Multimap<class_1320, class_1322> attributeModifiers;

    /** Durability, armor, toughness and knockback resistance come from the material for this type. */
    public class_1738(class_1741 material, class_1738.class_8051 type, class_1792.class_1793 settings) {
        // Unlike Minecraft's ArmorItem, this registers no dispenser behavior.
        super(settings.method_7898(material.method_48402(type)));
        this.material = material;
        this.type = type;
        this.protection = material.method_48403(type);
        UUID uuid = MODIFIERS[type.ordinal()];
        ImmutableMultimap.Builder<class_1320, class_1322> builder = ImmutableMultimap.builder();
        builder.put(class_5134.field_23724, new class_1322(uuid, "Armor modifier", this.protection, class_1322.class_1323.field_6328));
        builder.put(class_5134.field_23725, new class_1322(uuid, "Armor toughness", material.method_7700(), class_1322.class_1323.field_6328));
        if (material.method_24355() > 0.0f) {
            builder.put(class_5134.field_23718, new class_1322(uuid, "Armor knockback resistance", material.method_24355(), class_1322.class_1323.field_6328));
        }
        this.attributeModifiers = builder.build();
    }

    /** Use: the stack goes to its armor slot and what was worn there comes to the hand (a creative player keeps both). */
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) { // use
        // Unlike Minecraft, this swap never fails: a worn item with Curse of Binding, or one equal
        // to the held stack, is still exchanged.
        class_1799 stack = user.method_5998(hand);
        class_1304 slot = this.type.method_48399();
        class_1799 worn = user.method_6118(slot);
        user.method_5673(slot, stack.method_7972());
        if (user.method_7337()) return class_1271.method_22428(stack);
        return new class_1271<>(class_1269.field_5812, worn.method_7960() ? class_1799.field_8037 : worn);
    }

    public class_1738.class_8051 method_48398() { return this.type; } // getType

    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) { // getAttributeModifiers
        return slot == this.type.method_48399() ? this.attributeModifiers : super.method_7844(slot);
    }

    // ArmorItem$Type
    public enum class_8051 {
        field_41934(class_1304.field_6169), // HELMET
        field_41935(class_1304.field_6174), // CHESTPLATE
        field_41936(class_1304.field_6172), // LEGGINGS
        field_41937(class_1304.field_6166); // BOOTS

        private final class_1304 equipmentSlot;

        class_8051(class_1304 equipmentSlot) {
            this.equipmentSlot = equipmentSlot;
        }

        public class_1304 method_48399() { return this.equipmentSlot; } // getEquipmentSlot
    }
}
