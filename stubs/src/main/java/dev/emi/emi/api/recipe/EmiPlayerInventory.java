// EMI stand-in.
package dev.emi.emi.api.recipe;

import dev.emi.emi.api.stack.EmiStack;

import java.util.List;

public class EmiPlayerInventory {
    public final List<EmiStack> stacks;

    public EmiPlayerInventory(List<EmiStack> stacks) {
        // Keeps the list as given, while EMI merges equal stacks into a map.
        this.stacks = stacks;
    }
}
