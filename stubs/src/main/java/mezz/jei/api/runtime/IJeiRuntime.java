// JEI stand-in.
package mezz.jei.api.runtime;

public interface IJeiRuntime {
    IIngredientFilter getIngredientFilter();

    IIngredientListOverlay getIngredientListOverlay();
}
