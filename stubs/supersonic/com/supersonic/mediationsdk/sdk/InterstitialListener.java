// Stand-in for the Supersonic SDK's interstitial listener (see Supersonic).
package com.supersonic.mediationsdk.sdk;

import com.supersonic.mediationsdk.logger.SupersonicError;

public interface InterstitialListener
{
	void onInterstitialReady();

	void onInterstitialLoadFailed(SupersonicError error);

	void onInterstitialOpen();

	void onInterstitialClose();

	void onInterstitialShowFailed(SupersonicError error);

	void onInterstitialClick();

	void onInterstitialShowSuccess();

	void onInterstitialInitSuccess();

	void onInterstitialInitFailed(SupersonicError error);
}
