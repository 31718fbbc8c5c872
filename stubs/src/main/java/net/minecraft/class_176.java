// Stand-in for Minecraft 1.20.1's LootContextType (class_176).
package net.minecraft;

import java.util.Set;

/** Which parameters a kind of loot roll must have, and which it may have. */
public class class_176 {
    private final Set<class_169<?>> required;
    private final Set<class_169<?>> allowed;

    class_176(Set<class_169<?>> required, Set<class_169<?>> allowed) {
        this.required = required;
        this.allowed = allowed;
    }

    public Set<class_169<?>> getRequired() { return this.required; }

    public Set<class_169<?>> getAllowed() { return this.allowed; }
}
