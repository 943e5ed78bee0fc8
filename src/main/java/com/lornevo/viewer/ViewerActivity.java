/*
 * Relays each lifecycle step to mListeners in array order, after the base activity's own handling
 * except on destroy.
 */
package com.lornevo.viewer;

import android.os.Bundle;

import com.evrerio.IsChartboost;
import com.ideaworks3d.marmalade.LoaderActivity;
import com.lornevo.extensions.s3eSuperSonic;

/**
 * The game's activity: creates both ad extensions on the main thread and hands each the whole
 * lifecycle.
 */
public class ViewerActivity extends LoaderActivity
{
	/**
	 * Field initialisers run at construction, so both listeners exist before onCreate.
	 */
	private final ActivityListener[] mListeners = { new s3eSuperSonic(), new IsChartboost() };

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		for (ActivityListener listener : mListeners)
		{
			listener.onActivityCreate(savedInstanceState);
		}
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		for (ActivityListener listener : mListeners)
		{
			listener.onActivityStart();
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		for (ActivityListener listener : mListeners)
		{
			listener.onActivityResume();
		}
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		for (ActivityListener listener : mListeners)
		{
			listener.onActivityPause();
		}
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		for (ActivityListener listener : mListeners)
		{
			listener.onActivityStop();
		}
	}

	@Override
	protected void onDestroy()
	{
		// Listeners run before super.onDestroy, the reverse of the other hooks, so they act while
		// the base activity is not yet torn down.
		for (ActivityListener listener : mListeners)
		{
			listener.onActivityWillDestroy();
		}
		super.onDestroy();
	}

	@Override
	public void onBackPressed()
	{
		boolean consumed = false;
		for (ActivityListener listener : mListeners)
		{
			// |= instead of || so every listener is asked even after one consumes; false | true
			// leaves consumed true and the activity stays open.
			consumed |= listener.handleActivityBackPressed();
		}
		if (!consumed)
		{
			super.onBackPressed();
		}
	}
}
