// Stand-in for EMI's registry and screens: recipe handlers by menu type, stack providers, and crafting as EMI's recipe screen asks it.
package standin;

import dev.emi.emi.api.EmiRegistry;
import dev.emi.emi.api.EmiStackProvider;
import dev.emi.emi.api.recipe.EmiRecipe;
import dev.emi.emi.api.recipe.handler.EmiCraftContext;
import dev.emi.emi.api.recipe.handler.EmiRecipeHandler;
import dev.emi.emi.api.stack.EmiIngredient;
import dev.emi.emi.screen.RecipeScreen;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class EmiHost implements EmiRegistry {
    public final Map<MenuType<?>, EmiRecipeHandler<?>> handlers = new HashMap<>();
    private final List<EmiStackProvider<Screen>> stackProviders = new ArrayList<>();

    @Override
    public <T extends AbstractContainerMenu> void addRecipeHandler(MenuType<T> type, EmiRecipeHandler<T> handler) {
        // A second handler for the same menu type replaces the first here, whereas EMI keeps every
        // handler registered for a type.
        handlers.put(type, handler);
    }

    @Override
    public void addGenericStackProvider(EmiStackProvider<Screen> provider) {
        stackProviders.add(provider);
    }

    @SuppressWarnings("unchecked")
    public <T extends AbstractContainerMenu> EmiRecipeHandler<T> handler(AbstractContainerScreen<T> screen) {
        return (EmiRecipeHandler<T>) handlers.get(screen.m_6262_().getType());
    }

    /** From EMI's recipe screen over the container screen; EMI offers the craft only when it can be crafted. */
    public <T extends AbstractContainerMenu> boolean craft(AbstractContainerScreen<T> screen, EmiRecipe recipe, int amount) {
        Minecraft.m_91087_().m_91152_(new RecipeScreen());
        EmiCraftContext<T> context = new EmiCraftContext<>(screen, amount);
        // supportsRecipe is not asked here, though EMI checks it before it offers the craft.
        return handler(screen).canCraft(recipe, context) && handler(screen).craft(recipe, context);
    }

    public EmiIngredient stackAt(Screen screen, int x, int y) {
        for (EmiStackProvider<Screen> provider : stackProviders) {
            EmiIngredient stack = provider.getStackAt(screen, x, y).getStack();
            if (stack != null) {
                return stack;
            }
        }
        return null;
    }
}
