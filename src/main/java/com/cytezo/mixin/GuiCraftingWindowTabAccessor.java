package com.cytezo.mixin;

import mekanism.client.gui.element.tab.window.GuiCraftingWindowTab;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

/** Tilgang til kva crafting-vindauge som er opne, og til å slå av fana. */
@Mixin(value = GuiCraftingWindowTab.class, remap = false)
public interface GuiCraftingWindowTabAccessor {
    /**
     * With remap = false the target name is used exactly as written.
     */
    @Invoker(value = "disableTab", remap = false)
    void cytezo$disableTab();

    /**
     * Returns the tab's own array, so writes change its open-window state.
     */
    @Accessor(value = "openWindows", remap = false)
    boolean[] cytezo$getOpenWindows();
}
