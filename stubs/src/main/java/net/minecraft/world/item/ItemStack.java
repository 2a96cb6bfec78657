// Minecraft stand-in.
package net.minecraft.world.item;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack("air", 0);

    public final String item;
    public final int maxStackSize;
    public int count;

    public ItemStack(String item, int count) {
        this(item, count, 64);
    }

    public ItemStack(String item, int count, int maxStackSize) {
        this.item = item;
        this.count = count;
        this.maxStackSize = maxStackSize;
    }

    /**
     * Only the count decides here; Minecraft also treats air as empty.
     */
    public boolean m_41619_() {
        return count <= 0;
    }

    public ItemStack copyWithCount(int count) {
        return new ItemStack(item, count, maxStackSize);
    }

    @Override
    public String toString() {
        return m_41619_() ? "-" : count + " " + item;
    }
}
