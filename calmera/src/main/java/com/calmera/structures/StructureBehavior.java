package com.calmera.structures;

import com.calmera.entity.custom.StructureCoreEntity;

import net.minecraft.class_1282;

/**
 * Whatever init adds, onDestroyed removes in the same amount. For example, the hatchery adds and
 * removes 12 max supply.
 */
public interface StructureBehavior {
    /**
     * Wywoływane w momencie pojawienia się jądra budowli.
     * Np. do zwiększania limitu populacji lub odblokowywania technologii.
     */
    void init(StructureCoreEntity core);

    /**
     * Wywoływane w każdym ticku podczas aktywnego życia budowli.
     */
    void tick(StructureCoreEntity core);

    /**
     * Wywoływane w momencie zniszczenia budowli.
     * Służy do cofnięcia wartości dodanych wcześniej (Supply, Tech).
     */
    void onDestroyed(StructureCoreEntity core, class_1282 source);
}
