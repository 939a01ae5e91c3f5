package unnamed;

/** A list page showing the items it is given. */
public class ItemListFragment extends ApiListFragment {
    public boolean showAll;
    public String title;
}
