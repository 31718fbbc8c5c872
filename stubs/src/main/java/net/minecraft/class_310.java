// Stand-in for Minecraft 1.20.1's MinecraftClient (class_310).
package net.minecraft;

public class class_310 {
    public class_638 field_1687; // world
    public class_315 field_1690; // options
    public class_1297 field_1692; // targetedEntity
    public class_746 field_1724; // player
    public class_636 field_1761; // interactionManager
    public class_761 field_1769; // worldRenderer
    public class_327 field_1772; // textRenderer
    public float method_1488() { throw new UnsupportedOperationException("stand-in: getTickDelta"); } // getTickDelta
    public void method_1504(class_1297 arg0) { throw new UnsupportedOperationException("stand-in: setCameraEntity"); } // setCameraEntity
    public static class_310 method_1551() { throw new UnsupportedOperationException("stand-in: getInstance"); } // getInstance
    public class_1092 method_1554() { throw new UnsupportedOperationException("stand-in: getBakedModelManager"); } // getBakedModelManager
    public class_1041 method_22683() { throw new UnsupportedOperationException("stand-in: getWindow"); } // getWindow
}
