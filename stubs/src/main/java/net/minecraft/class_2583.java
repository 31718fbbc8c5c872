// Stand-in for Minecraft 1.20.1's Style (class_2583).
package net.minecraft;

/** Immutable: every with* gives a new style. A null field means "not set" (inherited from the parent text). */
public class class_2583 {
    public static final class_2583 field_24360 = new class_2583(null, null, null, null, null); // EMPTY

    private final class_124 color;
    private final Boolean bold;
    private final Boolean italic;
    private final class_2558 clickEvent;
    private final class_2568 hoverEvent;

    private class_2583(class_124 color, Boolean bold, Boolean italic, class_2558 clickEvent, class_2568 hoverEvent) {
        this.color = color;
        this.bold = bold;
        this.italic = italic;
        this.clickEvent = clickEvent;
        this.hoverEvent = hoverEvent;
    }

    public class_124 color() { return this.color; }

    public class_2583 method_10977(class_124 color) { // withColor
        return new class_2583(color != null && color.method_543() ? color : null, this.bold, this.italic, this.clickEvent, this.hoverEvent);
    }

    public class_2583 withBold(Boolean bold) { return new class_2583(this.color, bold, this.italic, this.clickEvent, this.hoverEvent); }
    public class_2583 withItalic(Boolean italic) { return new class_2583(this.color, this.bold, italic, this.clickEvent, this.hoverEvent); }
    public class_2583 method_10958(class_2558 event) { return new class_2583(this.color, this.bold, this.italic, event, this.hoverEvent); } // withClickEvent
    public class_2583 method_10949(class_2568 event) { return new class_2583(this.color, this.bold, this.italic, this.clickEvent, event); } // withHoverEvent

    /** A color replaces the color; a modifier turns itself on. */
    public class_2583 withFormatting(class_124 formatting) {
        if (formatting == class_124.field_1067) return this.withBold(true);
        if (formatting == class_124.field_1056) return this.withItalic(true);
        return formatting.method_543() ? this.method_10977(formatting) : this;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof class_2583 s && s.color == this.color && java.util.Objects.equals(s.bold, this.bold)
                && java.util.Objects.equals(s.italic, this.italic) && java.util.Objects.equals(s.clickEvent, this.clickEvent)
                && java.util.Objects.equals(s.hoverEvent, this.hoverEvent);
    }

    @Override
    public int hashCode() { return java.util.Objects.hash(this.color, this.bold, this.italic, this.clickEvent, this.hoverEvent); }

    @Override
    public String toString() {
        return "Style{color=" + (this.color == null ? null : this.color.name()) + ", bold=" + this.bold + ", italic=" + this.italic
                + ", clickEvent=" + this.clickEvent + ", hoverEvent=" + this.hoverEvent + "}";
    }
}
