/*
 * Click listener for a mailbox message, with two behaviours chosen by the action code given at
 * construction. Action 0 deletes the message from the database, then drops the matching entry from
 * the mailbox list if that list is the current fragment. Any other action either passes a push
 * message's JSON payload to MainPage as saved state or shows the message text in a dialog. The
 * owner's context is cast to MainPage and Activity without checks, so it must be one.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class ClickHandler implements View.OnClickListener {
    public final int action;
    public final MailboxMessage owner;

    @Override
    public final void onClick(final View view) {
        final int action = this.action;
        final MailboxMessage owner = this.owner;
        switch (action) {
            case 0 -> {
                // The database row is deleted before the visible list is touched, so the stored
                // message is gone even if the list update below throws.
                final int messageId = owner.messageId;
                final Context context = owner.context;
                ((MainPage) context).getDatabaseHelper().deleteMailboxMessage(messageId);
                final MainPage mainPage = (MainPage) context;
                try {
                    final Fragment fragment = mainPage.pageState.getCurrentFragment();
                    if (fragment instanceof MailboxFragment) {
                        final MailboxFragment mailboxFragment = (MailboxFragment) fragment;
                        int currentIndex = 0;

                        // Linear search by messageId: entries that are not MailboxMessage are
                        // skipped, and only the first match is removed before the loop stops.
                        while (currentIndex < mailboxFragment.items.size()) {
                            if (mailboxFragment.items.get(currentIndex) instanceof MailboxMessage) {
                                final MailboxMessage message = (MailboxMessage) mailboxFragment.items.get(currentIndex);
                                if (message.messageId == messageId) {
                                    mailboxFragment.items.remove(currentIndex);
                                    break;
                                }
                            }
                            ++currentIndex;
                        }

                        final ListAdapter2 adapter = mailboxFragment.adapter;
                        if (adapter != null) {
                            // The adapter is given the edited list so the removed row disappears,
                            // and updateEmptyState is then called on the fragment.
                            adapter.setItems(mailboxFragment.items);
                        }
                        mailboxFragment.updateEmptyState();
                    }
                } catch (Exception ex) {
                    ex.getMessage();
                }
            }

            default -> {
                if (owner.type == MailboxMessageType.MAILBOX_MESSAGE_TYPE_PUSH.ordinal()) {
                    MixerBoxUtils.sendTraceEvent(owner.context, "MessageItemClicked", null);
                    final MainPage mainPage = (MainPage) owner.context;
                    final String payload = owner.payload;
                    final Bundle bundle = MixerBoxUtils.jsonToBundle(payload);
                    // When a payload carries both playlistId and tab, tab is forced to -1. A
                    // payload with only one of these keys passes through unchanged.
                    if (bundle.containsKey("playlistId") && bundle.containsKey("tab")) {
                        bundle.putInt("tab", -1);
                    }
                    // The bundle is stored on the page before handlePendingIntent(true) runs, and
                    // the push path returns here without building any dialog.
                    mainPage.savedState = bundle;
                    mainPage.handlePendingIntent(true);
                    return;
                }
                // For types other than push, the title is looked up in mailboxTitleIds by the type
                // number, so every such type needs an entry there.
                final Dialog dialog = DialogUtils.createMessageDialog(owner.context,
                        owner.context.getResources().getString(DialogUtils.mailboxTitleIds[owner.type]),
                        owner.content,
                        owner.context.getResources().getString(R.string.dialog_ok),
                        null
                );
                // The dialog is built either way but shown only while the activity is not
                // finishing.
                if (!((Activity) owner.context).isFinishing()) {
                    dialog.show();
                }
            }
        }
    }

    public ClickHandler(final MailboxMessage owner, final int action) {
        this.action = action;
        this.owner = owner;
    }
}
