// Stand-in for Minecraft 1.20.1's NbtHelper (class_2512).
package net.minecraft;

import java.util.Map;
import java.util.Optional;

public class class_2512 {
    /** {Name: "ns:block", Properties: {name: value, ...}}; Properties only when the state has any. */
    public static class_2487 method_10686(class_2680 state) { // fromBlockState
        class_2487 nbt = new class_2487();
        nbt.method_10582("Name", class_7923.field_41175.method_10221(state.method_26204()).toString());
        Map<class_2769<?>, Comparable<?>> entries = state.method_11656();
        if (!entries.isEmpty()) {
            class_2487 properties = new class_2487();
            for (Map.Entry<class_2769<?>, Comparable<?>> e : entries.entrySet()) {
                properties.method_10582(e.getKey().method_11899(), nameOf(e.getKey(), e.getValue()));
            }
            nbt.method_10566("Properties", properties);
        }
        return nbt;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Comparable<T>> String nameOf(class_2769<T> property, Comparable<?> value) {
        return property.method_11901((T) value);
    }

    /** The block named by Name (air if it is unknown) with every listed property that it has and can parse. */
    public static class_2680 method_10681(class_7871<class_2248> blockLookup, class_2487 nbt) { // toBlockState
        if (!nbt.method_10573("Name", 8)) return air();
        // A name that does not parse gives air here; the game builds the Identifier with its
        // constructor, which throws InvalidIdentifierException for such a name.
        class_2960 id = class_2960.method_12829(nbt.method_10558("Name"));
        if (id == null) return air();
        Optional<class_6880.class_6883<class_2248>> block = blockLookup.method_46746(class_5321.method_29179(class_7924.field_41254, id));
        if (block.isEmpty()) return air();
        class_2680 state = block.get().comp_349().method_9564();
        if (nbt.method_10573("Properties", 10)) {
            class_2487 properties = nbt.method_10562("Properties");
            for (class_2769<?> property : state.method_28501()) {
                if (properties.method_10573(property.method_11899(), 8)) {
                    state = withParsed(state, property, properties.method_10558(property.method_11899()));
                }
            }
        }
        return state;
    }

    private static <T extends Comparable<T>> class_2680 withParsed(class_2680 state, class_2769<T> property, String value) {
        Optional<T> parsed = property.method_11900(value);
        return parsed.isPresent() ? state.method_11657(property, parsed.get()) : state;
    }

    private static class_2680 air() {
        return class_2246.field_10124.method_9564();
    }
}
