// Stand-in for Minecraft 1.20.1's ServerWorld (class_3218).
package net.minecraft;

public class class_3218 extends class_1937 implements class_5425 {
    public class_3485 method_14183() { throw new UnsupportedOperationException("stand-in: getStructureTemplateManager"); } // getStructureTemplateManager
    public class_1297 method_14190(java.util.UUID arg0) { throw new UnsupportedOperationException("stand-in: getEntity"); } // getEntity
    public int method_14199(class_2394 arg0, double arg1, double arg2, double arg3, int arg4, double arg5, double arg6, double arg7, double arg8) { throw new UnsupportedOperationException("stand-in: spawnParticles"); } // spawnParticles
    public class_26 method_17983() { throw new UnsupportedOperationException("stand-in: getPersistentStateManager"); } // getPersistentStateManager
    public boolean method_17988(int arg0, int arg1, boolean arg2) { throw new UnsupportedOperationException("stand-in: setChunkForced"); } // setChunkForced
}
