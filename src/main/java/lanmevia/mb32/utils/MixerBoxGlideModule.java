package lanmevia.mb32.utils;

import android.content.Context;

import unnamed.BaseOptions;
import unnamed.BitmapPreference;
import unnamed.DownsampleStrategy;
import unnamed.GifOptions;
import unnamed.OptionsBuilder;
import unnamed.OptionsHolder;
import unnamed.Preconditions3;
import unnamed.Profile;
import unnamed.RequestOptions3;

public class MixerBoxGlideModule extends Profile {
    @Override
    public void applyOptions(Context context, OptionsBuilder builder) {
        BaseOptions options = new RequestOptions3();
        BitmapPreference preference = BitmapPreference.PREFER_ARGB_8888;
        Preconditions3.checkNotNull(preference);
        // Both keys get the same ARGB_8888 preference; the options are locked before being
        // installed as the builder's defaults.
        RequestOptions3 options3 = (RequestOptions3) ((RequestOptions3) options.set(DownsampleStrategy.STRATEGY, preference).set(GifOptions.DECODE_FORMAT, preference)).lock();
        builder.requestOptions = new OptionsHolder(options3);
    }
}
