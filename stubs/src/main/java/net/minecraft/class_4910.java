// Stand-in for Minecraft 1.20.1's BlockStateModelGenerator (class_4910).
package net.minecraft;

public class class_4910 {
    public void method_25641(class_2248 arg0) { throw new UnsupportedOperationException("stand-in: registerSimpleCubeAll"); } // registerSimpleCubeAll
    public class_4910.class_4914 method_25676(class_2248 arg0) { throw new UnsupportedOperationException("stand-in: registerLog"); } // registerLog
    // BlockStateModelGenerator$LogTexturePool
    public static class class_4914 {
        public class_4910.class_4914 method_25728(class_2248 arg0) { throw new UnsupportedOperationException("stand-in: wood"); } // wood
        public class_4910.class_4914 method_25730(class_2248 arg0) { throw new UnsupportedOperationException("stand-in: log"); } // log
    }
}
