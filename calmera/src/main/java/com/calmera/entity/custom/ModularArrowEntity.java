/*
 * An arrow whose behavior depends on tip and body part names taken from an item stack's
 * "ArrowParts" compound. copyPartsFrom or method_5749 stores a copy of that compound, sets base
 * damage from ModularArrowParts stats, and pushes Tip, Body and model data into tracked data.
 * hasTip and hasBody read that tracked data, and every part-specific branch in the tick, hit and
 * launch overrides depends on them. Echo shard fires a one-time cone blast, prismarine holds
 * velocity in water, blaze rod leaves flames and fire, amethyst throws shards, and other tips
 * apply effects. The parts, shrapnel generation and echo flag are saved to NBT, and the pickup
 * stack carries the parts back.
 */
package com.calmera.entity.custom;

import com.calmera.effect.ModEffects;
import com.calmera.entity.ModEntitties;
import com.calmera.item.ModItems;
import com.calmera.item.ModularArrowParts;
import com.calmera.mixin.LivingEntityAccessor;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1667;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3489;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_4770;
import net.minecraft.class_7923;

public class ModularArrowEntity extends class_1667 
{
	/**
	 * Tracked data keys; method_5693 registers them with 0, "none" and "none", so an arrow that
	 * never got parts matches neither tip nor body checks for real part names.
	 */
	private static final class_2940<Integer> CUSTOM_MODEL_DATA = class_2945.method_12791(ModularArrowEntity.class,class_2943.field_13327);
    private static final class_2940<String> TIP = class_2945.method_12791(ModularArrowEntity.class, class_2943.field_13326);
    private static final class_2940<String> BODY = class_2945.method_12791(ModularArrowEntity.class, class_2943.field_13326);

    private static final int AMETHYST_SHRAPNEL_COUNT = 5;
    /**
     * Amethyst hits spawn shards only while shrapnelGeneration is below this cap.
     */
    private static final int MAX_AMETHYST_SHRAPNEL_GENERATION = 2;
    
    /**
     * Always holds a copy, never the stack's own compound, so later edits to the source stack do
     * not reach the arrow; it is also what the pickup stack and NBT save write out.
     */
    private class_2487 arrowParts = new class_2487();
    private int shrapnelGeneration;
    /**
     * Saved to NBT so a reloaded arrow does not fire the boom a second time.
     */
    private boolean echoBoomFired;
    private int blazeFlameTimer;
    
    public ModularArrowEntity(class_1299<? extends class_1667> type, class_1937 world) 
    {
        super(type, world);
    }

    /**
     * Sets the owner and places the arrow 0.1 below the shooter's method_23320 height at its x and
     * z.
     */
    public ModularArrowEntity(class_1937 world, class_1309 shooter) 
    {
        super(ModEntitties.MODULAR_ARROW, world);
        this.method_7432(shooter);
        this.method_5814(shooter.method_23317(), shooter.method_23320() - 0.1F, shooter.method_23321());
        if(shooter instanceof class_1657) 
        {
            // Only player shooters get this pickup mode; other shooters keep the default from the
            // superclass.
            this.field_7572 = class_1665.class_1666.field_7593;
        }
    }
    
    @Override
    public void method_5773() 
    {
        // Echo shard: fire the sonic boom once, as soon as the arrow is actually moving.
        if(!this.method_37908().field_9236 && this.hasTip("echoshard") && !this.echoBoomFired) 
        {
            // Squared speed above 1e-7 means a speed above about 0.000316 per tick, so an arrow
            // created but not yet launched does not trigger the boom.
            if(this.method_18798().method_1027() > 1.0E-7D) // only when actually moving
            {
                // The flag is set before firing so the boom stays one-shot even if
                // fireEchoShardSonicBoom returns early.
                this.echoBoomFired = true;
                this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(), class_3417.field_38830, class_3419.field_15251, 1.0F, 1.0F);
                this.fireEchoShardSonicBoom();
            }
        }
        // Checked before the superclass tick, so the water state is the one at the start of this
        // tick.
        boolean prismarineInWater = this.hasTip("prismarine") && this.method_5799();

        if(prismarineInWater) 
        {
            this.method_5875(true); // disable gravity
            // Velocity is captured before the superclass tick slows it and is written back
            // afterwards, so the arrow keeps a constant speed and heading under water.
            class_243 velocity = this.method_18798();
            super.method_5773();
            this.method_18799(velocity); // restore velocity unchanged — no drag
        } 
        else 
        {
            // Gravity is switched back on every tick outside water, so leaving the water restores
            // a normal falling arc.
            this.method_5875(false);
            super.method_5773(); 
        }
        
        // Blaze rod: spawn a small flame every 2 ticks while the arrow is in flight.
        if(!this.method_37908().field_9236 && this.hasBody("blazerod") && !this.field_7588) 
        {
            this.blazeFlameTimer++;
            // The counter counts up each qualifying tick and resets at 2, so a flame spawns on the
            // 2nd, 4th, 6th such tick and so on.
            if(this.blazeFlameTimer >= 2) 
            {
                this.blazeFlameTimer = 0;
                this.spawnBlazeFlame();
            }
        }
    }
    
    @Override
    protected void method_5693() 
    {
        super.method_5693();
        this.field_6011.method_12784(CUSTOM_MODEL_DATA, 0);
        this.field_6011.method_12784(TIP, "none");
        this.field_6011.method_12784(BODY, "none");
    }

    public void copyPartsFrom(class_1799 stack) 
    {
        // A stack with no NBT or without an "ArrowParts" compound (tag type 10) leaves the arrow
        // on its "none" defaults and current damage.
        class_2487 stackNbt = stack.method_7969();
        if(stackNbt == null) return;
        if(stackNbt.method_10573("ArrowParts", 10)) 
        {
            this.arrowParts = stackNbt.method_10562("ArrowParts").method_10553();
            // Damage is set from the new parts before the tracked tip and body change.
            this.applyPartStats();
            this.field_6011.method_12778(TIP, this.arrowParts.method_10558("Tip"));
            this.field_6011.method_12778(BODY, this.arrowParts.method_10558("Body"));
            this.field_6011.method_12778(CUSTOM_MODEL_DATA, ModularArrowParts.getCustomModelData(this.arrowParts));
        }
    }
    
    public boolean hasTip(String tip) 
    {
        return ((String) this.field_6011.method_12789(TIP)).equals(tip);
    }

    public boolean hasBody(String body) 
    {
        return ((String) this.field_6011.method_12789(BODY)).equals(body);
    }

    // Apply the parts' speed multiplier to the launch speed.
    @Override
    public void method_7485(double x, double y, double z, float speed, float divergence) 
    {
        // Example: a speed of 3.0 with a multiplier of 1.5 launches at 4.5. Parts must be copied
        // before this call for their multiplier to apply.
        float m = ModularArrowParts.getStats(this.arrowParts).speedMultiplier();
        super.method_7485(x, y, z, speed * m, divergence);
    }

    private void applyPartStats() 
    {
        // Only base damage comes from the stats here; the speed multiplier is applied at launch.
        this.method_7438(ModularArrowParts.getStats(this.arrowParts).baseDamage());
    }

    @Override
    protected void method_7454(class_3966 hitResult) 
    {
        class_1297 hitEntity = hitResult.method_17782();
        // Clear the target's hurt cooldown so this hit is not blocked by invulnerability frames.
        if(!this.method_37908().field_9236 && hitEntity instanceof class_1309 living) 
        {
            // Both cooldown values are reset before the superclass applies damage, so rapid
            // repeated hits each land in full.
            living.field_6008 = 0;
            ((LivingEntityAccessor)(Object) living).zerg_setLastDamageTaken(0);
        }
        super.method_7454(hitResult);
    }

    @Override
    protected void method_7450(class_1309 target) 
    {
        super.method_7450(target);
        
        // Runs after the superclass hit, so the target may already be dead; a disc drops only when
        // a bone-bodied arrow kills an entity of type field_6046.
        if(!this.method_37908().field_9236 && this.hasBody("bone") && !target.method_5805() && target.method_5864() == class_1299.field_6046) 
        {
            this.dropCreeperMusicDisc(target);
        }
        
        if(!this.method_37908().field_9236 && this.hasTip("amethyst") && this.shrapnelGeneration < MAX_AMETHYST_SHRAPNEL_GENERATION) 
        {
            // Spawns shards ahead of the target along the arrow's path.
            this.spawnAmethystShrapnel(target);
        }
        
        // Blaze rod: ignite the target for 5 seconds
        if(!this.method_37908().field_9236 && this.hasBody("blazerod")) 
        {
            target.method_5639(5);
        }
        // Honeycomb tip: apply Honeyed for 15 s (300 ticks), amplifier 0.
        if(!this.method_37908().field_9236 && this.hasTip("honeycomb")) 
        {
            // The two effects differ only in their second boolean flag, false here and true for
            // Redstoned.
            target.method_6092(new class_1293(ModEffects.HONEYED, 300, 0, false, false, true));
        }
        // Redstone tip: apply Redstoned for 15 s (300 ticks).
        if(!this.method_37908().method_8608() && this.hasTip("redstone")) 
        {
            target.method_6092(new class_1293(ModEffects.REDSTONED, 300, 0, false, true, true));
        }
        // Echo shard tip: apply blindness for 10 s (200 ticks), amplifier 0.
        if(!this.method_37908().method_8608() && this.hasTip("echoshard")) 
        {
            target.method_6092(new class_1293(class_1294.field_5919, 200, 0, false, true, true));
        }
    }

    @Override
    protected void method_24920(class_3965 hitResult) 
    {
        super.method_24920(hitResult);
        // Blaze rod: light a fire against the face of the block that was hit.
        if(!this.method_37908().field_9236 && this.hasBody("blazerod")) 
        {
            class_2338 hitPos = hitResult.method_17777();
            // The fire goes in the block next to the hit block, on the side of the face that was
            // struck.
            class_2338 firePos = hitPos.method_10093(hitResult.method_17780());
            // Fire is placed only if that spot passes method_26215 and class_4770 allows fire
            // there for that face; method_24416 chooses the fire state.
            if(this.method_37908().method_8320(firePos).method_26215() && class_4770.method_30032(this.method_37908(), firePos, hitResult.method_17780())) 
            {
                this.method_37908().method_8501(firePos, class_4770.method_24416(this.method_37908(), firePos));
            }
        }
    }

    // Fires an instant sonic-boom cone from the arrow along its direction of travel,
    // damaging and knocking back every living entity inside the cone.
    private void fireEchoShardSonicBoom() {
        // Repeats the side and tip check so the method is a no-op if called on the client or on a
        // non-echo arrow.
        if (this.method_37908().field_9236 || !this.hasTip("echoshard")) return;
        class_243 dir = this.method_18798().method_1029();
        // A zero velocity normalizes to a zero vector, which would give no usable direction.
        if (dir.method_1027() < 1.0E-7D) return;
        final double BOOM_RANGE = 30.0D;
        final double BOOM_RADIUS_AT_END = 5.0D;
        // The beam starts at the arrow's mid-height and ends 30 blocks along its direction.
        class_243 eye = this.method_19538().method_1031(0.0D, this.method_17682() * 0.5D, 0.0D);
        class_243 end = eye.method_1019(dir.method_1021(BOOM_RANGE));
        this.method_37908().method_43128(null, eye.field_1352, eye.field_1351, eye.field_1350, class_3417.field_38830, class_3419.field_15251, 1.0F, 1.0F);

        // Broad bounding box around the beam, then filtered by the cone.
        class_238 bbox = new class_238(eye, end).method_1014(BOOM_RADIUS_AT_END);
        // The owner and any entity rejected by method_26958 are never hit.
        for (class_1309 e : this.method_37908().method_8390(class_1309.class, bbox, ent -> ent != this.method_24921() && this.method_26958(ent))) {
            class_243 ePos = e.method_19538().method_1031(0.0D, e.method_17682() * 0.5D, 0.0D);
            class_243 to = ePos.method_1020(eye);
            // Project onto dir; skip anything behind or past the end.
            double along = to.method_1026(dir);
            // along is the distance from the origin measured along the beam; a negative value
            // means the entity is behind the arrow.
            if (along < 0.0D || along > BOOM_RANGE) continue;
            class_243 proj = eye.method_1019(dir.method_1021(along));
            double dist = ePos.method_1022(proj);
            // Cone grows from a point at the origin to BOOM_RADIUS_AT_END at the far end.
            double radiusAtEntity = (along / BOOM_RANGE) * BOOM_RADIUS_AT_END;
            // Allow the entity's bounding box half-width to count.
            radiusAtEntity += e.method_17681() * 0.5D;
            if (dist > radiusAtEntity) continue;
            // Each entity in the cone takes 10 damage from a source built from this arrow.
            e.method_5643(this.method_37908().method_48963().method_48821(this), 10.0F);
            // Knockback along the beam direction, plus a small lift.
            e.method_5762(dir.field_1352 * 2.0D, 0.5D, dir.field_1350 * 2.0D);
            e.field_6037 = true;
        }

        spawnEchoShardSonicBoomVisual(eye, dir);
    }

    // Sonic boom wave visual: a series of discs marching from eye to end, growing from
    // a point at the origin to BOOM_RADIUS_AT_END at the far end.
    private void spawnEchoShardSonicBoomVisual(class_243 eye, class_243 dir) {
        // Particles are spawned only through a class_3218 world's method_14199; in any other world
        // nothing is drawn.
        if (!(this.method_37908() instanceof class_3218 sw)) return;
        final double BOOM_RANGE = 30.0D;
        final double BOOM_RADIUS_AT_END = 5.0D;
        final int NUM_RINGS = 15;

        // Basis vectors perpendicular to dir — used to place particles on the disc plane.
        class_243 upRef = Math.abs(dir.field_1351) < 0.99D ? new class_243(0.0D, 1.0D, 0.0D) : new class_243(1.0D, 0.0D, 0.0D);
        class_243 right = dir.method_1036(upRef).method_1029();
        class_243 up = right.method_1036(dir).method_1029();

        for (int i = 0; i < NUM_RINGS; i++) {
            // t runs from 0 to 1 across 15 rings: ring 0 sits at the origin with radius 0, and
            // ring 14 sits 30 blocks away with radius 5.
            double t = (double) i / (double) (NUM_RINGS - 1);
            double dist  = t * BOOM_RANGE;
            double radius = t * BOOM_RADIUS_AT_END;
            class_243 center = eye.method_1019(dir.method_1021(dist));
            // Scatter particles across the disc; the count grows with the radius.
            int samples = Math.max(1, (int) Math.ceil(radius * 4.0D));
            for (int j = 0; j < samples; j++) {
                double a = this.field_5974.method_43058() * Math.PI * 2.0D;
                double r = radius * Math.sqrt(this.field_5974.method_43058()); // sqrt → uniform area
                class_243 pos = center.method_1019(right.method_1021(Math.cos(a) * r)).method_1019(up.method_1021(Math.sin(a) * r));
                sw.method_14199(
                    class_2398.field_38908,
                    pos.field_1352, pos.field_1351, pos.field_1350,
                    1, 0.0D, 0.0D, 0.0D, 0.0D);
            }
        }
    }

    private void spawnBlazeFlame() 
    {
        // Small flame just below the arrow, drifting slightly downward with a little sideways jitter.
        BlazeFlameEntity flame = new BlazeFlameEntity(ModEntitties.BLAZE_FLAME, this.method_37908());
        // The flame starts 0.15 below the arrow and falls at 0.10 per tick, with up to 0.015 of
        // random sideways drift on each axis.
        flame.method_5814(this.method_23317(), this.method_23318() - 0.15D, this.method_23321());
        double jitter = 0.03D;
        flame.method_18800((this.field_5974.method_43058() - 0.5D) * jitter, -0.10D, (this.field_5974.method_43058() - 0.5D) * jitter);
        this.method_37908().method_8649(flame);
    }

    private void dropCreeperMusicDisc(class_1309 creeper) 
    {
        // A random entry is picked from the registry tag class_3489.field_23969 and dropped at the
        // creeper's mid-height; if the tag is missing or empty, nothing drops.
        class_7923.field_41178.method_40266(class_3489.field_23969).flatMap(itemList -> itemList.method_40243(this.field_5974)).ifPresent(entry -> this.method_37908().method_8649(new class_1542(this.method_37908(), creeper.method_23317(), creeper.method_23323(0.5D), creeper.method_23321(), new class_1799(entry.comp_349()))));
    }

    private void spawnAmethystShrapnel(class_1309 target) 
    {
        // With zero velocity there is no forward direction to aim along, so no shards spawn.
        class_243 forward = this.method_18798().method_1029();
        
        if(forward.method_1027() < 1.0E-7D) 
        {
            return;
        }
        class_243 upReference = Math.abs(forward.field_1351) < 0.99D ? new class_243(0.0D, 1.0D, 0.0D) : new class_243(1.0D, 0.0D, 0.0D);
        class_243 right = forward.method_1036(upReference).method_1029();
        class_243 up = right.method_1036(forward).method_1029();
        // Shards start at the target's mid-height, pushed ahead by half its width plus 0.15, so a
        // 0.6-wide target spawns them 0.45 in front of its centre and past it.
        class_243 spawnPosition = target.method_19538().method_1031(0.0D, target.method_17682() * 0.5D, 0.0D).method_1019(forward.method_1021(target.method_17681() * 0.5D + 0.15D));
        // Example: an arrow moving at 3.0 gives shards 2.4; at 1.0 the value 0.8 is raised to the
        // 1.0 floor.
        float shrapnelSpeed = Math.max(1.0F, (float) this.method_18798().method_1033() * 0.8F);

        for (int index = 0; index < AMETHYST_SHRAPNEL_COUNT; index++) 
        {
            // Each shard deviates from the arrow's path by a random 1 to 10 degrees, rotated to a
            // random angle around it.
            double spreadRadians = Math.toRadians(1.0D + this.field_5974.method_43058() * 9.0D);
            double rotation = this.field_5974.method_43058() * Math.PI * 2.0D;
            class_243 direction = forward.method_1021(Math.cos(spreadRadians)).method_1019(right.method_1021(Math.sin(spreadRadians) * Math.cos(rotation))).method_1019(up.method_1021(Math.sin(spreadRadians) * Math.sin(rotation))).method_1029();
            AmethystShardEntity shard = new AmethystShardEntity(ModEntitties.AMETHYST_SHARD, this.method_37908());
            // Shards share the arrow's owner rather than the arrow itself.
            shard.method_7432(this.method_24921());
            shard.method_33574(spawnPosition);
            shard.method_7439(false);
            // Divergence is 0 because the random spread is already built into direction.
            shard.method_7485(direction.field_1352, direction.field_1351, direction.field_1350, shrapnelSpeed, 0.0F);
            this.method_37908().method_8649(shard);
        }
    }
    
    @Override
    public void method_5652(class_2487 nbt) 
    {
        super.method_5652(nbt);
        // A copy is written so the saved tag does not share the live compound.
        nbt.method_10566("ArrowParts", this.arrowParts.method_10553());
        nbt.method_10569("CustomModelData", (Integer) this.field_6011.method_12789(CUSTOM_MODEL_DATA));
        nbt.method_10569("ShrapnelGeneration", this.shrapnelGeneration);
        nbt.method_10556("EchoBoomFired", this.echoBoomFired);
    }

    @Override
    public void method_5749(class_2487 nbt) 
    {
        super.method_5749(nbt);
        if(nbt.method_10573("ArrowParts", 10)) 
        {
            this.arrowParts = nbt.method_10562("ArrowParts").method_10553();
            this.applyPartStats();
            this.field_6011.method_12778(TIP, this.arrowParts.method_10558("Tip"));
            this.field_6011.method_12778(BODY, this.arrowParts.method_10558("Body"));
        }
        // Read outside the parts check: a save without the key restores 0, the same as the
        // default.
        this.field_6011.method_12778(CUSTOM_MODEL_DATA, nbt.method_10550("CustomModelData"));
        // Missing keys read back as 0 and false, so older saves can still spawn shards and fire
        // the boom.
        this.shrapnelGeneration = nbt.method_10550("ShrapnelGeneration");
        this.echoBoomFired = nbt.method_10577("EchoBoomFired");
    }

    /**
     * Builds the pickup item from this arrow's own parts, so a picked-up arrow keeps its tip and
     * body.
     */
    protected class_1799 method_7445() 
    {
        class_1799 stack = new class_1799(ModItems.MODULAR_ARROW);
        class_2487 nbt = stack.method_7948();
        nbt.method_10566("ArrowParts", this.arrowParts.method_10553());
        int customModelData = this.field_6011.method_12789(CUSTOM_MODEL_DATA);
        // Model data is only written when it is non-zero, so arrows without it leave the stack
        // without the key.
        if(customModelData != 0) 
        {
            nbt.method_10569("CustomModelData", customModelData);
        }
        return stack;
    }
}
