// Stand-in for Minecraft 1.20.1's ClickEvent (class_2558).
package net.minecraft;

public class class_2558 {
    private final class_2558.class_2559 action;
    private final String value;

    public class_2558(class_2558.class_2559 action, String value) {
        this.action = action;
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof class_2558 e && e.action == this.action && java.util.Objects.equals(e.value, this.value);
    }

    @Override
    public int hashCode() { return 31 * this.action.hashCode() + java.util.Objects.hashCode(this.value); }

    @Override
    public String toString() { return "ClickEvent{action=" + this.action + ", value='" + this.value + "'}"; }

    // ClickEvent$Action
    public enum class_2559 {
        /**
         * Only this action exists here; the game's enum also has open_url, run_command and others.
         */
        field_11745("suggest_command"); // SUGGEST_COMMAND

        private final String name;

        class_2559(String name) { this.name = name; }

        @Override
        public String toString() { return "<action " + this.name + ">"; }
    }
}
