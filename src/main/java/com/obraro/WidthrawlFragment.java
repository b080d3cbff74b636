/*
 * Gives the withdrawal tab two tappable rows. One opens WidthrawlRequestActivity to file a
 * request, and the other opens WidthrawlRequestDetailActivity. The rows are found in onCreateView,
 * and their listeners are set in onViewCreated, which runs after the view exists.
 */
package com.obraro;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class WidthrawlFragment extends Fragment {
    private LinearLayout llWidthrawlRequest, llWidthrawlRequestReport;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_widthrawl, container, false);
        // Kept in fields so that onViewCreated can attach listeners; the layout ids are spelled
        // llWidthrawlReqest.
        llWidthrawlRequest = v.findViewById(R.id.llWidthrawlReqest);
        llWidthrawlRequestReport = v.findViewById(R.id.llWidthrawlReqestReport);

        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        llWidthrawlRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getContext(), WidthrawlRequestActivity.class);
                // Started through the host activity, so the new screen joins that activity's back
                // stack.
                getActivity().startActivity(intent);
            }
        });

        llWidthrawlRequestReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getContext(), WidthrawlRequestDetailActivity.class);
                getActivity().startActivity(intent);
            }
        });
    }
}
