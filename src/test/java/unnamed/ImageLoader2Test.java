/*
 * Checks that ImageLoader2 puts a placeholder drawable into the view at once, picked by the
 * image-type ordinal passed as the last argument. A profile image gets the signed-in default photo
 * and a playlist thumbnail gets the black logo thumbnail. Each drawable's source is read back
 * through Robolectric's shadow, which records the resource id it was inflated from.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;

import lanmevia.mb32.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** While an image loads, the view shows the placeholder of the image type the caller names. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageLoader2Test {
    @Test
    public void showsTheImageTypesPlaceholder() {
        Context context = RuntimeEnvironment.getApplication();
        ImageView profile = new ImageView(context);
        ImageLoader2.loadImage(context, "https://img.example/p.jpg", profile, 40, 0, 0, ImageType.IMAGE_TYPE_PROFILE.ordinal());
        // The looper is not idled and nothing is downloaded, so the drawable seen here can only be
        // the placeholder set during the call.
        assertEquals(R.drawable.mb_default_photo_signedin, shadowOf(profile.getDrawable()).getCreatedFromResId());

        ImageView thumbnail = new ImageView(context);
        // This uses loadUrl, not loadImage, so both entry points have their placeholder checked.
        ImageLoader2.loadUrl(context, "https://img.example/t.jpg", thumbnail, 4, 0, 0, ImageType.IMAGE_TYPE_PLAYLIST_THUMBNAIL.ordinal());
        assertEquals(R.drawable.mb_logo_thumbnail_black, shadowOf(thumbnail.getDrawable()).getCreatedFromResId());
    }
}
