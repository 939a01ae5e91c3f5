/*
 * Shows the splash onboarding page: it sets the layout, hands the intent extras to two
 * OnboardingSkipClickListener instances, one for a tap anywhere on the root layout (argument 0)
 * and one for the next button (argument 1), sends a trace event and applies the Raleway font from
 * assets to the title and both description texts.
 */
package lanmevia.mb32.onboarding;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

import unnamed.OnboardingSkipClickListener;

public class SplashOnboardingActivity
        extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_splash_onboarding);

        // May be null; it is passed through to both listeners unchecked.
        Bundle extras = getIntent().getExtras();

        findViewById(R.id.rl_root).setOnClickListener(
                new OnboardingSkipClickListener(
                        this, extras, SplashOnboardingActivity.DEFAULT_VALUE
                )
        );

        findViewById(R.id.next_btn).setOnClickListener(
                new OnboardingSkipClickListener(
                        this, extras, 1
                )
        );

        MixerBoxUtils.sendTraceEvent(this, "SplashOnBoarding", null);

        TextView txt1 = findViewById(R.id.tv_title);
        TextView txt2 = findViewById(R.id.tv_des_1);
        TextView txt3 = findViewById(R.id.tv_des_2);
        Typeface typeface = Typeface.createFromAsset(getAssets(),  "fonts/Raleway-Regular.ttf");

        txt1.setTypeface(typeface);
        txt2.setTypeface(typeface);
        txt3.setTypeface(typeface);
    }
}
