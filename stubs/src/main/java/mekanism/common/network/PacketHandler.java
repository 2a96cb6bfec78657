// Mekanism stand-in.
package mekanism.common.network;

import net.minecraft.client.Minecraft;

public class PacketHandler {
    public <MSG> void sendToServer(MSG message) {
        Minecraft minecraft = Minecraft.m_91087_();
        // This stub queues the packet to run against the client's own player on the next Minecraft
        // tick, instead of encoding it and sending it over the network as Mekanism does.
        minecraft.serverQueue.add(() -> ((IMekanismPacket) message).handle(minecraft.f_91074_));
    }
}
