package com.cytezo.integration.jei;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.runtime.IJeiRuntime;

import net.minecraft.resources.ResourceLocation;

/** Gir JeiSearchAccess JEI-runtimen når han er klar, og tek han bort att når han ikkje lenger finst. */
@JeiPlugin
public final class CyteZoJeiPlugin implements IModPlugin {
    /**
     * JEI identifies the plugin by this uid, so it must stay fixed and unique.
     */
    private static final ResourceLocation ID = new ResourceLocation("cytezo", "search_sync");

    @Override
    public ResourceLocation getPluginUid() {
        return ID;
    }

    @Override
    public void onRuntimeAvailable(IJeiRuntime jeiRuntime) {
        JeiSearchAccess.setRuntime(jeiRuntime);
    }

    @Override
    public void onRuntimeUnavailable() {
        // Clears the runtime so JeiSearchAccess reports unavailable instead of using a stale one.
        JeiSearchAccess.setRuntime(null);
    }
}
