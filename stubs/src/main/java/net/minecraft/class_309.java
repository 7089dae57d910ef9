// Stands in for the game's keyboard handler (class_309): the keys and characters it got.
package net.minecraft;

public class class_309 extends java.util.ArrayList<String> {

    // The GLFW callbacks, as the game sets them.
    public void onKey(long window, int key, int scancode, int action, int mods) { method_1466(window, key, scancode, action, mods); }
    public void onChar(long window, int codepoint) { method_1457(window, codepoint, 0); }
    public void method_1466(long window, int key, int scancode, int action, int mods) { add("key " + key + " " + action); }
    public void method_1457(long window, int codepoint, int mods) { add("char " + (char) codepoint); }
}
