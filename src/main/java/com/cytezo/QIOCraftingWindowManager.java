/*
 * Chooses which of a QIO viewer's three crafting grids a recipe transfer fills, and opens that
 * grid's window. selectGrid prefers the first grid with empty inputs and otherwise rotates through
 * the grids using a per-container counter. deferReplacement handles a full target grid by
 * selecting it, asking the server to clear it and queueing the transfer. tick, called from
 * CyteZo's client tick, then retries each queued transfer until it succeeds or expires. Window
 * opening relies on the QIO screen that CyteZo records through rememberScreen.
 */
package com.cytezo;

import com.cytezo.mixin.GuiCraftingWindowTabAccessor;
import com.cytezo.mixin.GuiMekanismAccessor;
import com.cytezo.mixin.GuiQIOItemViewerAccessor;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.BooleanSupplier;

import mekanism.client.gui.element.tab.window.GuiCraftingWindowTab;
import mekanism.client.gui.element.window.GuiCraftingWindow;
import mekanism.client.gui.element.window.GuiWindow;
import mekanism.client.gui.qio.GuiQIOItemViewer;
import mekanism.common.Mekanism;
import mekanism.common.content.qio.QIOCraftingWindow;
import mekanism.common.inventory.container.QIOItemViewerContainer;
import mekanism.common.inventory.container.SelectedWindowData;
import mekanism.common.lib.collection.LRU;
import mekanism.common.network.to_server.PacketQIOClearCraftingWindow;
import mekanism.common.network.to_server.PacketWindowSelect;

/** Chooses and opens QIO crafting windows for recipe transfers. */
public final class QIOCraftingWindowManager {

    /**
     * Next grid to replace, 0 to 2, per container; weak keys let an entry go once its container is
     * not referenced elsewhere.
     */
    private static final Map<QIOItemViewerContainer, Byte> NEXT_REPLACEMENT = new WeakHashMap<>();
    /**
     * Holds at most one queued transfer per container, because deferReplacement does not queue a
     * second.
     */
    private static final Map<QIOItemViewerContainer, DeferredTransfer> DEFERRED_TRANSFERS = new WeakHashMap<>();
    /**
     * Weak, so remembering a screen does not keep it alive; get() returns null once the screen is
     * collected.
     */
    private static WeakReference<GuiQIOItemViewer<?>> rememberedScreen = new WeakReference<>(null);

    private QIOCraftingWindowManager() {}

    /** Keeps the visible QIO screen available to menuless JEI/EMI callbacks. */
    public static void rememberScreen(GuiQIOItemViewer<?> screen) {
        // Replaces any earlier screen, so only the last one remembered is kept.
        rememberedScreen = new WeakReference<>(screen);
    }

    /**
     * Finds the first empty crafting window, or cycles through the three grids when all are in use.
     * Only when doTransfer is set is the chosen grid selected and opened.
     */
    public static byte selectGrid(QIOItemViewerContainer container, boolean doTransfer) {
        // If grids 0 and 2 are empty, this returns 0 without touching the counter. If all three
        // are full and the stored counter is 2, it returns 2 and, when doTransfer is set, stores
        // (2 + 1) % 3 = 0 for the next full-grid transfer. With doTransfer false nothing changes,
        // so callers can query the choice first.
        byte emptyGrid = findFirstEmptyGrid(container);
        boolean replacing = emptyGrid == -1;
        byte selected = replacing ? NEXT_REPLACEMENT.getOrDefault(container, (byte) 0) : emptyGrid;
        if (doTransfer) {
            selectAndOpenWindow(container, selected);
            if (replacing) {
                NEXT_REPLACEMENT.put(container, (byte) ((selected + 1) % 3));
            }
        }
        return selected;
    }

    /**
     * Issues the QIO clear request, then retries the transfer on later ticks once the grid is
     * empty.
     */
    public static boolean deferReplacement(QIOItemViewerContainer container, BooleanSupplier transfer) {
        // Returning false means nothing was deferred: either displaced ingredients take Mekanism's
        // inventory path, or the chosen grid is already empty and the transfer can run now.
        if (CyteZoConfig.REPLACEMENT_DESTINATION.get() == CyteZoConfig.ReplacementDestination.PLAYER_INVENTORY) {
            return false;
        }

        // This call only queries the choice; the counter is advanced below, once the clear has
        // been requested.
        byte selected = selectGrid(container, false);
        if (isGridEmpty(container.getCraftingWindow(selected))) {
            return false;
        }

        // A transfer already queued for this container stays in place; the new supplier is
        // dropped, but true is still returned.
        if (DEFERRED_TRANSFERS.containsKey(container)) {
            return true;
        }

        // The selection is set on the client container and sent with PacketWindowSelect before
        // PacketQIOClearCraftingWindow is sent for the same grid index.
        selectAndOpenWindow(container, selected);
        SelectedWindowData windowData = new SelectedWindowData(SelectedWindowData.WindowType.CRAFTING, selected);
        container.setSelectedWindow(windowData);
        Mekanism.packetHandler().sendToServer(new PacketWindowSelect(windowData));
        Mekanism.packetHandler().sendToServer(new PacketQIOClearCraftingWindow(selected, false));
        NEXT_REPLACEMENT.put(container, (byte) ((selected + 1) % 3));
        DEFERRED_TRANSFERS.put(container, new DeferredTransfer(selected, transfer));
        return true;
    }

    /** Continues pending clear-and-transfer requests after the server has drained the old grid. */
    public static void tick() {
        Iterator<Map.Entry<QIOItemViewerContainer, DeferredTransfer>> iterator =
              DEFERRED_TRANSFERS.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<QIOItemViewerContainer, DeferredTransfer> entry = iterator.next();
            QIOItemViewerContainer container = entry.getKey();
            DeferredTransfer deferred = entry.getValue();
            // age starts at 0, so an entry lasts 100 ticks and is dropped on the 101st whether or
            // not its transfer ran.
            if (++deferred.age > 100) {
                iterator.remove();
                continue;
            }
            // The supplier runs only once the grid has no inputs, and a false result keeps the
            // entry for the next tick. Removal goes through the iterator so the map is not changed
            // outside it during iteration.
            if (!isGridEmpty(container.getCraftingWindow(deferred.grid)) || !deferred.transfer.getAsBoolean()) {
                continue;
            }
            iterator.remove();
        }
    }

    /**
     * Returns -1 when all three grids have inputs.
     */
    private static byte findFirstEmptyGrid(QIOItemViewerContainer container) {
        for (byte grid = 0; grid < 3; grid++) {
            QIOCraftingWindow window = container.getCraftingWindow(grid);
            if (isGridEmpty(window)) {
                return grid;
            }
        }
        return -1;
    }

    /**
     * Only the nine input slots are checked; the output slot is not.
     */
    private static boolean isGridEmpty(QIOCraftingWindow window) {
        for (int slot = 0; slot < 9; slot++) {
            if (!window.getInputSlot(slot).isEmpty()) {
                return false;
            }
        }
        return true;
    }

    private static void selectAndOpenWindow(QIOItemViewerContainer container, byte index) {
        GuiQIOItemViewer<?> screen = rememberedScreen.get();
        // Uses the remembered screen only when its m_6262_() is this container, so a screen for
        // another viewer is never changed.
        if (screen != null && screen.m_6262_() == container) {
            LRU<GuiWindow> windows = ((GuiMekanismAccessor) screen).cytezo$getWindows();
            Iterator<GuiWindow> iterator = windows.iterator();
            while (iterator.hasNext()) {
                GuiWindow window = iterator.next();
                // A window already open for the grid is moved to the front of the window list and
                // focused, so no second copy is opened.
                if (window instanceof GuiCraftingWindow craftingWindow && craftingWindow.getIndex() == index) {
                    windows.moveUp(window);
                    craftingWindow.onFocused();
                    return;
                }
            }

            GuiCraftingWindowTab tab = ((GuiQIOItemViewerAccessor) screen).cytezo$getCraftingWindowTab();
            // Otherwise a new window for the grid is built at half the screen width minus 78 and
            // at 15. The crafting tab adopts it, marks it open in its per-index flags and is
            // disabled before the window is added to the screen.
            GuiCraftingWindow window = new GuiCraftingWindow(screen,
                  screen.getWidth() / 2 - 78, 15, container, index);
            tab.adoptWindows(window);
            ((GuiCraftingWindowTabAccessor) tab).cytezo$getOpenWindows()[index] = true;
            ((GuiCraftingWindowTabAccessor) tab).cytezo$disableTab();
            screen.addWindow(window);
            return;
        }

        // Without a matching screen, only select the grid in the container.
        container.setSelectedWindow(new SelectedWindowData(SelectedWindowData.WindowType.CRAFTING, index));
    }

    /**
     * Pending transfer: the grid it waits on, the action to run, and its age in ticks as counted
     * by tick().
     */
    private static final class DeferredTransfer {
        private final byte grid;
        private final BooleanSupplier transfer;
        private int age;

        private DeferredTransfer(byte grid, BooleanSupplier transfer) {
            this.grid = grid;
            this.transfer = transfer;
        }
    }
}
