// EMI stand-in.
package dev.emi.emi.api;

public class EmiApi {
    /** Set by the host as a player clicking into or out of EMI's search field. */
    public static boolean searchFocused;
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
