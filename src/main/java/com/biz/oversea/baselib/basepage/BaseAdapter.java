/*
 * RecyclerView adapter base that keeps the items in mData and binds each row by calling the
 * holder's update with the item at that position. Subclasses supply a layout per view type and
 * build the holder from the inflated view. headCount shifts notification positions for rows that
 * come before the items but are not stored in mData; the list itself is indexed from zero, and
 * getItemCount reports only mData's size. Mutators change mData and then send the matching
 * RecyclerView notification.
 */
package com.biz.oversea.baselib.basepage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Stored for subclasses; nothing in this class invokes it.
     */
    protected DelCallback delCallback;
    protected List<T> mData = new ArrayList<T>();
    protected LayoutInflater inflater;
    protected Context context;
    /**
     * Number of leading rows outside mData; set by setHeadCount and added to positions by addList,
     * addAndNotifyRange, add, and the remove methods.
     */
    private int headCount = 0;

    public BaseAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public interface DelCallback<T> {
        void del(List<T> d);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, leaving RecyclerView to attach the item view.
        return getViewHolder(viewType, inflater.inflate(getLayoutResId(viewType), parent, false));
    }

    public Context getContext() {
        return context;
    }

    public abstract int getLayoutResId(int viewType);

    protected abstract BaseViewHolder getViewHolder(int viewType, View view);

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // position is used directly as an mData index, with no headCount offset.
        holder.update(mData.get(position));
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    public List<T> getList() {
        return mData;
    }

    /**
     * ds is always appended at the end; position only sets where the notified range starts,
     * clamped to the new size, and the range runs to the end. Example: 5 items plus 3 added, with
     * position 2, notifies 6 rows from 2.
     */
    public void addListForPosition(int position, List<T> ds) {
        if (ds == null) ds = new ArrayList<>();
        mData.addAll(ds);
        position = position >= mData.size() ? mData.size() : position;
        notifyItemRangeInserted(position, mData.size() - position);
    }

    /**
     * Inserts ds at startIndex (addAll throws outside 0..size), then notifies ds.size() rows from
     * startIndex + headerSize; the clamping runs after the insert, so it only affects the notified
     * start. Example: startIndex 4, headerSize 1, 3 items notifies rows 5 to 7.
     */
    public void addListForIndex(int startIndex, int headerSize, List<T> ds) {
        if (ds == null) ds = new ArrayList<>();
        mData.addAll(startIndex, ds);
        startIndex = startIndex >= mData.size() ? mData.size() : startIndex;
        startIndex = startIndex < 0 ? 0 : startIndex;
        notifyItemRangeInserted(startIndex + headerSize, ds.size());
    }

    public int getPosition(T t) {
        if (mData.size() == 0) return -1;
        // Gives -1 for an empty list or an absent item; indexOf matches by equals.
        return mData.indexOf(t);
    }

    public T getItem(int position) {
        try {
            // Out-of-range positions yield null rather than throwing.
            if (position >= 0 && position < mData.size())
                return mData.get(position);
        } catch (Exception e) {
        }
        return null;
    }

    public void addList(List<T> ds) {
        if (ds == null) ds = new ArrayList<>();
        // Null or empty input returns without any notification.
        if (ds.size() == 0) return;
        // The start is taken before the append. Example: 10 items, headCount 1, adding 4 notifies
        // 4 rows from 11.
        int position = getItemCount();
        int count = ds.size();
        mData.addAll(ds);
        notifyItemRangeInserted(position + headCount, count);
    }

    public void addAndNotifyRange(List<T> ds) {
        if (ds == null) ds = new ArrayList<>();
        mData.addAll(ds);
        // The start is computed after the append as new size minus the added count, which equals
        // the old size.
        notifyItemRangeInserted(getItemCount() - ds.size() + headCount, ds.size());
    }


    public void refreshList(List<T> ds) {
        // Null empties the list; the whole view is then rebound.
        if (ds == null) ds = new ArrayList<>();
        mData.clear();
        mData.addAll(ds);
        notifyDataSetChanged();
    }

    public void addAllList(List<T> list) {
        if (list == null) list = new ArrayList<>();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public void add(T t) {
        if (t == null) return;
        mData.add(t);
        notifyItemInserted(mData.size() - 1 + headCount);
    }

    public void add(T t, int position) {
        if (t == null) return;
        // Positions past the end are clamped to size and -1 means append; other negative values
        // reach List.add, which throws.
        position = position >= mData.size() ? mData.size() : position;
        // -1 appends at the end
        if (position == -1) {
            position = mData.size();
        }
        mData.add(position, t);
        notifyItemInserted(position + headCount);
    }

    public void add(T t, int position, boolean notify) {
        if (t == null) return;
        position = position >= mData.size() ? mData.size() : position;
        // -1 appends at the end
        if (position == -1) {
            position = mData.size();
        }
        mData.add(position, t);
        if (notify) {
            // Unlike add(T, int), this notification does not add headCount.
            notifyItemInserted(position);
        }
    }

    public void refreshItem(T t, int position) {
        if (t == null) return;
        // Null items and out-of-range positions are ignored; the notification uses the raw
        // position.
        if (position < 0 || position >= mData.size()) return;
        mData.set(position, t);
        notifyItemChanged(position);
    }

    public void refreshItem(int position) {
        refreshItem(position, null);
    }

    public void refreshItem(int position, Object payload) {
        // Unlike the overload taking an item, this bound includes headCount, so position is
        // treated as an adapter position.
        if (position < 0 || position >= mData.size() + getHeadCount()) return;
        notifyItemChanged(position, payload);
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * Walks the iterator to the given index and removes it, returning false for positions outside
     * mData. It then notifies the removed row and rebinds from there to the end so positions
     * refresh. Example: 5 items left, headCount 0, index 2 removed gives a range of 5 + 0 + 1 - 2
     * = 4 rows from 2.
     */
    public boolean remove(int position) {
        boolean isRemove = false;
        Iterator<T> it = mData.iterator();
        int i = 0;
        while (it.hasNext()) {
            if (position == i) {
                it.next();
                it.remove();
                isRemove = true;
                break;
            } else {
                it.next();
            }
            i++;
        }
        if (isRemove) {
            position += headCount;
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, mData.size() + headCount + 1 - position);
        }
        return isRemove;
    }

    /**
     * Removes only the first element equal to t; equals is called on each list element, so mData
     * must hold no null before a match. i counts the elements passed before the match.
     */
    public boolean remove(T t) {
        boolean isRemove = false;
        Iterator<T> it = mData.iterator();
        int i = 0;
        while (it.hasNext()) {
            if (it.next().equals(t)) {
                it.remove();
                isRemove = true;
                break;
            }
            i++;
        }
        if (isRemove) {
            int size = mData.size();
            i += headCount;
            notifyItemRemoved(i);
            notifyItemRangeChanged(i, size + headCount + 1 - i);
        }
        return isRemove;
    }

    /**
     * Each element of list removes at most one matching item, notified at its index at that moment
     * plus headCount; no range change is sent.
     */
    public void remove(List<T> list) {
        if (list == null || list.size() == 0) return;
        for (int n = 0; n < list.size(); n++) {
            T t = list.get(n);
            Iterator<T> it = mData.iterator();
            int i = 0;
            while (it.hasNext()) {
                if (it.next().equals(t)) {
                    it.remove();
                    notifyItemRemoved(i + headCount);
                    break;
                }
                i++;
            }
        }
    }

    public void setHeadCount(int headCount) {
        this.headCount = headCount;
    }

    public int getHeadCount() {
        return headCount;
    }

    /**
     * Adjacent swaps shift each item between from and to by one place, so the moved item lands at
     * to and the others keep their order, matching one notifyItemMoved. Example: from 1 to 3 on
     * [a,b,c,d] gives [a,c,d,b]. Positions get no headCount offset.
     */
    public void move(int from, int to) {
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(mData, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(mData, i, i - 1);
            }
        }
        notifyItemMoved(from, to);
    }

    public void setDelCallback(DelCallback delCallback) {
        this.delCallback = delCallback;
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Forwards the detach to the holder's own hook.
        holder.onViewDetachedFromWindow();
    }

}
