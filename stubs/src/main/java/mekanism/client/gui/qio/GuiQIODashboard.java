// Stand-in for Mekanism's QIO dashboard screen.
package mekanism.client.gui.qio;

import mekanism.common.inventory.container.QIOItemViewerContainer;

public class GuiQIODashboard extends GuiQIOItemViewer<QIOItemViewerContainer> {
    public GuiQIODashboard(QIOItemViewerContainer container) {
        super(container);
    }
}
