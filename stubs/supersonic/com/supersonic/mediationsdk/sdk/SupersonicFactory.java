// Stand-in for the Supersonic SDK's factory (see Supersonic): one agent per process.
package com.supersonic.mediationsdk.sdk;

public class SupersonicFactory
{
	private static final Supersonic AGENT = new Supersonic();

	public static Supersonic getInstance()
	{
		return AGENT;
	}
}
