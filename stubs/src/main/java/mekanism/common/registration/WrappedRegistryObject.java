// Mekanism stand-in.
package mekanism.common.registration;

public class WrappedRegistryObject<T> {
    /**
     * Holds the value itself, while Mekanism's wrapper looks it up through a Forge registry object
     * on each get.
     */
    private final T value;

    protected WrappedRegistryObject(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }
}
