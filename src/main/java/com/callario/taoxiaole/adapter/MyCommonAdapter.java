/*
 * Inflates the one row layout for every position and passes each row's holder, item and position
 * to the listener's convert, which fills in the row. The list is held by reference, so changes to
 * it show up at the next bind.
 */
package com.callario.taoxiaole.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/** A list adapter over one item layout; the listener fills each row. */
public class MyCommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    private final Context context;
    private final int layoutId;
    private List<T> data;
    private final MyCommonListenner<T> listenner;

    public interface MyCommonListenner<T> {
        void convert(ViewHolder holder, T item, int position);
    }

    public MyCommonAdapter(Context context, int layoutId, List<T> data, MyCommonListenner<T> listenner) {
        this.context = context;
        this.layoutId = layoutId;
        this.data = data;
        this.listenner = listenner;
    }

    /**
     * This only swaps the reference; the caller must still call notifyDataSetChanged or another
     * notify method for the list to redraw.
     */
    public void setData(List<T> data) {
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        listenner.convert(holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows, so the adapter can be built before any data arrives.
        return data == null ? 0 : data.size();
    }
}
