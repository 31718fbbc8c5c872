// Stand-in for DataFixerUpper's MapCodec.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

/** Reads and writes a value as entries of a map (for example one named field of a record). */
public abstract class MapCodec<A> {
    public abstract DataResult<A> decode(Map<String, Object> input);

    public abstract DataResult<Map<String, Object>> encode(A value, Map<String, Object> into);

    /** This field of a record of type O, read from the record with getter. */
    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return RecordCodecBuilder.of(getter, this);
    }

    /** A codec reading and writing the map itself. */
    public Codec<A> codec() {
        MapCodec<A> self = this;
        return new Codec<A>() {
            @Override
            public DataResult<Object> encodeStart(A input) {
                return self.encode(input, new LinkedHashMap<>()).map(map -> map);
            }

            @SuppressWarnings("unchecked")
            @Override
            public DataResult<A> parse(Object input) {
                if (!(input instanceof Map<?, ?> map)) return DataResult.error(() -> "Not a map: " + input);
                return self.decode((Map<String, Object>) map);
            }

            @Override
            public String toString() { return "MapCodec[" + self + "]"; }
        };
    }
}
