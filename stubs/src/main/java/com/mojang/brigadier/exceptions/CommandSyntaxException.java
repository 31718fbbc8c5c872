// Stand-in for brigadier's CommandSyntaxException.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    private static final int CONTEXT_AMOUNT = 10;

    private final String rawMessage;
    private final String input;
    private final int cursor;

    public CommandSyntaxException(String message) {
        this(message, null, -1);
    }

    public CommandSyntaxException(String message, String input, int cursor) {
        // Stack traces are never filled in here, while brigadier fills them unless
        // ENABLE_COMMAND_STACK_TRACES is turned off.
        super(message, null, false, false);
        this.rawMessage = message;
        this.input = input;
        this.cursor = cursor;
    }

    @Override
    public String getMessage() {
        String context = getContext();
        return context == null ? rawMessage : rawMessage + " at position " + cursor + ": " + context;
    }

    /** The input up to the error, at most ten characters of it, marked with "<--[HERE]"; null without input. */
    public String getContext() {
        if (input == null || cursor < 0) {
            return null;
        }
        int end = Math.min(input.length(), cursor);
        StringBuilder builder = new StringBuilder();
        if (end > CONTEXT_AMOUNT) {
            builder.append("...");
        }
        builder.append(input, Math.max(0, end - CONTEXT_AMOUNT), end);
        builder.append("<--[HERE]");
        return builder.toString();
    }

    public int getCursor() {
        return cursor;
    }
}
