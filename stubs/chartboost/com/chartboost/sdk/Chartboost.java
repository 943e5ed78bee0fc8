// Stand-in for the Chartboost SDK (an ad service; no registry serves it). It keeps what the app
// hands it and shows no ads: the back-press answer stays false until the caller playing the ad
// network sets it, and that caller delivers events through the delegate kept here.
package com.chartboost.sdk;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Chartboost
{
	/** Each lifecycle call and cache or show request, as "name" or "name:location". */
	public static final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
	public static volatile ChartboostDelegate delegate;
	public static volatile String appId;
	public static volatile String appSignature;
	public static volatile boolean requestInterstitialsInFirstSession;
	public static volatile boolean backPressedAnswer;

	public static void startWithAppId(Activity activity, String id, String signature)
	{
		appId = id;
		appSignature = signature;
		calls.add("startWithAppId");
	}

	public static void setShouldRequestInterstitialsInFirstSession(boolean shouldRequest)
	{
		requestInterstitialsInFirstSession = shouldRequest;
	}

	public static void setDelegate(ChartboostDelegate chartboostDelegate)
	{
		delegate = chartboostDelegate;
	}

	public static void onCreate(Activity activity)
	{
		calls.add("onCreate");
	}

	public static void onStart(Activity activity)
	{
		calls.add("onStart");
	}

	public static void onResume(Activity activity)
	{
		calls.add("onResume");
	}

	public static void onPause(Activity activity)
	{
		calls.add("onPause");
	}

	public static void onStop(Activity activity)
	{
		calls.add("onStop");
	}

	public static void onDestroy(Activity activity)
	{
		calls.add("onDestroy");
	}

	public static boolean onBackPressed()
	{
		calls.add("onBackPressed");
		// The real SDK answers true only when it closed an ad on screen; this one returns whatever
		// the caller set.
		return backPressedAnswer;
	}

	public static void cacheInterstitial(String location)
	{
		calls.add("cacheInterstitial:" + location);
	}

	public static void showInterstitial(String location)
	{
		calls.add("showInterstitial:" + location);
	}

	public static void cacheMoreApps(String location)
	{
		calls.add("cacheMoreApps:" + location);
	}

	public static void showMoreApps(String location)
	{
		calls.add("showMoreApps:" + location);
	}

	public static void cacheRewardedVideo(String location)
	{
		calls.add("cacheRewardedVideo:" + location);
	}

	public static void showRewardedVideo(String location)
	{
		calls.add("showRewardedVideo:" + location);
	}
}
