// Stand-in for JEI's ingredient list overlay.
package mezz.jei.api.runtime;

public interface IIngredientListOverlay {
    boolean hasKeyboardFocus();
}
