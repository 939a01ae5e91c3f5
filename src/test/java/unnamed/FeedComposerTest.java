package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.OutputStream;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.StartHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Social feed: the wall's new-post row opens the post composer, whose picker buttons carry words; the row's photo
 * shortcut asks for the media permission, starts the image chooser, and the image handed back opens the composer with
 * it processed.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedComposerTest {
    @Test
    public void theNewPostRowOpensTheComposer() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        page.showSocialFeed();

        ((View) UserFeedFragmentTest.waitForText(page, page.getString(R.string.feed_post_button)).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        FeedItemFactory composer = (FeedItemFactory) page.pageState.getCurrentFragment();
        assertTrue(composer.editText.isShown());
        TextView song = composer.rootView.findViewById(R.id.select_song_text);
        assertTrue(song.isShown());
        assertEquals(page.getString(R.string.post_a_song), song.getText().toString());
        assertFalse(composer.rootView.findViewById(R.id.select_episode_text).isShown());
    }

    @Test
    public void theRowsPhotoShortcutOpensTheComposerWithTheImage() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        page.showSocialFeed();
        UserFeedFragmentTest.waitForText(page, page.getString(R.string.post_photos)).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
        shadowOf(page.getApplication()).grantPermissions(PermissionUtils.mediaPermission);
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0});
        ShadowActivity.IntentForResult chooser = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(1004, chooser.requestCode);
        FeedItemFactory composer = handBackPhoto(page, chooser);
        for (long deadline = System.currentTimeMillis() + 10_000; composer.contentView == null && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(composer.contentView.findViewById(R.id.iv_uploaded_image).isShown());
    }

    /** The new-post row of a podcast's page, as the page makes it for its sponsor: a photo from its shortcut is posted to the podcast. */
    @Test
    public void aPodcastRowsPhotoShortcutPostsToThePodcast() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        shadowOf(page.getApplication()).grantPermissions(PermissionUtils.mediaPermission);
        ViewGroup row = (ViewGroup) new FeedNewPostPresenter(page, "podcast:p1", ItemType.PODCAST_SHOW_PAGE_POST_ITEM.ordinal())
                .getView(page.getLayoutInflater(), null, 0);
        // its photos shortcut, the fourth in the strip under the row's text
        ((ViewGroup) row.getChildAt(1)).getChildAt(3).performClick();
        assertEquals("podcast:p1", handBackPhoto(page, shadowOf(page).getNextStartedActivityForResult()).channelId);
    }

    /** The same row's song shortcut: the picker, a search, the found song, OK; the composer posts to the podcast. */
    @Test
    public void aPodcastRowsSongShortcutPostsToThePodcast() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        ViewGroup row = (ViewGroup) new FeedNewPostPresenter(page, "podcast:p1", ItemType.PODCAST_SHOW_PAGE_POST_ITEM.ordinal())
                .getView(page.getLayoutInflater(), null, 0);
        ((ViewGroup) row.getChildAt(1)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        UserFeedFragmentTest.pickSong(page, "Paper Boats");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("podcast:p1", ((FeedItemFactory) page.pageState.getCurrentFragment()).channelId);
    }

    /** The chooser hands back a photo of the device's gallery (the media store) as its document; answers the composer it opens. */
    private static FeedItemFactory handBackPhoto(MainPage page, ShadowActivity.IntentForResult chooser) throws Exception {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "harbour.png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Uri photo = page.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = page.getContentResolver().openOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ProviderInfo documents = new ProviderInfo();
        documents.packageName = page.getPackageName();
        documents.name = "MediaDocuments";
        documents.authority = "com.android.providers.media.documents";
        shadowOf(page.getPackageManager()).addOrUpdateProvider(documents);
        shadowOf(page.getPackageManager()).addIntentFilterForProvider(new ComponentName(documents.packageName, documents.name),
                new IntentFilter(DocumentsContract.PROVIDER_INTERFACE));
        shadowOf(page).receiveResult(chooser.intent, Activity.RESULT_OK,
                new Intent().setData(DocumentsContract.buildDocumentUri(documents.authority, "image:" + ContentUris.parseId(photo))));
        shadowOf(Looper.getMainLooper()).idle();
        return (FeedItemFactory) page.pageState.getCurrentFragment();
    }
}
