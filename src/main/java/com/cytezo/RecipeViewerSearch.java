package com.cytezo;

import com.cytezo.integration.emi.EmiSearchAccess;
import com.cytezo.integration.jei.JeiSearchAccess;

import net.minecraftforge.fml.ModList;

/**
 * The search field of the installed recipe viewer. The access classes are only touched once their
 * mod is known to be loaded, so JEI and EMI classes are never loaded without them.
 */
public interface RecipeViewerSearch {

    RecipeViewerSearch UNAVAILABLE = new RecipeViewerSearch() {
        @Override
        public boolean isAvailable() {
            return false;
        }

        @Override
        public String getText() {
            return "";
        }

        @Override
        public void setText(String text) {
        }

        @Override
        public boolean isFocused() {
            return false;
        }
    };

    boolean isAvailable();

    String getText();

    void setText(String text);

    boolean isFocused();

    /** JEI is preferred when both viewers are installed. */
    static RecipeViewerSearch active() {
        if (ModList.get().isLoaded("jei")) {
            return JeiSearchAccess.INSTANCE;
        }
        if (ModList.get().isLoaded("emi")) {
            return EmiSearchAccess.INSTANCE;
        }
        return UNAVAILABLE;
    }

    static boolean isViewerInstalled() {
        return ModList.get().isLoaded("jei") || ModList.get().isLoaded("emi");
    }
}
