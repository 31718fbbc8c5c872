// Stand-in for DataFixerUpper's Codec.
package com.mojang.serialization;

import java.util.Map;
import java.util.function.Function;

/**
 * Turns values into a plain tree (Map of String to tree for records, Number, String, Boolean, List) and back.
 * The real one works through DynamicOps; this one has that single format.
 */
public interface Codec<A> {
    DataResult<Object> encodeStart(A input);

    DataResult<A> parse(Object input);

    Codec<Integer> INT = of(i -> i, o -> o instanceof Number n ? n.intValue() : null, "int");

    /** A codec from two functions; a decoder giving null or throwing means the input does not fit. */
    static <A> Codec<A> of(Function<? super A, Object> encoder, Function<Object, ? extends A> decoder, String name) {
        return new Codec<A>() {
            @Override
            public DataResult<Object> encodeStart(A input) {
                try {
                    return DataResult.success(encoder.apply(input));
                } catch (RuntimeException e) {
                    return DataResult.error(() -> "Cannot encode " + input + " as " + name + ": " + e.getMessage());
                }
            }

            @Override
            public DataResult<A> parse(Object input) {
                A value;
                try {
                    value = decoder.apply(input);
                } catch (RuntimeException e) {
                    value = null;
                }
                if (value == null) return DataResult.error(() -> "Not a " + name + ": " + input);
                A decoded = value;
                return DataResult.success(decoded);
            }

            @Override
            public String toString() { return name; }
        };
    }

    /** This codec as the field name of a record. */
    default MapCodec<A> fieldOf(String name) {
        Codec<A> self = this;
        return new MapCodec<A>() {
            @Override
            public DataResult<A> decode(Map<String, Object> input) {
                if (!input.containsKey(name)) return DataResult.error(() -> "No key " + name + " in " + input);
                return self.parse(input.get(name));
            }

            @Override
            public DataResult<Map<String, Object>> encode(A value, Map<String, Object> into) {
                return self.encodeStart(value).map(tree -> {
                    into.put(name, tree);
                    return into;
                });
            }

            @Override
            public String toString() { return "Field[" + name + ": " + self + "]"; }
        };
    }
}
