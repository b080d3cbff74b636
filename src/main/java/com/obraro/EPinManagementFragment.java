/*
 * Shows the e-pin management menu: four text entries, each opening its own screen for pin
 * transfer, the pin report, the transfer report, or activating a user with a pin. onCreateView
 * inflates the layout and looks up the four views. onViewCreated runs once the view exists and
 * attaches a click listener to each entry that starts the matching activity.
 */
package com.obraro;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class EPinManagementFragment extends Fragment {
    
   private TextView epinMgmt;
   private TextView epinreport;
   private TextView epintransferreport;
   private TextView activateUserWithEpin;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_e_pin_management, container, false);

        // The views are kept in fields so that onViewCreated, which is called after this method
        // returns, can attach listeners to them.
        epinMgmt = view.findViewById(R.id.tvEPinTransfer);
        epinreport = view.findViewById(R.id.tvEPinReport);
        epintransferreport = view.findViewById(R.id.tvEPinTransferReport);
        activateUserWithEpin = view.findViewById(R.id.tvActiveUserWithEpin);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // Each entry starts its activity with an explicit intent built from the fragment's
        // context, and no extras are passed to the target screen.
        epinMgmt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getContext(),EPinTransferActivity.class);
                startActivity(i);
            }
        });

        epinreport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getContext(),EPinReportActivity.class);
                startActivity(i);
            }
        });

        epintransferreport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getContext(),EPinTransferReportActivity.class);
                startActivity(i);
            }
        });

        activateUserWithEpin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getContext(),ActivateUserWithEpinActivity.class);
                startActivity(i);
            }
        });

    }
}
