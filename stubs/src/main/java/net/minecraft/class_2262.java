// Stand-in for Minecraft 1.20.1's BlockPosArgumentType (class_2262).
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** Parses "x y z", each an integer or "~" / "~offset" relative to the source's position. */
public class class_2262 implements ArgumentType<class_2262.Pos> {
    private class_2262() {
    }

    public static class_2262 method_9698() { // blockPos
        return new class_2262();
    }

    public static class_2338 method_48299(CommandContext<class_2168> context, String name) { // getBlockPos
        return context.getArgument(name, Pos.class).toBlockPos(context.getSource());
    }

    @Override
    public Pos parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        boolean[] relative = new boolean[3];
        double[] values = new double[3];
        for (int i = 0; i < 3; i++) {
            if (i > 0) {
                if (!reader.canRead() || reader.peek() != ' ') {
                    reader.setCursor(start);
                    throw new CommandSyntaxException("Incomplete (expected 3 coordinates)", reader.getString(), start);
                }
                reader.skip();
            }
            if (!reader.canRead()) {
                throw new CommandSyntaxException("Expected a block position", reader.getString(), reader.getCursor());
            }
            // Minecraft's block position argument accepts ^ local coordinates, taken relative to
            // the source's facing; this stub rejects them with a syntax error.
            if (reader.peek() == '^') {
                throw new CommandSyntaxException("Local coordinates (^) are not supported here", reader.getString(), reader.getCursor());
            }
            if (reader.peek() == '~') {
                reader.skip();
                relative[i] = true;
                values[i] = reader.canRead() && reader.peek() != ' ' ? reader.readDouble() : 0.0;
            } else {
                values[i] = reader.readInt();
            }
        }
        return new Pos(relative, values);
    }

    /** Three coordinates, each absolute or an offset from the source position. */
    public static final class Pos {
        private final boolean[] relative;
        private final double[] values;

        Pos(boolean[] relative, double[] values) {
            this.relative = relative;
            this.values = values;
        }

        public class_2338 toBlockPos(class_2168 source) {
            class_243 origin = source.method_9222();
            double x = relative[0] ? origin.field_1352 + values[0] : values[0];
            double y = relative[1] ? origin.field_1351 + values[1] : values[1];
            double z = relative[2] ? origin.field_1350 + values[2] : values[2];
            return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
        }
    }
}
