// Stand-in for Minecraft 1.20.1's ArmorItem (class_1738).
package net.minecraft;

public class class_1738 extends class_1792 {
    public class_1738.class_8051 method_48398() { throw new UnsupportedOperationException("stand-in: getType"); } // getType
    // ArmorItem$Type
    public enum class_8051 {
        field_41934, field_41935, field_41936, field_41937;
        public class_1304 method_48399() { throw new UnsupportedOperationException("stand-in: getEquipmentSlot"); } // getEquipmentSlot
    }
}
