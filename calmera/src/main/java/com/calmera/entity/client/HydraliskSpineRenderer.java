package com.calmera.entity.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1665;
import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_876;

/**
 * Every hydralisk spine is drawn with this one fixed texture from the calmera namespace,
 * regardless of entity state.
 */
@Environment(EnvType.CLIENT)
public class HydraliskSpineRenderer<T extends class_1665> extends class_876<T> {
    private static final class_2960 TEXTURE = new class_2960(
            "calmera",
            "textures/entity/hydralisk_spine.png"
    );

    public HydraliskSpineRenderer(class_5617.class_5618 context) {
        super(context);
    }

    @Override
    public class_2960 method_3931(T entity) {
        return TEXTURE;
    }
}
