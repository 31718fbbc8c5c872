/*
 * Registers an "overmind" command tree whose subcommands let an Overmind player form combat
 * groups, order Drone construction, morph larva, start and list upgrade research, load and unload
 * Overlords, attack-move units, and read status reports. Every handler reads its Brigadier
 * arguments and queries entities inside a box in the world. Each returns 1 on success, or 0 after
 * sending an error text. Most handlers first pass the caller to
 * CalmeraMod.OvermindManager.isOvermind; the coreHealth and upgrades paths do not. Tech flags and
 * supply are shared through ZergPersistentState, upgrade progress through ZergUpgrade, and groups
 * through ZergGroupManager. The morph and research suggestion providers read the same state as
 * their handlers, so tab completion offers the names those handlers accept.
 */
package com.calmera.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.calmera.CalmeraMod;
import com.calmera.data.ZergHatchType;
import com.calmera.data.ZergPersistentState;
import com.calmera.entity.ModEntitties;
import com.calmera.entity.custom.LarvaEntity;
import com.calmera.entity.custom.StructureCoreEntity;
import com.calmera.entity.custom.ZergEggEntity;
import com.calmera.entity.custom.ZergEntity;
import com.calmera.network.ZergSupplySync;
import com.calmera.strategy.CombatZerg;
import com.calmera.strategy.ZergGroup;
import com.calmera.strategy.ZergGroupManager;
import com.calmera.strategy.ZergUpgrade;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_124;
import net.minecraft.class_1675;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2262;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3966;
import net.minecraft.class_4051;

/**
 * Static registration and handler methods only; no field holds state between command runs.
 */
public class OvermindCommands {

    /**
     * Call once during mod setup; the callback then adds the overmind tree every time Fabric fires
     * CommandRegistrationCallback for a dispatcher.
     */
    public static void register() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            registerOvermindCommand(dispatcher);
        });
    }

    /**
     * Builds one literal root with twelve subcommands. Word arguments accept any single word, so
     * suggestions are only hints and every handler validates the word again.
     * IntegerArgumentType.integer(1) makes Brigadier reject counts, radii and group ids below 1
     * before any handler runs.
     */
    private static void registerOvermindCommand(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(
                class_2170.method_9247("overmind")
                        .then(class_2170.method_9247("makeGroup")
                                .then(class_2170.method_9244("unit", StringArgumentType.word())
                                        .suggests((ctx, builder) -> {
                                            // makeGroupByType compares the typed word with each
                                            // entity's type name, so words other than these three
                                            // also parse and simply match by name.
                                            builder.suggest("zergling"); builder.suggest("hydralisk"); builder.suggest("all");
                                            return builder.buildFuture();
                                        })
                                        .then(class_2170.method_9244("count", IntegerArgumentType.integer(1))
                                                .executes(OvermindCommands::makeGroupByType)))
                        )
                        .then(class_2170.method_9247("buildAt")
                                .then(class_2170.method_9244("pos", class_2262.method_9698())
                                        .then(class_2170.method_9244("structure", StringArgumentType.word())
                                                .suggests((ctx, builder) -> {
                                                    // These ids are resolved through
                                                    // ZergStructureRegistry.get after lowercasing, and
                                                    // unknown words are rejected there.
                                                    builder.suggest("hatchery"); builder.suggest("hydralisk_den"); builder.suggest("spawning_pool");
                                                    return builder.buildFuture();
                                                })
                                                .executes(OvermindCommands::dispatchDroneToBuild)
                                        )
                                )
                        )
                        .then(class_2170.method_9247("morph")
                                .then(class_2170.method_9244("count", IntegerArgumentType.integer(1))
                                        .then(class_2170.method_9244("unit", StringArgumentType.word())
                                                .suggests((ctx, builder) -> {
                                                    // Runs on each completion request, so the offered
                                                    // list tracks tech unlocked since the last
                                                    // suggestion.
                                                    class_2168 source = ctx.getSource();
                                                    ZergPersistentState state = ZergPersistentState.get(source.method_9211());
                                                    for (ZergHatchType type : ZergHatchType.values()) {
                                                        // These two skips mirror the tech gates in
                                                        // morphLarva, so offered names pass those checks.
                                                        // Names are offered lowercase and morphLarva
                                                        // uppercases them before valueOf.
                                                        if (type == ZergHatchType.HYDRALISK && !state.hasTech("hydralisk")) continue;
                                                        if (type == ZergHatchType.ZERGLING && !state.hasTech("zergling")) continue;
                                                        builder.suggest(type.name().toLowerCase());
                                                    }
                                                    return builder.buildFuture();
                                                })
                                                .executes(OvermindCommands::morphLarva)
                                        )
                                )
                        )
                        .then(class_2170.method_9247("coreHealth").executes(OvermindCommands::coreHealth))
                        .then(class_2170.method_9247("larva").executes(ctx -> listLarva(ctx.getSource())))
                        .then(class_2170.method_9247("groups").executes(OvermindCommands::listGroups))
                        .then(class_2170.method_9247("transport")
                                .then(class_2170.method_9247("pickup")
                                        .then(class_2170.method_9244("radius", IntegerArgumentType.integer(1))
                                                .executes(OvermindCommands::pickupUnitsCommand)
                                        )
                                )
                                .then(class_2170.method_9247("drop")
                                        .executes(OvermindCommands::dropUnitsCommand)
                                )
                        )
                        .then(class_2170.method_9247("aMove")
                                .then(class_2170.method_9244("pos", class_2262.method_9698())
                                        .then(class_2170.method_9244("radius", IntegerArgumentType.integer(1))
                                                .executes(OvermindCommands::aMoveRadius)
                                        )
                                        .then(class_2170.method_9247("group")
                                                .then(class_2170.method_9244("groupId", IntegerArgumentType.integer(1))
                                                        .executes(OvermindCommands::aMoveGroup)))
                                )
                        )
                        .then(class_2170.method_9247("upgrades")
                                .executes(ctx -> {
                                    // Reads upgrade and tech state only. Nothing is started or
                                    // changed, so repeated runs just print the current picture.
                                    net.minecraft.class_3218 world = ctx.getSource().method_9225();
                                    ZergUpgrade upgrades = ZergUpgrade.get(world);
                                    com.calmera.data.ZergPersistentState state = com.calmera.data.ZergPersistentState.get(world.method_8503());
                                    ctx.getSource().method_9226(
                                            () -> net.minecraft.class_2561.method_43470("Zerg Upgrades")
                                                    .method_27695(net.minecraft.class_124.field_1065, net.minecraft.class_124.field_1067),
                                            false
                                    );
                                    // One output line per ZergUpgradeType, in enum declaration
                                    // order.
                                    for (com.calmera.strategy.ZergUpgradeType type : com.calmera.strategy.ZergUpgradeType.values()) {

                                        com.calmera.strategy.UpgradeStatus status =
                                                com.calmera.strategy.ZergUpgradeLogic.getUpgradeStatus(type, upgrades, state);

                                        // Active research check
                                        com.calmera.strategy.UpgradeResearchTask active =
                                                com.calmera.entity.custom.StructureCoreEntity.findActiveResearch(world, type);

                                        // Every line starts with a bullet and the upgrade id;
                                        // exactly one status tag is appended below.
                                        net.minecraft.class_5250 line =
                                                net.minecraft.class_2561.method_43470("\u2022 " + type.id + " ");

                                        // Research in progress takes precedence over the stored
                                        // status. getPercent is scaled as a fraction, so 0.456
                                        // becomes 45.6 and rounds to 46.
                                        if (active != null) {
                                            int percent = Math.round(active.getPercent() * 100f);
                                            line.method_10852(
                                                    net.minecraft.class_2561.method_43470("[RESEARCHING " + percent + "%]")
                                                            .method_27692(net.minecraft.class_124.field_1054)
                                            );
                                        } else {

                                            // PARTIAL shows progress as current/max, for example
                                            // an upgrade at level 2 of 3 prints [2/3].
                                            switch (status.type) {

                                                case RESEARCHED -> line.method_10852(
                                                        net.minecraft.class_2561.method_43470("[RESEARCHED]")
                                                                .method_27692(net.minecraft.class_124.field_1060)
                                                );
                                                case AVAILABLE -> line.method_10852(
                                                        net.minecraft.class_2561.method_43470("[AVAILABLE]")
                                                                .method_27692(net.minecraft.class_124.field_1075)
                                                );

                                                case NOT_AVAILABLE -> line.method_10852(
                                                        net.minecraft.class_2561.method_43470("[LOCKED]")
                                                                .method_27692(net.minecraft.class_124.field_1061)
                                                );

                                                case PARTIAL -> line.method_10852(
                                                        net.minecraft.class_2561.method_43470("[" + status.current + "/" + status.max + "]")
                                                                .method_27692(net.minecraft.class_124.field_1054)
                                                );
                                            }
                                        }

                                        // line is assigned once, so the supplier lambda can
                                        // capture it.
                                        ctx.getSource().method_9226(() -> line, false);
                                    }

                                    return 1;
                                })
                        )
                        .then(class_2170.method_9247("research")
                                .then(class_2170.method_9244("upgrade", StringArgumentType.word())
                                        .suggests((ctx, builder) -> {
                                            // Offers only ids whose status is AVAILABLE or
                                            // PARTIAL, the same filter startResearch enforces
                                            // after parsing.
                                            net.minecraft.class_3218 world = ctx.getSource().method_9225();
                                            ZergUpgrade upgrades = ZergUpgrade.get(world);
                                            com.calmera.data.ZergPersistentState state = com.calmera.data.ZergPersistentState.get(world.method_8503());
                                            for (com.calmera.strategy.ZergUpgradeType type : com.calmera.strategy.ZergUpgradeType.values()) {
                                                com.calmera.strategy.UpgradeStatus status = com.calmera.strategy.ZergUpgradeLogic.getUpgradeStatus(type, upgrades, state);
                                                if (status.type == com.calmera.strategy.UpgradeStatus.Type.AVAILABLE || status.type == com.calmera.strategy.UpgradeStatus.Type.PARTIAL) {
                                                    // Suggests type.id, but startResearch resolves the
                                                    // word with valueOf on its uppercase form. An id
                                                    // works only when its uppercase equals the enum
                                                    // constant name.
                                                    builder.suggest(type.id);
                                                }
                                            }
                                            return builder.buildFuture();
                                        })
                                        .executes(OvermindCommands::startResearch)
                                )
                        )
        );
    }
    /**
     * Runs its checks in order: Overmind caller, known upgrade, allowed status, then an idle
     * structure of the required kind. Nothing changes until structure.startResearch is called. A
     * source without a player makes requireNonNull throw NullPointerException instead of replying.
     */
    private static int startResearch(com.mojang.brigadier.context.CommandContext<net.minecraft.class_2168> ctx) {

        net.minecraft.class_2168 source = ctx.getSource();
        net.minecraft.class_3218 world = source.method_9225();

        // Overmind check
        if (!com.calmera.CalmeraMod.OvermindManager.isOvermind(java.util.Objects.requireNonNull(source.method_44023()))) {
            source.method_9213(net.minecraft.class_2561.method_43470("You are not the Overmind."));
            return 0;
        }

        String upgradeId = com.mojang.brigadier.arguments.StringArgumentType.getString(ctx, "upgrade");
        com.calmera.strategy.ZergUpgradeType type;
        try {
            // The typed word is uppercased first, so "Carapace" and "carapace" both look up the
            // constant CARAPACE. An unmatched name throws IllegalArgumentException, which is
            // caught here and answered with the unknown-upgrade message.
            type = com.calmera.strategy.ZergUpgradeType.valueOf(upgradeId.toUpperCase());
        } catch (IllegalArgumentException e) {
            source.method_9213(net.minecraft.class_2561.method_43470("Unknown upgrade: " + upgradeId));
            return 0;
        }

        com.calmera.strategy.ZergUpgrade upgrades = com.calmera.strategy.ZergUpgrade.get(world);
        com.calmera.data.ZergPersistentState state =
                com.calmera.data.ZergPersistentState.get(source.method_9211());

        com.calmera.strategy.UpgradeStatus status =
                com.calmera.strategy.ZergUpgradeLogic.getUpgradeStatus(type, upgrades, state);

        // Checked again here because a typed word bypasses the suggestion filter.
        if (status.type != com.calmera.strategy.UpgradeStatus.Type.AVAILABLE &&
                status.type != com.calmera.strategy.UpgradeStatus.Type.PARTIAL) {
            source.method_9213(net.minecraft.class_2561.method_43470("Upgrade not available."));
            return 0;
        }

        // Find an idle structure of the required type
        com.calmera.entity.custom.StructureCoreEntity structure = findIdleStructure(world, type.requiredStructure);

        // Short-circuit means startResearch is only called on a found structure. A missing
        // structure and a refused start both produce the same "already researching" reply.
        if (structure == null || !structure.startResearch(type)) {
            source.method_9213(
                    net.minecraft.class_2561.method_43470("Structure is already researching.")
                            .method_27692(net.minecraft.class_124.field_1061)
            );
            return 0;
        }

        source.method_9226(
                () -> net.minecraft.class_2561.method_43470("Research started: " + type.id)
                        .method_27692(net.minecraft.class_124.field_1060),
                false
        );

        return 1;
    }

    /**
     * Scans a box spanning ±30,000,000 on every axis for cores whose preset id equals
     * requiredStructureId, with method_31481 false and no active research. Returns the first match
     * in the list order method_8390 gives, or null if none qualifies.
     */
    private static com.calmera.entity.custom.StructureCoreEntity findIdleStructure(
            net.minecraft.class_3218 world,
            String requiredStructureId
    ) {

        return world.method_8390(
                com.calmera.entity.custom.StructureCoreEntity.class,
                new net.minecraft.class_238(
                        -30000000, -30000000, -30000000,
                        30000000, 30000000, 30000000
                ),
                core ->
                        core.getPreset() != null
                                && core.getPreset().id().equals(requiredStructureId)
                                && !core.method_31481()
                                && core.getActiveResearch() == null
        ).stream().findFirst().orElse(null);
    }
    /**
     * Prints a header per non-empty group, a unit summary and a clickable leader position. The
     * assert only runs when JVM assertions are enabled.
     */
    private static int listGroups(com.mojang.brigadier.context.CommandContext<net.minecraft.class_2168> ctx) {
        net.minecraft.class_3222 player = ctx.getSource().method_44023();
        assert player != null;

        if (!com.calmera.CalmeraMod.OvermindManager.isOvermind(player)) {
            ctx.getSource().method_9213(net.minecraft.class_2561.method_43470("You are not the Overmind."));
            return 0;
        }

        // No groups at all still counts as success and returns 1.
        java.util.Collection<com.calmera.strategy.ZergGroup> groups = com.calmera.strategy.ZergGroupManager.getAllGroups();
        if (groups.isEmpty()) {
            ctx.getSource().method_9226(() -> net.minecraft.class_2561.method_43470("No Zerg groups exist.").method_27692(net.minecraft.class_124.field_1080), false);
            return 1;
        }

        ctx.getSource().method_9226(() -> net.minecraft.class_2561.method_43470("Zerg Groups:").method_27692(net.minecraft.class_124.field_1064), false);

        for (com.calmera.strategy.ZergGroup group : groups) {
            // Empty groups produce no output lines.
            if (group.isEmpty()) continue;

            // reassignLeaderIfDead runs before getLeader, so the position comes from whatever
            // leader the group holds after that call. A group still left without a leader is
            // skipped silently.
            group.reassignLeaderIfDead();
            com.calmera.entity.custom.ZergEntity leader = group.getLeader();
            if (leader == null) continue;

            // The coordinates below come from this one position, both in the visible text and in
            // the click command.
            net.minecraft.class_2338 pos = leader.method_24515();

            // Group header
            net.minecraft.class_2561 header = net.minecraft.class_2561.method_43470("\u2022 Group #" + group.getId() + " (" + group.getMembers().size() + " units)").method_27692(net.minecraft.class_124.field_1065); // Gold

            ctx.getSource().method_9226(() -> header, false);

            // Member breakdown
            String typeSummary = group.getMemberSummary();
            // typeSummary is captured by the lambda, so it is read once per group.
            ctx.getSource().method_9226(() -> net.minecraft.class_2561.method_43470("  Units: " + typeSummary).method_27692(net.minecraft.class_124.field_1080), false); // Gray

            // Position with click-to-teleport
            net.minecraft.class_2561 posText = net.minecraft.class_2561.method_43470(
                    "  Leader at " + pos.method_10263() + " " + pos.method_10264() + " " + pos.method_10260()
            ).method_27694(style -> style
                    .method_10977(net.minecraft.class_124.field_1075) // Aqua
                    .method_10958(new net.minecraft.class_2558(
                            net.minecraft.class_2558.class_2559.field_11745,
                            "/tp " + player.method_5477().getString() + " " + pos.method_10263() + " " + pos.method_10264() + " " + pos.method_10260()
                    ))
                    .method_10949(new net.minecraft.class_2568(
                            net.minecraft.class_2568.class_5247.field_24342,
                            net.minecraft.class_2561.method_43470("Click to teleport to leader")
                    ))
            );

            ctx.getSource().method_9226(() -> posText, false);
        }

        return 1;
    }
    /**
     * Shared tail for group creation. An empty list replies and returns 0 without calling
     * createGroup. Otherwise the created group's id, actual member count and leader name are
     * reported.
     */
    private static int makeGroupInternal(net.minecraft.class_2168 source, java.util.List<com.calmera.entity.custom.ZergEntity> zergs, int count) {
        if (zergs.isEmpty()) {
            source.method_9213(net.minecraft.class_2561.method_43470("No Zerg entities in selection."));
            return 0;
        }

        com.calmera.strategy.ZergGroup group = com.calmera.strategy.ZergGroupManager.createGroup(zergs, count);
        source.method_9226(
                () -> net.minecraft.class_2561.method_43470("Created group #" + group.getId() + " with " + group.getMembers().size() + " Zerg. Leader: " + group.getLeader().method_5477().getString()),
                false
        );
        return 1;
    }
    /**
     * Validates the structure id, then computes the new footprint box and rejects overlap with
     * nearby existing footprints. Finally it orders the Drone near the caller that is closest to
     * the target. Declares CommandSyntaxException so argument and source errors propagate to
     * Brigadier.
     */
    private static int dispatchDroneToBuild(com.mojang.brigadier.context.CommandContext<net.minecraft.class_2168> ctx) throws com.mojang.brigadier.exceptions.CommandSyntaxException {
        net.minecraft.class_2168 source = ctx.getSource();
        net.minecraft.class_3218 world = source.method_9225();
        net.minecraft.class_3222 player = source.method_9207();

        if (!com.calmera.CalmeraMod.OvermindManager.isOvermind(player)) {
            source.method_9213(net.minecraft.class_2561.method_43470("You are not the Overmind."));
            return 0;
        }

        // Target position and structure lookup
        net.minecraft.class_2338 targetPos = net.minecraft.class_2262.method_48299(ctx, "pos");
        // Lowercased so the id matches the lowercase keys suggested for the registry.
        String structureId = com.mojang.brigadier.arguments.StringArgumentType.getString(ctx, "structure").toLowerCase();
        com.calmera.structures.ZergStructure structure = com.calmera.structures.ZergStructureRegistry.get(structureId);

        if (structure == null) {
            source.method_9213(net.minecraft.class_2561.method_43470("Unknown Zerg structure: " + structureId));
            return 0;
        }

        // Footprint overlap check against existing structures
        com.calmera.structures.ZergStructurePresets.ZergStructurePreset preset = structure.getPreset();
        // Centers the footprint on the target on X and Z, then adds the structure's build offset.
        // Y is only offset, not centered. Java truncates the division, so for a 5x7 footprint,
        // zero offset and target 100 64 200, the origin is 98 64 197.
        net.minecraft.class_2382 footprint = preset.boxSize();
        net.minecraft.class_2382 buildOffset = structure.getBuildOffset();

        net.minecraft.class_2338 buildOrigin = targetPos.method_10069(
                -footprint.method_10263() / 2 + buildOffset.method_10263(),
                buildOffset.method_10264(),
                -footprint.method_10260() / 2 + buildOffset.method_10260()
        );

        // Min/max corners of the new structure's bounding box
        net.minecraft.class_2338 newMin = buildOrigin.method_10081(preset.boxOffset()).method_10081(preset.buildOffset());
        // newMax is the inclusive last block, size minus one on each axis. A 5-wide box starting
        // at x 98 ends at x 102.
        net.minecraft.class_2338 newMax = newMin.method_10069(
                preset.boxSize().method_10263() - 1,
                preset.boxSize().method_10264() - 1,
                preset.boxSize().method_10260() - 1
        );

        // The +1 on the max corner makes the box cover the far block fully. For the example above
        // the box spans x 98 to 103.
        net.minecraft.class_238 newStructureBox = new net.minecraft.class_238(
                newMin.method_10263(), newMin.method_10264(), newMin.method_10260(),
                newMax.method_10263() + 1, newMax.method_10264() + 1, newMax.method_10260() + 1
        );

        // Only cores inside a box grown 50 blocks around the target block are compared. Cores
        // without a preset, or with method_31481 true, are left out.
        java.util.List<com.calmera.entity.custom.StructureCoreEntity> existingCores = world.method_8390(
                com.calmera.entity.custom.StructureCoreEntity.class,
                new net.minecraft.class_238(targetPos).method_1014(50.0),
                c -> c.getPreset() != null && !c.method_31481()
        );

        for (com.calmera.entity.custom.StructureCoreEntity core : existingCores) {
            com.calmera.structures.ZergStructurePresets.ZergStructurePreset existingPreset = core.getPreset();
            // Cores whose preset id is missing from the registry are skipped, because their
            // offsets cannot be looked up.
            com.calmera.structures.ZergStructure existingStructure = com.calmera.structures.ZergStructureRegistry.get(existingPreset.id());
            if (existingStructure == null) continue;

            // The origin is recovered by subtracting getCoreOffset from the core's block position.
            // The same min/max math as for the new structure follows from there.
            net.minecraft.class_2338 existingOrigin = core.method_24515().method_10059(existingStructure.getCoreOffset());
            net.minecraft.class_2338 extMin = existingOrigin.method_10081(existingPreset.boxOffset()).method_10081(existingPreset.buildOffset());
            net.minecraft.class_2338 extMax = extMin.method_10069(
                    existingPreset.boxSize().method_10263() - 1,
                    existingPreset.boxSize().method_10264() - 1,
                    existingPreset.boxSize().method_10260() - 1
            );

            net.minecraft.class_238 existingStructureBox = new net.minecraft.class_238(
                    extMin.method_10263(), extMin.method_10264(), extMin.method_10260(),
                    extMax.method_10263() + 1, extMax.method_10264() + 1, extMax.method_10260() + 1
            );

            // The first existing box for which method_994 holds ends the command with a message
            // naming that structure. No Drone is ordered in that case.
            if (newStructureBox.method_994(existingStructureBox)) {
                source.method_9213(net.minecraft.class_2561.method_43470("Placement failed: The footprint overlaps an existing " + existingPreset.id() + ".")
                        .method_27692(net.minecraft.class_124.field_1061));
                return 0;
            }
        }

        // Assign the build order
        // Drones are searched around the player's position
        java.util.List<com.calmera.entity.custom.DroneEntity> nearbyDrones = world.method_8390(
                com.calmera.entity.custom.DroneEntity.class,
                new net.minecraft.class_238(player.method_24515()).method_1014(128.0),
                net.minecraft.class_1297::method_5805
        );

        // No build order is issued when no Drone passes the filter.
        if (nearbyDrones.isEmpty()) {
            source.method_9213(net.minecraft.class_2561.method_43470("No nearby Drones found to fulfill the directive."));
            return 0;
        }

        // Pick the Drone closest to the target position
        com.calmera.entity.custom.DroneEntity closestDrone = nearbyDrones.stream()
                .min(java.util.Comparator.comparingDouble(d -> d.method_5649(targetPos.method_10263(), targetPos.method_10264(), targetPos.method_10260())))
                .orElse(null);

        // The Drone gets the raw target position, not buildOrigin. The footprint math above serves
        // only the overlap check.
        closestDrone.orderBuild(targetPos, structureId);

        source.method_9226(
                () -> net.minecraft.class_2561.method_43470("Drone dispatched to construct " + structureId + " at " + targetPos.method_10263() + ", " + targetPos.method_10264() + ", " + targetPos.method_10260())
                        .method_27692(net.minecraft.class_124.field_1064),
                false
        );

        return 1;
    }

    /**
     * Selects combat units in a cube of side 2×radius around pos. For pos 0 64 0 and radius 10 the
     * cube runs from -10 54 -10 to 10 74 10. Each selected unit is redirected toward pos.
     */
    private static int aMoveRadius(CommandContext<class_2168> ctx) {
        class_3222 player = ctx.getSource().method_44023();
        assert player != null;

        if (!CalmeraMod.OvermindManager.isOvermind(player)) {
            ctx.getSource().method_9213(class_2561.method_43470("You are not the Overmind."));
            return 0;
        }

        class_2338 target = class_2262.method_48299(ctx, "pos");
        int radius = IntegerArgumentType.getInteger(ctx, "radius");

        class_238 box = new class_238(
                target.method_10263() - radius, target.method_10264() - radius, target.method_10260() - radius,
                target.method_10263() + radius, target.method_10264() + radius, target.method_10260() + radius
        );

        // Only entities that also implement CombatZerg are included, so non-combat Zerg inside the
        // cube are ignored.
        List<ZergEntity> zergs = ctx.getSource().method_9225().method_8390(
                ZergEntity.class,
                box,
                z -> z instanceof CombatZerg
        );

        // Current target and navigation are cleared before assignTarget, so the new assignment
        // starts from an empty state. The unit is then marked as forced-moving before movement
        // resumes.
        for (ZergEntity z : zergs) {
            // Unburrow and drop the current target and path
            z.forceUnburrow();
            z.method_5980(null);
            z.method_5942().method_6340();

            // Send toward the target and keep moving
            z.assignTarget(target);
            z.setForcedMoving(true);
            z.resumeAssignedMovement();
        }

        // Reports the number of units found and returns 1 even when it is zero.
        ctx.getSource().method_9226(
                () -> class_2561.method_43470("Zerg responding in radius: " + zergs.size()).method_27692(class_124.field_1064),
                false
        );
        return 1;
    }
    /**
     * Finds a Structure Core the player looks at within 10 blocks, or else the nearest core within
     * 16 blocks, and prints its HP. A missing player or a missing core replies and returns 0.
     */
    private static int coreHealth(CommandContext<class_2168> ctx) {
        class_3222 player = ctx.getSource().method_44023();
        class_3218 world = ctx.getSource().method_9225();
        if (player == null) {
            ctx.getSource().method_9213(class_2561.method_43470("This command must be run by a player."));
            return 0;
        }

        // 1) Ray cast first
        class_239 hit = player.method_5745(10.0, 0.0f, false);
        StructureCoreEntity core = null;
        class_243 eye = player.method_5836(1.0f);
        class_243 reach = player.method_5828(1.0f).method_1021(10.0);
        // When the hit type is field_1333, 100.0 is 10 squared, the full reach. Otherwise the
        // method_1025 value between the hit point and the eye caps the entity search, so the block
        // hit limits how far it looks.
        double maxSq = hit.method_17783() == class_239.class_240.field_1333 ? 100.0 : hit.method_17784().method_1025(eye);
        // Sweeps from the eye to eye plus reach through the player's box stretched along reach and
        // grown by 1, accepting only StructureCoreEntity.
        class_3966 entityHit = class_1675.method_18075(player, eye, eye.method_1019(reach),
                player.method_5829().method_18804(reach).method_1014(1.0), e -> e instanceof StructureCoreEntity, maxSq);
        // An entity hit replaces the block hit, so the type check below sees the entity result.
        if (entityHit != null) {
            hit = entityHit;
        }

        // Only a field_1331 result is cast to class_3966. The pattern match then confirms the hit
        // entity is a core.
        if (hit.method_17783() == class_239.class_240.field_1331) {
            class_3966 result = (class_3966) hit;
            if (result.method_17782() instanceof StructureCoreEntity c) {
                core = c;
            }
        }

        // 2) If nothing was hit, search the surroundings
        if (core == null) {
            // Fallback search for the core nearest the player's coordinates, inside a box grown 16
            // blocks around the player's block.
            core = world.method_21726(
                    StructureCoreEntity.class,
                    class_4051.field_18092,
                    player,                    // "livingEntity" param
                    player.method_23317(),     // x
                    player.method_23318(),     // y
                    player.method_23321(),     // z
                    new class_238(player.method_24515()).method_1014(16.0)
            );
        }

        if (core == null) {
            ctx.getSource().method_9213(class_2561.method_43470("No Structure Core nearby."));
            return 0;
        }


        long hp = core.getStructureHp();
        // For hp 750 and max 1000 the percent is 75. percent is computed before the max check, but
        // only the final message uses it.
        long max = core.getMaxStructureHp();

        // Percentage (double division, so a max of 0 does not throw)
        int percent = (int) Math.round((hp / (double) max) * 100.0);

        // Show a label if the max HP was never initialized
        if (max <= 0) {
            // A max of 0 or below prints "?" instead of a percent and still returns 1.
            ctx.getSource().method_9226(
                    () -> class_2561.method_43470("Structure Core HP: " + hp + " / ? (uninitialized)")
                            .method_27692(class_124.field_1061), // red
                    false
            );
            return 1;
        }

        ctx.getSource().method_9226(
                () -> class_2561.method_43470(
                        "Structure Core HP: " + hp + " / " + max + " (" + percent + "%)"
                ).method_27692(class_124.field_1064),
                false
        );

        return 1;
    }
    /**
     * Looks up a group by id and delegates the attack-move to ZergGroup.aMove.
     */
    private static int aMoveGroup(CommandContext<class_2168> ctx) {
        class_3222 player = ctx.getSource().method_44023();
        assert player != null;

        if (!CalmeraMod.OvermindManager.isOvermind(player)) {
            ctx.getSource().method_9213(class_2561.method_43470("You are not the Overmind."));
            return 0;
        }

        int groupId = IntegerArgumentType.getInteger(ctx, "groupId");
        class_2338 target = class_2262.method_48299(ctx, "pos");

        // Unknown ids reply with the id and return 0; nothing moves.
        ZergGroup group = ZergGroupManager.getGroup(groupId);
        if (group == null) {
            ctx.getSource().method_9213(class_2561.method_43470("Group #" + groupId + " does not exist."));
            return 0;
        }

        group.aMove(target);
        ctx.getSource().method_9226(
                () -> class_2561.method_43470("Group #" + groupId + " dispatched.").method_27692(class_124.field_1064),
                false
        );
        return 1;
    }
    /**
     * Non-player callers and non-Overmind players both fall to the else branch. Overlords are
     * searched in a box grown radius blocks around the caller's block, filtered by
     * class_1297::method_5805.
     */
    private static int pickupUnitsCommand(com.mojang.brigadier.context.CommandContext<net.minecraft.class_2168> ctx) {
        // Overmind check
        net.minecraft.class_3222 player = ctx.getSource().method_44023();
        if (player != null && com.calmera.CalmeraMod.OvermindManager.isOvermind(player)) {

            int radius = com.mojang.brigadier.arguments.IntegerArgumentType.getInteger(ctx, "radius");
            net.minecraft.class_3218 world = ctx.getSource().method_9225();

            // Find Overlords around the player
            java.util.List<com.calmera.entity.custom.OverlordEntity> overlords = world.method_8390(
                    com.calmera.entity.custom.OverlordEntity.class,
                    new net.minecraft.class_238(player.method_24515()).method_1014(radius),
                    net.minecraft.class_1297::method_5805
            );

            if (overlords.isEmpty()) {
                ctx.getSource().method_9213(net.minecraft.class_2561.method_43470("No Overlords found within radius."));
                return 0;
            }

            // Trigger pickup on each Overlord and count those that loaded something
            int pickedUp = 0;
            // An Overlord is counted only if its occupied slot count rose across pickupUnitsBelow.
            // One that was full or found nothing below it does not count.
            for (com.calmera.entity.custom.OverlordEntity overlord : overlords) {
                int before = overlord.getCurrentOccupiedSlots();
                overlord.pickupUnitsBelow();
                if (overlord.getCurrentOccupiedSlots() > before) {
                    pickedUp++;
                }
            }

            // Copied into an effectively final local so the message lambda can capture it. A
            // result of zero still returns 1.
            int finalPickedUp = pickedUp;
            ctx.getSource().method_9226(
                    () -> net.minecraft.class_2561.method_43470("Dispatched pickup order to " + finalPickedUp + " Overlords.").method_27692(net.minecraft.class_124.field_1064),
                    false
            );
            return 1;
        } else {
            ctx.getSource().method_9213(net.minecraft.class_2561.method_43470("You are not the Overmind."));
            return 0;
        }
    }

    /**
     * Searches a fixed 64-block box around the caller for Overlords that pass method_5805 and have
     * a non-empty method_5685 list. Each one is told to unload.
     */
    private static int dropUnitsCommand(com.mojang.brigadier.context.CommandContext<net.minecraft.class_2168> ctx) {
        // Overmind check
        net.minecraft.class_3222 player = ctx.getSource().method_44023();
        if (player != null && com.calmera.CalmeraMod.OvermindManager.isOvermind(player)) {
            net.minecraft.class_3218 world = ctx.getSource().method_9225();

            // Find Overlords carrying units within 64 blocks
            java.util.List<com.calmera.entity.custom.OverlordEntity> overlords = world.method_8390(
                    com.calmera.entity.custom.OverlordEntity.class,
                    new net.minecraft.class_238(player.method_24515()).method_1014(64),
                    o -> o.method_5805() && !o.method_5685().isEmpty()
            );

            if (overlords.isEmpty()) {
                ctx.getSource().method_9213(net.minecraft.class_2561.method_43470("No loaded Overlords nearby."));
                return 0;
            }

            // Order each Overlord found to unload
            for (com.calmera.entity.custom.OverlordEntity overlord : overlords) {
                // Every matched Overlord is unloaded. The reply counts Overlords, not units.
                overlord.unloadAllPassengers();
            }

            ctx.getSource().method_9226(
                    () -> net.minecraft.class_2561.method_43470("Unloaded units from " + overlords.size() + " Overlords!").method_27692(net.minecraft.class_124.field_1060),
                    false
            );
            return 1;
        } else {
            ctx.getSource().method_9213(net.minecraft.class_2561.method_43470("You are not the Overmind."));
            return 0;
        }
    }
    /**
     * Collects combat units by type name and hands them to makeGroupInternal.
     */
    private static int makeGroupByType(com.mojang.brigadier.context.CommandContext<net.minecraft.class_2168> ctx) {
        // Lowercased so "All" also matches the "all" keyword. Type names are compared ignoring
        // case anyway.
        String unit = com.mojang.brigadier.arguments.StringArgumentType.getString(ctx, "unit").toLowerCase();
        int count = com.mojang.brigadier.arguments.IntegerArgumentType.getInteger(ctx, "count");

        net.minecraft.class_2168 source = ctx.getSource();
        net.minecraft.class_3222 player = source.method_44023();
        assert player != null;

        if (!com.calmera.CalmeraMod.OvermindManager.isOvermind(player)) {
            source.method_9213(net.minecraft.class_2561.method_43470("You are not the Overmind."));
            return 0;
        }

        // Collect matching combat units across the map
        java.util.List<com.calmera.entity.custom.ZergEntity> pool = source.method_9225().method_8390(
                com.calmera.entity.custom.ZergEntity.class,
                net.minecraft.class_238.method_30048(source.method_9222(), 1_000_000, 1_000_000, 1_000_000),
                z -> {
                    // Non-combat Zerg never join a group, even with "all".
                    if (!(z instanceof com.calmera.strategy.CombatZerg)) return false;
                    if (unit.equals("all")) return true;
                    // Matches when the string from method_5864().method_5897() equals the word
                    // ignoring case, so "zergling" matches "Zergling".
                    return z.method_5864().method_5897().getString().equalsIgnoreCase(unit);
                }
        );

        if (pool.isEmpty()) {
            source.method_9213(net.minecraft.class_2561.method_43470("No Zerg units of type: " + unit));
            return 0;
        }

        // Delegate to the shared grouping logic
        return makeGroupInternal(source, pool, count);
    }

    /**
     * Turns count larva into eggs of the given ZergHatchType. Each check runs before any state
     * changes: Overmind caller, known type, tech, free supply, enough larva. Only then is supply
     * reserved and the eggs spawned.
     */
    private static int morphLarva(CommandContext<class_2168> ctx) {
        int count = IntegerArgumentType.getInteger(ctx, "count");
        // Uppercased for valueOf, so the lowercase suggestions resolve to constants.
        String unitName = StringArgumentType.getString(ctx, "unit").toUpperCase();

        class_3222 player = ctx.getSource().method_44023();
        assert player != null;

        if (!CalmeraMod.OvermindManager.isOvermind(player)) {
            ctx.getSource().method_9213(class_2561.method_43470("You are not the Overmind."));
            return 0;
        }

        // Unit type validation and tech requirements
        ZergHatchType hatchType;
        try {
            hatchType = ZergHatchType.valueOf(unitName);

            // HYDRALISK needs the "hydralisk" tech flag and ZERGLING needs "zergling". Other types
            // need no flag here.
            if (hatchType == ZergHatchType.HYDRALISK) {
                ZergPersistentState state =
                        ZergPersistentState.get(Objects.requireNonNull(player.method_5682()));
                if (!state.hasTech("hydralisk")) {
                    ctx.getSource().method_9213(
                            class_2561.method_43470("Hydralisk Den required.")
                                    .method_27692(class_124.field_1061)
                    );
                    return 0;
                }
            }
            if (hatchType == ZergHatchType.ZERGLING) {
                ZergPersistentState state =
                        ZergPersistentState.get(Objects.requireNonNull(player.method_5682()));
                if (!state.hasTech("zergling")) {
                    ctx.getSource().method_9213(
                            class_2561.method_43470("Spawning Pool required.")
                                    .method_27692(class_124.field_1061)
                    );
                    return 0;
                }
            }
        } catch (IllegalArgumentException e) {
            // Lists every constant in lowercase, including ones the caller lacks tech for.
            ctx.getSource().method_9213(
                    class_2561.method_43470("Unknown unit type. Available: " +
                            Arrays.stream(ZergHatchType.values())
                                    .map(t -> t.name().toLowerCase())
                                    .collect(Collectors.joining(", ")))
            );
            return 0;
        }

        ZergPersistentState state =
                ZergPersistentState.get(Objects.requireNonNull(player.method_5682()));

        // Supply check
        int supplyNeeded = hatchType.supplyCost * count;
        int freeSupply = state.getMaxSupply() - state.getUsedSupply();

        if (freeSupply < supplyNeeded) {
            // Supply values are halved only for display, so used 9 and max 20 print "4.5 / 10.0".
            ctx.getSource().method_9213(
                    class_2561.method_43470("Not enough supply (" +
                                    state.getUsedSupply()/2f + " / " + state.getMaxSupply()/2f + ")")
                            .method_27692(class_124.field_1061)
            );
            return 0;
        }

        class_3218 world = ctx.getSource().method_9225();

        // Takes every larva in a box of 128 per axis built by class_238.method_30048 around the
        // source position, with no further filter.
        List<LarvaEntity> larva = world.method_8390(
                LarvaEntity.class,
                class_238.method_30048(ctx.getSource().method_9222(), 128, 128, 128),
                l -> true
        );

        // Fails before any supply is reserved, so a refused order leaves state untouched.
        if (larva.size() < count) {
            ctx.getSource().method_9213(class_2561.method_43470("Not enough larva."));
            return 0;
        }

        // Shuffling picks a random subset when more larva are found than requested.
        Collections.shuffle(larva);

        // Reserve supply and sync it to the Overmind
        state.addUsedSupply(supplyNeeded);
        // Supply is added for the whole order before the eggs spawn, then synced to the Overmind's
        // server.
        ZergSupplySync.syncToOvermind(player.method_5682());

        // Morph
        for (int i = 0; i < count; i++) {

            LarvaEntity l = larva.get(i);
            // One new egg per consumed larva.
            ZergEggEntity egg = (ZergEggEntity) ModEntitties.ZERG_EGG.method_5883(world);

            assert egg != null;
            // Placed at the larva's exact coordinates, with 0 and 0 for the last two arguments.
            egg.method_5808(
                    l.method_23317(),
                    l.method_23318(),
                    l.method_23321(),
                    0,
                    0
            );

            // init runs before method_8649 adds the egg to the world, so the egg carries its hatch
            // type from its first tick.
            egg.init(hatchType);
            world.method_8649(egg);

            // The larva is handled only after its egg is placed, one larva per egg.
            l.method_31472();
        }

        ctx.getSource().method_9226(
                () -> class_2561.method_43470("Morphing " + count + " larva into " + hatchType.name()),
                false
        );

        return 1;
    }

    /**
     * Counts larva in every world from the server in a box of 60,000,000 per axis around the
     * origin. The counts are grouped by clusterKey, then each cluster and the total are printed.
     */
    private static int listLarva(class_2168 source) {
        class_3222 player = source.method_44023();
        assert player != null;

        if (!CalmeraMod.OvermindManager.isOvermind(player)) {
            source.method_9213(class_2561.method_43470("You are not the Overmind."));
            return 0;
        }

        Map<class_2338, Integer> clusters = new HashMap<>();
        int total = 0;

        for (class_1937 world : source.method_9211().method_3738()) {
            for (LarvaEntity larva : world.method_8390(
                    LarvaEntity.class,
                    class_238.method_30048(class_243.field_1353, 60_000_000, 60_000_000, 60_000_000),
                    l -> true
            )) {
                class_2338 pos = larva.method_24515();
                class_2338 key = clusterKey(pos);
                // merge starts a new key at 1 and adds 1 to an existing count.
                clusters.merge(key, 1, Integer::sum);
                total++;
            }
        }

        // With no larva anywhere this still returns 1, after a gray notice.
        if (total == 0) {
            source.method_9226(
                    () -> class_2561.method_43470("No larva detected.")
                            .method_27692(class_124.field_1080),
                    false
            );
            return 1;
        }

        source.method_9226(
                () -> class_2561.method_43470("Larva Report:")
                        .method_27692(class_124.field_1064),
                false
        );

        // HashMap iteration order is unspecified, so the clusters are not printed in any spatial
        // order.
        for (var entry : clusters.entrySet()) {
            class_2338 p = entry.getKey();
            int count = entry.getValue();

            source.method_9226(
                    () -> class_2561.method_43470("\u2022 " + count + " Larva at " +
                                    p.method_10263() + " " +
                                    p.method_10264() + " " +
                                    p.method_10260())
                            .method_27692(class_124.field_1080),
                    false
            );
        }

        class_2561 totalMsg = class_2561.method_43470("Total Larva: " + total)
                .method_27692(class_124.field_1065);

        source.method_9226(() -> totalMsg, false);

        return 1;
    }

    // Snaps X/Z to a 16-block grid so nearby larva are reported together
    private static class_2338 clusterKey(class_2338 pos) {
        // floorDiv rounds toward negative infinity, so x -5 maps to -16 and x 37 maps to 32,
        // keeping negative coordinates in the correct cell. Y is kept as is, so larva at different
        // heights in one column count as separate clusters.
        int size = 16;
        return new class_2338(
                Math.floorDiv(pos.method_10263(), size) * size,
                pos.method_10264(),
                Math.floorDiv(pos.method_10260(), size) * size
        );
    }

}
