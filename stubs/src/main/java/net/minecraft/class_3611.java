// Stand-in for Minecraft 1.20.1's Fluid (class_3611).
package net.minecraft;

/**
 * Builds the state manager in the constructor, so appendProperties runs before any subclass
 * constructor body, and takes the manager's default state as the fluid's default.
 */
public abstract class class_3611 {
    protected final class_2689<class_3611, class_3610> field_17781; // stateManager
    private class_3610 defaultState;

    protected class_3611() {
        class_2689.class_2690<class_3611, class_3610> builder = new class_2689.class_2690<>(this);
        this.method_15775(builder);
        this.field_17781 = builder.method_11668(class_3610::new);
        this.method_15781(this.field_17781.method_11664());
    }

    protected void method_15775(class_2689.class_2690<class_3611, class_3610> builder) { // appendProperties
    }

    protected final void method_15781(class_3610 state) { this.defaultState = state; } // setDefaultState

    public final class_3610 method_15785() { return defaultState; } // getDefaultState

    public abstract class_1792 method_15774(); // getBucketItem

    protected abstract boolean method_15777(class_3610 state, class_1922 world, class_2338 pos, class_3611 fluid, class_2350 direction); // canBeReplacedWith

    public abstract int method_15789(class_4538 world); // getTickRate

    protected abstract float method_15784(); // getBlastResistance

    public abstract float method_15788(class_3610 state, class_1922 world, class_2338 pos); // getHeight

    protected abstract class_2680 method_15790(class_3610 state); // toBlockState

    public abstract boolean method_15793(class_3610 state); // isStill

    public abstract int method_15779(class_3610 state); // getLevel

    public boolean method_15780(class_3611 fluid) { return fluid == this; } // matchesType

    protected boolean method_15794() { return false; } // isEmpty

    public boolean method_15791(class_6862<class_3611> tag) { // isIn, by the fluid's id in Registries.FLUID
        return class_2248.isInTag(class_7923.field_41173, this, tag);
    }

    // one step of the fluid's spreading, run from its block's scheduled tick
    void onScheduledTick(class_1937 world, class_2338 pos, class_3610 state) {
    }

    @Override
    public String toString() {
        return "Fluid{" + class_7923.field_41173.method_29113(this).map(key -> key.method_29177().toString())
                .orElse(getClass().getSimpleName()) + "}";
    }
}
