// Stand-in for Minecraft 1.20.1's Angerable (class_5354).
package net.minecraft;

public interface class_5354 {
    boolean method_18395(class_1309 target); // canTarget
    void method_29513(java.util.UUID angryAt); // setAngryAt
    class_1309 method_5968(); // getTarget
    void method_5980(class_1309 target); // setTarget
    class_1309 method_6065(); // getAttacker
}
