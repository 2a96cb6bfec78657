// Mekanism stand-in.
package mekanism.common.network.to_server;

import mekanism.common.inventory.container.QIOItemViewerContainer;
import mekanism.common.inventory.container.SelectedWindowData;
import mekanism.common.network.IMekanismPacket;

import net.minecraft.world.entity.player.Player;

public class PacketWindowSelect implements IMekanismPacket {
    private final SelectedWindowData selectedWindow;

    public PacketWindowSelect(SelectedWindowData selectedWindow) {
        this.selectedWindow = selectedWindow;
    }

    @Override
    public void handle(Player player) {
        if (player.f_36096_ instanceof QIOItemViewerContainer container) {
            container.setSelectedWindow(selectedWindow);
        }
    }
}
