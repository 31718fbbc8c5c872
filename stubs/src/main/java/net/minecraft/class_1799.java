// Stand-in for Minecraft 1.20.1's ItemStack (class_1799).
package net.minecraft;

public class class_1799 {
    public static class_1799 field_8037; // EMPTY
    public boolean method_31573(class_6862 arg0) { throw new UnsupportedOperationException("stand-in: isIn"); } // isIn
    public boolean method_31574(class_1792 arg0) { throw new UnsupportedOperationException("stand-in: isOf"); } // isOf
    public class_1792 method_7909() { throw new UnsupportedOperationException("stand-in: getItem"); } // getItem
    public void method_7934(int arg0) { throw new UnsupportedOperationException("stand-in: decrement"); } // decrement
    public void method_7939(int arg0) { throw new UnsupportedOperationException("stand-in: setCount"); } // setCount
    public int method_7947() { throw new UnsupportedOperationException("stand-in: getCount"); } // getCount
    public class_2487 method_7948() { throw new UnsupportedOperationException("stand-in: getOrCreateNbt"); } // getOrCreateNbt
    public void method_7956(int arg0, class_1309 arg1, java.util.function.Consumer arg2) { throw new UnsupportedOperationException("stand-in: damage"); } // damage
    public boolean method_7960() { throw new UnsupportedOperationException("stand-in: isEmpty"); } // isEmpty
    public class_2487 method_7969() { throw new UnsupportedOperationException("stand-in: getNbt"); } // getNbt
    public class_1799 method_7972() { throw new UnsupportedOperationException("stand-in: copy"); } // copy
}
