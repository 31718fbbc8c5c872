// Stand-in for brigadier's Suggestion.
package com.mojang.brigadier.suggestion;

import java.util.Objects;

public class Suggestion {
    private final int start;
    private final int end;
    private final String text;

    public Suggestion(int start, int end, String text) {
        this.start = start;
        this.end = end;
        this.text = text;
    }

    /** Where the replaced part of the input starts. */
    public int getStart() {
        return start;
    }

    /** Where the replaced part of the input ends. */
    public int getEnd() {
        return end;
    }

    public String getText() {
        return text;
    }

    /** The input with this suggestion put in place of the part it replaces. */
    public String apply(String input) {
        return input.substring(0, start) + text + input.substring(Math.min(end, input.length()));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Suggestion other && start == other.start && end == other.end && text.equals(other.text);
    }

    @Override
    public int hashCode() {
        return Objects.hash(start, end, text);
    }

    @Override
    public String toString() {
        return text;
    }
}
