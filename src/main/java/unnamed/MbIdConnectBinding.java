/*
 * Holds one reference to each view of an inflated screen, all final and set once in the
 * constructor; the class has no behaviour of its own beyond carrying these references together.
 */
package unnamed;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of layout_3rd_part_mbid_connect (MbIdConnectActivity); the root also holds the background. */
public final class MbIdConnectBinding {
    public final ConstraintLayout root;
    public final Button btYes;
    public final ConstraintLayout constraintLayout;
    public final EditText etEmail;
    public final ImageView imgBack;
    public final ImageView imgClean;
    public final ProgressBar progress;
    public final TextView tvHint;
    public final TextView tvTitle;

    /**
     * Each argument is stored in the field of the same name with no null check, so a null passed
     * here stays null in that field for the object's whole life.
     */
    public MbIdConnectBinding(ConstraintLayout root, Button btYes, ConstraintLayout constraintLayout, EditText etEmail,
            ImageView imgBack, ImageView imgClean, ProgressBar progress, TextView tvHint, TextView tvTitle) {
        this.root = root;
        this.btYes = btYes;
        this.constraintLayout = constraintLayout;
        this.etEmail = etEmail;
        this.imgBack = imgBack;
        this.imgClean = imgClean;
        this.progress = progress;
        this.tvHint = tvHint;
        this.tvTitle = tvTitle;
    }
}
