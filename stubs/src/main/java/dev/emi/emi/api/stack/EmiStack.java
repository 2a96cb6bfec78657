// EMI stand-in.
package dev.emi.emi.api.stack;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public abstract class EmiStack implements EmiIngredient {
    private final ItemStack stack;
    private long amount;

    private EmiStack(ItemStack stack) {
        this.stack = stack;
        amount = stack.count;
    }

    public static EmiStack of(ItemStack stack) {
        return new EmiStack(stack) {
        };
    }

    @Override
    public List<EmiStack> getEmiStacks() {
        return List.of(this);
    }

    @Override
    public boolean isEmpty() {
        return stack.m_41619_() || amount <= 0;
    }

    public EmiStack setAmount(long amount) {
        this.amount = amount;
        return this;
    }

    public ItemStack getItemStack() {
        return stack.copyWithCount((int) Math.min(Integer.MAX_VALUE, amount));
    }

    /**
     * Compares only the item; EMI's version also compares NBT, so stacks differing only in NBT
     * match here.
     */
    public boolean isEqual(EmiStack other) {
        return stack.item.equals(other.stack.item);
    }

    @Override
    public String toString() {
        return amount + " " + stack.item;
    }
}
