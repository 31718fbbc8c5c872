// Stand-in for DataFixerUpper's DataResult.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Function;
import java.util.function.Supplier;

/** Either a value or an error message. */
public final class DataResult<R> {
    private final R value;
    private final String error;

    private DataResult(R value, String error) {
        this.value = value;
        this.error = error;
    }

    public static <R> DataResult<R> success(R value) { return new DataResult<>(value, null); }

    /**
     * Calls the supplier at once, unlike DataFixerUpper, which keeps it and builds the message
     * only when asked.
     */
    public static <R> DataResult<R> error(Supplier<String> message) { return new DataResult<>(null, message.get()); }

    public Optional<R> result() { return this.error == null ? Optional.ofNullable(this.value) : Optional.empty(); }

    public <T> DataResult<T> map(Function<? super R, ? extends T> f) {
        return this.error == null ? success(f.apply(this.value)) : new DataResult<>(null, this.error);
    }

    public <T> DataResult<T> flatMap(Function<? super R, DataResult<T>> f) {
        return this.error == null ? f.apply(this.value) : new DataResult<>(null, this.error);
    }

    @Override
    public String toString() { return this.error == null ? "DataResult.Success[" + this.value + "]" : "DataResult.Error['" + this.error + "']"; }
}
