// Mekanism stand-in.
package mekanism.client.gui.element.window;

import mekanism.client.gui.IGuiWrapper;
import mekanism.common.Mekanism;
import mekanism.common.inventory.container.QIOItemViewerContainer;
import mekanism.common.inventory.container.SelectedWindowData;
import mekanism.common.network.to_server.PacketWindowSelect;

public class GuiCraftingWindow extends GuiWindow {
    private final QIOItemViewerContainer container;
    private final byte index;

    public GuiCraftingWindow(IGuiWrapper gui, int x, int y, QIOItemViewerContainer container, byte index) {
        // Drops the gui argument, which Mekanism's window hands to its parent.
        super(x, y, 156, 95);
        this.container = container;
        this.index = index;
    }

    public byte getIndex() {
        return index;
    }

    @Override
    public void onFocused() {
        SelectedWindowData windowData = new SelectedWindowData(SelectedWindowData.WindowType.CRAFTING, index);
        container.setSelectedWindow(windowData);
        Mekanism.packetHandler().sendToServer(new PacketWindowSelect(windowData));
    }
}
