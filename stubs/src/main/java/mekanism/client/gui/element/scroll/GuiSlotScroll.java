// Mekanism stand-in.
package mekanism.client.gui.element.scroll;

import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class GuiSlotScroll extends AbstractWidget {
    private final Supplier<List<ItemStack>> items;

    public GuiSlotScroll(int x, int y, Supplier<List<ItemStack>> items) {
        super(x, y, 8 * 18, 7 * 18, Component.m_237113_(""));
        this.items = items;
    }

    public Optional<?> getIngredient(double mouseX, double mouseY) {
        if (!isMouseOver(mouseX, mouseY)) {
            return Optional.empty();
        }
        // Ignores scrolling, unlike Mekanism's, which offsets the index by the scrolled rows.
        int index = (int) (mouseY - y) / 18 * 8 + (int) (mouseX - x) / 18;
        List<ItemStack> shown = items.get();
        return index < shown.size() ? Optional.of(shown.get(index)) : Optional.empty();
    }
}
