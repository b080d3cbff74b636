/*
 * Inflates its layout without attaching it to the container, because the fragment manager attaches
 * the returned view itself.
 */
package com.obraro;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Fragment whose only action is a text link that opens PoolLevelMemberActivity, the pool income
 * report.
 */
public class PayOutFragments extends Fragment {
    private TextView textView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay_out_fragments, container, false);
        textView = view.findViewById(R.id.tvPoolIncomeReport);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity() supplies the host activity as the context for the launch.
                Intent intent = new Intent(getActivity(), PoolLevelMemberActivity.class);
                startActivity(intent);
            }
        });
        return view;
    }
}
