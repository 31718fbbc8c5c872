// Stand-in for Minecraft 1.20.1's ParticleEffect (class_2394).
package net.minecraft;

public interface class_2394 {
    class_2396<?> method_10295(); // getType

    /** The particle type's registry id, followed by the effect's own parameters if it has any. */
    String method_10293(); // asString
}
