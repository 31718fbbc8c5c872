/*
 * Grows a Zerg egg from a small scale up to its hatch type's final scale, then spawns that type's
 * units and removes the husk. init sets the hatch parameters and the supply held while the egg
 * grows. The server advances hatchAge each tick, faster in acid, and syncs scale and the hatching
 * flag to clients through tracked data. Reserved supply is returned at hatch, or on death if the
 * egg never hatched; hasHatched keeps it from being returned both times. After hatching, a 10-tick
 * countdown runs before the husk is removed.
 */
package com.calmera.entity.custom;

import com.calmera.data.ZergHatchType;
import com.calmera.data.ZergPersistentState;
import com.calmera.fluid.ModFluids;
import com.calmera.network.ZergSupplySync;

import java.util.Objects;

import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_4050;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_7094;

public class ZergEggEntity extends ZergEntity {

    /**
     * Growth counter compared against hatchTime; acid can add two per tick.
     */
    public int hatchAge;
    private int hatchTime;
    private float finalScale;
    private ZergHatchType hatchType;
    /**
     * Copied from the type's supplyCost in init and handed back through removeUsedSupply.
     */
    private int reservedSupply; // supply reserved while the egg is growing

    /**
     * Tracked so the client's render scale follows growth on the server; it starts at 0.2.
     */
    private static final class_2940<Float> SCALE =
            class_2945.method_12791(ZergEggEntity.class, class_2943.field_13320);

    /**
     * Set by hatch and read on both sides to start the hatch animation and the removal countdown.
     */
    private static final class_2940<Boolean> HATCHING =
            class_2945.method_12791(ZergEggEntity.class, class_2943.field_13323);

    private boolean hasHatched = false;

    public final class_7094 idleAnimationState = new class_7094();
    private int idleAnimationTimeout = 0;
    public final class_7094 hatchAnimationState = new class_7094();
    private int hatchAnimationTicks = 0;
    private static final int HATCH_ANIMATION_DURATION = 10;

    public ZergEggEntity(class_1299<? extends ZergEntity> type, class_1937 world) {
        super(type, world);
    }

    /**
     * Copies the hatch time, final scale and supply cost from the type and resets progress and the
     * hatched flag.
     */
    public void init(ZergHatchType type) {
        this.hatchType = type;
        this.hatchTime = type.hatchTime;
        this.finalScale = type.finalScale;
        this.hatchAge = 0;
        this.hasHatched = false;
        this.reservedSupply = type.supplyCost; // LOGIC FOR SUSPENDED SUPPLY
    }
    public ZergHatchType getHatchType() {
        return hatchType;
    }
    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);

        if (hatchType != null) {
            nbt.method_10582("HatchType", hatchType.name());
        }

        nbt.method_10569("HatchAge", hatchAge);
        nbt.method_10569("ReservedSupply", reservedSupply); // Saves the supply in case it is exited.
        nbt.method_10556("HasHatched", hasHatched);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);

        // Hatch time and final scale come from the enum, not from NBT. HATCHING is re-synced from
        // the saved flag so a hatched egg resumes its removal countdown.
        hatchAge = nbt.method_10550("HatchAge");
        reservedSupply = nbt.method_10550("ReservedSupply");
        hasHatched = nbt.method_10577("HasHatched");
        this.field_6011.method_12778(HATCHING, hasHatched);

        // Type 8 is the NBT string tag. A name with no matching constant sets hatchType to null,
        // so hatching then spawns nothing.
        if (nbt.method_10573("HatchType", 8)) {
            String typeName = nbt.method_10558("HatchType");

            try {
                hatchType = ZergHatchType.valueOf(typeName);
                hatchTime = hatchType.hatchTime;
                finalScale = hatchType.finalScale;
            } catch (IllegalArgumentException e) {
                hatchType = null;
            }
        }
    }
    @Override
    public void method_6078(class_1282 source) {
        super.method_6078(source);
        // Only an egg that never hatched gives its supply back, because hatch has already released
        // it.
        if (!this.method_37908().field_9236 && !this.hasHatched) {
            // Devolve SUPPLY to the swarm
            ZergPersistentState state = ZergPersistentState.get(Objects.requireNonNull(this.method_37908().method_8503()));
            state.removeUsedSupply(this.reservedSupply);
            ZergSupplySync.syncToOvermind(this.method_37908().method_8503());
        }
    }
    private void setupAnimationStates() {
        if (this.idleAnimationTimeout <= 0) {
            // nextInt(40) times 80 gives a wait of 0 to 3120 ticks in steps of 80 before the idle
            // animation restarts.
            this.idleAnimationTimeout = this.field_5974.method_43048(40) * 80;
            this.idleAnimationState.method_41322(this.field_6012);
        } else {
            --this.idleAnimationTimeout;
        }

        // Once hatching starts, the idle animation stops and the hatch animation starts a single
        // time.
        if (this.isHatching()) {
            if (this.idleAnimationState.method_41327()) {
                this.idleAnimationState.method_41325();
            }
            if (!this.hatchAnimationState.method_41327()) {
                this.hatchAnimationState.method_41322(this.field_6012);
            }
        }
    }

    @Override
    public void method_5773() {
        super.method_5773();

        setupAnimationStates();

        // Growth runs only on the server and stops once hatching begins.
        if (!this.method_37908().field_9236 && !isHatching()) {
            class_2680 blockInside = this.method_37908().method_8320(this.method_24515());
            class_2680 blockAbove = this.method_37908().method_8320(this.method_24515().method_10084()); // Check if egg is SUBMERGED IN ACID

            boolean isSubmergedInAcid = blockInside.method_27852(ModFluids.ACID_BLOCK) || blockAbove.method_27852(ModFluids.ACID_BLOCK);

            hatchAge++;

            // Acid speeds up hatching: one extra tick of growth every 5 ticks
            if (isSubmergedInAcid && this.field_6012 % 5 == 0) {
                hatchAge++;
            }

            // Scale logic
            float progress = (float) this.hatchAge / (float) this.hatchTime;
            // Example: hatchTime 200 and finalScale 1.0 give scale 0.5 at age 100. In acid, 200
            // ticks add 240 growth, so the egg hatches after about 167 ticks. min keeps the scale
            // at finalScale if the age overshoots.
            float newScale = Math.min(this.finalScale, this.finalScale * progress);
            this.field_6011.method_12778(SCALE, newScale);

            if (hatchAge >= hatchTime) {
                hatch();
            }
        }
        // Runs on both sides because HATCHING is synced; the egg is removed after 10 ticks.
        if (isHatching()) {
            hatchAnimationTicks++;
            if (hatchAnimationTicks >= HATCH_ANIMATION_DURATION) {
                if (!this.method_37908().field_9236) {
                    System.out.println("[Zerg AI] Egg husk discarded at " + this.method_24515().method_23854());
                }
                this.method_31472();
            }
        }
    }
    @Override
    protected void method_48565(float posDelta) {
        float f;
        if (this.method_18376() == class_4050.field_18076) {
            f = Math.min(posDelta * 6.0F, 1.0F);
        } else {
            f = 0.0F;
        }
        this.field_42108.method_48568(f, 0.2f);
    }
    @Override
    protected void method_5959() {
        // no AI
    }
    @Override
    protected void method_5693() {
        super.method_5693();
        // Registers both tracked values with their starting states: scale 0.2 and not hatching.
        this.field_6011.method_12784(SCALE, 0.2f);
        this.field_6011.method_12784(HATCHING, false);
    }

    public static class_5132.class_5133 createZergEggAttributes() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 40.0D)
                .method_26868(class_5134.field_23719, 0.0D)
                .method_26868(class_5134.field_23724, 15.0D)
                .method_26868(class_5134.field_23718, 1.0D);
    }

    @Override public int method_6110() { return 0; }
    @Override public boolean method_6094() { return true; }
    @Override public boolean method_5810() { return false; }
    @Override public boolean method_5757() { return false; }
    @Override
    public boolean method_5640(double distance) {
        return true;
    }

    public boolean isHatching() {
        return this.field_6011.method_12789(HATCHING);
    }
    public float getRenderScale() {
        return this.field_6011.method_12789(SCALE);
    }

    private void hatch() {
        // The guard makes a second call do nothing. The reserved supply is released before units
        // spawn, and HATCHING is set last so the removal countdown starts on the next tick.
        if (hasHatched) return;
        hasHatched = true;
        this.hatchAnimationTicks = 0;

        if (!this.method_37908().field_9236) {
            ZergPersistentState state = ZergPersistentState.get(Objects.requireNonNull(this.method_37908().method_8503()));

            // Release the reserved supply; each unit's constructor then counts its own supply.
            state.removeUsedSupply(this.reservedSupply);

            // Spawns units.
            for (int i = 0; hatchType != null && i < hatchType.count; i++) {
                class_1308 unit = (class_1308) hatchType.entity.method_5883(this.method_37908());

                if (unit != null) {
                    double spawnY = this.method_23318();

                    if (unit instanceof OverlordEntity) {
                        // Overlords spawn 25 blocks above the egg; other units spawn at the egg's
                        // position, each with a random yaw.
                        spawnY += 25.0;
                    }

                    unit.method_5808(this.method_23317(), spawnY, this.method_23321(), this.method_37908().field_9229.method_43057() * 360.0f, 0.0f);
                    this.method_37908().method_8649(unit); // the unit has spawned
                }
            }

            ZergSupplySync.syncToOvermind(this.method_37908().method_8503());
        }

        this.field_6011.method_12778(HATCHING, true);
    }
}
