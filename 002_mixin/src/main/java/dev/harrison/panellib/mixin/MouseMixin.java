/*
 * Hooks the head of class_312's button, scroll, accumulated-movement and method_1612 handlers so a
 * focused Overlay keeps the mouse away from the game. Buttons and scrolls go to ImGuiManager when
 * ImGui wants the mouse. Movement and method_1612 are cancelled outright while focused, without
 * asking ImGui.
 */
package dev.harrison.panellib.mixin;

import dev.harrison.panellib.framework.ImGuiManager;
import dev.harrison.panellib.framework.Overlay;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_312;

import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_312.class)
@Environment(EnvType.CLIENT)
public class MouseMixin {

    @Inject(method = "method_1601", at = @At("HEAD"), cancellable = true, require = 1)
    private void panellib$onButton(long window, int button, int action, int mods, CallbackInfo ci) {
        // Releases are always offered to ImGui, even when the overlay is not focused
        if (action == GLFW.GLFW_RELEASE) {
            // Only a release that releaseButton reports as taken is kept from the game; others
            // fall through to the game's handler.
            if (ImGuiManager.releaseButton(window, button, mods)) {
                ci.cancel();
            }
            return;
        }
        if (!Overlay.isFocused()) return;
        if (!ImGuiManager.wantsMouse()) {
            // A press outside ImGui while the overlay is focused hands focus back to the game
            if (action == GLFW.GLFW_PRESS) {
                // Only a press hands focus back; any other non-release action outside ImGui is
                // still swallowed.
                Overlay.enterGameFocus();
            }
            // The press that returns focus to the game is itself cancelled, so the game does not
            // also act on that click.
            ci.cancel();
            return;
        }
        ImGuiManager.mouseButtonCallback(window, button, action, mods);
        ci.cancel();
    }

    @Inject(method = "method_1598", at = @At("HEAD"), cancellable = true, require = 1)
    private void panellib$onScroll(long window, double xOffset, double yOffset, CallbackInfo ci) {
        // Scrolls stay with the game unless the overlay is focused and ImGui wants the mouse.
        if (!Overlay.isFocused()) return;
        if (!ImGuiManager.wantsMouse()) return;
        ImGuiManager.scrollCallback(window, xOffset, yOffset);
        ci.cancel();
    }

    // Cancels accumulated mouse movement while the overlay is focused.
    @Inject(method = "method_55793", at = @At("HEAD"), cancellable = true, require = 1)
    private void panellib$onHandleAccumulatedMovement(CallbackInfo ci) {
        if (Overlay.isFocused()) {
            ci.cancel();
        }
    }

    @Inject(method = "method_1612", at = @At("HEAD"), cancellable = true, require = 1)
    private void panellib$onGrabMouse(CallbackInfo ci) {
        // Unlike the button hook, there is no ImGui check here, so method_1612 is skipped for as
        // long as the overlay is focused.
        if (Overlay.isFocused()) {
            ci.cancel();
        }
    }
}
