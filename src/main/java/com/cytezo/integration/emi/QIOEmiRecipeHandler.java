/*
 * Lets EMI fill a QIO dashboard crafting grid from QIO storage. getInventory reports each stored
 * item with its available count, while canCraft and craft build a TransferPlan that maps each
 * distinct stored item to the grid slots it fills. The plan uses the transfer helper of the
 * crafting window picked by QIOCraftingWindowManager.selectGrid. transfer turns the plan into
 * per-slot source lists, sends one PacketQIOFillCraftingWindow to the server and hands the screen
 * back to Minecraft. Only vanilla crafting recipes that have an id and at most nine inputs are
 * accepted.
 */
package com.cytezo.integration.emi;

import com.cytezo.QIOCraftingWindowManager;

import dev.emi.emi.api.recipe.EmiCraftingRecipe;
import dev.emi.emi.api.recipe.EmiPlayerInventory;
import dev.emi.emi.api.recipe.EmiRecipe;
import dev.emi.emi.api.recipe.VanillaEmiRecipeCategories;
import dev.emi.emi.api.recipe.handler.EmiCraftContext;
import dev.emi.emi.api.recipe.handler.EmiRecipeHandler;
import dev.emi.emi.api.stack.EmiIngredient;
import dev.emi.emi.api.stack.EmiStack;

import it.unimi.dsi.fastutil.bytes.Byte2ObjectArrayMap;
import it.unimi.dsi.fastutil.bytes.Byte2ObjectMap;
import it.unimi.dsi.fastutil.bytes.ByteArrayList;
import it.unimi.dsi.fastutil.bytes.ByteList;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import mekanism.common.Mekanism;
import mekanism.common.content.qio.QIOCraftingTransferHelper;
import mekanism.common.content.qio.QIOCraftingTransferHelper.HashedItemSource;
import mekanism.common.content.qio.QIOCraftingTransferHelper.SingularHashedItemSource;
import mekanism.common.content.qio.QIOCraftingWindow;
import mekanism.common.inventory.container.QIOItemViewerContainer;
import mekanism.common.lib.inventory.HashedItem;
import mekanism.common.network.to_server.PacketQIOFillCraftingWindow;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public final class QIOEmiRecipeHandler<CONTAINER extends QIOItemViewerContainer> implements EmiRecipeHandler<CONTAINER> {

    @Override
    public EmiPlayerInventory getInventory(AbstractContainerScreen<CONTAINER> screen) {
        Player player = Minecraft.m_91087_().f_91074_;
        if (player == null) {
            return new EmiPlayerInventory(List.of());
        }
        CONTAINER container = screen.m_6262_();
        // Here allowNewWindow is false, as it is in canCraft; only transfer passes true.
        byte activeId = QIOCraftingWindowManager.selectGrid(container, false);
        QIOCraftingTransferHelper transferHelper = container.getTransferHelper(player, container.getCraftingWindow(activeId));
        if (transferHelper.isInvalid()) {
            return new EmiPlayerInventory(List.of());
        }
        // Each stored item becomes one EmiStack whose amount is the helper's available count;
        // empty stacks are skipped.
        List<EmiStack> stacks = new ArrayList<>(transferHelper.reverseLookup.size());
        for (Map.Entry<HashedItem, HashedItemSource> entry : transferHelper.reverseLookup.entrySet()) {
            EmiStack stack = EmiStack.of(entry.getKey().getInternalStack());
            if (!stack.isEmpty()) {
                stacks.add(stack.setAmount(entry.getValue().getAvailable()));
            }
        }
        return new EmiPlayerInventory(stacks);
    }

    @Override
    public boolean supportsRecipe(EmiRecipe recipe) {
        // The nine-input limit matches the 3x3 grid and keeps the byte slot indices used by
        // createPlan in range.
        return recipe instanceof EmiCraftingRecipe && recipe.getCategory() == VanillaEmiRecipeCategories.CRAFTING &&
               recipe.getId() != null && recipe.getInputs().size() <= 9;
    }

    @Override
    public boolean canCraft(EmiRecipe recipe, EmiCraftContext<CONTAINER> context) {
        return createPlan(context.getScreenHandler(), recipe, context.getScreen().getMinecraft().f_91074_, false) != null;
    }

    @Override
    public boolean craft(EmiRecipe recipe, EmiCraftContext<CONTAINER> context) {
        Player player = context.getScreen().getMinecraft().f_91074_;
        CONTAINER container = context.getScreenHandler();
        if (player == null || recipe.getId() == null) {
            return false;
        }
        // Any requested amount above one means a maximum transfer; the exact number is not used
        // beyond that.
        boolean maxTransfer = context.getAmount() > 1;
        // If deferReplacement accepts the transfer as a callback, the screen is handed back now
        // and success is reported; otherwise the transfer runs at once.
        if (QIOCraftingWindowManager.deferReplacement(container, () -> transfer(container, recipe, player, maxTransfer, context.getScreen()))) {
            Minecraft.m_91087_().m_91152_(context.getScreen());
            return true;
        }
        return transfer(container, recipe, player, maxTransfer, context.getScreen());
    }

    private static boolean transfer(QIOItemViewerContainer container, EmiRecipe recipe, Player player, boolean maxTransfer, AbstractContainerScreen<?> screen) {
        // The plan is built again here with allowNewWindow true instead of reusing the one from
        // canCraft.
        TransferPlan plan = createPlan(container, recipe, player, true);
        var recipeId = recipe.getId();
        if (plan == null || recipeId == null) {
            return false;
        }
        int transferAmount = calculateTransferAmount(plan, maxTransfer);
        if (transferAmount <= 0) {
            return false;
        }
        Byte2ObjectMap<List<SingularHashedItemSource>> toPull = new Byte2ObjectArrayMap<>(plan.inputCount);
        for (Map.Entry<HashedItem, ByteList> entry : plan.matchedItems.entrySet()) {
            HashedItem item = entry.getKey();
            HashedItemSource source = plan.helper.getSource(item);
            if (source == null) {
                return false;
            }
            // Example: a maximum transfer of 25 for an item that stacks to 16 pulls at most 16 per
            // slot.
            int transferLimit = Math.min(transferAmount, item.getMaxStackSize());
            var itr = entry.getValue().iterator();
            while (itr.hasNext()) {
                byte slot = itr.nextByte();
                // Every slot of the same item calls use on one source in turn; an empty result
                // aborts before any packet is sent.
                List<SingularHashedItemSource> sources = source.use(transferLimit);
                if (sources.isEmpty()) {
                    return false;
                }
                toPull.put(slot, sources);
            }
        }
        Mekanism.packetHandler().sendToServer(new PacketQIOFillCraftingWindow(recipeId, maxTransfer, toPull));
        Minecraft.m_91087_().m_91152_(screen);
        return true;
    }

    @Nullable
    private static TransferPlan createPlan(QIOItemViewerContainer container, EmiRecipe recipe, Player player, boolean allowNewWindow) {
        // This guard is repeated because canCraft reaches this method without passing through
        // supportsRecipe.
        if (player == null || recipe.getInputs().size() > 9) {
            return null;
        }
        byte activeId = QIOCraftingWindowManager.selectGrid(container, allowNewWindow);
        QIOCraftingWindow craftingWindow = container.getCraftingWindow(activeId);
        QIOCraftingTransferHelper helper = container.getTransferHelper(player, craftingWindow);
        if (helper.isInvalid()) {
            return null;
        }
        Map<HashedItem, ByteList> matched = new LinkedHashMap<>();
        int inputCount = 0;
        var inputs = recipe.getInputs();
        // Empty ingredients are skipped but still advance slot, so each index stays the input's
        // grid position.
        for (byte slot = 0; slot < inputs.size(); slot++) {
            EmiIngredient ingredient = inputs.get(slot);
            if (ingredient.isEmpty()) {
                continue;
            }
            inputCount++;
            Match match = findMatch(helper, ingredient);
            if (match == null) {
                return null;
            }
            // Each match is recorded on its source before the next input is searched, so a
            // repeated ingredient meets that source's hasMoreRemaining check again.
            match.source.matchFound();
            matched.computeIfAbsent(match.item, ignored -> new ByteArrayList()).add(slot);
        }
        // A recipe whose inputs are all empty yields no plan, so canCraft returns false for it.
        return inputCount == 0 ? null : new TransferPlan(helper, matched, inputCount);
    }

    @Nullable
    private static Match findMatch(QIOCraftingTransferHelper helper, EmiIngredient ingredient) {
        // The LinkedHashSet drops duplicate stacks but keeps EMI's order, so the first alternative
        // found in storage wins.
        Set<EmiStack> representations = new LinkedHashSet<>(ingredient.getEmiStacks());
        for (EmiStack representation : representations) {
            ItemStack stack = representation.getItemStack();
            if (stack.m_41619_()) {
                continue;
            }
            HashedItem item = HashedItem.raw(stack);
            HashedItemSource source = helper.getSource(item);
            if (source != null && source.hasMoreRemaining()) {
                return new Match(item, source);
            }
        }
        // Fall back to any stored item that EMI considers equal to one of the ingredient's stacks.
        for (var entry : helper.reverseLookup.entrySet()) {
            HashedItemSource source = entry.getValue();
            if (!source.hasMoreRemaining()) {
                continue;
            }
            EmiStack stored = EmiStack.of(entry.getKey().getInternalStack());
            for (EmiStack representation : representations) {
                if (!representation.isEmpty() && representation.isEqual(stored)) {
                    return new Match(entry.getKey(), source);
                }
            }
        }
        return null;
    }

    /**
     * A single transfer is one craft. A maximum transfer is the smallest, over all items, of the
     * stack size and the available count divided by the slots that item fills. Example: 100 planks
     * in four slots with a stack size of 64 give min(64, 25) = 25.
     */
    private static int calculateTransferAmount(TransferPlan plan, boolean maxTransfer) {
        if (!maxTransfer) {
            return 1;
        }
        long transferAmount = Long.MAX_VALUE;
        for (var entry : plan.matchedItems.entrySet()) {
            HashedItemSource source = plan.helper.getSource(entry.getKey());
            if (source == null) {
                return 0;
            }
            int maxStackSize = entry.getKey().getMaxStackSize();
            // An unstackable item does not cap the amount here, but transfer still limits each of
            // its slots to one.
            if (maxStackSize != 1) {
                transferAmount = Math.min(transferAmount, maxStackSize);
            }
            transferAmount = Math.min(transferAmount, source.getAvailable() / entry.getValue().size());
        }
        // The long minimum is clamped into int range before returning.
        return (int) Math.min(Integer.MAX_VALUE, transferAmount);
    }

    /**
     * Pairs the stored item that was chosen with the helper source it is drawn from.
     */
    private record Match(HashedItem item, HashedItemSource source) {
    }

    /**
     * matchedItems keeps items in first-match order, each with its slot indices; inputCount counts
     * the non-empty inputs and sizes toPull.
     */
    private record TransferPlan(QIOCraftingTransferHelper helper, Map<HashedItem, ByteList> matchedItems, int inputCount) {
    }
}
