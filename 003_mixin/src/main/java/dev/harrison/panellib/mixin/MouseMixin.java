/*
 * Routes mouse buttons and scroll to ImGuiManager while the overlay is focused. For as long as
 * Overlay.isFocused() holds, it also cancels the game's handling of those events and of the
 * methods injected at method_55793 and method_1612. Button releases are offered to ImGuiManager
 * whatever the focus state.
 */
package dev.harrison.panellib.mixin;

import dev.harrison.panellib.framework.ImGuiManager;
import dev.harrison.panellib.framework.Overlay;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11910;
import net.minecraft.class_312;

import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_312.class)
public class MouseMixin {

    @Inject(method = "method_1601", at = @At("HEAD"), cancellable = true, require = 1)
    private void panellib$onButton(long window, class_11910 mouseButtonInfo, int action, CallbackInfo ci) {
        // As with keys, a release is cancelled only if releaseButton returns true, so the game
        // still receives releases ImGuiManager does not claim.
        if (action == GLFW.GLFW_RELEASE) {
            if (ImGuiManager.releaseButton(window, mouseButtonInfo.comp_4801(), mouseButtonInfo.comp_4797())) {
                ci.cancel();
            }
            return;
        }

        if (!Overlay.isFocused()) return;

        // This is a click ImGui does not want while the overlay is focused. A press hands focus
        // back to the game through Overlay.enterGameFocus, and the event is cancelled either way,
        // so the click itself never reaches the game.
        if (!ImGuiManager.wantsMouse()) {
            if (action == GLFW.GLFW_PRESS) {
                Overlay.enterGameFocus();
            }
            ci.cancel();
            return;
        }

        ImGuiManager.mouseButtonCallback(window, mouseButtonInfo.comp_4801(), action, mouseButtonInfo.comp_4797());
        ci.cancel();
    }

    @Inject(method = "method_1598", at = @At("HEAD"), cancellable = true, require = 1)
    private void panellib$onScroll(long window, double xOffset, double yOffset, CallbackInfo ci) {
        // Unlike buttons, scroll that ImGui does not want is not cancelled, so it falls through to
        // the game unchanged.
        if (!Overlay.isFocused()) return;
        if (!ImGuiManager.wantsMouse()) return;

        ImGuiManager.scrollCallback(window, xOffset, yOffset);
        ci.cancel();
    }

    @Inject(method = "method_55793", at = @At("HEAD"), cancellable = true, require = 1)
    private void panellib$onHandleAccumulatedMovement(CallbackInfo ci) {
        if (Overlay.isFocused()) {
            ci.cancel();
        }
    }

    @Inject(method = "method_1612", at = @At("HEAD"), cancellable = true, require = 1)
    private void panellib$onGrabMouse(CallbackInfo ci) {
        if (Overlay.isFocused()) {
            ci.cancel();
        }
    }
}
