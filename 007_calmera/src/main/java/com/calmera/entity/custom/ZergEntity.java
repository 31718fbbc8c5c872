/*
 * Shared base for the mod's Zerg mobs: each instance turns the colony's armour and melee upgrade
 * levels into attribute modifiers, moves through the spawning-acid fluid as if on land, and on
 * every update follows its group leader, periodically scans nearby entities and unnatural blocks
 * for OvermindIntel, and takes damage when standing on redstone. Upgrade levels come from
 * ZergUpgrade in the constructor on the server, or from NBT on load, and both paths end in
 * applyUpgrades. Outside callers set the investigation state (assignedTarget, forcedMoving), and
 * the update loop clears it once the mob reaches that spot with no live target. On death the mob
 * releases its group and reports a danger point to ZergAIManager.
 */
package com.calmera.entity.custom;

import com.calmera.data.ZergPersistentState;
import com.calmera.entity.ai.HydraliskBurrowGoal;
import com.calmera.entity.ai.LowHPZerglingBurrowGoal;
import com.calmera.entity.ai.LowHpHydraliskBurrowGoal;
import com.calmera.entity.ai.ZerglingBurrowGoal;
import com.calmera.network.ZergSupplySync;
import com.calmera.overmind.OvermindIntel;
import com.calmera.strategy.ZergAIManager;
import com.calmera.strategy.ZergEntityIntelClassifier;
import com.calmera.strategy.ZergGroup;
import com.calmera.strategy.ZergIntelType;
import com.calmera.strategy.ZergUpgrade;
import com.calmera.strategy.ZergUpgradeType;
import com.calmera.tags.blocks.ZergTags;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1313;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1379;
import net.minecraft.class_1408;
import net.minecraft.class_1409;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1688;
import net.minecraft.class_1690;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2390;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3610;
import net.minecraft.class_3611;
import net.minecraft.class_4135;
import net.minecraft.class_5134;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

import org.joml.Vector3f;

public class ZergEntity extends class_1588 {

    /**
     * Group this mob belongs to; while set and this mob is not the leader, every update calls
     * followLeader, and death nulls it after cleanup.
     */
    private ZergGroup zergGroup;

    // Multiplicateurs appliqués au niveau de chaque upgrade
    protected double carapaceMultiplier = 1.0;
    protected double meleeMultiplier = 1.0;
    protected double rangedMultiplier = 1.0;

    // UUIDs fixes pour chaque attribut
    private static final UUID ARMOR_UPGRADE_UUID = UUID.fromString("11111111-1111-1111-1111-111111111111");
    /**
     * Fixed UUIDs let applyOrUpdateModifier find and replace this mob's own upgrade modifier
     * instead of stacking a new one on each call.
     */
    private static final UUID MELEE_UPGRADE_UUID = UUID.fromString("22222222-2222-2222-2222-222222222222");

    /**
     * Upgrade levels as last read from ZergUpgrade or NBT; they stay 0 on client-side instances
     * because the constructor only reads them on the server.
     */
    protected int cachedCarapaceLevel = 0;
    protected int cachedMeleeLevel = 0;
    protected int cachedRangedLevel = 0;

    /**
     * Set by callers and by resumeAssignedMovement, cleared by stopInvestigate, and saved to NBT
     * as "ForcedMoving".
     */
    public boolean forcedMoving = false;
    public boolean recentlyDamaged = false;
    /**
     * Starts true so the navigation is recalculated once, on the first update after spawn or load.
     */
    private boolean needsNavKick = true;
    public class_1379 wanderGoal;
    private static final int SCAN_INTERVAL = 140; // 7 secondes
    private int scanCooldown = 0;
    private static final int ENTITY_SCAN_INTERVAL = 100; // 5 secondes
    private int entityScanCooldown = 0;
    /**
     * Block position this mob was sent to investigate; null means no assignment.
     */
    private class_2338 assignedTarget;

    /**
     * Order matters: the upgrade levels are read and applied here, and on load readCustomData
     * overwrites them with the saved levels and applies them again.
     */
    protected ZergEntity(class_1299<? extends class_1588> entityType, class_1937 world) {
        super(entityType, world);

        method_5971();

        if (!world.field_9236 && world instanceof class_3218 serverWorld) {
            ZergUpgrade data = ZergUpgrade.get(serverWorld);
            this.cachedCarapaceLevel = data.getLevel(ZergUpgradeType.CARAPACE);
            this.cachedMeleeLevel = data.getLevel(ZergUpgradeType.MELEE);
            this.cachedRangedLevel = data.getLevel(ZergUpgradeType.RANGED);

            applyUpgrades();
        }
    }

    // === UPGRADES ===
    public void applyUpgrades() {
        // Armour bonus is level times multiplier, for example carapace level 2 with multiplier 1.0
        // gives a modifier of 2.0; at level 0 the old modifier is removed and none is added.
        applyOrUpdateModifier(
                class_5134.field_23724,
                ARMOR_UPGRADE_UUID,
                "zerg.armor_upgrade",
                cachedCarapaceLevel * carapaceMultiplier
        );

        applyOrUpdateModifier(
                class_5134.field_23721,
                MELEE_UPGRADE_UUID,
                "zerg.damage_upgrade",
                cachedMeleeLevel * meleeMultiplier
        );
    }

    // ✅ BLOQUE L'EFFET DE POISON
    @Override
    public boolean method_6049(class_1293 effect) {
        // Refuses only the poison effect; every other effect goes through the inherited check.
        if (effect.method_5579() == class_1294.field_5899) return false;
        return super.method_6049(effect);
    }

    // TAG CUSTOM POUR L'ACIDE
    public static final class_6862<class_3611> SPAWNING_ACID = class_6862.method_40092(
            class_7924.field_41270,
            new class_2960("calmera", "spawning_acid")
    );

    // ✅ DÉSACTIVE LA POUSSÉE DES FLUIDES
    public boolean method_5675() {
        return false;
    }

    // ⭐ DÉSACTIVE LA FLOTTABILITÉ DANS L'ACIDE ⭐
    @Override
    public boolean method_5692(class_6862<class_3611> tag, double speed) {
        // Si on vérifie si on est dans le tag acide, on dit TOUJOURS FAUX
        if (tag == SPAWNING_ACID) return false;
        // Tags other than the acid tag keep the inherited fluid handling.
        return super.method_5692(tag, speed);
    }

    @Override
    public void method_5773() {
        // The inherited update runs first, so the custom steps below act on the state it has just
        // updated.
        super.method_5773();
        // Relance la navigation au premier tick
        if (needsNavKick) {
            this.method_5942().method_6340();
            needsNavKick = false;
        }

        // Si dans un groupe, suivre le leader
        if (zergGroup != null && zergGroup.getLeader() != this) {
            // The leader itself is skipped, so it is never told to path toward its own position.
            followLeader();
        }

        // Scan d'entités
        if (--entityScanCooldown <= 0) {
            entityScanCooldown = ENTITY_SCAN_INTERVAL;
            scanForEntities();
        }

        // Scan d'anomalies environnantes
        if (--scanCooldown <= 0) {
            scanCooldown = SCAN_INTERVAL;
            scanForAnomalies();
        }
        // Ending the investigation needs both a missing or dead target and arrival; method_1025
        // gives a squared distance, so dist < 4 means within 2 blocks of the target block's
        // centre.
        if (assignedTarget != null) {
            if (this.method_5968() == null || !this.method_5968().method_5805()) {
                double dist = this.method_19538().method_1025(assignedTarget.method_46558());
                if (dist < 4) {
                    this.stopInvestigate();
                }
            }
        }

        // Runs on the server only, for a living mob, once every 20 updates of its age, so the
        // redstone damage below lands at most once per 20 updates.
        if (!this.method_37908().field_9236 && this.method_5805() && this.field_6012 % 20 == 0) {

            // --- DÉTECTION DE LA REDSTONE SOUS L'ENTITÉ ---
            class_2338 currentPos = this.method_24515(); // Position du pied
            boolean standingOnRedstone = isRedstoneHazard(currentPos);

            // Sinon, on vérifie aussi le bloc de DESSOUS
            if (!standingOnRedstone) {
                // Also checks the block below the feet position, which catches solid blocks such
                // as the redstone block that the mob stands on top of.
                standingOnRedstone = isRedstoneHazard(currentPos.method_10074());
            }

            if (standingOnRedstone) {
                // DÉGÂTS
                this.method_5643(this.method_48923().method_48831(), 3.0f);

                // PARTICULES ROUGES
                if (this.method_37908() instanceof class_3218 serverWorld) {
                    class_2390 dustOptions = new class_2390(
                            new Vector3f(1.0f, 0.0f, 0.0f),
                            1.0f
                    );
                    // Seven red dust particles at half the mob's height, spread 0.25 on each axis,
                    // so the damage is visible to nearby players.
                    serverWorld.method_14199(
                            dustOptions,
                            this.method_23317(),
                            this.method_23323(0.5),
                            this.method_23321(),
                            7,
                            0.25, 0.25, 0.25,
                            0.0
                    );
                }
            }
        }
    }

    // Petite méthode utilitaire pour éviter de tout mettre dans l'IF principal
    private boolean isRedstoneHazard(class_2338 pos) {
        // Matches only the five exact blocks listed; other redstone components do not count.
        class_2680 state = this.method_37908().method_8320(pos);
        class_2248 block = state.method_26204();

        return block == class_2246.field_10091 || // Fil de redstone
                block == class_2246.field_10002 || // Bloc de redstone
                block == class_2246.field_10523 || // Torche de redstone
                block == class_2246.field_10450 || // Répéteur
                block == class_2246.field_10377;   // Comparateur
    }

    public void resumeAssignedMovement() {
        // Does nothing without an assigned target, so it cannot start forced movement toward
        // nothing.
        if (assignedTarget != null && !forcedMoving) {
            this.forcedMoving = true;
        }
    }

    // === QUAND L'ENTITE MEURT ===

    @Override
    public void method_6078(class_1282 source) {
        super.method_6078(source);

        // Nulling the group after cleanup keeps this dead mob from calling followLeader or being
        // reported as in a group.
        if (zergGroup != null) {
            zergGroup.cleanup(); // Libère la mémoire
            zergGroup = null;
        }

        if (!this.method_37908().field_9236 &&
                this.method_37908() instanceof class_3218 serverWorld) {

            // The death position is reported from the server side only, where the ServerWorld is
            // available.
            ZergAIManager.reportDangerPoint(serverWorld, this.method_24515());
        }
    }

    // === Force Unburrow
    public void forceUnburrow() {
        // The instanceof branches mean only Hydralisk and Zergling subclasses react; for any other
        // subclass this method does nothing.
        if (this instanceof HydraliskEntity hydralisk) {
            for (class_4135 task : hydralisk.field_6201.method_35115()) {
                if (task.method_19058() instanceof HydraliskBurrowGoal burrowGoal) {
                    burrowGoal.forceUnburrow();
                }
            }
        } else if (this instanceof ZerglingEntity zergling) {
            for (class_4135 task : zergling.field_6201.method_35115()) {
                if (task.method_19058() instanceof ZerglingBurrowGoal burrowGoal) {
                    burrowGoal.forceUnburrow();
                }
            }
        }

        // LOW HP BURROW (HYDRA + ZERGLING)
        if (this instanceof HydraliskEntity hydralisk) {
            // A second pass releases the low-HP burrow variant too, so a mob that burrowed for
            // either reason is brought back up.
            for (class_4135 task : hydralisk.field_6201.method_35115()) {
                if (task.method_19058() instanceof LowHpHydraliskBurrowGoal burrowGoal) {
                    burrowGoal.forceUnburrow();
                }
            }
        } else if (this instanceof ZerglingEntity zergling) {
            for (class_4135 task : zergling.field_6201.method_35115()) {
                if (task.method_19058() instanceof LowHPZerglingBurrowGoal burrowGoal) {
                    burrowGoal.forceUnburrow();
                }
            }
        }
    }

    // ✅ CONTRÔLE DU DÉPLACEMENT DANS L'ACIDE
    @Override
    public void method_6091(class_243 movementInput) {
        // The acid path applies only while the mob moves itself and is alive, and only when the
        // fluid at its feet position carries the acid tag.
        if (this.method_5787() && this.method_5805()) {
            class_3610 fluidState = this.method_37908().method_8316(this.method_24515());
            if (fluidState.method_15767(SPAWNING_ACID)) {

                // Movement speed comes from the live attribute value, so speed modifiers also
                // apply inside acid.
                double speed = this.method_26825(class_5134.field_23719);

                // 1. APPLIQUE LA DIRECTION DE MOUVEMENT SOUHAITÉE
                this.method_5724((float) speed, movementInput);
                // The mob moves by its current velocity before the vertical adjustment, so the
                // gravity or friction below takes effect from the next update.
                this.method_5784(class_1313.field_6308, this.method_18798());

                class_243 vel = this.method_18798();

                // 2. CONTRÔLE VERTICAL FORCÉ
                if (!this.method_24828()) {
                    // FORCE LA CHUTE (Simule le poids sans poussée d'Archimède)
                    this.method_18800(vel.field_1352, vel.field_1351 - 0.08, vel.field_1350);
                } else {
                    // Au sol : on applique la friction (0.8)
                    this.method_18800(vel.field_1352 * 0.8, vel.field_1351, vel.field_1350 * 0.8);
                }
                // Returning here skips the inherited fluid movement entirely, so no buoyancy or
                // swimming is applied in acid; for example a mob in the air keeps losing 0.08
                // vertical velocity each update.
                return;
            }
        }
        super.method_6091(movementInput);
    }

    // ⭐ EMPÊCHE L'IA DE NAGER VERS LE HAUT DE L'ACIDE
    protected class_1408 method_5965(class_1937 world) {
        // Anonymous subclass of the standard ground navigator that changes only its acid handling,
        // so Zerg still path as walkers.
        class_1409 navigator = new class_1409(this, world) {
            @Override
            public boolean method_6333(class_2338 pos) {
                // Une position dans l'acide est toujours considérée comme valide
                if (this.field_6677.method_8316(pos).method_15767(SPAWNING_ACID)) {
                    return true;
                }
                return super.method_6333(pos);
            }

            // ⭐ EMPÊCHE LE FLOTTEUR D'ESSAYER DE NAGER VERS LE HAUT
            @Override
            protected boolean method_6351() {
                // On force l'IA à se retenir de flotter si on est dedans
                if (this.field_6684.method_37908().method_8316(this.field_6684.method_24515()).method_15767(SPAWNING_ACID)) {
                    // Returning false while the mob stands in acid stops the navigator from trying
                    // to float it upward.
                    return false;
                }
                return super.method_6351();
            }
        };

        // Navigation terrestre standard (les Zerg sont marcheurs)

        return navigator;
    }

    // ⭐ PERMET DE MARCHER SUR L'ACIDE
    @Override
    public boolean method_26319(class_3610 state) {
        // Dans l'acide, l'entité se COMPORTE comme si elle était sur terre.
        if (state.method_15767(SPAWNING_ACID)) {
            // Other fluids fall back to the inherited rule, so only acid is walkable.
            return true;
        }
        return super.method_26319(state);
    }
    //------------------------------------------------------------------------------------------------- SUPPLY
    public static void addSupplyForUnit(class_3218 world, int supply) {
        // Static so spawning code can charge supply without an entity instance; the used total
        // lives in ZergPersistentState for the whole server.
        ZergPersistentState state =
                ZergPersistentState.get(world.method_8503());

        state.addUsedSupply(supply);

        // Sync instantanée à l'Overmind
        UUID overmindUUID = state.getOvermind();
        // The sync is skipped when no Overmind is recorded or when the lookup returns no player,
        // and the supply change is still kept in the saved state.
        if (overmindUUID != null) {
            class_3222 overmind =
                    world.method_8503().method_3760()
                            .method_14602(overmindUUID);

            if (overmind != null) {
                ZergSupplySync.sync(overmind);
            }
        }
    }

    // === SCAN D'ENTITES ===
    private void scanForEntities() {
        if (!(this.method_37908() instanceof class_3218 serverWorld)) return;

        // The bounding box grows 16 blocks in each direction, so the scan covers a box about 32
        // blocks across around the mob.
        int radius = 16;

        // The filter keeps only entities the classifier assigns a type, and the query leaves out
        // this mob itself.
        List<class_1297> entities = serverWorld.method_8333(
                this,
                this.method_5829().method_1014(radius),
                entity -> ZergEntityIntelClassifier.classify(entity) != null
        );

        if (entities.isEmpty()) return;

        // Counts per intel type, for example three entities of one type and one of another give a
        // map of 3 and 1, and that map is reported as one intel event.
        Map<ZergIntelType, Integer> intelCounts = new EnumMap<>(ZergIntelType.class);

        for (class_1297 e : entities) {
            ZergIntelType type = ZergEntityIntelClassifier.classify(e);
            if (type != null) {
                // The null check repeats the filter's rule, so an entity that is not classified
                // again is skipped instead of stored under a null key.
                intelCounts.merge(type, 1, Integer::sum);
            }
        }

        OvermindIntel.reportEntityIntel(
                serverWorld.method_8503(),
                this.method_24515(),
                intelCounts
        );
    }

    // === EMPECHE DE MONTER DANS UN BATEAU OU UN WAGONNET ===
    @Override
    protected boolean method_5860(class_1297 entity) {
        // Boats and minecarts are always refused; any other vehicle falls back to the inherited
        // rule.
        if (entity instanceof class_1690 || entity instanceof class_1688) {
            return false;
        }
        return super.method_5860(entity);
    }

    // === FOLLOW LEADER ===
    private void followLeader() {
        ZergEntity leader = zergGroup.getLeader();
        if (leader == null) return;

        // Both sides are squared to avoid a square root: with a follow radius of 6 the limit is
        // 36, so a leader 7 blocks away (49) makes the mob path toward it at speed 1.1.
        double dist = this.method_5858(leader);
        int radius = zergGroup.getFollowRadius();

        if (dist > radius * radius) {
            // FORCE LE MOVEMENT
            this.method_5942().method_6335(leader, 1.1);
        }
    }

    // === SCAN D'ANOMALIES ===
    private void scanForAnomalies() {
        if (!(this.method_37908() instanceof class_3218 serverWorld)) return;

        // The scan box runs 13 blocks out on each horizontal axis and 2 up and down, which is 27
        // by 5 by 27, or 3645 block states read every 140 updates.
        class_2338 center = this.method_24515();
        int radius = 13;
        int count = 0;

        for (class_2338 pos : class_2338.method_10097(
                center.method_10069(-radius, -2, -radius),
                center.method_10069(radius, 2, radius)
        )) {
            class_2680 state = this.method_37908().method_8320(pos);

            if (state.method_26164(ZergTags.UNNATURAL)) {
                count++;
            }
        }

        // Fewer than 8 unnatural blocks are treated as noise and not reported; 8 or more send the
        // count and the scan centre.
        if (count < 8) return;

        OvermindIntel.report(
                serverWorld.method_8503(),
                center,
                count
        );
    }

    // === INVESTIGATE ===
    public void assignTarget(class_2338 pos) {
        // Only stores the position; nothing here turns on forced movement, which callers set
        // through setForcedMoving or resumeAssignedMovement.
        this.assignedTarget = pos;
    }

    public class_2338 getAssignedTarget() {
        return assignedTarget;
    }

    public void stopInvestigate() {
        // Clears both the target and forced movement, so a later resumeAssignedMovement does
        // nothing until a new target is assigned.
        this.assignedTarget = null;
        setForcedMoving(false);
    }

    // === MODIFIERS ===
    private void applyOrUpdateModifier(class_1320 attribute, UUID uuid, String name, double amount) {
        // Returns quietly when the mob has no such attribute.
        class_1324 instance = this.method_5996(attribute);
        if (instance == null) return;

        // Removing any modifier with the same UUID first makes repeated calls replace the bonus,
        // so a level change from 2 to 3 leaves one modifier of 3.0, not two.
        class_1322 existing = instance.method_6199(uuid);
        if (existing != null) instance.method_6202(existing);

        // A zero amount only removes, leaving the attribute with no upgrade modifier at all.
        if (amount != 0) {
            instance.method_26837(new class_1322(
                    uuid, name, amount,
                    class_1322.class_1323.field_6328
            ));
        }
    }

    public boolean wasRecentlyDamaged() {
        return recentlyDamaged;
    }

    // === NBT ===

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);

        // Saves the cached levels, so a reloaded mob keeps these values instead of the colony's
        // current ones.
        nbt.method_10569("ZergCarapace", cachedCarapaceLevel);
        nbt.method_10569("ZergMelee", cachedMeleeLevel);
        nbt.method_10569("ZergRanged", cachedRangedLevel);
        nbt.method_10556("ForcedMoving", forcedMoving);

        // The target is packed into a single long and left out when null, which the reader handles
        // through its key check.
        if (assignedTarget != null) {
            nbt.method_10544("AssignedTarget", assignedTarget.method_10063());
        }
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);

        // A missing key reads as 0 for the levels and false for ForcedMoving, so older saves load
        // with no upgrades.
        cachedCarapaceLevel = nbt.method_10550("ZergCarapace");
        cachedMeleeLevel = nbt.method_10550("ZergMelee");
        cachedRangedLevel = nbt.method_10550("ZergRanged");
        forcedMoving = nbt.method_10577("ForcedMoving");

        // Without the key the field keeps its value from construction, which is null for a fresh
        // instance.
        if (nbt.method_10545("AssignedTarget")) {
            assignedTarget = class_2338.method_10092(nbt.method_10537("AssignedTarget"));
        }

        // The loaded levels must be turned back into modifiers, since they replace whatever the
        // constructor applied.
        applyUpgrades();
    }

    // === ATTAQUE ===
    @Override
    public boolean method_18395(class_1309 target) {
        // Players are targeted only when the classifier counts them as a valid threat; all other
        // targets, and approved players, go through the inherited check.
        if (target instanceof class_1657 player) {

            if (!ZergEntityIntelClassifier.isValidThreat(player)) {
                return false;
            }
        }

        return super.method_18395(target);
    }

    // ⛔ Ne disparaît jamais selon la distance
    public boolean method_5974(double distanceSquared) {
        // Always false, so distance to players never makes this mob despawn.
        return false;
    }

    // ⚙️ Paramètre AI
    public boolean allowsRandomBurrow() {
        // Returns true by default; subclasses can override it to turn off random burrowing.
        return true;
    }


    // === STUFF ===
    public void setForcedMoving(boolean forced) {
        this.forcedMoving = forced;
    }

    public boolean isForcedMoving() {
        return forcedMoving;
    }

    /**
     * Only stores the reference; setting the leader and the follow radius belongs to ZergGroup.
     */
    public void setZergGroup(ZergGroup group) {
        this.zergGroup = group;
    }
    public ZergGroup getZergGroup() { return zergGroup; }

    /**
     * True whenever a group is set, including when this mob is the group's leader.
     */
    public boolean isInGroup() { return zergGroup != null; }
}
