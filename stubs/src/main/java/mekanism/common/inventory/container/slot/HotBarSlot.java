// Mekanism stand-in.
package mekanism.common.inventory.container.slot;

import net.minecraft.world.inventory.Slot;

public class HotBarSlot extends Slot {
    public HotBarSlot(int x, int y) {
        super(x, y);
    }
}
