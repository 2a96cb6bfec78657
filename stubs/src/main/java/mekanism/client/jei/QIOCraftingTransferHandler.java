// Mekanism stand-in.
package mekanism.client.jei;

import it.unimi.dsi.fastutil.bytes.Byte2ObjectArrayMap;
import it.unimi.dsi.fastutil.bytes.Byte2ObjectMap;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mekanism.common.Mekanism;
import mekanism.common.content.qio.QIOCraftingTransferHelper;
import mekanism.common.content.qio.QIOCraftingTransferHelper.HashedItemSource;
import mekanism.common.content.qio.QIOCraftingTransferHelper.SingularHashedItemSource;
import mekanism.common.inventory.container.QIOItemViewerContainer;
import mekanism.common.lib.inventory.HashedItem;
import mekanism.common.network.to_server.PacketQIOFillCraftingWindow;

import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.recipe.transfer.IRecipeTransferError;
import mezz.jei.api.recipe.transfer.IRecipeTransferHandler;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingRecipe;

public class QIOCraftingTransferHandler<C extends QIOItemViewerContainer> implements IRecipeTransferHandler<C, CraftingRecipe> {
    /**
     * An empty error with no type or message, while JEI's transfer errors must report a type,
     * which decides how the failure is shown.
     */
    private static final IRecipeTransferError MISSING_INPUTS = new IRecipeTransferError() {
    };

    @Override
    public IRecipeTransferError transferRecipe(C container, CraftingRecipe recipe, IRecipeSlotsView recipeSlots, Player player,
          boolean maxTransfer, boolean doTransfer) {
        byte selectedCraftingGrid = container.getSelectedCraftingGrid();
        QIOCraftingTransferHelper helper = container.getTransferHelper(player, container.getCraftingWindow(selectedCraftingGrid));
        Map<HashedItem, List<Byte>> slotsByItem = new LinkedHashMap<>();
        List<List<ItemStack>> inputs = recipeSlots.getInputs();
        for (int slot = 0; slot < inputs.size(); slot++) {
            HashedItem match = null;
            for (ItemStack alternative : inputs.get(slot)) {
                HashedItemSource source = helper.getSource(HashedItem.raw(alternative));
                if (match == null && source != null && source.hasMoreRemaining()) {
                    source.matchFound();
                    match = HashedItem.raw(alternative);
                }
            }
            if (match == null && !inputs.get(slot).isEmpty()) {
                return MISSING_INPUTS;
            } else if (match != null) {
                slotsByItem.computeIfAbsent(match, item -> new ArrayList<>()).add((byte) slot);
            }
        }
        if (!doTransfer) {
            return null;
        }
        long sets = maxTransfer ? Long.MAX_VALUE : 1;
        for (Map.Entry<HashedItem, List<Byte>> entry : slotsByItem.entrySet()) {
            long perSlot = helper.getSource(entry.getKey()).getAvailable() / entry.getValue().size();
            sets = Math.min(sets, Math.min(perSlot, entry.getKey().getMaxStackSize()));
        }
        Byte2ObjectMap<List<SingularHashedItemSource>> toPull = new Byte2ObjectArrayMap<>();
        for (Map.Entry<HashedItem, List<Byte>> entry : slotsByItem.entrySet()) {
            for (byte slot : entry.getValue()) {
                toPull.put(slot, helper.getSource(entry.getKey()).use((int) sets));
            }
        }
        Mekanism.packetHandler().sendToServer(new PacketQIOFillCraftingWindow(recipe.getId(), maxTransfer, toPull));
        return null;
    }
}
