// Stand-in for JEI's ingredient filter.
package mezz.jei.api.runtime;

public interface IIngredientFilter {
    String getFilterText();

    void setFilterText(String filterText);
}
