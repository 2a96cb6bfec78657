/*
 * Adapts EMI's global search box to RecipeViewerSearch through one shared instance; each call
 * passes straight to EmiApi, and isAvailable always returns true.
 */
package com.cytezo.integration.emi;

import com.cytezo.RecipeViewerSearch;

import dev.emi.emi.api.EmiApi;

public final class EmiSearchAccess implements RecipeViewerSearch {

    public static final EmiSearchAccess INSTANCE = new EmiSearchAccess();

    private EmiSearchAccess() {
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public String getText() {
        return EmiApi.getSearchText();
    }

    @Override
    public void setText(String text) {
        EmiApi.setSearchText(text);
    }

    @Override
    public boolean isFocused() {
        return EmiApi.isSearchFocused();
    }
}
