/*
 * Hooks the OpenGL surface's present call so the overlay is drawn into each frame before it is
 * shown.
 */
package dev.harrison.panellib.mixin;

import com.mojang.renderpearl.backend.opengl.GlSurface;

import dev.harrison.panellib.framework.Overlay;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(GlSurface.class)
public class GlSurfaceMixin {

    /**
     * With require = 1, Mixin fails at load if no HEAD injection point on present is found.
     */
    @Inject(
        method = "present",
        at = @At("HEAD"),
        require = 1
    )
    private void panellib$renderImGuiBeforePresent(CallbackInfo ci) {
        Overlay.render();
    }
}
