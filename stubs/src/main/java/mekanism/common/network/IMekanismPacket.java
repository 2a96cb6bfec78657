// Stand-in for Mekanism's packet type: what the server does with it.
package mekanism.common.network;

import net.minecraft.world.entity.player.Player;

public interface IMekanismPacket {
    void handle(Player player);
}
