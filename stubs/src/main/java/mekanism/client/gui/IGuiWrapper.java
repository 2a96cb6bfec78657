// Mekanism stand-in.
package mekanism.client.gui;

public interface IGuiWrapper {
    int getWidth();
}
