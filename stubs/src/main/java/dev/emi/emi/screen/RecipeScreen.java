// EMI stand-in.
package dev.emi.emi.screen;

import net.minecraft.client.gui.screens.Screen;

public class RecipeScreen extends Screen {
}
