/*
 * A runnable that holds a target, two arguments, a boolean and a kind, and in run() casts them to
 * the types that kind needs and passes them to one static call. Kind 0 hands two
 * SpecialEffectsController operations and a map of views to FragmentTransition, kinds 1 to 6 go to
 * AppLovin mediation listener calls, and kind 7 goes to EventServiceImpl. The constructors differ
 * only in argument order and in whether they fix the kind.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentTransition;
import androidx.fragment.app.SpecialEffectsController;

import com.applovin.impl.sdk.EventServiceImpl;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

import java.util.ArrayList;
import java.util.Map;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.fragments.SongFragment;
import lanmevia.mb32.classes.PlaylistItem;

import org.json.JSONObject;

/**
 * Library-internal kinds that R8 merged into DeferredCallback (androidx fragment transitions' shared-element
 * callback, AppLovin MAX listener calls, AppLovin's event service). Moved here unchanged when DeferredCallback came
 * into the build; only the class name follows. Nothing in the app constructs these kinds. This class is not part of
 * the build.
 */
public final class DeferredCallbackInternals implements Runnable {

	/**
	 * Nothing is checked here: a kind paired with objects of the wrong types fails with
	 * ClassCastException only when run() executes.
	 */
	public final Object target,arg1,arg2;
	public final boolean flag;
	public final int kind;

	/**
	 * Same fields as the constructor at 197, with flag passed third instead of first, so callers
	 * can keep either argument order.
	 */
	public DeferredCallbackInternals(Object target, Object arg1, boolean flag, Object arg2, int kind) {
		this.kind=kind;
		this.target = target;
		this.arg1 = arg1;
		this.flag = flag;
		this.arg2 = arg2;
	}


	public DeferredCallbackInternals(ApiResponseCallback apiresponsecallback, boolean flag, Context context, JSONObject jsonobject) {
		kind=10;
		target=apiresponsecallback;
		this.flag=flag;
		arg1=context;
		arg2=jsonobject;
	}

	public DeferredCallbackInternals(boolean flag,Object target, Object arg1, Object arg2,int kind) {
		this.kind=kind;
		this.flag=flag;
		this.target = target;
		this.arg1 = arg1;
		this.arg2 = arg2;
	}

	/**
	 * Fixes kind 7, so the EventServiceImpl branch always gets these four values in this order.
	 */
	public DeferredCallbackInternals(EventServiceImpl event, com.applovin.impl.v7 arg1, Map arg2, boolean flag) {
		kind=7;
		this.target=event;
		this.arg1=arg1;
		this.arg2=arg2;
		this.flag=flag;
	}

	@Override
	public void run() {
		// A kind with no matching case leaves run() without any call.
		switch(kind) {

			case 0:{
				SpecialEffectsController.Operation operation=(SpecialEffectsController.Operation) target;
				SpecialEffectsController.Operation operation2=(SpecialEffectsController.Operation) arg1;
				ArrayMap<String,View> arraymap= (ArrayMap<String, View>) arg2;
				// Fails on a null map before FragmentTransition is reached, naming it
				// "$lastInViews" in the error.
				Preconditions2.checkNotNullParameter(arraymap, "$lastInViews");
				FragmentTransition.a(operation.c, operation2.c, flag, arraymap);

			} break;

			case 1:{
				// Here arg1 and arg2 must both be MaxAd, while kinds 2 and 4 take a MaxError as
				// arg2.
				com.applovin.impl.gc.F(flag,(com.applovin.mediation.MaxAdExpirationListener)target,(MaxAd)arg1,(MaxAd)arg2);
			}
			break;

			case 2:{
				com.applovin.impl.gc.p(flag,(com.applovin.mediation.MaxAdListener)target,(MaxAd)arg1,(MaxError)arg2);
			}
			break;

			case 3:{
				com.applovin.impl.gc.N(flag, (com.applovin.mediation.nativeAds.MaxNativeAdListener) target, (com.applovin.mediation.nativeAds.MaxNativeAdView) arg1, (MaxAd) arg2);
			}
			break;

			case 4:{
				com.applovin.impl.gc.k(flag,(com.applovin.mediation.MaxAdListener)target,(String)arg1,(MaxError)arg2);
			}
			break;

			case 5:{
				com.applovin.impl.gc.v(flag, (com.applovin.mediation.MaxAdListener) target, (MaxAd) arg1, (com.applovin.mediation.MaxReward) arg2);
			}
			break;

			case 6:{
				com.applovin.impl.gc.q(flag,(com.applovin.mediation.nativeAds.MaxNativeAdListener)target,(String)arg1,(MaxError)arg2);
			}
			break;

			case 7:{
				EventServiceImpl.a((EventServiceImpl)target,(com.applovin.impl.v7)arg1,(Map)arg2,flag);
			}
			break;



		}
	}
}
