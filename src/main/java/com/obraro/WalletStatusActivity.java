/*
 * Shows the user's total credit, debit and balance. onCreate sets up the toolbar and views, then
 * fetches gettotalwallet/ plus user.getName() under the key "wallet". The callback parses the
 * reply as a WalletModel array, writes the first entry into three labels and dismisses the dialog
 * that the fetch returned.
 */
package com.obraro;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.obraro.NetworkModel.WalletModel;
import com.obraro.Utils.BackgroundResult;
import com.obraro.Utils.User;
import com.obraro.Utils.api;
import com.obraro.Utils.resultData;

public class WalletStatusActivity extends AppCompatActivity {

    private TextView tvCredit, tvDebit, tvBalance;
    private User user;
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_status);

        user = new User(this);

        Toolbar toolbar =
                findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Wallet Status");

        tvCredit=findViewById(R.id.tvCredit);
        tvDebit=findViewById(R.id.tvDebit);
        tvBalance=findViewById(R.id.tvBalance);

        dialog= api.fetchData(this,"wallet","gettotalwallet/"+user.getName(),backgroundResult);

    }

    BackgroundResult backgroundResult =new BackgroundResult() {
        @Override
        public void result(resultData resultData) {

            Gson gson=new Gson();

            if(resultData.getKey().equals("wallet"))
            {
                WalletModel[] wallet =gson.fromJson(resultData.getData(),WalletModel[].class);
                // A null parse means no usable reply. The toast names the connection, and the
                // dialog is still dismissed before returning.
                if (wallet == null) {
                    Toast.makeText(WalletStatusActivity.this, "Please Check Your Connection \n Connection To Slow", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                    return;
                }

                // An empty array leaves the labels as the layout set them. For a credit of 1200
                // the first label reads "Credit Rs. :1200/-"; Debit and Balance put a space after
                // the colon.
                if(wallet.length>0)
                {
                    tvCredit.setText("Credit Rs. :"+wallet[0].getCredit()+"/-");
                    tvDebit.setText("Debit Rs. : "+wallet[0].getDebit()+"/-");
                    tvBalance.setText("Balance Rs. : "+wallet[0].getBalance()+"/-");

                }

                // Reached for both the empty and the filled array.
                dialog.dismiss();

            }
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        // Up arrow: closes this screen and consumes the tap.
        if (id == android.R.id.home)
        {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
