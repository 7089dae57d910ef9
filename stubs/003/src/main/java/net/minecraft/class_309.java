// Stands in for the game's keyboard handler (class_309) of 1.21.9, which takes records.
package net.minecraft;

public class class_309 extends java.util.ArrayList<String> {

    // The GLFW callbacks, as the game sets them.
    public void onKey(long window, int key, int scancode, int action, int mods) { method_1466(window, action, new class_11908(key, scancode, mods)); }
    public void onChar(long window, int codepoint) { method_1457(window, new class_11905(codepoint)); }
    public void method_1466(long window, int action, class_11908 key) { add("key " + key.comp_4795() + " " + action); }
    public void method_1457(long window, class_11905 character) { add("char " + (char) character.comp_4793()); }
}
