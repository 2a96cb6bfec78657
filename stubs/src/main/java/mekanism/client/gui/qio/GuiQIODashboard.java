// Mekanism stand-in.
package mekanism.client.gui.qio;

import mekanism.common.inventory.container.QIOItemViewerContainer;

public class GuiQIODashboard extends GuiQIOItemViewer<QIOItemViewerContainer> {
    public GuiQIODashboard(QIOItemViewerContainer container) {
        super(container);
    }
}
