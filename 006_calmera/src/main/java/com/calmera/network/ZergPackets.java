package com.calmera.network;

import net.minecraft.class_2960;

/**
 * Channel ids under the calmera namespace; the sender and the receiver must use identical ids.
 */
public class ZergPackets {

    public static final class_2960 SUPPLY_SYNC   = new class_2960("calmera", "supply_sync");
    public static final class_2960 OVERMIND_CLEAR = new class_2960("calmera", "overmind_clear");
}
