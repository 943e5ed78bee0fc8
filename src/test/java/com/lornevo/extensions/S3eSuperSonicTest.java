/*
 * Checks s3eSuperSonic against the Supersonic agent, whose factory instance is shared by every
 * test, so setUp resets its fields, the integration check and the static instance before building
 * the activity. Availability flags start true so a started session's queries answer true unless a
 * test clears them. Session start finishes asynchronously, so tests poll the native record with
 * awaitWorker and then clear both records, leaving later assertions only their own calls.
 */
package com.lornevo.extensions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ideaworks3d.marmalade.LoaderActivity;
import com.lornevo.viewer.ViewerActivity;
import com.supersonic.mediationsdk.integration.IntegrationHelper;
import com.supersonic.mediationsdk.logger.SupersonicError;
import com.supersonic.mediationsdk.model.Placement;
import com.supersonic.mediationsdk.sdk.InterstitialListener;
import com.supersonic.mediationsdk.sdk.RewardedVideoListener;
import com.supersonic.mediationsdk.sdk.Supersonic;
import com.supersonic.mediationsdk.sdk.SupersonicFactory;

import nativeside.NativeSide;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class S3eSuperSonicTest
{
	/**
	 * The same agent the extension reaches; tests read and steer it through its public fields.
	 */
	private final Supersonic agent = SupersonicFactory.getInstance();
	private ActivityController<ViewerActivity> controller;
	private s3eSuperSonic superSonic;

	@Before
	public void setUp()
	{
		agent.calls.clear();
		agent.rewardedVideoListener = null;
		agent.interstitialListener = null;
		agent.appKey = null;
		agent.userId = null;
		agent.rewardedVideoAvailable = true;
		agent.interstitialReady = true;
		IntegrationHelper.validated = null;
		NativeSide.received.clear();
		// Cleared so the value read after setup can only come from this test's activity.
		s3eSuperSonic.sInstance = null;
		controller = Robolectric.buildActivity(ViewerActivity.class).setup();
		superSonic = s3eSuperSonic.sInstance;
	}

	private void startSession() throws InterruptedException
	{
		superSonic.s3eSuperSonicSetAppId("app-key");
		superSonic.s3eSuperSonicStartSession();
		// SESSION_STARTED arrives asynchronously; up to 5 s is allowed, then it must be the only
		// callback.
		awaitWorker(5000);
		assertEquals(Collections.singletonList("native_SESSION_STARTED"), NativeSide.received);
		NativeSide.received.clear();
		agent.calls.clear();
	}

	/**
	 * Polls every 20 ms until any callback is recorded or millis run out and returns either way,
	 * so a timeout surfaces in the caller's assertions; 500 ms allows about 25 polls.
	 */
	private static void awaitWorker(long millis) throws InterruptedException
	{
		long end = System.currentTimeMillis() + millis;
		while (NativeSide.received.isEmpty() && System.currentTimeMillis() < end)
		{
			Thread.sleep(20);
		}
	}

	@Test
	public void lifecycleReachesTheAgentOnlyAfterASession() throws Exception
	{
		assertNotNull(superSonic);
		// Before a session pause and resume stay out of the agent.
		controller.pause().resume();
		assertTrue(agent.calls.isEmpty());

		startSession();
		controller.pause().resume();
		assertEquals(Arrays.asList("onPause", "onResume"), agent.calls);
	}

	@Test
	public void nullAppIdAndPlacementKeepTheEarlierValues() throws Exception
	{
		// The null placement is ignored, as is the null app id below, so the second start reuses
		// app-key.
		superSonic.s3eSuperSonicSetPlacement("Main_Menu");
		superSonic.s3eSuperSonicSetPlacement(null);
		startSession();
		superSonic.s3eSuperSonicSetAppId(null);
		superSonic.s3eSuperSonicStartSession();
		awaitWorker(5000);
		assertEquals("app-key", agent.appKey);

		superSonic.s3eSuperSonicShowRewardedVideo();
		// startSession cleared the first start's calls, so both inits come from the second start,
		// and the show uses Main_Menu.
		assertEquals(Arrays.asList("initRewardedVideo", "initInterstitial", "showRewardedVideo:Main_Menu"),
				agent.calls);
	}

	@Test
	public void startSessionInitialisesRewardedVideoWithTheAdvertisingId() throws Exception
	{
		startSession();
		assertNotNull(agent.rewardedVideoListener);
		assertNotNull(agent.interstitialListener);
		// The integration check gets the engine's running activity.
		assertSame(LoaderActivity.m_Activity, IntegrationHelper.validated);
		assertEquals("app-key", agent.appKey);
		// A non-null user id shows the id lookup ran off the main thread, the only place the
		// advertising id client answers.
		assertNotNull(agent.userId);
	}

	@Test
	public void startSessionWithoutAppIdInitialisesNothing() throws Exception
	{
		superSonic.s3eSuperSonicStartSession();
		// Without an app id no session starts: after a 500 ms wait there is no callback, no call
		// and no app key.
		awaitWorker(500);
		assertTrue(NativeSide.received.isEmpty());
		assertTrue(agent.calls.isEmpty());
		assertNull(agent.appKey);
	}

	@Test
	public void availabilityIsFalseBeforeASessionThenTheSdksAnswer() throws Exception
	{
		// Before a session both queries answer false though the agent's flags are true.
		assertFalse(superSonic.s3eSuperSonicIsRewardedVideoAwalable());
		assertFalse(superSonic.s3eSuperSonicIsInterstitialAwalable());

		startSession();
		assertTrue(superSonic.s3eSuperSonicIsRewardedVideoAwalable());
		assertTrue(superSonic.s3eSuperSonicIsInterstitialAwalable());
		// After a session the answers follow the agent's flags.
		agent.rewardedVideoAvailable = false;
		agent.interstitialReady = false;
		assertFalse(superSonic.s3eSuperSonicIsRewardedVideoAwalable());
		assertFalse(superSonic.s3eSuperSonicIsInterstitialAwalable());
	}

	@Test
	public void showsReachNothingBeforeASession() throws Exception
	{
		superSonic.s3eSuperSonicShowRewardedVideo();
		superSonic.s3eSuperSonicShowInterstitial();
		assertTrue(agent.calls.isEmpty());
	}

	@Test
	public void showRewardedVideoUsesTheDefaultUntilAPlacementIsSet() throws Exception
	{
		startSession();
		// Without a placement the argument-free show is used; once one is set, the named show.
		superSonic.s3eSuperSonicShowRewardedVideo();
		superSonic.s3eSuperSonicSetPlacement("Level_End");
		superSonic.s3eSuperSonicShowRewardedVideo();
		assertEquals(Arrays.asList("showRewardedVideo", "showRewardedVideo:Level_End"), agent.calls);
	}

	@Test
	public void showInterstitialReachesTheSdk() throws Exception
	{
		startSession();
		superSonic.s3eSuperSonicShowInterstitial();
		assertEquals(Collections.singletonList("showInterstitial"), agent.calls);
	}

	@Test
	public void rewardedVideoEventsReachNativeCode() throws Exception
	{
		startSession();
		RewardedVideoListener listener = agent.rewardedVideoListener;
		// Init success, init failure and show failure together yield two REWARDED_VIDEO_INIT_FAIL
		// lines; each later event yields one, availability carrying its flag.
		listener.onRewardedVideoInitSuccess();
		listener.onRewardedVideoInitFail(new SupersonicError(1, "init"));
		listener.onRewardedVideoShowFail(new SupersonicError(2, "show"));
		listener.onRewardedVideoAdOpened();
		listener.onVideoAvailabilityChanged(true);
		listener.onVideoAvailabilityChanged(false);
		listener.onVideoStart();
		listener.onVideoEnd();
		listener.onRewardedVideoAdRewarded(new Placement("Main_Menu", "coins", 10));
		listener.onRewardedVideoAdClosed();
		assertEquals(Arrays.asList("native_REWARDED_VIDEO_INIT_FAIL", "native_REWARDED_VIDEO_INIT_FAIL",
				"native_REWARDED_VIDEO_OPENED", "native_REWARDED_VIDEO_AVAILABILITY_CHANGED true",
				"native_REWARDED_VIDEO_AVAILABILITY_CHANGED false", "native_REWARDED_VIDEO_START",
				"native_REWARDED_VIDEO_END", "native_REWARDED_VIDEO_REWARDED", "native_REWARDED_VIDEO_CLOSED"),
				NativeSide.received);
	}

	@Test
	public void interstitialEventsReachNativeCode() throws Exception
	{
		startSession();
		InterstitialListener listener = agent.interstitialListener;
		// Init success, ready, load failure and open send no native line; the last five events
		// send one each, in order.
		listener.onInterstitialInitSuccess();
		listener.onInterstitialReady();
		listener.onInterstitialLoadFailed(new SupersonicError(1, "load"));
		listener.onInterstitialOpen();
		listener.onInterstitialShowSuccess();
		listener.onInterstitialClick();
		listener.onInterstitialClose();
		listener.onInterstitialShowFailed(new SupersonicError(2, "show"));
		listener.onInterstitialInitFailed(new SupersonicError(3, "init"));
		assertEquals(Arrays.asList("native_INTERSTITIAL_SHOW_SUCCESS", "native_INTERSTITIAL_AD_CLICKED",
				"native_INTERSTITIAL_AD_CLOSED", "native_INTERSTITIAL_SHOW_FAIL", "native_INTERSTITIAL_INIT_FAIL"),
				NativeSide.received);
		// An interstitial is loaded once the unit is initialised, and again after each close.
		assertEquals(Arrays.asList("loadInterstitial", "loadInterstitial"), agent.calls);
	}
}
