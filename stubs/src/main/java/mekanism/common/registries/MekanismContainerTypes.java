// Mekanism stand-in.
package mekanism.common.registries;

import mekanism.common.inventory.container.QIOItemViewerContainer;
import mekanism.common.inventory.container.tile.QIODashboardContainer;
import mekanism.common.registration.impl.ContainerTypeRegistryObject;

import net.minecraft.world.inventory.MenuType;

public class MekanismContainerTypes {
    public static final ContainerTypeRegistryObject<QIODashboardContainer> QIO_DASHBOARD =
          new ContainerTypeRegistryObject<>(new MenuType<>());
    public static final ContainerTypeRegistryObject<QIOItemViewerContainer> PORTABLE_QIO_DASHBOARD =
          new ContainerTypeRegistryObject<>(new MenuType<>());
}
