package unnamed;

import java.util.ArrayList;


/**
 * Images picked for a new post.
 */
public final class ImagesSelectedEvent {
    public final ArrayList images;

    public ImagesSelectedEvent(ArrayList images) {
        this.images = images;
    }
}
