/*
 * Mixin accessor that exposes two private fields of Mekanism's QIO item viewer screen: its search
 * text field and its crafting window tab.
 */
package com.cytezo.mixin;

import mekanism.client.gui.element.tab.window.GuiCraftingWindowTab;
import mekanism.client.gui.element.text.GuiTextField;
import mekanism.client.gui.qio.GuiQIOItemViewer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/** Tilgang til søkjefeltet og crafting-vindaugefana i QIO-visaren. */
@Mixin(value = GuiQIOItemViewer.class, remap = false)
public interface GuiQIOItemViewerAccessor {
    /**
     * Only getters are generated, so neither field can be replaced through this interface.
     */
    @Accessor(value = "searchField", remap = false)
    GuiTextField cytezo$getSearchField();

    /**
     * The result can be cast to GuiCraftingWindowTabAccessor, because that mixin targets the same
     * class.
     */
    @Accessor(value = "craftingWindowTab", remap = false)
    GuiCraftingWindowTab cytezo$getCraftingWindowTab();
}
