/*
 * Client-only Mixin accessor; casting an instance of the target screen to this interface lets code
 * read its private worldCreator field.
 */
package com.calmera.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_525;
import net.minecraft.class_8100;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Environment(EnvType.CLIENT)
@Mixin(class_525.class)
public interface CreateWorldScreenAccessor {

    @Accessor("worldCreator")
    class_8100 getWorldCreator();
}
