// Mekanism stand-in.
package mekanism.common.inventory.container;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import mekanism.common.content.qio.QIOCraftingTransferHelper;
import mekanism.common.content.qio.QIOCraftingTransferHelper.SingularHashedItemSource;
import mekanism.common.content.qio.QIOCraftingWindow;
import mekanism.common.inventory.container.slot.HotBarSlot;
import mekanism.common.inventory.container.slot.MainInventorySlot;
import mekanism.common.inventory.slot.CraftingWindowInventorySlot;
import mekanism.common.lib.inventory.HashedItem;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public abstract class QIOItemViewerContainer extends AbstractContainerMenu {
    public final Map<HashedItem, Long> storage = new LinkedHashMap<>();
    private final QIOCraftingWindow[] craftingWindows = {new QIOCraftingWindow(), new QIOCraftingWindow(), new QIOCraftingWindow()};
    private SelectedWindowData selectedWindow;

    protected QIOItemViewerContainer(MenuType<?> type) {
        super(type);
        for (int slot = 0; slot < 27; slot++) {
            f_38839_.add(new MainInventorySlot(8 + slot % 9 * 18, 148 + slot / 9 * 18));
        }
        for (int slot = 0; slot < 9; slot++) {
            f_38839_.add(new HotBarSlot(8 + slot * 18, 206));
        }
    }

    public QIOCraftingWindow getCraftingWindow(int window) {
        return craftingWindows[window];
    }

    public byte getSelectedCraftingGrid() {
        return selectedWindow != null && selectedWindow.type == SelectedWindowData.WindowType.CRAFTING ?
               selectedWindow.extraData : -1;
    }

    public SelectedWindowData getSelectedWindow() {
        return selectedWindow;
    }

    public void setSelectedWindow(SelectedWindowData selectedWindow) {
        this.selectedWindow = selectedWindow;
    }

    public QIOCraftingTransferHelper getTransferHelper(Player player, QIOCraftingWindow craftingWindow) {
        // Both arguments are ignored, so items already in the crafting grid are not counted as
        // sources, unlike Mekanism, whose helper also draws on the crafting window's contents.
        return new QIOCraftingTransferHelper(storage, f_38839_);
    }

    @Override
    public void quickMove(Slot slot) {
        ItemStack stack = slot.stack;
        slot.stack = ItemStack.EMPTY;
        byte grid = getSelectedCraftingGrid();
        for (int input = 0; grid != -1 && input < 9; input++) {
            CraftingWindowInventorySlot inputSlot = craftingWindows[grid].getInputSlot(input);
            if (inputSlot.isEmpty() || inputSlot.stack.item.equals(stack.item)) {
                inputSlot.stack = stack.copyWithCount(inputSlot.stack.count + stack.count);
                return;
            }
        }
        insertIntoQio(stack);
    }

    public List<ItemStack> search(String text) {
        List<ItemStack> found = new ArrayList<>();
        storage.forEach((item, count) -> {
            if (item.getInternalStack().item.contains(text.toLowerCase(Locale.ROOT))) {
                found.add(item.getInternalStack().copyWithCount((int) Math.min(Integer.MAX_VALUE, count)));
            }
        });
        return found;
    }

    public void insertIntoQio(ItemStack stack) {
        if (!stack.m_41619_()) {
            storage.merge(HashedItem.raw(stack), (long) stack.count, Long::sum);
        }
    }

    public ItemStack insertIntoInventory(ItemStack stack) {
        int left = stack.count;
        for (int pass = 0; pass < 2; pass++) {
            for (Slot slot : f_38839_) {
                boolean fits = pass == 0 ? slot.m_6657_() && slot.stack.item.equals(stack.item) : !slot.m_6657_();
                int moved = fits ? Math.min(left, stack.maxStackSize - slot.stack.count) : 0;
                if (moved > 0) {
                    slot.stack = stack.copyWithCount(slot.stack.count + moved);
                    left -= moved;
                }
            }
        }
        return stack.copyWithCount(left);
    }

    public int take(SingularHashedItemSource source) {
        if (source.slot() == -1) {
            long stored = storage.getOrDefault(source.item(), 0L);
            int taken = (int) Math.min(stored, source.used());
            storage.put(source.item(), stored - taken);
            storage.remove(source.item(), 0L);
            return taken;
        }
        Slot slot = f_38839_.get(source.slot());
        int taken = HashedItem.raw(slot.stack).equals(source.item()) ? Math.min(slot.stack.count, source.used()) : 0;
        slot.stack = slot.stack.copyWithCount(slot.stack.count - taken);
        return taken;
    }
}
