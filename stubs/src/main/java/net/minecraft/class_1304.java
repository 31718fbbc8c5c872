// Stand-in for Minecraft 1.20.1's EquipmentSlot (class_1304).
package net.minecraft;

public enum class_1304 {
    field_6166, field_6171, field_6173;
    public int method_5927() { throw new UnsupportedOperationException("stand-in: getEntitySlotId"); } // getEntitySlotId
}
