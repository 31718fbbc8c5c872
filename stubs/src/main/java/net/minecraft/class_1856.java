// Stand-in for Minecraft 1.20.1's Ingredient (class_1856).
package net.minecraft;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Predicate;

public class class_1856 implements Predicate<class_1799> {
    private final Set<class_1792> items;

    private class_1856(Set<class_1792> items) {
        this.items = items;
    }

    /** Matches a stack of any of the given items. */
    public static class_1856 method_8091(class_1935... items) { // ofItems
        Set<class_1792> set = new HashSet<>();
        for (class_1935 item : items) {
            set.add(item.method_8389());
        }
        return new class_1856(set);
    }

    @Override
    public boolean test(class_1799 stack) { // method_8093
        return stack != null && !stack.method_7960() && this.items.contains(stack.method_7909());
    }
}
