/*
 * Shows the signed-in user's stored profile as read-only text. onCreate binds the text views and
 * fills the two sponsor fields at once from the local User. It then requests getuserdetail/ plus
 * user.getName() under the key "viewprofile" through api.fetchData and keeps the returned Dialog
 * in a field. The shared backgroundResult callback fills every profile field from the first record
 * of the reply and then dismisses that dialog. The toolbar's up arrow closes the screen.
 */
package com.obraro;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;
import com.obraro.NetworkModel.UserDetail;
import com.obraro.Utils.BackgroundResult;
import com.obraro.Utils.User;
import com.obraro.Utils.api;
import com.obraro.Utils.resultData;

public class ViewProfileActivity extends AppCompatActivity
{

    /**
     * Each of these views is filled once, from one field of the first UserDetail in the reply;
     * none is edited or read back.
     */
    private TextView
            tvUserId,
            tvUserName,
            tvMobile,
            tvFatherName,
            tvMotherName,
            tvEmail,
            tvGender,
            tvAddress,
            tvAadharNo,
            tvCountryName,
            tvStateName,
            tvCityName,
            tvAreaName,
            tvPinCode,
            tvNomineeName,
            tvNomineeRelation,
            tvDateOfBirth,
            tvGPayNo,
            tvPayTMNo,
            tvPhonePe,
            tvUPI,
            tvAcHolderName,
            tvAcNumber,
            tvIFSCCode,
            tvPanNumber,
            tvBankName,
            tvBranchName;
    private TextView tvSponsorId, tvSponsorName;
    /**
     * Set from api.fetchData in onCreate. The callback dismisses it on both the empty path and the
     * filled path, so it must hold the dialog by the time a reply is handled.
     */
    private Dialog dialog;
    private String userid,username;
    ConstraintLayout layout;
    User user;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_profile);
        layout =findViewById(R.id.view_profile);
        // The rotate animation is attached, not started; it runs from the layout's first drawn
        // frame.
        Animation myanim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate);
        layout.setAnimation(myanim);
        // User is built on this activity. Its getName() value serves as the user id, both on
        // screen and in the request path.
        user = new User(this);
        userid = user.getName();

        Toolbar toolbar =
                findViewById(R.id.toolbar);
        // The toolbar must become the action bar before the getSupportActionBar() calls below,
        // which would otherwise return null.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("View Profile");

        tvSponsorId=findViewById(R.id.SponcerId);
        tvSponsorName=findViewById(R.id.SponcerName);

        // The sponsor fields come from the local User, not from the server, so they are filled
        // even when the fetch finds no data.
        tvSponsorId.setText(user.getName());
        tvSponsorName.setText(user.getUsername());

        tvUserId = findViewById(R.id.tvUserId);
        tvUserName = findViewById(R.id.tvName);
        tvMobile = findViewById(R.id.tvMobileNumber);
        tvFatherName = findViewById(R.id.tvFatherName);
        tvMotherName = findViewById(R.id.tvMobileName);
        tvEmail = findViewById(R.id.tvEmailId);
        tvGender = findViewById(R.id.tvGender);
        tvAddress = findViewById(R.id.tvAddress);
        tvAadharNo = findViewById(R.id.tvAadharNo);
        tvCountryName = findViewById(R.id.tvCountryName);
        tvStateName = findViewById(R.id.tvState);
        tvCityName = findViewById(R.id.tvCity);
        tvAreaName = findViewById(R.id.tvAreaName);
        tvPinCode = findViewById(R.id.tvPinCode);
        tvDateOfBirth = findViewById(R.id.tvDateOfBirth);
        tvNomineeName = findViewById(R.id.tvNomineeName);
        tvNomineeRelation = findViewById(R.id.tvNomineeRelation);

        tvGPayNo = findViewById(R.id.tvGPayNo);
        tvPayTMNo = findViewById(R.id.tvPayTMNo);
        tvPhonePe = findViewById(R.id.tvPhonePeNo);
        tvUPI = findViewById(R.id.tvUPI);

        tvAcHolderName = findViewById(R.id.tvAcHolderName);
        tvAcNumber = findViewById(R.id.tvAcNumber);
        tvIFSCCode = findViewById(R.id.tvIFSCCode);
        tvPanNumber = findViewById(R.id.tvPANnumber);
        tvBankName = findViewById(R.id.tvBankName);
        tvBranchName = findViewById(R.id.tvBranchName);

        // For a getName() of "A100" the path is getuserdetail/A100, and the reply comes back
        // through backgroundResult tagged "viewprofile".
        dialog = api.fetchData(this, "viewprofile", "getuserdetail/" + user.getName(), backgroundResult);
    }

    /**
     * Receives every reply started by this activity. The key test below lets replies with other
     * keys pass without effect.
     */
    BackgroundResult backgroundResult = new BackgroundResult()
    {
        @Override
        public void result(resultData resultData)
        {
            Gson gson = new Gson();
            if (resultData.getKey().equals("viewprofile"))
            {
                // The body is parsed as a JSON array and only element 0 is read. No entry, or no
                // reply, shows "Data Not Found".
                UserDetail[] userDetails =
                        gson.fromJson(resultData.getData(), UserDetail[].class);
                if (userDetails == null || userDetails.length == 0)
                {
                    Toast.makeText(ViewProfileActivity.this, "Data Not Found", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                    return;
                }

                // Any further elements in the array are ignored. Each getter's value is set as-is,
                // so a null field leaves its view blank.
                tvUserId.setText(userDetails[0].getUserid());
                tvUserName.setText(userDetails[0].getUserName());
                tvMobile.setText(userDetails[0].getMobile());
                tvFatherName.setText(userDetails[0].getFatherName());
                tvMotherName.setText(userDetails[0].getMotherName());
                tvEmail.setText(userDetails[0].getEmail());
                tvGender.setText(userDetails[0].getGender());
                tvAddress.setText(userDetails[0].getAddress());
                tvAadharNo.setText(userDetails[0].getAadharNo());
                tvCountryName.setText(userDetails[0].getCountryName());
                tvStateName.setText(userDetails[0].getStateName());
                tvCityName.setText(userDetails[0].getCityName());
                tvAreaName.setText(userDetails[0].getAreaName());
                tvPinCode.setText(userDetails[0].getPincode());
                tvDateOfBirth.setText(userDetails[0].getDateofBirth());


                tvNomineeName.setText(userDetails[0].getNomineeName());
                tvNomineeRelation.setText(userDetails[0].getNomineeRelation());

                tvGPayNo.setText(userDetails[0].getGPay());
                tvPayTMNo.setText(userDetails[0].getPaytmno());
                tvPhonePe.setText(userDetails[0].getPhonePe());
                tvUPI.setText(userDetails[0].getUPI());

                tvAcHolderName.setText(userDetails[0].getAccountHolderName());
                tvAcNumber.setText(userDetails[0].getAccountNo());
                tvIFSCCode.setText(userDetails[0].getIFSCCode());
                tvPanNumber.setText(userDetails[0].getPanNumber());
                tvBankName.setText(userDetails[0].getBankName());
                tvBranchName.setText(userDetails[0].getBranchName());

                // Dismissed only after all fields are set; the empty case above dismisses it
                // before returning.
                dialog.dismiss();
            }
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        // android.R.id.home is the up arrow enabled in onCreate. Finishing returns to the screen
        // that started this one, and returning true marks the tap as handled.
        if (id == android.R.id.home)
        {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
