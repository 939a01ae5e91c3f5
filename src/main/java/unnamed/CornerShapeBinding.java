/*
 * Holds twelve untyped references that the constructor fills with the views of one layout, from
 * the root ConstraintLayout through to the progress bar. getRoot() hands back the first of them as
 * the root view. Because every field is typed Object, a reader must cast each slot to the type
 * stored in it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/**
 * Serves two roles. As a view binding its fields hold views; as a shape builder they hold corner
 * treatments, sizes and edges. The shape builder role stands in CornerShapeBindingInternals.
 */
public final class CornerShapeBinding implements ViewBinding {
    public Object topLeftCorner;
    public Object topRightCorner;
    public Object bottomRightCorner;
    public Object bottomLeftCorner;
    public Object topLeftCornerSize;
    public Object topRightCornerSize;
    public Object bottomRightCornerSize;
    public Object bottomLeftCornerSize;
    public Object topEdge;
    public Object rightEdge;
    public Object bottomEdge;
    public Object leftEdge;

    /**
     * Parameters map to fields by position, not by name: root goes to topLeftCorner, guideline to
     * topRightCorner, icon to bottomRightCorner, and so on until progressBar goes to leftEdge.
     */
    public CornerShapeBinding(ConstraintLayout root, Guideline guideline, ImageView icon, ConstraintLayout container,
            TextView titleText, TextView subtitleText, TextView descriptionText, TextView detailText,
            ImageView actionIcon, TextView actionText, ConstraintLayout footer, ProgressBar progressBar) {
        this.topLeftCorner = root;
        this.topRightCorner = guideline;
        this.bottomRightCorner = icon;
        this.bottomLeftCorner = container;
        this.topLeftCornerSize = titleText;
        this.topRightCornerSize = subtitleText;
        this.bottomRightCornerSize = descriptionText;
        this.bottomLeftCornerSize = detailText;
        this.topEdge = actionIcon;
        this.rightEdge = actionText;
        this.bottomEdge = footer;
        this.leftEdge = progressBar;
    }

    @Override
    public View getRoot() {
        // The cast holds only while topLeftCorner still holds a View, as the constructor leaves
        // it; a non-view value stored there makes this throw ClassCastException.
        return (View) this.topLeftCorner;
    }
}
