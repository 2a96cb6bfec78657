// Stand-in for Minecraft's crafting recipe: only its id is read.
package net.minecraft.world.item.crafting;

import net.minecraft.resources.ResourceLocation;

public interface CraftingRecipe {
    ResourceLocation getId();
}
