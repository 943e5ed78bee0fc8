// Stand-in for the Supersonic SDK's placement (see Supersonic).
package com.supersonic.mediationsdk.model;

public class Placement
{
	private final String mPlacementName;
	private final String mRewardName;
	private final int mRewardAmount;

	public Placement(String placementName, String rewardName, int rewardAmount)
	{
		mPlacementName = placementName;
		mRewardName = rewardName;
		mRewardAmount = rewardAmount;
	}

	public String getRewardName()
	{
		return mRewardName;
	}

	public int getRewardAmount()
	{
		return mRewardAmount;
	}
}
