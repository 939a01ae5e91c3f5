package unnamed;

import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import lanmevia.mb32.R;
import lanmevia.mb32.info.PopInfoView;

/**
 * One info queued by PopInfoView.enqueueInfo: a title, a text and an optional action. Running it
 * shows the info on the overlay until its close button is tapped; with an action, a tap on the info
 * runs the action and closes it.
 */
public final class EnqueuedInfo implements Runnable {
    public final PopInfoView view;
    public final String title;
    public final SpannableString text;
    public final String actionText;
    public final MainPageTask2 onClick;

    public EnqueuedInfo(PopInfoView view, String title, SpannableString text, String actionText, MainPageTask2 onClick) {
        this.view = view;
        this.title = title;
        this.text = text;
        this.actionText = actionText;
        this.onClick = onClick;
    }

    @Override
    public final void run() {
        PopInfoView view = this.view;
        View info = LayoutInflater.from(view.context).inflate(R.layout.layout_popup_info_alert, null);
        ((TextView) info.findViewById(R.id.pop_msg)).setText(this.title);
        TextView extra = info.findViewById(R.id.extra_msg);
        if (this.actionText != null) {
            // The action text follows the info text as an underlined line.
            SpannableString action = new SpannableString(this.actionText);
            action.setSpan(new UnderlineSpan(), 0, action.length(), 0);
            extra.setText(this.text);
            extra.append("\n");
            extra.append(action);
        } else {
            extra.setText(this.text);
        }
        info.findViewById(R.id.iv_close).setOnClickListener(v -> view.startHideAnimation());
        if (this.onClick != null) {
            info.setOnClickListener(v -> {
                this.onClick.run();
                view.startHideAnimation();
            });
        }
        view.addView(info);
        view.currentView = info;
        view.showWithAnimation();
    }
}
