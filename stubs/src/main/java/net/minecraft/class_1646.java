// Stand-in for Minecraft 1.20.1's VillagerEntity (class_1646).
package net.minecraft;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A villager with a profession and level. Its offers are made the first time they are asked for:
 * two trades picked at random from its profession's trades for its level (all of them if there
 * are fewer), and two more from the next level's each time it levels up. Its profession and level are kept in its
 * NBT as VillagerData; a player's right-click opens its trading screen.
 */
public class class_1646 extends class_1314 implements class_1915 {
    private class_3850 villagerData = new class_3850(class_3852.field_17051, 1);
    private class_1916 offers;
    /** The player trading with it, while its screen is open. */
    class_1657 customer;

    public class_1646(class_1299<? extends class_1646> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected void method_5959() { // initGoals
        this.field_6201.method_6277(6, new class_1379(this, 0.6));
        this.field_6201.method_6277(9, new class_1361(this, class_1657.class, 8.0F));
    }

    /** The trading screen, titled with its profession, unless it has no offers or trades with someone else. */
    @Override
    public class_1269 interact(class_1657 player, class_1268 hand) {
        if (customer != null && customer != player || !this.method_5805()) return class_1269.field_5811;
        if (this.method_8264().isEmpty()) return class_1269.field_5812;
        customer = player;
        player.method_17355(new class_747((syncId, inventory, p) -> new MerchantScreenHandler(syncId, this),
                class_2561.method_43471("entity.minecraft.villager." + villagerData.method_16924())));
        return class_1269.field_5812;
    }

    @Override
    public void method_5652(class_2487 nbt) { // writeCustomDataToNbt
        super.method_5652(nbt);
        class_2487 data = new class_2487();
        data.method_10582("profession", "minecraft:" + villagerData.method_16924());
        data.method_10569("level", villagerData.method_16925());
        nbt.method_10566("VillagerData", data);
    }

    @Override
    public void method_5749(class_2487 nbt) { // readCustomDataFromNbt
        super.method_5749(nbt);
        if (nbt.method_10573("VillagerData", 10)) {
            class_2487 data = nbt.method_10562("VillagerData");
            class_3852 profession = class_3852.byId(data.method_10558("profession"));
            villagerData = new class_3850(profession == null ? villagerData.method_16924() : profession,
                    data.method_10545("level") ? data.method_10550("level") : villagerData.method_16925());
            offers = null;
        }
    }

    public class_3850 method_7231() { // getVillagerData
        return this.villagerData;
    }

    @Override
    public class_1916 method_8264() { // getOffers
        if (this.offers == null) {
            this.offers = new class_1916();
            this.method_7237();
        }
        return this.offers;
    }

    /** Adds offers for the villager's current level from its profession's trades. */
    protected void method_7237() { // fillRecipes
        Int2ObjectMap<class_3853.class_1652[]> byLevel = class_3853.field_17067.get(this.villagerData.method_16924());
        if (byLevel == null || byLevel.isEmpty()) return;
        class_3853.class_1652[] factories = byLevel.get(this.villagerData.method_16925());
        if (factories == null) return;
        this.fillRecipesFromPool(this.method_8264(), factories, 2);
    }

    /** Adds offers from count distinct factories picked at random from the pool. */
    protected void fillRecipesFromPool(class_1916 recipeList, class_3853.class_1652[] pool, int count) {
        List<class_3853.class_1652> left = new ArrayList<>(Arrays.asList(pool));
        int added = 0;
        while (added < count && !left.isEmpty()) {
            class_3853.class_1652 factory = left.remove(this.method_6051().method_43048(left.size()));
            class_1914 offer = factory.method_7246(this, this.method_6051());
            if (offer != null) {
                recipeList.add(offer);
                added++;
            }
        }
    }
}
