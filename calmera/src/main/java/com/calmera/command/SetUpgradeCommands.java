/*
 * Registers the Brigadier command tree /zergupgrade with two branches. "list" prints every
 * upgrade's level. "<type> <level>" sets one upgrade's level. Both branches reach the saved data
 * through ZergUpgrade.get on the class_3218 returned by the source's method_9225, so the levels
 * belong to that world's saved data and are shared by every caller of ZergUpgrade.get for the same
 * world.
 */
package com.calmera.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.calmera.strategy.ZergUpgrade;
import com.calmera.strategy.ZergUpgradeType;

import net.minecraft.class_124;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_7157;

public class SetUpgradeCommands {

    public static void register(CommandDispatcher<class_2168> dispatcher,
                                class_7157 registryAccess,
                                class_2170.class_5364 environment) {

        // Brigadier prefers a matching literal child, so the input "list" goes to the list branch
        // and is never read as an upgrade type.
        dispatcher.register(
                class_2170.method_9247("zergupgrade")

                        // ==========================
                        // /zergupgrade list
                        // ==========================
                        .then(class_2170.method_9247("list")
                                .executes(ctx -> {
                                    class_3218 world = ctx.getSource().method_9225();
                                    ZergUpgrade data = ZergUpgrade.get(world);

                                    // Sends the header and each upgrade line as separate feedback
                                    // messages, each built inside a supplier.
                                    ctx.getSource().method_9226(
                                            () -> class_2561.method_43470("Zerg Upgrades:")
                                                    .method_27695(class_124.field_1065, class_124.field_1067), // gold + bold
                                            false);

                                    // Prints all six types in enum declaration order. For example,
                                    // carapace at level 2 prints "• carapace: 2" with the number
                                    // in the level-above-zero color.
                                    for (ZergUpgradeType type : ZergUpgradeType.values()) {
                                        // Uses getLevel, so types that were never stored show 0 in
                                        // the level-zero color.
                                        int level = data.getLevel(type);
                                        ctx.getSource().method_9226(
                                                () -> class_2561.method_43470("\u2022 " + type.id + ": ")
                                                        .method_27692(class_124.field_1080) // gray
                                                        .method_10852(
                                                                class_2561.method_43470(String.valueOf(level))
                                                                        .method_27692(level > 0 ? class_124.field_1060 : class_124.field_1061) // green/red
                                                        ),
                                                false
                                        );
                                    }
                                    // Returns 1 to signal success to Brigadier.
                                    return 1;
                                })
                        )

                        // ==========================
                        // /zergupgrade <type> <level>
                        // ==========================
                        .then(class_2170.method_9244("type", StringArgumentType.word())
                                .suggests((ctx, builder) -> {
                                    // Offers every type id, whatever the user has already typed.
                                    for (ZergUpgradeType type : ZergUpgradeType.values()) {
                                        builder.suggest(type.id);
                                    }
                                    return builder.buildFuture();
                                })
                                .then(class_2170.method_9244("level", IntegerArgumentType.integer(0, 3))
                                        .executes(ctx -> {
                                            String id = StringArgumentType.getString(ctx, "type");
                                            int level = IntegerArgumentType.getInteger(ctx, "level");

                                            // word() accepts any unquoted word, so ids that match
                                            // no type reach this point. Those get an error message
                                            // and a return value of 0.
                                            ZergUpgradeType type = ZergUpgradeType.fromId(id);
                                            if (type == null) {
                                                ctx.getSource().method_9213(class_2561.method_43470("Unknown upgrade"));
                                                return 0;
                                            }

                                            class_3218 world = ctx.getSource().method_9225();
                                            ZergUpgrade data = ZergUpgrade.get(world);
                                            // Calls setLevel, which marks the data dirty so the
                                            // new level is saved with the world.
                                            data.setLevel(type, level);

                                            // The message echoes the requested level rather than
                                            // the stored one, so after capping "metabolic_boost 3"
                                            // prints "set to 3".
                                            ctx.getSource().method_9226(
                                                    () -> class_2561.method_43470(type.id + " set to " + level)
                                                            .method_27692(class_124.field_1060), // green
                                                    false
                                            );

                                            return 1;
                                        }))
                        )
        );
    }
}
