// Stand-in host's example: a player at a QIO dashboard, with jei, emi or none (first argument) installed.
package standin;

import dev.emi.emi.api.EmiApi;
import dev.emi.emi.api.recipe.EmiCraftingRecipe;
import dev.emi.emi.api.stack.EmiStack;

import java.nio.file.Path;
import java.util.List;

import mekanism.client.gui.element.text.GuiTextField;
import mekanism.client.gui.qio.GuiQIODashboard;
import mekanism.client.jei.QIOCraftingTransferHandler;
import mekanism.common.inventory.container.tile.QIODashboardContainer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public final class Example {
    private Example() {
    }

    public static void main(String[] args) throws Exception {
        Minecraft minecraft = Host.start(Path.of("run"), args[0]);
        QIODashboardContainer container = new QIODashboardContainer();
        List.of("oak_planks", "iron_ingot", "gold_ingot", "gold_nugget").forEach(item -> container.insertIntoQio(new ItemStack(item, 10)));
        GuiQIODashboard screen = Host.openDashboard(container);
        List<Button> buttons = screen.children.stream().filter(Button.class::isInstance).map(Button.class::cast).toList();
        buttons.forEach(Example::print);
        if (buttons.size() < 3) {
            return;
        }
        do {
            minecraft.mouseClicked(buttons.get(0).x, buttons.get(0).y, 0);
            System.out.print("Clicked the search mode button: ");
            print(buttons.get(0));
        } while (!buttons.get(0).getMessage().getString().equals("2W"));
        GuiTextField search = (GuiTextField) screen.children.get(0);
        search.setText("iron");
        minecraft.tick();
        System.out.println("2W: typed iron in QIO; viewer search: " + (Host.jei != null ? Host.jei.getFilterText() : EmiApi.getSearchText()));
        if (Host.jei != null) {
            Host.jei.setFilterText("gold");
        } else {
            EmiApi.setSearchText("gold");
        }
        minecraft.tick();
        System.out.println("Typed gold in the viewer; QIO search: " + search.getText() + ", QIO shows " + container.search(search.getText()));

        ItemStack planks = new ItemStack("oak_planks", 1);
        ResourceLocation sticks = new ResourceLocation("minecraft", "stick");
        if (Host.jei != null) {
            Host.jei.transfer(new QIOCraftingTransferHandler<>(), () -> sticks, () -> List.of(List.of(planks), List.of(), List.of(), List.of(planks)), false);
        } else {
            EmiStack none = EmiStack.of(ItemStack.EMPTY);
            Host.emi.craft(screen, new EmiCraftingRecipe(List.of(EmiStack.of(planks), none, none, EmiStack.of(planks)), sticks), 1);
        }
        minecraft.tick();
        for (int slot = 0; slot < 9; slot++) {
            System.out.print((slot == 0 ? "Moved the stick recipe; crafting grid 0: " : ", ") + container.getCraftingWindow(0).getInputSlot(slot).stack);
        }
        System.out.println("\nQIO holds " + container.search(""));
    }

    private static void print(Button button) {
        System.out.println("[" + button.getMessage().getString() + "] " + button.getTooltip().getMessage().getString().replace("\n", " / "));
    }
}
