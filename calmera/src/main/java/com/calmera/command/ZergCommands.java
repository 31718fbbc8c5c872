/*
 * Registers the /zerg command tree on Fabric's command registration event: makeOvermind and
 * removeOvermind act on selected players, build places a structure around the calling player, and
 * upgrade lists or sets upgrade levels. Each branch sits behind the same method_9259(2) requires
 * check, while the bare zerg literal carries none. Handlers report through the command source and
 * return 1 on success or 0 on a rejected argument.
 */
package com.calmera.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.calmera.CalmeraMod;
import com.calmera.data.ZergPersistentState;
import com.calmera.entity.ModEntitties;
import com.calmera.entity.custom.StructureCoreEntity;
import com.calmera.network.ZergSupplySync;
import com.calmera.strategy.ZergUpgrade;
import com.calmera.strategy.ZergUpgradeType;
import com.calmera.structures.ZergStructure;
import com.calmera.structures.ZergStructurePresets;
import com.calmera.structures.ZergStructureRegistry;
import com.calmera.world.CreepCarver;

import java.util.Collection;
import java.util.Objects;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_124;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2338;
import net.minecraft.class_2382;
import net.minecraft.class_2561;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class ZergCommands {
    public static void register() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            registerZergCommand(dispatcher);
        });
    }

    private static void registerZergCommand(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("zerg")

                // Make Overmind
                .then(class_2170.method_9247("makeOvermind")
                        .requires(source -> source.method_9259(2))
                        .then(class_2170.method_9244("targets", class_2186.method_9308())
                                .executes(ctx -> {
                                    // Each selected player is handled in turn, and the handler
                                    // returns 1 however many players were selected.
                                    Collection<class_3222> players = class_2186.method_9312(ctx, "targets");

                                    for (class_3222 player : players) {
                                        CalmeraMod.OvermindManager.addOvermind(player);

                                        // Objects.requireNonNull throws a NullPointerException
                                        // when player.method_5682() is null, stopping the loop
                                        // before the sync; the sync only runs after addOvermind
                                        // for that player.
                                        ZergPersistentState state = ZergPersistentState.get(Objects.requireNonNull(player.method_5682()));
                                        if (state != null) ZergSupplySync.sync(player);

                                        ctx.getSource().method_9226(() ->
                                                class_2561.method_43470(player.method_5477().getString() + " is now an Overmind!"), true);
                                    }

                                    return 1;
                                })))

                // Remove Overmind
                .then(class_2170.method_9247("removeOvermind")
                        .requires(source -> source.method_9259(2))
                        .then(class_2170.method_9244("targets", class_2186.method_9308())
                                .executes(ctx -> {
                                    Collection<class_3222> players = class_2186.method_9312(ctx, "targets");

                                    for (class_3222 player : players) {
                                        // Mirrors makeOvermind: removal first, then
                                        // ZergSupplySync.clear instead of sync, behind the same
                                        // null checks.
                                        CalmeraMod.OvermindManager.removeOvermind(player);

                                        ZergPersistentState state = ZergPersistentState.get(Objects.requireNonNull(player.method_5682()));
                                        if (state != null) ZergSupplySync.clear(player);

                                        ctx.getSource().method_9226(() ->
                                                class_2561.method_43470(player.method_5477().getString() + " is no longer an Overmind!"), true);
                                    }

                                    return 1;
                                })))
                .then(class_2170.method_9247("build")
                        .requires(source -> source.method_9259(2))
                        .then(class_2170.method_9244("structure", StringArgumentType.word())
                                .suggests((ctx, builder) -> {
                                    // These are only hints: StringArgumentType.word accepts any
                                    // single word, and buildStructure turns away ids the registry
                                    // does not know.
                                    builder.suggest("hatchery");
                                    builder.suggest("spawning_pool");
                                    builder.suggest("hydralisk_den");
                                    return builder.buildFuture();
                                })
                                .executes(ZergCommands::buildStructure)
                        )
                )
                .then(class_2170.method_9247("upgrade")
                .requires(source -> source.method_9259(2))
                .then(class_2170.method_9247("list")
                    .executes(ctx -> {
                        class_3218 world = ctx.getSource().method_9225();
                        // ZergUpgrade.get is keyed by the world taken from the source, so the
                        // listed levels belong to that world.
                        ZergUpgrade upgrades = ZergUpgrade.get(world);

                        ctx.getSource().method_9226(
                                () -> class_2561.method_43470("Zerg Upgrades:")
                                        .method_27695(class_124.field_1065, class_124.field_1067),
                                false
                        );

                        // One line per ZergUpgradeType in declaration order; a level above zero
                        // gets a different formatting from level zero.
                        for (ZergUpgradeType type : ZergUpgradeType.values()) {
                            int level = upgrades.getLevel(type);
                            ctx.getSource().method_9226(
                                    () -> class_2561.method_43470("\u2022 " + type.id + ": ")
                                            .method_27692(class_124.field_1080)
                                            .method_10852(class_2561.method_43470(String.valueOf(level))
                                                    .method_27692(level > 0 ? class_124.field_1060 : class_124.field_1061)),
                                    false
                            );
                        }
                        return 1;
                    })
                )
                .then(class_2170.method_9244("type", StringArgumentType.word())
                    .suggests((ctx, builder) -> {
                        // Suggestions come from each type's id, the same string that fromId
                        // resolves below.
                        for (ZergUpgradeType t : ZergUpgradeType.values()) {
                            builder.suggest(t.id);
                        }
                        return builder.buildFuture();
                    })
                    .then(class_2170.method_9244("level", IntegerArgumentType.integer(0, 10))
                        .executes(ctx -> {
                            String id = StringArgumentType.getString(ctx, "type");
                            int level = IntegerArgumentType.getInteger(ctx, "level");

                            ZergUpgradeType type = ZergUpgradeType.fromId(id);
                            // A null from fromId means the word matched no id, so the handler
                            // reports it and returns 0 without touching saved levels.
                            if (type == null) {
                                ctx.getSource().method_9213(
                                        class_2561.method_43470("Unknown upgrade: " + id)
                                                .method_27692(class_124.field_1061)
                                );
                                return 0;
                            }

                            class_3218 world = ctx.getSource().method_9225();
                            ZergUpgrade upgrades = ZergUpgrade.get(world);
                            upgrades.setLevel(type, level);

                            ctx.getSource().method_9226(
                                    () -> class_2561.method_43470(type.id + " set to level " + level)
                                            .method_27692(class_124.field_1060),
                                    false
                            );
                            return 1;
                        })
                    )
                )
        )
        );
    }
    /**
     * Builds a registered structure near the calling player: it finds a surface, centres the
     * preset footprint on it, clears the preset's box, lays the foundation, creep skirt and
     * blocks, then spawns a StructureCoreEntity carrying the preset. Returns 0 with an error for
     * an unknown id or a non-player source, 1 otherwise.
     */
    private static int buildStructure(CommandContext<class_2168> ctx) {
        class_3222 player = ctx.getSource().method_44023();
        String structureId = StringArgumentType.getString(ctx, "structure");

        // The id is checked before the player, so an unknown id is reported even when the source
        // is not a player.
        ZergStructure structure = ZergStructureRegistry.get(structureId);
        if (structure == null) {
            ctx.getSource().method_9213(class_2561.method_43470("Unknown structure: " + structureId));
            return 0;
        }

        class_3218 world = ctx.getSource().method_9225();
        ZergStructurePresets.ZergStructurePreset preset = structure.getPreset();

        if (player == null) {
            ctx.getSource().method_9213(class_2561.method_43470("This command must be run by a player."));
            return 0;
        }
        // Starts from the player's position passed through world.method_8598, then
        // findBuildSurface searches from there with a limit of 100.
        class_2338 startPos = world.method_8598(class_2902.class_2903.field_13202, player.method_24515());
        class_2338 surface = structure.findBuildSurface(world, startPos, 100);
        class_2382 footprint = preset.boxSize();
        // Worked example for the next statement: a footprint 7 wide and 9 deep with build offset
        // (1, 0, -2) gives an x shift of -7/2+1 = -3+1 = -2 and a z shift of -9/2-2 = -4-2 = -6,
        // because Java integer division truncates toward zero; the y shift is the offset alone.
        class_2382 buildOffset = structure.getBuildOffset();
        // Center the footprint above the surface, shifted by the structure's build offset
        class_2338 buildPos = surface.method_10084()
                .method_10069(-footprint.method_10263() / 2 + buildOffset.method_10263(),
                                buildOffset.method_10264(),
                                -footprint.method_10260() / 2 + buildOffset.method_10260());

        // The box starts at buildPos plus the preset's boxOffset and buildOffset, and corner1 adds
        // boxSize minus one on each axis, so a box size of 5 puts the corners 4 apart, spanning 5
        // blocks when both ends are counted.
        class_2338 minPreset = buildPos.method_10081(preset.boxOffset()).method_10081(preset.buildOffset());
        class_2338 corner1 = minPreset.method_10069(
                preset.boxSize().method_10263() - 1,
                preset.boxSize().method_10264() - 1,
                preset.boxSize().method_10260() - 1
        );

        // Only the clear takes the computed corners; the foundation, skirt and placement steps all
        // take buildPos and run after it in this order.
        CreepCarver.clearForStructure(world, minPreset, corner1);
        structure.fillFoundation(world, buildPos);
        structure.generateCreepSkirt(world, buildPos);
        structure.place(world, buildPos);

        // getCoreOffset is applied to buildPos, not to the box corner.
        class_2338 spawnPos = buildPos.method_10081(structure.getCoreOffset());
        StructureCoreEntity core = ModEntitties.ZERG_STRUCTURE_CORE.method_5883(world);
        // The assert is checked only when assertions are enabled; otherwise a null core fails with
        // a NullPointerException on the next call.
        assert core != null;
        // Adding 0.5 centres the core on its block, e.g. spawnPos (10, 64, -3) becomes (10.5, 64,
        // -2.5); both angles are 0.
        core.method_5808(spawnPos.method_10263() + 0.5, spawnPos.method_10264(), spawnPos.method_10260() + 0.5, 0, 0);

        // The preset is attached before method_8649 adds the entity to the world.
        core.setPreset(preset);
        world.method_8649(core);

        ctx.getSource().method_9226(() ->
                class_2561.method_43470(structureId + " constructed.").method_27692(class_124.field_1064), false);
        return 1;
    }
}
