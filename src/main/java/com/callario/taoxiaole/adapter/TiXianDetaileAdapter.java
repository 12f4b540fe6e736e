/*
 * Lists records whose values are all strings, showing each map's created_at, amount and status
 * text in one row of three TextViews. The item count is 0 for a null or empty list, and item ids
 * are simply positions.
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

public class TiXianDetaileAdapter extends RecyclerView.Adapter<TiXianDetaileAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater mInflater;
    private ArrayList<HashMap<String, String>> list = new ArrayList<>();
    private boolean isEdit = false;
    private boolean isSelectAll = false;

    /**
     * Keeps the caller's list reference, so later changes show only after the caller notifies the
     * adapter.
     */
    public TiXianDetaileAdapter(Context context, ArrayList<HashMap<String, String>> list) {
        this.list = list;
        this.context = context;
        this.mInflater = LayoutInflater.from(context);

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.tixiandetaileadapter_layout_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // A missing key passes null to setText, which a TextView shows as empty text.
        holder.times.setText(list.get(position).get("created_at"));
        holder.amount.setText(list.get(position).get("amount"));
        holder.status.setText(list.get(position).get("status"));
    }

    @Override
    public int getItemCount() {
        // Guards against a null list, which the constructor does not replace.
        if(list == null || list.size() == 0) {
            return 0;
        } else {
            return list.size();
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so a row's id changes whenever rows are inserted or removed ahead
        // of it.
        return position;
    }

    /**
     * Looks up the three text views once per created holder so binding only sets text.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView times;
        private TextView amount;
        private TextView status;

        public ViewHolder(View itemView) {
            super(itemView);
            times = (TextView) itemView.findViewById(R.id.times);
            amount = (TextView) itemView.findViewById(R.id.amount);
            status = (TextView) itemView.findViewById(R.id.status);
        }
    }
}
