/*
 * After each layout pass of a RecyclerView, tells a listener whether its last item is fully on
 * screen, so callers can show or hide UI depending on whether the list overflows the page.
 */
package com.biz.oversea.baselib.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecylvwUtils {

    RecyclerView recyclerView;
    LinearLayoutManager manager;
    IsFullOfPageListener listener;

    public RecylvwUtils(RecyclerView recyclerView, LinearLayoutManager manager) {
        this.recyclerView = recyclerView;
        this.manager = manager;
        isFullofPage();
    }

    public void isFullofPage() {
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            // Example: an empty list gives -1 < -1, false, so isHide(true); 10 items whose last
            // fully visible index is 6 give 6 < 9, so isHide(false).
            if (manager.findLastCompletelyVisibleItemPosition() < (manager.getItemCount() - 1)) {
                if (listener != null)
                    listener.isHide(false);
            } else {
                if (listener != null)
                    listener.isHide(true);
            }
        });
    }

    public void setListener(IsFullOfPageListener listener) {
        this.listener = listener;
    }

    public interface IsFullOfPageListener {
        void isHide(boolean isHide);
    }

}
