/*
 * Exposes Window's onFramebufferResize handler so other code can invoke it directly with a chosen
 * width and height.
 */
package dev.harrison.panellib.mixin;

import com.mojang.blaze3d.platform.Window;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(Window.class)
public interface WindowAccessor {

    @Invoker("onFramebufferResize")
    void panellib$onFramebufferResize(int width, int height);
}
