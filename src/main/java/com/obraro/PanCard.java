/*
 * Lets the user pick a PAN card image, uploads it at once, and then submits the PAN number
 * together with the file name the server stored. A tap on the image checks storage permission,
 * then either opens a content picker or asks for permission; a grant opens the media-store picker
 * under the same request code. onActivityResult records the local path and starts the upload. The
 * shared backgroundResult callback tells the upload's reply from the submit's reply by key, "file"
 * or "update". Pancard_submit depends on the upload reply having been stored, and each reply
 * dismisses the dialog its request returned.
 */
package com.obraro;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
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

public class PanCard extends AppCompatActivity {

    /**
     * Used both as the picker request code and as the permission request code, so onActivityResult
     * and onRequestPermissionsResult both match on it.
     */
    private static final int PICK_PHOTO_FOR_AVATAR = 100;
    private static final int PICK_FROM_GALLERY = 200;
    ImageView imageView;
    EditText et_userid,et_username,et_panumber;
    User user;
    String realPath = null,PanCard_NUmber;
    File file;
    /**
     * dialog belongs to the upload request and dialog2 to the submit request; the callback
     * dismisses the one that matches the reply's key.
     */
    Dialog dialog, dialog2;
    /**
     * Parsed reply of the latest successful upload; entry 0 supplies the user id and photo name
     * sent on submit, and it stays null until an upload succeeds.
     */
    private UploadFileResponseModel[] uploadFileResponseModels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pan_card);
        user = new User(PanCard.this);
        et_userid = findViewById(R.id.KYC_PinCardUserId);
        et_username = findViewById(R.id.PinCard_userName);
        et_panumber = findViewById(R.id.PinCard_Card_number);
        imageView = findViewById(R.id.img_PinCard);


        // The user id field is filled from getName() and the name field from getUsername(); the
        // same getName() value is also used in the upload path.
        et_userid.setText(user.getName());
        et_username.setText(user.getUsername());


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar bar = getSupportActionBar();
        bar.setDisplayShowTitleEnabled(true);
        bar.setDisplayHomeAsUpEnabled(true);
        bar.setTitle("Pan Card");

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Without read permission the tap only asks for it; the picker is then opened
                    // from onRequestPermissionsResult if the first permission in the request is
                    // granted.
                    if (ActivityCompat.checkSelfPermission(PanCard.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // You don't have permission
                        ActivityCompat.requestPermissions(PanCard.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PICK_PHOTO_FOR_AVATAR);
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
        // ACTION_GET_CONTENT with an image MIME filter lets any content provider answer, and the
        // choice comes back through onActivityResult.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.setType("image/*");
        startActivityForResult(i, PICK_PHOTO_FOR_AVATAR);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request code leaves realPath and the earlier upload state as
        // they are.
        if (requestCode == PICK_PHOTO_FOR_AVATAR && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            Uri filePath = data.getData();
            // The local image is shown at once; Glide replaces it with the server copy when the
            // upload reply arrives.
            imageView.setImageURI(filePath);
            // realPath, with the upload's answer, is what Pancard_submit checks to decide that an
            // image was selected and uploaded.
            realPath = GetPathFromURI.getPathFromUri(PanCard.this,filePath);
            file = new File(realPath);

            // Uploads as soon as an image is picked, to the UploadPhoto endpoint for the current
            // user; the reply returns under key "file".
            dialog = api.postFile(PanCard.this,"file","UploadPhoto/"+user.getName(),file,backgroundResult);
        }
    }


    BackgroundResult backgroundResult = new BackgroundResult() {
        @Override
        public void result(resultData data) {
            Gson gson = new Gson();
            // Both branches dismiss their own dialog even when the reply is null, which is treated
            // as a connection failure.
            if (data.getKey().equals("file")) {
                if (data.getData() != null) {
                    // Stored so Pancard_submit can read the photo name; a failed upload leaves any
                    // earlier reply in place.
                    uploadFileResponseModels = gson.fromJson(data.getData(), UploadFileResponseModel[].class);

                    Glide.with(PanCard.this)
                            .load("https://app.example/documents/" + uploadFileResponseModels[0].getPhotoname()) // image url
                            .apply(new RequestOptions().placeholder(R.drawable.unnamed)) // any placeholder to load at start
                            .into(imageView);  // imageview object
                }
                else {
                    Toast.makeText(getApplicationContext(), "Please Check Your Connection \n Connection To Slow", Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            }else if (data.getKey().equals("update")){
                if (data.getData()!=null){
                    InsertResponseModel[] responseModels = gson.fromJson(data.getData(), InsertResponseModel[].class);
                    // The server signals success with msg "1"; any other value gets the failure
                    // toast.
                    if (responseModels[0].getMsg().equals("1")){
                        Toast.makeText(getApplicationContext(), "Pan Card upload successfull..!", Toast.LENGTH_SHORT).show();

                    }else {
                        Toast.makeText(getApplicationContext(), "Pan Card upload unsuccessfull..!", Toast.LENGTH_SHORT).show();

                    }
                }else {
                    Toast.makeText(getApplicationContext(), "Please Check Your Connection \n Connection To Slow", Toast.LENGTH_SHORT).show();
                }
                dialog2.dismiss();
            }

        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case PICK_PHOTO_FOR_AVATAR:
                // grantResults is empty if the request was cancelled, so its length is checked
                // first; only READ_EXTERNAL_STORAGE, the first entry, decides whether the picker
                // opens.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, PICK_PHOTO_FOR_AVATAR);
                }
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // home is the up arrow enabled in onCreate, and it simply finishes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Submit handler: needs a non-empty number and a picked, uploaded image. The empty check runs
     * on the untrimmed text; the value sent is trimmed.
     */
    public void Pancard_submit(View view) {
        if (et_panumber.getText().toString().isEmpty()){
            et_panumber.setError("Empty");
            et_panumber.requestFocus();
        }else if (realPath == null || uploadFileResponseModels == null){
            Toast.makeText(this, "please select image", Toast.LENGTH_SHORT).show();
        }else {
            // The body holds userid and panimage from reply entry 0 and pannumber as the trimmed
            // text; a JSONException is only printed, so the request still goes out with whatever
            // keys were put.
            JSONObject object = new JSONObject();
            try {
                object.put("userid",uploadFileResponseModels[0].getUserid());
                object.put("panimage",uploadFileResponseModels[0].getPhotoname());
                object.put("pannumber",et_panumber.getText().toString().trim());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The reply comes back under key "update" and is reported by toast, and dialog2 is
            // dismissed there.
            dialog2 = api.postData(PanCard.this,"update","UploadPanCardImage",object,backgroundResult);
        }
    }
}
