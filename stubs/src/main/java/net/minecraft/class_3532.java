// Stand-in for Minecraft 1.20.1's MathHelper (class_3532).
package net.minecraft;

/**
 * Static math helpers; sin and cos look up a precomputed table.
 */
public class class_3532 {
    private static final float[] SINE_TABLE = new float[65536];

    static {
        for (int i = 0; i < SINE_TABLE.length; i++) {
            SINE_TABLE[i] = (float) Math.sin(i * Math.PI * 2.0 / 65536.0);
        }
    }

    public static float method_15374(float value) { return SINE_TABLE[(int) (value * 10430.378F) & 65535]; } // sin
    public static float method_15362(float value) { return SINE_TABLE[(int) (value * 10430.378F + 16384.0F) & 65535]; } // cos

    public static int method_15357(double value) { // floor
        int i = (int) value;
        return value < i ? i - 1 : i;
    }

    public static int method_15384(double value) { // ceil
        int i = (int) value;
        return value > i ? i + 1 : i;
    }

    public static int method_15340(int value, int min, int max) { return Math.min(Math.max(value, min), max); } // clamp
    public static float method_15363(float value, float min, float max) { return value < min ? min : Math.min(value, max); } // clamp

    public static double method_16436(double delta, double start, double end) { return start + delta * (end - start); } // lerp
    public static float method_16439(float delta, float start, float end) { return start + delta * (end - start); } // lerp

    /**
     * Exact Math.atan2 here, unlike Minecraft's table-based approximation, so angles can differ
     * slightly.
     */
    public static double method_15349(double y, double x) { return Math.atan2(y, x); } // atan2

    public static float method_15393(float degrees) { // wrapDegrees
        float f = degrees % 360.0F;
        if (f >= 180.0F) f -= 360.0F;
        if (f < -180.0F) f += 360.0F;
        return f;
    }
}
