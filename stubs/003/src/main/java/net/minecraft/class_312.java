// Stands in for the game's mouse handler (class_312) of 1.21.9, which takes records.
package net.minecraft;

public class class_312 extends java.util.ArrayList<String> {

    public int turns;

    public void onButton(long window, int button, int action, int mods) { method_1601(window, new class_11910(button, mods), action); }
    public void method_1601(long window, class_11910 button, int action) { add("button " + button.comp_4801() + " " + action); }
    public void method_1598(long window, double xOffset, double yOffset) { add("scroll " + yOffset); }
    public void method_55793() { turns++; }
    public void method_1612() { add("grab"); }
}
