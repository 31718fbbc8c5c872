/*
 * Sword item whose main-hand attribute modifiers are replaced by a fixed set built once in the
 * constructor, and which adds two translated tooltip lines. Other slots fall back to the inherited
 * modifiers.
 */
package com.calmera.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_1304;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1832;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_5134;

public class ZergKerambitItem extends class_1829 {
    /**
     * Immutable, built once per item instance, and returned as is for every main-hand query.
     */
    private final Multimap<class_1320, class_1322> attributeModifiers;

    /**
     * The attackDamage and attackSpeed arguments go only to the superclass, and ModItems passes 0
     * and 0f. The main-hand values come from the builder below instead: 4.0, 2.5 and -1.0, each
     * using operation field_6328.
     */
    public ZergKerambitItem(class_1832 toolMaterial, int attackDamage, float attackSpeed, class_1792.class_1793 settings){
        super(toolMaterial, attackDamage, attackSpeed, settings);
        ImmutableMultimap.Builder<class_1320, class_1322> builder = ImmutableMultimap.builder();
        // The first two modifiers reuse the ids inherited as field_8006 and field_8001, while the
        // third uses a fixed UUID parsed here.
        builder.put(class_5134.field_23721,
                new class_1322(field_8006, "Weapon modifier", 4.0, class_1322.class_1323.field_6328));
        builder.put(class_5134.field_23723,
                new class_1322(field_8001, "Weapon modifier", 2.5, class_1322.class_1323.field_6328));
        builder.put(class_5134.field_23722,
                new class_1322(UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF"), "Weapon knockback reduction", -1.0, class_1322.class_1323.field_6328));
        this.attributeModifiers = builder.build();
    }

    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        // Only slot field_6173 gets this item's multimap; every other slot gets the superclass's
        // result.
        return slot == class_1304.field_6173 ? this.attributeModifiers : super.method_7844(slot);
    }

    @Override
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43471("item.calmera.zerg_kerambit.tooltip"));
        tooltip.add(class_2561.method_43471("item.calmera.zerg_kerambit.tooltip.1"));
    }

}
