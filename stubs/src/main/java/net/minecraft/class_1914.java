// Stand-in for Minecraft 1.20.1's TradeOffer (class_1914).
package net.minecraft;

/** Pay the first (and second) stack, get the sell stack; usable maxUses times. */
public class class_1914 {
    private final class_1799 firstBuyItem;
    private final class_1799 secondBuyItem;
    private final class_1799 sellItem;
    private final int maxUses;
    private final int merchantExperience;
    private final float priceMultiplier;
    /**
     * Nothing here ever raises uses, unlike vanilla's use(), and the offer has no disabled state
     * and no price changes from demand or special price.
     */
    private int uses;

    public class_1914(class_1799 buyItem, class_1799 sellItem, int maxUses, int merchantExperience, float priceMultiplier) {
        this(buyItem, class_1799.field_8037, sellItem, maxUses, merchantExperience, priceMultiplier);
    }

    public class_1914(class_1799 firstBuyItem, class_1799 secondBuyItem, class_1799 sellItem, int maxUses, int merchantExperience, float priceMultiplier) {
        this.firstBuyItem = firstBuyItem;
        this.secondBuyItem = secondBuyItem;
        this.sellItem = sellItem;
        this.maxUses = maxUses;
        this.merchantExperience = merchantExperience;
        this.priceMultiplier = priceMultiplier;
    }

    public class_1799 method_8246() { return this.firstBuyItem; } // getOriginalFirstBuyItem

    public class_1799 method_8250() { return this.sellItem; } // getSellItem

    public class_1799 getSecondBuyItem() { return this.secondBuyItem; }

    public int method_19279() { return this.merchantExperience; } // getMerchantExperience

    @Override
    public String toString() {
        return this.firstBuyItem + (this.secondBuyItem.method_7960() ? "" : " + " + this.secondBuyItem)
                + " -> " + this.sellItem + " (" + this.uses + "/" + this.maxUses + ")";
    }
}
