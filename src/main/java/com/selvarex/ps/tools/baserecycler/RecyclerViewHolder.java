/*
 * Caches each child view in a SparseArray the first time its id is looked up, so rebinding a
 * recycled row skips repeated tree searches; setText returns the holder so calls can be chained.
 */
package com.selvarex.ps.tools.baserecycler;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** An item's views, looked up once by id. */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            // An id that is not found is stored as null, which fails the check above, so it is
            // searched again next time.
            views.put(id, view);
        }
        return (T) view;
    }

    public RecyclerViewHolder setText(int id, CharSequence text) {
        ((TextView) findViewById(id)).setText(text);
        return this;
    }
}
