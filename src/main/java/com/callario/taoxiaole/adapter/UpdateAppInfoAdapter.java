/*
 * Shows a list of strings, one per row, in the content_info text view. A null list passed to the
 * constructor is replaced by an empty list, so the adapter then reports zero items.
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

public class UpdateAppInfoAdapter extends RecyclerView.Adapter<UpdateAppInfoAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater mInflater;
    private ArrayList<String> list = new ArrayList<>();

    public UpdateAppInfoAdapter(Context context, ArrayList<String>list) {
        this.context = context;
        // Keeps the empty default when null is passed, so getItemCount and binding never see a
        // null list from here.
        if(list != null) {
            this.list = list;
        }
        this.mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.updateappinfoadapter_layout_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Binding only sets text; a RecyclerView holder is reused across positions, so every row
        // gets rebound to its own string.
        holder.content_info.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        // The empty default from the constructor already covers null, so this branch returns 0
        // only if the list is nulled some other way.
        if(list != null) {
            return list.size();
        } else {
            return 0;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView content_info;
        public ViewHolder(View itemView) {
            super(itemView);
            content_info = (TextView) itemView.findViewById(R.id.content_info);
        }
    }
}
