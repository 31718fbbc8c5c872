// Stand-in for Minecraft 1.20.1's StateManager (class_2689).
package net.minecraft;

public class class_2689 {
    public class_2688 method_11664() { throw new UnsupportedOperationException("stand-in: getDefaultState"); } // getDefaultState
    // StateManager$Builder
    public static class class_2690 {
        public class_2689.class_2690 method_11667(class_2769[] arg0) { throw new UnsupportedOperationException("stand-in: add"); } // add
    }
}
