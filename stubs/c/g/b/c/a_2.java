// Stand-in for Play Core's shrunk component helper (c.g.b.c.a_2): s sets a component's enabled
// state, as the review request does for its dialog wrapper activity.
package c.g.b.c;

import android.content.ComponentName;
import android.content.pm.PackageManager;

public class a_2 {

    public static void s(PackageManager packageManager, ComponentName component, int state) {
        packageManager.setComponentEnabledSetting(component, state, PackageManager.DONT_KILL_APP);
    }
}
