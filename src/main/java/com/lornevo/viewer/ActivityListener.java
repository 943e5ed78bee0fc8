package com.lornevo.viewer;

import android.os.Bundle;

/**
 * Hears the host activity's lifecycle. Each hook does nothing unless an extension overrides it.
 */
public class ActivityListener
{
	public void onActivityCreate(Bundle savedInstanceState)
	{
	}

	public void onActivityStart()
	{
	}

	public void onActivityResume()
	{
	}

	public void onActivityPause()
	{
	}

	public void onActivityStop()
	{
	}

	/**
	 * Unlike the other hooks, this one runs before the activity's own teardown rather than after
	 * it.
	 */
	public void onActivityWillDestroy()
	{
	}

	/**
	 * Returns true when the press was consumed; false leaves it to the activity.
	 */
	public boolean handleActivityBackPressed()
	{
		return false;
	}
}
