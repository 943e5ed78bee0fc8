// Stand-in for the game's native (C++) side behind the extensions' native methods: the shadows
// beside this file append one line per callback received, from whatever thread it arrives on.
package nativeside;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NativeSide
{
	public static final List<String> received = Collections.synchronizedList(new ArrayList<String>());
}
