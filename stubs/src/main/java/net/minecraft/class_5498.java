// Stand-in for Minecraft 1.20.1's Perspective (class_5498).
package net.minecraft;

public enum class_5498 {
    ;
    public boolean method_31034() { throw new UnsupportedOperationException("stand-in: isFirstPerson"); } // isFirstPerson
}
