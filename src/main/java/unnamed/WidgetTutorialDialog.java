/*
 * Builds a tutorial AlertDialog from an inflated layout and keeps its layers, button and text
 * views in fields. It fills the text from three string resources, makes the window background
 * transparent and recolours the bottom panel with the action bar colour. The context is held only
 * weakly, and every animator set starts out null.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import lanmevia.mb32.R;
import lanmevia.mb32.widget.DensityAwareFrameLayout;
import lanmevia.mb32.widget.DensityAwareLinearLayout;

public final class WidgetTutorialDialog {
    /**
     * Held weakly, so this object alone does not keep the context from being collected.
     */
    public final WeakReference<Context> contextRef;
    public AlertDialog dialog;
    public DensityAwareFrameLayout handLayer;
    public View handDot;
    public View uiLayer;
    public DensityAwareLinearLayout widgetsLayer;
    public View widgetOthersLayer;
    public View noButton;
    public View bottomLayer;
    public TextView textView;
    public View phoneArea;

    public WidgetTutorialDialog(Context context) {
        contextRef = new WeakReference<>(context);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View dialogContentView = LayoutInflater.from(context).inflate(R.layout.dialog_widget_tutorial, null);
        handLayer = dialogContentView.findViewById(R.id.fl_hand_layer);
        handDot = dialogContentView.findViewById(R.id.iv_hand_dot);
        uiLayer = dialogContentView.findViewById(R.id.iv_layer_ui);
        widgetsLayer = dialogContentView.findViewById(R.id.iv_layer_widgets);
        widgetOthersLayer = dialogContentView.findViewById(R.id.iv_layer_widget_others);
        noButton = dialogContentView.findViewById(R.id.btn_dialog_no);
        bottomLayer = dialogContentView.findViewById(R.id.fl_bottom_layer);
        textView = dialogContentView.findViewById(R.id.tv_text_tutorial);
        phoneArea = dialogContentView.findViewById(R.id.fl_phone_area);
        builder.setView(dialogContentView);
        // The three hint strings become one text, with one line each.
        String text = context.getResources().getString(R.string.widget_hint_content_1)
                + "\n" + context.getResources().getString(R.string.widget_hint_content_2)
                + "\n" + context.getResources().getString(R.string.widget_hint_content_3);
        textView.setText(text);
        dialog = builder.create();
        Window window = dialog.getWindow();
        // Colour 0 has zero alpha, so the window draws no background of its own behind the layout.
        window.setBackgroundDrawable(new ColorDrawable(0));

        // The click handler gets this dialog object, which gives it the fields above.
        noButton.setOnClickListener(new ClickAdapter(this, 24));
        // The two post-layout runnables (TutorialLayoutRunnable) are in WidgetTutorialDialogUnreached.
        // The background can be any Drawable subclass, so each known type is recolored in its own
        // way. Any other type keeps its color.
        Drawable bottomBackground = dialogContentView.findViewById(R.id.ll_dialog_bottom).getBackground();
        int actionBarColor = ThemeManager.getActionBarColor(context);
        if (bottomBackground instanceof ShapeDrawable) {
            ((ShapeDrawable) bottomBackground).getPaint().setColor(actionBarColor);
        } else if (bottomBackground instanceof GradientDrawable) {
            ((GradientDrawable) bottomBackground).setColor(actionBarColor);
        } else if (bottomBackground instanceof ColorDrawable) {
            ((ColorDrawable) bottomBackground).setColor(actionBarColor);
        }
    }

    /**
     * These animator sets stay null until something assigns them.
     */
    public AnimatorSet introAnimator = null;
    public AnimatorSet handAnimator = null;
    public AnimatorSet layerAnimator = null;
    public AnimatorSet widgetAnimator = null;
    public AnimatorSet exitAnimator = null;
}
