// Mekanism stand-in.
package mekanism.client.gui.element.text;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public class GuiTextField extends AbstractWidget {
    /**
     * Only holds text: unlike Mekanism's field, this one takes no key input.
     */
    private String text = "";

    public GuiTextField(int x, int y, int width, int height) {
        super(x, y, width, height, Component.m_237113_(""));
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
