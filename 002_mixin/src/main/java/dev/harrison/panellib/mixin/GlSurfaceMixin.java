/*
 * Injects a call to Overlay.render at the head of RenderSystem.flipFrame, so the overlay draws
 * each frame before flipFrame runs.
 */
package dev.harrison.panellib.mixin;

import com.mojang.blaze3d.systems.RenderSystem;

import dev.harrison.panellib.framework.Overlay;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(RenderSystem.class)
@Environment(EnvType.CLIENT)
public class GlSurfaceMixin {

    /**
     * With require = 1, Mixin fails to apply unless this injection finds its target.
     */
    @Inject(method = "flipFrame", at = @At("HEAD"), require = 1)
    private static void panellib$renderImGuiBeforeFlip(CallbackInfo ci) {
        Overlay.render();
    }
}
