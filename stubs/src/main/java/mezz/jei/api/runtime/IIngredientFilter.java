// JEI stand-in.
package mezz.jei.api.runtime;

public interface IIngredientFilter {
    String getFilterText();

    void setFilterText(String filterText);
}
