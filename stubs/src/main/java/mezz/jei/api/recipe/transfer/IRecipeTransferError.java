// Stand-in for JEI's transfer error; null from a handler means success.
package mezz.jei.api.recipe.transfer;

public interface IRecipeTransferError {
}
