/*
 * Tests moving recipe inputs into the dashboard's crafting grids through JEI's
 * QIOCraftingTransferHandler and through the EMI handler the mod registers. open() starts the game
 * with the given viewer ids, stores 10 of each named item in QIO, marks grids as full and opens
 * the dashboard; tests read grid slots, QIO counts and open crafting windows. Transfers that must
 * first clear a full grid finish only after further ticks, so tests tick between a transfer and
 * its checks.
 */
package com.cytezo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cytezo.mixin.GuiMekanismAccessor;

import dev.emi.emi.api.recipe.EmiCraftingRecipe;
import dev.emi.emi.api.recipe.EmiRecipe;
import dev.emi.emi.api.recipe.EmiRecipeCategory;
import dev.emi.emi.api.recipe.handler.EmiCraftContext;
import dev.emi.emi.api.recipe.handler.EmiRecipeHandler;
import dev.emi.emi.api.stack.EmiIngredient;
import dev.emi.emi.api.stack.EmiStack;
import dev.emi.emi.screen.BoMScreen;
import dev.emi.emi.screen.RecipeScreen;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import mekanism.client.gui.element.window.GuiCraftingWindow;
import mekanism.client.gui.element.window.GuiWindow;
import mekanism.client.gui.qio.GuiQIODashboard;
import mekanism.client.jei.QIOCraftingTransferHandler;
import mekanism.common.inventory.container.QIOItemViewerContainer;
import mekanism.common.inventory.container.tile.QIODashboardContainer;
import mekanism.common.lib.inventory.HashedItem;
import mekanism.common.registries.MekanismContainerTypes;

import mezz.jei.api.recipe.transfer.IRecipeTransferError;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingRecipe;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Host;

class RecipeTransferTest {
    /**
     * CraftingRecipe is implemented by a lambda returning ID, so the recipe carries nothing else;
     * JEI transfer inputs come from the slot supplier passed alongside it.
     */
    private static final ResourceLocation ID = new ResourceLocation("test", "recipe");
    private static final CraftingRecipe RECIPE = () -> ID;

    @TempDir
    Path gameDir;
    private Minecraft minecraft;
    private QIODashboardContainer container;
    private GuiQIODashboard screen;

    /**
     * Each index in fullGrids gets one dirt in input slot 4, so that grid is no longer empty; the
     * tests use indexes 0 to 2, and any dirt later found in QIO came out of a cleared grid.
     */
    private void open(List<String> viewers, List<String> stored, int... fullGrids) throws Exception {
        minecraft = Host.start(gameDir, viewers.toArray(String[]::new));
        container = new QIODashboardContainer();
        stored.forEach(item -> container.insertIntoQio(new ItemStack(item, 10)));
        for (int grid : fullGrids) {
            container.getCraftingWindow(grid).getInputSlot(4).stack = new ItemStack("dirt", 1);
        }
        screen = Host.openDashboard(container);
    }

    /**
     * One recipe slot needing one of the item; a null return is JEI's success, anything else an
     * error.
     */
    private IRecipeTransferError transfer(String item) {
        return Host.jei.transfer(new QIOCraftingTransferHandler<>(), RECIPE, () -> List.of(List.of(new ItemStack(item, 1))), false);
    }

    /**
     * The stack's text, such as 1 planks, or - for an empty slot, as the assertions show.
     */
    private String gridItem(int grid, int slot) {
        return container.getCraftingWindow(grid).getInputSlot(slot).stack.toString();
    }

    private List<Integer> openWindows() {
        return ((GuiMekanismAccessor) screen).cytezo$getWindows().stream()
              .map(window -> (int) ((GuiCraftingWindow) window).getIndex()).toList();
    }

    private long stored(String item) {
        return container.storage.getOrDefault(HashedItem.raw(new ItemStack(item, 1)), 0L);
    }

    @Test
    void jeiFillsTheFirstEmptyGridAndOpensItsWindowOnce() throws Exception {
        open(List.of("jei"), List.of("planks"), 0, 1);
        // Called directly with doTransfer false, the handler answers null yet opens and selects no
        // window.
        assertNull(new QIOCraftingTransferHandler<QIOItemViewerContainer>().transferRecipe(container, RECIPE,
              () -> List.of(List.of(new ItemStack("planks", 1))), minecraft.f_91074_, false, false));
        assertEquals(List.of(), openWindows());
        assertNull(container.getSelectedWindow());
        // Grids 0 and 1 hold dirt, so the transfer lands in grid 2, the first empty one, and opens
        // its window.
        assertNull(transfer("planks"));
        minecraft.tick();
        assertEquals("1 planks", gridItem(2, 0));
        assertEquals(List.of(2), openWindows());
        // Emptying grid 2 and transferring again refills it, but its window is not added a second
        // time.
        container.getCraftingWindow(2).getInputSlot(0).stack = ItemStack.EMPTY;
        assertNull(transfer("planks"));
        minecraft.tick();
        assertEquals("1 planks", gridItem(2, 0));
        assertEquals(List.of(2), openWindows());
    }

    @Test
    void jeiClearsFullGridsIntoQioRoundRobinAndTransfersOnALaterTick() throws Exception {
        // Every grid is full, so each transfer clears a grid into QIO and fills it on a later
        // tick; the four transfers go to grids 0, 1, 2, 0, and only the first three find dirt,
        // hence 3 dirt stored.
        open(List.of("jei"), List.of("planks", "stick"), 0, 1, 2);
        List<String> items = List.of("planks", "planks", "planks", "stick");
        for (int transfer = 0; transfer < 4; transfer++) {
            assertNull(transfer(items.get(transfer)));
            minecraft.tick();
            minecraft.tick();
            assertEquals("1 " + items.get(transfer), gridItem(transfer % 3, 0));
        }
        assertEquals(3, stored("dirt"));
        assertEquals(Set.of(0, 1, 2), Set.copyOf(openWindows()));

        // Two requests before any tick: afterwards grid 1 holds stick and grid 2 still holds its
        // planks, so only one grid is refilled.
        assertNull(transfer("stick"));
        assertNull(transfer("stick"));
        minecraft.tick();
        minecraft.tick();
        assertEquals("1 stick", gridItem(1, 0));
        assertEquals("1 planks", gridItem(2, 0));
    }

    @Test
    void jeiDropsADeferredTransferThatKeepsFailingAfter100Ticks() throws Exception {
        // The diamond leaves QIO after the request, so it fails each tick; after 101 ticks it is
        // dropped and a reinserted diamond fills nothing, though one grid's dirt already went to
        // QIO.
        open(List.of("jei"), List.of("diamond"), 0, 1, 2);
        assertNull(transfer("diamond"));
        container.storage.remove(HashedItem.raw(new ItemStack("diamond", 1)));
        for (int tick = 0; tick < 101; tick++) {
            minecraft.tick();
        }
        container.insertIntoQio(new ItemStack("diamond", 1));
        minecraft.tick();
        minecraft.tick();
        assertEquals("-", gridItem(0, 0));
        assertEquals(1, stored("dirt"));
    }

    @Test
    void jeiWithInventoryDestinationFillsAtOnceAndReturnsTheOldItemsToTheInventory() throws Exception {
        open(List.of("jei"), List.of("planks"), 0, 1, 2);
        // With the inventory as destination, grid 0 is filled after a single tick and its dirt
        // lands in the first entry of f_38839_ rather than in QIO.
        CyteZoConfig.REPLACEMENT_DESTINATION.set(CyteZoConfig.ReplacementDestination.PLAYER_INVENTORY);
        assertNull(transfer("planks"));
        minecraft.tick();
        assertEquals("1 planks", gridItem(0, 0));
        assertEquals("1 dirt", container.f_38839_.get(0).stack.toString());
        assertEquals(0, stored("dirt"));
    }

    @Test
    void jeiReportsMissingInputsAndMovesNothing() throws Exception {
        open(List.of("jei"), List.of("planks"), 0, 1, 2);
        assertNotNull(transfer("diamond"));
        minecraft.tick();
        assertEquals("1 dirt", gridItem(0, 4));
        assertEquals(List.of(), openWindows());
    }

    @Test
    void emiGetsTheHandlerForBothDashboardsOnlyWithoutJei() throws Exception {
        // With JEI also loaded EMI gets no handler; with EMI alone both dashboard menu types get
        // one.
        open(List.of("jei", "emi"), List.of());
        assertEquals(Set.of(), Host.emi.handlers.keySet());
        open(List.of("emi"), List.of());
        assertEquals(Set.of(MekanismContainerTypes.QIO_DASHBOARD.get(), MekanismContainerTypes.PORTABLE_QIO_DASHBOARD.get()),
              Host.emi.handlers.keySet());
    }

    @Test
    void emiSeesQioAndTheInventoryAndChecksRecipes() throws Exception {
        open(List.of("emi"), List.of("planks"));
        // getInventory lists the QIO stacks and then the 5 sticks put into entry 30 of f_38839_.
        container.f_38839_.get(30).stack = new ItemStack("stick", 5);
        EmiRecipeHandler<QIOItemViewerContainer> handler = Host.emi.handler(screen);
        assertEquals("[10 planks, 5 stick]", handler.getInventory(screen).stacks.toString());

        EmiRecipe other = new EmiCraftingRecipe(List.of(), ID) {
            @Override
            public EmiRecipeCategory getCategory() {
                return new EmiRecipeCategory(new ResourceLocation("minecraft", "smelting"));
            }
        };
        // Nine inputs fit a 3x3 grid and ten do not; a null id or a category other than crafting
        // is refused too.
        assertTrue(handler.supportsRecipe(emi(9, "planks")));
        assertFalse(handler.supportsRecipe(emi(10, "planks")));
        assertFalse(handler.supportsRecipe(new EmiCraftingRecipe(List.of(), null)));
        assertFalse(handler.supportsRecipe(other));

        EmiCraftContext<QIOItemViewerContainer> context = new EmiCraftContext<>(screen, 1);
        // With 5 sticks held, recipes needing 3 or 5 pass; down to 4, the 5-stick recipe fails,
        // and diamond, held nowhere, fails as well.
        assertTrue(handler.canCraft(emi(3, "stick"), context));
        assertTrue(handler.canCraft(emi(5, "stick"), context));
        container.f_38839_.get(30).stack = new ItemStack("stick", 4);
        assertFalse(handler.canCraft(emi(5, "stick"), context));
        assertFalse(handler.canCraft(emi(1, "diamond"), context));
    }

    private static EmiRecipe emi(int slots, String item) {
        List<EmiIngredient> inputs = Collections.nCopies(slots, EmiStack.of(new ItemStack(item, 1)));
        return new EmiCraftingRecipe(inputs, ID);
    }

    @Test
    void emiCraftsOneSetOrTheMostIntoTheChosenGrid() throws Exception {
        // Asking 5 sets of a 3-slot planks recipe with 10 stored gives 3 per slot, the most that
        // fit (3 times 3 is 9, 4 times 3 would be 12); grid 2 is full, so grid 0 is used, and
        // f_91080_ stays the dashboard.
        open(List.of("emi"), List.of("planks", "stick"), 2);
        assertTrue(Host.emi.craft(screen, emi(3, "planks"), 5));
        assertSame(screen, minecraft.f_91080_);
        minecraft.tick();
        assertEquals(List.of("3 planks", "3 planks", "3 planks", "-"), Arrays.asList(gridItem(0, 0), gridItem(0, 1), gridItem(0, 2), gridItem(0, 3)));
        // Grid 0 is now taken, so the next planks craft goes to grid 1.
        assertTrue(Host.emi.craft(screen, emi(1, "planks"), 1));
        minecraft.tick();
        assertEquals("1 planks", gridItem(1, 0));
        // No empty grid is left, so grid 0's planks are cleared and the stick is in place after
        // two ticks.
        assertTrue(Host.emi.craft(screen, emi(1, "stick"), 1));
        assertSame(screen, minecraft.f_91080_);
        minecraft.tick();
        minecraft.tick();
        assertEquals(List.of("1 stick", "-"), List.of(gridItem(0, 0), gridItem(0, 1)));
        assertFalse(Host.emi.craft(screen, emi(1, "diamond"), 1));
        minecraft.tick();
        assertEquals("1 planks", gridItem(1, 0));
    }

    @Test
    void emiShowsTheStoredItemUnderTheCursorButNotOverAWindowOrAnotherScreen() throws Exception {
        open(List.of("emi"), List.of("planks", "stick"));
        // This point lies over the second stored stack, stick; another screen, or a window over
        // the point, gives null instead.
        int x = screen.getGuiLeft() + 8 + 18;
        int y = screen.getGuiTop() + 18;
        assertEquals("[10 stick]", Host.emi.stackAt(screen, x, y).getEmiStacks().toString());
        assertNull(Host.emi.stackAt(new RecipeScreen(), x, y));
        screen.addWindow(new GuiWindow(x - 1, y - 1, 4, 4));
        assertNull(Host.emi.stackAt(screen, x, y));
    }

    @Test
    void onlyAnEmiRecipeScreenOpenedFromAMekanismScreenSetsSwitchingToJei() throws Exception {
        open(List.of("emi"), List.of());
        // Opening another dashboard leaves switchingToJEI false; only the BoMScreen opened from
        // the dashboard sets it.
        minecraft.m_91152_(new GuiQIODashboard(container));
        assertFalse(screen.switchingToJEI);
        minecraft.m_91152_(screen);
        minecraft.m_91152_(new BoMScreen());
        assertTrue(screen.switchingToJEI);
    }
}
