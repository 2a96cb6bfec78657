// Mekanism stand-in.
package mekanism.common.inventory.container;

public class SelectedWindowData {
    public final WindowType type;
    public final byte extraData;

    public SelectedWindowData(WindowType type, byte extraData) {
        this.type = type;
        this.extraData = extraData;
    }

    /**
     * Only crafting here; Mekanism's enum lists many more window types.
     */
    public enum WindowType {
        CRAFTING
    }
}
