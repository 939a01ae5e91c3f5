/*
 * Shows an account picker screen. onCreate inflates the layout and looks up every required child
 * view, wraps them in a binding object and installs its root as the content view. It then asks
 * MbidAccounts for account data, which comes back through loginObserver. Optional intent extras
 * replace the logo and background and choose a ThemeStyle. Finally the continue and skip listeners
 * are attached. If any required view is missing, no content view is set and a NullPointerException
 * names that view's resource.
 */
package com.synelix.mbid.loginsdk;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.synelix.mbid.loginsdk.data.model.AccountUserData;

import lanmevia.mb32.R;

import unnamed.ButtonClickListener;
import unnamed.CallbackHandler;
import unnamed.MbidAccounts;
import unnamed.CornerShapeBinding;
import unnamed.ThemeStyle;
import unnamed.ThemeStyleMap;

public final class AccountPickerActivity extends AppCompatActivity {

  public static final int defaultIntValue = 0;

  public AccountUserData accountUserData;
  public final ButtonClickListener continueClickListener = new ButtonClickListener(this, 0);
  public final ButtonClickListener skipClickListener = new ButtonClickListener(this, 1);
  public CornerShapeBinding binding;
  public final CallbackHandler loginObserver = new CallbackHandler(this, 0);

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Inflated with no parent and not attached, so the inflated root itself becomes the content
    // view later.
    View view = getLayoutInflater().inflate(R.layout.activity_account_picker, null, false);
    // id is reassigned before each lookup, so when a break leaves the block it still holds the id
    // of the view that was not found.
    int id = R.id.guideline;
    // Any break in this labeled block skips the normal path, which ends with the return below, and
    // falls through to the throw.
    bind:
    {
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, id);
      if (guideline == null) {
        break bind;
      }
      id = R.id.mb_account_avatar;
      ImageView avatar = (ImageView) ViewBindings.findChildViewById(view, id);
      if (avatar == null) {
        break bind;
      }
      id = R.id.mb_account_container;
      ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (container == null) {
        break bind;
      }
      id = R.id.mb_account_continue;
      TextView continueButton = (TextView) ViewBindings.findChildViewById(view, id);
      if (continueButton == null) {
        break bind;
      }
      id = R.id.mb_account_email;
      TextView email = (TextView) ViewBindings.findChildViewById(view, id);
      if (email == null) {
        break bind;
      }
      id = R.id.mb_account_skip;
      TextView skipButton = (TextView) ViewBindings.findChildViewById(view, id);
      if (skipButton == null) {
        break bind;
      }
      id = R.id.mb_account_user_name;
      TextView userName = (TextView) ViewBindings.findChildViewById(view, id);
      if (userName == null) {
        break bind;
      }
      id = R.id.mb_branding_logo;
      ImageView brandingLogo = (ImageView) ViewBindings.findChildViewById(view, id);
      if (brandingLogo == null) {
        break bind;
      }
      id = R.id.mb_picker_title;
      TextView pickerTitle = (TextView) ViewBindings.findChildViewById(view, id);
      if (pickerTitle == null) {
        break bind;
      }
      // The root is the inflated view itself and is passed to the binding twice.
      ConstraintLayout root = (ConstraintLayout) view;
      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(view, id);
      if (progress == null) {
        break bind;
      }

      binding = new CornerShapeBinding(root, guideline, avatar, container, continueButton, email,
          skipButton, userName, brandingLogo, pickerTitle, root, progress);
      setContentView((ConstraintLayout) binding.topLeftCorner);

      // The request starts before the extras are read; its result arrives asynchronously through
      // loginObserver.
      MbidAccounts.requestAccountUserData(loginObserver);

      Intent intent = getIntent();

      Bundle bundle = intent.getExtras();
      // With no extras, logo, background and theme keep their layout defaults, but the click
      // listeners below are still attached.
      if(bundle != null) {
        // getInt returns 0 for a missing key, and 0 is never a valid resource id, so 0 means no
        // logo was supplied and the built-in logo is used.
        if (bundle.getInt(
            "keyExtraResLogo"
        ) != 0) {
          ((ImageView) binding.topEdge).setImageDrawable(
                  ContextCompat.getDrawable(
                          this, bundle.getInt(
                                  "keyExtraResLogo"
                          )
                  ));
        } else {
          ((ImageView) binding.topEdge).setImageDrawable(
                  ContextCompat.getDrawable(
                          this, R.drawable.image_mixerbox_logo_blue
                  ));
        }

        // A background drawable takes precedence over a color. A color extra of 0, which is fully
        // transparent, counts as absent. If neither is set, the background is left unchanged.
        if (bundle.getInt(
            "keyExtraResBackground"
        ) != 0) {
          ((ConstraintLayout) binding.bottomEdge).setBackground(
                  ContextCompat.getDrawable(
                          this, bundle.getInt(
                                  "keyExtraResBackground"
                          )
                  ));
        } else if (bundle.getInt(
                "keyExtraResBackgroundColor"
        ) != 0) {
          ((ConstraintLayout) binding.bottomEdge).setBackgroundColor(
                  bundle.getInt(
                          "keyExtraResBackgroundColor"
                  ));
        }

        // The theme is read from the intent rather than the bundle, which is the same data source.
        ThemeStyle serializableExtra = (ThemeStyle) getIntent().getSerializableExtra(
                "keyExtraResThemeStyle");

        int styleIndex;

        if (serializableExtra == null) {
          styleIndex = -1;
        } else {
          // The switch-map table turns the enum ordinal into the case number used below; a null
          // extra gives -1, which changes nothing.
          styleIndex = ThemeStyleMap.$SwitchMap$unnamed$ThemeStyle[serializableExtra.ordinal()];
        }

        switch (styleIndex) {
          // SRC_ATOP paints white only where the logo is opaque, keeping the logo's shape.
          case 1:
            ((ImageView) binding.topEdge).setColorFilter(
                            Color.WHITE,
                            PorterDuff.Mode.SRC_ATOP
            );
            ((TextView) binding.rightEdge).setTextColor(
                    getResources().getColor(
                            R.color.white
                    ));
            break;
          // The view read as bottomLeftCorner gets the white container drawable, while the view
          // that received the background extras is left alone.
          case 2:
            ((TextView) binding.rightEdge).setTextColor(
                    getResources().getColor(
                            R.color.black
                    ));
            ((ConstraintLayout) binding.bottomLeftCorner).setBackground(
                    ContextCompat.getDrawable(
                            this, R.drawable.bg_account_picker_container_white
                    ));
            break;
          case 3:
            ((ConstraintLayout) binding.bottomEdge).setBackgroundColor(
                    getResources().getColor(
                            R.color.white
                    ));
            break;
          default:
            break;
        }

      }

      ((TextView) binding.topLeftCornerSize).setOnClickListener(continueClickListener);

      ((TextView) binding.bottomRightCornerSize).setOnClickListener(skipClickListener);
      return;
    }
    // Reached only when a required child view is missing from the inflated layout
    String resourceName = view.getResources().getResourceName(id);
    // getResourceName gives the full resource name, including its package, so the message
    // identifies the exact missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
