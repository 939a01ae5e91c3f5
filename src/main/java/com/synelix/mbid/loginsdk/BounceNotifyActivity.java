/*
 * Shows a notice dialog built from an email address passed in the intent extras. The activity
 * finishes when the user presses OK. If the email extra is null or empty, the activity finishes at
 * once without a dialog.
 */
package com.synelix.mbid.loginsdk;

import lanmevia.mb32.R;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;



public final class BounceNotifyActivity extends AppCompatActivity {

  public static final int defaultIntValue = 0;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    View view = getLayoutInflater().inflate(R.layout.activity_bounce_notify, null, false);
    // Guards the inflate result before it is cast and used as the content view.
    if (view == null) {
      throw new NullPointerException("rootView");
    }

    setContentView((ConstraintLayout) view);

    // Touches outside the window do not finish the activity, so only the dialog's button ends it.
    setFinishOnTouchOutside(false);
    Bundle bundle = getIntent().getExtras();
    // Without any extras, neither the dialog nor finish() runs.
    if (bundle != null) {
      String email = bundle.getString("android.intent.extra.EMAIL");
      if (!TextUtils.isEmpty(email)) {
        AlertDialog.Builder builder =
            new AlertDialog.Builder(this)
                .setTitle(getString(R.string.notify_title))
                .setMessage(getString(R.string.notify_msg, email));
        builder.setPositiveButton(
            getString(R.string.notify_btn_ok),
            (dialogInterface, which) -> finish()
        );
        AlertDialog dialog = builder.create();
        dialog.show();
        return;
      }

      finish();
    }
  }
}
