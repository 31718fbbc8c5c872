// Stand-in for Minecraft 1.20.1's State (class_2688).
package net.minecraft;

public class class_2688<O, S> {
    public Comparable method_11654(class_2769 arg0) { throw new UnsupportedOperationException("stand-in: get"); } // get
    public Object method_11657(class_2769 arg0, Comparable arg1) { throw new UnsupportedOperationException("stand-in: with"); } // with
    public boolean method_28498(class_2769 arg0) { throw new UnsupportedOperationException("stand-in: contains"); } // contains
}
