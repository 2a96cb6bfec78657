// Stand-in for Minecraft's container menu.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> f_38839_ = new NonNullList<>();
    private final MenuType<?> type;

    protected AbstractContainerMenu(MenuType<?> type) {
        this.type = type;
    }

    public MenuType<?> getType() {
        return type;
    }

    /** What a shift-click on one of this menu's slots does. */
    public abstract void quickMove(Slot slot);
}
