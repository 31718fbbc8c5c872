// Stand-in for Minecraft 1.20.1's Registry (class_2378).
package net.minecraft;

public interface class_2378<T> extends java.lang.Iterable<T> {
    default class_2960 method_10221(Object arg0) { throw new UnsupportedOperationException("stand-in: getId"); } // getId
    static Object method_10230(class_2378 arg0, class_2960 arg1, Object arg2) { throw new UnsupportedOperationException("stand-in: register"); } // register
    default java.util.Optional method_40266(class_6862 arg0) { throw new UnsupportedOperationException("stand-in: getEntryList"); } // getEntryList
    default class_7225.class_7226 method_46771() { throw new UnsupportedOperationException("stand-in: getReadOnlyWrapper"); } // getReadOnlyWrapper
}
