// Mekanism stand-in.
package mekanism.client.gui.qio;

import mekanism.client.gui.GuiMekanism;
import mekanism.client.gui.element.scroll.GuiSlotScroll;
import mekanism.client.gui.element.tab.window.GuiCraftingWindowTab;
import mekanism.client.gui.element.text.GuiTextField;
import mekanism.common.inventory.container.QIOItemViewerContainer;

public abstract class GuiQIOItemViewer<C extends QIOItemViewerContainer> extends GuiMekanism<C> {
    private GuiTextField searchField;
    private GuiCraftingWindowTab craftingWindowTab;

    protected GuiQIOItemViewer(C container) {
        super(container);
        // A fixed height here; Mekanism computes it from the configured number of slot rows.
        imageHeight = 230;
    }

    @Override
    protected void init() {
        super.init();
        if (searchField == null) {
            searchField = new GuiTextField(leftPos + 8, topPos + 4, 160, 12);
            craftingWindowTab = new GuiCraftingWindowTab();
        }
        children.add(searchField);
        children.add(new GuiSlotScroll(leftPos + 8, topPos + 18, () -> menu.search(searchField.getText())));
    }
}
