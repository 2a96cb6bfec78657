// Stand-in for JEI's view of a recipe's slots: each input slot's alternatives, an empty list for an empty slot.
package mezz.jei.api.gui.ingredient;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public interface IRecipeSlotsView {
    List<List<ItemStack>> getInputs();
}
