/*
 * Drives one window with a 200 by 100 panel at the top left, feeding input through the keyboard
 * and mouse handler callbacks and checking which events reach the handlers' lists and which ImGui
 * keeps. Each test starts with the overlay shown and the lists cleared, and frames lets ImGui act
 * on what was queued. The text field exists only while field is set, so ImGui wants the keyboard
 * only after it is clicked.
 */
package dev.harrison.panellib.mixin;

import static org.junit.Assert.*;
import static org.lwjgl.glfw.GLFW.*;

import java.util.List;

import com.mojang.blaze3d.systems.RenderSystem;

import dev.harrison.panellib.framework.Overlay;

import imgui.ImGui;
import imgui.type.ImString;

import net.minecraft.*;

import org.junit.*;

// Plays the game; 003 runs this too, on its own game.
public class OverlayTest {

    static final class_1041 window = new class_1041(400, 300);
    static final long w = window.handle;
    static final class_309 keyboard = new class_309();
    static final class_312 mouse = new class_312();
    static final ImString text = new ImString(9);
    static int drawn;
    static boolean field;

    static {
        // A panel at the top left, holding a text field while field is set.
        Overlay.addPanel(() -> {
            ImGui.setNextWindowPos(0, 0);
            ImGui.setNextWindowSize(200, 100);
            ImGui.begin("panel");
            if (field) ImGui.inputText("text", text);
            ImGui.end();
            drawn++;
        });
    }

    @Before
    public void show() {
        Overlay.show();
        drawn = 0;
        field = false;
        keyboard.clear();
        mouse.clear();
    }

    void key(int key, int action) { keyboard.onKey(w, key, 0, action, 0); }
    void type(char character) { keyboard.onChar(w, character); }
    void button(int button, int action) { mouse.onButton(w, button, action, 0); }

    // ImGui takes queued input a frame at a time.
    static void frames() {
        for (int i = 0; i < 5; i++) RenderSystem.flipFrame(w);
    }

    @Test
    public void drawsWhileVisibleAndKeysGoToImGuiOnlyWhenFocusedAndWanted() {
        // The window opens with the cursor disabled, so a normal cursor here shows that show freed
        // it.
        assertEquals(GLFW_CURSOR_NORMAL, glfwGetInputMode(w, GLFW_CURSOR));
        frames();
        // With no text field yet, ImGui does not want the keyboard and the game gets this press,
        // so its later release must reach the game too even though the field is focused by then.
        key('A', GLFW_PRESS);
        field = true;
        glfwSetCursorPos(w, 50, 30);
        frames();
        button(0, GLFW_PRESS);
        button(0, GLFW_RELEASE);
        frames();
        key('A', GLFW_RELEASE);
        key('B', GLFW_PRESS);
        type('b');
        key('B', GLFW_RELEASE);
        frames();
        // The first Escape is not in the game's list: it hides the overlay, so only four of the
        // five frames calls draw, 4 times 5 giving 20, and the later 'c' and second Escape reach
        // the game.
        key(GLFW_KEY_ESCAPE, GLFW_PRESS);
        frames();
        type('c');
        key(GLFW_KEY_ESCAPE, GLFW_PRESS);
        assertEquals(20, drawn);
        assertEquals(List.of("key 65 1", "key 65 0", "char c", "key 256 1"), keyboard);
        assertEquals(List.of(), mouse);
        assertEquals("b", text.get());
    }

    @Test
    public void mouseGoesToImGuiOverPanelsAndAClickElsewhereGivesTheGameFocus() {
        // These turn and grab calls come while the overlay is focused and are expected to be held
        // back; only the pair after the left click counts, giving one turn and one grab.
        mouse.method_55793();
        mouse.method_1612();
        glfwSetCursorPos(w, 50, 50);
        frames();
        // The cursor is over the panel, so ImGui takes this scroll; the one at 300, 250 lies
        // outside and reaches the game.
        mouse.method_1598(w, 0, 1);
        glfwSetCursorPos(w, 300, 250);
        frames();
        mouse.method_1598(w, 0, 2);
        button(1, GLFW_PRESS);
        button(1, GLFW_RELEASE);
        button(0, GLFW_PRESS);
        mouse.method_55793();
        mouse.method_1612();
        assertEquals(List.of("scroll 2.0", "button 1 0", "button 0 1", "grab"), mouse);
        assertEquals(1, mouse.turns);
        ((WindowAccessor) window).panellib$onFramebufferResize(w, 640, 480);
        // Here the resize takes the window handle as well, matching method_4504 on this window
        // class.
        assertEquals(640 * 480, window.framebufferWidth * window.framebufferHeight);
    }
}
