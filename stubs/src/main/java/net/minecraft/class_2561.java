// Stand-in for Minecraft 1.20.1's Text (class_2561).
package net.minecraft;

public interface class_2561 {
    static class_5250 method_43469(String arg0, Object[] arg1) { throw new UnsupportedOperationException("stand-in: translatable"); } // translatable
    static class_5250 method_43470(String arg0) { throw new UnsupportedOperationException("stand-in: literal"); } // literal
    static class_5250 method_43471(String arg0) { throw new UnsupportedOperationException("stand-in: translatable"); } // translatable
}
