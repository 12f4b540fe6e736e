/*
 * Shows a grid of labels that the user toggles on and off. The selected state is stored as a tag
 * on each row's LinearLayout, "1" for selected and "0" for not, and not in the list. A click flips
 * the tag and swaps the background and the text color to match. Because recycled views are only
 * given new text, a view keeps its selected state when it comes to show a different label.
 */
package com.callario.taoxiaole.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callario.taoxiaole.R;

import java.util.ArrayList;

public class UserBabelAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<String> list;
    private LayoutInflater mInflater;
    /**
     * Stores the list as given; getCount and getView read it directly, so it must not be null.
     */
    public UserBabelAdapter(Context context, ArrayList<String> list) {
        this.context = context;
        this.list = list;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UserBabelAdapter.ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder  = new ViewHolder();
            // Inflating with a null parent means the root layout parameters from the item XML are
            // not applied.
            convertView = mInflater.inflate(R.layout.userlabel_gride_items,null);
            viewHolder.labelName = (TextView)convertView.findViewById(R.id.labelName);
            viewHolder.label_layout = (LinearLayout) convertView.findViewById(R.id.label_layout);
            // Reads the tag that the inflated layout defines: "1" starts selected, and any other
            // value starts unselected.
            if("1".equals(viewHolder.label_layout.getTag())) {
                viewHolder.label_layout.setBackgroundResource(R.drawable.user_label_select);
                viewHolder.labelName.setTextColor(context.getResources().getColor(R.color.uerLabelselect));
            } else {
                viewHolder.label_layout.setBackgroundResource(R.drawable.user_label_unselect);
                viewHolder.labelName.setTextColor(context.getResources().getColor(R.color.uerLabelUnselect));
            }
            // The listener is attached once per inflated view and bound to that view's holder, so
            // it survives recycling.
            viewHolder.label_layout.setOnClickListener(new UserBabelAdapter.LabelOnClickListener(viewHolder));
            convertView.setTag(viewHolder);
        } else
            viewHolder  = (UserBabelAdapter.ViewHolder) convertView.getTag();
        // Only the text is rebound per position; the selection tag and colors stay with the view.
        viewHolder.labelName.setText(this.list.get(position));
        return convertView;
    }

    class ViewHolder{
        public LinearLayout label_layout;
        public TextView labelName;
    }

    /**
     * Toggles the selection of the row whose holder it was built with, using the clicked view's
     * tag as the state.
     */
    class LabelOnClickListener implements View.OnClickListener {
        UserBabelAdapter.ViewHolder holder;

        public LabelOnClickListener(UserBabelAdapter.ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            // Only an exact "0" tag becomes selected ("1"). Any other tag, including "1" or none,
            // becomes "0" and unselected.
            if("0".equals(v.getTag())) {
                v.setTag("1");
                holder.label_layout.setBackgroundResource(R.drawable.user_label_select);
                holder.labelName.setTextColor(context.getResources().getColor(R.color.uerLabelselect));
            } else {
                v.setTag("0");
                holder.label_layout.setBackgroundResource(R.drawable.user_label_unselect);
                holder.labelName.setTextColor(context.getResources().getColor(R.color.uerLabelUnselect));
            }
        }
    }
}
