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
 * Kind 8 of DeferredCallback, a social feed item's request (ApiRequests.send with a RequestResultCallback, neither of
 * which is in the tree), which nothing in this version constructs. Moved here unchanged when DeferredCallback came
 * into the build; only the class name follows. This class is not part of the build.
 */
public final class DeferredCallbackUnreached implements Runnable {

	public final Object target,arg1,arg2;
	public final boolean flag;
	public final int kind;

	/**
	 * This constructor and the one below differ only in parameter order. Callers must match the
	 * order they call.
	 */
	public DeferredCallbackUnreached(Object target, Object arg1, boolean flag, Object arg2, int kind) {
		this.kind=kind;
		this.target = target;
		this.arg1 = arg1;
		this.flag = flag;
		this.arg2 = arg2;
	}


	/**
	 * Always kind 10, which run handles in its default branch as the redeem result dialog.
	 */
	public DeferredCallbackUnreached(ApiResponseCallback apiresponsecallback, boolean flag, Context context, JSONObject jsonobject) {
		kind=10;
		target=apiresponsecallback;
		this.flag=flag;
		arg1=context;
		arg2=jsonobject;
	}

	public DeferredCallbackUnreached(boolean flag,Object target, Object arg1, Object arg2,int kind) {
		this.kind=kind;
		this.flag=flag;
		this.target = target;
		this.arg1 = arg1;
		this.arg2 = arg2;
	}

	public DeferredCallbackUnreached(EventServiceImpl event, com.applovin.impl.v7 arg1, Map arg2, boolean flag) {
		kind=7;
		this.target=event;
		this.arg1=arg1;
		this.arg2=arg2;
		this.flag=flag;
	}

	@Override
	public void run() {
		switch(kind) {

			case 8:{
				SocialFeedItem item= (SocialFeedItem) target;
				String s = (String) arg1;
				String s2 = (String) arg2;
				// arg1 is sent with an empty JSON body. item, item.host, flag and arg2 go to the
				// result callback.
				ApiRequests.send(s, new JSONObject(), new RequestResultCallback(item, item.host, flag, s2, 1));
			}
			break;



		}
	}
}
