/*
 * A user icon uses one of two views and hides the other. When an avatar exists, Glide loads it
 * into the ImageView with a circular crop; otherwise the TextView shows the name's first letter.
 * getCountFormatString shortens large counts. compressImageForUploading downsamples a picked
 * image, writes it to a fixed cache file and returns that file's path.
 */
package app.draritra.vlive.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

/**
 * View helpers of the module: user icons (avatar image, or the name's first letter), images,
 * counts and toasts.
 */
public class ViewUtils {
    /**
     * Pixel bound for the longer side of an upload image; both the sampling loop and the final
     * scale use it.
     */
    private static final int UPLOAD_MAX_SIDE = 512;

    public static void setUserIcon(TextView iconTextView, ImageView iconImageView, String userName, String avatarUrl) {
        // An empty URL is handled like null and falls back to the initial.
        if (avatarUrl != null && !avatarUrl.isEmpty()) {
            iconTextView.setVisibility(View.GONE);
            iconImageView.setVisibility(View.VISIBLE);
            Glide.with(iconImageView).load(avatarUrl).circleCrop().into(iconImageView);
        } else {
            showInitial(iconTextView, iconImageView, userName);
        }
    }

    public static void setUserIcon(TextView iconTextView, ImageView iconImageView, String userName, Bitmap avatar) {
        if (avatar != null) {
            iconTextView.setVisibility(View.GONE);
            iconImageView.setVisibility(View.VISIBLE);
            Glide.with(iconImageView).load(avatar).circleCrop().into(iconImageView);
        } else {
            showInitial(iconTextView, iconImageView, userName);
        }
    }

    /**
     * offsetByCodePoints keeps a surrogate pair whole, so a name that starts with a supplementary
     * character shows the full character. A null or blank name shows empty text.
     */
    private static void showInitial(TextView iconTextView, ImageView iconImageView, String userName) {
        iconImageView.setVisibility(View.GONE);
        iconTextView.setVisibility(View.VISIBLE);
        String name = userName == null ? "" : userName.trim();
        iconTextView.setText(name.isEmpty() ? "" : name.substring(0, name.offsetByCodePoints(0, 1)).toUpperCase(Locale.getDefault()));
    }

    public static void setUserName(TextView nameTextView, String userName) {
        nameTextView.setText(userName);
    }

    public static void setImage(ImageView imageView, String url) {
        Glide.with(imageView).load(url).into(imageView);
    }

    /** 999 stays "999", 1234 becomes "1.2K", 2500000 becomes "2.5M". */
    public static String getCountFormatString(int count) {
        // Negative counts also land here, so -5000 comes back as "-5000".
        if (count < 1000) {
            return String.valueOf(count);
        }
        if (count < 1000000) {
            // The replace strips only a ".0" that %.1f produced: 1000 gives "1.0K" and then "1K",
            // while 999999 rounds to "1000.0K" and ends as "1000K", not "1M".
            return String.format(Locale.US, "%.1fK", count / 1000.0).replace(".0K", "K");
        }
        return String.format(Locale.US, "%.1fM", count / 1000000.0).replace(".0M", "M");
    }

    public static void showShortToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Writes a copy of the image, at most 512 px on its longer side, as JPEG into the cache and
     * returns its path; the original path when it cannot be read.
     */
    public static String compressImageForUploading(Context context, String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // Only the dimensions are read into bounds and no pixels are decoded. An unreadable file
        // leaves the sample at 1 and makes the real decode below return null.
        BitmapFactory.decodeFile(path, bounds);
        int sample = 1;
        // The sample doubles while one more halving still leaves the longer side at 512 or above.
        // For 4000 px, 4000/2 = 2000 and 4000/4 = 1000 pass, but 4000/8 = 500 fails, so the sample
        // is 4 and the decode is about 1000 px.
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= UPLOAD_MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        // min with 1 keeps small images from being enlarged. A 1000 px decode gets scale 0.512 and
        // ends at 512 px on its longer side.
        float scale = Math.min(1f, (float) UPLOAD_MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
        // Every call writes the same file name, so each call overwrites the file from the previous
        // one.
        File file = new File(context.getCacheDir(), "cr-avatar-upload.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            // If the write fails, the original path is returned, just as for an image that cannot
            // be decoded.
            return path;
        }
        return file.getAbsolutePath();
    }
}
