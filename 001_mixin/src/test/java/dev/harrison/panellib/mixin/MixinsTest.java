/*
 * Checks two hooks with a panel that counts its draws: one present call on the shown overlay
 * should draw the panel once, and the accessor's resize call should store the new framebuffer
 * size.
 */
package dev.harrison.panellib.mixin;

import static org.junit.Assert.assertEquals;

import com.mojang.blaze3d.platform.Window;
import com.mojang.renderpearl.backend.opengl.GlSurface;

import dev.harrison.panellib.framework.Overlay;

import net.minecraft.class_1041;

import org.junit.Test;

public class MixinsTest {

    int drawn;

    @Test
    public void presentDrawsPanelsAndAccessorResizes() {
        // The constructor opens a GLFW window and makes its context current, which Overlay.show
        // and the ImGui setup read through glfwGetCurrentContext.
        new class_1041(400, 300);
        Overlay.addPanel(() -> drawn++);
        Overlay.show();
        new GlSurface().present();
        assertEquals(1, drawn);
        Window window = new Window();
        ((WindowAccessor) window).panellib$onFramebufferResize(640, 480);
        assertEquals(640 * 480, window.framebufferWidth * window.framebufferHeight);
    }
}
