// Mekanism stand-in.
package mekanism.common.network.to_server;

import it.unimi.dsi.fastutil.bytes.Byte2ObjectMap;

import java.util.List;

import mekanism.common.content.qio.QIOCraftingTransferHelper.SingularHashedItemSource;
import mekanism.common.content.qio.QIOCraftingWindow;
import mekanism.common.inventory.container.QIOItemViewerContainer;
import mekanism.common.inventory.slot.CraftingWindowInventorySlot;
import mekanism.common.network.IMekanismPacket;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class PacketQIOFillCraftingWindow implements IMekanismPacket {
    private final Byte2ObjectMap<List<SingularHashedItemSource>> sources;

    public PacketQIOFillCraftingWindow(ResourceLocation recipeID, boolean maxTransfer,
          Byte2ObjectMap<List<SingularHashedItemSource>> sources) {
        // Unlike Mekanism's packet, which carries the recipe ID and the maxTransfer flag to the
        // server, this stub drops both.
        this.sources = sources;
    }

    @Override
    public void handle(Player player) {
        if (!(player.f_36096_ instanceof QIOItemViewerContainer container) || container.getSelectedCraftingGrid() == -1) {
            return;
        }
        QIOCraftingWindow window = container.getCraftingWindow(container.getSelectedCraftingGrid());
        for (int slot = 0; slot < 9; slot++) {
            CraftingWindowInventorySlot input = window.getInputSlot(slot);
            container.insertIntoQio(container.insertIntoInventory(input.stack));
            input.stack = ItemStack.EMPTY;
        }
        for (Byte2ObjectMap.Entry<List<SingularHashedItemSource>> entry : sources.byte2ObjectEntrySet()) {
            CraftingWindowInventorySlot input = window.getInputSlot(entry.getByteKey());
            for (SingularHashedItemSource source : entry.getValue()) {
                int taken = container.take(source);
                if (taken > 0) {
                    input.stack = source.item().getInternalStack().copyWithCount(input.stack.count + taken);
                }
            }
        }
    }
}
