// Stand-in for Minecraft 1.20.1's CommandManager (class_2170).
package net.minecraft;

public class class_2170 {
    public static com.mojang.brigadier.builder.RequiredArgumentBuilder method_9244(String arg0, com.mojang.brigadier.arguments.ArgumentType arg1) { throw new UnsupportedOperationException("stand-in: argument"); } // argument
    public static com.mojang.brigadier.builder.LiteralArgumentBuilder method_9247(String arg0) { throw new UnsupportedOperationException("stand-in: literal"); } // literal
    // CommandManager$RegistrationEnvironment
    public enum class_5364 {
        ;
    }
}
