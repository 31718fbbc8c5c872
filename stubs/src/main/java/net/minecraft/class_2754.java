// Stand-in for Minecraft 1.20.1's EnumProperty (class_2754).
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class class_2754<T extends Enum<T> & class_3542> extends class_2769<T> {
    private final List<T> values;
    private final Map<String, T> byName = new HashMap<>();

    protected class_2754(String name, Class<T> type, Collection<T> values) {
        super(name, type);
        if (values.isEmpty()) throw new IllegalArgumentException("no values for " + name);
        this.values = Collections.unmodifiableList(new ArrayList<>(values));
        // A second constant with the same name silently replaces the first here; the real
        // EnumProperty throws instead.
        for (T v : values) byName.put(v.method_15434(), v);
    }

    public static <T extends Enum<T> & class_3542> class_2754<T> method_11850(String name, Class<T> type) { // of
        return new class_2754<>(name, type, Arrays.asList(type.getEnumConstants()));
    }

    @Override
    public Collection<T> method_11898() { return values; } // getValues

    @Override
    public String method_11901(T value) { return value.method_15434(); } // name

    @Override
    public Optional<T> method_11900(String name) { return Optional.ofNullable(byName.get(name)); } // parse
}
