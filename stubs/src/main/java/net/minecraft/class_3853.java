// Stand-in for Minecraft 1.20.1's TradeOffers (class_3853).
package net.minecraft;

public class class_3853 {
    // TradeOffers$Factory
    public interface class_1652 {
    }
}
