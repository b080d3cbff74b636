/*
 * Lets the user pick a passbook or cancelled cheque image and, on the button press, uploads it and
 * records it for the user in two chained requests. Picking only stores the local path and previews
 * the image. chech_btn sends the file under key "file", and the callback, on a non-null reply,
 * posts the server's photo name to UploadCancelCheckImage under key "update". The same
 * backgroundResult handles both replies by key, and the toast for the second reply is the only
 * success report. dialog belongs to the upload and dialog2 to the update.
 */
package com.obraro;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.obraro.NetworkModel.InsertResponseModel;
import com.obraro.NetworkModel.UploadFileResponseModel;
import com.obraro.Utils.BackgroundResult;
import com.obraro.Utils.GetPathFromURI;
import com.obraro.Utils.User;
import com.obraro.Utils.api;
import com.obraro.Utils.resultData;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class PassBookAddress extends AppCompatActivity {
    public static final int CAMERA_RUQUSEST_CODE = 101;
    private static final int PICK_PHOTO_FOR_AVATAR = 100;
    ImageView imageView;
    EditText et_userid, et_username;
    User user;
    File file;
    /**
     * Local path of the picked image; it stays null until a pick succeeds, and chech_btn checks it
     * before uploading.
     */
    String real_Img;
    Dialog dialog, dialog2;
    private String Empty_data = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pass_book_address);
        user = new User(PassBookAddress.this);

        et_userid = findViewById(R.id.check_UserId);
        et_username = findViewById(R.id.check_username);
        imageView = findViewById(R.id.check_img);


        et_userid.setText(user.getName());
        et_username.setText(user.getUsername());

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar bar = getSupportActionBar();
        bar.setDisplayShowTitleEnabled(true);
        bar.setDisplayHomeAsUpEnabled(true);
        bar.setTitle("PassBook/Cancle Check");

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Without read permission the tap only requests it and opens no picker, so the
                    // user taps again after granting.
                    if (ActivityCompat.checkSelfPermission(PassBookAddress.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // You don't have permission
                        ActivityCompat.requestPermissions(PassBookAddress.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PICK_PHOTO_FOR_AVATAR);
                    } else {
                        pickImage();//method to pick image
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


    }

    public void pickImage() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.setType("image/*");
        startActivityForResult(i, PICK_PHOTO_FOR_AVATAR);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_PHOTO_FOR_AVATAR && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }

            Uri filePath = data.getData();
            // Picking stores the path and file but uploads nothing; the upload waits for
            // chech_btn.
            real_Img = GetPathFromURI.getPathFromUri(PassBookAddress.this, filePath);
            imageView.setImageURI(filePath);
            file = new File(real_Img);

        }
    }

    BackgroundResult backgroundResult = new BackgroundResult() {
        @Override
        public void result(resultData data) {
            Gson gson = new Gson();
            if (data.getKey().equals("file")) {
                if (data.getData() != null) {
                    // Only entry 0 of the parsed array is used.
                    UploadFileResponseModel[] uploadFileResponseModels = gson.fromJson(data.getData(), UploadFileResponseModel[].class);
                    JSONObject object = new JSONObject();
                    try {
                        object.put("userid", uploadFileResponseModels[0].getUserid());
                        object.put("cancelcheck", uploadFileResponseModels[0].getPhotoname());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // A successful upload immediately triggers the update with the returned user
                    // id and photo name, so one button press leads to two requests.
                    dialog2 = api.postData(PassBookAddress.this, "update", "UploadCancelCheckImage", object, backgroundResult);


                    // The preview switches to the server copy while the update request runs.
                    Glide.with(PassBookAddress.this)
                            .load("https://app.example/documents/" + uploadFileResponseModels[0].getPhotoname()) // image url
                            .apply(new RequestOptions().placeholder(R.drawable.unnamed)) // any placeholder to load at start
                            .into(imageView);  // imageview object
                } else {
                    Toast.makeText(getApplicationContext(), "Please Check Your Connection \n Connection To Slow", Toast.LENGTH_SHORT).show();
                }
                // The upload dialog is closed here for either outcome; dialog2 stays up until the
                // update's own reply.
                dialog.dismiss();
            } else if (data.getKey().equals("update")) {
                if (data.getData() != null) {
                    InsertResponseModel[] responseModels = gson.fromJson(data.getData(), InsertResponseModel[].class);
                    // msg "1" means success and any other value gives the failure toast; a null
                    // reply is treated as a connection failure.
                    if (responseModels[0].getMsg().equals("1")) {
                        Toast.makeText(getApplicationContext(), "  updated successfull..!", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getApplicationContext(), " updated unsuccessfull..!", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(getApplicationContext(), "Please Check Your Connection \n Connection To Slow", Toast.LENGTH_SHORT).show();

                }
                dialog2.dismiss();
            }
        }
    };


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // home is the up arrow enabled in onCreate, and it finishes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Button handler: without a picked image it only shows a toast, otherwise it uploads the
     * current file to UploadPhoto for the user and the callback continues from there; pressing
     * again re-uploads the same file and repeats the update.
     */
    public void chech_btn(View view) {
        if (real_Img == null || real_Img.equals(Empty_data)) {
            Toast.makeText(this, "Please check Image", Toast.LENGTH_SHORT).show();
        } else {
            dialog = api.postFile(PassBookAddress.this, "file", "UploadPhoto/" + user.getName(), file, backgroundResult);
        }

    }
}
