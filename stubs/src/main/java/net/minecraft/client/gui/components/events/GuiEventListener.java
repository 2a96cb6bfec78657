// Minecraft stand-in.
package net.minecraft.client.gui.components.events;

public interface GuiEventListener {
    void m_93692_(boolean focused);
}
