// Stand-in for Minecraft 1.20.1's AbstractBlock (class_4970).
package net.minecraft;

import com.google.common.collect.ImmutableMap;
import java.util.List;

public abstract class class_4970 {
    protected final class_2251 field_23155; // settings
    protected final boolean field_23159; // collidable
    protected final float field_23160; // resistance
    protected final class_2498 field_11528; // soundGroup

    protected class_4970(class_2251 settings) {
        this.field_23155 = settings;
        this.field_23159 = settings.collidable;
        this.field_23160 = settings.resistance;
        this.field_11528 = settings.soundGroup;
    }

    public abstract class_1792 method_8389(); // asItem

    public float method_36555() { return field_23155.hardness; } // getHardness

    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { // getOutlineShape
        return class_259.method_1077();
    }

    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { // getCollisionShape
        return field_23159 ? state.method_26204().method_9530(state, world, pos, context) : class_259.method_1073();
    }

    public class_3610 method_9545(class_2680 state) { return class_3612.field_15906.method_15785(); } // getFluidState

    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) { // onStateReplaced
        // no block entities in the stand-in, so nothing to clean up
    }

    public void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) { // onBlockAdded
    }

    public void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) { // onEntityCollision
    }

    public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) { return true; } // canPlaceAt

    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) { // scheduledTick
    }

    /**
     * The player argument is ignored in this stub. The delta is 1 / hardness / 100 whenever the
     * settings require a tool, and 1 / hardness / 30 otherwise. Minecraft instead divides the
     * player's breaking speed by the hardness, then by 30 or 100 depending on whether that player
     * can harvest the block. For example, a hardness-2 block that needs a tool gives 1 / 2 / 100 =
     * 0.005 here, whatever the player holds.
     */
    public float method_9594(class_2680 state, class_1657 player, class_1922 world, class_2338 pos) { // calcBlockBreakingDelta
        float hardness = state.method_26214(world, pos);
        if (hardness < 0.0F) return 0.0F;
        if (hardness == 0.0F) return 1.0F;
        // breaking by hand: a block that needs a tool breaks at a third of the speed
        int divisor = field_23155.toolRequired ? 100 : 30;
        return 1.0F / hardness / divisor;
    }

    // AbstractBlock$Settings
    public static class class_2251 {
        class_3620 mapColor;
        boolean collidable = true;
        class_2498 soundGroup = class_2498.field_11544;
        float resistance;
        float hardness;
        boolean toolRequired;
        boolean opaque = true;
        boolean isAir;
        boolean replaceable;
        boolean liquid;
        boolean dropsNothing;
        class_4972<class_1299<?>> allowsSpawningPredicate;

        protected class_2251() {
        }

        protected class_2251(class_2251 other) {
            this.mapColor = other.mapColor;
            this.collidable = other.collidable;
            this.soundGroup = other.soundGroup;
            this.resistance = other.resistance;
            this.hardness = other.hardness;
            this.toolRequired = other.toolRequired;
            this.opaque = other.opaque;
            this.isAir = other.isAir;
            this.replaceable = other.replaceable;
            this.liquid = other.liquid;
            this.dropsNothing = other.dropsNothing;
            this.allowsSpawningPredicate = other.allowsSpawningPredicate;
        }

        public static class_4970.class_2251 method_9637() { return new class_2251(); } // create

        public static class_4970.class_2251 method_9630(class_4970 block) { return new class_2251(block.field_23155); } // copy

        public class_4970.class_2251 method_22488() { this.opaque = false; return this; } // nonOpaque

        public class_4970.class_2251 method_9634() { this.collidable = false; this.opaque = false; return this; } // noCollision

        public class_4970.class_2251 method_26235(class_4970.class_4972<class_1299<?>> predicate) { // allowsSpawning
            this.allowsSpawningPredicate = predicate;
            return this;
        }

        public class_4970.class_2251 method_29292() { this.toolRequired = true; return this; } // requiresTool

        public class_4970.class_2251 method_31710(class_3620 color) { this.mapColor = color; return this; } // mapColor

        public class_4970.class_2251 method_42327() { this.dropsNothing = true; return this; } // dropsNothing

        public class_4970.class_2251 method_9626(class_2498 group) { this.soundGroup = group; return this; } // sounds

        public class_4970.class_2251 method_9629(float hardness, float resistance) { // strength
            this.hardness = hardness;
            this.resistance = Math.max(0.0F, resistance);
            return this;
        }

        public class_4970.class_2251 method_9632(float strength) { return method_9629(strength, strength); } // strength

        // used by the vanilla blocks of the stand-in
        class_2251 air() { this.isAir = true; return this; }

        class_2251 replaceable() { this.replaceable = true; return this; }

        class_2251 liquid() { this.liquid = true; return this; }
    }

    // AbstractBlock$AbstractBlockState
    public static abstract class class_4971 extends class_2688<class_2248, class_2680> {
        protected class_4971(class_2248 block, ImmutableMap<class_2769<?>, Comparable<?>> entries) {
            super(block, entries);
        }

        protected abstract class_2680 method_26233(); // asBlockState

        public class_2248 method_26204() { return field_24739; } // getBlock

        public boolean method_27852(class_2248 block) { return field_24739 == block; } // isOf

        public boolean method_26164(class_6862<class_2248> tag) { // isIn
            return class_2248.isInTag(class_7923.field_41175, field_24739, tag);
        }

        public boolean method_26215() { return field_24739.field_23155.isAir; } // isAir

        public boolean method_26225() { return field_24739.field_23155.opaque; } // isOpaque

        public boolean method_45474() { return field_24739.field_23155.replaceable; } // isReplaceable

        public boolean method_51176() { return field_24739.field_23155.liquid; } // isLiquid

        public boolean method_31709() { return false; } // hasBlockEntity: the stand-in has no block entities

        public float method_26214(class_1922 world, class_2338 pos) { return field_24739.field_23155.hardness; } // getHardness

        public class_3610 method_26227() { return field_24739.method_9545(method_26233()); } // getFluidState

        public class_265 method_26218(class_1922 world, class_2338 pos) { // getOutlineShape
            return field_24739.method_9530(method_26233(), world, pos, null); // no shape context in the stand-in
        }

        public class_265 method_26220(class_1922 world, class_2338 pos) { // getCollisionShape
            return field_24739.method_9549(method_26233(), world, pos, null); // no shape context in the stand-in
        }

        public boolean method_26234(class_1922 world, class_2338 pos) { // isFullCube
            return class_2248.method_9614(method_26220(world, pos));
        }

        public boolean blocksMovement() { // blocksMovement
            return field_24739.field_23159 && !method_26215();
        }

        public boolean method_26212(class_1922 world, class_2338 pos) { // isSolidBlock
            return method_26225() && blocksMovement() && method_26234(world, pos);
        }

        public boolean method_26216(class_1922 world, class_2338 pos) { // isOpaqueFullCube
            return method_26225() && class_2248.method_9614(method_26218(world, pos));
        }

        public boolean method_26184(class_4538 world, class_2338 pos) { // canPlaceAt
            return field_24739.method_9558(method_26233(), world, pos);
        }

        /**
         * With no predicate set, this stub falls back to whether the state is a solid block.
         * Minecraft's default predicate instead requires a full solid top face and a light level
         * below 14.
         */
        public boolean method_26170(class_1922 world, class_2338 pos, class_1299<?> type) { // allowsSpawning
            class_4972<class_1299<?>> predicate = field_24739.field_23155.allowsSpawningPredicate;
            if (predicate != null) return predicate.test(method_26233(), world, pos, type);
            return method_26212(world, pos);
        }
    }

    // AbstractBlock$TypedContextPredicate (the table calls class_4972 ContextPredicate; the mod passes four-argument lambdas)
    @FunctionalInterface
    public interface class_4972<A> {
        boolean test(class_2680 state, class_1922 world, class_2338 pos, A type);
    }
}
