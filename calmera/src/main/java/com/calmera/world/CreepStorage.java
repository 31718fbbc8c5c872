/*
 * Keeps, per world, the block states that creep replaced so they can be restored later, saved with
 * the world as saved state named zerg_creep_storage. Entries are grouped by chunk and keyed by
 * packed block position. remember records the first original for a position, forget returns and
 * drops it, and forgetWithoutRestore drops it without returning it. Each change marks the state
 * dirty so it is written on save.
 */
package com.calmera.world;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_18;
import net.minecraft.class_1923;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2512;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_7923;

public class CreepStorage extends class_18 {
    /**
     * The outer key is the packed chunk position; the inner key is the packed block position.
     */
    private final Map<Long, Map<Long, class_2680>> creepMap = new HashMap<>();

    public static CreepStorage get(class_3218 world) {
        // Loads the stored data through fromNbt, or creates an empty storage if none exists.
        return world.method_17983()
                .method_17924(
                        CreepStorage::fromNbt,
                        CreepStorage::new,
                        "zerg_creep_storage"
                );
    }

    public void remember(class_2338 pos, class_2680 original) {
        long chunk = class_1923.method_37232(pos);
        // putIfAbsent keeps the first recorded state, so covering a position twice does not lose
        // the block that was there before creep.
        creepMap
                .computeIfAbsent(chunk, k -> new HashMap<>())
                .putIfAbsent(pos.method_10063(), original);
        this.method_80();
    }

    /**
     * Returns null for a position that was never recorded.
     */
    public class_2680 forget(class_2338 pos) {
        long chunk = class_1923.method_37232(pos);
        Map<Long, class_2680> map = creepMap.get(chunk);
        if (map == null) return null;

        class_2680 state = map.remove(pos.method_10063());
        // Empty chunk groups are dropped, so the map holds only chunks with entries.
        if (map.isEmpty()) creepMap.remove(chunk);

        this.method_80();
        return state;
    }

    public void forgetWithoutRestore(class_2338 pos) {
        long chunk = class_1923.method_37232(pos);
        Map<Long, class_2680> map = creepMap.get(chunk);
        if (map == null) return;

        map.remove(pos.method_10063());
        if (map.isEmpty()) creepMap.remove(chunk);

        this.method_80();
    }

    /**
     * Writes a flat list; the chunk grouping is not saved and is rebuilt from each position on
     * load.
     */
    @Override
    public class_2487 method_75(class_2487 nbt) {
        class_2499 list = new class_2499();

        creepMap.forEach((chunk, blocks) ->
                blocks.forEach((pos, state) -> {
                    class_2487 tag = new class_2487();
                    tag.method_10544("Pos", pos);
                    tag.method_10566("State", class_2512.method_10686(state));
                    list.add(tag);
                })
        );

        nbt.method_10566("Creep", list);
        return nbt;
    }

    public static CreepStorage fromNbt(class_2487 nbt) {
        CreepStorage storage = new CreepStorage();
        // 10 = compound tag type
        class_2499 list = nbt.method_10554("Creep", 10);

        for (int i = 0; i < list.size(); i++) {
            class_2487 tag = list.method_10602(i);
            class_2338 pos = class_2338.method_10092(tag.method_10537("Pos"));
            class_2680 state = class_2512.method_10681(
                    class_7923.field_41175.method_46771(),
                    tag.method_10562("State")
            );
            // Loading goes through remember, which regroups entries by chunk and marks the fresh
            // storage dirty.
            storage.remember(pos, state);
        }

        return storage;
    }
}
