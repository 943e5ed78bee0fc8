// Stand-in for the Supersonic mediation SDK's agent (an ad service; no registry serves it). It
// keeps what the app hands it and shows no ads: availability stays false until the caller playing
// the ad network sets it, and that caller delivers events through the listeners kept here.
package com.supersonic.mediationsdk.sdk;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Supersonic
{
	/** Each lifecycle, init, load and show call, as "name" or "name:placement". */
	public final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
	public volatile RewardedVideoListener rewardedVideoListener;
	public volatile InterstitialListener interstitialListener;
	public volatile String appKey;
	public volatile String userId;
	public volatile boolean rewardedVideoAvailable;
	public volatile boolean interstitialReady;

	public void onPause(Activity activity)
	{
		calls.add("onPause");
	}

	public void onResume(Activity activity)
	{
		calls.add("onResume");
	}

	public void setRewardedVideoListener(RewardedVideoListener listener)
	{
		rewardedVideoListener = listener;
	}

	public void setInterstitialListener(InterstitialListener listener)
	{
		interstitialListener = listener;
	}

	public void initRewardedVideo(Activity activity, String appKey, String userId)
	{
		this.appKey = appKey;
		this.userId = userId;
		calls.add("initRewardedVideo");
	}

	public boolean isRewardedVideoAvailable()
	{
		return rewardedVideoAvailable;
	}

	public void showRewardedVideo()
	{
		calls.add("showRewardedVideo");
	}

	public void showRewardedVideo(String placementName)
	{
		calls.add("showRewardedVideo:" + placementName);
	}

	public void initInterstitial(Activity activity, String appKey, String userId)
	{
		// Unlike the SDK, this keeps neither key nor id; only initRewardedVideo records them.
		calls.add("initInterstitial");
	}

	public void loadInterstitial()
	{
		calls.add("loadInterstitial");
	}

	public boolean isInterstitialReady()
	{
		return interstitialReady;
	}

	public void showInterstitial()
	{
		calls.add("showInterstitial");
	}
}
