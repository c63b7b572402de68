// Stand-in for androidx.viewbinding:viewbinding's ViewBinding (not served here): the type every
// generated *Binding class implements.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    /** The root view of the bound layout. */
    @NonNull
    View getRoot();
}
