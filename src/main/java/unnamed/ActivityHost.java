package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A comments page: its activity and the id of the post or object whose comments it shows.
 */
public interface ActivityHost {
    AppCompatActivity getHostActivity();

    String getObjectId();
}
