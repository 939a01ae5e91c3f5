/*
 * Handles the buttons of PlaylistEditDialog, with mode selecting the action. Mode 0 cancels by
 * sending a trace event and dismissing the dialog. Mode 2 unsubscribes each selected playlist, and
 * mode 1 removes the selected playlists in one batch request. Any other mode sends a
 * privacy-change request for each selected playlist. Every action except cancel does nothing when
 * the dialog reports no selection, and each of them hands a DismissDialogAction to the
 * PlaylistOperationCallback instances that receive the request results.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class PlaylistDialogClickListener implements View.OnClickListener
{
	public final int mode;
	public final PlaylistEditDialog editDialog;



	public PlaylistDialogClickListener(PlaylistEditDialog dialog, int mode)
	{
		this.mode = mode;
		this.editDialog = dialog;
	}



	@Override
	public final void onClick(View view)
	{
		switch(mode)
		{
			case 0 ->
			{
				final PlaylistEditDialog dialog = editDialog;
				final Context context = dialog.context;
				dialog.allSelected = true;


				// create trace event
				final JSONObject eventParam = new JSONObject();
				try
				{
					eventParam.put("action", "cancel");

					if(context != null)
						eventParam.put("playlistSize", ((MainPage) context).itemList.size());
				}
				catch(JSONException ignored) {}

				MixerBoxUtils.sendTraceEvent(context, "ClickEditPlaylistsDialogButton", eventParam);


				if(dialog.dialog != null)
					dialog.dialog.dismiss();
			}
			default ->
			{
				if(!editDialog.hasNoSelection())
				{

					ArrayList<String> selectedItems = editDialog.selectedItems;
					DismissDialogAction action = new DismissDialogAction(editDialog, 0);

					// One copy of the selection is built before any request is sent, and that same
					// copy, not selectedItems itself, is passed to every callback.
					ArrayList<String> remaining = new ArrayList<>();
					for(String item: selectedItems)
						remaining.add(item);


					for(String item: selectedItems)
					{
						PlaylistOperationCallback callback = new PlaylistOperationCallback(remaining, item, action, 1);
						Context context = editDialog.context;
						// Each item gets its own request, with String.valueOf(0), that is "0", as
						// the privacy argument.
						ApiClient.enqueue(ApiClient.getPlaylistPrivacyUrl(item, String.valueOf(0)),
							new PlaylistCallback(context, context, item, callback, 2)
						);
					}
				}
			}
			case 2 ->
			{
				if(!editDialog.hasNoSelection())
				{

					ArrayList<String> selectedItems = editDialog.selectedItems;
					DismissDialogAction action = new DismissDialogAction(editDialog, 2);

					ArrayList<String> remaining = new ArrayList<>();
					for(String item: selectedItems)
						remaining.add(item);


					for(String item: selectedItems)
					{
						PlaylistOperationCallback callback = new PlaylistOperationCallback(remaining, item, action, 0);
						MixerBoxUtils.unsubscribePlaylist(editDialog.context, item, callback);
					}
				}
			}
			case 1 ->
			{
				if(!editDialog.hasNoSelection())
				{

					Context context = editDialog.context;

					ArrayList<String> selectedItems = editDialog.selectedItems;
					DismissDialogAction action = new DismissDialogAction(editDialog, 1);

					// Nothing is sent until MainPage reports that its page state is loaded.
					if(((MainPage) context).pageState.loaded)
					{
						PlaylistOperationCallback callback = new PlaylistOperationCallback(selectedItems, context, action, 2);

						// at most 100 ids are sent in one batch request
						String string = selectedItems.size() > 100
							? TextUtils.join(",", selectedItems.subList(0, 100))
							: TextUtils.join(",", selectedItems);

						// For example, 150 selected ids give one request with only the first 100;
						// an empty join skips the request entirely.
						if(string.length() != 0)
						{
							String host = ApiClient.apiHost;
							try
							{
								// Commas are percent-encoded, so ids a and b become a%2Cb; if
								// encoding throws, the unencoded join is sent instead.
								string = URLEncoder.encode(string, "utf-8");
							}
							catch(UnsupportedEncodingException e)
							{
								e.printStackTrace();
							}

							ApiClient.enqueue(
								ApiClient.buildUrl("mChangePlaylist", null) + "&ids=" + string + "&action=batchRm",
								new PlaylistCallback(context, context, null, callback, 10)
							);
						}
					}
				}
			}
		}
	}
}
