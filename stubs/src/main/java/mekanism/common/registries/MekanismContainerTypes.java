// Stand-in for Mekanism's menu types.
package mekanism.common.registries;

import mekanism.common.inventory.container.item.PortableQIODashboardContainer;
import mekanism.common.inventory.container.tile.QIODashboardContainer;
import mekanism.common.registration.impl.ContainerTypeRegistryObject;

import net.minecraft.world.inventory.MenuType;

public class MekanismContainerTypes {
    public static final ContainerTypeRegistryObject<QIODashboardContainer> QIO_DASHBOARD =
          new ContainerTypeRegistryObject<>(new MenuType<>());
    public static final ContainerTypeRegistryObject<PortableQIODashboardContainer> PORTABLE_QIO_DASHBOARD =
          new ContainerTypeRegistryObject<>(new MenuType<>());
}
