// Minecraft stand-in.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.events.GuiEventListener;

public abstract class Screen {
    public static boolean shiftDown;

    public final List<GuiEventListener> children = new ArrayList<>();
    protected int width;
    protected int height;
    private Minecraft minecraft;

    public static boolean m_96638_() {
        return shiftDown;
    }

    public List<? extends GuiEventListener> m_6702_() {
        return children;
    }

    public Minecraft getMinecraft() {
        return minecraft;
    }

    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.width = width;
        this.height = height;
        children.clear();
        init();
    }

    protected void init() {
    }

    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        for (GuiEventListener child : List.copyOf(children)) {
            // Here only a widget under the pointer gets onClick, for any button and with no focus
            // change, unlike Minecraft, which asks each child's mouseClicked and focuses the one
            // that accepts.
            if (child instanceof AbstractWidget widget && widget.isMouseOver(mouseX, mouseY)) {
                widget.onClick();
                return true;
            }
        }
        return false;
    }
}
