/*
 * Hooks client screen, mouse and tick events to drive QIO search sync, crafting-window choice and
 * shift-click routing for Mekanism's QIO item viewer. Screen-opening events record the QIO screen
 * in QIOCraftingWindowManager, screen init adds up to three config buttons beside the viewer, and
 * each mouse press on a QIO screen is bracketed by QIOShiftClickManager.begin and finish. At the
 * end phase of every client tick, the crafting-window, shift-click and search-sync managers
 * advance in that order. Button presses cycle a saved CyteZoConfig value and refresh the button's
 * label and tooltip.
 */
package com.cytezo;

import mekanism.client.gui.GuiMekanism;
import mekanism.client.gui.qio.GuiQIOItemViewer;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Client-only integration between QIO search and the EMI/JEI search field, plus options for
 * QIO transfer destinations.
 */
@Mod(CyteZo.MOD_ID)
@Mod.EventBusSubscriber(modid = CyteZo.MOD_ID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class CyteZo {

    public static final String MOD_ID = "cytezo";

    /**
     * Fully qualified class names matched exactly by isEmiRecipeScreen; a subclass of either
     * screen does not match.
     */
    private static final String EMI_RECIPE_SCREEN = "dev.emi.emi.screen.RecipeScreen";
    private static final String EMI_BOM_SCREEN = "dev.emi.emi.screen.BoMScreen";

    /**
     * Registers CyteZoConfig.SPEC as a client config, which backs the SEARCH_MODE,
     * REPLACEMENT_DESTINATION and SHIFT_CLICK_DESTINATION values read by the handlers below.
     */
    public CyteZo(FMLJavaModLoadingContext context) {
        context.registerConfig(ModConfig.Type.CLIENT, CyteZoConfig.SPEC);
    }

    /**
     * Runs at the highest priority so this work happens before other listeners see the screen
     * change. Both the incoming and the outgoing screen are remembered. When both are QIO screens,
     * the current one is remembered last and wins.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onScreenOpening(ScreenEvent.Opening event) {
        if (event.getNewScreen() instanceof GuiQIOItemViewer<?> qioScreen) {
            QIOCraftingWindowManager.rememberScreen(qioScreen);
        }

        if (event.getCurrentScreen() instanceof GuiQIOItemViewer<?> qioScreen) {
            QIOCraftingWindowManager.rememberScreen(qioScreen);
        }
        // Only applies when leaving a Mekanism GUI for one of the two EMI screens named above; a
        // null new screen fails isEmiRecipeScreen.
        if (event.getCurrentScreen() instanceof GuiMekanism<?> mekanismScreen &&
              isEmiRecipeScreen(event.getNewScreen())) {
            // Let Mekanism treat opening an EMI recipe screen like switching to JEI.
            mekanismScreen.switchingToJEI = true;
        }
    }

    /**
     * Builds fresh buttons on every initialization of a QIO screen, reading the current config and
     * panel position each time.
     */
    @SubscribeEvent
    public static void onScreenInitialized(ScreenEvent.Init.Post event) {
        if (event.getScreen() instanceof GuiQIOItemViewer<?> qioScreen) {
            // The search-mode and replacement buttons are only added when RecipeViewerSearch
            // reports a viewer; the shift-click button is added regardless.
            if (RecipeViewerSearch.isViewerInstalled()) {
                event.addListener(createSearchModeButton(qioScreen));
                event.addListener(createReplacementDestinationButton(qioScreen));
            }
            event.addListener(createShiftClickDestinationButton(qioScreen));
        }
    }

    /*
     * Pre at the highest and Post at the lowest priority wrap the whole click, so the shift-click
     * destination only applies to that click.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onMouseButtonPressedPre(ScreenEvent.MouseButtonPressed.Pre event) {
        if (event.getScreen() instanceof GuiQIOItemViewer<?> qioScreen) {
            QIOShiftClickManager.begin(qioScreen, event.getMouseX(), event.getMouseY(), event.getButton());
        }
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onMouseButtonPressedPost(ScreenEvent.MouseButtonPressed.Post event) {
        if (event.getScreen() instanceof GuiQIOItemViewer<?> qioScreen) {
            QIOShiftClickManager.finish(qioScreen);
        }
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Only the END phase is handled, so each manager advances once per tick.
        // QIOCraftingWindowManager.tick retries deferred transfers, and QIOShiftClickManager.tick
        // restores a selection left cleared by a click whose Post event never came.
        if (event.phase == TickEvent.Phase.END) {
            QIOCraftingWindowManager.tick();
            QIOShiftClickManager.tick();
            SearchSynchronizer.tick();
        }
    }

    // Compared by class name so EMI does not have to be present.
    private static boolean isEmiRecipeScreen(Screen screen) {
        // A null new screen is never treated as an EMI screen.
        if (screen == null) {
            return false;
        }
        String className = screen.getClass().getName();
        return EMI_RECIPE_SCREEN.equals(className) || EMI_BOM_SCREEN.equals(className);
    }

    /**
     * Pressing the button advances and saves the mode through CyteZoConfig.cycleSearchMode,
     * relabels this button with the returned mode and tells SearchSynchronizer about the change
     * for this screen. The x argument is the panel's right edge (guiLeft + xSize); the offsets 54,
     * 74 and 94 used by the three buttons keep them apart in one column.
     */
    private static Button createSearchModeButton(GuiQIOItemViewer<?> screen) {
        CyteZoConfig.SearchMode mode = CyteZoConfig.SEARCH_MODE.get();
        Button button = Button.m_253074_(mode.buttonLabel(), pressed -> {
                    CyteZoConfig.SearchMode next = CyteZoConfig.cycleSearchMode();
                    updateSearchModeButton(pressed, next);
                    SearchSynchronizer.modeChanged(screen);
                }).m_252987_(screen.getGuiLeft() + screen.getXSize(), screen.getGuiTop() + 54, 26, 18)
              .m_253136_();
        // Called once here so the label and tooltip are set before the first press; after that,
        // only the press handler calls updateSearchModeButton.
        updateSearchModeButton(button, mode);
        return button;
    }

    /**
     * Follows the search-mode button's pattern at offset 74, but a press does not notify
     * SearchSynchronizer. The value is read later by QIOCraftingWindowManager.deferReplacement.
     */
    private static Button createReplacementDestinationButton(GuiQIOItemViewer<?> screen) {
        CyteZoConfig.ReplacementDestination destination = CyteZoConfig.REPLACEMENT_DESTINATION.get();
        Button button = Button.m_253074_(destination.buttonLabel(), pressed -> {
                    CyteZoConfig.ReplacementDestination next = CyteZoConfig.cycleReplacementDestination();
                    updateReplacementDestinationButton(pressed, next);
                }).m_252987_(screen.getGuiLeft() + screen.getXSize(), screen.getGuiTop() + 74, 26, 18)
              .m_253136_();
        updateReplacementDestinationButton(button, destination);
        return button;
    }

    /**
     * Created for every QIO screen, with or without a recipe viewer; its value is read by
     * QIOShiftClickManager.begin on each click.
     */
    private static Button createShiftClickDestinationButton(GuiQIOItemViewer<?> screen) {
        CyteZoConfig.ShiftClickDestination destination = CyteZoConfig.SHIFT_CLICK_DESTINATION.get();
        Button button = Button.m_253074_(destination.buttonLabel(), pressed -> {
                    CyteZoConfig.ShiftClickDestination next = CyteZoConfig.cycleShiftClickDestination();
                    updateShiftClickDestinationButton(pressed, next);
                }).m_252987_(screen.getGuiLeft() + screen.getXSize(), screen.getGuiTop() + 94, 26, 18)
              .m_253136_();
        updateShiftClickDestinationButton(button, destination);
        return button;
    }

    /**
     * Sets the label and rebuilds the tooltip from the cytezo.search_mode.tooltip translation,
     * given the mode's display name, then the mode's description and the cytezo.search_mode.click
     * text, joined by "\n" strings. For TWO_WAY, this reads cytezo.search_mode.two_way and
     * cytezo.search_mode.two_way.description.
     */
    private static void updateSearchModeButton(Button button, CyteZoConfig.SearchMode mode) {
        button.m_93666_(mode.buttonLabel());
        Component tooltip = Component.m_237110_("cytezo.search_mode.tooltip", mode.displayName()).m_130946_("\n")
              .m_7220_(mode.description()).m_130946_("\n")
              .m_7220_(Component.m_237115_("cytezo.search_mode.click"));
        button.m_257544_(Tooltip.m_257550_(tooltip));
    }

    /**
     * Same layout as updateSearchModeButton with the cytezo.replacement_destination keys;
     * PLAYER_INVENTORY, for example, reads cytezo.replacement_destination.player_inventory.
     */
    private static void updateReplacementDestinationButton(Button button,
          CyteZoConfig.ReplacementDestination destination) {
        button.m_93666_(destination.buttonLabel());
        Component tooltip = Component.m_237110_("cytezo.replacement_destination.tooltip", destination.displayName())
              .m_130946_("\n").m_7220_(destination.description()).m_130946_("\n")
              .m_7220_(Component.m_237115_("cytezo.replacement_destination.click"));
        button.m_257544_(Tooltip.m_257550_(tooltip));
    }

    /**
     * Same layout with the cytezo.shift_click_destination keys; CRAFTING_GRID, for example, reads
     * cytezo.shift_click_destination.crafting_grid.
     */
    private static void updateShiftClickDestinationButton(Button button,
          CyteZoConfig.ShiftClickDestination destination) {
        button.m_93666_(destination.buttonLabel());
        Component tooltip = Component.m_237110_("cytezo.shift_click_destination.tooltip", destination.displayName())
              .m_130946_("\n").m_7220_(destination.description()).m_130946_("\n")
              .m_7220_(Component.m_237115_("cytezo.shift_click_destination.click"));
        button.m_257544_(Tooltip.m_257550_(tooltip));
    }
}
