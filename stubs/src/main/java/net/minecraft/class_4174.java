// Stand-in for Minecraft 1.20.1's FoodComponent (class_4174).
package net.minecraft;

public class class_4174 {
    private final int hunger;
    private final float saturationModifier;
    private final boolean alwaysEdible;
    private final boolean snack;

    class_4174(int hunger, float saturationModifier, boolean alwaysEdible, boolean snack) {
        this.hunger = hunger;
        this.saturationModifier = saturationModifier;
        this.alwaysEdible = alwaysEdible;
        this.snack = snack;
    }

    /**
     * No builder call in this stub sets snack, so every component built here gives false; the
     * game's builder has a snack() call for it.
     */
    public boolean method_19234() { return this.snack; } // isSnack

    // FoodComponent$Builder
    public static class class_4175 {
        private int hunger;
        private float saturationModifier;
        private boolean alwaysEdible;
        private boolean snack;

        public class_4174.class_4175 method_19238(int hunger) { // hunger
            this.hunger = hunger;
            return this;
        }

        public class_4174.class_4175 method_19237(float saturationModifier) { // saturationModifier
            this.saturationModifier = saturationModifier;
            return this;
        }

        public class_4174.class_4175 method_19240() { // alwaysEdible
            this.alwaysEdible = true;
            return this;
        }

        public class_4174 method_19242() { // build
            return new class_4174(this.hunger, this.saturationModifier, this.alwaysEdible, this.snack);
        }
    }
}
