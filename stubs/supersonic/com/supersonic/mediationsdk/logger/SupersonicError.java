// Stand-in for the Supersonic SDK's error (see Supersonic).
package com.supersonic.mediationsdk.logger;

public class SupersonicError
{
	private final String mErrorMessage;

	public SupersonicError(int errorCode, String errorMessage)
	{
		// The code is dropped, and unlike the SDK's error there is no getErrorCode.
		mErrorMessage = errorMessage;
	}

	public String getErrorMessage()
	{
		return mErrorMessage;
	}
}
