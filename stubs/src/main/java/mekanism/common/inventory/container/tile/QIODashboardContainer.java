// Mekanism stand-in.
package mekanism.common.inventory.container.tile;

import mekanism.common.inventory.container.QIOItemViewerContainer;
import mekanism.common.registries.MekanismContainerTypes;

public class QIODashboardContainer extends QIOItemViewerContainer {
    public QIODashboardContainer() {
        super(MekanismContainerTypes.QIO_DASHBOARD.get());
    }
}
