// Stand-in for Minecraft 1.20.1's Merchant (class_1915).
package net.minecraft;

public interface class_1915 {
    class_1916 method_8264(); // getOffers
}
