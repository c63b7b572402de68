// Stand-in for net.tsz.afinal.FinalActivity (the afinal library, not served here): the library's
// view-injection base activity. The app injects nothing, so it is a plain Activity.
package net.tsz.afinal;

import android.app.Activity;

public class FinalActivity extends Activity {
}
