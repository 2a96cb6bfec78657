// Stand-in for Mekanism's main class: its packet handler.
package mekanism.common;

import mekanism.common.network.PacketHandler;

public class Mekanism {
    private static final PacketHandler PACKET_HANDLER = new PacketHandler();

    public static PacketHandler packetHandler() {
        return PACKET_HANDLER;
    }
}
