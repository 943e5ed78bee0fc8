// Stand-in for the game's native side of IsChartboost (see NativeSide).
package nativeside;

import com.evrerio.IsChartboost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Under Robolectric, each native callback only records its arguments.
 */
@Implements(IsChartboost.class)
public class ShadowIsChartboost
{
	@Implementation
	protected void IsChartboostInitCompleteCallback(int result)
	{
		NativeSide.received.add("IsChartboostInitCompleteCallback " + result);
	}

	@Implementation
	protected void IsChartboostLocationStateChanged(int state, String location, String message)
	{
		NativeSide.received.add("IsChartboostLocationStateChanged " + state + " '" + location + "' '" + message + "'");
	}
}
