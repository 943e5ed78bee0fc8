// Stand-in for the game's native side of s3eSuperSonic (see NativeSide).
package nativeside;

import com.lornevo.extensions.s3eSuperSonic;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Under Robolectric these bodies replace s3eSuperSonic's static native methods; each only appends
 * its name, and the availability flag, to NativeSide.received.
 */
@Implements(s3eSuperSonic.class)
public class ShadowS3eSuperSonic
{
	@Implementation
	protected static void native_REWARDED_VIDEO_AVAILABILITY_CHANGED(boolean available)
	{
		NativeSide.received.add("native_REWARDED_VIDEO_AVAILABILITY_CHANGED " + available);
	}

	@Implementation
	protected static void native_REWARDED_VIDEO_INIT_FAIL()
	{
		NativeSide.received.add("native_REWARDED_VIDEO_INIT_FAIL");
	}

	@Implementation
	protected static void native_REWARDED_VIDEO_OPENED()
	{
		NativeSide.received.add("native_REWARDED_VIDEO_OPENED");
	}

	@Implementation
	protected static void native_REWARDED_VIDEO_CLOSED()
	{
		NativeSide.received.add("native_REWARDED_VIDEO_CLOSED");
	}

	@Implementation
	protected static void native_REWARDED_VIDEO_START()
	{
		NativeSide.received.add("native_REWARDED_VIDEO_START");
	}

	@Implementation
	protected static void native_REWARDED_VIDEO_END()
	{
		NativeSide.received.add("native_REWARDED_VIDEO_END");
	}

	@Implementation
	protected static void native_REWARDED_VIDEO_REWARDED()
	{
		NativeSide.received.add("native_REWARDED_VIDEO_REWARDED");
	}

	@Implementation
	protected static void native_INTERSTITIAL_AD_CLICKED()
	{
		NativeSide.received.add("native_INTERSTITIAL_AD_CLICKED");
	}

	@Implementation
	protected static void native_INTERSTITIAL_AD_CLOSED()
	{
		NativeSide.received.add("native_INTERSTITIAL_AD_CLOSED");
	}

	@Implementation
	protected static void native_INTERSTITIAL_SHOW_FAIL()
	{
		NativeSide.received.add("native_INTERSTITIAL_SHOW_FAIL");
	}

	@Implementation
	protected static void native_INTERSTITIAL_INIT_FAIL()
	{
		NativeSide.received.add("native_INTERSTITIAL_INIT_FAIL");
	}

	@Implementation
	protected static void native_INTERSTITIAL_SHOW_SUCCESS()
	{
		NativeSide.received.add("native_INTERSTITIAL_SHOW_SUCCESS");
	}

	@Implementation
	protected static void native_SESSION_STARTED()
	{
		NativeSide.received.add("native_SESSION_STARTED");
	}
}
