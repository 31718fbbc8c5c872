// Stand-in for Minecraft 1.20.1's MerchantScreenHandler: the trading screen of a merchant, showing its offers.
package net.minecraft;

/** The screen a player trades in: it shows the merchant's offers; the merchant forgets its customer when it closes. */
public class MerchantScreenHandler extends class_1703 {
    private final class_1646 merchant;

    public MerchantScreenHandler(int syncId, class_1646 merchant) {
        super(null, syncId);
        this.merchant = merchant;
    }

    public class_1916 getRecipes() {
        return merchant.method_8264();
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return merchant.customer == player && merchant.method_5805() && player.method_5858(merchant) < 64.0;
    }

    @Override
    public class_1799 method_7601(class_1657 player, int slot) {
        return class_1799.field_8037;
    }

    @Override
    public void method_7595(class_1657 player) {
        super.method_7595(player);
        merchant.customer = null;
    }
}
