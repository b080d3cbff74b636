/*
 * Collects a deposit request made up of a company bank account, a deposit mode, an amount, a
 * transaction number, a narration and a receipt image. Every server call reports to the single
 * backgroundResult callback, which branches on the request key. "bankdetail" fills the bank
 * spinner, and choosing a bank sends "load", which fills the account fields. Submit uploads the
 * receipt as "file", and that reply's photo name goes into the "deposit" insert. A reply of "t" to
 * the insert clears the form. Each request keeps its own dialog field, which is dismissed in the
 * branch for its key.
 */
package com.obraro;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;

import com.google.gson.Gson;
import com.obraro.NetworkModel.CompaynyBankDetailNetworkModel;
import com.obraro.NetworkModel.InsertResponseModel;
import com.obraro.NetworkModel.UploadFileResponseModel;
import com.obraro.Utils.BackgroundResult;
import com.obraro.Utils.GetPathFromURI;
import com.obraro.Utils.User;
import com.obraro.Utils.api;
import com.obraro.Utils.resultData;
import com.obraro.adapter.SpinnerAdapter;
import com.obraro.model.SpinnerModel;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class DepositRequestActivity extends AppCompatActivity {
    private Spinner bankNameSpinner, depositModeSpinner;
    private EditText etDepositAccountNo, etDepositBank, etIFSCCode, etAccountHolderName, etBranchName;
    private EditText etUserId, etUsername, etAmount, etTransactionNo, etNarration;
    /**
     * dialog covers the bank list load, dialog1 the account detail load, dialog2 the receipt
     * upload, and dialog3 the deposit insert.
     */
    Dialog dialog, dialog1, dialog2, dialog3;
    private Button btnChooseReciept, btnSubmitRequest;
    /**
     * The same code is used for the permission request and for both picker launches.
     * onRequestPermissionsResult and onActivityResult each match on it.
     */
    private static final int PICK_PHOTO_FOR_AVATAR = 100;
    private User user;
    private ImageView imageReciept;
    /**
     * Holds the chosen receipt for the upload. It stays null until an image is picked and is reset
     * to null after a successful submission.
     */
    private File file;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit_request);

        ConstraintLayout layout = findViewById(R.id.deposite_requst);

        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate);
        layout.setAnimation(animation);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Deposit Request");
        user = new User(this);
        bankNameSpinner = findViewById(R.id.tvbankNameSpinner);
        etDepositAccountNo = findViewById(R.id.tvDepositAccountNo);
        etDepositBank = findViewById(R.id.tvDepositBank);
        etIFSCCode = findViewById(R.id.tvIFSCCode);
        etAccountHolderName = findViewById(R.id.tvAccountHolderName);
        etBranchName = findViewById(R.id.tvBranchName);
        etUserId = findViewById(R.id.tvUserId);
        etUsername = findViewById(R.id.tvUsername);
        etAmount = findViewById(R.id.tvAmount);
        depositModeSpinner = findViewById(R.id.tvPaymentMode);
        etTransactionNo = findViewById(R.id.tvTransactionNo);
        etNarration = findViewById(R.id.tvNarration);
        btnChooseReciept = findViewById(R.id.btnChooseReciept);
        imageReciept = findViewById(R.id.chooseReciept);
        btnSubmitRequest = findViewById(R.id.btnEditProfile);

        // user.getName() is shown as the user id. The same value is sent as userid and mentionby
        // and appears in the upload path.
        etUserId.setText(user.getName());
        etUsername.setText(user.getUsername());

        ArrayList<SpinnerModel> depositModes = new ArrayList<>();
        // The "0" id marks the placeholder row. If it is still selected at submit time,
        // paymentmode is sent as an empty string.
        depositModes.add(new SpinnerModel("0", "Select Mode"));
        depositModes.add(new SpinnerModel("Cheque", "Cheque"));
        depositModes.add(new SpinnerModel("RTGS", "RTGS"));
        depositModes.add(new SpinnerModel("NEFT", "NEFT"));
        depositModes.add(new SpinnerModel("IMPS", "IMPS"));
        depositModes.add(new SpinnerModel("Cash", "Cash"));

        SpinnerAdapter adapter = new SpinnerAdapter(this, depositModes);
        depositModeSpinner.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        depositModeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                depositModeSpinner.setSelection(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The reply to this request, with id 0, is parsed as an array of company accounts that
        // fills the bank spinner under the "bankdetail" key.
        dialog = api.fetchData(this, "bankdetail", "GetCompanyBankDetail/" + 0, backgroundResult);
        btnChooseReciept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Only the read permission is checked. When it is missing, both read and write
                    // are requested, and on grant onRequestPermissionsResult opens a picker
                    // directly, so a second tap is not needed.
                    if (ActivityCompat.checkSelfPermission(DepositRequestActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        ActivityCompat.requestPermissions(DepositRequestActivity.this, permissions, PICK_PHOTO_FOR_AVATAR);

                    } else {
                        pickImage();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        btnSubmitRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected row's tv_id text is "0" only for the placeholder, so a real account
                // must be chosen before an amount is even checked.
                if (!((TextView) bankNameSpinner.getSelectedView().findViewById(R.id.tv_id)).getText().toString().equals("0")) {
                    if(!etAmount.getText().toString().equals("")) {
                        // Submission happens in two steps: the receipt is uploaded first, and the
                        // deposit itself is inserted only when the "file" reply arrives. Narration
                        // and transaction number are optional.
                        dialog2 = api.postFile(DepositRequestActivity.this, "file", "UploadPhoto/" + user.getName(), file, backgroundResult);
                    }else {
                        Toast.makeText(DepositRequestActivity.this, "Enter Amount", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(DepositRequestActivity.this, "Select Bank Name", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    public void pickImage() {
        // This route is used when the permission is already granted. The post-grant route uses
        // ACTION_PICK instead, and both report back through onActivityResult.
        Intent photoPickerIntent = new Intent(Intent.ACTION_GET_CONTENT);
        photoPickerIntent.setType("image/*");
        startActivityForResult(photoPickerIntent, PICK_PHOTO_FOR_AVATAR);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code is RESULT_OK only if the user selects an Image
        if (requestCode == PICK_PHOTO_FOR_AVATAR && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;

            }
            Uri selectedImage = data.getData();
            imageReciept.setImageURI(selectedImage);
            // The content URI is turned into a file system path so that a File can be built for
            // postFile. The preview uses the URI directly.
            String filePath = GetPathFromURI.getPathFromUri(this, selectedImage);
            file = new File(filePath);

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        if (requestCode == PICK_PHOTO_FOR_AVATAR) {
            // Check if the read permission has been granted
            if(grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                    startActivityForResult(i, PICK_PHOTO_FOR_AVATAR);
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar's up arrow just closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * One callback serves all four requests. The key given when each request was started picks the
     * branch.
     */
    BackgroundResult backgroundResult = new BackgroundResult() {
        @Override
        public void result(resultData result) {
            Gson gson = new Gson();
            if (result.getKey().equals("bankdetail")) {
                CompaynyBankDetailNetworkModel[] model = gson.fromJson(result.getData(), CompaynyBankDetailNetworkModel[].class);
                ArrayList<SpinnerModel> model_list = new ArrayList<>();
                // The placeholder always sits at position 0 with id "0". A null reply leaves a
                // spinner holding only this row.
                model_list.add(new SpinnerModel("0", "Select Bank Account"));
                for (CompaynyBankDetailNetworkModel data : model != null ? model : new CompaynyBankDetailNetworkModel[0]) {
                    model_list.add(new SpinnerModel(data.getId(), data.getBankName()));
                }
                SpinnerAdapter adapter = new SpinnerAdapter(DepositRequestActivity.this, model_list);
                bankNameSpinner.setAdapter(adapter);
                adapter.notifyDataSetChanged();

                // Position 0 is the placeholder and starts no request. Any other position fetches
                // that account by the id shown in its row.
                bankNameSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        bankNameSpinner.setSelection(position);
                        if (position != 0) {
                            // The reply is keyed "load" and handled by the next branch, which
                            // fills the five account fields.
                            dialog1 = api.fetchData(DepositRequestActivity.this, "load", "GetCompanyBankDetail/" + ((TextView) bankNameSpinner.getSelectedView().findViewById(R.id.tv_id)).getText().toString(), backgroundResult);
                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
                dialog.dismiss();
            } else if (result.getKey().equals("load")) {
                CompaynyBankDetailNetworkModel[] model = gson.fromJson(result.getData(), CompaynyBankDetailNetworkModel[].class);
                // Gson gives null for an empty body, so a failed fetch shows the toast and leaves
                // the fields as they were.
                if (model == null) {
                    Toast.makeText(DepositRequestActivity.this, "Please Check Your Connection \n Connection To Slow", Toast.LENGTH_SHORT).show();
                    dialog1.dismiss();
                    return;
                }
                // Only the first record is used, because a fetch by a single id is expected to
                // return one account.
                etDepositAccountNo.setText(model[0].getAccountNo());
                etDepositBank.setText(model[0].getBankName());
                etIFSCCode.setText(model[0].getIFSCCode());
                etAccountHolderName.setText(model[0].getAccountHolderName());
                etBranchName.setText(model[0].getBranchName());
                dialog1.dismiss();
            } else if (result.getKey().equals("file")){
                // If the upload reply has no element, image is sent as an empty string, so the
                // deposit is still posted.
                UploadFileResponseModel[] fileNameModel = gson.fromJson(result.getData(), UploadFileResponseModel[].class);
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("userid", user.getName());
                    jsonObject.put("amount", etAmount.getText().toString());
                    jsonObject.put("mentionby", user.getName());
                    if(fileNameModel != null && fileNameModel.length > 0){
                        jsonObject.put("image", fileNameModel[0].getPhotoname());
                    }else {
                        jsonObject.put("image", "");
                    }

                    // Both branches send the field's text, which is an empty string when the field
                    // is blank.
                    if(!etNarration.getText().toString().equals("")){
                        jsonObject.put("narration", etNarration.getText().toString());
                    }else {
                        jsonObject.put("narration", "");
                    }
                    if(!etTransactionNo.getText().toString().equals("")){
                        jsonObject.put("transactionid", etTransactionNo.getText().toString());
                    }else {
                        jsonObject.put("transactionid", "");
                    }

                    // The placeholder mode "0" becomes an empty paymentmode. For example, choosing
                    // "NEFT" sends "NEFT".
                    if(((TextView) depositModeSpinner.getSelectedView().findViewById(R.id.tv_id)).getText().toString().equals("0")) {
                        jsonObject.put("paymentmode",  "");
                    }else {
                        jsonObject.put("paymentmode",  ((TextView) depositModeSpinner.getSelectedView().findViewById(R.id.tv_id)).getText().toString());
                    }
                    // The bank id comes from the currently selected row, which the submit check
                    // required to be something other than "0".
                    jsonObject.put("depositbankid", ((TextView) bankNameSpinner.getSelectedView().findViewById(R.id.tv_id)).getText().toString());

                }catch (JSONException e){
                    e.printStackTrace();
                }
                // A JSONException is only printed, so the insert is still posted with whatever
                // fields were already put. The upload dialog closes once the insert has started.
                dialog3 = api.postData(DepositRequestActivity.this, "deposit", "InsertDepositRequest", jsonObject, backgroundResult);
                dialog2.dismiss();
            } else if(result.getKey().equals("deposit")){
                InsertResponseModel[] model = gson.fromJson(result.getData(), InsertResponseModel[].class);
                if (model == null) {
                    Toast.makeText(DepositRequestActivity.this, "Please Check Your Connection \n Connection To Slow", Toast.LENGTH_SHORT).show();
                    dialog3.dismiss();
                    return;
                }
                // A first row whose Column1 is "t" counts as success. Then amount, transaction
                // number, narration and receipt are cleared, while both spinner selections stay.
                if(model[0].getColumn1().equals("t")){
                    Toast.makeText(DepositRequestActivity.this, "Deposit request submited successfull..!", Toast.LENGTH_SHORT).show();
                    etAmount.setText("");
                    etTransactionNo.setText("");
                    etNarration.setText("");
                    file = null;
                    imageReciept.setImageDrawable(null);
                }else {
                    Toast.makeText(DepositRequestActivity.this, "Deposit request submited unsuccessfull..!", Toast.LENGTH_SHORT).show();
                }
                // dialog3 is dismissed on both the success and failure paths, and the null-reply
                // path above dismisses it too.
                dialog3.dismiss();
            }
        }
    };

}
