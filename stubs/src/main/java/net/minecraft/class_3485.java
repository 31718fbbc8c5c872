// Stand-in for Minecraft 1.20.1's StructureTemplateManager (class_3485).
package net.minecraft;

public class class_3485 {
    public java.util.Optional method_15094(class_2960 arg0) { throw new UnsupportedOperationException("stand-in: getTemplate"); } // getTemplate
}
