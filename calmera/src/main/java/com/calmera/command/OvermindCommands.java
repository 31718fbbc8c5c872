/*
 * Registers an "/overmind" command tree through Fabric's CommandRegistrationCallback and
 * implements each subcommand as a static handler that reads Brigadier arguments, checks the caller
 * with CalmeraMod.OvermindManager, then queries or orders Zerg entities in the server's worlds.
 * Shared game state lives outside this class: ZergPersistentState holds supply and tech flags,
 * ZergUpgrade and StructureCoreEntity hold research, and ZergGroupManager holds unit groups.
 * Suggestion providers and handlers read the same state, but a suggestion never limits input, so
 * each handler repeats its own checks. Most handlers end by sending chat lines to the source and
 * return 1 on success and 0 on a rejected request.
 */
package com.calmera.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.calmera.CalmeraMod;
import com.calmera.data.ZergHatchType;
import com.calmera.data.ZergPersistentState;
import com.calmera.entity.ModEntitties;
import com.calmera.entity.custom.DroneEntity;
import com.calmera.entity.custom.HydraliskEntity;
import com.calmera.entity.custom.LarvaEntity;
import com.calmera.entity.custom.OverlordEntity;
import com.calmera.entity.custom.StructureCoreEntity;
import com.calmera.entity.custom.ZergEggEntity;
import com.calmera.entity.custom.ZergEntity;
import com.calmera.entity.custom.ZerglingEntity;
import com.calmera.network.ZergSupplySync;
import com.calmera.strategy.CombatZerg;
import com.calmera.strategy.UpgradeResearchTask;
import com.calmera.strategy.UpgradeStatus;
import com.calmera.strategy.ZergGroup;
import com.calmera.strategy.ZergGroupManager;
import com.calmera.strategy.ZergUpgrade;
import com.calmera.strategy.ZergUpgradeLogic;
import com.calmera.strategy.ZergUpgradeType;
import com.calmera.structures.ZergStructure;
import com.calmera.structures.ZergStructurePresets;
import com.calmera.structures.ZergStructureRegistry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1675;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2262;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2382;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2558;
import net.minecraft.class_2561;
import net.minecraft.class_2568;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3966;
import net.minecraft.class_4051;
import net.minecraft.class_5250;

/**
 * Holds only static members and no fields, so every piece of state a handler touches comes from
 * the managers, persistent state or world queries it calls.
 */
public class OvermindCommands {

    /**
     * Must run during mod initialisation so the listener exists before commands are built. Each
     * call adds another listener, so calling it twice registers the tree twice on one dispatcher.
     */
    public static void register() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            registerOvermindCommand(dispatcher);
        });
    }

    /**
     * Builds the whole literal and argument tree in one register call. The argument names given
     * here ("unit", "count", "pos", "structure", "radius", "groupId", "upgrade") are the keys the
     * handlers read back with getString, getInteger and method_48299, and a mismatch makes
     * Brigadier throw IllegalArgumentException at execution time. IntegerArgumentType.integer(1)
     * makes the parser reject 0 and negative counts and radii before any handler runs.
     */
    private static void registerOvermindCommand(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(
                class_2170.method_9247("overmind")
                        .then(class_2170.method_9247("makeGroup")
                                .then(class_2170.method_9244("unit", StringArgumentType.word())
                                        .suggests((ctx, builder) -> {
                                            // These three words are only hints. makeGroupByType
                                            // accepts any word and, apart from "all", compares it
                                            // case-insensitively with the name string it reads
                                            // from each entity.
                                            builder.suggest("zergling");
                                            builder.suggest("hydralisk");
                                            builder.suggest("all");
                                            return builder.buildFuture();
                                        })
                                        .then(class_2170.method_9244("count", IntegerArgumentType.integer(1))
                                                .executes(OvermindCommands::makeGroupByType))
                                )
                        )
                        .then(class_2170.method_9247("buildAt")
                                .then(class_2170.method_9244("pos", class_2262.method_9698())
                                        .then(class_2170.method_9244("structure", StringArgumentType.word())
                                                .suggests((ctx, builder) -> {
                                                    // Suggested ids are lowercased again in
                                                    // dispatchDroneToBuild and looked up in
                                                    // ZergStructureRegistry, so a typed word that is not
                                                    // registered there ends in an "Unknown Zerg
                                                    // structure" error.
                                                    builder.suggest("hatchery");
                                                    builder.suggest("hydralisk_den");
                                                    builder.suggest("spawning_pool");
                                                    builder.suggest("evolution_chamber");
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
                                                    // Runs on every suggestion request and reads
                                                    // persistent state each time, so a newly unlocked
                                                    // tech shows up without re-registering the command.
                                                    class_2168 source = ctx.getSource();
                                                    ZergPersistentState state = ZergPersistentState.get(source.method_9211());

                                                    for (ZergHatchType type : ZergHatchType.values()) {
                                                        // Only HYDRALISK and ZERGLING are gated here, each
                                                        // by its tech flag. Every other hatch type is always
                                                        // offered, and morphLarva repeats both checks
                                                        // because typed input bypasses this filter.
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


                        .then(class_2170.method_9247("census").executes(OvermindCommands::censusReport))
                        .then(class_2170.method_9247("coreHealth").executes(OvermindCommands::coreHealth))
                        .then(class_2170.method_9247("larva").executes(ctx -> listLarva(ctx.getSource())))

                        .then(class_2170.method_9247("groups").executes(OvermindCommands::listGroups))
                        .then(class_2170.method_9247("scouts").executes(OvermindCommands::listScouts))
                        .then(class_2170.method_9247("combat").executes(ctx -> listRoleUnits(ctx, UnitRoleFilter.COMBAT)))
                        .then(class_2170.method_9247("specialForces").executes(ctx -> listRoleUnits(ctx, UnitRoleFilter.SPECIAL_FORCES)))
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
                                                        .executes(OvermindCommands::aMoveGroup)
                                                )
                                        )
                                )
                        )
                        .then(class_2170.method_9247("upgrades")
                                .executes(ctx -> {
                                    // Unlike most subcommands, this listing makes no Overmind
                                    // check and needs no player, so any command source can print
                                    // it.
                                    class_2168 source = ctx.getSource();
                                    class_3218 world = source.method_9225();
                                    ZergUpgrade upgrades = ZergUpgrade.get(world);
                                    ZergPersistentState persistent = ZergPersistentState.get(world.method_8503());

                                    ctx.getSource().method_9226(
                                            () -> class_2561.method_43470("Zerg Upgrades")
                                                    .method_27695(class_124.field_1065, class_124.field_1067),
                                            false
                                    );

                                    // Items in fester Reihenfolge
                                    for (ZergUpgradeType type : ZergUpgradeType.values()) {

                                        // The status is computed for every type, but it only
                                        // decides the tag when no research for that type is
                                        // running at a structure core.
                                        UpgradeStatus status =
                                                ZergUpgradeLogic.getUpgradeStatus(type, upgrades, persistent, world);

                                        UpgradeResearchTask active =
                                                StructureCoreEntity.findActiveResearch(world, type);

                                        class_5250 line = class_2561.method_43470("\u2022 " + type.id + " ");

                                        if (active != null) {

                                            // getPercent is scaled as a fraction. For example, a
                                            // value of 0.374 becomes 37.4 and rounds to
                                            // "[RESEARCHING 37%]".
                                            int percent = Math.round(active.getPercent() * 100.0F);
                                            line.method_10852(
                                                    class_2561.method_43470("[RESEARCHING " + percent + "%]")
                                                            .method_27692(class_124.field_1054)
                                            );

                                        } else {

                                            // The switch has no default, so a status.type other
                                            // than these four cases leaves the line as just the
                                            // bullet and the upgrade id.
                                            switch (status.type) {

                                                case RESEARCHED:
                                                    line.method_10852(
                                                            class_2561.method_43470("[RESEARCHED]")
                                                                    .method_27692(class_124.field_1060)
                                                    );
                                                    break;

                                                case AVAILABLE:
                                                    line.method_10852(
                                                            class_2561.method_43470("[AVAILABLE]")
                                                                    .method_27692(class_124.field_1075)
                                                    );
                                                    break;

                                                case NOT_AVAILABLE:
                                                    line.method_10852(
                                                            class_2561.method_43470("[LOCKED]")
                                                                    .method_27692(class_124.field_1061)
                                                    );
                                                    break;

                                                // PARTIAL shows progress toward a multi-level
                                                // upgrade as current over max. For example,
                                                // status.current 1 and status.max 3 print "[1/3]" in
                                                // the same colour used for active research.
                                                case PARTIAL:
                                                    line.method_10852(
                                                            class_2561.method_43470("[" + status.current + "/" + status.max + "]")
                                                                    .method_27692(class_124.field_1054)
                                                    );
                                                    break;
                                            }
                                        }

                                        // Each line is a fresh local that is never reassigned,
                                        // which lets the supplier lambda capture it.
                                        ctx.getSource().method_9226(() -> line, false);
                                    }

                                    return 1;
                                })
                        )

                        .then(class_2170.method_9247("research")
                                .then(class_2170.method_9244("upgrade", StringArgumentType.word())
                                        .suggests((ctx, builder) -> {

                                            // These suggestions are rebuilt from live upgrade
                                            // state on every request, and startResearch recomputes
                                            // the same status before acting.
                                            class_3218 world = ctx.getSource().method_9225();
                                            ZergUpgrade upgrades = ZergUpgrade.get(world);
                                            ZergPersistentState persistent = ZergPersistentState.get(world.method_8503());

                                            for (ZergUpgradeType type : ZergUpgradeType.values()) {

                                                UpgradeStatus status =
                                                        ZergUpgradeLogic.getUpgradeStatus(type, upgrades, persistent, world);

                                                if (status.type == UpgradeStatus.Type.AVAILABLE
                                                        || status.type == UpgradeStatus.Type.PARTIAL) {

                                                    // The suggestion is type.id, but startResearch
                                                    // resolves input with valueOf(upperCase). A
                                                    // suggested id only resolves if, uppercased, it
                                                    // equals the enum constant's name.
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
     * Flow: confirm the Overmind, resolve the enum, recheck availability, find an idle core of the
     * required structure, then ask that core to begin. Every rejection sends an error and returns
     * 0.
     */
    private static int startResearch(CommandContext<class_2168> ctx) {

        class_2168 source = ctx.getSource();
        class_3218 world = source.method_9225();

        // If the source has no player, requireNonNull throws before the Overmind check and no "not
        // the Overmind" message is sent.
        if (!CalmeraMod.OvermindManager.isOvermind(Objects.requireNonNull(source.method_44023()))) {
            source.method_9213(class_2561.method_43470("You are not the Overmind."));
            return 0;
        }

        String upgradeId = StringArgumentType.getString(ctx, "upgrade");
        ZergUpgradeType type;
        try {
            // Input is uppercased before the lookup. For example, "carapace" resolves to CARAPACE
            // if that constant exists, and an unmatched word takes the catch branch.
            type = ZergUpgradeType.valueOf(upgradeId.toUpperCase());
        } catch (IllegalArgumentException e) {
            source.method_9213(class_2561.method_43470("Unknown upgrade: " + upgradeId));
            return 0;
        }

        ZergUpgrade upgrades = ZergUpgrade.get(world);
        ZergPersistentState persistent = ZergPersistentState.get(source.method_9211());

        UpgradeStatus status =
                ZergUpgradeLogic.getUpgradeStatus(type, upgrades, persistent, world);

        // Only AVAILABLE and PARTIAL may start. RESEARCHED, NOT_AVAILABLE and any other status
        // type are all reported with the same message.
        if (status.type != UpgradeStatus.Type.AVAILABLE
                && status.type != UpgradeStatus.Type.PARTIAL) {

            source.method_9213(class_2561.method_43470("Upgrade not available."));
            return 0;
        }

        // type.requiredStructure is compared against each core's preset id, so the two must use
        // the same id strings.
        StructureCoreEntity structure =
                findIdleStructure(world, type.requiredStructure);

        // No idle structure means every matching structure is busy
        if (structure == null || !structure.startResearch(type)) {

            // This single message covers both cases: no idle matching core found, and a core whose
            // startResearch returned false.
            source.method_9213(
                    class_2561.method_43470("Structure is already researching.")
                            .method_27692(class_124.field_1061)
            );
            return 0;
        }

        source.method_9226(
                () -> class_2561.method_43470("Research started: " + type.id)
                        .method_27692(class_124.field_1060),
                false
        );

        return 1;
    }

    /**
     * Scans a box of ±30,000,000 on every axis, which spans the whole usable world, for cores with
     * a preset whose id equals requiredStructureId, that method_31481 does not flag, and that have
     * no active research. It returns the first match in the query's list order rather than the
     * nearest, or null when none qualifies.
     */
    private static StructureCoreEntity findIdleStructure(
                class_3218 world,
                String requiredStructureId
        ) {

            return world.method_8390(
                            StructureCoreEntity.class,
                            new class_238(-30_000_000, -30_000_000, -30_000_000,
                                    30_000_000,  30_000_000,  30_000_000),
                            core -> core.getPreset() != null
                                    && core.getPreset().id().equals(requiredStructureId)
                                    && !core.method_31481()
                                    && core.getActiveResearch() == null
                    )
                    .stream()
                    .findFirst()
                    .orElse(null);
        }



    /**
     * Selects which role listRoleUnits reports. matchesRole treats anything other than COMBAT as
     * SPECIAL_FORCES, so a new constant here would be matched as special forces.
     */
    private enum UnitRoleFilter {
        COMBAT,
        SPECIAL_FORCES
    }

    /**
     * Lists every non-empty group with a leader, printing a header, a unit-type summary and the
     * leader's block position.
     */
    private static int listGroups(CommandContext<class_2168> ctx) {
        var player = ctx.getSource().method_44023();
        // The assert only takes effect with assertions enabled. Without them, a null player goes
        // straight into isOvermind.
        assert player != null;
        if (!CalmeraMod.OvermindManager.isOvermind(player)) {
            ctx.getSource().method_9213(class_2561.method_43470("You are not the Overmind."));
            return 0;
        }

        Collection<ZergGroup> groups = ZergGroupManager.getAllGroups();
        // "No Zerg groups exist" appears only when the collection is empty. If every group is
        // skipped below, just the "Zerg Groups:" header is printed.
        if (groups.isEmpty()) {
            ctx.getSource().method_9226(() -> class_2561.method_43470("No Zerg groups exist.").method_27692(class_124.field_1080), false);
            return 1;
        }

        ctx.getSource().method_9226(() -> class_2561.method_43470("Zerg Groups:").method_27692(class_124.field_1064), false);

        for (ZergGroup group : groups) {
            if (group.isEmpty()) continue;

            // Leader reassignment runs before getLeader so a dead leader is replaced rather than
            // reported. A group that still has no leader afterwards is skipped without any output.
            group.reassignLeaderIfDead();

            ZergEntity leader = group.getLeader();
            if (leader == null) continue;

            // The leader's block position is read once and reused for both the displayed text and
            // the click command, so the two always agree.
            class_2338 pos = leader.method_24515();

            // Gruppen-Info
            class_2561 header = class_2561.method_43470("\u2022 Group #" + group.getId() + " (" + group.getMembers().size() + " units)")
                    .method_27692(class_124.field_1065);
            ctx.getSource().method_9226(() -> header, false);

            // Zusammenfassung nach Typ
            String typeSummary = group.getMemberSummary();
            ctx.getSource().method_9226(() -> class_2561.method_43470("  Units: " + typeSummary).method_27692(class_124.field_1080), false);

            // Leader-Position mit /tp-Button
            class_2561 posText = class_2561.method_43470("  Leader at " + pos.method_10263() + " " + pos.method_10264() + " " + pos.method_10260())
                    .method_27694(style -> style
                            .method_10977(class_124.field_1075)
                            .method_10958(new class_2558(
                                    class_2558.class_2559.field_11745,
                                    "/tp " + player.method_5477().getString() + " " +
                                            pos.method_10263() + " " + pos.method_10264() + " " + pos.method_10260()
                            ))
                            .method_10949(new class_2568(class_2568.class_5247.field_24342,
                                    class_2561.method_43470("Click to teleport to leader"))));
            ctx.getSource().method_9226(() -> posText, false);
        }

        return 1;
    }

    /**
     * Walks every world the server returns and lists zerglings that pass method_5805 and have the
     * SCOUT role. The command result is the scout count, so it returns 0 when none exist even
     * though a normal message is sent.
     */
    private static int listScouts(CommandContext<class_2168> ctx) {
        class_2168 source = ctx.getSource();
        class_3222 player = source.method_44023();

        if (player == null || !CalmeraMod.OvermindManager.isOvermind(player)) {
            source.method_9213(class_2561.method_43470("You are not the Overmind."));
            return 0;
        }

        // The count must be copied into the effectively final total before the closing lambda can
        // capture it.
        int scoutCount = 0;
        source.method_9226(
                () -> class_2561.method_43470("Zerg Scouts:")
                        .method_27695(class_124.field_1065, class_124.field_1067),
                false
        );

        for (class_3218 world : source.method_9211().method_3738()) {
            List<ZerglingEntity> scouts = world.method_8390(
                    ZerglingEntity.class,
                    new class_238(-30_000_000, -30_000_000, -30_000_000,
                            30_000_000, 30_000_000, 30_000_000),
                    z -> z.method_5805() && z.getUnitRole() == ZerglingEntity.UnitRole.SCOUT
            );

            for (ZerglingEntity scout : scouts) {
                scoutCount++;

                class_2338 pos = scout.method_24515();
                // The biome's registry id is shown when the biome entry has a key, and "unknown"
                // otherwise.
                String biome = world.method_23753(pos).method_40230()
                        .map(key -> key.method_29177().toString())
                        .orElse("unknown");

                class_2338 destination = scout.getScoutDestination();
                // A scout without a destination prints "none" instead of coordinates.
                String destinationText = destination == null
                        ? "none"
                        : destination.method_10263() + " " + destination.method_10264() + " " + destination.method_10260();

                source.method_9226(
                        () -> class_2561.method_43470(
                                "- " + scout.method_5477().getString()
                                        + " [" + world.method_27983().method_29177() + "]"
                                        + " at " + pos.method_10263() + " " + pos.method_10264() + " " + pos.method_10260()
                                        + ", biome: " + biome
                                        + ", destination: " + destinationText
                        ).method_27692(class_124.field_1080),
                        false
                );
            }
        }

        if (scoutCount == 0) {
            source.method_9226(
                    () -> class_2561.method_43470("No active Zerg scouts found.")
                            .method_27692(class_124.field_1080),
                    false
            );
        } else {
            int total = scoutCount;
            source.method_9226(
                    () -> class_2561.method_43470("Total scouts: " + total)
                            .method_27692(class_124.field_1075),
                    false
            );
        }

        return scoutCount;
    }

    /**
     * Zerglings and hydralisks are queried separately because each declares its own UnitRole enum,
     * which is why matchesRole has one overload per type. Only units for which getRoleTarget
     * yields a position are printed and counted, so the total can be lower than the number of
     * matching units. Like listScouts, it returns the count.
     */
    private static int listRoleUnits(CommandContext<class_2168> ctx, UnitRoleFilter roleFilter) {
        class_2168 source = ctx.getSource();
        class_3222 player = source.method_44023();

        if (player == null || !CalmeraMod.OvermindManager.isOvermind(player)) {
            source.method_9213(class_2561.method_43470("You are not the Overmind."));
            return 0;
        }

        String roleName = roleFilter == UnitRoleFilter.COMBAT ? "combat" : "special forces";
        int unitCount = 0;

        source.method_9226(
                () -> class_2561.method_43470("Zerg " + roleName + ":")
                        .method_27695(class_124.field_1065, class_124.field_1067),
                false
        );

        for (class_3218 world : source.method_9211().method_3738()) {
            List<ZergEntity> units = new ArrayList<>();
            units.addAll(world.method_8390(
                    ZerglingEntity.class,
                    new class_238(-30_000_000, -30_000_000, -30_000_000,
                            30_000_000, 30_000_000, 30_000_000),
                    z -> z.method_5805() && matchesRole(z.getUnitRole(), roleFilter)
            ));
            // Hydralisks are appended after zerglings, so within each world zerglings are listed
            // first.
            units.addAll(world.method_8390(
                    HydraliskEntity.class,
                    new class_238(-30_000_000, -30_000_000, -30_000_000,
                            30_000_000, 30_000_000, 30_000_000),
                    h -> h.method_5805() && matchesRole(h.getUnitRole(), roleFilter)
            ));

            for (ZergEntity unit : units) {
                // The biome is looked up at the target position, not at the unit's current
                // position, which is printed separately.
                class_2338 targetPos = getRoleTarget(unit);
                if (targetPos == null) {
                    continue;
                }

                unitCount++;
                String biome = world.method_23753(targetPos).method_40230()
                        .map(key -> key.method_29177().toString())
                        .orElse("unknown");

                source.method_9226(
                        () -> class_2561.method_43470(
                                "- " + unit.method_5477().getString()
                                        + " [" + world.method_27983().method_29177() + "]"
                                        + " target: " + targetPos.method_10263() + " " + targetPos.method_10264() + " " + targetPos.method_10260()
                                        + ", biome: " + biome
                                        + ", current position: " + unit.method_24515().method_23854()
                        ).method_27692(class_124.field_1080),
                        false
                );
            }
        }

        if (unitCount == 0) {
            source.method_9226(
                    () -> class_2561.method_43470("No active Zerg " + roleName + " units found.")
                            .method_27692(class_124.field_1080),
                    false
            );
        } else {
            int total = unitCount;
            source.method_9226(
                    () -> class_2561.method_43470("Total " + roleName + " units: " + total)
                            .method_27692(class_124.field_1075),
                    false
            );
        }

        return unitCount;
    }

    /**
     * Returns true only for an exact role match. Any role other than COMBAT or SPECIAL_FORCES,
     * such as SCOUT, never matches either filter.
     */
    private static boolean matchesRole(ZerglingEntity.UnitRole role, UnitRoleFilter roleFilter) {
        if (roleFilter == UnitRoleFilter.COMBAT) {
            return role == ZerglingEntity.UnitRole.COMBAT;
        }
        return role == ZerglingEntity.UnitRole.SPECIAL_FORCES;
    }

    private static boolean matchesRole(HydraliskEntity.UnitRole role, UnitRoleFilter roleFilter) {
        if (roleFilter == UnitRoleFilter.COMBAT) {
            return role == HydraliskEntity.UnitRole.COMBAT;
        }
        return role == HydraliskEntity.UnitRole.SPECIAL_FORCES;
    }

    /**
     * Priority order: a live attack target's block position, then the unit's assigned target, then
     * the position its navigation reports from method_6355. It returns null only when all three
     * are absent, and the caller skips such units.
     */
    private static class_2338 getRoleTarget(ZergEntity unit) {
        // method_5968 is called twice, so both calls must return the same entity for the position
        // to belong to the checked target.
        if (unit.method_5968() != null && unit.method_5968().method_5805()) {
            return unit.method_5968().method_24515();
        }

        if (unit.getAssignedTarget() != null) {
            return unit.getAssignedTarget();
        }

        return unit.method_5942().method_6355();
    }

    /**
     * Passes the whole pool and the requested count to ZergGroupManager.createGroup and reports
     * the resulting member count, which is whatever the manager chose and need not equal count.
     * The message reads the leader's name directly, so createGroup must return a group with a
     * leader.
     */
    private static int makeGroupInternal(class_2168 source, List<ZergEntity> zergs, int count) {
        if (zergs.isEmpty()) {
            source.method_9213(class_2561.method_43470("No Zerg entities in selection."));
            return 0;
        }

        ZergGroup group = ZergGroupManager.createGroup(zergs, count);
        source.method_9226(() -> class_2561.method_43470(
                "Created group #" + group.getId() + " with " +
                        group.getMembers().size() + " Zerg. Leader: " +
                        group.getLeader().method_5477().getString()
        ), false);

        return 1;
    }

    /**
     * Rejects unknown structures and any footprint that overlaps a registered structure's
     * footprint near the target, then sends the drone closest to the target, chosen among drones
     * near the player, with a build order. The declared CommandSyntaxException comes from the
     * player and position argument lookups, and Brigadier reports it to the caller.
     */
    private static int dispatchDroneToBuild(CommandContext<class_2168> ctx) throws CommandSyntaxException {
        class_2168 source = ctx.getSource();
        class_3218 world = source.method_9225();
        class_3222 player = source.method_9207();

        if (!CalmeraMod.OvermindManager.isOvermind(player)) {
            source.method_9213(class_2561.method_43470("You are not the Overmind."));
            return 0;
        }

        class_2338 targetPos = class_2262.method_48299(ctx, "pos");
        // The structure word is lowercased before lookup, so "Hatchery" and "hatchery" resolve to
        // the same registry entry and the same id is passed to the drone.
        String structureId = StringArgumentType.getString(ctx, "structure").toLowerCase();

        ZergStructure structure = ZergStructureRegistry.get(structureId);
        if (structure == null) {
            source.method_9213(class_2561.method_43470("Unknown Zerg structure: " + structureId));
            return 0;
        }

        ZergStructurePresets.ZergStructurePreset preset = structure.getPreset();
        class_2382 footprint = preset.boxSize();
        class_2382 buildOffset = structure.getBuildOffset();

        // The target is treated as the footprint centre, shifted by the structure's build offset.
        // For example, a 5×?×7 footprint, build offset (1,0,0) and target (100,64,200) give x =
        // 100 + (-5/2 = -2) + 1 = 99, y = 64 and z = 200 + (-7/2 = -3) = 197. Integer division
        // truncates toward zero, so odd sizes lean toward the positive side.
        class_2338 buildOrigin = targetPos.method_10069(
                -footprint.method_10263() / 2 + buildOffset.method_10263(),
                buildOffset.method_10264(),
                -footprint.method_10260() / 2 + buildOffset.method_10260()
        );

        // The minimum corner stacks two different offsets, the preset's boxOffset and the preset's
        // own buildOffset, on top of the origin. The existing-structure box below uses the same
        // recipe, so the two boxes stay comparable.
        class_2338 newMin = buildOrigin
                .method_10081(preset.boxOffset())
                .method_10081(preset.buildOffset());

        // The maximum corner is inclusive: size 5 spans min through min + 4.
        class_2338 newMax = newMin.method_10069(
                preset.boxSize().method_10263() - 1,
                preset.boxSize().method_10264() - 1,
                preset.boxSize().method_10260() -1
        );

        // Adding 1 to every maximum makes the box cover whole blocks. For example, inclusive x
        // 99..103 becomes 99.0..104.0, a width of 5.
        class_238 newStructureBox = new class_238(
                newMin.method_10263(), newMin.method_10264(), newMin.method_10260(),
                newMax.method_10263() + 1,
                newMax.method_10264() + 1,
                newMax.method_10260() + 1
        );

        // Only cores within 50 blocks of the target block on each axis take part in the overlap
        // test. Cores without a preset, or flagged by method_31481, are excluded.
        List<StructureCoreEntity> existingCores = world.method_8390(
                StructureCoreEntity.class,
                new class_238(targetPos).method_1014(50),
                e -> e.getPreset() != null && !e.method_31481()
        );

        for (StructureCoreEntity core : existingCores) {
            ZergStructurePresets.ZergStructurePreset existingPreset = core.getPreset();
            ZergStructure existingStructure = ZergStructureRegistry.get(existingPreset.id());

            // A core whose preset id has no registered structure cannot supply a core offset, so
            // it is left out of the overlap test.
            if (existingStructure == null) continue;

            // Rebuilds the existing structure's origin by subtracting its core offset from the
            // core's block position. This relies on cores sitting at origin plus getCoreOffset().
            // The min/max/box steps then mirror those used for the new structure.
            class_2338 existingOrigin = core.method_24515()
                    .method_10059(existingStructure.getCoreOffset());

            class_2338 extMin = existingOrigin
                    .method_10081(existingPreset.boxOffset())
                    .method_10081(existingPreset.buildOffset());

            class_2338 extMax = extMin.method_10069(
                    existingPreset.boxSize().method_10263() - 1,
                    existingPreset.boxSize().method_10264() - 1,
                    existingPreset.boxSize().method_10260() - 1
            );

            class_238 existingStructureBox = new class_238(
                    extMin.method_10263(), extMin.method_10264(), extMin.method_10260(),
                    extMax.method_10263() + 1,
                    extMax.method_10264() + 1,
                    extMax.method_10260() + 1
            );

            // The first overlapping existing footprint aborts the request and names that
            // structure's preset id. No drone is searched for or ordered.
            if (newStructureBox.method_994(existingStructureBox)) {
                source.method_9213(class_2561.method_43470(
                        "Placement failed: The footprint overlaps an existing " + existingPreset.id() + "."
                ).method_27692(class_124.field_1061));
                return 0;
            }
        }

        // Drones are gathered within 128 blocks of the player, not of the target. A distant build
        // site can therefore still be served as long as a drone is near the caller.
        List<DroneEntity> nearbyDrones = world.method_8390(
                DroneEntity.class,
                new class_238(player.method_24515()).method_1014(128),
                class_1297::method_5805
        );

        if (nearbyDrones.isEmpty()) {
            source.method_9213(class_2561.method_43470("No nearby Drones found to fulfill the directive."));
            return 0;
        }

        // Picks the drone with the smallest method_5649 value to the target coordinates. The list
        // was checked as non-empty, so the orElse(null) branch is never taken.
        DroneEntity closestDrone = nearbyDrones.stream()
                .min(Comparator.comparingDouble(d -> d.method_5649(
                        targetPos.method_10263(), targetPos.method_10264(), targetPos.method_10260()
                )))
                .orElse(null);

        // The drone receives the typed target position and structure id. The footprint computed
        // above is used only for the overlap test and is not passed on.
        closestDrone.orderBuild(targetPos, structureId);

        source.method_9226(() -> class_2561.method_43470(
                "Drone dispatched to construct " + structureId + " at " +
                        targetPos.method_10263() + ", " + targetPos.method_10264() + ", " + targetPos.method_10260()
        ).method_27692(class_124.field_1064), false);

        return 1;
    }

    /**
     * Orders every CombatZerg whose bounding box meets a cube of half-width radius around the
     * target (not around the player) toward that target. For example, target (0,64,0) with radius
     * 10 searches x and z from -10 to 10 and y from 54 to 74.
     */
    private static int aMoveRadius(CommandContext<class_2168> ctx) {
        var player = ctx.getSource().method_44023();
        assert player != null;
        if (!CalmeraMod.OvermindManager.isOvermind(player)) {
            ctx.getSource().method_9213(class_2561.method_43470("You are not the Overmind."));
            return 0;
        }
        class_2338 target = class_2262.method_48299(ctx, "pos");
        int radius = IntegerArgumentType.getInteger(ctx, "radius");

        // The cube's bounds are built from the integer coordinates directly, so its edges fall on
        // block corners and include the full distance in every direction.
        class_238 box = new class_238(
                target.method_10263() - radius, target.method_10264() - radius, target.method_10260() - radius,
                target.method_10263() + radius, target.method_10264() + radius, target.method_10260() + radius
        );

        // NUR combat-Units!
        List<ZergEntity> zergs = ctx.getSource().method_9225().method_8390(
                ZergEntity.class,
                box,
                z -> (z instanceof CombatZerg)
        );

        // Per unit: leave burrow, clear the attack target, stop current navigation, set the
        // assigned target, mark forced movement, then resume movement toward the assignment.
        // Clearing the attack target first matters because getRoleTarget prefers a live attack
        // target over the assigned one.
        for (ZergEntity z : zergs) {
            z.forceUnburrow();
            z.method_5980(null);
            z.method_5942().method_6340();
            z.assignTarget(target);
            z.setForcedMoving(true);
            z.resumeAssignedMovement();
        }

        // The reported number is every unit matched in the box. Nothing here checks whether a unit
        // actually started moving.
        ctx.getSource().method_9226(
                () -> class_2561.method_43470("Zerg responding in radius: " + zergs.size())
                        .method_27692(class_124.field_1064),
                false
        );

        return 1;
    }

    /**
     * Counts drones, zerglings, hydralisks, overlords, eggs and larva in every world, reconciles
     * recorded supply, and prints both the counts and the stored supply. It makes no Overmind
     * check and needs no player.
     */
    private static int censusReport(CommandContext<class_2168> ctx) {
        class_2168 source = ctx.getSource();

        int totalDrones = 0;
        int totalZerglings = 0;
        int totalHydralisks = 0;
        int totalOverlords = 0;
        int totalEggs = 0;
        int totalLarva = 0;

        // Box.of takes full side lengths, so 60,000,000 gives ±30,000,000 around the source
        // position. The same box, taken from the source's world position, is reused in every
        // world.
        class_238 searchBox = class_238.method_30048(source.method_9222(), 60_000_000, 60_000_000, 60_000_000);

        for (class_3218 w : source.method_9211().method_3738()) {
            totalDrones += w.method_8390(DroneEntity.class, searchBox, class_1309::method_5805).size();
            totalZerglings += w.method_8390(ZerglingEntity.class, searchBox, class_1309::method_5805).size();
            totalHydralisks += w.method_8390(HydraliskEntity.class, searchBox, class_1309::method_5805).size();
            totalOverlords += w.method_8390(OverlordEntity.class, searchBox, class_1309::method_5805).size();
            totalEggs += w.method_8390(ZergEggEntity.class, searchBox, class_1309::method_5805).size();
            totalLarva += w.method_8390(LarvaEntity.class, searchBox, class_1309::method_5805).size();
        }

        // These copies are effectively final so the message lambdas can capture them. The
        // accumulators above are reassigned in the loop and cannot be captured.
        int drones = totalDrones;
        int zerglings = totalZerglings;
        int hydralisks = totalHydralisks;
        int overlords = totalOverlords;
        int eggs = totalEggs;
        int larva = totalLarva;

        ZergPersistentState state = ZergPersistentState.get(source.method_9211());
        // Supply is pushed to the Overmind only when reconcileSupply reports that the recorded
        // values changed.
        if (state.reconcileSupply(source.method_9211())) {
            ZergSupplySync.syncToOvermind(source.method_9211());
        }

        source.method_9226(() -> class_2561.method_43470("=== SWARM CENSUS REPORT ===")
                .method_27695(class_124.field_1064, class_124.field_1067), false);
        source.method_9226(() -> class_2561.method_43470("\u2022 Drones: " + drones), false);
        // The per-unit supply figures here (zergling 0.5, hydralisk 2, overlord +16 max) are
        // written out in this method and are not read from ZergHatchType.supplyCost.
        source.method_9226(() -> class_2561.method_43470("\u2022 Zerglings: " + zerglings + " (" + (zerglings * 0.5f) + " supply)"), false);
        source.method_9226(() -> class_2561.method_43470("\u2022 Hydralisks: " + hydralisks + " (" + (hydralisks * 2) + " supply)"), false);
        source.method_9226(() -> class_2561.method_43470("\u2022 Overlords: " + overlords + " (+ " + (overlords * 16) + " max supply)"), false);
        source.method_9226(() -> class_2561.method_43470("\u2022 Incubating Eggs: " + eggs), false);
        source.method_9226(() -> class_2561.method_43470("\u2022 Idle Larva: " + larva), false);
        source.method_9226(() -> class_2561.method_43470("---------------------------"), false);
        // Stored supply is divided by 2 for display, which lets half-supply zerglings be stored as
        // whole numbers. For example, a stored used supply of 9 prints as 4.5.
        source.method_9226(() -> class_2561.method_43470("Recorded Used Supply: " + state.getUsedSupply() / 2f + " / " + state.getMaxSupply() / 2f)
                .method_27692(class_124.field_1065), false);
        source.method_9226(() -> class_2561.method_43470("Supply detail: Drones " + drones
                + ", Zerglings " + (zerglings * 0.5f)
                + ", Hydralisks " + (hydralisks * 2.0f)
                + ", Eggs reserved " + eggs), false);

        return 1;
    }

    /**
     * Finds the structure core the player looks at within 10 blocks, or otherwise the nearest core
     * within 16 blocks, and prints its structure HP. It needs a player but makes no Overmind
     * check.
     */
    private static int coreHealth(CommandContext<class_2168> ctx) {
        class_3222 player = ctx.getSource().method_44023();
        class_3218 world = ctx.getSource().method_9225();
        if (player == null) {
            ctx.getSource().method_9213(class_2561.method_43470("This command must be run by a player."));
            return 0;
        }
        // 1) Was schaut der Spieler an? (bis 10 Blöcke)
        class_239 hr = player.method_5745(10, 0.0f, false);
        StructureCoreEntity core = null;

        class_243 eye = player.method_5836(0.0f);
        // With no block hit, the entity search ends at the full 10-block reach along the look
        // direction.
        class_243 end = eye.method_1019(player.method_5828(0.0f).method_1021(10));
        if (hr.method_17783() != class_239.class_240.field_1333) end = hr.method_17784();
        // Only an entity hit before any block can yield a core. Otherwise it falls through to
        // the nearest-core search.
        class_3966 ehr = class_1675.method_18075(player, eye, end,
                player.method_5829().method_18804(end.method_1020(eye)).method_1014(1.0),
                ent -> ent instanceof StructureCoreEntity, eye.method_1025(end));
        if (ehr != null && ehr.method_17782() instanceof StructureCoreEntity sc) core = sc;

        // 2) Fallback: nächstes StructureCore im Umkreis von 16 Blöcken
        if (core == null) {
            // Chooses the nearest core by the player's coordinates inside a box that extends 16
            // blocks from the player's block position on each axis.
            core = world.method_21726(
                    StructureCoreEntity.class,
                    class_4051.field_18092,
                    player,
                    player.method_23317(), player.method_23318(), player.method_23321(),
                    new class_238(player.method_24515()).method_1014(16.0)
            );
        }

        if (core == null) {
            ctx.getSource().method_9213(class_2561.method_43470("No Structure Core nearby."));
            return 0;
        }

        long hp = core.getStructureHp();
        long max = core.getMaxStructureHp();
        // The percentage is computed before max is checked. Double division by 0 does not throw,
        // and this value is only shown when max is positive. For example, 750 of 1000 rounds to
        // 75%.
        int percent = (int)Math.round(((double) hp / (double) max) * 100.0);

        // A core whose maximum HP is not positive is reported as uninitialized and still counts as
        // success.
        if (max <= 0) {
            ctx.getSource().method_9226(
                    () -> class_2561.method_43470("Structure Core HP: " + hp + " / ? (uninitialized)")
                            .method_27692(class_124.field_1061),
                    false
            );
            return 1;
        }

        ctx.getSource().method_9226(
                () -> class_2561.method_43470("Structure Core HP: " + hp + " / " + max + " (" + percent + "%)")
                        .method_27692(class_124.field_1064),
                false
        );
        return 1;
    }

    /**
     * Looks up the group by id and delegates movement entirely to ZergGroup.aMove. The target is
     * not checked here.
     */
    private static int aMoveGroup(CommandContext<class_2168> ctx) {
        var player = ctx.getSource().method_44023();
        assert player != null;
        if (!CalmeraMod.OvermindManager.isOvermind(player)) {
            ctx.getSource().method_9213(class_2561.method_43470("You are not the Overmind."));
            return 0;
        }
        int groupId = IntegerArgumentType.getInteger(ctx, "groupId");
        class_2338 target = class_2262.method_48299(ctx, "pos");

        ZergGroup group = ZergGroupManager.getGroup(groupId);
        if (group == null) {

            ctx.getSource().method_9213(class_2561.method_43470("Group #" + groupId + " does not exist."));
            return 0;
        }

        // No member count or outcome is reported back. The message only confirms that the group
        // exists and was ordered.
        group.aMove(target);

        ctx.getSource().method_9226(()
                -> class_2561.method_43470("Group #" + groupId + " dispatched.").method_27692((class_124.field_1064)), false);
        return 1;
    }



    /**
     * Asks every overlord that passes method_5805 within radius blocks of the player to pick up
     * units below it. The number reported is how many overlords gained occupied slots, not how
     * many were asked.
     */
    private static int pickupUnitsCommand(CommandContext<class_2168> ctx) {
        var player = ctx.getSource().method_44023();

        if (player == null || !CalmeraMod.OvermindManager.isOvermind(player)) {
            ctx.getSource().method_9213(class_2561.method_43470("You are not the Overmind."));
            return 0;
        }

        int radius = IntegerArgumentType.getInteger(ctx, "radius");
        class_3218 world = ctx.getSource().method_9225();

        // Alle Overlords im Bereich finden
        List<OverlordEntity> overlords = world.method_8390(
                OverlordEntity.class,
                new class_238(player.method_24515()).method_1014(radius),
                class_1297::method_5805
        );

        if (overlords.isEmpty()) {
            ctx.getSource().method_9213(class_2561.method_43470("No Overlords found within radius."));
            return 0;
        }

        int pickedUp = 0;
        for (OverlordEntity overlord : overlords) {
            // Comparing occupied slots before and after pickupUnitsBelow is the only signal of
            // success. For example, 3 overlords where one gains a passenger report "1 Overlords",
            // and 0 is reported as success too.
            int before = overlord.getCurrentOccupiedSlots();
            overlord.pickupUnitsBelow();
            if (overlord.getCurrentOccupiedSlots() > before) {
                pickedUp++;
            }
        }

        int finalPickedUp = pickedUp;
        ctx.getSource().method_9226(
                () -> class_2561.method_43470("Dispatched pickup order to " + finalPickedUp + " Overlords.")
                        .method_27692(class_124.field_1064),
                false
        );

        return 1;
    }

    /**
     * Unloads every overlord that passes method_5805 within 64 blocks of the player and has a
     * non-empty passenger list from method_5685. The command fails only when no such overlord
     * exists.
     */
    private static int dropUnitsCommand(CommandContext<class_2168> ctx) {
        var player = ctx.getSource().method_44023();

        if (player == null || !CalmeraMod.OvermindManager.isOvermind(player)) {
            ctx.getSource().method_9213(class_2561.method_43470("You are not the Overmind."));
            return 0;
        }

        class_3218 world = ctx.getSource().method_9225();

        // Finde alle Overlords im Umkreis von 64 Blöcken, die Passagiere tragen
        List<OverlordEntity> overlords = world.method_8390(
                OverlordEntity.class,
                new class_238(player.method_24515()).method_1014(64.0),
                e -> e.method_5805() && !e.method_5685().isEmpty()
        );

        if (overlords.isEmpty()) {
            ctx.getSource().method_9213(class_2561.method_43470("No loaded Overlords nearby."));
            return 0;
        }

        // Jeden Overlord entladen lassen
        for (OverlordEntity overlord : overlords) {
            overlord.unloadAllPassengers();
        }

        // The count is the number of overlords told to unload, taken from the filtered list. It is
        // not the number of units dropped.
        ctx.getSource().method_9226(() -> class_2561.method_43470("Unloaded units from " + overlords.size() + " Overlords!")
                .method_27692(class_124.field_1060), false);

        return 1;
    }

    /**
     * Collects CombatZerg units in the source's world, filtered by type name or "all", and hands
     * the pool plus the requested count to makeGroupInternal.
     */
    private static int makeGroupByType(CommandContext<class_2168> ctx) {
        String unit = StringArgumentType.getString(ctx, "unit").toLowerCase();
        int count = IntegerArgumentType.getInteger(ctx, "count");

        class_2168 source = ctx.getSource();

        var player = ctx.getSource().method_44023();
        assert player != null;
        if (!CalmeraMod.OvermindManager.isOvermind(player)) {
            source.method_9213(class_2561.method_43470("You are not the Overmind."));
            return 0;
        }

        // Combat-Units in der aktuellen Welt suchen
        List<ZergEntity> pool = source.method_9225().method_8390(
                ZergEntity.class,
                class_238.method_30048(source.method_9222(), 1_000_000, 1_000_000, 1_000_000),
                z -> {
                    // Non-combat Zerg such as drones never enter the pool, even for "all", because
                    // of this first check.
                    if (!(z instanceof CombatZerg)) return false;

                    // "all" = alle Combat-Units
                    if (unit.equals("all")) return true;

                    // ansonsten nur Units desselben Typs
                    return z.method_5864().method_5897().getString().equalsIgnoreCase(unit);
                }
        );

        // An empty pool is reported here with the typed type name, so the "No Zerg entities in
        // selection" branch in makeGroupInternal is not reached from this path.
        if (pool.isEmpty()) {
            source.method_9213(class_2561.method_43470("No Zerg units of type: " + unit));
            return 0;
        }

        // Gruppenbildung delegieren:
        return makeGroupInternal(source, pool, count);
    }

    /**
     * Flow: parse the hatch type, check its tech flag, reserve supply, find larva near the source,
     * refund if there are too few, then turn randomly chosen larva into eggs. Supply is reserved
     * before the larva check, so the refund must run on that failure or the reservation would
     * remain.
     */
    private static int morphLarva(CommandContext<class_2168> ctx) {

        int count = IntegerArgumentType.getInteger(ctx, "count");
        // Input is uppercased for valueOf, matching the lowercased names offered by the suggestion
        // provider.
        String unitName = StringArgumentType.getString(ctx, "unit").toUpperCase();

        var player = ctx.getSource().method_44023();
        assert player != null;

        // Nur Overmind darf den Befehl benutzen
        if (!CalmeraMod.OvermindManager.isOvermind(player)) {
            ctx.getSource().method_9213(class_2561.method_43470("You are not the Overmind."));
            return 0;
        }

        ZergHatchType hatchType;
        try {
            // Unknown names throw IllegalArgumentException from valueOf and end in the catch
            // block, which lists every ZergHatchType in lowercase.
            hatchType = ZergHatchType.valueOf(unitName);
            if (hatchType == ZergHatchType.HYDRALISK) {
                ZergPersistentState state = ZergPersistentState.get(Objects.requireNonNull(player.method_5682()));
                if (!state.hasTech("hydralisk")) {
                    ctx.getSource().method_9213(class_2561.method_43470("Hydralisk Den required.").method_27692(class_124.field_1061));
                    return 0;
                }
            }
            if (hatchType == ZergHatchType.ZERGLING) {
                ZergPersistentState state = ZergPersistentState.get(Objects.requireNonNull(player.method_5682()));
                if (!state.hasTech("zergling")) {
                    ctx.getSource().method_9213(class_2561.method_43470("Spawning Pool required.").method_27692(class_124.field_1061));
                    return 0;
                }
            }
        } catch (IllegalArgumentException e) {
            ctx.getSource().method_9213(class_2561.method_43470("Unknown unit type. Available: " +
                    java.util.Arrays.stream(ZergHatchType.values())
                            .map(t -> t.name().toLowerCase())
                            .collect(java.util.stream.Collectors.joining(", "))));
            return 0;
        }
        ZergPersistentState state = ZergPersistentState.get(Objects.requireNonNull(player.method_5682()));

        // Cost is in stored supply units, the same units the census halves for display. For
        // example, 4 larva of a type costing 1 gives 4 stored units, shown as 2.0 supply.
        int supplyNeeded = hatchType.supplyCost * count;

        int freeSupply = state.getMaxSupply() - state.getUsedSupply();

        // The error shows used and max halved, matching how the census prints supply.
        if (freeSupply < supplyNeeded) {
            ctx.getSource().method_9213(class_2561.method_43470("Not enough supply ("
                    + (state.getUsedSupply() / 2f) + " / "
                    + (state.getMaxSupply() / 2f) + ")").method_27692(class_124.field_1061));
            return 0;
        }

        // Genug Supply verfügbar → abziehen
        state.addUsedSupply(supplyNeeded);


        class_3218 world = ctx.getSource().method_9225();

        // Alle Larva im Umkreis suchen (Box von 128 Blöcken)
        List<LarvaEntity> larva = world.method_8390(
                LarvaEntity.class,
                class_238.method_30048(ctx.getSource().method_9222(), 128, 128, 128),
                l -> true
        );

        if (larva.size() < count) {
            // Refunds the reservation made above so a failed morph leaves used supply unchanged.
            // This happens before any sync, so the Overmind is never sent the temporary value.
            state.removeUsedSupply(supplyNeeded);
            ctx.getSource().method_9213(class_2561.method_43470("Not enough larva."));
            return 0;
        }

        // Zufallsauswahl der Larven
        Collections.shuffle(larva);

        // The sync runs after supply is reserved and before eggs spawn, so the Overmind sees the
        // new used supply.
        ZergSupplySync.syncToOvermind(player.method_5682());

        // Morphen der Larven
        for (int i = 0; i < count; i++) {
            LarvaEntity l = larva.get(i);

            // EI erzeugen
            ZergEggEntity egg = ModEntitties.ZERG_EGG.method_5883(world);
            assert egg != null;
            egg.method_5808(
                    l.method_23317(), l.method_23318(), l.method_23321(),
                    0, 0
            );

            egg.init(hatchType);
            world.method_8649(egg);

            // Larven-Entität löschen
            l.method_31472();
        }

        ctx.getSource().method_9226(() -> class_2561.method_43470(
                "Morphing " + count + " larva into " + hatchType.name()
        ), false);

        return 1;
    }

    /**
     * Counts larva in every world and groups them by clusterKey, printing one line per cell and a
     * total. HashMap iteration leaves the cell order unspecified.
     */
    private static int listLarva(class_2168 source) {
        var player = source.method_44023();
        assert player != null;
        if (!CalmeraMod.OvermindManager.isOvermind(player)) {
            source.method_9213(class_2561.method_43470("You are not the Overmind."));
            return 0;
        }

        Map<class_2338, Integer> clusters = new HashMap<>();
        int total = 0;

        for (var world : source.method_9211().method_3738()) {
            for (LarvaEntity larva : world.method_8390(
                    LarvaEntity.class,
                    class_238.method_30048(class_243.field_1353, 60_000_000, 60_000_000, 60_000_000),
                    l -> true)) {

                class_2338 pos = larva.method_24515();
                class_2338 key = clusterKey(pos);
                // merge starts a cell at 1 and adds 1 per further larva. The key holds no world,
                // so cells with equal coordinates in different worlds are counted together.
                clusters.merge(key, 1, Integer::sum);
                total++;
            }
        }

        if (total == 0) {
            source.method_9226(() -> class_2561.method_43470("No larva detected.")
                    .method_27692(class_124.field_1080), false);
            return 1;
        }

        source.method_9226(() -> class_2561.method_43470("Larva Report:")
                .method_27692(class_124.field_1064), false);

        // Cluster anzeigen
        for (var entry : clusters.entrySet()) {
            class_2338 p = entry.getKey();
            int count = entry.getValue();

            source.method_9226(() -> class_2561.method_43470(
                    "\u2022 " + count + " Larva at " +
                            p.method_10263() + " " + p.method_10264() + " " + p.method_10260()
            ).method_27692(class_124.field_1080), false);
        }

        class_2561 totalMsg = class_2561.method_43470("Total Larva: " + total)
                .method_27692(class_124.field_1065);
        source.method_9226(() -> totalMsg, false);

        return 1;
    }


    /**
     * Snaps x and z down to multiples of 16 but keeps the exact y, so larva at different heights
     * in one 16×16 column form separate clusters.
     */
    private static class_2338 clusterKey(class_2338 pos) {
        // Cluster auf 16er Grid zusammenfassen
        int size = 16;
        // floorDiv rounds toward negative infinity, so negative coordinates fall into the cell
        // below. For example, x = -1 maps to -16, x = 15 maps to 0 and x = 17 maps to 16, whereas
        // plain division would put -1 in the cell at 0.
        return new class_2338(
                Math.floorDiv(pos.method_10263(), size) * size,
                pos.method_10264(),
                Math.floorDiv(pos.method_10260(), size) * size
        );
    }
}
