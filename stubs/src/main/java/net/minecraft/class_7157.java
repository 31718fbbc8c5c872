// Stand-in for Minecraft 1.20.1's CommandRegistryAccess (class_7157).
package net.minecraft;

/** Handed to command registration; the mod reads nothing from it, so an empty instance (new class_7157() {}) serves. */
public interface class_7157 {
}
