package com.calmera.entity.client;

import com.calmera.entity.custom.AmethystShardEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_876;

/**
 * Every amethyst shard is drawn with this one texture, whatever the entity's state, from the
 * calmera namespace.
 */
@Environment(EnvType.CLIENT)
public class AmethystShardRenderer extends class_876<AmethystShardEntity> {
    private static final class_2960 TEXTURE = new class_2960(
            "calmera",
            "textures/entity/amethyst_shard.png"
    );

    public AmethystShardRenderer(class_5617.class_5618 context) {
        super(context);
    }

    @Override
    public class_2960 method_3931(AmethystShardEntity entity) {
        return TEXTURE;
    }
}
