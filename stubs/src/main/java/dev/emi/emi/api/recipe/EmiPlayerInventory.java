// Stand-in for EMI's view of what the player can craft from.
package dev.emi.emi.api.recipe;

import dev.emi.emi.api.stack.EmiStack;

import java.util.List;

public class EmiPlayerInventory {
    public final List<EmiStack> stacks;

    public EmiPlayerInventory(List<EmiStack> stacks) {
        this.stacks = stacks;
    }
}
