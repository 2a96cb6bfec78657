// Stand-in for Mekanism's portable QIO dashboard container.
package mekanism.common.inventory.container.item;

import mekanism.common.inventory.container.QIOItemViewerContainer;
import mekanism.common.registries.MekanismContainerTypes;

public class PortableQIODashboardContainer extends QIOItemViewerContainer {
    public PortableQIODashboardContainer() {
        super(MekanismContainerTypes.PORTABLE_QIO_DASHBOARD.get());
    }
}
