// Stand-in for Mekanism's GUI wrapper.
package mekanism.client.gui;

public interface IGuiWrapper {
    int getWidth();
}
