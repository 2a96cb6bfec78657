// EMI stand-in.
package dev.emi.emi.api.recipe;

import net.minecraft.resources.ResourceLocation;

public class EmiRecipeCategory {
    public final ResourceLocation id;

    public EmiRecipeCategory(ResourceLocation id) {
        this.id = id;
    }
}
