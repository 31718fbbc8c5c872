// Stand-in for Minecraft 1.20.1's MutableText (class_5250).
package net.minecraft;

public class class_5250 implements class_2561 {
    public class_5250 method_10852(class_2561 arg0) { throw new UnsupportedOperationException("stand-in: append"); } // append
    public class_5250 method_27692(class_124 arg0) { throw new UnsupportedOperationException("stand-in: formatted"); } // formatted
    public class_5250 method_27694(java.util.function.UnaryOperator arg0) { throw new UnsupportedOperationException("stand-in: styled"); } // styled
    public class_5250 method_27695(class_124[] arg0) { throw new UnsupportedOperationException("stand-in: formatted"); } // formatted
}
