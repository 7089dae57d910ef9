/*
 * Sets ImGui up lazily: the first frame call creates the context and the GLFW and GL3 backends on
 * whatever GL context is current, then each call runs the panel code between the new-frame steps
 * and rendering. The input callbacks feed ImGui directly and need that first frame to have run,
 * since they use the GLFW backend without a null check, while the wants methods answer false until
 * then. Presses handed to ImGui are remembered so the release methods can report whether ImGui
 * took the press and the game must not see the release.
 */
package dev.harrison.panellib.framework;

import java.util.HashSet;
import java.util.Set;

import imgui.ImGui;
import imgui.gl3.ImGuiImplGl3;
import imgui.glfw.ImGuiImplGlfw;

import org.lwjgl.glfw.GLFW;

/** ImGui, made on the game's GL context at the first frame; the mixins hand it input. */
public final class ImGuiManager {

    private static ImGuiImplGlfw glfw;
    private static final ImGuiImplGl3 gl3 = new ImGuiImplGl3();
    // Presses ImGui took: the game never saw them, so must not see their releases.
    private static final Set<Integer> keys = new HashSet<>(), buttons = new HashSet<>();

    static void frame(Runnable content) {
        if (glfw == null) {
            ImGui.createContext();
            glfw = new ImGuiImplGlfw();
            // Passing false keeps the backend from installing its own GLFW callbacks, so ImGui
            // only gets the input these static methods forward.
            glfw.init(GLFW.glfwGetCurrentContext(), false);
            gl3.init("#version 150");
        }
        gl3.newFrame();
        glfw.newFrame();
        ImGui.newFrame();
        content.run();
        ImGui.render();
        gl3.renderDrawData(ImGui.getDrawData());
    }

    public static boolean wantsKeyboard() { return glfw != null && ImGui.getIO().getWantCaptureKeyboard(); }
    public static boolean wantsMouse() { return glfw != null && ImGui.getIO().getWantCaptureMouse(); }

    public static void keyCallback(long window, int key, int scancode, int action, int mods) {
        // A repeated press only re-adds the same entry, so one release clears it.
        keys.add(key);
        glfw.keyCallback(window, key, scancode, action, mods);
    }

    public static void charCallback(long window, int codepoint) { glfw.charCallback(window, codepoint); }

    public static void mouseButtonCallback(long window, int button, int action, int mods) {
        buttons.add(button);
        glfw.mouseButtonCallback(window, button, action, mods);
    }

    public static void scrollCallback(long window, double xOffset, double yOffset) { glfw.scrollCallback(window, xOffset, yOffset); }

    public static boolean releaseKey(long window, int key, int scancode, int mods) {
        // The release goes to ImGui whether or not it took the press, so ImGui never keeps a key
        // held after the game saw it let go.
        if (glfw != null) glfw.keyCallback(window, key, scancode, GLFW.GLFW_RELEASE, mods);
        // True means ImGui had taken the press; for a key pressed while the game had input, this
        // is false and the caller lets the release through.
        return keys.remove(key);
    }

    public static boolean releaseButton(long window, int button, int mods) {
        if (glfw != null) glfw.mouseButtonCallback(window, button, GLFW.GLFW_RELEASE, mods);
        return buttons.remove(button);
    }
}
