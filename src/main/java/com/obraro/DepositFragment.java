/*
 * Shows the deposit menu as two tappable rows. One opens DepositRequestActivity to file a new
 * deposit, and the other opens DepositRequestDetailActivity to list past requests. The views are
 * looked up in onCreateView, and their click listeners are attached in onViewCreated, which runs
 * after onCreateView returns, so both fields are set by then.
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

public class DepositFragment extends Fragment {

    private LinearLayout llDepositRequest, llDepositRequestDetail;

    /**
     * The framework recreates fragments through this no-argument constructor, so it must stay
     * public and empty.
     */
    public DepositFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view  = inflater.inflate(R.layout.fragment_deposit, container, false);

        llDepositRequest = view.findViewById(R.id.llDepositRequest);
        llDepositRequestDetail = view.findViewById(R.id.llDepositReqestReport);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        llDepositRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Neither launch finishes the host activity, so back returns to this menu.
                Intent intent = new Intent(getContext(), DepositRequestActivity.class);
                startActivity(intent);
            }
        });

        llDepositRequestDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), DepositRequestDetailActivity.class);
                startActivity(intent);
            }
        });
    }
}
