// Stands in for the game's mouse handler (class_312): the buttons, scrolls and grabs it got.
package net.minecraft;

public class class_312 extends java.util.ArrayList<String> {

    public int turns;

    public void onButton(long window, int button, int action, int mods) { method_1601(window, button, action, mods); }
    public void method_1601(long window, int button, int action, int mods) { add("button " + button + " " + action); }
    public void method_1598(long window, double xOffset, double yOffset) { add("scroll " + yOffset); }
    public void method_55793() { turns++; }
    public void method_1612() { add("grab"); }
}
