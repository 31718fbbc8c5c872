/*
 * Adds the command "modulararrow give <player> <fletching> <body> <tip>", which builds an arrow
 * from the three part names and hands it to the target player. register hooks the Fabric
 * registration event so that the tree is added whenever commands are registered. giveArrow runs
 * only when the whole argument chain is present.
 */
package com.calmera.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.calmera.item.ModularArrowParts;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class ModularArrowCommand {
    public static void register() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            registerModularArrowCommand(dispatcher);
        });
    }

    private static void registerModularArrowCommand(CommandDispatcher<class_2168> dispatcher) {
        // Permission level 2 is required from the give node down, and the bare literal has no
        // executor. Each part is a single word that is interpreted only by
        // ModularArrowParts.createArrow.
        dispatcher.register(class_2170.method_9247("modulararrow")
                .then(class_2170.method_9247("give")
                        .requires(source -> source.method_9259(2))
                        .then(class_2170.method_9244("player", class_2186.method_9305())
                                .then(class_2170.method_9244("fletching", StringArgumentType.word())
                                        .then(class_2170.method_9244("body", StringArgumentType.word())
                                                .then(class_2170.method_9244("tip", StringArgumentType.word())
                                                        .executes(ModularArrowCommand::giveArrow)))))));
    }

    private static int giveArrow(CommandContext<class_2168> ctx) {
        class_3222 player;
        // When the player fails to resolve, the failure is reported to the source and 0 is
        // returned instead of letting the exception propagate.
        try {
            player = class_2186.method_9315(ctx, "player");
        } catch (Exception e) {
            ctx.getSource().method_9213(class_2561.method_43470("Invalid player."));
            return 0;
        }

        String fletching = StringArgumentType.getString(ctx, "fletching");
        String body = StringArgumentType.getString(ctx, "body");
        String tip = StringArgumentType.getString(ctx, "tip");

        class_1799 arrow = ModularArrowParts.createArrow(fletching, body, tip);
        // If the inventory cannot take the stack, it is dropped at the player.
        if (!player.method_31548().method_7394(arrow)) {
            player.method_7328(arrow, false);
        }

        // The false flag keeps the feedback from being broadcast to other operators, and returning
        // 1 counts as one success.
        ctx.getSource().method_9226(() -> class_2561.method_43470(
                "Created modular arrow: " + fletching + " / " + body + " / " + tip), false);
        return 1;
    }
}
