/*
 * Drives IsChartboost inside a Robolectric ViewerActivity and checks what reaches the Chartboost
 * class's static records and the native callback list. Those statics, and IsChartboost.m_Activity,
 * outlive each test, so setUp wipes them before building the activity and reading the extension
 * its onCreate stored. startSession starts a session, drains the main looper, then clears both
 * records so later assertions see only the calls under test.
 */
package com.evrerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.lornevo.viewer.ViewerActivity;

import nativeside.NativeSide;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class IsChartboostTest
{
	private ActivityController<ViewerActivity> controller;
	private IsChartboost chartboost;

	@Before
	public void setUp()
	{
		Chartboost.calls.clear();
		Chartboost.delegate = null;
		Chartboost.appId = null;
		Chartboost.appSignature = null;
		Chartboost.requestInterstitialsInFirstSession = false;
		Chartboost.backPressedAnswer = false;
		NativeSide.received.clear();
		// Cleared so the value read after setup can only come from this test's activity.
		IsChartboost.m_Activity = null;
		controller = Robolectric.buildActivity(ViewerActivity.class).setup();
		chartboost = IsChartboost.m_Activity;
	}

	private void startSession()
	{
		chartboost.IsChartboostStartSession();
		// One second of looper time covers both 500 ms start-up delays traced in
		// startSessionStartsTheSdkThenReportsInitAfterBothDelays.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		NativeSide.received.clear();
		Chartboost.calls.clear();
	}

	@Test
	public void lifecycleReachesTheSdkOnlyAfterASession()
	{
		assertNotNull(chartboost);
		// Before any session, lifecycle steps stay out of the SDK.
		controller.pause().stop();
		assertTrue(Chartboost.calls.isEmpty());

		startSession();
		// restart brings a stopped activity back through onStart, so each of the five steps
		// reaches the SDK once, in order.
		controller.restart().resume().pause().stop().destroy();
		assertEquals(Arrays.asList("onStart", "onResume", "onPause", "onStop", "onDestroy"), Chartboost.calls);
	}

	@Test
	public void backPressIsTheActivitysBeforeASessionThenTheSdks()
	{
		// Before a session the SDK is not asked, so the press falls through to the activity, which
		// finishes.
		controller.get().onBackPressed();
		assertTrue(Chartboost.calls.isEmpty());
		assertTrue(controller.get().isFinishing());

		// A fresh activity replaces the finishing one, and m_Activity is re-read so the test
		// reaches the new extension.
		controller = Robolectric.buildActivity(ViewerActivity.class).setup();
		chartboost = IsChartboost.m_Activity;
		startSession();
		// Now the SDK claims the press, so consumed is true and the activity must not finish.
		Chartboost.backPressedAnswer = true;
		controller.get().onBackPressed();
		assertEquals(Collections.singletonList("onBackPressed"), Chartboost.calls);
		assertFalse(controller.get().isFinishing());
	}

	@Test
	public void nullAppIdAndSignatureKeepTheEarlierValues()
	{
		chartboost.IsChartboostSetAppID("app-id");
		// Null arguments are ignored; the later start passes the earlier id and signature.
		chartboost.IsChartboostSetAppID(null);
		chartboost.IsChartboostSetAppSignature("signature");
		chartboost.IsChartboostSetAppSignature(null);
		chartboost.IsChartboostStartSession();
		assertEquals("app-id", Chartboost.appId);
		assertEquals("signature", Chartboost.appSignature);
	}

	@Test
	public void startSessionStartsTheSdkThenReportsInitAfterBothDelays()
	{
		chartboost.IsChartboostStartSession();
		// startWithAppId and onCreate happen at once; onStart and the native init callback are
		// posted to the main looper.
		assertEquals(Arrays.asList("startWithAppId", "onCreate"), Chartboost.calls);
		assertTrue(Chartboost.requestInterstitialsInFirstSession);
		assertNotNull(Chartboost.delegate);

		// At 500 ms only onStart has run; the init callback, reporting 0, needs a further 500 ms.
		ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
		assertEquals(Arrays.asList("startWithAppId", "onCreate", "onStart"), Chartboost.calls);
		assertTrue(NativeSide.received.isEmpty());

		ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
		assertEquals(Collections.singletonList("IsChartboostInitCompleteCallback 0"), NativeSide.received);
	}

	@Test
	public void requestAdShowsAnInterstitialAtDefault()
	{
		chartboost.IsChartboostRequestAd();
		// A plain request is an interstitial at the location Default.
		assertEquals(Collections.singletonList("showInterstitial:Default"), Chartboost.calls);
	}

	@Test
	public void interstitialCacheAndShowAtALocation()
	{
		chartboost.IsChartboostCacheInterstitial("Level");
		chartboost.IsChartboostShowInterstitial("Level");
		assertEquals(Arrays.asList("cacheInterstitial:Level", "showInterstitial:Level"), Chartboost.calls);
	}

	@Test
	public void moreAppsCacheAndShow()
	{
		chartboost.IsChartboostCacheMoreApps("Menu");
		chartboost.IsChartboostShowMoreApps("Menu");
		assertEquals(Arrays.asList("cacheMoreApps:Menu", "showMoreApps:Menu"), Chartboost.calls);
	}

	@Test
	public void rewardedVideoCacheAndShow()
	{
		startSession();
		chartboost.IsChartboostCacheRewarded("Shop");
		chartboost.IsChartboostShowRewarded("Shop");
		assertEquals(Arrays.asList("cacheRewardedVideo:Shop", "showRewardedVideo:Shop"), Chartboost.calls);
		// The rewarded flag starts false, turns true on a completed video, and the next show
		// clears it.
		assertFalse(chartboost.IsChartboostWasRewarded());
		Chartboost.delegate.didCompleteRewardedVideo("Shop", 10);
		assertTrue(chartboost.IsChartboostWasRewarded());
		chartboost.IsChartboostShowRewarded("Shop");
		assertFalse(chartboost.IsChartboostWasRewarded());
	}

	@Test
	public void delegateEventsReachNativeCode()
	{
		startSession();
		ChartboostDelegate delegate = Chartboost.delegate;
		// Every should-query answers true, letting the SDK request and display each ad type.
		assertTrue(delegate.shouldRequestInterstitial("A"));
		assertTrue(delegate.shouldDisplayInterstitial("A"));
		assertTrue(delegate.shouldRequestMoreApps("A"));
		assertTrue(delegate.shouldDisplayMoreApps("A"));
		assertTrue(delegate.shouldDisplayRewardedVideo("A"));
		// A null location reaches native code as an empty string, giving state 2 with '' ''.
		delegate.didCacheInterstitial(null);
		delegate.didFailToLoadInterstitial("A", CBError.CBImpressionError.NO_AD_FOUND);
		delegate.didDismissInterstitial("A");
		delegate.didCloseInterstitial("A");
		delegate.didClickInterstitial("A");
		delegate.didDisplayInterstitial("A");
		delegate.didFailToLoadMoreApps("M", CBError.CBImpressionError.NO_AD_FOUND);
		delegate.didCacheMoreApps("M");
		delegate.didDismissMoreApps("M");
		delegate.didCloseMoreApps("M");
		delegate.didClickMoreApps("M");
		delegate.didDisplayMoreApps("M");
		delegate.didFailToRecordClick("uri", CBError.CBClickError.URI_INVALID);
		delegate.didCacheRewardedVideo("V");
		delegate.didFailToLoadRewardedVideo("V", CBError.CBImpressionError.NO_AD_FOUND);
		delegate.willDisplayVideo(null);
		delegate.didDisplayRewardedVideo("V");
		delegate.didClickRewardedVideo("V");
		delegate.didCompleteRewardedVideo("V", 10);
		delegate.didDismissRewardedVideo("V");
		delegate.didCloseRewardedVideo("V");
		// The 21 events give 16 lines; each load failure is state 3 with the error's enum name,
		// and the four more-apps dismiss, close, click and display events give only two lines,
		// states 4 and 7.
		String changed = "IsChartboostLocationStateChanged ";
		assertEquals(Arrays.asList(changed + "2 '' ''", changed + "3 'A' 'NO_AD_FOUND'", changed + "6 'A' ''",
				changed + "4 'A' ''", changed + "5 'A' ''", changed + "7 'A' ''",
				changed + "3 'M' 'NO_AD_FOUND'", changed + "2 'M' ''", changed + "4 'M' ''", changed + "7 'M' ''",
				changed + "2 'V' ''", changed + "3 'V' 'NO_AD_FOUND'", changed + "5 'V' ''", changed + "4 'V' ''",
				changed + "6 'V' ''", changed + "4 'V' ''"), NativeSide.received);
	}
}
