package com.lornevo.extensions;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.lornevo.viewer.ActivityListener;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.ideaworks3d.marmalade.LoaderAPI;
import com.ideaworks3d.marmalade.LoaderActivity;
import com.supersonic.mediationsdk.integration.IntegrationHelper;
import com.supersonic.mediationsdk.logger.SupersonicError;
import com.supersonic.mediationsdk.model.Placement;
import com.supersonic.mediationsdk.sdk.InterstitialListener;
import com.supersonic.mediationsdk.sdk.RewardedVideoListener;
import com.supersonic.mediationsdk.sdk.Supersonic;
import com.supersonic.mediationsdk.sdk.SupersonicFactory;

import java.io.IOException;

/**
 * Bridges the Supersonic mediation SDK to native code. Native code drives it through the
 * s3eSuperSonic* methods, and SDK events are forwarded back through the static native_* callbacks.
 */
public class s3eSuperSonic extends ActivityListener
{
	private static final String TAG = "s3eSuperSonic_Java";
	public static s3eSuperSonic sInstance = null;
	private Supersonic mMediationAgent = null;
	private String APP_ID = null;
	private String PLACEMENT = null;
	// this method is called when the Activity is created
	@Override
	public void onActivityCreate(Bundle savedInstanceState) 
	{
		Log.d(TAG, "onActivityCreate");
		// Stores the static handle that the rest of the extension uses to reach this listener. It
		// is replaced each time the activity is created.
		sInstance = this;
	}

	// this method is called when the Activity is paused
	@Override
	public void onActivityPause() 
	{
		// Lifecycle events are forwarded only after a session has created the agent. Before that,
		// they are dropped.
		if (mMediationAgent != null) 
		{
			mMediationAgent.onPause(LoaderActivity.m_Activity);
		}
	}

	// this method is called when the Activity is resumed
	@Override
	public void onActivityResume() 
	{
		if (mMediationAgent != null) 
		{
			mMediationAgent.onResume(LoaderActivity.m_Activity);
		}
	}

	public void s3eSuperSonicStartSession()
	{
		Log.i(TAG, "SUPERSONIC : s3eSuperSonicStartSession. we are in");
		Log.i(TAG, "SUPERSONIC : s3eSuperSonicStartSession. we are in2");
		Log.i(TAG, "SUPERSONIC : Main thread name"+Thread.currentThread().getName()+" id - "+Thread.currentThread().getId());
		// The agent is assigned before the lookup thread starts. Listeners are attached before
		// initRewardedVideo so no early callback is missed.
		mMediationAgent = SupersonicFactory.getInstance();
        Log.i(TAG, "SUPERSONIC : instance is gotten.");
        //Supersonic Config
		mMediationAgent.setRewardedVideoListener(mRewardedVideoListener);
        mMediationAgent.setInterstitialListener(mInterstitialListener);
        Log.i(TAG, "SUPERSONIC : listeners is set.");

        Log.i(TAG, "SUPERSONIC : activity is gotten.");

        // check that the SDK is integrated properly
        IntegrationHelper.validateIntegration(LoaderActivity.m_Activity);


        // the advertising id is fetched off the calling thread, then used as user id
        new Thread(new Runnable() {
            @Override
            public void run() {

                Log.i(TAG, "SUPERSONIC : thread name"+Thread.currentThread().getName()+" id - "+Thread.currentThread().getId());

            	try
                {

                	Context ctx = LoaderActivity.m_Activity;

                    Log.i(TAG, "SUPERSONIC :try to get adInfo.");

                	// getAdvertisingIdInfo blocks and throws IllegalStateException when called on
                	// the main thread, which is why this whole lookup runs on its own thread.
                	AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(ctx);

                    Log.i(TAG, "SUPERSONIC : adInfo is gotten.");


                    Log.i(TAG, "SUPERSONIC : User Id  " + adInfo.getId());
                    // Reached only when the lookup succeeds. Every failure path below only logs,
                    // so the session stays uninitialized.
                    initSuperSonic(adInfo.getId());

                    Log.i(TAG, "SUPERSONIC : superSonic is inited.");
                } 
                catch(IOException e)
                {
                    Log.i(TAG, "SUPERSONIC : Cannot get advertising info");
                }
                catch(IllegalStateException e)
                {
                	Log.i(TAG, "SUPERSONIC : Cannot get advertising info/ IllegalStateException. message - "+e.getMessage());
                } 
                catch(GooglePlayServicesNotAvailableException e)
                {
                    Log.i(TAG, "SUPERSONIC : Google play services is not available to get user id");
                } 
                catch(GooglePlayServicesRepairableException e)
                {
                    Log.i(TAG, "SUPERSONIC : Cannot connect to google play services to get user id");
                }

            }
        }).start();   
	}

	public void initSuperSonic(String adId)
	{
		// Both values are required. APP_ID must be set through s3eSuperSonicSetAppId before the
		// background lookup in s3eSuperSonicStartSession finishes, or the session silently never
		// starts and nothing retries it.
		if (adId != null && APP_ID != null)
		{
			// Both the rewarded video and the interstitial unit are initialized here. The user id
			// passed in is the advertising id.
			mMediationAgent.initRewardedVideo(LoaderAPI.getActivity(), APP_ID, adId);
			mMediationAgent.initInterstitial(LoaderAPI.getActivity(), APP_ID, adId);
			Log.i(TAG, "SUPERSONIC : SuperSonic: session started successfuly.");
			// This runs on the worker thread started by s3eSuperSonicStartSession, so native code
			// receives the session-started event off the thread that requested it.
			native_SESSION_STARTED();
		}
		else
		{
			Log.i(TAG, "SUPERSONIC : Cannot init session. User id is not gotten.");
		}
	}


	/**
	 * Returns false until s3eSuperSonicStartSession has created the agent, and also whenever the
	 * SDK reports no video.
	 */
	public boolean s3eSuperSonicIsRewardedVideoAwalable()
	{
		boolean available = false;

		if (mMediationAgent != null)
		{
			Log.i(TAG, "SUPERSONIC :mMediationAgent is not NULL");
			available = mMediationAgent.isRewardedVideoAvailable();
			if(available)
			{
				Log.i(TAG, "SUPERSONIC :mMediationAgent result is true");
			} else{
				Log.i(TAG, "SUPERSONIC :mMediationAgent result is false");
			}
		}

		return available;
	}

	/**
	 * Before the agent exists, this only logs, and no native event is sent.
	 */
	public void s3eSuperSonicShowRewardedVideo()
	{
		Log.i(TAG, "SUPERSONIC : s3eSuperSonicShowRewardedVideo");

		if (mMediationAgent != null) 
		{
			// With no placement set, the SDK's default placement is used.
			if(PLACEMENT != null )
			{
				Log.i(TAG, "SUPERSONIC : showing rewarded video with placement");
				mMediationAgent.showRewardedVideo(PLACEMENT);
			}
			else
			{
				Log.i(TAG, "SUPERSONIC : showing rewarded video");
				mMediationAgent.showRewardedVideo();
			}
		}
		else
		{
			Log.i(TAG, "SUPERSONIC : mMediationAgent == NULL");
		}
	}
	
	/**
	 * Returns false while the agent does not exist yet.
	 */
	public boolean s3eSuperSonicIsInterstitialAwalable()
	{
		Log.i(TAG, "SUPERSONIC : s3eSuperSonicIsInterstitialAwalable");
		boolean available = false;
		if (mMediationAgent != null) 
		{
			available = mMediationAgent.isInterstitialReady();
		}
		return available;
	}

	/**
	 * Does nothing before the agent exists, so no native callback follows in that case.
	 */
	public void s3eSuperSonicShowInterstitial()
	{
		Log.i(TAG, "SUPERSONIC : s3eSuperSonicShowInterstitial");

		if (mMediationAgent != null)
		{
			mMediationAgent.showInterstitial();
		}
	}

	/**
	 * A null id is ignored and any earlier id is kept. Call this before s3eSuperSonicStartSession
	 * so it is in place when initSuperSonic runs.
	 */
	public void s3eSuperSonicSetAppId(String appID)
	{
		if(appID == null)
		{
			Log.i(TAG, "SUPERSONIC : AppID / there are nothing");
		}
		else
		{
			Log.i(TAG, "SUPERSONIC : AppID Called with " + appID);
			Log.d(TAG, "SUPERSONIC : AppID Called with " + appID);
			APP_ID = appID;
		}
	}
	
	/**
	 * A null placement is ignored. Once a placement has been set, it cannot be cleared back to the
	 * default through this method.
	 */
	public void s3eSuperSonicSetPlacement(String placement)
	{
	    if (placement != null)
	    {
	    	PLACEMENT = placement;
	    }
	}

    RewardedVideoListener mRewardedVideoListener = new RewardedVideoListener() 
    {
        /**
         * Invoked when initialization of RewardedVideo has success.
         */
        @Override
        public void onRewardedVideoInitSuccess() {
            Log.i(TAG, "SUPERSONIC : onRewardedVideoInitSuccess init success");
        }

        /**
         * Invoked when initialization of RewardedVideo has failed.
         */
        @Override
        public void onRewardedVideoInitFail(SupersonicError error) {
            Log.i(TAG, "SUPERSONIC : onRewardedVideoInitFail init failed");

            native_REWARDED_VIDEO_INIT_FAIL();
        }

        /**
         * Invoked when the RewardedVideo could not be shown; reported as an init failure.
         */
        @Override
        public void onRewardedVideoShowFail(SupersonicError error) {
            Log.i(TAG, "SUPERSONIC : onRewardedVideoShowFail video failed");
            Log.i(TAG, "SUPERSONIC : onRewardedVideoShowFail cllback");
            // A show failure is reported through the same native callback as an init failure, so
            // native code cannot tell the two apart.
            native_REWARDED_VIDEO_INIT_FAIL();
        }

        /**
         * Invoked when the RewardedVideo ad view has opened.
         */
        @Override
        public void onRewardedVideoAdOpened() {
            Log.i(TAG, "SUPERSONIC : onRewardedVideoAdOpened video opened");
            native_REWARDED_VIDEO_OPENED();
        }

        /*
         * Invoked when the RewardedVideo ad view is about to close.
         */
        @Override
        public void onRewardedVideoAdClosed() {
            Log.i(TAG, "SUPERSONIC : onRewardedVideoAdClosed");
            native_REWARDED_VIDEO_CLOSED();
        }

        /**
         * Invoked when there is a change in the ad availability
         * @param available - value will change to true when rewarded videos are available.
         *                  Value will change to false when no videos are available.
         */
        @Override
        public void onVideoAvailabilityChanged(boolean available) {
            // Native code is told about both true and false changes. Only the true case is logged.
            native_REWARDED_VIDEO_AVAILABILITY_CHANGED(available);
            if(available){
                Log.i(TAG, "SUPERSONIC : onVideoAvailabilityChanged video can be shown");
            }
        }

        /**
         * Invoked when the video ad starts playing.
         */
        @Override
        public void onVideoStart() {
            Log.i(TAG, "SUPERSONIC : onVideoStart video started");
            native_REWARDED_VIDEO_START();
        }

        /**
         * Invoked when the video ad finishes playing.
         */
        @Override
        public void onVideoEnd() {
            Log.i(TAG, "SUPERSONIC : onVideoEnd video ended");
            native_REWARDED_VIDEO_END();
        }

        /**
         * Invoked when the user completed the video and should be rewarded.
         *
         * @param placement - the Placement the user completed a videos from which
         *                  he should be rewarded.
         */
        @Override
        public void onRewardedVideoAdRewarded(Placement placement) {
            Log.i(TAG, "SUPERSONIC : wasRewarded = true");
            native_REWARDED_VIDEO_REWARDED();
        }
    };
    
    /**
     * Only close, click, show success, show failure and init failure reach native code. Ready,
     * load failure and open are accepted and ignored.
     */
    InterstitialListener mInterstitialListener = new InterstitialListener() 
    {
        /**
         * Invoked when Interstitial Ad is ready to be shown after load function was called.
         */
        @Override
        public void onInterstitialReady() 
        {
        }

        /**
         * invoked when there is no Interstitial Ad available after calling load function.
         */
        @Override
        public void onInterstitialLoadFailed(SupersonicError error) 
        {
        }

        /**
         * Invoked when the Interstitial Ad Unit has opened.
         */
        @Override
        public void onInterstitialOpen() {
        }

        /**
         * Invoked when the ad is closed.
         */
        @Override
        public void onInterstitialClose() 
        {
            // Loads the next interstitial, as a shown one cannot be shown again.
            mMediationAgent.loadInterstitial();
            native_INTERSTITIAL_AD_CLOSED();
        }

        /**
         * Invoked when Interstitial ad failed to show
         *
         * @param error - SupersonicError object which represents the reason of showInterstitial failure.
         */
        @Override
        public void onInterstitialShowFailed(SupersonicError error) 
        {
            String message = error.getErrorMessage();
            // The message is taken from the SDK error object, so a failing show is logged with the
            // SDK's reason before native code is notified.
            Log.i(TAG, "SuperSonic: session show failed." + "Message : " + message);
            native_INTERSTITIAL_SHOW_FAIL();
        }

        /**
         * Invoked when the Interstitial is Clicked.
         */
        @Override
        public void onInterstitialClick() 
        {
            native_INTERSTITIAL_AD_CLICKED();
        }

        /*
         * Invoked when the Interstitial was shown successfully.
         */ 
        @Override
        public void onInterstitialShowSuccess() 
        {
            Log.i(TAG, "SuperSonic: session showed successfuly.");
            native_INTERSTITIAL_SHOW_SUCCESS();
        }

        /*
        * Invoked when Interstitial  initialization success.
         */ 
        @Override
        public void onInterstitialInitSuccess() {
            Log.i(TAG, "SuperSonic: session init successfuly.");
            mMediationAgent.loadInterstitial();
        }

        /*
         * Invoked when Interstitial  initialization fails.
         */ 
        @Override
        public void onInterstitialInitFailed(SupersonicError error) {
            String message = error.getErrorMessage();
            Log.i(TAG, "SuperSonic: session init failed." + "Message : " + message);
            native_INTERSTITIAL_INIT_FAIL();
        }
    };

	// native functions implemented in C++
	static public native void native_REWARDED_VIDEO_AVAILABILITY_CHANGED(boolean available);
	static public native void native_REWARDED_VIDEO_INIT_FAIL();
	static public native void native_REWARDED_VIDEO_OPENED();
	static public native void native_REWARDED_VIDEO_CLOSED();
	static public native void native_REWARDED_VIDEO_START();
	static public native void native_REWARDED_VIDEO_END();
	static public native void native_REWARDED_VIDEO_REWARDED();
	static public native void native_INTERSTITIAL_AD_CLICKED();
	static public native void native_INTERSTITIAL_AD_CLOSED();
	static public native void native_INTERSTITIAL_SHOW_FAIL();
	static public native void native_INTERSTITIAL_AVAILABILITY_CHANGED(boolean available);
	static public native void native_INTERSTITIAL_INIT_FAIL();
	static public native void native_INTERSTITIAL_SHOW_SUCCESS();
	static public native void native_SESSION_STARTED();

}
