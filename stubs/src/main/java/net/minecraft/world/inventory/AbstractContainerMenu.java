// Minecraft stand-in.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> f_38839_ = new NonNullList<>();
    private final MenuType<?> type;

    protected AbstractContainerMenu(MenuType<?> type) {
        this.type = type;
    }

    /**
     * Returns null when there is no type; Minecraft throws UnsupportedOperationException.
     */
    public MenuType<?> getType() {
        return type;
    }

    public abstract void quickMove(Slot slot);
}
