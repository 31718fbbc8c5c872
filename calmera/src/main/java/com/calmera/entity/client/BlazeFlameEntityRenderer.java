/*
 * Client-only renderer for blaze flame entities: it relies entirely on the base entity renderer's
 * behaviour and only answers the texture query, for which it supplies no texture.
 */
package com.calmera.entity.client;

import com.calmera.entity.custom.BlazeFlameEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_897;

@Environment(EnvType.CLIENT)
public class BlazeFlameEntityRenderer extends class_897<BlazeFlameEntity> {
    public BlazeFlameEntityRenderer(class_5617.class_5618 context) {
        super(context);
    }

    @Override
    public class_2960 method_3931(BlazeFlameEntity entity) {
        return null;
    }
}
