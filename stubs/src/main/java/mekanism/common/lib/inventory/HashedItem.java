// Mekanism stand-in.
package mekanism.common.lib.inventory;

import net.minecraft.world.item.ItemStack;

public final class HashedItem {
    private final ItemStack internal;

    private HashedItem(ItemStack stack) {
        internal = stack.copyWithCount(1);
    }

    public static HashedItem raw(ItemStack stack) {
        return new HashedItem(stack);
    }

    public ItemStack getInternalStack() {
        return internal;
    }

    public int getMaxStackSize() {
        return internal.maxStackSize;
    }

    @Override
    public boolean equals(Object other) {
        // This stub compares only the item, while Mekanism's HashedItem also compares the stack's
        // NBT.
        return other instanceof HashedItem item && item.internal.item.equals(internal.item);
    }

    @Override
    public int hashCode() {
        return internal.item.hashCode();
    }
}
