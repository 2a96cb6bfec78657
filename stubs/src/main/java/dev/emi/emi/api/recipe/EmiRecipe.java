// EMI stand-in.
package dev.emi.emi.api.recipe;

import dev.emi.emi.api.stack.EmiIngredient;

import java.util.List;

import net.minecraft.resources.ResourceLocation;

public interface EmiRecipe {
    EmiRecipeCategory getCategory();

    ResourceLocation getId();

    List<EmiIngredient> getInputs();
}
