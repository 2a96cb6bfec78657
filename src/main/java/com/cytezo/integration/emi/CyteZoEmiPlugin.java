/*
 * Registers with EMI a recipe handler for both the QIO dashboard and the portable QIO dashboard
 * containers, plus a provider for hovered QIO items, but only when JEI is not loaded.
 */
package com.cytezo.integration.emi;

import dev.emi.emi.api.EmiEntrypoint;
import dev.emi.emi.api.EmiPlugin;
import dev.emi.emi.api.EmiRegistry;

import mekanism.common.registries.MekanismContainerTypes;

import net.minecraftforge.fml.ModList;

@EmiEntrypoint
public final class CyteZoEmiPlugin implements EmiPlugin {

    @Override
    public void register(EmiRegistry registry) {
        // Returning early leaves both handlers and the stack provider unregistered.
        if (ModList.get().isLoaded("jei")) {
            return;
        }
        registry.addRecipeHandler(MekanismContainerTypes.QIO_DASHBOARD.get(), new QIOEmiRecipeHandler<>());
        registry.addRecipeHandler(MekanismContainerTypes.PORTABLE_QIO_DASHBOARD.get(), new QIOEmiRecipeHandler<>());
        registry.addGenericStackProvider(QIOEmiStackProvider::getStackAt);
    }
}
