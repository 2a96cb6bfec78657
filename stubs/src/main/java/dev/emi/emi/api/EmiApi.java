// EMI stand-in.
package dev.emi.emi.api;

public class EmiApi {
    public static boolean searchFocused;
    /**
     * Static text here, not EMI's search widget.
     */
    private static String searchText = "";

    public static String getSearchText() {
        return searchText;
    }

    public static void setSearchText(String text) {
        searchText = text;
    }

    public static boolean isSearchFocused() {
        return searchFocused;
    }
}
