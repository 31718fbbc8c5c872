// Stand-in for Minecraft 1.20.1's Angerable (class_5354).
package net.minecraft;

public interface class_5354 {
    default boolean method_18395(class_1309 arg0) { throw new UnsupportedOperationException("stand-in: canTarget"); } // canTarget
    default void method_29513(java.util.UUID arg0) { throw new UnsupportedOperationException("stand-in: setAngryAt"); } // setAngryAt
    default class_1309 method_5968() { throw new UnsupportedOperationException("stand-in: getTarget"); } // getTarget
    default void method_5980(class_1309 arg0) { throw new UnsupportedOperationException("stand-in: setTarget"); } // setTarget
    default class_1309 method_6065() { throw new UnsupportedOperationException("stand-in: getAttacker"); } // getAttacker
}
