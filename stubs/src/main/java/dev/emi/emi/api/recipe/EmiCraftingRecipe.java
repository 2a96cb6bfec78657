// EMI stand-in.
package dev.emi.emi.api.recipe;

import dev.emi.emi.api.stack.EmiIngredient;

import java.util.List;

import net.minecraft.resources.ResourceLocation;

public class EmiCraftingRecipe implements EmiRecipe {
    private final List<EmiIngredient> input;
    private final ResourceLocation id;

    /**
     * Takes no output stack, unlike EMI's constructor.
     */
    public EmiCraftingRecipe(List<EmiIngredient> input, ResourceLocation id) {
        this.input = input;
        this.id = id;
    }

    @Override
    public EmiRecipeCategory getCategory() {
        return VanillaEmiRecipeCategories.CRAFTING;
    }

    @Override
    public ResourceLocation getId() {
        return id;
    }

    @Override
    public List<EmiIngredient> getInputs() {
        return input;
    }
}
