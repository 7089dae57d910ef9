/*
 * Routes key and character input to the overlay and ImGuiManager ahead of the game's own handling.
 * While the overlay is visible, Escape presses go to Overlay.onEscape. Other keys and characters
 * reach ImGuiManager only while the overlay is focused and ImGui wants the keyboard. Cancelling
 * the callback keeps the game's handler from also seeing an event that was consumed.
 */
package dev.harrison.panellib.mixin;

import dev.harrison.panellib.framework.ImGuiManager;
import dev.harrison.panellib.framework.Overlay;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11905;
import net.minecraft.class_11908;
import net.minecraft.class_309;

import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_309.class)
public class KeyboardMixin {

    @Inject(method = "method_1466", at = @At("HEAD"), cancellable = true, require = 1)
    private void panellib$onEscape(long window, int action, class_11908 keyEvent, CallbackInfo ci) {
        if (!Overlay.isVisible()) return;
        // Both press and repeat count, so holding Escape is consumed on every repeat rather than
        // passing repeats to the game.
        if (keyEvent.comp_4795() == GLFW.GLFW_KEY_ESCAPE && (action == GLFW.GLFW_PRESS || action == GLFW.GLFW_REPEAT)) {
            Overlay.onEscape();
            ci.cancel();
        }
    }

    @Inject(method = "method_1466", at = @At("HEAD"), cancellable = true, require = 1)
    private void panellib$onKeyPress(long window, int action, class_11908 keyEvent, CallbackInfo ci) {
        // Releases are checked before the focus test, so they reach ImGuiManager even after the
        // overlay has lost focus. The game's handler is skipped only when releaseKey returns true;
        // otherwise the release still reaches the game.
        if (action == GLFW.GLFW_RELEASE) {
            if (ImGuiManager.releaseKey(window, keyEvent.comp_4795(), keyEvent.comp_4796(), keyEvent.comp_4797())) {
                ci.cancel();
            }
            return;
        }

        if (!Overlay.isFocused()) return;
        if (!ImGuiManager.wantsKeyboard()) return;

        ImGuiManager.keyCallback(window, keyEvent.comp_4795(), keyEvent.comp_4796(), action, keyEvent.comp_4797());
        ci.cancel();
    }

    @Inject(method = "method_1457", at = @At("HEAD"), cancellable = true, require = 1)
    private void panellib$onCharTyped(long window, class_11905 characterEvent, CallbackInfo ci) {
        if (!Overlay.isFocused()) return;
        if (!ImGuiManager.wantsKeyboard()) return;

        ImGuiManager.charCallback(window, characterEvent.comp_4793());
        ci.cancel();
    }
}
