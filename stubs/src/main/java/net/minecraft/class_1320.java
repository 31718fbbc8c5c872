// Stand-in for Minecraft 1.20.1's EntityAttribute (class_1320).
package net.minecraft;

public class class_1320 {
    private final String translationKey;
    private final double fallback;
    private final double minValue;
    private final double maxValue;

    protected class_1320(String translationKey, double fallback) {
        this(translationKey, fallback, -Double.MAX_VALUE, Double.MAX_VALUE);
    }

    /** Clamped attribute (the vanilla ClampedEntityAttribute folded in). */
    protected class_1320(String translationKey, double fallback, double minValue, double maxValue) {
        this.translationKey = translationKey;
        this.fallback = fallback;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public double method_6169() { return fallback; } // getDefaultValue

    public double method_6165(double value) { // clamp
        // A NaN value gives minValue here, which is -Double.MAX_VALUE for unclamped attributes,
        // unlike Minecraft, whose base attribute returns it unchanged.
        return Double.isNaN(value) ? minValue : Math.max(minValue, Math.min(maxValue, value));
    }

    public String method_26830() { return translationKey; } // getTranslationKey

    @Override
    public String toString() { return translationKey; }
}
