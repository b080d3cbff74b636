/*
 * Shows every company bank account as plain text in one TextView. onCreate sets up the toolbar
 * with an up arrow, then starts one request through api.fetchData under the key "bankdetail" and
 * keeps the Dialog it returns. The answer comes back to backgroundResult, which parses it into an
 * array, writes one block per account and closes that dialog. The up arrow closes the screen.
 */
package com.obraro;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.obraro.NetworkModel.CompaynyBankDetailNetworkModel;
import com.obraro.Utils.BackgroundResult;
import com.obraro.Utils.api;
import com.obraro.Utils.resultData;

/**
 * Lists the company's bank accounts, fetched from "GetCompanyBankDetail/0".
 */
public class CompanyBankDetailActivity extends AppCompatActivity {

    private TextView tvBankDetail;
    /**
     * Kept from onCreate so the callback can close it once the answer has been shown.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_bank_detail);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Company Bank Detail");

        tvBankDetail = findViewById(R.id.tvBankDetail);

        // backgroundResult is a field initializer, so it already exists when it is passed here;
        // the callback's key must match "bankdetail" or the answer is ignored.
        dialog = api.fetchData(this, "bankdetail", "GetCompanyBankDetail/0", backgroundResult);
    }

    BackgroundResult backgroundResult = new BackgroundResult() {
        @Override
        public void result(resultData resultData) {
            // Answers under any other key leave both the text and the dialog untouched.
            if (resultData.getKey().equals("bankdetail")) {
                // Gson gives null for an empty or null body and throws JsonSyntaxException if the
                // body is not a JSON array.
                CompaynyBankDetailNetworkModel[] banks = new Gson().fromJson(resultData.getData(), CompaynyBankDetailNetworkModel[].class);
                StringBuilder text = new StringBuilder();
                // A null array becomes an empty one, so the loop runs zero times and the text is
                // set to "". Two accounts give two five-line blocks, each followed by a blank
                // line.
                for (CompaynyBankDetailNetworkModel bank : banks != null ? banks : new CompaynyBankDetailNetworkModel[0]) {
                    // StringBuilder writes a null field as the text "null".
                    text.append("Bank Name: ").append(bank.getBankName())
                            .append("\nAccount Holder: ").append(bank.getAccountHolderName())
                            .append("\nAccount No: ").append(bank.getAccountNo())
                            .append("\nIFSC Code: ").append(bank.getIFSCCode())
                            .append("\nBranch: ").append(bank.getBranchName())
                            .append("\n\n");
                }
                tvBankDetail.setText(text.toString());
                dialog.dismiss();
            }
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow turned on in onCreate.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
