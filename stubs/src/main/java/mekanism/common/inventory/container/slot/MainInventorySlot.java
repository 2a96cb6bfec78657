// Mekanism stand-in.
package mekanism.common.inventory.container.slot;

import net.minecraft.world.inventory.Slot;

public class MainInventorySlot extends Slot {
    public MainInventorySlot(int x, int y) {
        super(x, y);
    }
}
