/*
 * Exposes class_1041's method_4504 through a Mixin invoker, so other code can call it with a
 * window handle, width and height.
 */
package dev.harrison.panellib.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1041;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_1041.class)
@Environment(EnvType.CLIENT)
public interface WindowAccessor {
    @Invoker("method_4504")
    void panellib$onFramebufferResize(long window, int width, int height);
}
