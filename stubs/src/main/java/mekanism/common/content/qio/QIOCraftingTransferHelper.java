// Mekanism stand-in.
package mekanism.common.content.qio;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mekanism.common.lib.inventory.HashedItem;

import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class QIOCraftingTransferHelper {
    public final Map<HashedItem, HashedItemSource> reverseLookup = new LinkedHashMap<>();

    public QIOCraftingTransferHelper(Map<HashedItem, Long> storage, List<Slot> inventory) {
        storage.forEach((item, count) -> source(item).qio += count);
        for (int slot = 0; slot < inventory.size(); slot++) {
            ItemStack stack = inventory.get(slot).stack;
            if (!stack.m_41619_()) {
                source(HashedItem.raw(stack)).slots.put(slot, stack.count);
            }
        }
    }

    private HashedItemSource source(HashedItem item) {
        return reverseLookup.computeIfAbsent(item, HashedItemSource::new);
    }

    /** The stand-in's dashboards always have a frequency. */
    public boolean isInvalid() {
        return false;
    }

    public HashedItemSource getSource(HashedItem item) {
        return reverseLookup.get(item);
    }

    public static class HashedItemSource {
        private final HashedItem item;
        private final Map<Integer, Integer> slots = new LinkedHashMap<>();
        private long qio;
        private int matches;

        private HashedItemSource(HashedItem item) {
            this.item = item;
        }

        public long getAvailable() {
            return qio + slots.values().stream().mapToLong(Integer::longValue).sum();
        }

        public boolean hasMoreRemaining() {
            return getAvailable() > matches;
        }

        public void matchFound() {
            matches++;
        }

        public List<SingularHashedItemSource> use(int amount) {
            List<SingularHashedItemSource> used = new ArrayList<>();
            int fromQio = (int) Math.min(qio, amount);
            if (fromQio > 0) {
                qio -= fromQio;
                amount -= fromQio;
                used.add(new SingularHashedItemSource(item, -1, fromQio));
            }
            for (Map.Entry<Integer, Integer> slot : slots.entrySet()) {
                int fromSlot = Math.min(slot.getValue(), amount);
                if (fromSlot > 0) {
                    slot.setValue(slot.getValue() - fromSlot);
                    amount -= fromSlot;
                    used.add(new SingularHashedItemSource(item, slot.getKey(), fromSlot));
                }
            }
            return used;
        }
    }

    /** An amount of the item from QIO (slot -1) or from one inventory slot. */
    public record SingularHashedItemSource(HashedItem item, int slot, int used) {
    }
}
