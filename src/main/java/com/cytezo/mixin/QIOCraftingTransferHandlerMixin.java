/*
 * Hooks Mekanism's JEI crafting transfer for the QIO item viewer at two points. At method entry, a
 * real transfer is offered to QIOCraftingWindowManager.deferReplacement along with a callback that
 * reruns the same transfer. If the manager accepts it, the call ends at once and reports no error.
 * Inside the method, the first stored byte local is replaced with the grid that
 * QIOCraftingWindowManager.selectGrid picks.
 */
package com.cytezo.mixin;

import com.cytezo.QIOCraftingWindowManager;

import mekanism.client.jei.QIOCraftingTransferHandler;
import mekanism.common.inventory.container.QIOItemViewerContainer;

import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.recipe.transfer.IRecipeTransferError;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.CraftingRecipe;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Lèt QIOCraftingWindowManager styre kva crafting-rutenett Mekanism sin JEI-overføring i QIO-visaren brukar. */
@Mixin(value = QIOCraftingTransferHandler.class, remap = false)
public abstract class QIOCraftingTransferHandlerMixin {
    /** Ved ei verkeleg overføring kan QIOCraftingWindowManager utsetje ho og køyre ho att seinare;
     * då vert overføringa rapportert som vellukka utan feil. */
    @Inject(method = "transferRecipe", at = @At("HEAD"), cancellable = true, remap = false)
    private void cytezo$returnReplacedGridToQIO(QIOItemViewerContainer container,
                                                 CraftingRecipe recipe,
                                                 IRecipeSlotsView recipeSlots,
                                                 Player player,
                                                 boolean maxTransfer,
                                                 boolean doTransfer,
                                                 CallbackInfoReturnable<IRecipeTransferError> cir) {
        // Preview calls, where doTransfer is false, only test whether a transfer is possible, so
        // they are left alone. Only real transfers can be deferred.
        if (!doTransfer) {
            return;
        }
        // The double cast through Object is needed because the compiler sees this as the mixin
        // class, not as the handler it is applied to.
        QIOCraftingTransferHandler<QIOItemViewerContainer> handler = (QIOCraftingTransferHandler) (Object) this;
        // The callback calls transferRecipe again with doTransfer true, so it re-enters this
        // injector. deferReplacement then decides whether that nested call is deferred again.
        if (QIOCraftingWindowManager.deferReplacement(
                container,
                () -> {
                    IRecipeTransferError error = handler.transferRecipe(
                            container,
                            recipe,
                            recipeSlots,
                            player,
                            maxTransfer,
                            true
                    );
                    // Tells the manager whether the replayed transfer worked: a null error means
                    // success.
                    return error == null;
                }
        )) {
            // Setting a return value cancels the rest of the original method. Null is JEI's result
            // for no error.
            cir.setReturnValue(null);
        }
    }

    // Replaces the first byte local Mekanism stores (the crafting grid to use) with the grid
    // chosen by QIOCraftingWindowManager.
    @ModifyVariable(
            method = "transferRecipe",
            at = @At("STORE"), ordinal = 0, remap = false
    )
    private byte cytezo$chooseCraftingGrid(byte original,
                                            QIOItemViewerContainer container,
                                            CraftingRecipe recipe,
                                            IRecipeSlotsView recipeSlots,
                                            Player player,
                                            boolean maxTransfer,
                                            boolean doTransfer) {
        // Runs for both preview and real transfers and passes doTransfer so the manager can tell
        // them apart. The byte Mekanism computed is ignored.
        return QIOCraftingWindowManager.selectGrid(container, doTransfer);
    }
}
