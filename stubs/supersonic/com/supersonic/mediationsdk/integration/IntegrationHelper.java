// Stand-in for the Supersonic SDK's integration check (see Supersonic): keeps the activity it
// last checked.
package com.supersonic.mediationsdk.integration;

import android.app.Activity;

public class IntegrationHelper
{
	public static volatile Activity validated;

	public static void validateIntegration(Activity activity)
	{
		validated = activity;
	}
}
