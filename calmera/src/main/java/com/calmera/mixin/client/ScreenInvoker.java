/*
 * Client-only Mixin invoker that lets outside code call the target screen's protected
 * addDrawableChild by casting the screen to this interface.
 */
package com.calmera.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_364;
import net.minecraft.class_4068;
import net.minecraft.class_437;
import net.minecraft.class_6379;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/**
 * Exposes the screen's addDrawableChild method.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_437.class)
public interface ScreenInvoker {

    /**
     * The type bound requires the widget to implement all three interfaces, which matches the
     * target method's signature so the invoker can bind to it.
     */
    @Invoker("addDrawableChild")
    <T extends class_364 & class_4068 & class_6379> T invokeAddDrawableChild(T drawableElement);
}
