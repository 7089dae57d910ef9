// Stands in for the game's GL surface in the newest line: present shows the frame.
package com.mojang.renderpearl.backend.opengl;

import org.lwjgl.glfw.GLFW;

public class GlSurface {

    public void present() { GLFW.glfwSwapBuffers(GLFW.glfwGetCurrentContext()); }
}
