/*
 * Shows one deposit receipt image with its serial number, both taken from the launching intent's
 * "reciept" and "sno" extras, behind a toolbar whose up arrow closes the screen.
 */
package com.obraro;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obraro.Utils.User;

public class ViewDepositRecieptActivity extends AppCompatActivity {
    private String img;
    private ImageView imageView;
    private User user;
    private TextView tvSno;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_deposit_reciept);

        Toolbar toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Attachment");

        img=getIntent().getStringExtra("reciept");
        user=new User(this);
        imageView=findViewById(R.id.recieptImageView);
        tvSno=findViewById(R.id.tvSno);

        // A missing "sno" extra shows "S.No : null", because string concatenation turns a null
        // into that text.
        tvSno.setText("S.No : " + getIntent().getStringExtra("sno"));


        // A null or empty name loads the no_image drawable instead of building an address from the
        // media prefix, so the view always ends up with an image.
        if(img!=null && !img.equals("")) {
            Glide.with(ViewDepositRecieptActivity.this)
                    .load("https://media.example/documents/" + img)
                    .apply(new RequestOptions().placeholder(R.drawable.no_image))
                    .into(imageView);
        }
        else {
            Glide.with(ViewDepositRecieptActivity.this)
                    .load(R.drawable.no_image)
                    .apply(new RequestOptions().placeholder(R.drawable.no_image))
                    .into(imageView);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
