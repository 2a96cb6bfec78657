/*
 * Connects CyteZo's RecipeViewerSearch to JEI's ingredient filter. A single shared instance holds
 * the JEI runtime that setRuntime passes in. Each query copies that field into a local once, so
 * the null check and the later use both see the same runtime.
 */
package com.cytezo.integration.jei;

import com.cytezo.RecipeViewerSearch;

import mezz.jei.api.runtime.IJeiRuntime;

/** JEI-tilgang til søkjeteksten og fokuset i ingredienslista for CyteZo. */
public final class JeiSearchAccess implements RecipeViewerSearch {
    public static final JeiSearchAccess INSTANCE = new JeiSearchAccess();

    /**
     * Volatile because the runtime is set and cleared from JEI callbacks but read by separate
     * search calls.
     */
    private volatile IJeiRuntime runtime;

    private JeiSearchAccess() {
    }

    static void setRuntime(IJeiRuntime runtime) {
        INSTANCE.runtime = runtime;
    }

    @Override
    public boolean isAvailable() {
        return runtime != null;
    }

    @Override
    public String getText() {
        IJeiRuntime current = runtime;
        // Without a runtime this returns an empty string instead of null.
        return current == null ? "" : current.getIngredientFilter().getFilterText();
    }

    @Override
    public void setText(String text) {
        IJeiRuntime current = runtime;
        // With no runtime the new text is dropped without any error.
        if (current != null) {
            current.getIngredientFilter().setFilterText(text);
        }
    }

    @Override
    public boolean isFocused() {
        IJeiRuntime current = runtime;
        return current != null && current.getIngredientListOverlay().hasKeyboardFocus();
    }
}
