// Stands in for the game's RenderSystem: flipFrame shows the frame, polls input, clears.
package com.mojang.blaze3d.systems;

import org.lwjgl.glfw.GLFW;
import org.lwjgl.opengl.GL11;

public class RenderSystem {

    public static void flipFrame(long window) {
        GLFW.glfwSwapBuffers(window);
        GLFW.glfwPollEvents();
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT);
    }
}
