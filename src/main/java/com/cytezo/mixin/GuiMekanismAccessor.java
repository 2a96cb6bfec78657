/*
 * Mixin accessor interface that gives outside code access to the private window collection of a
 * Mekanism GUI.
 */
package com.cytezo.mixin;

import mekanism.client.gui.GuiMekanism;
import mekanism.client.gui.element.window.GuiWindow;
import mekanism.common.lib.collection.LRU;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/** Exposes the windows of a Mekanism GUI. */
@Mixin(value = GuiMekanism.class, remap = false)
public interface GuiMekanismAccessor {
    /**
     * Mixin generates this getter when the class loads. The cytezo$ prefix keeps it from clashing
     * with Mekanism's own members.
     */
    @Accessor(value = "windows", remap = false)
    LRU<GuiWindow> cytezo$getWindows();
}
