/*
 * Gives EMI the item under the mouse in a QIO item viewer. Screens that are not QIO viewers, and
 * points over an open QIO window, give EMPTY. Otherwise the first GuiSlotScroll child that reports
 * a non-empty ItemStack at that point is returned without recipe context.
 */
package com.cytezo.integration.emi;

import dev.emi.emi.api.stack.EmiStack;
import dev.emi.emi.api.stack.EmiStackInteraction;

import mekanism.client.gui.element.scroll.GuiSlotScroll;
import mekanism.client.gui.qio.GuiQIOItemViewer;

import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.item.ItemStack;

final class QIOEmiStackProvider {

    private QIOEmiStackProvider() {
    }

    static EmiStackInteraction getStackAt(Screen screen, int mouseX, int mouseY) {
        if (!(screen instanceof GuiQIOItemViewer<?> qioScreen) || qioScreen.getWindowHovering(mouseX, mouseY) != null) {
            return EmiStackInteraction.EMPTY;
        }
        // Children are checked in list order, and the first non-empty item stack found is
        // returned.
        for (GuiEventListener child : qioScreen.m_6702_()) {
            if (child instanceof GuiSlotScroll slotScroll) {
                Object ingredient = slotScroll.getIngredient(mouseX, mouseY).orElse(null);
                if (ingredient instanceof ItemStack stack && !stack.m_41619_()) {
                    return new EmiStackInteraction(EmiStack.of(stack), null, false);
                }
            }
        }
        return EmiStackInteraction.EMPTY;
    }
}
