/*
 * Three menu entry identifiers: quality, CC and share.
 */
package unnamed;

public enum MenuId {
    MENU_ID_QUALITY,
    MENU_ID_CC,
    MENU_ID_SHARE;
}
