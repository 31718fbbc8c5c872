/*
 * Three fixed identifiers in the calmera namespace, each created once as a static final field so
 * every use of a name shares one instance.
 */
package com.calmera.network;

import net.minecraft.class_2960;

// Packet channel identifiers.
public class ZergPackets {
    public static final class_2960 SUPPLY_SYNC = new class_2960("calmera", "supply_sync");
    public static final class_2960 OVERMIND_CLEAR = new class_2960("calmera", "overmind_clear");
    public static final class_2960 SPEAR_JAB = new class_2960("calmera", "spear_jab");
}
