// EMI stand-in.
package dev.emi.emi.screen;

import net.minecraft.client.gui.screens.Screen;

public class BoMScreen extends Screen {
}
