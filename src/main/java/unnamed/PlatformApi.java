package unnamed;

import android.app.Activity;
import android.content.Context;
import android.media.AudioRecord;
import android.media.AudioTimestamp;
import android.media.MediaCodec;
import android.os.LocaleList;
import android.view.DragEvent;
import android.view.PointerIcon;
import android.view.View;

/**
 * Thin wrappers over platform calls that need API level 24 or higher, so callers must check the
 * SDK level first.
 */
public abstract class PlatformApi
{
    public static MediaCodec.CryptoInfo.Pattern createCryptoPattern(final int n, final int n2) {
        return new MediaCodec.CryptoInfo.Pattern(n, n2);
    }
    
    public static void getTimestamp(final AudioRecord audioRecord, final AudioTimestamp audioTimestamp) {
        // 0 is AudioTimestamp.TIMEBASE_MONOTONIC.
        audioRecord.getTimestamp(audioTimestamp, 0);
    }
    
    public static PointerIcon getDefaultPointerIcon(final Context context) {
        // 1000 is PointerIcon.TYPE_DEFAULT.
        return PointerIcon.getSystemIcon(context, 1000);
    }
    
    public static PointerIcon getSystemIcon(final int n, final Context context) {
        return PointerIcon.getSystemIcon(context, n);
    }
    
    public static boolean startDragAndDrop(final View view, final View.DragShadowBuilder dragShadowBuilder) {
        // Starts the drag with no ClipData, no local state and no flags.
        return view.startDragAndDrop(null, dragShadowBuilder, null, 0);
    }
    
    public static void requestDragPermissions(final Activity activity, final DragEvent dragEvent) {
        activity.requestDragAndDropPermissions(dragEvent);
    }
    
    public static boolean equalsLocale(final Object o, final LocaleList list) {
        // The comparison is done as list.equals(o), so a null list throws while a null o returns
        // false.
        return list.equals(o);
    }
}
