/*
 * Drives a QIO dashboard through Host to test the three buttons the mod adds and the sync between
 * the QIO search field and the recipe viewer's search. Each test starts the game with some viewer
 * mod ids and a search mode, opens a dashboard with show(), then checks labels, tooltips, the
 * config file or both search fields; text is set, minecraft.tick() is run and only then are
 * results asserted.
 */
package com.cytezo;

import static com.cytezo.CyteZoConfig.SearchMode.DISABLED;
import static com.cytezo.CyteZoConfig.SearchMode.QIO_TO_JEI;
import static com.cytezo.CyteZoConfig.SearchMode.QIO_TO_JEI_AUTOSELECTED;
import static com.cytezo.CyteZoConfig.SearchMode.TWO_WAY;
import static com.cytezo.CyteZoConfig.SearchMode.TWO_WAY_AUTOSELECTED;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cytezo.mixin.GuiQIOItemViewerAccessor;

import dev.emi.emi.api.EmiApi;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import mekanism.client.gui.element.text.GuiTextField;
import mekanism.client.gui.qio.GuiQIODashboard;
import mekanism.common.inventory.container.tile.QIODashboardContainer;

import mezz.jei.api.IModPlugin;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Host;

class ButtonsAndSearchTest {
    /**
     * JUnit gives each test a fresh directory; the config lands in config/cytezo-client.toml below
     * it, and starting again with the same directory reads the saved values back.
     */
    @TempDir
    Path gameDir;
    private Minecraft minecraft;
    private GuiQIODashboard screen;
    private GuiTextField qio;

    private void start(CyteZoConfig.SearchMode mode, String... viewers) throws Exception {
        minecraft = Host.start(gameDir, viewers);
        CyteZoConfig.SEARCH_MODE.set(mode);
    }

    /**
     * Opens a new dashboard, fetches its search field through the accessor and ticks once, so the
     * first tick's work (taking viewer text, autofocus) has run before any assertion.
     */
    private void show() {
        screen = Host.openDashboard(new QIODashboardContainer());
        qio = ((GuiQIOItemViewerAccessor) screen).cytezo$getSearchField();
        minecraft.tick();
    }

    /**
     * Buttons come in the screen's child order: with a viewer they are sync mode,
     * replaced-ingredient destination and shift-click destination (OFF, QIO, GRID by default);
     * without one only the shift-click button exists, so index 0 differs between the cases.
     */
    private List<Button> buttons() {
        return screen.children.stream().filter(Button.class::isInstance).map(Button.class::cast).toList();
    }

    private List<String> labels() {
        return buttons().stream().map(button -> button.getMessage().getString()).toList();
    }

    /**
     * Left-clicks at the button's x and y, then re-reads the labels, so the result is the value
     * after the click.
     */
    private String click(int button) {
        minecraft.mouseClicked(buttons().get(button).x, buttons().get(button).y, 0);
        return labels().get(button);
    }

    @Test
    void loadingWritesTheConfigAndEachButtonCyclesAndSavesItsValue() throws Exception {
        // Host.start is called directly so no mode is set and the written file holds the defaults.
        minecraft = Host.start(gameDir, "jei");
        Path file = gameDir.resolve("config/cytezo-client.toml");
        String config = Files.readString(file);

        assertTrue(config.contains("#QIO and EMI/JEI search synchronization mode.\n#DISABLED: searches are independent.\n"
              + "#QIO_TO_JEI: QIO search updates EMI/JEI.\n"), config);
        assertTrue(config.contains("#PLAYER_INVENTORY: use Mekanism's original inventory-first behavior.\n"
              + "replacementDestination = \"QIO\""), config);
        assertTrue(config.contains("searchMode = \"DISABLED\"") && config.contains("shiftClickDestination = \"CRAFTING_GRID\""));
        show();
        assertEquals(List.of("OFF", "QIO", "GRID"), labels());
        assertEquals("Search sync: Off\nQIO and recipe viewer searches are independent.\nClick to change the mode.",
              buttons().get(0).getTooltip().getMessage().getString());
        // List.of evaluates its arguments left to right, so the six clicks run in order: five
        // labels pass and the sixth wraps back to 1W.
        assertEquals(List.of("1W", "1W*", "2W", "2W*", "OFF", "1W"), List.of(click(0), click(0), click(0), click(0), click(0), click(0)));
        assertTrue(buttons().get(0).getTooltip().getMessage().getString().startsWith("Search sync: One way\n"));
        assertEquals("INV", click(1));
        assertTrue(buttons().get(1).getTooltip().getMessage().getString().startsWith("Replaced ingredients go to: Inventory\n"));
        assertEquals("QIO", click(2));
        assertTrue(buttons().get(2).getTooltip().getMessage().getString().startsWith("Shift-click sends items to: QIO\n"));
        assertTrue(Files.readString(file).contains("replacementDestination = \"PLAYER_INVENTORY\""));

        // Restarting with the same gameDir reloads the file, and the labels come back as 1W, INV,
        // QIO.
        minecraft = Host.start(gameDir, "jei");
        show();
        assertEquals(List.of("1W", "INV", "QIO"), labels());
    }

    @Test
    void withoutARecipeViewerOnlyTheShiftClickButtonIsAdded() throws Exception {
        start(DISABLED);
        show();
        assertEquals(List.of("GRID"), labels());
    }

    @Test
    void oneWayCopiesQioToTheViewerOnly() throws Exception {
        start(QIO_TO_JEI, "jei");
        show();
        qio.setText("iron");
        minecraft.tick();
        assertEquals("iron", Host.jei.getFilterText());
        Host.jei.setFilterText("gold");
        minecraft.tick();
        assertEquals("iron", qio.getText());
    }

    @Test
    void twoWayCopiesBothWaysAndTheViewerWinsAConflictOnlyWhileFocused() throws Exception {
        start(TWO_WAY, "jei");
        show();
        Host.jei.setFilterText("gold");
        minecraft.tick();
        assertEquals("gold", qio.getText());
        // Both sides change before the tick, and QIO wins while the viewer lacks keyboard focus.
        qio.setText("iron");
        Host.jei.setFilterText("coal");
        minecraft.tick();
        assertEquals("iron", Host.jei.getFilterText());
        qio.setText("copper");
        Host.jei.setFilterText("tin");
        // With keyboardFocus set, the same kind of conflict goes to the viewer text.
        Host.jei.keyboardFocus = true;
        minecraft.tick();
        assertEquals("tin", qio.getText());
    }

    @Test
    void aScreenOpenedInTwoWayTakesTheViewerText() throws Exception {
        start(TWO_WAY, "jei");
        // The viewer text is set before the screen opens, so TWO_WAY takes it during show(); the
        // QIO_TO_JEI run below leaves the field empty.
        Host.jei.setFilterText("coal");
        show();
        assertEquals("coal", qio.getText());
        start(QIO_TO_JEI, "jei");
        Host.jei.setFilterText("coal");
        show();
        assertEquals("", qio.getText());
    }

    @Test
    void autoSelectedModesFocusTheQioSearchWithOrWithoutAViewer() throws Exception {
        start(TWO_WAY_AUTOSELECTED);
        show();
        assertTrue(qio.isFocused());
        start(QIO_TO_JEI_AUTOSELECTED, "jei");
        show();
        assertTrue(qio.isFocused());
        start(TWO_WAY, "jei");
        show();
        assertFalse(qio.isFocused());
    }

    @Test
    void aModeClickFocusesOnTheNextTickAndCopiesNothing() throws Exception {
        start(DISABLED, "jei");
        show();
        qio.setText("iron");
        // Two clicks go from OFF through 1W to 1W*; focus follows only after the next tick, and
        // the viewer filter stays empty although QIO holds iron.
        click(0);
        click(0);
        assertFalse(qio.isFocused());
        minecraft.tick();
        assertTrue(qio.isFocused());
        assertEquals("", Host.jei.getFilterText());
    }

    @Test
    void offCopiesNothing() throws Exception {
        start(DISABLED, "jei");
        show();
        qio.setText("iron");
        Host.jei.setFilterText("gold");
        minecraft.tick();
        assertEquals("iron", qio.getText());
        assertEquals("gold", Host.jei.getFilterText());
    }

    @Test
    void emiAloneSyncsThroughItsApi() throws Exception {
        start(TWO_WAY, "emi");
        EmiApi.setSearchText("gold");
        show();
        assertEquals("gold", qio.getText());
        qio.setText("iron");
        minecraft.tick();
        assertEquals("iron", EmiApi.getSearchText());
    }

    @Test
    void aJeiRuntimeGoneAwayLeavesTheQioTextAlone() throws Exception {
        start(TWO_WAY, "jei");
        show();
        qio.setText("iron");
        minecraft.tick();
        // Every registered JEI plugin is told the runtime is gone; afterwards a filter change does
        // not reach the QIO field, even in TWO_WAY.
        Host.JEI_PLUGINS.forEach(IModPlugin::onRuntimeUnavailable);
        Host.jei.setFilterText("gold");
        minecraft.tick();
        assertEquals("iron", qio.getText());
    }
}
