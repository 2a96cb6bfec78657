// Mekanism stand-in.
package mekanism.common.content.qio;

import mekanism.common.inventory.slot.CraftingWindowInventorySlot;

public class QIOCraftingWindow {
    private final CraftingWindowInventorySlot[] inputSlots = new CraftingWindowInventorySlot[9];

    public QIOCraftingWindow() {
        for (int slot = 0; slot < 9; slot++) {
            inputSlots[slot] = new CraftingWindowInventorySlot();
        }
    }

    public CraftingWindowInventorySlot getInputSlot(int slot) {
        return inputSlots[slot];
    }
}
