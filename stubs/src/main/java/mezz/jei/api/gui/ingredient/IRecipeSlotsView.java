// JEI stand-in.
package mezz.jei.api.gui.ingredient;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public interface IRecipeSlotsView {
    /**
     * JEI's view has no such method; inputs come from its slot views filtered by role.
     */
    List<List<ItemStack>> getInputs();
}
