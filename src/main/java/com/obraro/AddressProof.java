/*
 * Collects an Aadhar card number and front and back images for the logged-in user and sends them
 * to the server. Tapping either image view checks read-storage permission and then opens the
 * system picker, and the static img flag records which side was tapped. onActivityResult resolves
 * the picked URI to a file path, previews it and uploads the file under key "file". The callback
 * stores the server's photo name in front or back. Address_btn then posts the number with both
 * stored names under key "update", and the callback reports the reply's Msg.
 */
package com.obraro;

import android.Manifest;
import android.app.Activity;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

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

public class AddressProof extends AppCompatActivity {
    User user;
    EditText et_userid, et_username, et_AadharCardNumber;
    ImageView imageView, imageView2;

    Dialog dialog,dialog2;
    /**
     * Serves as the request code for both the picker and the permission request.
     */
    private static final int PICK_PHOTO_FOR_AVATAR = 100;
    public static final int CAMERA_RUQUSEST_CODE = 101;
    /**
     * Static, so the uploaded photo names are shared by every instance of this class until an
     * upload replaces them.
     */
    static String front, back;
    /**
     * True for the front side and false for the back. It is read when the pick result arrives and
     * again when the upload reply arrives, so it must keep its value from a pick until that
     * upload's reply.
     */
    static boolean img;
    private String real_Img;
    File file_front_photo, file_back_photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_proof);

        user = new User(this);
        et_userid = findViewById(R.id.Addres_id);
        et_username = findViewById(R.id.user_name);

        et_userid.setText(user.getName());
        et_username.setText(user.getUsername());

        et_AadharCardNumber = findViewById(R.id.Addar_Card_Number);
        imageView = findViewById(R.id.img_Addra_front_side);
        imageView2 = findViewById(R.id.img_Addra_back_side);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Address Proof");

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Without read permission, the tap only asks for read and write permission
                    // together and does not open the picker on this tap.
                    if (ActivityCompat.checkSelfPermission(AddressProof.this, Manifest.permission.READ_EXTERNAL_STORAGE) !=
                            PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(AddressProof.this, new String[]{
                                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PICK_PHOTO_FOR_AVATAR);
                    } else {
                        // The side is set before the picker opens because the result handlers read
                        // it later.
                        img = true;
                        pickImage();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (ActivityCompat.checkSelfPermission(AddressProof.this, Manifest.permission.READ_EXTERNAL_STORAGE) !=
                            PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(AddressProof.this, new String[]{
                                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PICK_PHOTO_FOR_AVATAR);
                    } else {
                        img = false;
                        pickImage();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }



    /**
     * Only the Aadhar number is checked for emptiness. front and back hold whatever names earlier
     * uploads stored, and a null one is left out of the JSON, because org.json's put with a null
     * value removes the key.
     */
    public void Address_btn(View view) {
        if (et_AadharCardNumber.getText().toString().isEmpty()){
            et_AadharCardNumber.setError("Check");
            et_AadharCardNumber.requestFocus();
        }else {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("userid",user.getName());
                jsonObject.put("aadharback",back);
                jsonObject.put("aadharfront",front);
                jsonObject.put("aadharno",et_AadharCardNumber.getText().toString().trim());
            } catch (JSONException e) {
                e.printStackTrace();
            }
             // Sent as a POST with the JSON as its body. dialog2 is kept for the "update" branch
             // to dismiss.
             dialog2 = api.postData(AddressProof.this,"update","UploadAadharImage",jsonObject,backgroundResult);
        }

    }

    BackgroundResult backgroundResult = new BackgroundResult() {
        @Override
        public void result(resultData d) {
            Gson gson = new Gson();

            if (d.getKey().equals("file")) {
                if (d.getData()!=null){
                    // Only the first returned row's photo name is kept, and img decides whether it
                    // is stored as the front or the back name.
                    UploadFileResponseModel[] models = gson.fromJson(d.getData(), UploadFileResponseModel[].class);
                    if (img) {
                        front = models[0].getPhotoname();
                        Toast.makeText(AddressProof.this, "Front Image Uploaded Successfullly", Toast.LENGTH_SHORT).show();
                    } else {
                        back = models[0].getPhotoname();
                        Toast.makeText(AddressProof.this, "Back Image Upload Successfully ", Toast.LENGTH_SHORT).show();
                    }
                }
                else {
                    Toast.makeText(AddressProof.this, "Please Check Your Connection \n Connection To Slow", Toast.LENGTH_SHORT).show();
                }

                // Dismisses the dialog of the most recent upload, since each pick overwrites
                // dialog.
                dialog.dismiss();

            }else if (d.getKey().equals("update")){

                if (d.getData() != null){
                    InsertResponseModel[] insertResponseModels = gson.fromJson(d.getData(), InsertResponseModel[].class);
                    // Msg "1" means the update succeeded. Any other value is reported as
                    // unsuccessful.
                    if (insertResponseModels[0].getMsg().equals("1")){
                        Toast.makeText(AddressProof.this, "Aadhar card uploaded successfull..!", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        Toast.makeText(AddressProof.this, "Aadhar card uploaded unsuccessfull..!", Toast.LENGTH_SHORT).show();
                    }
                }
                else {
                    Toast.makeText(AddressProof.this, "Please Check Your Connection \n Connection To Slow", Toast.LENGTH_SHORT).show();
                }

                dialog2.dismiss();
            }

        }
    };


    //****************************************************************************... Image Pick
    public void pickImage() {

        // ACTION_GET_CONTENT with an image MIME type lets the chosen picker app return a URI for
        // the selected image.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, PICK_PHOTO_FOR_AVATAR);
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (reqCode == PICK_PHOTO_FOR_AVATAR && resultCode == Activity.RESULT_OK) {
            if (data == null) {

                return;
            }
            Uri selectedFileUri = data.getData();
            // The URI is converted to a file-system path because postFile takes a File.
            real_Img = GetPathFromURI.getPathFromUri(AddressProof.this, selectedFileUri);
            File file = new File(real_Img);

            // Both sides upload to the same UploadPhoto path for the user, and only the preview
            // view differs. Which name field the result fills is decided from img when the reply
            // arrives.
            if (img) {
                imageView.setImageURI(selectedFileUri);
                dialog = api.postFile(AddressProof.this, "file", "UploadPhoto/"+user.getName(), file, backgroundResult);
            } else {
                imageView2.setImageURI(selectedFileUri);
                dialog = api.postFile(AddressProof.this, "file", "UploadPhoto/"+user.getName(), file, backgroundResult);
            }
        }
    }


}
