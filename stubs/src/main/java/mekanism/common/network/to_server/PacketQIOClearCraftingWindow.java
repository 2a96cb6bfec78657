// Mekanism stand-in.
package mekanism.common.network.to_server;

import mekanism.common.content.qio.QIOCraftingWindow;
import mekanism.common.inventory.container.QIOItemViewerContainer;
import mekanism.common.inventory.slot.CraftingWindowInventorySlot;
import mekanism.common.network.IMekanismPacket;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class PacketQIOClearCraftingWindow implements IMekanismPacket {
    private final byte window;
    private final boolean toPlayerInv;

    public PacketQIOClearCraftingWindow(byte window, boolean toPlayerInv) {
        this.window = window;
        this.toPlayerInv = toPlayerInv;
    }

    @Override
    public void handle(Player player) {
        if (player.f_36096_ instanceof QIOItemViewerContainer container) {
            QIOCraftingWindow craftingWindow = container.getCraftingWindow(window);
            for (int slot = 0; slot < 9; slot++) {
                CraftingWindowInventorySlot input = craftingWindow.getInputSlot(slot);
                container.insertIntoQio(toPlayerInv ? container.insertIntoInventory(input.stack) : input.stack);
                input.stack = ItemStack.EMPTY;
            }
        }
    }
}
