/*
 * Bundles several unrelated helpers behind one type, and each method works only for the role its
 * constructor chose. The static fan-out methods walk WrapperRegistry.wrappers. buildExceptionEvent
 * turns a Throwable into a Sentry protocol object. fadeIn and fadeOut animate view alpha. apply
 * tags a ContentValues row with an order number. addUnique builds an ordered list without
 * duplicates. The byte-writing methods append to a ByteArrayOutputStream. Because every instance
 * method casts payload to its own type, an instance must be built by the constructor that matches
 * the methods later called on it.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.google.gson.internal.bind.TreeTypeAdapter;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.fragments.SongFragment;
import lanmevia.mb32.player.MixerBoxMusicPlayerService;
import lanmevia.mb32.player.WindowMusicService;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

/**
 * Library-internal roles that R8 merged into DispatchWrapper (a logger-tree fan-out registry, Sentry's
 * exception factory, transport and options holders, the showcase view's fade animations, an Rx array mapper,
 * Gson's tree adapter holder, a OneSignal dispatcher, a unique-list builder and a DER byte writer). Moved here
 * unchanged when DispatchWrapper was split by role; only the constructor names follow the new class name.
 * This class is not part of the build.
 */
public final class DispatchWrapperInternals implements ErrorMapper, ValueFunction, RevealAnimator {
    // Selects which role this instance plays; payload holds the matching object.
    public int kind;
    /**
     * Each instance method casts this to its own type, so calling a method meant for another role
     * throws ClassCastException.
     */
    public Object payload;

/**
 * Loops over every wrapper in WrapperRegistry.wrappers. With an empty registry it returns at once;
 * the four methods below have the same shape.
 */
public static void broadcastToAll(Object... objArr) {
    for (DispatchWrapperInternals dispatchWrapper : WrapperRegistry.wrappers) {
        dispatchWrapper.getClass();
        broadcastToAll(objArr);
    }
}

public static void forwardToAll(Object... objArr) {
    for (DispatchWrapperInternals dispatchWrapper : WrapperRegistry.wrappers) {
        dispatchWrapper.getClass();
        forwardToAll(objArr);
    }
}

public static void propagateToAll(Object... objArr) {
    for (DispatchWrapperInternals dispatchWrapper : WrapperRegistry.wrappers) {
        dispatchWrapper.getClass();
        propagateToAll(objArr);
    }
}

    /**
     * The result carries the short class name, package name, message, thread id and mechanism. For
     * example, java.lang.IllegalStateException in package java.lang becomes IllegalStateException.
     * A class without a package keeps its full name and gets a null package name.
     */
    public static io.sentry.protocol.t buildExceptionEvent(Throwable exception, io.sentry.protocol.l mechanism, Long threadId, List frames, boolean handled) {
        Package exceptionPackage = exception.getClass().getPackage();
        String exceptionName = exception.getClass().getName();
        io.sentry.protocol.t sentryExceptionImpl = new io.sentry.protocol.t();
        String exceptionMessage = exception.getMessage();
        if (exceptionPackage != null) {
            exceptionName = exceptionName.replace(exceptionPackage.getName() + ".", "");
        }
        String packageName = exceptionPackage != null ? exceptionPackage.getName() : null;
        // Frames are attached only when the list is non-null and non-empty, so the handled flag
        // has no effect when there are no frames.
        if (frames != null && !frames.isEmpty()) {
            io.sentry.protocol.z sentryStackTraceImpl = new io.sentry.protocol.z(frames);
            if (handled) {
                sentryStackTraceImpl.d = Boolean.TRUE;
            }
            sentryExceptionImpl.g = sentryStackTraceImpl;
        }
        sentryExceptionImpl.f = threadId;
        sentryExceptionImpl.b = exceptionName;
        sentryExceptionImpl.h = mechanism;
        sentryExceptionImpl.d = packageName;
        sentryExceptionImpl.c = exceptionMessage;
        return sentryExceptionImpl;
    }

    public static void relayToAll(Object... objArr) {
        for (DispatchWrapperInternals dispatchWrapper : WrapperRegistry.wrappers) {
            dispatchWrapper.getClass();
            relayToAll(objArr);
        }
    }

    public static void dispatchToAll(Object... objArr) {
        for (DispatchWrapperInternals dispatchWrapper : WrapperRegistry.wrappers) {
            dispatchWrapper.getClass();
            dispatchToAll(objArr);
        }
    }

@Override
public final void fadeOut(View view, Point point, long j, DispatchWrapper dispatchWrapper) {
    // With a single target value, the alpha animates from its current value down to 0. The
    // listener, kind 3, receives dispatchWrapper when the fade ends.
    ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, "alpha", new float[]{0.0f});
    ofFloat.setDuration(j).addListener(new FadeAnimatorListener(dispatchWrapper, 3));
    ofFloat.start();
}

@Override
public final Object apply(Object obj) {
    Object[] objArr = (Object[]) obj;
    // Expects a pair of an Integer and a ContentValues. An array of 3 fails with "Array of size 2
    // expected but got 3", and wrong element types fail with ClassCastException.
    if (objArr.length != 2) {
        throw new IllegalArgumentException("Array of size 2 expected but got " + objArr.length);
    } else {
        io.sentry.android.core.a aVar = (io.sentry.android.core.a) this.payload;
        Object obj2 = objArr[0];
        Object obj3 = objArr[1];
        aVar.getClass();
        Integer num = (Integer) obj2;
        ContentValues contentValues = (ContentValues) obj3;
        DatabaseHelper databaseHelper = DatabaseHelper.instance;
        // The Integer is stored under the ORDERS column, and the same ContentValues object is
        // returned, now modified.
        contentValues.put("ORDERS", num);
        return contentValues;
    }
}

@Override
public final void fadeIn(MaterialShowcaseView materialShowcaseView, Point point, long j, FadeInCallback startListener) {
    // Animates from fully transparent to opaque. The listener, kind 2, receives startListener.
    ObjectAnimator ofFloat = ObjectAnimator.ofFloat(materialShowcaseView, "alpha", new float[]{0.0f, 1.0f});
    ofFloat.setDuration(j).addListener(new FadeAnimatorListener(startListener, 2));
    ofFloat.start();
}

    public final void addUnique(String str) {
        VariantHolder variantHolder = (VariantHolder) this.payload;
        // The Set in primary answers membership checks, and the List in secondary keeps insertion
        // order. Adding "a", "b", "a" leaves the list as [a, b].
        if (!((Set) variantHolder.primary).contains(str)) {
            ((List) variantHolder.secondary).add(str);
            ((Set) variantHolder.primary).add(str);
        }
    }

    /**
     * Kind 0: a Gson tree adapter is the payload.
     */
    public DispatchWrapperInternals(TreeTypeAdapter treeTypeAdapter) {
        this.kind = 0;
        this.payload = treeTypeAdapter;
    }

    /**
     * Falls through to the default case of the two-int constructor, giving kind 2 with a
     * VariantHolder. That is the payload addUnique needs.
     */
    public DispatchWrapperInternals() {
        this(2, 0);
    }

    public DispatchWrapperInternals(com.onesignal.d dVar) {
        this.kind = 7;
        this.payload = dVar;
    }

    public DispatchWrapperInternals(io.sentry.s3 s3Var) {
        this.kind = 10;
        this.payload = s3Var;
    }

    /**
     * The argument is ignored; the result is the same as new DispatchWrapperInternals(12, 0).
     */
    public DispatchWrapperInternals(int i) {
        this.kind = 12;
        this.payload = new io.sentry.transport.r();
    }

    /**
     * The second argument is never read. Any first value other than 11, 12, 16, 17 or 18 gets a
     * VariantHolder and keeps that value as its kind.
     */
    public DispatchWrapperInternals(int i, int i2) {
        this.kind = i;
        switch (i) {
            case 11:
                this.payload = new Handler(Looper.getMainLooper());
                return;
            case 12:
                this.payload = new io.sentry.transport.r();
                return;
            case 16:
                this.payload = new ByteArrayOutputStream();
                return;
            case 17:
                this.payload = new ThreadLocal();
                return;
            case 18:
                this.payload = new AccelerateDecelerateInterpolator();
                return;
            default:
                this.payload = new VariantHolder(1);
                return;
        }
    }

    /**
     * Kind 16 is the only case that creates the ByteArrayOutputStream used by toByteArray2,
     * writeEncoded, writeBytes and writeInt.
     */
    public static DispatchWrapperInternals createByteBuffer() {
        return new DispatchWrapperInternals(16, 0);
    }

    /**
     * Returns a copy of everything written so far, in write order.
     */
    public final byte[] toByteArray2() {
        return ((ByteArrayOutputStream) this.payload).toByteArray();
    }

    public final void writeEncoded(Toggleable encodable) {
        try {
            ((ByteArrayOutputStream) this.payload).write(encodable.getEncoded());
        } catch (Exception e) {
            // Any exception from getEncoded or the write is rethrown unchecked, keeping the
            // message and the cause, so callers need no throws clause.
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    public final void writeBytes(byte[] bytes) {
        try {
            ((ByteArrayOutputStream) this.payload).write(bytes);
        } catch (Exception e) {
            // OutputStream.write(byte[]) declares IOException even on a ByteArrayOutputStream,
            // which is why the call is wrapped here.
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    // Writes the value as four bytes, most significant first.
    public final void writeInt(int value) {
        ((ByteArrayOutputStream) this.payload).write((byte) (value >>> 24));
        ((ByteArrayOutputStream) this.payload).write((byte) (value >>> 16));
        ((ByteArrayOutputStream) this.payload).write((byte) (value >>> 8));
        ((ByteArrayOutputStream) this.payload).write((byte) value);
    }
}
