// Mekanism stand-in.
package mekanism.common.network;

import net.minecraft.world.entity.player.Player;

public interface IMekanismPacket {
    /**
     * Takes the player directly, while Mekanism's packets get a network context and also encode
     * themselves.
     */
    void handle(Player player);
}
