// Stand-in for Minecraft 1.20.1's DataTracker (class_2945).
package net.minecraft;

public class class_2945 {
    public void method_12778(class_2940 arg0, Object arg1) { throw new UnsupportedOperationException("stand-in: set"); } // set
    public void method_12784(class_2940 arg0, Object arg1) { throw new UnsupportedOperationException("stand-in: startTracking"); } // startTracking
    public Object method_12789(class_2940 arg0) { throw new UnsupportedOperationException("stand-in: get"); } // get
    public static class_2940 method_12791(Class arg0, class_2941 arg1) { throw new UnsupportedOperationException("stand-in: registerData"); } // registerData
}
