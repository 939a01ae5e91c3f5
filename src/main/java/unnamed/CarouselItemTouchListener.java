package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class CarouselItemTouchListener implements View.OnTouchListener {
	public final CarouselAdapter carouselHolder;
	public final View itemView;
	public final String scheme;
	public final String podcastId;
	public final String planId;
	public final String priceId;

	/**
	 * 생성자입니다.
	 *
	 * @param holder 홀더
	 * @param view 아이템 뷰
	 * @param scheme 스킴
	 * @param podcastId 팟캐스트 아이디
	 * @param planId 플랜 아이디
	 * @param priceId 프라이스 아이디
	 */
	public CarouselItemTouchListener(CarouselAdapter holder, ImageView view, String scheme, String podcastId, String planId, String priceId) {
		this.carouselHolder = holder;
		this.itemView = view;
		this.scheme = scheme;
		this.podcastId = podcastId;
		this.planId = planId;
		this.priceId = priceId;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @param v          터치된 뷰
	 * @param ev 이벤트
	 */
	@Override
	public final boolean onTouch(View v, MotionEvent ev) {
		String scheme = this.scheme;
		String podcastId = this.podcastId;
		String planId = this.planId;
		String priceId = this.priceId;
		CarouselAdapter holder = this.carouselHolder;

		if (holder.gestureDetector.onTouchEvent(ev)) { // 제스처가 탭으로 인식된 경우
			// 애니메이션을 멈춥니다
			View itemView = this.itemView;
			if (itemView != null) itemView.clearAnimation();

			if (!scheme.isEmpty()) { // 스킴이 있다면 딥 링크로 이동합니다
				Context mContext = holder.context;
				if (mContext instanceof MainPage) {
					DeepLinkRouter deepLinkRouter = new DeepLinkRouter((MainPage) mContext);
					deepLinkRouter.paused = false;
					deepLinkRouter.handleUri(scheme);
				}
			}

			JSONObject jo = new JSONObject();
			try {
				jo.put("type", "plan");
				jo.put("scheme", scheme);
				jo.put("podcastId", podcastId);
				if (!planId.isEmpty()) jo.put("planId", planId);
				if (!priceId.isEmpty()) jo.put("priceId", priceId);

				MixerBoxUtils.sendTraceEvent(holder.context, "ClickCarouselItem", jo);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			int action = ev.getAction();
			if (action == MotionEvent.ACTION_DOWN) { // 눌렀을 때 클릭 애니메이션을 시작합니다
				if (this.itemView != null) {
					Animation clickAnimation = holder.clickAnimation;
					if (clickAnimation != null) {
						this.itemView.startAnimation(clickAnimation);
					}
				}
			} else if (action == MotionEvent.ACTION_UP) { // 손을 뗐을 때 애니메이션을 멈춥니다
				if (this.itemView != null) {
					this.itemView.clearAnimation();
				}
			} else if (action == MotionEvent.ACTION_CANCEL) { // 터치가 취소되면 애니메이션을 멈춥니다
				if (this.itemView != null) {
					this.itemView.clearAnimation();
				}
			}
		}

		return true;
	}
}
