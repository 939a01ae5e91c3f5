/*
 * Screen for editing the user's profile, built on a data-bound layout whose name and email fields
 * are filled from the activity and stored preferences, and which loads the current avatar and
 * wires click handlers. Picking a new photo starts in pickImage, which launches a content chooser.
 * onActivityResult copies the chosen content into photoFile, rotates and shrinks it with
 * resizeAndSaveImage, and shows it with Glide. uploadProfileImage posts that same file as JPEG.
 * onCreate has to run first because it sets photoDir, photoFile and progressDialog, and
 * onCreateView sets the view fields that the handlers use.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class EditProfileFragment extends Fragment {

    /**
     * Passed to startActivityForResult in pickImage and matched in onActivityResult; that method
     * does not check resultCode.
     */
    public static final int PICK_IMAGE_REQUEST = 0;
    public ProgressDialog progressDialog;
    public View rootView;
    public File photoDir, photoFile;
    public Uri photoUri;
    /**
     * Becomes true once a picked image is taken, and goes back to false if copying or resizing
     * throws.
     */
    public boolean imageChanged = false;
    public int placeholderColor;
    /**
     * Set in onCreateView from 75 dp, so it already holds pixels.
     */
    public int imageSize;
    public RelativeLayout saveChangesLayout;
    public EditText nameEdit;
    public EditText emailEdit;
    public ImageView editProfileButton;
    public ImageView profileImage;
    public RelativeLayout profileLayout;
    public ImageView backgroundImage;

    public EditProfileFragment() {
    }

    /**
     * progressDialog is created in onCreate, so this must not be called before that.
     */
    public final void dismissProgress() {
        progressDialog.dismiss();
    }

    /**
     * Returns without doing anything when page is null. The file built here has the same path as
     * photoFile, so what gets sent is the last resized image. The response goes to
     * ResponseHandler2, which is built with this fragment, the page twice and 7.
     */
    public final void uploadProfileImage(MainPage page) {
        if (page == null) {
            return;
        }
        String requestURL = ApiClient.buildUrl("uploadUserImage", null);
        File uploadFile = new File(photoDir, "profile");
        ApiClient.enqueuePostWithListener(requestURL, RequestBody.create(MediaType.parse("image/jpeg"), uploadFile),
                new ResponseHandler2(this, page, page, 7));
    }

    @Override
    public final void onActivityResult(int requestCode,
                                 int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code, cancel included, is processed as long as an Intent came back.
        if (requestCode == PICK_IMAGE_REQUEST && data != null) {
            Uri uri = data.getData();
            if (uri != null) {
                // These fields are set before copying; imageChanged is cleared again when the copy
                // or resize throws.
                imageChanged = true;
                photoUri = uri;
                try {
                    // try-with-resources closes both streams before resizeAndSaveImage opens the
                    // file again.
                    try (InputStream in = getActivity().getContentResolver()
                            .openInputStream(photoUri);
                         OutputStream out = new FileOutputStream(photoFile)) {
                        byte[] buf = new byte[1024];
                        int len;
                        // Copies 1 KB at a time and stops when read returns 0 or -1 at end of
                        // stream.
                        while ((len = in.read(buf)) > 0) {
                            out.write(buf, 0, len);
                        }
                    }
                    // Reads back and overwrites the file that was just written, so it has to run
                    // after the copy has closed.
                    resizeAndSaveImage();
                } catch (Exception e) {
                    // Failures are printed and clear the change flag; the image below is still
                    // loaded from whatever photoFile holds.
                    imageChanged = false;
                    e.printStackTrace();
                }
                // Show the picked image in the profile view
                FragmentActivity activity = getActivity();
                ImageType thumbnailType = ImageType.IMAGE_TYPE_DJ_THUMBNAIL;
                int typeOrdinal = thumbnailType.ordinal();
                // The placeholder and error drawable both come from the thumbnail image type.
                int placeholderRes = ImageType.values()[typeOrdinal].placeholder;
                float sizeDp = imageSize;
                try {
                    // imageSize is passed through a dp conversion again, using the system display
                    // metrics.
                    int sizePx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sizeDp,
                            Resources.getSystem().getDisplayMetrics());
                    int borderPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                            Resources.getSystem().getDisplayMetrics());
                    // typeOrdinal is the thumbnail ordinal, so the circle-crop branch is the one
                    // that applies.
                    MultiTransformation<Bitmap> transformation = typeOrdinal != thumbnailType.ordinal()
                            && typeOrdinal != ImageType.IMAGE_TYPE_CIRCLE.ordinal()
                            && typeOrdinal != ImageType.IMAGE_TYPE_PROFILE.ordinal()
                            ? new MultiTransformation<>(new CenterCrop(), new RoundedCorners(sizePx))
                            : new MultiTransformation<>(new CenterCrop(),
                                    new CircleCrop());
                    // Glide reads photoFile itself, not the URI, so the image shown is the resized
                    // copy. Errors while setting up the request are ignored.
                    Glide.with(activity).load(photoFile).apply(RequestOptions.bitmapTransform(transformation))
                            .placeholder(placeholderRes).error(placeholderRes).into(profileImage);
                } catch (Exception ignored) {
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getDir creates a private directory named after the files directory if it is missing, and
        // photoFile is the "profile" file inside it.
        photoDir = new ContextWrapper(getActivity()).getDir(getActivity().getFilesDir()
                .getName(), Context.MODE_PRIVATE);
        photoFile = new File(photoDir, "profile");
        progressDialog = new ProgressDialog(getActivity(), R.style.ProgessDialog);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        MainPage activity = (MainPage) getActivity();
        // Without a MainPage to read user data from, the default fragment view is returned and no
        // fields are set.
        if(activity == null) return super.onCreateView(inflater, container, savedInstanceState);
        BaseDataBinding binding;

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_info, container, false);
        // Set the binding variable and request a rebind
        BaseDataBindingImpl bindingImpl = (BaseDataBindingImpl) binding;
        // Sets the loading variable to false, marks dirty bit 1 under the binding's own lock, and
        // then notifies and requests a rebind so the layout re-evaluates its expressions.
        bindingImpl.isLoading = false;
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 1L;
        }
        bindingImpl.notifyChange();
        bindingImpl.requestRebind();
        rootView = binding.getRoot();
        saveChangesLayout = rootView.findViewById(R.id.rl_save_changes);
        profileLayout = rootView.findViewById(R.id.rl_profile);
        editProfileButton = rootView.findViewById(R.id.iv_edit_profile);
        profileImage = rootView.findViewById(R.id.iv_profile);
        backgroundImage = rootView.findViewById(R.id.iv_bg);
        nameEdit = rootView.findViewById(R.id.tv_name);
        emailEdit = rootView.findViewById(R.id.tv_email);
        ProgressBar progressbar = rootView.findViewById(app.draritra.R.id.progress_bar);

        // The placeholder color of the profile image
        placeholderColor = activity.getResources().getColor(
                R.color.white);
        // The size of the profile image
        imageSize = MixerBoxUtils.dpToPx(activity, 75);

        // The invalid-email warning starts out hidden.
        rootView.findViewById(R.id.invalid_email_warning).setVisibility(View.INVISIBLE);
        nameEdit.setText(activity.userName);
        // When login is needed, the name field accepts no typed input and a click goes to
        // ClickActionListener instead.
        if (MixerBoxUtils.needsLogin(activity)) {
            nameEdit.setInputType(InputType.TYPE_NULL);
            nameEdit.setOnClickListener(new ClickActionListener(5, this, activity));
        }

        // The email comes from the view model, then from the stored "useremail" preference, and
        // otherwise is left empty.
        emailEdit.setText(activity.mainViewModel.email.isEmpty() ?
                                  PreferenceCache.getStringOrDefault(activity, "useremail", "") :
                                  activity.mainViewModel.email);
        emailEdit.setHint(
                "email@example.com");
        emailEdit.setOnEditorActionListener(new EditorActionListener(this, 4));

        // Set current profile thumbnail
        String thumbnailUrl = activity.userAvatarUrl;
        // A non-empty avatar URL is loaded from the network; otherwise the bundled thumbnail is
        // used. In both cases ImageLoadTask is posted to profileLayout so it runs from the view's
        // message queue, and the 0 or 1 it receives tells it which branch was taken.
        if (!thumbnailUrl.equals("")) {
            ImageLoader2.loadImage(activity, thumbnailUrl,
                    profileImage, imageSize, placeholderColor, 3, ImageType.IMAGE_TYPE_PROFILE.ordinal());
            profileLayout.post(new ImageLoadTask(this, activity, 0));
        } else {
            ImageLoader2.loadImageResource(activity,
                    R.drawable.mixer_thumbnail, profileImage, imageSize,
                    placeholderColor, 3, ImageType.IMAGE_TYPE_PROFILE.ordinal());
            profileLayout.post(new ImageLoadTask(this, activity, 1));
        }

        // The ProfileClickListener codes 0, 1 and 2 tell apart the edit button, the photo and the
        // save area.
        editProfileButton.setOnClickListener(new ProfileClickListener(this, 0));
        profileImage.setOnClickListener(new ProfileClickListener(this, 1));
        saveChangesLayout.setOnClickListener(new ProfileClickListener(this, 2));
        return rootView;
    }

    @Override
    public final void onPause() {
        // Hides the keyboard before pausing, using the window token of the view built in
        // onCreateView.
        if (getActivity() != null) {
            ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(rootView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();

        String horizon = PreferenceCache.getStringOrDefault(getActivity(), "username", "");
        // matches needs the whole string to fit, so "Mixer 42" focuses the name field and brings
        // up the keyboard, while "Mixer" or "Mixer 42a" do nothing.
        if (horizon.matches("Mixer \\d+")) {
            if (nameEdit.requestFocus()) {
                ((InputMethodManager) getActivity()
                        .getSystemService(Context.INPUT_METHOD_SERVICE))
                        .showSoftInput(nameEdit, InputMethodManager.SHOW_IMPLICIT);
            }
        }

    }

    public final void pickImage() {
        MainPage activity = (MainPage) getActivity();
        // A user who is not logged in gets a login dialog instead of the chooser.
        if (MixerBoxUtils.needsLogin(activity)) {
            MixerBoxUtils.showLoginDialog(activity, activity.getResources().getString(R.string.profile_ask_login));
        } else {
            // Asks for any image MIME type through ACTION_GET_CONTENT; the result comes back in
            // onActivityResult.
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(intent, PICK_IMAGE_REQUEST);
        }
    }

    /**
     * Throws IOException when the EXIF data cannot be read, and onActivityResult catches it.
     */
    public final void resizeAndSaveImage() throws IOException {
        ExifInterface exif;
        exif = new ExifInterface(photoFile.getPath());

        int orientation = exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL);
        // Only the three plain rotations are handled; any other orientation value, flips included,
        // leaves rotate at 0.
        int rotate = 0;
        if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
            rotate = 90;
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
            rotate = 180;
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
            rotate = 270;
        }

        // If the file cannot be decoded, bitmap is null and the next line throws, which the caller
        // catches.
        Bitmap bitmap = BitmapFactory.decodeFile(photoFile.getPath());
        float downscale = 2048;
        // The longest side is limited to 2048 px and images are never enlarged. For example,
        // 4096x3072 gives min(1, 0.5, 0.667) = 0.5 and ends up 2048x1536, while 1000x800 gives 1
        // and is not scaled.
        downscale = Math.min(1,
                Math.min(downscale / bitmap.getWidth(), downscale / bitmap.getHeight()));
        Matrix mat = new Matrix();
        if (rotate > 0) {
            // Rotation comes before scaling in the matrix, and createBitmap applies both with
            // filtering in a single pass.
            mat.postRotate(rotate);
        }
        if (downscale < 1) {
            mat.postScale(downscale, downscale);
        }
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                bitmap.getWidth(), bitmap.getHeight(), mat, true);
        // Overwrites photoFile with quality-20 JPEG, so the rotation is now stored in the pixels.
        OutputStream os = new FileOutputStream(photoFile);
        resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 20, os);
        os.close();
    }


}
