/*
 * Runnable that updates a feed comment field after a send attempt, choosing its action by kind.
 * Kind 0 clears the text, hides the soft keyboard and drops focus; kind 1 shows the send button
 * again and hides the progress bar; any other kind also shows a long "try again later" toast
 * before restoring the same two views. It changes views, so it must run on the UI thread.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

/**
 * The owner chain must be ApiResponseHandler to FeedItemAdapter to FeedCommentFieldHolder, or the
 * casts throw ClassCastException.
 */
public final class CommentFieldUpdateTask implements Runnable {
    public final int kind;
    public final ApiResponseHandler owner;

    public CommentFieldUpdateTask(ApiResponseHandler apiResponseHandler, int i) {
        this.kind= i;
        this.owner= apiResponseHandler;            }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // The casts require owner.owner to be a FeedItemAdapter and its value to be a
                // FeedCommentFieldHolder.
                FeedItemAdapter feedItemAdapter = (FeedItemAdapter) owner.owner;
                FeedCommentFieldHolder commentFieldHolder = (FeedCommentFieldHolder) feedItemAdapter.value;
                commentFieldHolder.editText.setText("");
                // feedItemAdapter.context must be a MainPage, or this cast fails.
                InputMethodManager inputMethodManager= (InputMethodManager) ((MainPage) feedItemAdapter.context).getSystemService(Context.INPUT_METHOD_SERVICE);

                // getSystemService can return null, so the keyboard step is skipped then.
                if(inputMethodManager!=null){
                    // Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS, so a keyboard the user opened
                    // explicitly stays open.
                    inputMethodManager.hideSoftInputFromWindow(((FeedCommentFieldHolder) feedItemAdapter.value).editText.getWindowToken(),2);
                }
                ((FeedCommentFieldHolder) feedItemAdapter.value).editText.clearFocus();
                return;
            // Restores the send button and hides the progress bar without touching the text.
            case 1:
                FeedItemAdapter feedItemAdapter2 = (FeedItemAdapter) owner.owner;
                ((FeedCommentFieldHolder) feedItemAdapter2.value).sendButton.setVisibility(View.VISIBLE);
                ((FeedCommentFieldHolder) feedItemAdapter2.value).sendingProgressBar.setVisibility(View.INVISIBLE);
                return;

            default:
                FeedItemAdapter feedItemAdapter3 = (FeedItemAdapter) owner.owner;
                Context context = (MainPage) feedItemAdapter3.context;
                // Reads the string from the MainPage context before passing both to the toast
                // helper.
                String string = context.getString(R.string.try_again_later);
                MixerBoxUtils.showToastMessage(context, string, Toast.LENGTH_LONG);
                ((FeedCommentFieldHolder) feedItemAdapter3.value).sendButton.setVisibility(View.VISIBLE);
                ((FeedCommentFieldHolder) feedItemAdapter3.value).sendingProgressBar.setVisibility(View.INVISIBLE);
        }
    }
}
