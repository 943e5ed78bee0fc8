// Stand-in for the game engine's Java activity (not served by any registry): keeps the one
// running activity where the extensions reach it.
package com.ideaworks3d.marmalade;

import android.app.Activity;
import android.os.Bundle;

public class LoaderActivity extends Activity
{
	public static LoaderActivity m_Activity;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		m_Activity = this;
	}
}
