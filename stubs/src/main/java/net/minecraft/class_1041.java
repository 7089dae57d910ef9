// Stands in for the game's window (class_1041): a real GLFW window, its cursor captured.
package net.minecraft;

import org.lwjgl.glfw.GLFW;
import org.lwjgl.opengl.GL;

public class class_1041 {

    public final long handle;
    public int framebufferWidth, framebufferHeight;

    public class_1041(int width, int height) {
        GLFW.glfwInit();
        handle = GLFW.glfwCreateWindow(width, height, "panellib", 0, 0);
        GLFW.glfwMakeContextCurrent(handle);
        GL.createCapabilities();
        GLFW.glfwFocusWindow(handle);
        GLFW.glfwSetInputMode(handle, GLFW.GLFW_CURSOR, GLFW.GLFW_CURSOR_DISABLED);
    }

    private void method_4504(long window, int width, int height) { framebufferWidth = width; framebufferHeight = height; }
}
