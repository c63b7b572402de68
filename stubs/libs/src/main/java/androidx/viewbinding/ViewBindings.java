// Stand-in for androidx.viewbinding:viewbinding's ViewBindings (not served here), as the *Binding
// classes' bind(View) methods use it.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

public final class ViewBindings {
    private ViewBindings() {
    }

    /**
     * Finds the view with {@code id} among the descendants of {@code rootView}; rootView itself is
     * never matched. Returns null when rootView is not a ViewGroup or no descendant has the id.
     */
    @Nullable
    public static <T extends View> T findChildViewById(View rootView, @IdRes int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            T view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
