/*
 * Walks both extensions through one typical run, calling the Supersonic listeners and the
 * Chartboost delegate directly in place of real ad events, and prints what each SDK class recorded
 * and every native callback. Supersonic's session completes asynchronously and is polled for;
 * Chartboost's delayed start-up runs only when the main looper is idled.
 */
package com.lornevo.viewer;

import com.chartboost.sdk.Chartboost;
import com.evrerio.IsChartboost;
import com.lornevo.extensions.s3eSuperSonic;
import com.supersonic.mediationsdk.model.Placement;
import com.supersonic.mediationsdk.sdk.Supersonic;
import com.supersonic.mediationsdk.sdk.SupersonicFactory;

import nativeside.NativeSide;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The start: runs the viewer activity and does what the game's native code does with both
 * extensions, playing the ad networks for a few events. Run with mvn -q test -Dtest=ViewerExample
 */
@RunWith(RobolectricTestRunner.class)
public class ViewerExample
{
	@Test
	public void run() throws Exception
	{
		// setup runs create, start and resume, so both extensions exist and sit in their statics.
		Robolectric.buildActivity(ViewerActivity.class).setup();

		s3eSuperSonic superSonic = s3eSuperSonic.sInstance;
		superSonic.s3eSuperSonicSetAppId("example-app-key");
		superSonic.s3eSuperSonicSetPlacement("Main_Menu");
		superSonic.s3eSuperSonicStartSession();
		// Waits at most 100 × 50 ms = 5 s for the session; after that the run goes on regardless.
		for (int i = 0; i < 100 && !NativeSide.received.contains("native_SESSION_STARTED"); i++)
		{
			Thread.sleep(50);
		}
		Supersonic agent = SupersonicFactory.getInstance();
		// Availability goes to native code through the listener, but the query below reads the
		// agent's flag, so both are set.
		agent.rewardedVideoListener.onVideoAvailabilityChanged(true);
		agent.rewardedVideoAvailable = true;
		System.out.println("rewarded video available: " + superSonic.s3eSuperSonicIsRewardedVideoAwalable());
		System.out.println("interstitial available: " + superSonic.s3eSuperSonicIsInterstitialAwalable());
		superSonic.s3eSuperSonicShowRewardedVideo();
		agent.rewardedVideoListener.onRewardedVideoAdOpened();
		agent.rewardedVideoListener.onRewardedVideoAdRewarded(new Placement("Main_Menu", "coins", 10));
		agent.rewardedVideoListener.onRewardedVideoAdClosed();
		// Init success makes the extension load an interstitial; readiness is then set on the
		// agent.
		agent.interstitialListener.onInterstitialInitSuccess();
		agent.interstitialReady = true;
		System.out.println("interstitial available after loading: " + superSonic.s3eSuperSonicIsInterstitialAwalable());
		superSonic.s3eSuperSonicShowInterstitial();
		agent.interstitialListener.onInterstitialShowSuccess();
		agent.interstitialListener.onInterstitialClose();

		IsChartboost chartboost = IsChartboost.m_Activity;
		chartboost.IsChartboostSetAppID("example-app-id");
		chartboost.IsChartboostSetAppSignature("example-signature");
		chartboost.IsChartboostStartSession();
		// Lets the two 500 ms start-up delays pass so the SDK's onStart and the init callback run
		// before caching.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		chartboost.IsChartboostCacheInterstitial("Level_Complete");
		Chartboost.delegate.didCacheInterstitial("Level_Complete");
		chartboost.IsChartboostShowInterstitial("Level_Complete");
		Chartboost.delegate.didDisplayInterstitial("Level_Complete");
		Chartboost.delegate.didCloseInterstitial("Level_Complete");
		chartboost.IsChartboostShowRewarded("Shop");
		// The completed video sets the flag printed below.
		Chartboost.delegate.didCompleteRewardedVideo("Shop", 10);
		Chartboost.delegate.didCloseRewardedVideo("Shop");
		System.out.println("Chartboost rewarded the user: " + chartboost.IsChartboostWasRewarded());

		System.out.println("Supersonic was asked: " + agent.calls + " with app key " + agent.appKey
				+ " and user id " + agent.userId);
		System.out.println("Chartboost was asked: " + Chartboost.calls + " with app id " + Chartboost.appId);
		for (String callback : NativeSide.received)
		{
			System.out.println("native received: " + callback);
		}
	}
}
