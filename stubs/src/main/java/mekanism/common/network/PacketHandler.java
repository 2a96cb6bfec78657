// Stand-in for Mekanism's packet handler: a packet reaches the integrated server's queue and acts on the next tick.
package mekanism.common.network;

import net.minecraft.client.Minecraft;

public class PacketHandler {
    public <MSG> void sendToServer(MSG message) {
        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.serverQueue.add(() -> ((IMekanismPacket) message).handle(minecraft.f_91074_));
    }
}
