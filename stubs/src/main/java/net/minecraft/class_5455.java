// Stand-in for Minecraft 1.20.1's DynamicRegistryManager (class_5455).
package net.minecraft;

/** One world's registries; here they are the static ones of Registries. */
public interface class_5455 {
}
