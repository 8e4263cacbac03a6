/*
 * Generic base for RecyclerView adapters over a list the caller passes in: the subclass gives a
 * layout id for each view type and fills each RecyclerViewHolder, and this class inflates rows,
 * binds them in list order and sends row taps to one optional listener. The list is kept by
 * reference, so changes to it show only after the caller notifies the adapter.
 */
package com.selvarex.ps.tools.baserecycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** A list adapter: the subclass names each item's layout and fills it. */
public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final List<T> list;
    private OnItemClickListener onItemClickListener;

    public RecyclerAdapter(List<T> list) {
        this.list = list;
    }

    protected abstract int getLayoutIdType(int viewType);

    protected abstract void bindData(RecyclerViewHolder holder, T item, int position);

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView add the row itself, while the
        // parent's layout params still size it.
        return new RecyclerViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(getLayoutIdType(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        bindData(holder, list.get(position), position);
        holder.itemView.setOnClickListener(view -> {
            // The position is read at click time rather than captured at bind, so a row shifted by
            // later inserts or removals reports where it is now; NO_POSITION, for a row being
            // removed, is ignored.
            int at = holder.getBindingAdapterPosition();
            if (onItemClickListener != null && at != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(view, at);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is ever bound from it.
        return list == null ? 0 : list.size();
    }
}
