// Stand-in for Minecraft 1.20.1's BlockPos (class_2338).
package net.minecraft;

public class class_2338 extends class_2382 {
    public static class_2338 field_10980; // ORIGIN
    public class_2338 method_10062() { throw new UnsupportedOperationException("stand-in: toImmutable"); } // toImmutable
    public long method_10063() { throw new UnsupportedOperationException("stand-in: asLong"); } // asLong
    public class_2338 method_10067() { throw new UnsupportedOperationException("stand-in: west"); } // west
    public class_2338 method_10072() { throw new UnsupportedOperationException("stand-in: south"); } // south
    public class_2338 method_10078() { throw new UnsupportedOperationException("stand-in: east"); } // east
    public class_2338 method_10084() { throw new UnsupportedOperationException("stand-in: up"); } // up
    public class_2338 method_10086(int arg0) { throw new UnsupportedOperationException("stand-in: up"); } // up
    public static class_2338 method_10092(long arg0) { throw new UnsupportedOperationException("stand-in: fromLong"); } // fromLong
    public static Iterable method_10094(int arg0, int arg1, int arg2, int arg3, int arg4, int arg5) { throw new UnsupportedOperationException("stand-in: iterate"); } // iterate
    public class_2338 method_10095() { throw new UnsupportedOperationException("stand-in: north"); } // north
    public static Iterable method_10097(class_2338 arg0, class_2338 arg1) { throw new UnsupportedOperationException("stand-in: iterate"); } // iterate
    public class_2338.class_2339 method_25503() { throw new UnsupportedOperationException("stand-in: mutableCopy"); } // mutableCopy
    public class_243 method_46558() { throw new UnsupportedOperationException("stand-in: toCenterPos"); } // toCenterPos
    // BlockPos$Mutable
    public static class class_2339 extends class_2338 {
        public class_2338.class_2339 method_10098(class_2350 arg0) { throw new UnsupportedOperationException("stand-in: move"); } // move
        public class_2338.class_2339 method_10100(int arg0, int arg1, int arg2) { throw new UnsupportedOperationException("stand-in: move"); } // move
        public class_2338.class_2339 method_10103(int arg0, int arg1, int arg2) { throw new UnsupportedOperationException("stand-in: set"); } // set
    }
}
