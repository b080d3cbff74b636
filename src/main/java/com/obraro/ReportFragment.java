/*
 * Menu of report entries in which each of five layout rows opens its own activity. onCreateView
 * inflates the layout, looks up the rows by id and gives each a click listener that starts an
 * explicit Intent. The started activities receive no extras, and the fragment keeps only the row
 * references.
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

public class ReportFragment extends Fragment {
     private  LinearLayout WalletStatus, DirectIncome,NonWorkingIncome,CompanyBankDetails,PoollIncomeReport;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_report, container, false);
        // Every id here must exist in fragment_report, because listeners are attached below
        // without null checks.
        WalletStatus =view.findViewById(R.id.WalletStaus);
       DirectIncome =view.findViewById(R.id.LYTDirectIncome);
       NonWorkingIncome =view.findViewById(R.id.NonWorkingIncome);
       CompanyBankDetails =view.findViewById(R.id.CompanyBankDetail);
        PoollIncomeReport =view.findViewById(R.id.PoolIncomeReport);
        WalletStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each listener uses the host activity as the Intent context and adds no extras.
                Intent intent = new Intent(getActivity(), WalletStatusActivity.class);
                startActivity(intent);
            }
        });
       DirectIncome.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               Intent intent = new Intent(getActivity(), DirectIncomeReportActivity.class);
               startActivity(intent);
           }
       });
       NonWorkingIncome.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               Intent intent = new Intent(getActivity(), NonWorkingIncomeActivity.class);
               startActivity(intent);
           }
       });
       CompanyBankDetails.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               Intent intent = new Intent(getActivity(), CompanyBankDetailActivity.class);
               startActivity(intent);
           }
       });
       PoollIncomeReport.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // The pool income row opens PoolLevelMemberActivity.
               Intent intent = new Intent(getActivity(), PoolLevelMemberActivity.class);
               startActivity(intent);
           }
       });
        return view;
    }
}
