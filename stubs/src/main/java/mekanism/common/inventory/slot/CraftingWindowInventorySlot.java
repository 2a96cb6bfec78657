// Mekanism stand-in.
package mekanism.common.inventory.slot;

import net.minecraft.world.item.ItemStack;

public class CraftingWindowInventorySlot {
    public ItemStack stack = ItemStack.EMPTY;

    public boolean isEmpty() {
        return stack.m_41619_();
    }
}
