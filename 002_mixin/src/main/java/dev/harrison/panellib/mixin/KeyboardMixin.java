/*
 * Hooks the head of two input handlers on class_309 so that, while the Overlay is visible or
 * focused, key events go to the overlay or ImGui instead of the game. Two injections share
 * method_1466: one takes Escape for the overlay, and the other passes releases and, when focused,
 * presses to ImGuiManager. Character input from method_1457 follows the same focus and
 * want-keyboard gate as key presses.
 */
package dev.harrison.panellib.mixin;

import dev.harrison.panellib.framework.ImGuiManager;
import dev.harrison.panellib.framework.Overlay;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_309;

import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_309.class)
@Environment(EnvType.CLIENT)
public class KeyboardMixin {

    @Inject(method = "method_1466", at = @At("HEAD"), cancellable = true, require = 1)
    private void panellib$onEscape(long window, int key, int scancode, int action, int mods,
            CallbackInfo ci) {
        // This handler checks visibility rather than focus, unlike the others in this class.
        if (!Overlay.isVisible()) return;

        // ESC while the overlay is visible is handled by the overlay instead of the game
        if (key == GLFW.GLFW_KEY_ESCAPE && (action == GLFW.GLFW_PRESS || action == GLFW.GLFW_REPEAT)) {
            Overlay.onEscape();
            // Cancelling ends the target method for this event, so the game never handles this
            // Escape.
            ci.cancel();
        }
    }

    @Inject(method = "method_1466", at = @At("HEAD"), cancellable = true, require = 1)
    private void panellib$onKeyPress(long window, int key, int scancode, int action, int mods, CallbackInfo ci) {
        // Releases are always offered to ImGui, even when the overlay is not focused
        if (action == GLFW.GLFW_RELEASE) {
            // The game's handler is skipped only when releaseKey returns true; otherwise the
            // release still reaches the game.
            if (ImGuiManager.releaseKey(window, key, scancode, mods)) {
                ci.cancel();
            }
            return;
        }
        if (!Overlay.isFocused()) return;
        // Presses and repeats are taken only when both the overlay is focused and ImGui wants the
        // keyboard; if either check fails, the game gets the key.
        if (!ImGuiManager.wantsKeyboard()) return;
        ImGuiManager.keyCallback(window, key, scancode, action, mods);
        ci.cancel();
    }

    @Inject(method = "method_1457", at = @At("HEAD"), cancellable = true, require = 1)
    private void panellib$onCharTyped(long window, int codepoint, int mods, CallbackInfo ci) {
        if (!Overlay.isFocused()) return;
        if (!ImGuiManager.wantsKeyboard()) return;
        ImGuiManager.charCallback(window, codepoint);
        ci.cancel();
    }
}
