// EMI stand-in.
package dev.emi.emi.api.stack;

import dev.emi.emi.api.recipe.EmiRecipe;

public class EmiStackInteraction {
    public static final EmiStackInteraction EMPTY = new EmiStackInteraction(null, null, false);

    private final EmiIngredient stack;

    /**
     * Drops recipe and clickable, which EMI keeps.
     */
    public EmiStackInteraction(EmiIngredient stack, EmiRecipe recipe, boolean clickable) {
        this.stack = stack;
    }

    public EmiIngredient getStack() {
        return stack;
    }
}
