// Stand-in for the Supersonic SDK's placement (see Supersonic).
package com.supersonic.mediationsdk.model;

public class Placement
{
	/**
	 * All three arguments are dropped; the SDK's Placement gives them back.
	 */
	public Placement(String placementName, String rewardName, int rewardAmount)
	{
	}
}
