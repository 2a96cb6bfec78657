// Mekanism stand-in.
package mekanism.common;

import mekanism.common.network.PacketHandler;

public class Mekanism {
    private static final PacketHandler PACKET_HANDLER = new PacketHandler();

    public static PacketHandler packetHandler() {
        return PACKET_HANDLER;
    }
}
