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
 * Runnable whose action is chosen by kind. target, arg1, arg2 and flag are cast per kind, so a
 * mismatched kind throws ClassCastException in run.
 */
public final class DeferredCallback implements Runnable {

	public final Object target,arg1,arg2;
	public final boolean flag;
	public final int kind;

	/**
	 * This constructor and the one below differ only in parameter order. Callers must match the
	 * order they call.
	 */
	public DeferredCallback(Object target, Object arg1, boolean flag, Object arg2, int kind) {
		this.kind=kind;
		this.target = target;
		this.arg1 = arg1;
		this.flag = flag;
		this.arg2 = arg2;
	}


	/**
	 * Always kind 10, which run handles in its default branch as the redeem result dialog.
	 */
	public DeferredCallback(ApiResponseCallback apiresponsecallback, boolean flag, Context context, JSONObject jsonobject) {
		kind=10;
		target=apiresponsecallback;
		this.flag=flag;
		arg1=context;
		arg2=jsonobject;
	}

	public DeferredCallback(boolean flag,Object target, Object arg1, Object arg2,int kind) {
		this.kind=kind;
		this.flag=flag;
		this.target = target;
		this.arg1 = arg1;
		this.arg2 = arg2;
	}

	public DeferredCallback(EventServiceImpl event, com.applovin.impl.v7 arg1, Map arg2, boolean flag) {
		kind=7;
		this.target=event;
		this.arg1=arg1;
		this.arg2=arg2;
		this.flag=flag;
	}


	@Override
	public void run() {
		switch(kind) {

			case 0:{
				SpecialEffectsController.Operation operation=(SpecialEffectsController.Operation) target;
				SpecialEffectsController.Operation operation2=(SpecialEffectsController.Operation) arg1;
				ArrayMap<String,View> arraymap= (ArrayMap<String, View>) arg2;
				// The null check reports the parameter as "$lastInViews".
				Preconditions2.checkNotNullParameter(arraymap, "$lastInViews");
				FragmentTransition.a(operation.c, operation2.c, flag, arraymap);

			} break;

			case 1:{
				// Cases 1 to 6 pass flag, the listener and both arguments unchanged to methods of
				// gc.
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

			case 8:{
				SocialFeedItem item= (SocialFeedItem) target;
				String s = (String) arg1;
				String s2 = (String) arg2;
				// arg1 is sent with an empty JSON body. item, item.host, flag and arg2 go to the
				// result callback.
				ApiRequests.send(s, new JSONObject(), new RequestResultCallback(item, item.host, flag, s2, 1));
			}
			break;

			case 9:{
				SongFragment songFragment= (SongFragment) target;
				ArrayList<PlaylistItem> list = (ArrayList<PlaylistItem>) arg1;
				MainPage mainPage = (MainPage) arg2;
				int i = SongFragment.DEFAULT_INDEX;
				songFragment.bindSongs(list);
				// Manual order is reapplied only when flag is set and the saved song sort mode is
				// MANUALLY.
				if(flag){
					SortMode value = BinaryUtils.getSortMode(mainPage, MediaKind.SONG);
					if(value == SortMode.MANUALLY){
						songFragment.applyManualOrder();
					}
				}
			}
			break;

			// Any kind above 9, including 10 from the JSON constructor, lands here. context must
			// be able to host an AlertDialog, such as an Activity.
			default:{
				ApiResponseCallback  callback= (ApiResponseCallback) target;
				Context context = (Context) arg1;
				JSONObject jsonObject = (JSONObject) arg2;
				// Throws NullPointerException when callback is null, before any dialog is built.
				callback.getClass();
				String title=(flag)?context.getResources().getString(R.string.redeem_success):context.getResources().getString(R.string.redeem_fail);
				AlertDialog.Builder builder=new AlertDialog.Builder(context);
				LayoutInflater inflater=LayoutInflater.from(context);
				View view = inflater.inflate(R.layout.dialog_textview, null);
				TextView textView = view.findViewById(R.id.dialog_tv);
				// A missing "message" gives an empty body.
				textView.setText(jsonObject.optString("message",""));
				builder.setView(view);
				builder.setTitle(title);
				builder.setPositiveButton(context.getResources().getString(R.string.dialog_ok),new DialogClickListener(callback, 4));
				builder.create().show();
			}
			break;


		}
	}
}
