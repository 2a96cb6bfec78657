/*
 * Defines the client settings the other classes read: the search-sync mode, where displaced
 * replacement ingredients go, and where shift-clicked items go. The static initializer builds all
 * three enum values into one ForgeConfigSpec, which CyteZo registers as a client config. Each enum
 * supplies a short button label, translation keys derived from its constant name, and a
 * wrap-around next step. The cycle methods advance a setting, save it and return the new value so
 * the caller can relabel its button.
 */
package com.cytezo;

import net.minecraft.network.chat.Component;
import net.minecraftforge.common.ForgeConfigSpec;

/** Client-side configuration shared by the EMI/JEI bridge. */
public final class CyteZoConfig {

    /**
     * Assigned last in the static block, after every define call, so it covers all three settings.
     */
    public static final ForgeConfigSpec SPEC;
    public static final ForgeConfigSpec.EnumValue<SearchMode> SEARCH_MODE;
    public static final ForgeConfigSpec.EnumValue<ReplacementDestination> REPLACEMENT_DESTINATION;
    public static final ForgeConfigSpec.EnumValue<ShiftClickDestination> SHIFT_CLICK_DESTINATION;

    /**
     * Declaration order is both the button's cycle order and each constant's ordinal, so
     * reordering or inserting constants changes what a press selects next. Only the two TWO_WAY
     * constants sync from the recipe viewer back to QIO, and only the two AUTOSELECTED constants
     * set autoSelected.
     */
    public enum SearchMode {
        /** Keeps EMI/JEI and QIO searches completely independent. */
        DISABLED("OFF", false, false, false),

        /** Applies the QIO search to EMI/JEI's filter; ingredient filtering does not affect QIO. */
        QIO_TO_JEI("1W", true, false, false),

        /** One-way sync from QIO to EMI/JEI, and focuses the QIO search when opened. */
        QIO_TO_JEI_AUTOSELECTED("1W*", true, false, true),

        /** Mirrors changes from either field to the other. */
        TWO_WAY("2W", true, true, false),

        /** Two-way sync, and focuses the QIO search when opened. */
        TWO_WAY_AUTOSELECTED("2W*", true, true, true);

        /**
         * Cached once because values() returns a new array on each call; next() indexes into it.
         */
        private static final SearchMode[] VALUES = values();

        private final String buttonLabel;
        private final boolean qioToJei;
        private final boolean jeiToQio;
        private final boolean autoSelected;

        SearchMode(String buttonLabel, boolean qioToJei, boolean jeiToQio, boolean autoSelected) {
            this.buttonLabel = buttonLabel;
            this.qioToJei = qioToJei;
            this.jeiToQio = jeiToQio;
            this.autoSelected = autoSelected;
        }

        /**
         * The label comes from the constructor string, such as "2W*" for TWO_WAY_AUTOSELECTED,
         * while displayName and description build keys from the constant name.
         */
        public Component buttonLabel() {
            return Component.m_237113_(buttonLabel);
        }

        public Component displayName() {
            // Translation keys come from the constant name. TWO_WAY_AUTOSELECTED uses
            // "cytezo.search_mode.two_way_autoselected".
            return Component.m_237115_("cytezo.search_mode." + name().toLowerCase());
        }

        /**
         * Appends ".description" to the displayName key, giving
         * cytezo.search_mode.qio_to_jei.description for QIO_TO_JEI.
         */
        public Component description() {
            return Component.m_237115_("cytezo.search_mode." + name().toLowerCase() + ".description");
        }

        public boolean syncsQioToJei() {
            return qioToJei;
        }

        public boolean syncsJeiToQio() {
            return jeiToQio;
        }

        public boolean autoSelected() {
            return autoSelected;
        }

        /**
         * Wraps at the end: TWO_WAY_AUTOSELECTED has ordinal 4, and (4 + 1) % 5 = 0 gives
         * DISABLED.
         */
        private SearchMode next() {
            return VALUES[(ordinal() + 1) % VALUES.length];
        }
    }

    /**
     * With two constants, next() toggles between them.
     */
    public enum ReplacementDestination {
        /** Returns recipe-viewer replacement ingredients directly to the viewer's QIO frequency. */
        QIO("QIO"),

        /** Keeps Mekanism's original inventory-first behavior. */
        PLAYER_INVENTORY("INV");

        private static final ReplacementDestination[] VALUES = values();

        private final String buttonLabel;

        ReplacementDestination(String buttonLabel) {
            this.buttonLabel = buttonLabel;
        }

        public Component buttonLabel() {
            return Component.m_237113_(buttonLabel);
        }

        public Component displayName() {
            return Component.m_237115_("cytezo.replacement_destination." + name().toLowerCase());
        }

        public Component description() {
            return Component.m_237115_("cytezo.replacement_destination." + name().toLowerCase() + ".description");
        }

        /**
         * (1 + 1) % 2 = 0 takes PLAYER_INVENTORY back to QIO, and (0 + 1) % 2 = 1 takes QIO to
         * PLAYER_INVENTORY.
         */
        private ReplacementDestination next() {
            return VALUES[(ordinal() + 1) % VALUES.length];
        }
    }

    /**
     * Only QIO makes QIOShiftClickManager clear the selected crafting window during a shift-click;
     * CRAFTING_GRID leaves the click untouched.
     */
    public enum ShiftClickDestination {
        /** Tries the selected QIO crafting grid before QIO. */
        CRAFTING_GRID("GRID"),

        /** Sends shift-clicked slots directly to the viewer's QIO frequency. */
        QIO("QIO");

        private static final ShiftClickDestination[] VALUES = values();

        private final String buttonLabel;

        ShiftClickDestination(String buttonLabel) {
            this.buttonLabel = buttonLabel;
        }

        public Component buttonLabel() {
            return Component.m_237113_(buttonLabel);
        }

        public Component displayName() {
            return Component.m_237115_("cytezo.shift_click_destination." + name().toLowerCase());
        }

        public Component description() {
            return Component.m_237115_("cytezo.shift_click_destination." + name().toLowerCase() + ".description");
        }

        /**
         * Toggles like ReplacementDestination.next, from CRAFTING_GRID to QIO and back.
         */
        private ShiftClickDestination next() {
            return VALUES[(ordinal() + 1) % VALUES.length];
        }
    }

    /**
     * Reads the current value, stores its successor and saves it, so each press advances exactly
     * one step and persists. Returning the new value lets the button handler relabel without
     * reading the setting again.
     */
    public static SearchMode cycleSearchMode() {
        SearchMode next = SEARCH_MODE.get().next();
        SEARCH_MODE.set(next);
        SEARCH_MODE.save();
        return next;
    }

    /**
     * Same get, set and save sequence for the replacement destination.
     */
    public static ReplacementDestination cycleReplacementDestination() {
        ReplacementDestination next = REPLACEMENT_DESTINATION.get().next();
        REPLACEMENT_DESTINATION.set(next);
        REPLACEMENT_DESTINATION.save();
        return next;
    }

    /**
     * Same get, set and save sequence for the shift-click destination.
     */
    public static ShiftClickDestination cycleShiftClickDestination() {
        ShiftClickDestination next = SHIFT_CLICK_DESTINATION.get().next();
        SHIFT_CLICK_DESTINATION.set(next);
        SHIFT_CLICK_DESTINATION.save();
        return next;
    }

    /**
     * Holds only static state, so no instances are made.
     */
    private CyteZoConfig() {}

    static {
        // All three define calls must run before build(), and the static finals can only be
        // assigned here. The keys searchMode, replacementDestination and shiftClickDestination
        // name the entries in the config file, with defaults DISABLED, QIO and CRAFTING_GRID, and
        // each comment block accompanies its entry.
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        SEARCH_MODE = builder
              .comment(
                    "QIO and EMI/JEI search synchronization mode.",
                    "DISABLED: searches are independent.",
                    "QIO_TO_JEI: QIO search updates EMI/JEI.",
                    "QIO_TO_JEI_AUTOSELECTED: one-way sync and focus QIO search when opened.",
                    "TWO_WAY: either search field updates the other.",
                    "TWO_WAY_AUTOSELECTED: two-way sync and focus QIO search when opened."
              )
              .defineEnum("searchMode", SearchMode.DISABLED);
        REPLACEMENT_DESTINATION = builder
              .comment(
                    "Where ingredients displaced by round-robin recipe replacement are moved.",
                    "QIO: return displaced ingredients directly to the selected QIO frequency.",
                    "PLAYER_INVENTORY: use Mekanism's original inventory-first behavior."
              )
              .defineEnum("replacementDestination", ReplacementDestination.QIO);
        SHIFT_CLICK_DESTINATION = builder
              .comment(
                    "Where shift-clicked items from the player inventory are moved.",
                    "CRAFTING_GRID: try the currently selected crafting grid before QIO.",
                    "QIO: send items directly to the selected QIO frequency."
              )
              .defineEnum("shiftClickDestination", ShiftClickDestination.CRAFTING_GRID);
        SPEC = builder.build();
    }
}
