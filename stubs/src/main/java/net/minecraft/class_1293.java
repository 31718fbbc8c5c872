// Stand-in for Minecraft 1.20.1's StatusEffectInstance (class_1293).
package net.minecraft;

public class class_1293 {
    private final class_1291 type;
    private int duration;
    private int amplifier;
    private boolean ambient;
    private boolean showParticles;
    private boolean showIcon;

    public class_1293(class_1291 type, int duration) { this(type, duration, 0); }

    public class_1293(class_1291 type, int duration, int amplifier) { this(type, duration, amplifier, false, true); }

    public class_1293(class_1291 type, int duration, int amplifier, boolean ambient, boolean visible) {
        this(type, duration, amplifier, ambient, visible, visible);
    }

    public class_1293(class_1291 type, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.showParticles = showParticles;
        this.showIcon = showIcon;
    }

    public class_1293(class_1293 other) {
        this(other.type, other.duration, other.amplifier, other.ambient, other.showParticles, other.showIcon);
    }

    public class_1291 method_5579() { return type; } // getEffectType
    public int method_5584() { return duration; } // getDuration
    public int method_5578() { return amplifier; } // getAmplifier
    public boolean method_5591() { return ambient; } // isAmbient
    public boolean method_5581() { return showParticles; } // shouldShowParticles
    public boolean method_5592() { return showIcon; } // shouldShowIcon

    /** Takes the stronger amplifier, or the longer duration at the same amplifier; true if anything changed. */
    public boolean method_5590(class_1293 other) { // upgrade
        // Unlike Minecraft, a longer but weaker effect is dropped here rather than kept hidden to
        // resume once this one ends.
        boolean changed = false;
        if (other.amplifier > this.amplifier) {
            this.amplifier = other.amplifier;
            this.duration = other.duration;
            changed = true;
        } else if (other.amplifier == this.amplifier && other.duration > this.duration) {
            this.duration = other.duration;
            changed = true;
        }
        if (other.ambient != this.ambient) { this.ambient = other.ambient; changed = true; }
        if (other.showParticles != this.showParticles) { this.showParticles = other.showParticles; changed = true; }
        if (other.showIcon != this.showIcon) { this.showIcon = other.showIcon; changed = true; }
        return changed;
    }

    /** One tick of the effect on the entity: applies it when due and counts down; false once it has run out. */
    public boolean method_5585(class_1309 entity, Runnable overwriteCallback) { // update
        // An infinite (-1) duration counts as run out here and overwriteCallback never runs;
        // Minecraft keeps infinite effects going and calls it when a hidden effect takes over.
        if (this.duration > 0) {
            if (this.type.method_5552(this.duration, this.amplifier)) {
                this.type.method_5572(entity, this.amplifier);
            }
            --this.duration;
        }
        return this.duration > 0;
    }

    @Override
    public String toString() {
        return type.method_5567() + (amplifier > 0 ? " x " + (amplifier + 1) : "") + ", Duration: " + duration;
    }
}
