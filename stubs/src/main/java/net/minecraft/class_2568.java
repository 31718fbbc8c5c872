// Stand-in for Minecraft 1.20.1's HoverEvent (class_2568).
package net.minecraft;

public class class_2568 {
    private final class_2568.class_5247<?> action;
    private final Object contents;

    public <T> class_2568(class_2568.class_5247<T> action, T contents) {
        this.action = action;
        this.contents = contents;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof class_2568 e && e.action == this.action && java.util.Objects.equals(e.contents, this.contents);
    }

    @Override
    public int hashCode() { return 31 * this.action.hashCode() + java.util.Objects.hashCode(this.contents); }

    @Override
    public String toString() { return "HoverEvent{action=" + this.action + ", value='" + this.contents + "'}"; }

    // HoverEvent$Action
    public static class class_5247<T> {
        /**
         * Only show_text exists here; the game also has show_item and show_entity.
         */
        public static final class_5247<class_2561> field_24342 = new class_5247<>("show_text"); // SHOW_TEXT

        private final String name;

        private class_5247(String name) { this.name = name; }

        @Override
        public String toString() { return "<action " + this.name + ">"; }
    }
}
