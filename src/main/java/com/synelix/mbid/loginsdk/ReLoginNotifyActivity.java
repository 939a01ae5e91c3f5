/*
 * Shows a re-login prompt over the bounce notify layout. The PendingIntent handed in by the caller
 * is read in a way that depends on the API level. That intent and this activity go to the OK
 * button's listener, while Cancel finishes the activity. A LogoutDismissListener is attached, and
 * Android runs a dismiss listener on every dismissal, whichever button closed the dialog.
 */
package com.synelix.mbid.loginsdk;

import lanmevia.mb32.R;

import android.app.PendingIntent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;


import unnamed.CompatUtils;
import unnamed.LogoutDismissListener;
import unnamed.ReLoginClickListener;

public final class ReLoginNotifyActivity extends AppCompatActivity {

  public static final int defaultIntValue = 0;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Reuses the bounce notify layout; only the dialog differs.
    View view = getLayoutInflater().inflate(R.layout.activity_bounce_notify, null, false);
    if (view == null) {
      throw new NullPointerException("rootView");
    }
    setContentView((ConstraintLayout) view);

    // Touches outside do not finish the activity, so only the dialog controls it.
    setFinishOnTouchOutside(false);

    // From API 33 (TIRAMISU) the extra is read through CompatUtils; below that, the
    // "pendingIntent" extra is read directly. A missing extra yields null, which is passed on as
    // is.
    PendingIntent intent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        ? (PendingIntent) CompatUtils.getPendingIntent(
        getIntent())
        : (PendingIntent) getIntent().getParcelableExtra("pendingIntent");

    AlertDialog dialog =
        new AlertDialog.
            Builder(this).
            setMessage(
                getString(
                    R.string.notify_msg_relogin)
            ).
            setPositiveButton(
                R.string.notify_btn_ok,
                new ReLoginClickListener(
                    2,
                    intent,
                    this
                )
            ).
            setNegativeButton(
                R.string.notify_btn_cancel,
                (dialogInterface, which) -> finish()
            ).
            setOnDismissListener(
                new LogoutDismissListener(0)
            ).
            create();

    dialog.show();
  }
}
