// Stand-in for Minecraft 1.20.1's ToolMaterial (class_1832).
package net.minecraft;

public interface class_1832 {
    default class_1856 method_8023() { throw new UnsupportedOperationException("stand-in: getRepairIngredient"); } // getRepairIngredient
    default int method_8024() { throw new UnsupportedOperationException("stand-in: getMiningLevel"); } // getMiningLevel
    default int method_8025() { throw new UnsupportedOperationException("stand-in: getDurability"); } // getDurability
    default int method_8026() { throw new UnsupportedOperationException("stand-in: getEnchantability"); } // getEnchantability
    default float method_8027() { throw new UnsupportedOperationException("stand-in: getMiningSpeedMultiplier"); } // getMiningSpeedMultiplier
    default float method_8028() { throw new UnsupportedOperationException("stand-in: getAttackDamage"); } // getAttackDamage
}
