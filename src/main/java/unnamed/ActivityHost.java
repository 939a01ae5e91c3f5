package unnamed;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/**
 * A comments page: its activity and the id of the post or object whose comments it shows.
 */
public interface ActivityHost {
    AppCompatActivity getHostActivity();

    String getObjectId();

    /** The page's list of rows, comments among them. */
    ArrayList getItems();
}
