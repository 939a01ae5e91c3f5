/*
 * Holds the views of one RecyclerView row, found by id in the constructor, so binding code reads
 * the image container, image and three text views straight from its final fields.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import lanmevia.mb32.R;

public final class WebChannelViewHolder extends RecyclerView.ViewHolder {
	public final TextView subscriptText;
	public final TextView titleText;
	public final TextView subtitleText;
	public final ConstraintLayout imageContainer;
	public final ImageView image;

	/**
	 * Views are looked up once per holder rather than on every bind. A missing id leaves that
	 * field null.
	 */
	public WebChannelViewHolder(View itemView) {
		// RecyclerView.ViewHolder keeps itemView, which must not be null.
		super(itemView);
		ConstraintLayout root = (ConstraintLayout) itemView.findViewById(R.id.root);
		// Each lookup is cast, so an id bound to a view of another type throws ClassCastException
		// here, when the holder is created rather than when it is bound.
		this.imageContainer = (ConstraintLayout) itemView.findViewById(R.id.iv_container);
		this.image = (ImageView) itemView.findViewById(R.id.iv);
		this.subscriptText = (TextView) itemView.findViewById(R.id.tv_subscript);
		this.titleText = (TextView) itemView.findViewById(R.id.tv_title);
		this.subtitleText = (TextView) itemView.findViewById(R.id.tv_subtitle);
	}
}
