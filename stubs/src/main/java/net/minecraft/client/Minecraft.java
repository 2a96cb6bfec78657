// Minecraft stand-in.
package net.minecraft.client;

import java.util.ArrayDeque;
import java.util.Queue;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft {
    private static Minecraft instance = new Minecraft();

    public Screen f_91080_;
    public LocalPlayer f_91074_ = new LocalPlayer();
    public final Queue<Runnable> serverQueue = new ArrayDeque<>();

    public static Minecraft m_91087_() {
        return instance;
    }

    public static Minecraft restart() {
        Screen.shiftDown = false;
        instance = new Minecraft();
        return instance;
    }

    public void m_91152_(Screen screen) {
        MinecraftForge.EVENT_BUS.post(new ScreenEvent.Opening(f_91080_, screen));
        f_91080_ = screen;
        if (screen != null) {
            // Screens always get a fixed 400 by 300 size in this stub, whereas Minecraft passes
            // the window's GUI-scaled width and height.
            screen.init(this, 400, 300);
            MinecraftForge.EVENT_BUS.post(new ScreenEvent.Init.Post(screen));
        }
    }

    public void mouseClicked(double mouseX, double mouseY, int button) {
        Screen screen = f_91080_;
        MinecraftForge.EVENT_BUS.post(new ScreenEvent.MouseButtonPressed.Pre(screen, mouseX, mouseY, button));
        screen.mouseClicked(mouseX, mouseY, button);
        MinecraftForge.EVENT_BUS.post(new ScreenEvent.MouseButtonPressed.Post(screen, mouseX, mouseY, button));
    }

    public void tick() {
        for (int queued = serverQueue.size(); queued > 0; queued--) {
            serverQueue.remove().run();
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }
}
