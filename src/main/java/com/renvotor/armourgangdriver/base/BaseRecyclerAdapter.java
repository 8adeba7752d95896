/*
 * Keeps list items in an internal list and leaves view creation and binding to subclasses. It puts
 * one click listener on each item view when the holder is created. Every change method (`addAll`,
 * `removeItem`, `clear`) refreshes the whole list with `notifyDataSetChanged`.
 */
package com.renvotor.armourgangdriver.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类：保存数据，创建与绑定交给子类，点击回调列表位置。
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context mContext;
    protected LayoutInflater mInflater;
    /**
     * Owned by the adapter: `addAll` copies the given items in instead of keeping the caller's
     * list.
     */
    private final List<T> mItems = new ArrayList<>();
    private onItemClickListener mOnItemClickListener;

    /**
     * `mode` is not stored or read here.
     */
    public BaseRecyclerAdapter(Context context, int mode) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    protected abstract RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, T item, int position);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final RecyclerView.ViewHolder holder = onCreateDefaultViewHolder(parent, viewType);
        // The listener is attached once per holder, not on every bind, and it reads the position
        // at click time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, so it stays correct after items
                // were added or removed. It is `NO_POSITION` (-1) while the holder is being
                // removed or waiting for layout.
                int position = holder.getAdapterPosition();
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    // Unless a subclass overrides `getItemId`, this passes RecyclerView's default
                    // id, `NO_ID`.
                    mOnItemClickListener.onItemClick(position, getItemId(position));
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindDefaultViewHolder(holder, getItem(position), position);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public T getItem(int position) {
        return mItems.get(position);
    }

    /**
     * A null list is ignored without a refresh; an empty list still triggers one.
     */
    public void addAll(List<T> items) {
        if (items != null) {
            mItems.addAll(items);
            notifyDataSetChanged();
        }
    }

    public void removeItem(T item) {
        // Removes only the first element equal to `item` by `equals`; the list is refreshed even
        // when nothing matched.
        mItems.remove(item);
        notifyDataSetChanged();
    }

    public void clear() {
        mItems.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface onItemClickListener {
        void onItemClick(int position, long itemId);
    }
}
