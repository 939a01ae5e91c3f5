/*
 * Loads images into ImageViews through Glide, turning an ImageType ordinal into request options.
 * options builds the base RequestOptions from the type's placeholder and circle crop. The load,
 * loadImage, loadImageSized and loadDrawable variants then add rounding, a pixel border, fit or
 * crop, or a fixed decode size before Glide.with(context).load(source).apply(options).into(view).
 * Each of these loaders returns at once when the context or view is null. The later methods only
 * forward to these loaders with the same arguments, so behaviour changes belong in the loaders
 * themselves.
 */
package unnamed;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import lanmevia.mb32.R;

/**
 * Image loading through Glide. The source is a URL, a drawable id or a Uri; type is an
 * ImageType ordinal (-1 for none) and picks the placeholder shown while loading or on failure.
 */
public final class ImageLoader2 {

    /**
     * type must be -1 or a valid ImageType ordinal, since any other value makes values()[type]
     * throw. For IMAGE_TYPE_PROFILE (3) the result shows its default photo while loading, on error
     * and for a null source, and is cropped to a circle; for -1 it is plain default options.
     */
    public static RequestOptions options(Context context, int type) {
        RequestOptions options = new RequestOptions();
        if (type >= 0) {
            ImageType imageType = ImageType.values()[type];
            if (imageType.placeholder != 0) {
                // The same drawable serves as placeholder while loading, error image on failure
                // and fallback for a null source; types whose placeholder is 0 get none of the
                // three.
                options = options.placeholder(imageType.placeholder).error(imageType.placeholder).fallback(imageType.placeholder);
            }
            if (imageType == ImageType.IMAGE_TYPE_CIRCLE || imageType == ImageType.IMAGE_TYPE_PROFILE) {
                options = options.circleCrop();
            }
        }
        return options;
    }

    /** radius is the corner radius in dp; circle types are cropped round instead. */
    public static void load(Context context, Object source, ImageView view, int radius, int borderColor, int borderWidth, int type) {
        if (context == null || view == null) return;
        RequestOptions options = options(context, type);
        // A circle crop from options counts as a set transformation, so for IMAGE_TYPE_CIRCLE with
        // radius 8 the image stays round and the radius is ignored, while for IMAGE_TYPE_BANNER it
        // is center-cropped with 8 dp corners.
        if (radius > 0 && !options.isTransformationSet()) {
            options = options.transform(new CenterCrop(), new RoundedCorners(dpToPx(radius, context)));
        }
        // The border comes from padding the view and filling its background, so borderWidth is in
        // raw pixels, unlike radius, which is converted from dp.
        if (borderWidth > 0) {
            view.setPadding(borderWidth, borderWidth, borderWidth, borderWidth);
            view.setBackgroundColor(borderColor);
        }
        Glide.with(context).load(source).apply(options).into(view);
    }

    /**
     * No radius and no border, so only the type's placeholder and any circle crop apply.
     */
    public static void load(Context context, Object source, ImageView view, int type) {
        load(context, source, view, 0, 0, 0, type);
    }

    /** fit keeps the whole image inside the view, otherwise it is cropped to fill it. */
    public static void loadImage(Context context, Object source, ImageView view, int type, boolean fit) {
        if (context == null || view == null) return;
        RequestOptions options = options(context, type);
        options = fit ? options.fitCenter() : options.centerCrop();
        Glide.with(context).load(source).apply(options).into(view);
    }

    /** Decodes at the given size, e.g. the view's measured size. */
    public static void loadImage(Context context, Object source, ImageView view, int width, int height) {
        if (context == null || view == null) return;
        RequestOptions options = new RequestOptions().centerCrop();
        // Unless both dimensions are positive, Glide sizes the decode from the view itself; for
        // example 0 x 300 sets no override.
        if (width > 0 && height > 0) options = options.override(width, height);
        Glide.with(context).load(source).apply(options).into(view);
    }

    /**
     * Like load with no rounding or border, but with the type's options plus a fixed decode size
     * when both width and height are positive.
     */
    public static void loadImageSized(Context context, Object source, ImageView view, int type, int width, int height, Object unused) {
        if (context == null || view == null) return;
        RequestOptions options = options(context, type);
        if (width > 0 && height > 0) options = options.override(width, height);
        Glide.with(context).load(source).apply(options).into(view);
    }

    /** Per-corner radii in dp: top left, top right, bottom right, bottom left. */
    public static void loadDrawable(Context context, Object source, ImageView view, int[] radii, int backgroundColor, int type) {
        // radii must hold at least four entries, each converted from dp to pixels for
        // GranularRoundedCorners; the background colour shows behind the rounded-off corners.
        if (context == null || view == null) return;
        view.setBackgroundColor(backgroundColor);
        RequestOptions options = options(context, type).transform(new CenterCrop(), new GranularRoundedCorners(
                dpToPx(radii[0], context), dpToPx(radii[1], context), dpToPx(radii[2], context), dpToPx(radii[3], context)));
        Glide.with(context).load(source).apply(options).into(view);
    }

    public static Drawable loadDrawable(int resId, Context context) {
        // Returns the drawable for the resource id directly, without Glide, so there is no
        // placeholder or caching; an unknown id makes the resources lookup throw.
        return ContextCompat.getDrawable(context, resId);
    }

    public static void loadDefaultBackground(Context context, ImageView view, int width, int height) {
        // The mixer thumbnail's drawable id goes to Glide as the source, center-cropped and
        // decoded at width x height when both are positive.
        loadImage(context, R.drawable.mixer_thumbnail, view, width, height);
    }

    /** The decode size for the type; original size where the type sets none. */
    public static int getImageSize(int type) {
        // For example IMAGE_TYPE_CIRCLE (2) gives 240, while -1 or IMAGE_TYPE_BANNER (size 0)
        // gives Target.SIZE_ORIGINAL.
        int size = type >= 0 ? ImageType.values()[type].size : 0;
        return size > 0 ? size : Target.SIZE_ORIGINAL;
    }

    public static Drawable tint(Drawable drawable, int color) {
        // mutate gives this drawable its own state, so the SRC_IN filter, which keeps the
        // drawable's shape and replaces its colour, does not tint other drawables from the same
        // resource; the same object is returned.
        drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        return drawable;
    }

    public static int dpToPx(int dp, Context context) {
        // Scales by the screen density and rounds: 8 dp at density 2.75 is 22 px, and 3 dp at
        // density 1.5 is 4.5, rounded to 5 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    // The names below are the forms callers use for the loads above.

    public static void loadImage(Context context, Object source, ImageView view, int type) {
        // Four-argument forms: each passes straight to load with no radius or border.
        load(context, source, view, type);
    }

    public static void loadDrawable(Context context, Object source, ImageView view, int type) {
        load(context, source, view, type);
    }

    public static void loadResource(Context context, Object source, ImageView view, int type) {
        load(context, source, view, type);
    }

    public static void loadIconResource(Context context, Object source, ImageView view, int type) {
        load(context, source, view, type);
    }

    public static void loadUrlOrPlaceholder(Context context, Object source, ImageView view, int type) {
        load(context, source, view, type);
    }

    public static void loadPlaceholder(Context context, Object source, ImageView view, int type) {
        load(context, source, view, type);
    }

    public static void loadResourceImage(Context context, Object source, ImageView view, int type) {
        load(context, source, view, type);
    }

    public static void setImage(Context context, Object source, ImageView view, int type) {
        load(context, source, view, type);
    }

    /**
     * fit chooses fitCenter, otherwise centerCrop, over the type's options.
     */
    public static void loadUrl(Context context, Object source, ImageView view, int type, boolean fit) {
        loadImage(context, source, view, type, fit);
    }

    public static void loadLocalImage(Context context, Object source, ImageView view, int type, boolean fit) {
        loadImage(context, source, view, type, fit);
    }

    /**
     * Width-and-height forms: center-cropped with no type placeholder, decoded at that size when
     * both are positive.
     */
    public static void loadThumbnail(Context context, Object source, ImageView view, int width, int height) {
        loadImage(context, source, view, width, height);
    }

    public static void loadBackground(Context context, Object source, ImageView view, int width, int height) {
        loadImage(context, source, view, width, height);
    }

    public static void loadSizedImage(Context context, Object source, ImageView view, int width, int height) {
        loadImage(context, source, view, width, height);
    }

    /**
     * Seven-argument forms: each goes to load unchanged, so the name does not change the result; a
     * circle type stays round whatever the radius, and a rounded name with radius 0 gets no
     * corners.
     */
    public static void loadImage(Context context, Object source, ImageView view, int radius, int borderColor, int borderWidth, int type) {
        load(context, source, view, radius, borderColor, borderWidth, type);
    }

    public static void loadImageResource(Context context, Object source, ImageView view, int radius, int borderColor, int borderWidth, int type) {
        load(context, source, view, radius, borderColor, borderWidth, type);
    }

    public static void loadDrawable(Context context, Object source, ImageView view, int radius, int borderColor, int borderWidth, int type) {
        load(context, source, view, radius, borderColor, borderWidth, type);
    }

    public static void loadUrl(Context context, Object source, ImageView view, int radius, int borderColor, int borderWidth, int type) {
        load(context, source, view, radius, borderColor, borderWidth, type);
    }

    public static void loadResource(Context context, Object source, ImageView view, int radius, int borderColor, int borderWidth, int type) {
        load(context, source, view, radius, borderColor, borderWidth, type);
    }

    public static void loadProfileImage(Context context, Object source, ImageView view, int radius, int borderColor, int borderWidth, int type) {
        load(context, source, view, radius, borderColor, borderWidth, type);
    }

    public static void displayImage(Context context, Object source, ImageView view, int radius, int borderColor, int borderWidth, int type) {
        load(context, source, view, radius, borderColor, borderWidth, type);
    }

    /**
     * This crops round only when type is IMAGE_TYPE_CIRCLE or IMAGE_TYPE_PROFILE; with another
     * type and a positive radius it gets rounded corners instead.
     */
    public static void loadCircleImage(Context context, Object source, ImageView view, int radius, int borderColor, int borderWidth, int type) {
        load(context, source, view, radius, borderColor, borderWidth, type);
    }

    public static void loadCircularImage(Context context, Object source, ImageView view, int radius, int borderColor, int borderWidth, int type) {
        load(context, source, view, radius, borderColor, borderWidth, type);
    }

    public static void loadDefaultCircularImage(Context context, Object source, ImageView view, int radius, int borderColor, int borderWidth, int type) {
        load(context, source, view, radius, borderColor, borderWidth, type);
    }

    public static void loadPlaceholder(Context context, Object source, ImageView view, int radius, int borderColor, int borderWidth, int type) {
        load(context, source, view, radius, borderColor, borderWidth, type);
    }

    public static void loadPlaceholderImage(Context context, Object source, ImageView view, int radius, int borderColor, int borderWidth, int type) {
        load(context, source, view, radius, borderColor, borderWidth, type);
    }

    public static void loadResourceRounded(Context context, Object source, ImageView view, int radius, int borderColor, int borderWidth, int type) {
        load(context, source, view, radius, borderColor, borderWidth, type);
    }

    public static void loadUrlRounded(Context context, Object source, ImageView view, int radius, int borderColor, int borderWidth, int type) {
        load(context, source, view, radius, borderColor, borderWidth, type);
    }

    public static void loadRoundedImage(Context context, Object source, ImageView view, int radius, int borderColor, int borderWidth, int type) {
        load(context, source, view, radius, borderColor, borderWidth, type);
    }

    public static void loadRoundedImageResource(Context context, Object source, ImageView view, int radius, int borderColor, int borderWidth, int type) {
        load(context, source, view, radius, borderColor, borderWidth, type);
    }

    public static void loadRoundedResource(Context context, Object source, ImageView view, int radius, int borderColor, int borderWidth, int type) {
        load(context, source, view, radius, borderColor, borderWidth, type);
    }

    public static void loadRoundedUrl(Context context, Object source, ImageView view, int radius, int borderColor, int borderWidth, int type) {
        load(context, source, view, radius, borderColor, borderWidth, type);
    }

    /**
     * This loadThumbnail differs from the width-and-height one above by its argument count; seven
     * arguments select this rounded, bordered form.
     */
    public static void loadThumbnail(Context context, Object source, ImageView view, int radius, int borderColor, int borderWidth, int type) {
        load(context, source, view, radius, borderColor, borderWidth, type);
    }

    public static void loadInto(Context context, Object source, ImageView view, int radius, int borderColor, int borderWidth, int type) {
        load(context, source, view, radius, borderColor, borderWidth, type);
    }
}
