// JEI stand-in.
package mezz.jei.api.recipe.transfer;

import mezz.jei.api.gui.ingredient.IRecipeSlotsView;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

/**
 * JEI's interface also names the container class, menu type and recipe type it serves.
 */
public interface IRecipeTransferHandler<C extends AbstractContainerMenu, R> {
    IRecipeTransferError transferRecipe(C container, R recipe, IRecipeSlotsView recipeSlots, Player player,
          boolean maxTransfer, boolean doTransfer);
}
