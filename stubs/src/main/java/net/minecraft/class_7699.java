// Stand-in for Minecraft 1.20.1's FeatureSet (class_7699).
package net.minecraft;

import java.util.Set;

/**
 * Stores flag names, where Minecraft's FeatureSet stores a bitmask.
 */
public class class_7699 {
    private final Set<String> flags;

    public class_7699(Set<String> flags) { this.flags = Set.copyOf(flags); }

    @Override
    public boolean equals(Object o) { return o instanceof class_7699 f && f.flags.equals(this.flags); }

    @Override
    public int hashCode() { return this.flags.hashCode(); }

    @Override
    public String toString() { return "FeatureSet" + this.flags; }
}
