/*
 * Lets the user replace their profile photo. On open it fetches the user's details and shows the
 * current photo. The choose button checks storage permission and then launches a picker, whose
 * result is turned into a file path and uploaded. All three server calls report through the single
 * backgroundResult callback, which dispatches on the key given with each request: "view", "file"
 * or "update". A successful upload chains an "update" request that records the new photo name on
 * the profile, and each request keeps its own dialog field for its branch to dismiss.
 */
package com.obraro;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.obraro.NetworkModel.InsertResponseModel;
import com.obraro.NetworkModel.UploadFileResponseModel;
import com.obraro.NetworkModel.UserDetail;
import com.obraro.Utils.BackgroundResult;
import com.obraro.Utils.GetPathFromURI;
import com.obraro.Utils.User;
import com.obraro.Utils.api;
import com.obraro.Utils.resultData;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadPhotoActivity extends AppCompatActivity {
    private static final int PICK_FROM_GALLERY = 200;
    /**
     * Request code shared by the permission request and both picker intents, so
     * onRequestPermissionsResult and onActivityResult both match on this one value.
     */
    private static final int PICK_PHOTO_FOR_AVATAR = 100;
    private Button btnChoose;
    private CircleImageView imageView;
    User user;
    /**
     * Dialog for the upload ("file") request, dismissed in that branch.
     */
    Dialog dialog;
    /**
     * Dialog for the follow-up "update" request.
     */
    Dialog dialog2;

    /**
     * Dialog for the initial "view" request started in onCreate.
     */
    Dialog dialog3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_photo);
        ConstraintLayout upload_lyt=findViewById(R.id.upload_lyt);
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate);
        upload_lyt.setAnimation(animation);
        user=new User(this);
        Toolbar toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Upload Photo");

        imageView=findViewById(R.id.chooseImage);
        btnChoose=findViewById(R.id.tvChoose);
        // backgroundResult is a field initialiser, so it is already set when onCreate passes it
        // here.
        dialog3 = api.fetchData(this, "view", "GetUserDetail/" + user.getName(), backgroundResult);

        btnChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            try {

                    // Only the read permission is checked, but read and write are both requested;
                    // when read is already granted the picker opens straight away.
                    if (ActivityCompat.checkSelfPermission(UploadPhotoActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(UploadPhotoActivity.this,
                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                PICK_PHOTO_FOR_AVATAR);
                    } else {
                        pickImage();
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        });
    }

    public void pickImage()
    {
        // GET_CONTENT filtered to images; the pick returns to onActivityResult under
        // PICK_PHOTO_FOR_AVATAR.
        Intent intent=new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent,PICK_PHOTO_FOR_AVATAR);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks and other request codes fall through without any upload.
        if (requestCode == PICK_PHOTO_FOR_AVATAR && resultCode == RESULT_OK) {
            if (data == null) {
              return;
            }
            // The content URI is turned into a filesystem path so that a File can be posted; the
            // upload is keyed "file" and its dialog kept in dialog.
            String FilePath = GetPathFromURI.getPathFromUri(UploadPhotoActivity.this,data.getData());
            File file = new File(FilePath);
            dialog = api.postFile(this, "file", "UploadPhoto/"+user.getName(), file,backgroundResult);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first grant result, which is the read permission, decides the outcome. On
        // grant, a MediaStore ACTION_PICK is launched rather than pickImage's GET_CONTENT, using
        // the same request code.
        if (requestCode == PICK_PHOTO_FOR_AVATAR && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startActivityForResult(new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_PHOTO_FOR_AVATAR);
        }
    }

    BackgroundResult backgroundResult=new BackgroundResult() {
        @Override
        public void result(resultData result) {
            Gson gson = new Gson();
            // Each branch parses the response body as a JSON array of that key's model. A null
            // parse result is treated as a connection problem, and only that request's dialog is
            // dismissed.
            if(result.getKey().equals("file")){

                UploadFileResponseModel [] models= gson.fromJson(result.getData(), UploadFileResponseModel[].class);
                if (models == null) {
                    Toast.makeText(UploadPhotoActivity.this, "Please Check Your Connection \n Connection To Slow", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                    return;
                }

                // The first uploaded item's user id and stored photo name become the body of the
                // "update" request.
                JSONObject data=new JSONObject();
                try {
                    data.put("userid", models[0].getUserid());
                    data.put("image", models[0].getPhotoname());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                dialog2 = api.postData(UploadPhotoActivity.this, "update",
                        "UpdateProfileImage", data, backgroundResult);

                 // The preview and the locally stored photo name are set from the upload result at
                 // once, without waiting for the "update" reply.
                 Glide.with(UploadPhotoActivity.this)
                         .load("https://media.example/documents/"+models[0].getPhotoname())
                         .apply(new RequestOptions().placeholder(R.drawable.unnamed))
                         .into(imageView);

                user.setProfileImage(models[0].getPhotoname());
                dialog.dismiss();

            }
            else if(result.getKey().equals("update")){
                InsertResponseModel [] model=gson.fromJson(result.getData(), InsertResponseModel[].class);
                if (model == null) {
                    Toast.makeText(UploadPhotoActivity.this, "Please Check Your Connection \n Connection To Slow", Toast.LENGTH_SHORT).show();
                    dialog2.dismiss();
                    return;
                }

                // The server reports success as the string "1" in the first item's msg; any other
                // value gets the failure toast.
                if(model[0].getMsg().equals("1"))
                {
                    Toast.makeText(UploadPhotoActivity.this, "Profile image updated successfull..!", Toast.LENGTH_SHORT).show();

                }
                else
                {
                    Toast.makeText(UploadPhotoActivity.this, "Profile image updated unsuccessfull..!", Toast.LENGTH_SHORT).show();

                }
                dialog2.dismiss();
            }
            else if(result.getKey().equals("view")){
                UserDetail[] userDetail = gson.fromJson(result.getData(), UserDetail[].class);
                if (userDetail == null) {
                    Toast.makeText(UploadPhotoActivity.this, "Please Check Your Connection \n Connection To Slow", Toast.LENGTH_SHORT).show();
                    dialog3.dismiss();
                    return;
                }

                // An empty array leaves the current image as it is and shows a toast instead.
                if(userDetail.length > 0) {
                    Glide.with(UploadPhotoActivity.this)
                            .load("https://media.example/documents/"+userDetail[0].getPhotoImage())
                            .apply(new RequestOptions().placeholder(R.drawable.unnamed))
                            .into(imageView);
                }
                else{
                    Toast.makeText(UploadPhotoActivity.this, "Profile image not loaded.!", Toast.LENGTH_SHORT).show();
                }
                dialog3.dismiss();

            }
        }
    };

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow closes the screen.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }



}
