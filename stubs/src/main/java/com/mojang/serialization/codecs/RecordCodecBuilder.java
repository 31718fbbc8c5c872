// Stand-in for DataFixerUpper's RecordCodecBuilder.
package com.mojang.serialization.codecs;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;

/** One part F of a record O: how to read it from the record, and how to write and read it as map entries. */
public final class RecordCodecBuilder<O, F> {
    private final Function<O, F> getter;
    private final MapCodec<F> codec;

    private RecordCodecBuilder(Function<O, F> getter, MapCodec<F> codec) {
        this.getter = getter;
        this.codec = codec;
    }

    public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) {
        return new RecordCodecBuilder<>(getter, codec);
    }

    /** The codec of a record built by builder from its fields, written as a map with one entry per field. */
    public static <O> Codec<O> create(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) {
        return mapCodec(builder).codec();
    }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) {
        RecordCodecBuilder<O, O> record = builder.apply(new Instance<>());
        return record.codec;
    }

    private DataResult<Map<String, Object>> encodeField(O record, Map<String, Object> into) {
        return this.codec.encode(this.getter.apply(record), into);
    }

    public static final class Instance<O> {
        private Instance() {}

        public <F1, F2> P2<O, F1, F2> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) {
            return new P2<>(f1, f2);
        }
    }

    public static final class P2<O, F1, F2> {
        private final RecordCodecBuilder<O, F1> f1;
        private final RecordCodecBuilder<O, F2> f2;

        private P2(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) {
            this.f1 = f1;
            this.f2 = f2;
        }

        /** The whole record: written field by field, read by decoding both fields and passing them to constructor. */
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, BiFunction<F1, F2, O> constructor) {
            MapCodec<O> record = new MapCodec<O>() {
                @Override
                public DataResult<O> decode(Map<String, Object> input) {
                    return P2.this.f1.codec.decode(input).flatMap(a ->
                            P2.this.f2.codec.decode(input).map(b -> constructor.apply(a, b)));
                }

                @Override
                public DataResult<Map<String, Object>> encode(O value, Map<String, Object> into) {
                    return P2.this.f1.encodeField(value, into).flatMap(m -> P2.this.f2.encodeField(value, m));
                }
            };
            return new RecordCodecBuilder<>(Function.identity(), record);
        }
    }
}
