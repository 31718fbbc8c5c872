/*
 * An immutable research-state result that can only be built through the static factories, because
 * the constructor is private.
 */
package com.calmera.strategy;

public class UpgradeStatus {

    public enum Type {
        RESEARCHED,
        AVAILABLE,
        NOT_AVAILABLE,
        PARTIAL
    }

    public final Type type;

    // Only meaningful for PARTIAL
    public final int current;
    /**
     * The non-partial factories store zero in both counts, so check isPartial before reading
     * current and max.
     */
    public final int max;

    private UpgradeStatus(Type type, int current, int max) {
        this.type = type;
        this.current = current;
        this.max = max;
    }

    public static UpgradeStatus researched() {
        return new UpgradeStatus(Type.RESEARCHED, 0, 0);
    }

    public static UpgradeStatus available() {
        return new UpgradeStatus(Type.AVAILABLE, 0, 0);
    }

    public static UpgradeStatus notAvailable() {
        return new UpgradeStatus(Type.NOT_AVAILABLE, 0, 0);
    }

    /**
     * Both values are stored as given, without checks; for example, partial(2, 3) holds current 2
     * and max 3.
     */
    public static UpgradeStatus partial(int current, int max) {
        return new UpgradeStatus(Type.PARTIAL, current, max);
    }

    // Convenience
    public boolean isPartial() {
        return type == Type.PARTIAL;
    }
}
