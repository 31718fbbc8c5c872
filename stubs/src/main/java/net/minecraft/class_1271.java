// Stand-in for Minecraft 1.20.1's TypedActionResult (class_1271).
package net.minecraft;

public class class_1271<T> {
    private final class_1269 result;
    private final T value;

    public class_1271(class_1269 result, T value) {
        this.result = result;
        this.value = value;
    }

    public class_1269 getResult() { return this.result; }

    public T getValue() { return this.value; }

    /**
     * Unlike Minecraft, this stub has no success or fail factories.
     */
    public static <T> class_1271<T> method_22428(T value) { return new class_1271<>(class_1269.field_21466, value); } // consume
    public static <T> class_1271<T> method_22430(T value) { return new class_1271<>(class_1269.field_5811, value); } // pass
}
