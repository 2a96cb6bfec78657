// Stand-in for EMI's plugin annotation, found by reading class files.
package dev.emi.emi.api;

public @interface EmiEntrypoint {
}
