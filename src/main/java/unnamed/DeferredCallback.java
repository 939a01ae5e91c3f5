/*
 * A Runnable that carries a target, two arguments, a flag and a kind, and dispatches on kind when
 * it runs. Kind 9 binds a song list to a SongFragment and, when flag is set and the saved song
 * sort mode is MANUALLY, reorders the songs. Every other kind, including the 10 set by the
 * ApiResponseCallback constructor, shows a redeem-result dialog built from a Context and a
 * JSONObject.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.fragments.SongFragment;

import org.json.JSONObject;

public final class DeferredCallback implements Runnable {

	public final Object target,arg1,arg2;
	public final boolean flag;
	public final int kind;

	/**
	 * This constructor and the boolean-first one differ only in argument order; both store the
	 * values unchanged.
	 */
	public DeferredCallback(Object target, Object arg1, boolean flag, Object arg2, int kind) {
		this.kind=kind;
		this.target = target;
		this.arg1 = arg1;
		this.flag = flag;
		this.arg2 = arg2;
	}


	/**
	 * Fixes kind at 10, which is handled by the default branch of run.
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


	@Override
	public void run() {
		switch(kind) {

			case 9:{
				SongFragment songFragment= (SongFragment) target;
				ArrayList<ListItem> list = (ArrayList<ListItem>) arg1;
				MainPage mainPage = (MainPage) arg2;
				int i = SongFragment.DEFAULT_INDEX;
				songFragment.bindSongs(list);
				// Songs are bound first, so the reorder works on the freshly bound list.
				if(flag){
					SortMode value = BinaryUtils.getSortMode(mainPage, MediaKind.SONG);
					if(value == SortMode.MANUALLY){
						songFragment.reorderSongs();
					}
				}
			}
			break;

			default:{
				ApiResponseCallback  callback= (ApiResponseCallback) target;
				Context context = (Context) arg1;
				JSONObject jsonObject = (JSONObject) arg2;
				// Its only effect is to throw NullPointerException right away if target is null.
				callback.getClass();
				// flag chooses between the success title and the failure title.
				String title=(flag)?context.getResources().getString(R.string.redeem_success):context.getResources().getString(R.string.redeem_fail);
				AlertDialog.Builder builder=new AlertDialog.Builder(context);
				LayoutInflater inflater=LayoutInflater.from(context);
				View view = inflater.inflate(R.layout.dialog_textview, null);
				TextView textView = view.findViewById(R.id.dialog_tv);
				// Shows the JSON "message" field, or an empty string when the field is absent.
				textView.setText(jsonObject.optString("message",""));
				builder.setView(view);
				builder.setTitle(title);
				// The OK button gets a DialogClickListener of kind 4 that holds the callback.
				builder.setPositiveButton(context.getResources().getString(R.string.dialog_ok),new DialogClickListener(callback, 4));
				builder.create().show();
			}
			break;


		}
	}
}
