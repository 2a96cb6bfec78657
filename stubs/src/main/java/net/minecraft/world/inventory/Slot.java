// Minecraft stand-in.
package net.minecraft.world.inventory;

import net.minecraft.world.item.ItemStack;

public class Slot {
    public final int f_40220_;
    public final int f_40221_;
    public ItemStack stack = ItemStack.EMPTY;

    public Slot(int x, int y) {
        f_40220_ = x;
        f_40221_ = y;
    }

    public boolean m_6659_() {
        return true;
    }

    public boolean m_6657_() {
        return !stack.m_41619_();
    }
}
