// Stand-in for Minecraft 1.20.1's own commands /give, /summon, /setblock, /tp and /difficulty, with their argument types.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.Collection;
import net.minecraft.class_1267;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2248;
import net.minecraft.class_2262;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2520;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2769;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

/** The host's commands, registered (permission level 2) on the dispatcher before the mods' commands, in vanilla syntax. */
public final class HostCommands {
    private HostCommands() {
    }

    public static void register(CommandDispatcher<class_2168> dispatcher) {
        // The game's /give also refuses a count above a hundred full stacks of the item; this stub
        // splits any count from 1 up into stacks and hands them all out.
        dispatcher.register(class_2170.method_9247("give").requires(s -> s.method_9259(2))
                .then(class_2170.method_9244("targets", class_2186.method_9308())
                        .then(class_2170.method_9244("item", (ArgumentType<class_1799>) HostCommands::parseItem)
                                .executes(c -> give(c, 1))
                                .then(class_2170.method_9244("count", IntegerArgumentType.integer(1))
                                        .executes(c -> give(c, IntegerArgumentType.getInteger(c, "count")))))));
        dispatcher.register(class_2170.method_9247("summon").requires(s -> s.method_9259(2))
                .then(class_2170.method_9244("entity", (ArgumentType<class_1299<?>>) HostCommands::parseEntityType)
                        .executes(c -> summon(c, c.getSource().method_9222(), new class_2487()))
                        .then(class_2170.method_9244("pos", (ArgumentType<Vec>) HostCommands::parseVec)
                                .executes(c -> summon(c, vec(c, "pos"), new class_2487()))
                                .then(class_2170.method_9244("nbt", (ArgumentType<class_2487>) HostCommands::parseCompound)
                                        .executes(c -> summon(c, vec(c, "pos"), c.getArgument("nbt", class_2487.class)))))));
        // Only a position and a block state are read: the game's /setblock also takes block-entity
        // NBT after the state and a replace, keep or destroy mode, and this stub accepts none of
        // these.
        dispatcher.register(class_2170.method_9247("setblock").requires(s -> s.method_9259(2))
                .then(class_2170.method_9244("pos", class_2262.method_9698())
                        .then(class_2170.method_9244("block", (ArgumentType<class_2680>) HostCommands::parseBlockState)
                                .executes(HostCommands::setblock))));
        // Only coordinates are accepted as a destination; the game's /tp also takes a destination
        // entity and rotation arguments.
        dispatcher.register(class_2170.method_9247("tp").requires(s -> s.method_9259(2))
                .then(class_2170.method_9244("location", (ArgumentType<Vec>) HostCommands::parseVec)
                        .executes(c -> teleport(c, java.util.List.of(c.getSource().method_9207()))))
                .then(class_2170.method_9244("targets", class_2186.method_9308())
                        .then(class_2170.method_9244("location", (ArgumentType<Vec>) HostCommands::parseVec)
                                .executes(c -> teleport(c, class_2186.method_9312(c, "targets"))))));
        var difficulty = class_2170.method_9247("difficulty").requires(s -> s.method_9259(2));
        for (class_1267 value : class_1267.values()) {
            difficulty.then(class_2170.method_9247(value.getName()).executes(c -> setDifficulty(c.getSource(), value)));
        }
        dispatcher.register(difficulty.executes(c -> {
            c.getSource().method_9226(() -> class_2561.method_43470("The difficulty is " + capitalized(c.getSource().method_9225().method_8407())), false);
            return c.getSource().method_9225().method_8407().method_5461();
        }));
    }

    private static int give(CommandContext<class_2168> context, int count) throws CommandSyntaxException {
        class_1799 item = context.getArgument("item", class_1799.class);
        Collection<class_3222> targets = class_2186.method_9312(context, "targets");
        for (class_3222 player : targets) {
            int left = count;
            while (left > 0) {
                class_1799 stack = item.method_7972();
                stack.method_7939(Math.min(left, stack.method_7914()));
                left -= stack.method_7947();
                if (!player.method_31548().method_7394(stack)) {
                    player.method_7328(stack, false);
                }
            }
        }
        String who = targets.size() == 1 ? targets.iterator().next().method_5477().getString() : targets.size() + " players";
        context.getSource().method_9226(() -> class_2561.method_43470("Gave " + count + " [" + item.method_7964().getString() + "] to " + who), true);
        return targets.size();
    }

    /**
     * The game's /summon also runs a mob's spawn initialisation when no NBT is given and refuses
     * entity types that cannot be summoned; this stub does neither.
     */
    private static int summon(CommandContext<class_2168> context, class_243 pos, class_2487 nbt) throws CommandSyntaxException {
        class_1299<?> type = context.getArgument("entity", class_1299.class);
        class_3218 world = context.getSource().method_9225();
        class_1297 entity = type.method_5883(world);
        if (entity == null) {
            throw new CommandSyntaxException("Unable to summon entity");
        }
        if (!class_3218.isInBuildLimit(class_2338.method_49637(pos.field_1352, pos.field_1351, pos.field_1350))) {
            throw new CommandSyntaxException("Invalid position for summon");
        }
        entity.method_5651(nbt);
        entity.method_5808(pos.field_1352, pos.field_1351, pos.field_1350, entity.method_36454(), entity.method_36455());
        if (entity instanceof class_1309 living) {
            living.field_6241 = entity.method_36454();
        }
        world.method_8649(entity);
        context.getSource().method_9226(() -> class_2561.method_43470("Summoned new " + entity.method_5477().getString()), true);
        return 1;
    }

    private static int setblock(CommandContext<class_2168> context) throws CommandSyntaxException {
        class_2338 pos = class_2262.method_48299(context, "pos");
        class_3218 world = context.getSource().method_9225();
        if (!class_3218.isInBuildLimit(pos)) {
            throw new CommandSyntaxException("That position is out of this world!");
        }
        if (!world.method_8652(pos, context.getArgument("block", class_2680.class), 2)) {
            throw new CommandSyntaxException("Could not set the block");
        }
        context.getSource().method_9226(() -> class_2561.method_43470("Changed the block at " + pos.method_10263() + ", " + pos.method_10264() + ", " + pos.method_10260()), true);
        return 1;
    }

    private static int teleport(CommandContext<class_2168> context, Collection<class_3222> targets) {
        class_243 to = vec(context, "location");
        for (class_3222 player : targets) {
            player.method_20620(to.field_1352, to.field_1351, to.field_1350);
            player.method_18800(0, 0, 0);
        }
        String who = targets.size() == 1 ? targets.iterator().next().method_5477().getString() : targets.size() + " entities";
        context.getSource().method_9226(() -> class_2561.method_43470(String.format(java.util.Locale.ROOT, "Teleported %s to %f, %f, %f", who, to.field_1352, to.field_1351, to.field_1350)), true);
        return targets.size();
    }

    private static int setDifficulty(class_2168 source, class_1267 difficulty) throws CommandSyntaxException {
        if (source.method_9225().method_8407() == difficulty) {
            throw new CommandSyntaxException("The difficulty did not change; it is already set to " + difficulty.getName());
        }
        for (class_3218 world : source.method_9211().method_3738()) {
            world.setDifficulty(difficulty);
        }
        source.method_9226(() -> class_2561.method_43470("The difficulty has been set to " + capitalized(difficulty)), true);
        return 0;
    }

    private static String capitalized(class_1267 difficulty) {
        return Character.toUpperCase(difficulty.getName().charAt(0)) + difficulty.getName().substring(1);
    }

    // --- argument types ---

    /** x y z, each absolute or relative (~) to the source; whole x and z are taken at the block's centre. */
    private record Vec(boolean[] relative, double[] values, boolean[] whole) { }

    /**
     * Local coordinates written with ^ are not understood here, unlike the game's position
     * argument, which accepts them.
     */
    private static Vec parseVec(StringReader reader) throws CommandSyntaxException {
        boolean[] relative = new boolean[3];
        boolean[] whole = new boolean[3];
        double[] values = new double[3];
        for (int i = 0; i < 3; i++) {
            if (i > 0) {
                if (!reader.canRead() || reader.peek() != ' ') {
                    throw new CommandSyntaxException("Incomplete (expected 3 coordinates)", reader.getString(), reader.getCursor());
                }
                reader.skip();
            }
            if (reader.canRead() && reader.peek() == '~') {
                reader.skip();
                relative[i] = true;
            }
            int start = reader.getCursor();
            if (!relative[i] || reader.canRead() && reader.peek() != ' ') {
                values[i] = reader.readDouble();
                whole[i] = !relative[i] && reader.getString().substring(start, reader.getCursor()).indexOf('.') < 0;
            }
        }
        return new Vec(relative, values, whole);
    }

    private static class_243 vec(CommandContext<class_2168> context, String name) {
        Vec vec = context.getArgument(name, Vec.class);
        class_243 origin = context.getSource().method_9222();
        double[] base = {origin.field_1352, origin.field_1351, origin.field_1350};
        double[] out = new double[3];
        for (int i = 0; i < 3; i++) {
            out[i] = vec.relative()[i] ? base[i] + vec.values()[i] : vec.values()[i] + (vec.whole()[i] && i != 1 ? 0.5 : 0.0);
        }
        return new class_243(out[0], out[1], out[2]);
    }

    private static class_2960 readId(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        while (reader.canRead() && (StringReader.isAllowedInUnquotedString(reader.peek()) || reader.peek() == ':' || reader.peek() == '/')) {
            reader.skip();
        }
        class_2960 id = class_2960.method_12829(reader.getString().substring(start, reader.getCursor()));
        if (id == null) {
            throw new CommandSyntaxException("Invalid ID", reader.getString(), start);
        }
        return id;
    }

    private static class_1799 parseItem(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        class_2960 id = readId(reader);
        class_1792 item = class_7923.field_41178.method_17966(id).orElseThrow(
                () -> new CommandSyntaxException("Unknown item '" + id + "'", reader.getString(), start));
        class_1799 stack = new class_1799(item);
        if (reader.canRead() && reader.peek() == '{') {
            stack.method_7948().method_10543(parseCompound(reader));
        }
        return stack;
    }

    private static class_1299<?> parseEntityType(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        class_2960 id = readId(reader);
        return class_7923.field_41177.method_17966(id).orElseThrow(
                () -> new CommandSyntaxException("Can't find element '" + id + "' of type 'minecraft:entity_type'", reader.getString(), start));
    }

    /** A block id, then optionally [name=value,...]. */
    private static class_2680 parseBlockState(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        class_2960 id = readId(reader);
        class_2248 block = class_7923.field_41175.method_17966(id).orElseThrow(
                () -> new CommandSyntaxException("Unknown block type '" + id + "'", reader.getString(), start));
        class_2680 state = block.method_9564();
        if (reader.canRead() && reader.peek() == '[') {
            reader.skip();
            while (reader.canRead() && reader.peek() != ']') {
                String name = reader.readUnquotedString();
                // A property given twice is not rejected here, unlike the game's block-state
                // parser; each value is applied to the state in turn, so the later one wins.
                class_2769<?> property = state.method_28501().stream().filter(p -> p.method_11899().equals(name)).findFirst().orElseThrow(
                        () -> new CommandSyntaxException("Block " + id + " does not have property '" + name + "'", reader.getString(), reader.getCursor()));
                expect(reader, '=');
                state = with(state, property, reader.readUnquotedString(), reader);
                if (reader.canRead() && reader.peek() == ',') reader.skip();
            }
            expect(reader, ']');
        }
        return state;
    }

    private static <T extends Comparable<T>> class_2680 with(class_2680 state, class_2769<T> property, String value, StringReader reader) throws CommandSyntaxException {
        T parsed = property.method_11900(value).orElseThrow(() -> new CommandSyntaxException(
                "Block property '" + property.method_11899() + "' does not accept '" + value + "'", reader.getString(), reader.getCursor()));
        return state.method_11657(property, parsed);
    }

    private static void expect(StringReader reader, char c) throws CommandSyntaxException {
        if (!reader.canRead() || reader.peek() != c) {
            throw new CommandSyntaxException("Expected '" + c + "'", reader.getString(), reader.getCursor());
        }
        reader.skip();
    }

    /** SNBT: {key:value,...} with compounds, lists, quoted strings, numbers (suffix b, s, l, f, d), true/false. */
    private static class_2487 parseCompound(StringReader reader) throws CommandSyntaxException {
        // Whitespace around keys, colons and commas is not skipped, and a missing comma between
        // entries is not an error, unlike the game's SNBT reader.
        class_2487 compound = new class_2487();
        expect(reader, '{');
        while (reader.canRead() && reader.peek() != '}') {
            String key = reader.readString();
            expect(reader, ':');
            compound.method_10566(key, parseValue(reader));
            if (reader.canRead() && reader.peek() == ',') reader.skip();
        }
        expect(reader, '}');
        return compound;
    }

    /**
     * Typed arrays such as [I;1,2] are not read, and a list may mix element types, unlike the
     * game's SNBT reader.
     */
    private static class_2520 parseValue(StringReader reader) throws CommandSyntaxException {
        if (reader.canRead() && reader.peek() == '{') return parseCompound(reader);
        if (reader.canRead() && reader.peek() == '[') {
            reader.skip();
            class_2499 list = new class_2499();
            while (reader.canRead() && reader.peek() != ']') {
                list.add(parseValue(reader));
                if (reader.canRead() && reader.peek() == ',') reader.skip();
            }
            expect(reader, ']');
            return list;
        }
        if (reader.canRead() && (reader.peek() == '"' || reader.peek() == '\'')) {
            return new class_2520.Primitive((byte) 8, reader.readQuotedString());
        }
        String token = reader.readUnquotedString();
        if (token.isEmpty()) throw new CommandSyntaxException("Expected value", reader.getString(), reader.getCursor());
        if (token.equals("true") || token.equals("false")) return new class_2520.Primitive((byte) 1, (byte) (token.equals("true") ? 1 : 0));
        try {
            char suffix = Character.toLowerCase(token.charAt(token.length() - 1));
            String number = token.substring(0, token.length() - 1);
            switch (suffix) {
                case 'b': return new class_2520.Primitive((byte) 1, Byte.parseByte(number));
                case 's': return new class_2520.Primitive((byte) 2, Short.parseShort(number));
                case 'l': return new class_2520.Primitive((byte) 4, Long.parseLong(number));
                case 'f': return new class_2520.Primitive((byte) 5, Float.parseFloat(number));
                case 'd': return new class_2520.Primitive((byte) 6, Double.parseDouble(number));
                default:
                    return token.indexOf('.') >= 0 ? new class_2520.Primitive((byte) 6, Double.parseDouble(token))
                            : new class_2520.Primitive((byte) 3, Integer.parseInt(token));
            }
        } catch (NumberFormatException e) {
            return new class_2520.Primitive((byte) 8, token);
        }
    }
}
