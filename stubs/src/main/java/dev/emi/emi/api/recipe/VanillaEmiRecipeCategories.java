// EMI stand-in.
package dev.emi.emi.api.recipe;

import net.minecraft.resources.ResourceLocation;

public class VanillaEmiRecipeCategories {
    public static EmiRecipeCategory CRAFTING = new EmiRecipeCategory(new ResourceLocation("minecraft", "crafting"));
}
