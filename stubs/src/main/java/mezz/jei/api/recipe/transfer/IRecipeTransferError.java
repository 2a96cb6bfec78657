// JEI stand-in.
package mezz.jei.api.recipe.transfer;

public interface IRecipeTransferError {
}
