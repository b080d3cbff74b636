/*
 * Repurchase menu: onCreateView inflates its layout and wires three rows to open the top-up,
 * product purchase and purchase report activities. Each opens through an explicit Intent with no
 * extras. The fragment keeps the row views in fields and holds no other state.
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

public class Repurchase_fragments extends Fragment {
 LinearLayout RepurchaseTopUp,PurchaseProduct,PurchaseReport;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
       View view= inflater.inflate(R.layout.fragment_repurchase_fragments, container, false);
         // These three ids must exist in fragment_repurchase_fragments, because listeners are
         // attached without null checks.
         RepurchaseTopUp =view.findViewById(R.id.RepuchaseTopUp);
         PurchaseProduct =view.findViewById(R.id.PurchaseProduct);
         PurchaseReport =view.findViewById(R.id.PurchaseReport);
         RepurchaseTopUp.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 Intent intent = new Intent(getActivity(), RePurchase_TopUpActivity.class);
                 startActivity(intent);
             }
         });
         PurchaseProduct.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 Intent intent = new Intent(getActivity(), PurchaseProdectActivity.class);
                 startActivity(intent);
             }
         });
         PurchaseReport.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 // Opens PurchaseReportActivity, which fetches its own list in onCreate.
                 Intent intent = new Intent(getActivity(), PurchaseReportActivity.class);
                 startActivity(intent);
             }
         });
       return view;
    }
}
