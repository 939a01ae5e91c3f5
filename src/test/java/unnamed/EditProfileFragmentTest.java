package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import javax.imageio.ImageIO;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.StartHost;

import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Profile: the edit-profile page shows the signed-in user's name and email from the account info the app fetched;
 * a new name and photo saved there reach the server and the page confirms them; a bad email address shows the warning.
 */
@RunWith(RobolectricTestRunner.class)
public class EditProfileFragmentTest {
    @Test
    public void theEditProfilePageShowsTheUserChecksTheEmailAndSavesANewName() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);

        page.openEditInfo();
        shadowOf(Looper.getMainLooper()).idle();
        EditProfileFragment profile = (EditProfileFragment) page.pageState.getCurrentFragment();
        assertEquals("Guest One", profile.nameEdit.getText().toString());
        assertEquals("one@mail.example", profile.emailEdit.getText().toString());

        // a bad address typed into the email field shows the warning, a good one hides it again
        View warning = profile.rootView.findViewById(R.id.invalid_email_warning);
        profile.emailEdit.setText("one at mail");
        profile.emailEdit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(View.VISIBLE, warning.getVisibility());
        profile.emailEdit.setText("one@mail.example");
        profile.emailEdit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(View.INVISIBLE, warning.getVisibility());

        try {
            // a photo picked from the gallery (a real 4 by 4 JPEG) goes up with the save
            Uri photo = Uri.parse("content://media/external/images/media/1");
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
            shadowOf(page.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(jpeg.toByteArray()));
            profile.onActivityResult(EditProfileFragment.PICK_IMAGE_REQUEST, Activity.RESULT_OK, new Intent().setData(photo));
            profile.nameEdit.setText("Night Owl");
            profile.saveChangesLayout.performClick();
            long deadline = System.currentTimeMillis() + 10_000;
            while (!ShadowToast.showedToast(page.getString(R.string.update_profile_photo_success)) && System.currentTimeMillis() < deadline) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }

            assertTrue(ShadowToast.showedToast(page.getString(R.string.update_name_success)));
            assertTrue(ShadowToast.showedToast(page.getString(R.string.update_profile_photo_success)));
            assertFalse(profile.progressDialog.isShowing());
            try (Response info = ApiClient.executeGet(ApiClient.buildUrl("getMyInfo", null))) {
                String body = info.body().string();
                assertTrue(body.contains("\"Night Owl\""));
                // the profile's picture is the one uploaded, which the server serves
                assertTrue(body.contains("\"imageUrl\":\"" + page.userAvatarUrl + "\""));
            }
            try (Response picture = ApiClient.executeGet(page.userAvatarUrl)) {
                assertArrayEquals(Files.readAllBytes(profile.photoFile.toPath()), picture.body().bytes());
            }
        } finally {
            // the stand-in lives as long as the JVM: give the user back the name other tests expect
            ApiClient.executeGet(ApiClient.getApiUrl("setUserName", null) + "&userName=Guest%20One").close();
        }
    }

    @Test
    public void aNewNameWithAHashSignReachesTheServerWhole() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);

        page.openEditInfo();
        shadowOf(Looper.getMainLooper()).idle();
        EditProfileFragment profile = (EditProfileFragment) page.pageState.getCurrentFragment();
        try {
            profile.nameEdit.setText("Night #Owl");
            profile.saveChangesLayout.performClick();
            long deadline = System.currentTimeMillis() + 10_000;
            while (!ShadowToast.showedToast(page.getString(R.string.update_name_success)) && System.currentTimeMillis() < deadline) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }

            assertTrue(ShadowToast.showedToast(page.getString(R.string.update_name_success)));
            try (Response info = ApiClient.executeGet(ApiClient.buildUrl("getMyInfo", null))) {
                assertTrue(info.body().string().contains("\"Night #Owl\""));
            }
        } finally {
            ApiClient.executeGet(ApiClient.getApiUrl("setUserName", null) + "&userName=Guest%20One").close();
        }
    }
}
