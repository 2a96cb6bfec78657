// Minecraft stand-in.
package net.minecraft.world.entity.player;

import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class Player {
    public AbstractContainerMenu f_36096_;
}
