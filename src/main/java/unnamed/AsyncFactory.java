/*
 * Static factories and completion helpers around platform and concurrency types. createFuture
 * hands out an empty CompletableFuture, and the complete* methods finish it with a value, a
 * GraphResponse or an exception; the first completion wins and later ones leave the future
 * unchanged. The other methods create a system pointer icon of type 1002 or a crypto pattern, or
 * do nothing.
 */
package unnamed;

import android.content.Context;
import android.media.MediaCodec;
import android.view.PointerIcon;

import com.facebook.GraphResponse;

import java.util.concurrent.CompletableFuture;

import retrofit2.HttpException;

public abstract class AsyncFactory {

    public static PointerIcon createPointerIcon(Context context) {
        return PointerIcon.getSystemIcon(context, 1002);
    }

    public static CompletableFuture createFuture() {
        return new CompletableFuture();
    }

    public static void idle() {
    }

    public static void completeWithResponse(CompletableFuture future, GraphResponse response) {
        future.complete(response);
    }

    public static void completeWithValue(CompletableFuture future, Object value) {
        future.complete(value);
    }

    public static void completeExceptionally(CompletableFuture future, Throwable exc) {
        future.completeExceptionally(exc);
    }

    public static void completeWithHttpError(CompletableFuture future, HttpException exc) {
        // Same effect as completeExceptionally, typed for retrofit HTTP errors.
        future.completeExceptionally(exc);
    }

    public static void noOp() {
    }

    public static MediaCodec.CryptoInfo.Pattern createCryptoPattern() {
        // Both counts are zero: no encrypted and no skipped blocks.
        return new MediaCodec.CryptoInfo.Pattern(0, 0);
    }
}
