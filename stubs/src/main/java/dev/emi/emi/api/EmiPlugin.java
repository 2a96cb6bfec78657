// Stand-in for EMI's plugin type.
package dev.emi.emi.api;

public interface EmiPlugin {
    void register(EmiRegistry registry);
}
