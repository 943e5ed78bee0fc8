// Stand-in for the Supersonic SDK's error (see Supersonic).
package com.supersonic.mediationsdk.logger;

public class SupersonicError
{
	private final int mErrorCode;
	private final String mErrorMessage;

	public SupersonicError(int errorCode, String errorMessage)
	{
		mErrorCode = errorCode;
		mErrorMessage = errorMessage;
	}

	public int getErrorCode()
	{
		return mErrorCode;
	}

	public String getErrorMessage()
	{
		return mErrorMessage;
	}
}
