/*
 * Shows a static screen: the activity inflates its layout and attaches no listeners, data or
 * requests.
 */
package com.obraro;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class PurchaseProdectActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_prodect);
    }
}
