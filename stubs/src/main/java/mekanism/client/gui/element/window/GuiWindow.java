// Mekanism stand-in.
package mekanism.client.gui.element.window;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public class GuiWindow extends AbstractWidget {
    public GuiWindow(int x, int y, int width, int height) {
        super(x, y, width, height, Component.m_237113_(""));
    }

    public void onFocused() {
    }
}
