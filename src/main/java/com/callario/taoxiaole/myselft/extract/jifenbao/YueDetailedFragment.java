/*
 * Keeps its tab type in the arguments and asks MySelfService for that type's records when the view
 * is created. The list is replaced with the reply's data array. The adapter holds the same list,
 * so clearing, refilling and notifying it is enough. The no-data view shows when the list ends up
 * empty.
 */
package com.callario.taoxiaole.myselft.extract.jifenbao;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.callario.base.liftful.OnLoadLifefulListener;
import com.callario.base.liftful.OnLoadListener;
import com.callario.taoxiaole.R;
import com.callario.taoxiaole.adapter.TiXianDetaileAdapter;
import com.callario.taoxiaole.base.BaseFragment;
import com.callario.taoxiaole.service.MySelfService;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One tab of the account detail: type 1 lists the balance's changes (余额明细), type 2 the
 * withdrawals (提现记录), each row with its time, amount and status.
 */
public class YueDetailedFragment extends BaseFragment {
    private ArrayList<HashMap<String, String>> list = new ArrayList<>();
    private TiXianDetaileAdapter adapter;

    /**
     * Lets the system recreate the fragment; the type then comes back with the saved arguments.
     */
    public YueDetailedFragment() {
    }

    /**
     * The type goes into the arguments rather than a field, so it survives recreation; requestData
     * reads it back.
     */
    public YueDetailedFragment(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.yuedetailedfragment_layout, container, false);
        RecyclerView listView = mView.findViewById(R.id.yue_detailed_listview);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TiXianDetaileAdapter(getContext(), list);
        listView.setAdapter(adapter);
        // Runs each time the view is created, so every new view of the tab loads its records
        // again.
        requestData();
        return mView;
    }

    private void requestData() {
        MySelfService.getInstance(getContext()).getTixianRecords(getArguments().getInt("type"), new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap result) {
                // Read on the callback's thread. The list and views are changed only inside
                // mView.post, on the main thread.
                final Object data = result.get("data");
                mView.post(new Runnable() {
                    @Override
                    public void run() {
                        list.clear();
                        // Anything but a list, including a missing data key, clears the rows and
                        // shows the no-data view.
                        if (data instanceof ArrayList) {
                            list.addAll((ArrayList<HashMap<String, String>>) data);
                        }
                        mView.findViewById(R.id.yue_detailed_nodata).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                        adapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void fail(HashMap fail) {
            }
        }, this));
    }
}
