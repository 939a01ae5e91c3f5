package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

/**
 * One class serving several roles picked by type: 0 DiskCache editor, 1 Glide registry supplier, 2
 * CacheOwner editor, 3 network monitor, 4 event file storage, 5 profile picture dialog. The fields
 * owner, written, entry and closed mean something different in each role. Only role 5 (the app's
 * profile picture dialog) stays here; the library roles 0-4 are in CacheEditorInternals.
 */
public final class CacheEditor {
    public int type;
    public final Object written;
    public final Object owner;
    public boolean closed;
    public Object entry;

    public CacheEditor(Context context, String url) {
        type = 5;
        this.written = context;
        this.owner = url;
        this.closed = true;

        this.entry = new Dialog(context, R.style.ProfileDialog);

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_profile_pic, null);

        ImageView ivPortrait = view.findViewById(R.id.iv_profile_portrait);
        ImageView ivLandscape = view.findViewById(R.id.iv_profile_landscape);

        if (this.closed) {
            ivPortrait.setVisibility(View.VISIBLE);
            ivLandscape.setVisibility(View.GONE);
            int width = MixerBoxUtils.getScreenWidth(context);
            int padding = MixerBoxUtils.dpToPx(context, 40);
            // Target width is half the screen width minus 40dp. For a 1080px screen where 40dp is
            // 120px, this gives 420.
            ImageLoader2.loadImage(context, url, ivPortrait, width / 2 - padding, 0, 0, ImageType.IMAGE_TYPE_PROFILE.ordinal());
        } else {
            ivPortrait.setVisibility(View.GONE);
            ivLandscape.setVisibility(View.VISIBLE);
            int height = MixerBoxUtils.getScreenHeight(context);
            int padding = MixerBoxUtils.dpToPx(context, 40);
            ImageLoader2.loadImage(context, url, ivLandscape, height / 2 - padding, 0, 0, ImageType.IMAGE_TYPE_PROFILE.ordinal());
        }

        ((Dialog)this.entry).setContentView(view);
        view.setOnClickListener(new ClickAdapter(this, 22));
    }
}
