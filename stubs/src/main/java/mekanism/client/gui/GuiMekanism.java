// Mekanism stand-in.
package mekanism.client.gui;

import mekanism.client.gui.element.window.GuiWindow;
import mekanism.common.lib.collection.LRU;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class GuiMekanism<C extends AbstractContainerMenu> extends AbstractContainerScreen<C> implements IGuiWrapper {
    public boolean switchingToJEI;
    protected final LRU<GuiWindow> windows = new LRU<>();

    protected GuiMekanism(C container) {
        super(container);
    }

    @Override
    public int getWidth() {
        return width;
    }

    public void addWindow(GuiWindow window) {
        windows.add(window);
        window.onFocused();
    }

    public GuiWindow getWindowHovering(double mouseX, double mouseY) {
        for (GuiWindow window : windows) {
            if (window.isMouseOver(mouseX, mouseY)) {
                return window;
            }
        }
        return null;
    }
}
