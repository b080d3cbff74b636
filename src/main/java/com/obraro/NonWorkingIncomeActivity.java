/*
 * Shows a static screen: the activity only inflates its layout and adds no listeners, data or
 * network calls.
 */
package com.obraro;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class NonWorkingIncomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_non_working_income);
    }
}
