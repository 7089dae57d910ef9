// Plays 1.21.9's game with a panel that a mod shows, until the window closes.
package dev.harrison.panellib.example;

import static org.lwjgl.glfw.GLFW.*;

import com.mojang.blaze3d.systems.RenderSystem;

import dev.harrison.panellib.framework.Overlay;

import imgui.ImGui;
import imgui.type.ImString;

import net.minecraft.*;

public class Example {

    public static void main(String[] args) {
        long window = new class_1041(800, 600).handle;
        class_309 keyboard = new class_309();
        class_312 mouse = new class_312();
        glfwSetKeyCallback(window, keyboard::onKey);
        glfwSetCharCallback(window, keyboard::onChar);
        glfwSetMouseButtonCallback(window, mouse::onButton);
        glfwSetScrollCallback(window, mouse::method_1598);
        ImString text = new ImString(64);
        Overlay.addPanel(() -> {
            ImGui.begin("panellib");
            ImGui.inputText("text", text);
            ImGui.end();
        });
        Overlay.show();
        while (!glfwWindowShouldClose(window)) {
            mouse.method_55793();
            RenderSystem.flipFrame(window);
        }
        System.out.println("The game got " + keyboard + mouse);
    }
}
