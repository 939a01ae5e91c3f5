/*
 * Holds defaults for image requests and two helpers for resolving them: one decides whether a
 * request may load at an inexact size, the other picks a drawable from a given drawable, a
 * resource id, or a fallback.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import kotlin.NoWhenBranchMatchedException;

public abstract class RequestUtilsKt
{
    public static final ImageRequestDefaults defaults;

    /**
     * AUTOMATIC is inexact when no size is known and the resolver is screen-based, or when the
     * target's ImageView is the very view the size resolver measures; every other AUTOMATIC case
     * falls through to EXACT and returns false. INEXACT returns true.
     */
    public static final boolean isInexactSize(ImageRequestParams rq) {
        boolean inexact = true;
        switch(rq.precision) {
            case AUTOMATIC:
                {
                    LayoutStateHolder size = rq.sizeHolder.size;
                    LayoutStateHolder sizeResolver = rq.sizeResolver;
                    if (size == null && sizeResolver instanceof ScreenSizeResolver) {
                        break;
                    }
                    RequestTarget target = rq.target;
                    if (target instanceof ViewBackedTarget && sizeResolver instanceof ViewBoundSizeResolver) {
                        ImageView imageView = ((ImageDisplayTarget) (ViewBackedTarget) target).imageView;
                        // The instanceof test also rejects a null imageView.
                        if (imageView instanceof ImageView && imageView == ((ViewBoundSizeResolver) sizeResolver).view) {
                            break;
                        }
                    }
                }
                // falls through
            case EXACT:
                inexact = false;
                break;
            case INEXACT:
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return inexact;
    }

    public static final Drawable resolveDrawable(ImageRequestParams rq, Drawable defaultDrawable, Integer defaultResId, Drawable errorDrawable) {
        if (defaultDrawable == null) {
            if (defaultResId != null) {
                // A resource id of 0 yields null even when an error drawable is given.
                if (defaultResId == 0) {
                    defaultDrawable = null;
                } else {
                    Context context = rq.context;
                    defaultDrawable = ImageLoader2.loadDrawable(defaultResId, context);
                }
            } else {
                defaultDrawable = errorDrawable;
            }
        }

        return defaultDrawable;
    }

    static {
        DispatcherProvider primary = Defaults.primaryDefault;
        PlaceholderSet placeholder = ((PlaceholderSet)PlaceholderHolder.holder).placeholder;
        IoDispatcher io = Defaults.tertiaryDefault;
        // The tertiary IO dispatcher fills all three dispatcher slots, precision starts as
        // AUTOMATIC, and the three access modes start ENABLED.
        defaults = new ImageRequestDefaults(placeholder, io, io, io, ScaleHolder.scale, SizePrecision.AUTOMATIC, ImageUtils.DEFAULT_CONFIG, true, false, null, null, null, AccessMode.ENABLED, AccessMode.ENABLED, AccessMode.ENABLED);
    }
}
