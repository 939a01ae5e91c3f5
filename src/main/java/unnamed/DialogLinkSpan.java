package unnamed;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import lanmevia.mb32.R;

public final class DialogLinkSpan extends ClickableSpan {
	public final Context context;
	public final View view;
	public final String text;

	/**
	 * {@inheritDoc}
	 *
	 * @param paint 페인트
	 */
	@Override
	public final void updateDrawState(TextPaint paint) {
		super.updateDrawState(paint);
		paint.setUnderlineText(false);
		paint.setFakeBoldText(false);
		paint.setColor(this.context.getResources().getColor(R.color.blue));
	}

	/**
	 * 생성자입니다.
	 *
	 * @param context    컨텍스트
	 * @param text    텍스트
	 * @param view     대화상자 뷰
	 */
	public DialogLinkSpan(Context context, String text, View view) {
		super();
		this.context = context;
		this.view = view;
		this.text = text;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @param view 클릭된 뷰
	 */
	@Override
	public final void onClick(View view) {
		((TextView)this.view.findViewById(R.id.tv_dialog_bottom_sheet_content)).setText(this.text);
	}
}
