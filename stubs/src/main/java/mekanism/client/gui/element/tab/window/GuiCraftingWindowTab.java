// Stand-in for Mekanism's crafting window tab: which of the three windows are open.
package mekanism.client.gui.element.tab.window;

import mekanism.client.gui.element.window.GuiWindow;

public class GuiCraftingWindowTab {
    private final boolean[] openWindows = new boolean[3];
    private boolean active = true;

    /** The tab opens no more windows once all three are open. */
    protected void disableTab() {
        active = !(openWindows[0] && openWindows[1] && openWindows[2]);
    }

    /** Windows are never closed in the stand-in, so there is no close to follow. */
    public void adoptWindows(GuiWindow... windows) {
    }
}
