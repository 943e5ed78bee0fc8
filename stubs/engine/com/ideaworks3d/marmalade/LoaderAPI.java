// Stand-in for the game engine's Java API (not served by any registry): hands out the running
// activity.
package com.ideaworks3d.marmalade;

public class LoaderAPI
{
	public static LoaderActivity getActivity()
	{
		return LoaderActivity.m_Activity;
	}
}
