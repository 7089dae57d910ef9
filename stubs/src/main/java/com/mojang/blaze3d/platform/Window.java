// Stands in for the game's window in the newest line; keeps its framebuffer size.
package com.mojang.blaze3d.platform;

public class Window {

    public int framebufferWidth, framebufferHeight;

    private void onFramebufferResize(int width, int height) { framebufferWidth = width; framebufferHeight = height; }
}
