package com.cytezo;

import mekanism.client.gui.qio.GuiQIOItemViewer;
import mekanism.common.inventory.container.QIOItemViewerContainer;
import mekanism.common.inventory.container.SelectedWindowData;
import mekanism.common.inventory.container.slot.HotBarSlot;
import mekanism.common.inventory.container.slot.MainInventorySlot;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.inventory.Slot;

/**
 * Optionally sends shift-clicked player inventory items to QIO instead of the selected crafting
 * grid, by clearing the selected window for the duration of the click.
 */
final class QIOShiftClickManager {

    /**
     * Only one click's selection is held at a time.
     */
    private static PendingRestore pendingRestore;

    private QIOShiftClickManager() {}

    /*
     * Called before the click is handled; clears the selected crafting window when a player
     * inventory slot is shift-clicked.
     */
    static void begin(GuiQIOItemViewer<?> screen, double mouseX, double mouseY, int button) {
        // Restores any selection left by a click whose finishing event never arrived, before a new
        // click can overwrite it.
        restorePending();
        // Acts only in QIO mode, with shift held and the left (0) or right (1) button.
        if (CyteZoConfig.SHIFT_CLICK_DESTINATION.get() != CyteZoConfig.ShiftClickDestination.QIO ||
              !Screen.m_96638_() || button != 0 && button != 1) {
            return;
        }

        QIOItemViewerContainer container = screen.m_6262_();
        SelectedWindowData selectedWindow = container.getSelectedWindow();
        // Only when a crafting grid is selected and the click lands on a player inventory or
        // hotbar slot.
        if (selectedWindow != null && container.getSelectedCraftingGrid() != -1 &&
              isPlayerInventorySlot(screen, mouseX, mouseY)) {
            container.setSelectedWindow(null);
            pendingRestore = new PendingRestore(screen, container, selectedWindow);
        }
    }

    /** Restores the user's grid after the click has been handled. */
    static void finish(GuiQIOItemViewer<?> screen) {
        // A finishing event for another screen leaves the restore to tick.
        if (pendingRestore != null && pendingRestore.screen == screen) {
            restorePending();
        }
    }

    /** Cleanup in case a click was not followed by its finishing event. */
    static void tick() {
        restorePending();
    }

    private static boolean isPlayerInventorySlot(GuiQIOItemViewer<?> screen, double mouseX, double mouseY) {
        int left = screen.getGuiLeft();
        int top = screen.getGuiTop();
        for (Slot slot : screen.m_6262_().f_38839_) {
            if ((slot instanceof MainInventorySlot || slot instanceof HotBarSlot) &&
                  slot.m_6659_() && slot.m_6657_()) {
                int slotX = left + slot.f_40220_;
                int slotY = top + slot.f_40221_;
                // Each slot is hit-tested as a 16 by 16 square whose corner is the slot offset
                // plus the GUI origin.
                if (mouseX >= slotX && mouseX < slotX + 16 &&
                      mouseY >= slotY && mouseY < slotY + 16) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void restorePending() {
        PendingRestore pending = pendingRestore;
        // Cleared first, so the restore runs at most once even if called again.
        pendingRestore = null;
        if (pending == null) {
            return;
        }
        Minecraft minecraft = Minecraft.m_91087_();
        // The selection is put back only while the player still has this container open; otherwise
        // it is discarded.
        if (minecraft.f_91074_ != null && minecraft.f_91074_.f_36096_ == pending.container) {
            pending.container.setSelectedWindow(pending.selectedWindow);
        }
    }

    private record PendingRestore(GuiQIOItemViewer<?> screen, QIOItemViewerContainer container,
                                  SelectedWindowData selectedWindow) {}
}
