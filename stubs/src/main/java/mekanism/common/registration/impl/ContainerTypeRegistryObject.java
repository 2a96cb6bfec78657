// Mekanism stand-in.
package mekanism.common.registration.impl;

import mekanism.common.registration.WrappedRegistryObject;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class ContainerTypeRegistryObject<C extends AbstractContainerMenu> extends WrappedRegistryObject<MenuType<C>> {
    public ContainerTypeRegistryObject(MenuType<C> type) {
        super(type);
    }
}
