/*
 * Handles a flying Zerg unit with four jobs, all done on the server. The first time it ticks, and
 * again on load when the saved flag says so, it adds 32 to the persistent max supply; on death or
 * removal it takes the 32 back, and each change is synced to the Overmind HUD. It keeps a 5x5 grid
 * of chunks forced around its current chunk, with counts shared across all overlords in a world so
 * that overlapping grids do not unforce one another. Every tenth tick it finds non-Zerg living
 * entities with class_1294.field_5905 nearby and hands them to idle Zerg as targets. It also
 * carries passengers within an 8-slot budget.
 */
package com.calmera.entity.custom;

import com.calmera.data.ZergPersistentState;
import com.calmera.entity.ai.ContinuousOverlordFlyGoal;
import com.calmera.entity.ai.OverlordMoveControl;
import com.calmera.entity.sound.ModSounds;
import com.calmera.network.ZergSupplySync;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1282;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1313;
import net.minecraft.class_1361;
import net.minecraft.class_1376;
import net.minecraft.class_1407;
import net.minecraft.class_1408;
import net.minecraft.class_1657;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

public class OverlordEntity extends ZergEntity {

    /**
     * True while this instance's 32 is counted in the shared max supply. It is saved as
     * "SupplyGranted" and cleared on death or removal, so the addition and the removal stay
     * paired.
     */
    private boolean supplyGranted = false;
    /**
     * method_1014 grows the hitbox by this much on every side, so the scan covers a box rather
     * than a sphere.
     */
    private static final double DETECTION_RADIUS = 64.0;
    private class_1923 lastForcedChunk = null;
    /**
     * Center of the grid this overlord currently holds counts for; it is null until the first
     * server tick, and that null means there is nothing to release.
     */
    private class_1923 lastForcedChunkCenter = null;
    /**
     * Maps each world to a count, per chunk key, of the overlord grids covering that chunk. It is
     * static, so every overlord in a world shares it, and the weak keys let an unloaded world's
     * map be dropped.
     */
    private static final Map<class_3218, Map<Long, Integer>> FORCED_CHUNK_COUNTS = new WeakHashMap<>();

    private boolean executingDropRun = false;
    private class_2338 targetDropSite = null;

    public OverlordEntity(class_1299<? extends ZergEntity> entityType, class_1937 world) {
        super(entityType, world);

        // Installs the custom move control in place of the default one.
        this.field_6207 = new OverlordMoveControl(this);

        this.carapaceMultiplier = 4.0;

        this.meleeMultiplier = 0.0;
        this.rangedMultiplier = 0.0;
    }

    @Override
    public void method_5773() {
        super.method_5773();

        // The flag is set even when the world is not a class_3218, so this block runs at most once
        // per instance.
        if (!this.method_37908().method_8608() && !supplyGranted) {
            if (this.method_37908() instanceof class_3218 serverWorld) {
                ZergPersistentState state = ZergPersistentState.get(serverWorld.method_8503());
                state.addMaxSupply(32);
                state.method_80();

                // Ενημέρωση του Overmind για το HUD
                com.calmera.network.ZergSupplySync.syncToOvermind(serverWorld.method_8503());
            }
            supplyGranted = true;
        }

        // 2. Dynamic Mobile Radar Matrix Chunk Loading (5x5 grid)
        if (!this.method_37908().method_8608() && this.method_37908() instanceof class_3218 serverWorld) {
            // The grid is keyed to the chunk containing method_24515, so small moves within a
            // chunk cause no ticket changes.
            class_1923 currentChunk = new class_1923(this.method_24515());

            // The old grid is released before the new one is forced. A one-chunk move shares 20 of
            // the 25 chunks. Each chunk is counted, so a chunk still in another grid stays
            // forced.
            if (lastForcedChunkCenter == null || !currentChunk.equals(lastForcedChunkCenter)) {
                if (lastForcedChunkCenter != null) {
                    setMatrixChunksForced(serverWorld, lastForcedChunkCenter, false);
                }

                setMatrixChunksForced(serverWorld, currentChunk, true);
                lastForcedChunkCenter = currentChunk;
            }
        }

        // 3. Detection Aura Scanner
        if (!this.method_37908().method_8608() && this.field_6012 % 10 == 0) {
            performDetectorScan();
        }
    }

    /**
     * Iterates a 5x5 surrounding grid around the center coordinates to put server tickets.
     */
    private void setMatrixChunksForced(class_3218 serverWorld, class_1923 centerChunk, boolean forced) {
        // Each chunk's key is counted in the world's map. A chunk is forced only when its count
        // rises from 0 and unforced only when its count falls from 1 or is absent. For example,
        // two overlords covering one chunk raise its count to 2, and the first to leave only
        // lowers it to 1.
        Map<Long, Integer> counts = FORCED_CHUNK_COUNTS.computeIfAbsent(serverWorld, w -> new HashMap<>());
        for (int xOffset = -2; xOffset <= 2; xOffset++) {
            for (int zOffset = -2; zOffset <= 2; zOffset++) {
                int targetX = centerChunk.field_9181 + xOffset;
                int targetZ = centerChunk.field_9180 + zOffset;

                // Packs X into the low 32 bits and Z into the high 32 bits; for example, X = -1
                // and Z = 2 give 0x00000002FFFFFFFF, and masking keeps a negative X from filling
                // the high half.
                long key = ((long) targetX & 0xFFFFFFFFL) | (((long) targetZ & 0xFFFFFFFFL) << 32);
                int count = counts.getOrDefault(key, 0);
                if (forced) {
                    counts.put(key, count + 1);
                    if (count == 0) {
                        serverWorld.method_17988(targetX, targetZ, true);
                    }
                } else if (count <= 1) {
                    counts.remove(key);
                    serverWorld.method_17988(targetX, targetZ, false);
                } else {
                    counts.put(key, count - 1);
                }
            }
        }
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10556("SupplyGranted", this.supplyGranted);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        boolean loadedSupplyGranted = nbt.method_10577("SupplyGranted");

        // On load, supply is added only when the saved flag is true and this instance has not
        // granted it yet. This keeps each instance's addition paired with the removal on death or
        // in method_36209.
        if (!this.method_37908().method_8608() && loadedSupplyGranted && !this.supplyGranted) {
            if (this.method_37908() instanceof class_3218 serverWorld) {
                ZergPersistentState state = ZergPersistentState.get(serverWorld.method_8503());
                state.addMaxSupply(32);
                state.method_80();

                // Συγχρονισμός κατά την ανάκληση από το δίσκο
                com.calmera.network.ZergSupplySync.syncToOvermind(serverWorld.method_8503());
            }
        }
        // Adopting the loaded flag lets a later method_6078 or method_36209 take back what was
        // just added.
        this.supplyGranted = loadedSupplyGranted;
    }

    @Override
    protected class_1408 method_5965(class_1937 world) {
        class_1407 navigation = new class_1407(this, world);
        navigation.method_6332(false);
        navigation.method_6354(true);
        navigation.method_6331(true);
        return navigation;
    }

    @Override
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 damageSource) {
        return false; // Το Overlord δεν δέχεται ζημιά από πτώση
    }

    @Override
    protected void method_5623(double heightDifference, boolean onGround, class_2680 state, class_2338 landedPosition) {
        // Καμία επεξεργασία πτώσης για το ιπτάμενο πλάσμα
    }

    @Override
    public void method_6091(class_243 movementInput) {
        if (this.method_5869()) {
            this.method_5724(0.02F, movementInput);
            this.method_5784(class_1313.field_6308, this.method_18798());
            this.method_18799(this.method_18798().method_1021(0.8D));
        } else if (this.method_5771()) {
            this.method_5724(0.02F, movementInput);
            this.method_5784(class_1313.field_6308, this.method_18798());
            this.method_18799(this.method_18798().method_1021(0.5D));
        } else {
            // Καμία βαρύτητα δεν εφαρμόζεται στον αέρα
            float friction = this.method_6029();
            this.method_5724(friction, movementInput);
            this.method_5784(class_1313.field_6308, this.method_18798());
            this.method_18799(this.method_18798().method_1021(0.91D));
        }
    }

    /**
     * Queries entities that are alive, carry class_1294.field_5905 and are not Zerg, and alerts
     * the Zerg near this overlord once per target found.
     */
    private void performDetectorScan() {
        if (this.method_37908() instanceof class_3218 serverWorld) {
            class_238 detectionBox = this.method_5829().method_1014(DETECTION_RADIUS);

            List<class_1309> detectedEntities = serverWorld.method_8390(class_1309.class, detectionBox,
                    entity -> entity.method_5805() &&
                            entity.method_6059(class_1294.field_5905) &&
                            !(entity instanceof ZergEntity)
            );

            for (class_1309 target : detectedEntities) {
                alertNearbyZerg(serverWorld, target);
            }
        }
    }

    private void alertNearbyZerg(class_3218 world, class_1309 detectedTarget) {
        // Only Zerg with no current target that pass method_18395 take the detected entity.
        // Because a Zerg that takes one then has a target, later targets in the same scan leave it
        // alone, and list order decides who gets which.
        List<ZergEntity> nearbyZerg = world.method_8390(ZergEntity.class,
                this.method_5829().method_1014(DETECTION_RADIUS),
                entity -> entity.method_5805() && !(entity instanceof OverlordEntity)
        );

        for (ZergEntity zerg : nearbyZerg) {
            if (zerg.method_5968() == null && zerg.method_18395(detectedTarget)) {
                zerg.method_5980(detectedTarget);
            }
        }
    }

    @Override
    protected void method_5959() {
        // Lower numbers win, so the flight goal takes priority over the two looking goals and
        // class_1376.
        this.field_6201.method_6277(1, new ContinuousOverlordFlyGoal(this));

        this.field_6201.method_6277(2, new class_1361(this, class_1657.class, 16.0F));
        this.field_6201.method_6277(3, new class_1361(this, class_1308.class, 16.0F));
        this.field_6201.method_6277(4, new class_1376(this));
    }

    public static class_5132.class_5133 createOverlordAttributes() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 600.0D)
                .method_26868(class_5134.field_23720, 0.1D)
                .method_26868(class_5134.field_23719, 0.1D)
                .method_26868(class_5134.field_23724, 10.0D)
                .method_26868(class_5134.field_23718, 1.0D)
                .method_26868(class_5134.field_23717, 128.0D);
    }

    @Override
    public void method_6078(class_1282 source) {
        super.method_6078(source);
        // Takes back the 32 only if this instance still holds it, and clears the flag so
        // method_36209 does not remove it a second time.
        if (!this.method_37908().method_8608() && supplyGranted) {
            if (this.method_37908() instanceof class_3218 serverWorld) {
                ZergPersistentState state = ZergPersistentState.get(serverWorld.method_8503());
                state.removeMaxSupply(32);
                state.method_80();

                // Ενημέρωση της μπάρας supply την ώρα του θανάτου
                com.calmera.network.ZergSupplySync.syncToOvermind(serverWorld.method_8503());
                supplyGranted = false;
            }
        }

        if (!this.method_37908().method_8608() && lastForcedChunk != null && this.method_37908() instanceof class_3218 serverWorld) {
            serverWorld.method_17988(lastForcedChunk.field_9181, lastForcedChunk.field_9180, false);
        }
    }

    @Override
    public void method_36209() {
        if (!this.method_37908().method_8608() && lastForcedChunkCenter != null && this.method_37908() instanceof class_3218 serverWorld) {
            // Lowers the counts for the held grid and unforces only the chunks no other overlord
            // still covers.
            setMatrixChunksForced(serverWorld, lastForcedChunkCenter, false);
            System.out.println("[Overlord Dynamic Loader] Released 5x5 mobile radar matrix for Overlord: " + this.method_5667().toString().substring(0, 6));
        }
        // Removed alive (unloaded with its chunk), it takes back its 32, since method_5749 grants
        // them again when it is loaded.
        if (!this.method_37908().method_8608() && supplyGranted && this.method_37908() instanceof class_3218 serverWorld) {
            ZergPersistentState.get(serverWorld.method_8503()).removeMaxSupply(32);
            com.calmera.network.ZergSupplySync.syncToOvermind(serverWorld.method_8503());
            supplyGranted = false;
        }
        // The parent removal runs last, after the grid and supply are released while the world
        // reference is still used.
        super.method_36209();
    }

    @Override
    protected float method_6107() {
        return 4.0F;
    }

    @Environment(EnvType.CLIENT)
    @Override
    public boolean method_5640(double distance) {
        // Uses ten times the average side of the hitbox (method_995), with 1.0 if that is NaN,
        // scaled by 64 and method_5824, then doubled. For example, an average side of 2.0 with
        // scale 1 gives 20 × 64 = 1280, doubled to 2560. The argument is compared with 2560², so
        // it is a squared distance.
        double baseDistance = this.method_5829().method_995() * 10.0;
        if (Double.isNaN(baseDistance)) {
            baseDistance = 1.0;
        }
        baseDistance *= 64.0 * class_1297.method_5824();
        double overlordDistance = baseDistance * 2.0;
        return distance < overlordDistance * overlordDistance;
    }

    /**
     * Drones and Zerglings cost 1 slot and Hydralisks cost 2. Everything else costs 99, which is
     * more than the whole 8-slot budget, so canAcceptUnit always rejects it.
     */
    public int getUnitSlotCost(class_1297 entity) {
        if (entity instanceof DroneEntity || entity instanceof ZerglingEntity) {
            return 1;
        }
        if (entity instanceof HydraliskEntity) {
            return 2;
        }
        return 99; // Αποκλεισμός όλων των υπόλοιπων μονάδων
    }

    public boolean canAcceptUnit(class_1297 entity) {
        // Φίλτρο βάσης: Μόνο έμβια όντα επιτρέπονται
        if (!(entity instanceof class_1309) ||
                entity instanceof com.calmera.entity.custom.StructureCoreEntity ||
                entity instanceof OverlordEntity) {
            return false;
        }

        int requiredSlots = getUnitSlotCost(entity);
        if (requiredSlots > 8) return false;

        return (getCurrentOccupiedSlots() + requiredSlots) <= 8;
    }

    public int getCurrentOccupiedSlots() {
        // The total is recomputed from the current passengers on every call, so no count can fall
        // out of step with the riders.
        int total = 0;
        for (class_1297 passenger : this.method_5685()) {
            total += getUnitSlotCost(passenger);
        }
        return total;
    }

    @Override
    protected void method_5865(class_1297 passenger, class_1297.class_4738 moveFunction) {
        // Puts every passenger at this unit's X and Z, 0.8 below its Y, so the passengers hang
        // under the body in one spot.
        if (this.method_5626(passenger)) {
            // Offset: Τοποθετεί τα στρατεύματα λίγο κάτω από την κοιλιά του Overlord
            double offsetVertical = -0.8;

            // Υπολογισμός της νέας Y θέσης του επιβάτη
            double targetY = this.method_23318() + offsetVertical;

            // Μεταφορά στο νέο σημείο
            moveFunction.accept(passenger, this.method_23317(), targetY, this.method_23321());
        }
    }

    @Override
    protected boolean method_5818(class_1297 passenger) {
        // Επιτρέπεται μόνο αν υπάρχουν διαθέσιμες θέσεις
        return canAcceptUnit(passenger);
    }

    public boolean isExecutingDropRun() {
        return executingDropRun;
    }

    public void setDropMission(class_2338 dropTarget) {
        // Records the target and raises the flag read by isExecutingDropRun.
        this.targetDropSite = dropTarget;
        this.executingDropRun = true;
    }

    /**
     * Αρπάζει τα στρατεύματα που βρίσκονται κάτω από το Overlord
     * σε μια στήλη 6x6 blocks.
     */
    public void pickupUnitsBelow() {
        // The column spans 3 blocks each way in X and Z, for 6 across, and runs from the world's
        // lowest Y (method_31607) up to this unit's Y, so units far below are reached.
        if (this.method_37908().method_8608()) return;

        // Ορίζουμε ένα pillar-box απλωμένο κατακόρυφα από το κατώτατο όριο του κόσμου
        // μέχρι τη θέση του Overlord
        class_238 searchColumn = new class_238(
                this.method_23317() - 3.0, this.method_37908().method_31607(), this.method_23321() - 3.0,
                this.method_23317() + 3.0, this.method_23318(), this.method_23321() + 3.0
        );

        // Σκανάρουμε όλους τους ζωντανούς στρατιώτες που δεν ιππεύουν ήδη μέσα στη στήλη
        List<ZergEntity> candidates = this.method_37908().method_8390(
                ZergEntity.class,
                searchColumn,
                entity -> entity.method_5805() && !entity.method_5765() && canAcceptUnit(entity)
        );

        for (ZergEntity unit : candidates) {
            // The filter ran before anyone mounted, so room is checked again for each unit. The
            // loop stops at the first unit that no longer fits, even if a cheaper one follows in
            // the list.
            if (!canAcceptUnit(unit)) break; // Έκτακτη διακοπή αν γεμίσουν οι 8 θέσεις!

            unit.forceUnburrow();
            // The unit is made to leave its burrow before it is mounted onto this overlord.
            unit.method_5873(this, true);
        }
    }

    /**
     * Ξεκαρφιτσώνει όλους τους επιβάτες και τους ωθεί προς τα κάτω.
     */
    public void unloadAllPassengers() {
        if (this.method_37908().method_8608()) return;

        // Παίρνουμε μια ακριβή αντιγραφή της λίστας για ασφαλή διαγραφή
        List<class_1297> passengers = new java.util.ArrayList<>(this.method_5685());

        for (class_1297 passenger : passengers) {
            // Each passenger is dismounted before its velocity is set, so the push is not
            // overridden by the seat position.
            passenger.method_5848();

            // 1. Προσθέτουμε το tag "zerg_drop_immune" στον επιβάτη
            if (passenger instanceof class_1309 living) {
                // Only living passengers are tagged and pushed; others are just dismounted.
                living.method_5752().add("zerg_drop_immune");

                // 2. Ώθηση προς την κατεύθυνση του βλέμματος και προς τα κάτω
                class_243 ejectVel = this.method_5720().method_1021(0.2).method_1031(0.0, -0.2, 0.0);
                living.method_18799(ejectVel);
                living.field_6037 = true;
            }
        }
    }

    @Override
    protected class_3414 method_5994() {
        return ModSounds.ENTITY_OVERLORD_AMBIENT;
    }

    @Override
    protected class_3414 method_6011(class_1282 source) {
        return ModSounds.ENTITY_OVERLORD_HURT;
    }

    @Override
    protected class_3414 method_6002() {
        return ModSounds.ENTITY_OVERLORD_DEATH;
    }
}
