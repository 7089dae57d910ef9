package dev.harrison.panellib.framework;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.glfw.GLFW;

/** ImGui panels over the game; while it is focused, ImGui gets the input. */
public final class Overlay {

    private static final List<Runnable> panels = new ArrayList<>();
    private static boolean visible, focused;
    private static int gameCursorMode;

    public static boolean isVisible() { return visible; }
    public static boolean isFocused() { return focused; }

    /** Adds ImGui code to run in each frame the overlay draws. */
    public static void addPanel(Runnable panel) {
        panels.add(panel);
    }

    /** Shows and focuses it, freeing the cursor to point at panels. */
    public static void show() {
        long window = GLFW.glfwGetCurrentContext();
        if (!focused) gameCursorMode = GLFW.glfwGetInputMode(window, GLFW.GLFW_CURSOR);
        GLFW.glfwSetInputMode(window, GLFW.GLFW_CURSOR, GLFW.GLFW_CURSOR_NORMAL);
        visible = focused = true;
    }

    public static void render() {
        if (visible) ImGuiManager.frame(() -> panels.forEach(Runnable::run));
    }

    public static void onEscape() {
        visible = false;
        enterGameFocus();
    }

    public static void enterGameFocus() {
        if (focused) GLFW.glfwSetInputMode(GLFW.glfwGetCurrentContext(), GLFW.GLFW_CURSOR, gameCursorMode);
        focused = false;
    }
}
