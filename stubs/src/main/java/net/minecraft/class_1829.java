// Stand-in for Minecraft 1.20.1's SwordItem (class_1829).
package net.minecraft;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

/**
 * Unlike vanilla's sword, this one gives no cobweb mining speed, does not stop creative players
 * mining and takes no wear from breaking blocks, so only hits wear it.
 */
public class class_1829 extends class_1792 {
    private final class_1832 material;
    private final float attackDamage;
    private final Multimap<class_1320, class_1322> attributeModifiers;

    /** Durability comes from the material unless the settings set one; damage adds the material's. */
    public class_1829(class_1832 toolMaterial, int attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(settings.method_7898(toolMaterial.method_8025()));
        this.material = toolMaterial;
        this.attackDamage = (float) attackDamage + toolMaterial.method_8028();
        this.attributeModifiers = ImmutableMultimap.<class_1320, class_1322>builder()
                .put(class_5134.field_23721, new class_1322(field_8006, "Weapon modifier", this.attackDamage, class_1322.class_1323.field_6328))
                .put(class_5134.field_23723, new class_1322(field_8001, "Weapon modifier", attackSpeed, class_1322.class_1323.field_6328))
                .build();
    }

    /** Each hit wears the sword by one. */
    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) { // postHit
        stack.method_7956(1, attacker, e -> e.method_20236(class_1268.field_5808));
        return true;
    }

    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) { // getAttributeModifiers
        return slot == class_1304.field_6173 ? this.attributeModifiers : super.method_7844(slot);
    }
}
