// Stand-in for Minecraft 1.20.1's KeyboardInput (class_743).
package net.minecraft;

/** Movement input read from the options' movement keys each tick. */
public class class_743 extends class_744 {
    private final class_315 settings;

    public class_743(class_315 settings) {
        this.settings = settings;
    }

    @Override
    public void method_225(boolean slowDown, float slowDownFactor) { // tick
        this.field_3910 = settings.field_1894.method_1434();
        this.field_3909 = settings.field_1881.method_1434();
        this.field_3908 = settings.field_1913.method_1434();
        this.field_3906 = settings.field_1849.method_1434();
        this.field_3905 = axis(field_3910, field_3909);
        this.field_3907 = axis(field_3908, field_3906);
        this.field_3904 = settings.field_1903.method_1434();
        this.field_3903 = settings.field_1832.method_1434();
        if (slowDown) {
            this.field_3905 *= slowDownFactor;
            this.field_3907 *= slowDownFactor;
        }
    }

    private static float axis(boolean positive, boolean negative) {
        return positive == negative ? 0.0F : positive ? 1.0F : -1.0F;
    }
}
