// Mekanism stand-in.
package mekanism.client.gui.element.tab.window;

import mekanism.client.gui.element.window.GuiWindow;

public class GuiCraftingWindowTab {
    private final boolean[] openWindows = new boolean[3];

    /** The tab is not drawn, and windows are never closed here, so neither has anything to do. */
    protected void disableTab() {
    }

    public void adoptWindows(GuiWindow... windows) {
    }
}
