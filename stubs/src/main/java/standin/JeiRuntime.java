// Stand-in for JEI's runtime: the ingredient list's filter text and keyboard focus, and recipe transfer as JEI's recipe screen runs it.
package standin;

import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.recipe.transfer.IRecipeTransferError;
import mezz.jei.api.recipe.transfer.IRecipeTransferHandler;
import mezz.jei.api.runtime.IIngredientFilter;
import mezz.jei.api.runtime.IIngredientListOverlay;
import mezz.jei.api.runtime.IJeiRuntime;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class JeiRuntime implements IJeiRuntime, IIngredientFilter, IIngredientListOverlay {
    public boolean keyboardFocus;
    private String filterText = "";

    @Override
    public IIngredientFilter getIngredientFilter() {
        return this;
    }

    @Override
    public IIngredientListOverlay getIngredientListOverlay() {
        return this;
    }

    @Override
    public String getFilterText() {
        return filterText;
    }

    @Override
    public void setFilterText(String filterText) {
        this.filterText = filterText;
    }

    @Override
    public boolean hasKeyboardFocus() {
        return keyboardFocus;
    }

    /** The [+] button: a check without transfer, then the transfer when the check finds no error. */
    @SuppressWarnings("unchecked")
    public <C extends AbstractContainerMenu, R> IRecipeTransferError transfer(IRecipeTransferHandler<C, R> handler, R recipe,
          IRecipeSlotsView recipeSlots, boolean maxTransfer) {
        Player player = Minecraft.m_91087_().f_91074_;
        C container = (C) player.f_36096_;
        IRecipeTransferError error = handler.transferRecipe(container, recipe, recipeSlots, player, maxTransfer, false);
        return error != null ? error : handler.transferRecipe(container, recipe, recipeSlots, player, maxTransfer, true);
    }
}
