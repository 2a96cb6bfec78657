// Stand-in for JEI's plugin annotation, found by reading class files.
package mezz.jei.api;

public @interface JeiPlugin {
}
