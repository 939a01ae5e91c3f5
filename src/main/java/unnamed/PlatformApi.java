/*
 * Thin static wrappers that forward straight to Android framework methods for crypto patterns,
 * audio timestamps, pointer icons, drag and drop, and locale lists. None adds logic beyond fixing
 * an argument where one is shown.
 */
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

public abstract class PlatformApi
{
    /**
     * The arguments keep the framework's order, with encrypted blocks first and skipped blocks
     * second.
     */
    public static MediaCodec.CryptoInfo.Pattern createCryptoPattern(final int blocksToEncrypt, final int blocksToSkip) {
        return new MediaCodec.CryptoInfo.Pattern(blocksToEncrypt, blocksToSkip);
    }
    
    public static void getTimestamp(final AudioRecord audioRecord, final AudioTimestamp audioTimestamp) {
        // The monotonic time base makes the timestamp's nanoTime comparable with
        // System.nanoTime().
        audioRecord.getTimestamp(audioTimestamp, AudioTimestamp.TIMEBASE_MONOTONIC);
    }
    
    public static PointerIcon getDefaultPointerIcon(final Context context) {
        return PointerIcon.getSystemIcon(context, PointerIcon.TYPE_DEFAULT);
    }
    
    public static PointerIcon getSystemIcon(final int type, final Context context) {
        return PointerIcon.getSystemIcon(context, type);
    }
    
    public static boolean startDragAndDrop(final View view, final View.DragShadowBuilder dragShadowBuilder) {
        // The drag starts with no clip data, no local state and flags 0.
        return view.startDragAndDrop(null, dragShadowBuilder, null, 0);
    }
    
    public static void requestDragPermissions(final Activity activity, final DragEvent dragEvent) {
        activity.requestDragAndDropPermissions(dragEvent);
    }
    
    public static boolean equalsLocale(final Object o, final LocaleList list) {
        // The comparison is made from the list's side, so a null o gives false instead of an
        // exception.
        return list.equals(o);
    }
}
