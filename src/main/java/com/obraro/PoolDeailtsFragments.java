/*
 * Shows a fragment with one text view that opens PoolLevelMemberActivity from the host activity
 * when tapped. The layout is inflated with attachToRoot false because the fragment manager adds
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

public class PoolDeailtsFragments extends Fragment {
   TextView textView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pool_deailts_fragments, container, false);
        textView = view.findViewById(R.id.tvPoolincomeREport);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(),PoolLevelMemberActivity.class);
                startActivity(intent);
            }
        });
        return view;
    }
}
