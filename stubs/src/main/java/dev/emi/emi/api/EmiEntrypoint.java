// EMI stand-in.
package dev.emi.emi.api;

public @interface EmiEntrypoint {
}
