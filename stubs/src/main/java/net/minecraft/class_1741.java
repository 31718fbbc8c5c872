// Stand-in for Minecraft 1.20.1's ArmorMaterial (class_1741).
package net.minecraft;

public interface class_1741 {
    default float method_24355() { throw new UnsupportedOperationException("stand-in: getKnockbackResistance"); } // getKnockbackResistance
    default int method_48402(class_1738.class_8051 arg0) { throw new UnsupportedOperationException("stand-in: getDurability"); } // getDurability
    default int method_48403(class_1738.class_8051 arg0) { throw new UnsupportedOperationException("stand-in: getProtection"); } // getProtection
    default String method_7694() { throw new UnsupportedOperationException("stand-in: getName"); } // getName
    default class_1856 method_7695() { throw new UnsupportedOperationException("stand-in: getRepairIngredient"); } // getRepairIngredient
    default class_3414 method_7698() { throw new UnsupportedOperationException("stand-in: getEquipSound"); } // getEquipSound
    default int method_7699() { throw new UnsupportedOperationException("stand-in: getEnchantability"); } // getEnchantability
    default float method_7700() { throw new UnsupportedOperationException("stand-in: getToughness"); } // getToughness
}
