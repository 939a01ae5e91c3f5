package unnamed;

/**
 * The items of menu_main in their order there: each ordinal is the item's position in the menu.
 */
public enum MenuItemId {
    MENU_ID_SEARCH,
    MENU_ID_MAILBOX,
    MENU_ID_CHAMPION,
    MENU_ID_CAR_MODE,
    MENU_ID_REORDER,
    MENU_ID_DONE_REORDER
}
