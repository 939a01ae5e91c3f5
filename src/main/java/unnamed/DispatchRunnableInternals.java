package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.draritra.vlive.ui.main.fragments.RoomListFragment;

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.google.android.material.sidesheet.SideSheetBehavior;

import lanmevia.mb32.LoginBridge;
import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.SongItem;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Library-internal roles that R8 merged into DispatchRunnable (a font callback step, AppLovin ad view,
 * SDK and ad placer steps, and the Material side sheet settle step). Moved here unchanged when
 * DispatchRunnable was split by role; only the constructor name follows the new class name. This
 * class is not part of the build.
 */
public final class DispatchRunnableInternals implements Runnable {

    public final int kind;

    public final Object target;

    public final int code;

    public DispatchRunnableInternals(int i, int i2, Object o) {
        this.kind = i2;
        this.target = o;
        this.code = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        int code = this.code;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((ResourcesCompat.FontCallback) target).c(code);
                return;
            case 2:
                com.applovin.impl.adview.a.f((com.applovin.impl.adview.a) target, code);
                return;
            case 3:
                com.applovin.impl.sdk.f.b((com.applovin.impl.sdk.f.a) target, code);
                return;
            case 4:
                MaxAdPlacer.a((MaxAdPlacer) target, code);
                return;
            case 5:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) target;
                // The view is held by a reference that may be cleared; nothing happens once it is
                // gone.
                View view = (View) sideSheetBehavior.o.get();
                if (view != null) {
                    sideSheetBehavior.t(view, code, false);
                }
                return;
        }
    }
}
