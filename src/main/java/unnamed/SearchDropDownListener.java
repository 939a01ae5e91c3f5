package unnamed;

/**
 * A screen with a search field and its suggestion drop-down. Text watchers and suggestion filters
 * reach the screen through this type.
 */
public interface SearchDropDownListener {
    void showDropDown();

    void hideDropDown();

    void hideKeyboard();
}
