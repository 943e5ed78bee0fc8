package com.evrerio;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.lornevo.viewer.ActivityListener;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.ideaworks3d.marmalade.LoaderAPI;

public class IsChartboost extends ActivityListener {

    /**
     * State codes sent to IsChartboostLocationStateChanged. The native side receives only the
     * integer, so these values must match what it expects. LOADING and IDLE are never sent from
     * this class.
     */
    private static final int S3E_ABS_CHARTBOOST_LOCATION_STATE_IDLE = 0;
    private static final int S3E_ABS_CHARTBOOST_LOCATION_STATE_LOADING = 1;
    private static final int S3E_ABS_CHARTBOOST_LOCATION_STATE_LOAD_SUCCESS = 2;
    private static final int S3E_ABS_CHARTBOOST_LOCATION_STATE_LOAD_ERROR = 3;
    private static final int S3E_ABS_CHARTBOOST_LOCATION_STATE_AD_CLOSED = 4;
    private static final int S3E_ABS_CHARTBOOST_LOCATION_STATE_AD_CLICKED = 5;
    private static final int S3E_ABS_CHARTBOOST_LOCATION_STATE_AD_DISMISSED = 6;
    private static final int S3E_ABS_CHARTBOOST_LOCATION_STATE_AD_DIDDISPLAY = 7;



    /**
     * Result codes for IsChartboostInitCompleteCallback. Only SUCCESS is ever sent from here.
     */
    private static final int S3E_RESULT_SUCCESS = 0;
    private static final int S3E_RESULT_ERROR = 1;



    private final String TAG = "CHARTBOOST";
    /**
     * Static handle to the most recently created instance. It stays null until onActivityCreate
     * runs.
     */
    public static IsChartboost m_Activity = null;
    private String APP_ID = null;
    private String APP_SIGNATURE = null;
    private boolean setCallback = false;
    private boolean mCBInited = false;
    private boolean mRewardCallBackGet = false;
    
    /**
     * Created with the no-argument constructor, so the Handler binds to the looper of the thread
     * that constructs this listener. The delayed start steps run on that thread.
     */
    private Handler mHandler = new Handler();

    public IsChartboost()
    {

    }

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
		
		Log.d(TAG, "onActivityCreate");

        m_Activity = this;
    }

    @Override
    public void onActivityStart() {
        Log.d(TAG, "onActivityStart");
        
        // Every lifecycle forward is guarded by mCBInited. Before IsChartboostStartSession the SDK
        // receives none of these events.
        if(mCBInited)
        {
        	Chartboost.onStart(LoaderAPI.getActivity());
        }
        
    }

    @Override
    public void onActivityPause() {
        Log.d(TAG, "onActivityPause");
        
        if(mCBInited)
        {
        	Chartboost.onPause(LoaderAPI.getActivity());
        }
        
    }

    @Override
    public void onActivityResume() {
        Log.d(TAG, "onActivityResume");
        
        if(mCBInited)
        {
        	Chartboost.onResume(LoaderAPI.getActivity());
        }
        
    }

    @Override
    public void onActivityWillDestroy() {
        Log.d(TAG, "onActivityWillDestroy");
        
        
        if(mCBInited)
        {
        	Chartboost.onDestroy(LoaderAPI.getActivity());
        }
    }

    @Override
    public void onActivityStop() {
        Log.d(TAG, "onActivityStop");
        
        if(mCBInited)
        {
        	Chartboost.onStop(LoaderAPI.getActivity());
        }
    }

    /**
     * Returns false when the SDK is not started, so the host keeps its own back-button handling.
     * Otherwise the SDK's result decides whether the press was consumed.
     */
    @Override
    public boolean handleActivityBackPressed() {
        boolean ret = false;
        
        if(mCBInited)
        {
        	ret = Chartboost.onBackPressed();
        }
          
        return ret;
    }
	
	/**
	 * Unlike the other cache and show calls, this one does not clear mRewardCallBackGet.
	 */
	public void IsChartboostCacheInterstitial(String location)
	{
		Chartboost.cacheInterstitial(location);
	}

    /**
     * A null appid is ignored and any earlier value is kept. It must be set before
     * IsChartboostStartSession to take effect.
     */
    public void IsChartboostSetAppID(String appid)
    {
        if(appid!=null)
        {
            
            String message = "AppID Called with "+appid;
            Log.i(TAG,message);
            Log.d(TAG,message);
            APP_ID = appid;
        }

    }

    /**
     * Same rule as the app ID: null is ignored, and the value is read only when the session
     * starts. The signature itself is not logged.
     */
    public void IsChartboostSetAppSignature(String signature)
    {

        if(signature!=null)
        {
            String message = "AppSig Called";
            Log.i(TAG,message);
            Log.d(TAG,message);
            APP_SIGNATURE = signature;
        }

    }

    /**
     * Final stage of the start sequence. It only logs and notifies native code; no SDK state is
     * checked first.
     */
    private void initComplete()
    {
        Log.d(TAG, "Init complete");

        IsChartboostInitCompleteCallback(S3E_RESULT_SUCCESS);

    }

    /**
     * Second stage of the start sequence, run from the handler. It calls the SDK's onStart, then
     * schedules initComplete 500 ms later.
     */
    private void startChartboost()
    {
        Chartboost.onStart(LoaderAPI.getActivity());

        Runnable initCompleteChartboost = new Runnable()
        {

            @Override
            public void run() {
                initComplete();
            }
        };

        mHandler.postDelayed(initCompleteChartboost,500);
    }
    
    /**
     * Starts the SDK session in a fixed order: register the app with its ID and signature, allow
     * interstitials in the first session, attach the delegate, and run the SDK's onCreate. After
     * 500 ms startChartboost runs onStart, and it waits another 500 ms before reporting
     * completion. The native side therefore hears of init success about one second after this
     * call, and always with S3E_RESULT_SUCCESS.
     */
    public void IsChartboostStartSession()
    { 
    	
    	String message = "about to onCreate";
    	Log.i(TAG,message);
    	Log.d(TAG,"about to onCreate ");
    	
    	// APP_ID and APP_SIGNATURE are passed as they are. If the setters were never called with
    	// non-null values, both are still null here.
    	Chartboost.startWithAppId(LoaderAPI.getActivity(), APP_ID, APP_SIGNATURE);
   
        Chartboost.setShouldRequestInterstitialsInFirstSession(true);
        
         // Set the listener for the events delegate methods
        Chartboost.setDelegate(chartBoostDelegate);

        // This calls the onCreate lifecycle for chartboost.
        // Chartboost needs to follow the Android Activity life cycle.
        Chartboost.onCreate(LoaderAPI.getActivity());

        Runnable startChartboost = new Runnable()
        {

            @Override
            public void run() {
                startChartboost();
            }
        };

        mHandler.postDelayed(startChartboost,500);


        // Set before the delayed onStart has run, so lifecycle callbacks arriving in that window
        // are already forwarded to the SDK.
        mCBInited = true;
        // Clears any earlier reward flag so a new session starts with no reward recorded.
        mRewardCallBackGet = false;
        
    }

    /**
     * Always shows at the fixed location "Default", and sets setCallback, which the other show
     * calls leave untouched.
     */
    public void IsChartboostRequestAd()
    {
        setCallback = true;
        // Each request, cache or show call clears mRewardCallBackGet. The flag therefore marks a
        // completed reward only since the most recent ad call.
        mRewardCallBackGet = false;
        Chartboost.showInterstitial("Default");
    }

    public void IsChartboostShowInterstitial(String location)
    {
        mRewardCallBackGet = false;
        Chartboost.showInterstitial(location);
    }

    public void IsChartboostCacheMoreApps(String location)
    {
        mRewardCallBackGet = false;
        Chartboost.cacheMoreApps(location);
    }

    public void IsChartboostShowMoreApps(String location)
    {
        mRewardCallBackGet = false;
        Chartboost.showMoreApps(location);
    }

    public void IsChartboostCacheRewarded(String location)
    {
        mRewardCallBackGet = false;
        Chartboost.cacheRewardedVideo(location);
    }

    public void IsChartboostShowRewarded(String location)
    {
        mRewardCallBackGet = false;
        Chartboost.showRewardedVideo(location);
    }

    /**
     * True once a rewarded video has completed since the last ad call, so native code can reward
     * the user when it hears AD_CLOSED.
     */
    public boolean IsChartboostWasRewarded()
    {
        return mRewardCallBackGet;
    }

    /**
     * Implemented in native code. Every delegate event that reaches the native side goes through
     * IsChartboostLocationStateChanged with a state code, a location and a message.
     */
    public native void IsChartboostInitCompleteCallback(int result);
    public native void IsChartboostLocationStateChanged(int state, String location,String message);
    
    
    
    // Chartboost Delegate methods
    private ChartboostDelegate chartBoostDelegate = new ChartboostDelegate() {

        /**
         * Called before requesting an interstitial.
         *
         * @param location The location for the interstitial being requested (i.e. "Main Menu").
         * @return Whether or not to allow the interstitial request to proceed.
         */
        @Override
        public boolean shouldRequestInterstitial(String location) {
            // All should* callbacks return true, so every request and display the SDK asks about
            // is allowed.
            String message = "SHOULD REQUEST INTERSTITIAL '" + (location!=null ? location : "null");
            Log.i(TAG, message);
            return true;
        }

        /**
         * Called before displaying an interstitial.
         *
         * @param location The location for the interstitial impression (i.e. "Main Menu").
         * @return Whether or not to allow the interstitial to display.
         */
        @Override
        public boolean shouldDisplayInterstitial(String location) {
            String message = "SHOULD DISPLAY INTERSTITIAL '" + (location!=null ? location : "null");
            Log.i(TAG, message);
            return true;
        }

        /**
         * Called after an interstitial has been loaded and cached.
         *
         * @param location The location for the impression (i.e. "Main Menu").
         */
        @Override
        public void didCacheInterstitial(String location) {
            String message = "DID CACHE INTERSTITIAL '" + (location!=null ? location : "null");
            Log.i(TAG, message);
            // For native calls, a null location becomes the empty string; logs print "null"
            // instead. LOAD_SUCCESS carries an empty message.
            IsChartboostLocationStateChanged(S3E_ABS_CHARTBOOST_LOCATION_STATE_LOAD_SUCCESS,location!=null ? location : "","");
        }

        /**
         * Called after an interstitial has failed to load.
         *
         * @param location The location for the impression (i.e. "Main Menu").
         * @param error The reason for the error defined via a {@link CBError.CBImpressionError}.
         */
        @Override
        public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
            // error.name() goes both into the log and, as the message, to native code, so native
            // code receives the enum constant's name, not a number.
            String message = "DID FAIL TO LOAD INTERSTITIAL '" + (location!=null ? location : "null") + " Error: " + error.name();
            Log.i(TAG, message);
            IsChartboostLocationStateChanged(S3E_ABS_CHARTBOOST_LOCATION_STATE_LOAD_ERROR,location!=null ? location : "",error.name());
        }

        /**
         * Called after an interstitial has been dismissed.
         *
         * @param location The location for the impression (i.e. "Main Menu").
         */
        @Override
        public void didDismissInterstitial(String location) {

            String message = "DID DISMISS INTERSTITIAL: " + (location!=null ? location : "null");
            Log.i(TAG,message);

            // Dismiss is reported separately from close (AD_DISMISSED versus AD_CLOSED), so a
            // single ad can produce both events.
            IsChartboostLocationStateChanged(S3E_ABS_CHARTBOOST_LOCATION_STATE_AD_DISMISSED,location!=null ? location : "","");

        }

        /**
         * Called after an interstitial has been closed.
         *
         * @param location The location for the impression (i.e. "Main Menu").
         */
        @Override
        public void didCloseInterstitial(String location) {
            String message = "DID CLOSE INTERSTITIAL: " + (location!=null ? location : "null");
            Log.i(TAG,message);
            IsChartboostLocationStateChanged(S3E_ABS_CHARTBOOST_LOCATION_STATE_AD_CLOSED,location!=null ? location : "","");
        }

        /**
         * Called after an interstitial has been clicked.
         *
         * @param location The location for the impression (i.e. "Main Menu").
         */
        @Override
        public void didClickInterstitial(String location) {
            String message = "DID CLICK INTERSTITIAL: " + (location!=null ? location : "null");
            Log.i(TAG,message);
            IsChartboostLocationStateChanged(S3E_ABS_CHARTBOOST_LOCATION_STATE_AD_CLICKED,location!=null ? location : "","");
        }

        /**
         * Called after an interstitial has been displayed on the screen.
         *
         * @param location The location for the impression (i.e. "Main Menu").
         */
        @Override
        public void didDisplayInterstitial(String location) {
            String message = "DID DISPLAY INTERSTITIAL: " + (location!=null ? location : "null");
            Log.i(TAG,message);
            IsChartboostLocationStateChanged(S3E_ABS_CHARTBOOST_LOCATION_STATE_AD_DIDDISPLAY,location!=null ? location : "","");
        }

        /**
         * Called before requesting a "More Apps" view.
         *
         * @return Whether or not to allow the "More Apps" view request to proceed.
         */
        @Override
        public boolean shouldRequestMoreApps(String location) {
            String message = "SHOULD REQUEST MORE APPS: " + (location==null ? "null" : location);
            Log.i(TAG,message);
            return true;
        }

        /**
         * Called before displaying a "More Apps" view.
         *
         * @param location The location for the "More Apps" page being requested.
         * @return Whether or not to allow the "More Apps" page to display.
         */
        @Override
        public boolean shouldDisplayMoreApps(String location) {
            String message = "SHOULD DISPLAY MORE APPS: " + (location==null ? "null" : location);
            Log.i(TAG,message);
            return true;
        }

        /**
         * Called after the "more apps" page has failed to load.
         *
         * @param location The location being requested (i.e. "Home Screen").
         * @param error The reason for the error defined via a {@link com.chartboost.sdk.Model.CBError.CBImpressionError}.
         */
        @Override
        public void didFailToLoadMoreApps(String location, CBError.CBImpressionError error) {
            // More Apps failures use the same LOAD_ERROR code as interstitial and video failures.
            // Native code can tell them apart only by location.
            String message = "DID FAIL TO LOAD MOREAPPS " + (location!=null ? location : "null") + " Error: " + error.name();
            Log.i(TAG,message);

            IsChartboostLocationStateChanged(S3E_ABS_CHARTBOOST_LOCATION_STATE_LOAD_ERROR,location!=null ? location : "",error.name());
        }

        /**
         * Called after the "More Apps" view has been loaded and cached.
         *
         * @param location The location for the "More Apps" view being requested.
         */
        @Override
        public void didCacheMoreApps(String location) {
            String message = "DID CACHE MORE APPS: " + (location!=null ? location : "null");
            Log.i(TAG,message);
            IsChartboostLocationStateChanged(S3E_ABS_CHARTBOOST_LOCATION_STATE_LOAD_SUCCESS,location!=null ? location : "","");
        }

        /**
         * Called after the "More Apps" view has been dismissed.
         */
        @Override
        public void didDismissMoreApps(String location) {
            // Only logged; no state change reaches native code for a More Apps dismiss.
            String message = "DID DISMISS MORE APPS " + (location==null ? "null" : location);
            Log.i(TAG,message);
        }

        /**
         * Called after the "More Apps" view has been closed.
         */
        @Override
        public void didCloseMoreApps(String location) {
            String message = "DID CLOSE MORE APPS: " + (location!=null ? location : "null");
            Log.i(TAG,message);
            IsChartboostLocationStateChanged(S3E_ABS_CHARTBOOST_LOCATION_STATE_AD_CLOSED,location!=null ? location : "","");
        }

        /**
         * Called after the "More Apps" view has been clicked.
         */
        @Override
        public void didClickMoreApps(String location) {
            // Only logged; a More Apps click is not forwarded, unlike interstitial and video
            // clicks.
            String message = "DID CLICK MORE APPS: " + (location==null ? "null" : location);
            Log.i(TAG,message);
        }

        /**
         * Called after the "More Apps" view has been displayed on the screen.
         */
        @Override
        public void didDisplayMoreApps(String location) {
            String message = "DID DISPLAY MORE APPS: " + (location!=null ? location : "null");
            Log.i(TAG,message);
            IsChartboostLocationStateChanged(S3E_ABS_CHARTBOOST_LOCATION_STATE_AD_DIDDISPLAY,location!=null ? location : "","");
        }

        /**
         * Called after a click could not be recorded.
         *
         */
        @Override
        public void didFailToRecordClick(String uri, CBError.CBClickError error) {
            // Only logged; click-recording failures are not reported to native code.
            String message = "DID FAILED TO RECORD CLICK " + (uri==null ? "null" : uri) + ", error: " + error.name();
            Log.i(TAG,message);
        }

        /**
         * Called before a rewarded video is displayed.
         *
         * @param location The location for the impression (i.e. "Main Menu").
         * @return Whether or not to allow the video to display.
         */
        @Override
        public boolean shouldDisplayRewardedVideo(String location) {
            // Returns true, so every rewarded video the SDK offers is displayed.
            String message = String.format("SHOULD DISPLAY REWARDED VIDEO: '%s'", location==null ? "null":location);
            Log.i(TAG,message);
            return true;
        }

        /**
         * Called after a video has been loaded and cached.
         *
         * @param location The location for the video being requested (i.e. "Main Menu").
         */
        @Override
        public void didCacheRewardedVideo(String location) {
            String message = String.format("DID CACHE REWARDED VIDEO: '%s'", location!=null ? location:"null");
            Log.i(TAG,message);
            IsChartboostLocationStateChanged(S3E_ABS_CHARTBOOST_LOCATION_STATE_LOAD_SUCCESS,location!=null ? location : "","");
        }

        /**
         * Called after a video has failed to load.
         *
         * @param location The location for the impression (i.e. "Main Menu").
         * @param error The reason for the error defined via a {@link CBError.CBImpressionError}.
         */
        @Override
        public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {
            String message = String.format("DID FAIL TO LOAD REWARDED VIDEO: '%s', Error:  %s", location!=null ? location:"null", error.name());
            Log.i(TAG,message);
            IsChartboostLocationStateChanged(S3E_ABS_CHARTBOOST_LOCATION_STATE_LOAD_ERROR,location!=null ? location : "",error.name());
        }

        /**
         * Called after a video has been dismissed.
         *
         * @param location The location for the impression (i.e. "Main Menu").
         */
        @Override
        public void didDismissRewardedVideo(String location) {
            String message = String.format("DID DISMISS REWARDED VIDEO '%s'", location!=null ? location:"null");
            Log.i(TAG,message);
            IsChartboostLocationStateChanged(S3E_ABS_CHARTBOOST_LOCATION_STATE_AD_DISMISSED,location!=null ? location : "","");
        }

        /**
         * Called after a video has been closed.
         *
         * @param location The location for the impression (i.e. "Main Menu").
         */
        @Override
        public void didCloseRewardedVideo(String location) {
            String message = String.format("DID CLOSE REWARDED VIDEO '%s'", location!=null ? location:"null");
            Log.i(TAG,message);
            IsChartboostLocationStateChanged(S3E_ABS_CHARTBOOST_LOCATION_STATE_AD_CLOSED,location!=null ? location : "","");
        }

        /**
         * Called after a video has been clicked.
         *
         * @param location The location for the impression (i.e. "Main Menu").
         */
        @Override
        public void didClickRewardedVideo(String location) {
            String message = String.format("DID CLICK REWARDED VIDEO '%s'", location!=null ? location:"null");
            Log.i(TAG,message);
            IsChartboostLocationStateChanged(S3E_ABS_CHARTBOOST_LOCATION_STATE_AD_CLICKED,location!=null ? location : "","");
        }

        /**
         * Called after a video has completed and the user should be rewarded.
         *
         * @param location The location for the impression (i.e. "Main Menu").
         * @param reward The reward to be rewarded to the user.
         */
        @Override
        public void didCompleteRewardedVideo(final String location, final int reward) {
            String message = String.format("DID COMPLETE REWARDED VIDEO '%s' FOR REWARD %d", location!=null ? location:"null", reward);
            Log.i(TAG,message);
            // Set here, read through IsChartboostWasRewarded and cleared by the next ad call. The
            // reward amount itself appears only in the log and is not passed on.
            mRewardCallBackGet = true;
            // A completed rewarded video is reported as AD_CLOSED, the same code sent by
            // didCloseRewardedVideo. Native code may therefore see AD_CLOSED twice for one video.
            IsChartboostLocationStateChanged(S3E_ABS_CHARTBOOST_LOCATION_STATE_AD_CLOSED,location!=null ? location : "","");
        }

        /**
         * Called after a reward video has been displayed on the screen.
         *
         * @param location The location for the impression (i.e. "Main Menu").
         */
        @Override
        public void didDisplayRewardedVideo(String location) {

            // Only logged; unlike interstitial and More Apps display, a rewarded video display
            // sends no DIDDISPLAY state.
            String message = String.format("DID DISPLAY REWARDED VIDEO: '%s'", location==null ? "null":location);
            Log.i(TAG,message);
        }

        @Override
        public void willDisplayVideo(String location) {
            // The location is formatted directly, so a null location prints as "null" through
            // String.format. Nothing is sent to native code.
            String message = String.format("WILL DISPLAY VIDEO '%s", location);
            Log.i(TAG, message);
        }
    };
}
