package unnamed;

/** Receives the id of the item picked in a menu or list dialog (DialogUtils.createMenuDialog/createListDialog). */
public interface ItemSelectionListener {
    void onMenuAction(int id);
}
