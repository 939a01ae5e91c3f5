/*
 * Shows a deprecated onboarding page with a background image, a title, three bulleted feature
 * lines and a start button. onCreate locks portrait, binds the inflated layout's six views,
 * applies one asset font to the five texts, fills them from string resources, logs an
 * OnboardingImpression trace event and gives the button's clicks to DispatchClickListener.
 */
package lanmevia.mb32.onboarding;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBindings;

import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

import unnamed.DispatchClickListener;
import unnamed.NewOnboardingBinding;

@Deprecated
public class NewOnboardingActivity extends AppCompatActivity {
    public Bundle extras;
    public NewOnboardingBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.extras = getIntent().getExtras();
        // 1 is SCREEN_ORIENTATION_PORTRAIT.
        setRequestedOrientation(1);
        View view = getLayoutInflater().inflate(R.layout.layout_new_onboarding_exp, null, false);
        // id is reassigned before each lookup, so it names the view whose lookup returned null
        // when the exception at the end is thrown.
        int id = R.id.background;
        ImageView background = (ImageView) ViewBindings.findChildViewById(view, R.id.background);
        if (background != null) {
            id = R.id.tv_description_1;
            TextView description1 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_description_1);
            if (description1 != null) {
                id = R.id.tv_description_2;
                TextView description2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_description_2);
                if (description2 != null) {
                    id = R.id.tv_description_3;
                    TextView description3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_description_3);
                    if (description3 != null) {
                        id = R.id.tv_main_cta;
                        TextView mainCta = (TextView) ViewBindings.findChildViewById(view, R.id.tv_main_cta);
                        if (mainCta != null) {
                            id = R.id.tv_title;
                            TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                            if (title != null) {
                                // The cast assumes layout_new_onboarding_exp has a LinearLayout as
                                // its root; any other root type throws ClassCastException here.
                                binding = new NewOnboardingBinding((LinearLayout) view, background, description1, description2,
                                        description3, mainCta, title);
                                setContentView(binding.root);
                                // Each call loads the font file from assets again; all five texts
                                // end up with the same Avenir-Black typeface.
                                binding.mainCta.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Avenir-Black.otf"));
                                binding.title.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Avenir-Black.otf"));
                                binding.description1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Avenir-Black.otf"));
                                binding.description2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Avenir-Black.otf"));
                                binding.description3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Avenir-Black.otf"));
                                // A bullet character is prefixed to each feature string, so a
                                // resource text Easy shows as •Easy.
                                binding.description1.setText("•" + getResources().getString(R.string.easy_to_use));
                                binding.description2.setText("•" + getResources().getString(R.string.playlist_made_for_you));
                                binding.description3.setText("•" + getResources().getString(R.string.find_any));
                                // The call-to-action text is set through MixerBoxUtils rather than
                                // directly, which shapes it into its wide-spaced upper-case form.
                                MixerBoxUtils.setWideSpacedUpperText(binding.mainCta, getResources().getString(R.string.get_started));
                                MixerBoxUtils.sendTraceEvent(this, "OnboardingImpression", null);
                                binding.mainCta.setOnClickListener(new DispatchClickListener(this, 12));
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only if a required view is missing; the message carries that view's full
        // resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
