// Stand-in for cn.jpush.android.api.InstrumentedActivity (the JPush SDK, not served here): the SDK's
// activity base class, which reports screen statistics; here a plain Activity.
package cn.jpush.android.api;

import android.app.Activity;

public class InstrumentedActivity extends Activity {
}
