/*
 * Connects a MoPub native ad request to the i-mobile SDK. It reads the publisher, spot and media
 * IDs from the server extras and wraps them with the activity and listener in an
 * IMobileStaticNativeAd. It then registers and starts that spot and requests native ad data
 * through a listener built around the same ad object.
 */
package com.mopub.nativeads;

import android.app.Activity;

import java.util.Map;

import jp.co.imobile.sdkads.android.ImobileSdkAd;
import jp.co.imobile.sdkads.android.ImobileSdkAdListener;

/**
 * MoPubとIMobileSDKを連携する広告ネット内のクラスです。
 */
public class IMobileCustomEventNative extends CustomEventNative {

	@Override
	protected final void loadNativeAd(final Activity activity,
                                final CustomEventNativeListener customEventNativeListener,
                                final Map<String, Object> localExtras,
                                final Map<String, String> serverExtras) {
		// Only the publisher ID is checked; a missing spot or media ID still goes ahead.
		boolean valid = (serverExtras.get("IMOBILE_PID") != null && serverExtras.get("IMOBILE_PID").length() > 0 );

		if (valid) {
			String pid = serverExtras.get("IMOBILE_PID");
			String sid = serverExtras.get("IMOBILE_SID");
			String mediaid = serverExtras.get("IMOBILE_MID");

			IMobileStaticNativeAd imobileStaticNativeAd =new IMobileStaticNativeAd(activity , customEventNativeListener , pid , sid , mediaid);
			// The SDK calls read their values back from the ad object's fields.
			ImobileSdkAd.registerSpotInline(imobileStaticNativeAd.activity,imobileStaticNativeAd.publisherId,imobileStaticNativeAd.mediaId,imobileStaticNativeAd.spotId);
			ImobileSdkAd.start(imobileStaticNativeAd.spotId);

			ImobileSdkAdListener imobileNativeAdListener = new IMobileStaticNativeAd.IMobileNativeAdListener(imobileStaticNativeAd);
			ImobileSdkAd.getNativeAdData(imobileStaticNativeAd.activity,imobileStaticNativeAd.spotId, imobileNativeAdListener);
		} else {
			// Runs when the publisher ID is null or empty, before any SDK call is made.
			customEventNativeListener.onNativeAdFailed(NativeErrorCode.NATIVE_ADAPTER_CONFIGURATION_ERROR);
		}
	}

}
