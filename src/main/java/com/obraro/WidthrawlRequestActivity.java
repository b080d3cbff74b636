/*
 * Lets the user file a withdrawal: it shows the wallet balance, works out charges for the typed
 * amount, uploads a photo and posts the request. One BackgroundResult serves three requests, told
 * apart by key. "firstData" is the balance fetched in onCreate, "file" is the photo upload started
 * after an image is picked, and "update" is the request posted by BTN_CLICK. Each request keeps
 * its returned Dialog in its own field, which the matching branch dismisses. BTN_CLICK refuses to
 * post until a "file" reply has stored a photo name, so the upload must come first.
 */
package com.obraro;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.obraro.NetworkModel.InsertResponseModel;
import com.obraro.NetworkModel.UploadFileResponseModel;
import com.obraro.NetworkModel.WalletModel;
import com.obraro.Utils.BackgroundResult;
import com.obraro.Utils.GetPathFromURI;
import com.obraro.Utils.User;
import com.obraro.Utils.api;
import com.obraro.Utils.resultData;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class WidthrawlRequestActivity extends AppCompatActivity {
    private EditText UserID, UserName, EnterAmount, AdminCharge, TDSCharge, NetAmount,AcountBalance;
    private Button btnSubmitRequest;
    private EditText etPaytmNumber, tvGPayNumber, tvPhonePeNumber, etPassword, tvWidthrwlAmount;
    private Dialog dialog,dialog1;
    private String userid;
    User user;
    private double admincahrge = 0, tdscharge = 0, netamount = 0;
    /**
     * PICK_PHOTO_FOR_AVATAR tags the permission request and both ways of picking an image, so
     * onActivityResult handles a pick from either path in the same way.
     */
    private static final int PICK_PHOTO_FOR_AVATAR = 100, PICK_FROM_GALLERY = 200;
    ImageView   imageView;
   private TextView tvWidthrawlBalance;
    /**
     * Set from each "file" reply. BTN_CLICK reads the photo name of element 0 and treats null or
     * empty as no image yet.
     */
    UploadFileResponseModel[] uploadFileResponseModels;
    /**
     * fileDialog, firstDialog and secondDialog belong to the "file", "firstData" and "update"
     * requests; each is dismissed only by its own branch of backgroundResult.
     */
    Dialog fileDialog;
    Dialog firstDialog;
    Dialog secondDialog;
    CheckBox checkBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_widthrawl_request);

        LinearLayout widthdrawle = findViewById(R.id.widthdrawleRequest);
        Animation myanim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate);
        widthdrawle.setAnimation(myanim);
        // getName() supplies the user id that is shown here and used in every request path and
        // body.
        user = new User(this);
        userid = user.getName();

        Toolbar toolbar =
                findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        checkBox = findViewById(R.id.checkbox);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Widthrawl Request");

        UserID = findViewById(R.id.WId_User);
        UserName = findViewById(R.id.WId_UserName);
        UserID.setText(user.getName());
        UserName.setText(user.getUsername());

        AcountBalance = findViewById(R.id.WID_Amount);
        EnterAmount = findViewById(R.id.EnterAmount);
        AdminCharge = findViewById(R.id.AdminCharge);
        TDSCharge = findViewById(R.id.TDSCharge);
        NetAmount = findViewById(R.id.NetAmount);
        imageView = findViewById(R.id.CameraImage);

        // The balance reply arrives under the key "firstData" and is written into AcountBalance.
        firstDialog = api.fetchData(this, "firstData", "GetTotalWallet/" + user.getName(), backgroundResult);

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @SuppressLint("SetTextI18n")
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Runs on both checking and unchecking. A null view or blank text only shows "Fill
                // the Amount" and leaves the charge fields as they were.
                if (EnterAmount != null && !EnterAmount.getText().toString().trim().isEmpty()) {
                    // The 500 limit only decides which toast appears; the charges below are
                    // computed for every amount. For 500, the "Less Amount" toast shows, and admin
                    // = 25, TDS = 25, net = 450.
                    double min = 500;
                    double amount=Double.valueOf(EnterAmount.getText().toString().trim());
                    if (amount<= min) {
                        Toast.makeText(WidthrawlRequestActivity.this, "Less Amount", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(WidthrawlRequestActivity.this, "else,block", Toast.LENGTH_SHORT).show();

                    }

                        double tds = 5;
                        double admin = 5;

                        // Both charges are 5% of the amount and both are taken off. For 1000, TDS =
                        // 50, admin = 50, and net = 1000 - 50 - 50 = 900.
                        double tdscharg = (amount * tds) / 100;
                        double adminchrgs = (amount * admin) / 100;

                        double netamount = amount - adminchrgs - tdscharg;

                        // String.valueOf on a double keeps a decimal part, so a charge of 50
                        // appears as "50.0".
                        AdminCharge.setText(String.valueOf(adminchrgs));
                        TDSCharge.setText(String.valueOf(tdscharg));
                        NetAmount.setText(String.valueOf(netamount));
                    }
                    else
                    {
                        Toast.makeText(WidthrawlRequestActivity.this,"Fill the Amount",Toast.LENGTH_SHORT).show();
                    }

            }
        });


        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // Only READ_EXTERNAL_STORAGE is checked, though both storage permissions are
                    // requested. Without it, the picker is opened later from
                    // onRequestPermissionsResult. Any exception here is printed, and the tap does
                    // nothing more.
                    if (ActivityCompat.checkSelfPermission(WidthrawlRequestActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(WidthrawlRequestActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE}, PICK_PHOTO_FOR_AVATAR);
                    } else {
                        pickImage();

                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        });
    }

    BackgroundResult backgroundResult = new BackgroundResult() {
        @Override
        public void result(resultData resultData) {

            Gson gson = new Gson();

            // The three key tests are separate ifs, but the keys differ, so one reply enters at
            // most one branch.
            if (resultData.getKey().equals("firstData")) {
                WalletModel[] walletModel = gson.fromJson(resultData.getData(), WalletModel[].class);
                // A missing or empty reply blanks the balance field instead of leaving it
                // unchanged.
                AcountBalance.setText(walletModel != null && walletModel.length > 0 ? walletModel[0].getBalance() : "");
               firstDialog.dismiss();

            } if (resultData.getKey().equals("file")) {
                uploadFileResponseModels = gson.fromJson(resultData.getData(), UploadFileResponseModel[].class);

                // Loads the uploaded file by name from the documents host, with a placeholder
                // shown until it arrives. A failed upload leaves no file to show.
                if (uploadFileResponseModels != null && uploadFileResponseModels.length > 0) {
                    Glide.with(WidthrawlRequestActivity.this).load("https://files.example/documents/" + uploadFileResponseModels[0].getPhotoname()).apply(new RequestOptions().placeholder(R.drawable.unnamed)).into(imageView);
                    // The uploaded name is also saved on the User through setProfileImage.
                    user.setProfileImage(uploadFileResponseModels[0].getPhotoname());
                }
                // Dismissed whether or not the upload reply parsed.
                fileDialog.dismiss();

            }if (resultData.getKey().equals("update")) {
                InsertResponseModel[] updateModel = gson.fromJson(resultData.getData(), InsertResponseModel[].class);
                // A null parse shows the connection toast and ends here, with no success or
                // failure message.
                if (updateModel == null) {
                    Toast.makeText(WidthrawlRequestActivity.this, "Please Check Your Connection \n Connection To Slow", Toast.LENGTH_SHORT).show();
                    secondDialog.dismiss();
                    return;
                }

                // Only a first-row Column1 of exactly "t" counts as success; any other value shows
                // the failure toast.
                if (updateModel[0].getColumn1().equals("t")) {

                    Toast.makeText(WidthrawlRequestActivity.this, "Widthrawle Request successfull..!", Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(WidthrawlRequestActivity.this, "Widthrawle Request unsuccessfull..!", Toast.LENGTH_SHORT).show();
                }

                secondDialog.dismiss();
            }

        }
    };



    public void pickImage() {
        Intent pickImage = new Intent(Intent.ACTION_GET_CONTENT);
        pickImage.setType("image/*");
        startActivityForResult(pickImage, PICK_PHOTO_FOR_AVATAR);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick or another request code is ignored, so no upload starts.
        if (requestCode == PICK_PHOTO_FOR_AVATAR && resultCode == RESULT_OK) {

            if (data == null) {
                return;
            }
            // The content URI is turned into a file path so that api.postFile can send the file to
            // UploadPhoto/ plus the user id. The reply comes back under "file".
            String filePath = GetPathFromURI.getPathFromUri(this, data.getData());
            File file = new File(filePath);
            fileDialog = api.postFile(this, "file", "UploadPhoto/" + user.getName(), file, backgroundResult);

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result decides, which is READ_EXTERNAL_STORAGE in the order requested. On
        // grant the gallery opens with ACTION_PICK; a denial opens nothing.
        if (requestCode == PICK_PHOTO_FOR_AVATAR && grantResults.length > 0 && grantResults[0] ==
                PackageManager.PERMISSION_GRANTED) {

            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, PICK_PHOTO_FOR_AVATAR);

        }
    }

    /**
     * Sends the user id, the amount as typed and the uploaded photo name, and asks for an image
     * while none is uploaded. The three charge fields are sent as empty strings, not the values
     * shown on screen.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void BTN_CLICK(View view) {

        if (uploadFileResponseModels == null || uploadFileResponseModels.length == 0) {
            Toast.makeText(this, "please select image", Toast.LENGTH_SHORT).show();
            return;
        }
        // Values are put as strings, and any JSONException is printed; the request is still posted
        // with whatever was added.
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("userid",user.getName());
            jsonObject.put("amount", EnterAmount.getText().toString());
            jsonObject.put("img", uploadFileResponseModels[0].getPhotoname());
            jsonObject.put("admincharge","");
            jsonObject.put("tdscharge","");
            jsonObject.put("netamount","");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Posted to InsertWithdrawlRequest under the key "update"; the dialog is kept in
        // secondDialog for that branch to dismiss.
        secondDialog =api.postData(this, "update","InsertWithdrawlRequest",jsonObject, backgroundResult);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Up arrow: closes the screen and consumes the tap.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
