/*
 * Keeps the QIO item viewer's search field and the active recipe viewer's search box in step,
 * doing one pass per call to tick. Static fields remember the last QIO screen seen and the last
 * text of each field, and a change is found by comparing the current text with those baselines.
 * The first pass on a new screen seeds the baselines and applies the configured focus instead of
 * syncing. modeChanged resets the baselines to the current texts and sets a flag that makes the
 * next tick reapply focus, so a mode switch is not read as an edit.
 */
package com.cytezo;

import com.cytezo.mixin.GuiQIOItemViewerAccessor;

import mekanism.client.gui.element.text.GuiTextField;
import mekanism.client.gui.qio.GuiQIOItemViewer;

import net.minecraft.client.Minecraft;

final class SearchSynchronizer {

    private static GuiQIOItemViewer<?> lastScreen;
    private static String lastQioSearch = "";
    private static String lastViewerSearch = "";
    private static boolean applyInitialFocus;

    private SearchSynchronizer() {
    }

    static void tick() {
        // Leaving to any other screen clears lastScreen, so a QIO screen reached again afterwards
        // is handled as newly seen.
        if (!(Minecraft.m_91087_().f_91080_ instanceof GuiQIOItemViewer<?> qioScreen)) {
            lastScreen = null;
            return;
        }
        QIOCraftingWindowManager.rememberScreen(qioScreen);

        GuiTextField qioField = ((GuiQIOItemViewerAccessor) qioScreen).cytezo$getSearchField();
        if (qioField == null) {
            return;
        }
        String qioSearch = qioField.getText();
        RecipeViewerSearch search = RecipeViewerSearch.active();
        CyteZoConfig.SearchMode mode = CyteZoConfig.SEARCH_MODE.get();
        // With no recipe viewer search, only focus is managed and lastViewerSearch stays empty.
        if (!search.isAvailable()) {
            if (qioScreen != lastScreen) {
                qioField.m_93692_(mode.autoSelected());
                lastScreen = qioScreen;
                lastQioSearch = qioSearch;
                lastViewerSearch = "";
                applyInitialFocus = false;
            } else if (applyInitialFocus) {
                qioField.m_93692_(mode.autoSelected());
                applyInitialFocus = false;
            }
            return;
        }
        String viewerSearch = search.getText();
        if (qioScreen != lastScreen) {
            // Seed the QIO search from the recipe viewer when the screen is first seen.
            if (mode.syncsJeiToQio() && !qioSearch.equals(viewerSearch)) {
                qioField.setText(viewerSearch);
                qioSearch = qioField.getText();
            }
            qioField.m_93692_(mode.autoSelected());
            lastScreen = qioScreen;
            lastQioSearch = qioSearch;
            lastViewerSearch = viewerSearch;
            applyInitialFocus = false;
            return;
        }
        if (applyInitialFocus) {
            qioField.m_93692_(mode.autoSelected());
            applyInitialFocus = false;
        }
        // Ongoing sync in either direction needs syncsQioToJei; otherwise the baselines just
        // follow both texts so that an old edit does not fire later.
        if (!mode.syncsQioToJei()) {
            lastQioSearch = qioSearch;
            lastViewerSearch = viewerSearch;
            return;
        }

        boolean qioChanged = !qioSearch.equals(lastQioSearch);
        boolean viewerChanged = !viewerSearch.equals(lastViewerSearch);
        // Example: QIO went from "a" to "ab" and the viewer from "" to "x" in one pass; a focused
        // viewer makes QIO "x", otherwise the viewer becomes "ab".
        if (mode.syncsJeiToQio() && viewerChanged && (!qioChanged || search.isFocused())) {
            // When both changed, the viewer only wins while its search field is focused.
            qioField.setText(viewerSearch);
            // The baseline takes what the field reports back rather than the requested text.
            qioSearch = qioField.getText();
        } else if (qioChanged) {
            search.setText(qioSearch);
            viewerSearch = qioSearch;
        }
        lastQioSearch = qioSearch;
        lastViewerSearch = viewerSearch;
    }

    /**
     * Takes the current texts as the baselines, so the next tick sees no change, and sets
     * applyInitialFocus for that tick.
     */
    static void modeChanged(GuiQIOItemViewer<?> qioScreen) {
        GuiTextField qioField = ((GuiQIOItemViewerAccessor) qioScreen).cytezo$getSearchField();
        lastScreen = qioScreen;
        lastQioSearch = qioField == null ? "" : qioField.getText();
        RecipeViewerSearch search = RecipeViewerSearch.active();
        lastViewerSearch = search.isAvailable() ? search.getText() : "";
        applyInitialFocus = true;
    }
}
