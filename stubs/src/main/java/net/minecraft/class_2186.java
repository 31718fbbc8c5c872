// Stand-in for Minecraft 1.20.1's EntityArgumentType (class_2186).
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;
import java.util.function.Predicate;

/** Parses a player name, @s, @p, @a or @e (no selector arguments) and resolves it through the source. */
public class class_2186 implements ArgumentType<class_2186.Selector> {
    private final boolean singleTarget;
    private final boolean playersOnly;

    private class_2186(boolean singleTarget, boolean playersOnly) {
        this.singleTarget = singleTarget;
        this.playersOnly = playersOnly;
    }

    public static class_2186 method_9305() { // player
        return new class_2186(true, true);
    }

    public static class_2186 method_9308() { // players
        return new class_2186(false, true);
    }

    public static class_3222 method_9315(CommandContext<class_2168> context, String name) throws CommandSyntaxException { // getPlayer
        Collection<class_3222> players = method_9312(context, name);
        if (players.size() > 1) {
            throw new CommandSyntaxException("Only one player is allowed, but the provided selector allows more than one");
        }
        return players.iterator().next();
    }

    public static Collection<class_3222> method_9312(CommandContext<class_2168> context, String name) throws CommandSyntaxException { // getPlayers
        List<class_3222> players = new ArrayList<>();
        for (class_1297 entity : context.getArgument(name, Selector.class).getEntities(context.getSource())) {
            if (entity instanceof class_3222 player) {
                players.add(player);
            }
        }
        if (players.isEmpty()) {
            throw new CommandSyntaxException("No player was found");
        }
        return players;
    }

    @Override
    public Selector parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        if (reader.canRead() && reader.peek() == '@') {
            reader.skip();
            if (!reader.canRead()) {
                throw new CommandSyntaxException("Missing selector type", reader.getString(), reader.getCursor());
            }
            char kind = reader.read();
            // Only s, p, a and e are known here; Minecraft also accepts @r, a random player, which
            // this parse rejects.
            if ("spae".indexOf(kind) < 0) {
                reader.setCursor(start);
                throw new CommandSyntaxException("Unknown selector type '@" + kind + "'", reader.getString(), start);
            }
            // Minecraft reads bracketed arguments such as [distance=..5] after the selector, while
            // here any '[' is an error.
            if (reader.canRead() && reader.peek() == '[') {
                throw new CommandSyntaxException("Selector arguments are not supported here", reader.getString(), reader.getCursor());
            }
            boolean many = kind == 'a' || kind == 'e';
            if (singleTarget && many) {
                reader.setCursor(start);
                throw new CommandSyntaxException(playersOnly
                        ? "Only one player is allowed, but the provided selector allows more than one"
                        : "Only one entity is allowed, but the provided selector allows more than one", reader.getString(), start);
            }
            if (playersOnly && kind == 'e') {
                reader.setCursor(start);
                throw new CommandSyntaxException("Only players may be affected by this command, but the provided selector includes entities",
                        reader.getString(), start);
            }
            return new Selector(kind, null, playersOnly);
        }
        while (reader.canRead() && reader.peek() != ' ') {
            reader.skip();
        }
        // Any run of characters up to a space counts as a player name, whereas Minecraft also
        // takes a UUID; a UUID here only matches a player with that name.
        String name = reader.getString().substring(start, reader.getCursor());
        if (name.isEmpty()) {
            throw new CommandSyntaxException("Invalid name or UUID", reader.getString(), start);
        }
        return new Selector('\0', name, playersOnly);
    }

    /** Suggests the selectors this argument allows and the names of the online players. */
    @Override
    public <S> CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
        // The selectors are offered whatever the source's permission level, while Minecraft
        // suggests @-selectors only to sources at level 2; @r is never suggested.
        List<String> options = new ArrayList<>(List.of("@p", "@s"));
        if (!singleTarget) {
            options.add("@a");
            if (!playersOnly) {
                options.add("@e");
            }
        }
        if (context.getSource() instanceof class_2168 source && source.method_9211() != null) {
            for (class_3222 player : Selector.onlinePlayers(source)) {
                options.add(player.method_5477().getString());
            }
        }
        String typed = builder.getRemainingLowerCase();
        for (String option : options) {
            if (option.toLowerCase(Locale.ROOT).startsWith(typed)) {
                builder.suggest(option);
            }
        }
        return builder.buildFuture();
    }

    /** A parsed selector: kind 's', 'p', 'a' or 'e', or a player name when kind is '\0'. */
    public static final class Selector {
        private final char kind;
        private final String name;
        private final boolean playersOnly;

        Selector(char kind, String name, boolean playersOnly) {
            this.kind = kind;
            this.name = name;
            this.playersOnly = playersOnly;
        }

        static List<class_3222> onlinePlayers(class_2168 source) {
            List<? extends class_3222> players = source.method_9211().method_3760().method_14571();
            return new ArrayList<>(players);
        }

        /** The entities the selector stands for, seen from the source; @-selectors need permission level 2. */
        public List<class_1297> getEntities(class_2168 source) throws CommandSyntaxException {
            if (kind != '\0' && !source.method_9259(2)) {
                throw new CommandSyntaxException("Selector not allowed");
            }
            List<class_1297> found = new ArrayList<>();
            switch (kind) {
                case 's' -> {
                    if (source.method_9228() != null) {
                        found.add(source.method_9228());
                    }
                }
                case 'p' -> {
                    class_243 pos = source.method_9222();
                    class_3222 nearest = null;
                    double best = Double.MAX_VALUE;
                    for (class_3222 player : onlinePlayers(source)) {
                        if (player.method_37908() != source.method_9225() || !player.method_5805()) {
                            continue;
                        }
                        double distance = player.method_5649(pos.field_1352, pos.field_1351, pos.field_1350);
                        if (distance < best) {
                            best = distance;
                            nearest = player;
                        }
                    }
                    if (nearest != null) {
                        found.add(nearest);
                    }
                }
                case 'a' -> found.addAll(onlinePlayers(source));
                case 'e' -> {
                    class_238 everywhere = class_238.method_30048(class_243.field_1353, 6.0E7, 6.0E7, 6.0E7);
                    Predicate<class_1297> alive = class_1297::method_5805;
                    Iterable<? extends class_3218> worlds = source.method_9211().method_3738();
                    for (class_3218 world : worlds) {
                        List<? extends class_1297> entities = world.method_8390(class_1297.class, everywhere, alive);
                        found.addAll(entities);
                    }
                }
                default -> {
                    for (class_3222 player : onlinePlayers(source)) {
                        if (player.method_5477().getString().equalsIgnoreCase(name)) {
                            found.add(player);
                        }
                    }
                }
            }
            if (playersOnly) {
                found.removeIf(entity -> !(entity instanceof class_3222));
            }
            return found;
        }
    }
}
