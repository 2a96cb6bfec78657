// Minecraft stand-in.
package net.minecraft.world.item.crafting;

import net.minecraft.resources.ResourceLocation;

public interface CraftingRecipe {
    ResourceLocation getId();
}
