/*
 * Shows a confirmation screen for the user id passed in the launching intent. It fetches that
 * user's sponsor and login details with a GET request on a background task, then fills five text
 * views from the first record of the JSON array reply. The "type" extra decides which button is
 * shown: "inside" shows a button back to MainActivity, and any other value shows a login button
 * that opens RegisterActivity with the same user id. A loading dialog is shown just before the
 * task starts and is dismissed in onPostExecute after the reply is handled.
 */
package com.obraro;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.obraro.NetworkModel.CongratulationModel;
import com.obraro.Utils.HttpHelper;
import com.obraro.Utils.LoadingDialog;
import com.obraro.Utils.RequestPackage;
import com.obraro.Utils.URL;
import com.obraro.Utils.resultData;

public class CongratulationActivity extends AppCompatActivity {
    private TextView tvsponsorid, tvsponsorname, tvuserid, tvusername, tvpassword;
    private Button btnlogin;
    private Dialog dialog;
    private static boolean isrun = true;
    private String userid = null;
    private ImageView imageView;
    private Button btnBack;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_congratulation);
        // The launching intent must supply a "type" extra, because it is compared below with
        // equals before anything else uses it.
        type = getIntent().getStringExtra("type");
        tvsponsorid = findViewById(R.id.tvsponsorid);
        tvsponsorname = findViewById(R.id.sponsorname);
        tvuserid = findViewById(R.id.tvuserid);
        tvusername = findViewById(R.id.tvUsername);
        tvpassword = findViewById(R.id.tvpassword);
        btnlogin = findViewById(R.id.btnclogin);
        imageView = findViewById(R.id.imageView);
        btnBack = findViewById(R.id.btngotoDashboard);
        Glide.with(this).load(R.drawable.checkmark).apply(new RequestOptions().placeholder(R.drawable.unnamed)).
                into(imageView);
        // Only the exact text "inside" selects the dashboard button. Any other value, such as
        // "outside", hides it and shows the login button instead.
        if (type.equals("inside")) {
            btnBack.setVisibility(View.VISIBLE);
            btnlogin.setVisibility(View.GONE);
        } else {
            btnBack.setVisibility(View.GONE);
            btnlogin.setVisibility(View.VISIBLE);
        }
        // The user id becomes the last path segment of the request URL and is forwarded unchanged
        // to RegisterActivity. If the extra is absent, string concatenation puts the text null in
        // the path.
        userid = getIntent().getStringExtra("userid");
        URL fetchurl = new URL();
        fetchurl.setMethod("GET");
        fetchurl.setUrl("https://api.example/getcongratulation/" + userid);
        // The key travels with the request into the resultData, so onPostExecute can tell which
        // reply it holds. Only the "congratulation" key is parsed there.
        fetchurl.setKey("congratulation");
        // The dialog is created before execute so that onPostExecute always has a dialog to
        // dismiss.
        dialog = LoadingDialog.ShowDialog(CongratulationActivity.this, false, dialog);
        new CongratulationTask().execute(fetchurl);
        btnlogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CongratulationActivity.this, RegisterActivity.class);
                intent.putExtra("userid", userid);
                startActivity(intent);
                // Finishing here means pressing back from the next screen does not return to this
                // confirmation.
                finish();
            }
        });
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CongratulationActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }


    /**
     * Runs the request off the main thread in doInBackground and hands the key and the response
     * body to onPostExecute, which runs on the main thread.
     */
    class CongratulationTask extends AsyncTask<URL, String, resultData> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected resultData doInBackground(URL... url) {
            // Exceptions are printed and swallowed, so the returned result always carries the key
            // but may have no data set.
            resultData result = new resultData();
            try {
                result.setKey(url[0].getKey());
                if (url[0].getMethod().equals("POST")) {
                    RequestPackage requestPackage = new RequestPackage();
                    requestPackage.setRequestMethod(url[0].getMethod());
                    requestPackage.setEndPoint(url[0].getUrl());
                    // For POST, the JSON body is placed in the static HttpHelper.jsonObject field
                    // before downloadUrl is called, rather than being stored on the request
                    // package.
                    HttpHelper.jsonObject = url[0].getJsonObject();
                    result.setData(HttpHelper.downloadUrl(requestPackage));
                } else {
                    // This screen always builds a "GET" URL, so this branch is the one taken: only
                    // the method and endpoint are set.
                    RequestPackage requestPackage = new RequestPackage();
                    requestPackage.setRequestMethod(url[0].getMethod());
                    requestPackage.setEndPoint(url[0].getUrl());
                    result.setData(HttpHelper.downloadUrl(requestPackage));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(resultData result) {
            super.onPostExecute(result);
            Gson gson = new Gson();
            if (result.getKey().equals("congratulation")) {
                // The reply must be a JSON array, and only its first element is used. Gson returns
                // null for a null or empty body, which leads to the "Data Not Found" toast.
                CongratulationModel[] model = gson.fromJson(result.getData(), CongratulationModel[].class);
                if (model != null && model.length > 0) {
                    tvsponsorid.setText(model[0].getSponserId());
                    tvsponsorname.setText(model[0].getSponsorName());
                    tvuserid.setText(model[0].getUSerId());
                    tvusername.setText(model[0].getUserName());
                    tvpassword.setText(model[0].getPassword());
                } else {
                    Toast.makeText(CongratulationActivity.this, "Data Not Found", Toast.LENGTH_SHORT).show();
                }
            }
            // The dialog is dismissed whatever the key was, once the reply has been handled.
            dialog.dismiss();
        }
    }
}
