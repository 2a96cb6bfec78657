/*
 * Tests where shift-clicked stacks from the player's slots go under each SHIFT_CLICK_DESTINATION.
 * open() puts 64 cobblestone into entry 27 of f_38839_, selects crafting grid 1, aims x and y at
 * that slot and holds shift. With CRAFTING_GRID the stack reaches grid 1; with QIO it goes into
 * storage and grid 1 is selected again afterwards.
 */
package com.cytezo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.nio.file.Path;

import mekanism.client.gui.qio.GuiQIODashboard;
import mekanism.common.inventory.container.SelectedWindowData;
import mekanism.common.inventory.container.tile.QIODashboardContainer;
import mekanism.common.lib.inventory.HashedItem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Host;

class ShiftClickTest {
    @TempDir
    Path gameDir;
    private Minecraft minecraft;
    private QIODashboardContainer container;
    private GuiQIODashboard screen;
    private int x;
    private int y;

    /** Cobblestone in the first hot bar slot, grid 1 selected, shift held. */
    private void open(CyteZoConfig.ShiftClickDestination destination) throws Exception {
        minecraft = Host.start(gameDir, "jei");
        CyteZoConfig.SHIFT_CLICK_DESTINATION.set(destination);
        container = new QIODashboardContainer();
        Slot hotBar = container.f_38839_.get(27);
        hotBar.stack = new ItemStack("cobblestone", 64);
        container.setSelectedWindow(new SelectedWindowData(SelectedWindowData.WindowType.CRAFTING, (byte) 1));
        screen = Host.openDashboard(container);
        // The point is 15 right of the slot's f_40220_; x + 1, at 16, is treated as off the slot.
        x = screen.getGuiLeft() + hotBar.f_40220_ + 15;
        y = screen.getGuiTop() + hotBar.f_40221_;
        Screen.shiftDown = true;
    }

    /**
     * Posts only the Forge pre-press event, so tests see what its handlers do before any click is
     * carried out.
     */
    private void press(double mouseX, int button) {
        MinecraftForge.EVENT_BUS.post(new ScreenEvent.MouseButtonPressed.Pre(screen, mouseX, y, button));
    }

    @Test
    void gridDestinationLeavesMekanismsShiftClickIntoTheSelectedGrid() throws Exception {
        open(CyteZoConfig.ShiftClickDestination.CRAFTING_GRID);
        minecraft.mouseClicked(x, y, 0);
        assertEquals("64 cobblestone", container.getCraftingWindow(1).getInputSlot(0).stack.toString());
    }

    @Test
    void qioDestinationSendsTheStackToQioAndKeepsTheGridSelected() throws Exception {
        open(CyteZoConfig.ShiftClickDestination.QIO);
        // A right click with shift still sends the whole stack to QIO.
        minecraft.mouseClicked(x, y, 1);
        assertEquals(64, container.storage.get(HashedItem.raw(new ItemStack("cobblestone", 1))));
        assertEquals(1, container.getSelectedCraftingGrid());
    }

    @Test
    void onlyAShiftClickOnAnInventorySlotClearsTheSelectionUntilTheNextTick() throws Exception {
        open(CyteZoConfig.ShiftClickDestination.QIO);
        // A middle click, a point off the slot and a press without shift each leave grid 1
        // selected; only shift with the left button clears it, and the next tick restores it.
        press(x, 2);
        assertEquals(1, container.getSelectedCraftingGrid());
        press(x + 1, 0);
        assertEquals(1, container.getSelectedCraftingGrid());
        Screen.shiftDown = false;
        press(x, 0);
        assertEquals(1, container.getSelectedCraftingGrid());
        Screen.shiftDown = true;
        press(x, 0);
        assertNull(container.getSelectedWindow());
        minecraft.tick();
        assertEquals(1, container.getSelectedCraftingGrid());

        press(x, 0);
        // When f_36096_ has become another container by the tick, the selection is not restored.
        minecraft.f_91074_.f_36096_ = new QIODashboardContainer();
        minecraft.tick();
        assertNull(container.getSelectedWindow());
    }
}
