/*
 * Shows a menu of KYC document screens. Tapping Pan_Card, Passbook or Address_proof starts the
 * PanCard, PassBookAddress or AddressProof activity.
 */
package com.obraro;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class KYCMenuFragments extends Fragment {

    TextView Sing_up,Pan_Card,Passbook,Address_proof;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Defines the xml file for the fragment
        View view = inflater.inflate(R.layout.fragment_k_y_c_menu_fragments, container, false);

        Sing_up = view.findViewById(R.id.tvViewKYCSignUp);
        Pan_Card = view.findViewById(R.id.tvKYCPan_Card);
        Passbook = view.findViewById(R.id.tvKYCPassbook_check);
        Address_proof = view.findViewById(R.id.tvKYCAddress_proof);

        Pan_Card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getActivity() serves as the Intent's context, so the tap must come while the
                // fragment is attached; the other two listeners work the same way.
                Intent intent = new Intent(KYCMenuFragments.this.getActivity(), PanCard.class);
                startActivity(intent);
            }
        });

        Passbook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(KYCMenuFragments.this.getActivity(), PassBookAddress.class);
                startActivity(intent);
            }
        });
        Address_proof.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(KYCMenuFragments.this.getActivity(), AddressProof.class);
                startActivity(intent);
            }
        });

        return view;
    }
}
