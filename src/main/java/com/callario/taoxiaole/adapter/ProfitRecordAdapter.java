/*
 * Shows a list of string-keyed maps as two kinds of rows. The type key picks the day-header layout
 * or the entry layout, and binding reads the row's fields as text. Every row shows its rebate
 * after a yuan sign. Only entry rows set the time view, so that view is left untouched in the day
 * layout.
 */
package com.callario.taoxiaole.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callario.taoxiaole.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Income detail rows: type "0" is a day's header (the day in "value", its rebate sum in
 * "rebate"), type "1" one entry of that day (title, created_at, rebate).
 */
public class ProfitRecordAdapter extends RecyclerView.Adapter<ProfitRecordAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private ArrayList<HashMap<String, String>> list;

    public ProfitRecordAdapter(Context context, ArrayList<HashMap<String, String>> list) {
        this.list = list;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Any type other than "0", including a missing one, is shown as an entry row.
        return "0".equals(text(position, "type")) ? 0 : 1;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 0 inflates the day-header layout; every other type inflates the entry layout.
        int layout = viewType == 0 ? R.layout.profitrecordadapter_item_day : R.layout.profitrecordadapter_item;
        return new ViewHolder(mInflater.inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            holder.title.setText(text(position, "value"));
        } else {
            holder.title.setText(text(position, "title"));
            holder.time.setText(text(position, "created_at"));
        }
        // Example: a rebate of 12.5 shows as ￥12.5, and a missing rebate shows just ￥.
        holder.rebate.setText("￥" + text(position, "rebate"));
    }

    /** Values from the server may be numbers, so they are read as objects. */
    private String text(int position, String key) {
        // The cast to a raw map makes get return an Object. A value of another type, such as a
        // Double, is then read without a ClassCastException on this line.
        Object value = ((HashMap) list.get(position)).get(key);
        return value == null ? "" : String.valueOf(value);
    }

    @Override
    public int getItemCount() {
        // A null list is not handled here, so the constructor must be given a list.
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private TextView time;
        private TextView rebate;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.profit_title);
            time = itemView.findViewById(R.id.profit_time);
            rebate = itemView.findViewById(R.id.profit_rebate);
        }
    }
}
