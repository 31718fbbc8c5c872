// Stand-in for Minecraft 1.20.1's ItemModelGenerator (class_4915).
package net.minecraft;

public class class_4915 {
}
