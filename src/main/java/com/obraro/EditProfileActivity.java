/*
 * Edits the signed-in user's profile form. On create it requests the saved profile and the country
 * list, and every reply comes back through one BackgroundResult whose branch is picked by the key
 * string given to api.fetchData or api.postData. The profile reply fills the text fields and parks
 * the saved country, state and city ids. The country, state and city replies each rebuild a
 * spinner, and picking a country or a state requests the next list. Each branch dismisses the
 * dialog its own request returned, and the save button packs the form into JSON and posts it under
 * the "edit" key.
 */
package com.obraro;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;
import com.obraro.NetworkModel.CityModel;
import com.obraro.NetworkModel.CountryNetworkModel;
import com.obraro.NetworkModel.InsertResponseModel;
import com.obraro.NetworkModel.StateModel;
import com.obraro.NetworkModel.UserDetail;
import com.obraro.Utils.BackgroundResult;
import com.obraro.Utils.User;
import com.obraro.Utils.api;
import com.obraro.Utils.resultData;
import com.obraro.adapter.SpinnerAdapter;
import com.obraro.model.SpinnerModel;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class EditProfileActivity extends AppCompatActivity {

    private EditText tvUserId,tvUserName,tvMobile,tvFatherName,tvMotherName,tvEmail,tvGender,tvAddress,tvAadharNo,Name,
            tvAreaName,
            tvPinCode,tvDateOfBirth,tvNomineeName, tvNomineeRelation,tvGPayNo, tvPayTMNo,tvPhonePe,tvUPI,
            tvAcHolderName, tvAcNumber,tvIFSCCode,tvPanNumber,tvBankName,tvBranchName;
    private Spinner tvCountryName,tvStateName,tvCityName;
    /**
     * Saved ids from the profile reply, each waiting for its spinner's next selection event. "0"
     * means nothing is pending and is also the placeholder rows' id, so a saved id is applied once
     * and the user's own picks stand after that.
     */
    private String countryid = "0",stateid = "0",cityid = "0";
    private Button btnEditProfile;
    private DatePickerDialog datePickerDialog;
    /**
     * Progress dialogs returned by the api calls; each is dismissed by the callback branch whose
     * key matches the call that created it.
     */
    private Dialog dialog,countrydialog,statedialog,insertdialog, citydialog;
    private User user;
    private String userid;


    /**
     * Finds the position of the row whose SpinnerModel id equals id by a linear scan, so every
     * adapter item must be a SpinnerModel or the cast fails. With rows "0", "5", "9", the id "9"
     * gives 2, and an unknown id such as "7" gives 0, the placeholder row.
     */
    private int getIndex(Spinner spinner, String id){
        for (int i = 0;i < spinner.getCount();i++){
            SpinnerModel spinnerModel = (SpinnerModel) spinner.getItemAtPosition(i);
            if(spinnerModel.getId().equals(id)){
                return i;
            }
        }
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        Animation animRotate = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate);
        ConstraintLayout layout = findViewById(R.id.edit_profile);
        layout.setAnimation(animRotate);
        // The stored User supplies the id for the profile request and the id and username sent on
        // save.
        user = new User(this);
        userid = user.getName();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Edit Profile");

        tvUserId = findViewById(R.id.etSponcerid);
        tvUserName = findViewById(R.id.etSponcerName);
        Name = findViewById(R.id.etName);

        // These two fields show stored values, not the profile reply, and the save payload takes
        // both from User rather than from the fields.
        tvUserId.setText(user.getName());
        tvUserName.setText(user.getUsername());


        tvMobile = findViewById(R.id.etMobileNumber);
        tvFatherName = findViewById(R.id.etFatherName);
        tvMotherName = findViewById(R.id.etMotherName);
        tvEmail = findViewById(R.id.etEmailId);
        tvGender = findViewById(R.id.etGender);
        tvAddress = findViewById(R.id.etAddress);
        tvAadharNo = findViewById(R.id.etAadharNo);
        tvCountryName = findViewById(R.id.SpCountryName);
        tvStateName = findViewById(R.id.SpState);
        tvCityName = findViewById(R.id.SpCity);
        tvAreaName = findViewById(R.id.etAreaName);
        tvPinCode = findViewById(R.id.etPinCode);
        tvDateOfBirth = findViewById(R.id.etDateOfBirth);
        tvNomineeName = findViewById(R.id.etNomineeName);
        tvNomineeRelation = findViewById(R.id.etNomineeRelation);

        tvGPayNo = findViewById(R.id.etGPayNo);
        tvPayTMNo = findViewById(R.id.etPayTMNo);
        tvPhonePe = findViewById(R.id.etPhonePeNo);
        tvUPI = findViewById(R.id.etUPI);

        tvAcHolderName = findViewById(R.id.etAcHolderName);
        tvAcNumber = findViewById(R.id.etAcNumber);
        tvIFSCCode = findViewById(R.id.IFSCCode);
        tvPanNumber = findViewById(R.id.etPANnumber);
        tvBankName = findViewById(R.id.etBankName);
        tvBranchName = findViewById(R.id.etBranchName);

        btnEditProfile = findViewById(R.id.Edit_btn);

        // Both requests run at once and their replies can arrive in either order. The saved
        // country id is applied on the first country selection event after the profile reply has
        // set countryid.
        dialog = api.fetchData(this,"viewprofile","getuserdetail/" + user.getName(),backgroundResult);
        countrydialog = api.fetchData(this,"country","getcountry/",backgroundResult);


        //Data datepicer
        tvDateOfBirth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens on today's date.
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR); // current year
                int mMonth = c.get(Calendar.MONTH); // current month
                int mDay = c.get(Calendar.DAY_OF_MONTH); // current day

                datePickerDialog = new DatePickerDialog(EditProfileActivity.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker datePicker, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                // Calendar months run 0 to 11, so 1 is added: picking 5 March 2001
                                // gives monthOfYear 2 and the text "5/3/2001", with no zero
                                // padding.
                                tvDateOfBirth.setText(dayOfMonth + "/"
                                        + (monthOfYear + 1) + "/" + year);



                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });

        btnEditProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the update body from the form's current text; country and state are not
                // sent, only the city id.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("userid",user.getName());
                    jsonObject.put("username",user.getUsername());
                    jsonObject.put("email", tvEmail.getText().toString());
                    jsonObject.put("dateofbirth", tvDateOfBirth.getText().toString());
                    jsonObject.put("gender", tvGender.getText().toString());
                    jsonObject.put("mobile", tvMobile.getText().toString());
                    jsonObject.put("address", tvAddress.getText().toString());
                    jsonObject.put("aadhar", tvAadharNo.getText().toString());
                    // The city id is read from the tv_id text of the selected row's view. The
                    // placeholder row, or a city list not loaded yet, yields "0".
                    View CityNameId = tvCityName.getSelectedView();
                    jsonObject.put("cityid", CityNameId == null ? "0" : ((TextView) CityNameId.findViewById(R.id.tv_id)).getText().toString());
                    jsonObject.put("areaname", tvAreaName.getText().toString());
                    jsonObject.put("pincode", tvPinCode.getText().toString());
                    jsonObject.put("accountholdername", tvAcHolderName.getText().toString());
                    jsonObject.put("accountno", tvAcNumber.getText().toString());
                    jsonObject.put("ifsccode", tvIFSCCode.getText().toString());
                    jsonObject.put("bankname", tvBankName.getText().toString());
                    jsonObject.put("branchname", tvBranchName.getText().toString());
                    jsonObject.put("pannumber", tvPanNumber.getText().toString());
                    jsonObject.put("nomineename", tvNomineeName.getText().toString());
                    jsonObject.put("nomineerelation", tvNomineeRelation.getText().toString());
                    jsonObject.put("gpay", tvGPayNo.getText().toString());
                    jsonObject.put("phonepe", tvPhonePe.getText().toString());
                    jsonObject.put("paytmno", tvPayTMNo.getText().toString());
                    jsonObject.put("upi", tvUPI.getText().toString());
                    jsonObject.put("fathername", tvFatherName.getText().toString());
                    jsonObject.put("mothername", tvMotherName.getText().toString());

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The reply comes back to backgroundResult under the "edit" key, which shows
                // success or the server's message.
                insertdialog = api.postData(EditProfileActivity.this,"edit","UpdateProfile",jsonObject,backgroundResult);
            }
        });


    }

    /**
     * Shared callback for every request on this screen; the key string picks the branch, and a key
     * with no branch is ignored.
     */
    BackgroundResult backgroundResult = new BackgroundResult() {
        @Override
        public void result(resultData data) {
            Gson gson = new Gson();
            if(data.getKey().equals("viewprofile")){
                // Gson reads the reply as an array; a null result shows a connection toast and
                // closes the dialog without touching the form.
                UserDetail[] userModels = gson.fromJson(data.getData(),UserDetail[].class);
                if (userModels == null) {
                    Toast.makeText(EditProfileActivity.this, "Please Check Your Connection \n Connection To Slow", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                    return;
                }

                // Only the first element is used to fill the form.
                Name.setText(userModels[0].getUserName());
                tvMobile.setText(userModels[0].getMobile());
                tvFatherName.setText(userModels[0].getFatherName());
                tvMotherName.setText(userModels[0].getMotherName());
                tvEmail.setText(userModels[0].getEmail());
                tvGender.setText(userModels[0].getGender());
                tvAddress.setText(userModels[0].getAddress());
                tvAadharNo.setText(userModels[0].getAadharNo());
                // The location ids are stored rather than applied because the spinners are filled
                // by separate replies; each spinner's listener selects its id on its next
                // selection event.
                countryid = userModels[0].getCountryid();
                stateid = userModels[0].getStateid();
                cityid = userModels[0].getCityId();
                tvAreaName.setText(userModels[0].getAreaName());
                tvPinCode.setText(userModels[0].getPincode());
                tvDateOfBirth.setText(userModels[0].getDateofBirth());
                tvNomineeName.setText(userModels[0].getNomineeName());
                tvNomineeRelation.setText(userModels[0].getNomineeRelation());
                tvGPayNo.setText(userModels[0].getGPay());
                tvPayTMNo.setText(userModels[0].getPaytmno());
                tvPhonePe.setText(userModels[0].getPhonePe());
                tvUPI.setText(userModels[0].getUPI());
                tvAcHolderName.setText(userModels[0].getAccountHolderName());
                tvAcNumber.setText(userModels[0].getAccountNo());
                tvIFSCCode.setText(userModels[0].getIFSCCode());
                tvPanNumber.setText(userModels[0].getPanNumber());
                tvBankName.setText(userModels[0].getBankName());
                tvBranchName.setText(userModels[0].getBranchName());
                dialog.dismiss();
            }else if(data.getKey().equals("country")){
                CountryNetworkModel[] countryModels = gson.fromJson(data.getData(),CountryNetworkModel[].class);

                ArrayList<SpinnerModel> countrySpinnerModels = new ArrayList<>();
                // Position 0 is always a placeholder with id "0", which getIndex falls back to and
                // the i != 0 check below skips.
                countrySpinnerModels.add(new SpinnerModel("0","Select Country"));
                // A null reply leaves only the placeholder row.
                for (CountryNetworkModel countryModel:countryModels != null ? countryModels : new CountryNetworkModel[0]) {
                    countrySpinnerModels.add(new SpinnerModel(countryModel.getCountryId(),countryModel.getCountryName()));
                }
                SpinnerAdapter countrySpinnerAdapter = new SpinnerAdapter(EditProfileActivity.this,countrySpinnerModels);
                // A new adapter replaces any earlier list.
                tvCountryName.setAdapter(countrySpinnerAdapter);
                countrySpinnerAdapter.notifyDataSetChanged();

                tvCountryName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        // With a saved id pending, this event only moves the spinner to it. For
                        // saved id "9" at position 2, the first event comes with i = 0, so
                        // setSelection(2) runs, countryid resets to "0" and no state request is
                        // made. The selection change fires this listener again with i = 2, which
                        // then loads the states.
                        if(!countryid.equals("0")){
                            int index = getIndex(tvCountryName,countryid);
                            tvCountryName.setSelection(index);
                            countryid = "0";
                        }else {
                            tvCountryName.setSelection(i);
                        }
                        // States load only for a real country; the placeholder row loads nothing.
                        if(i != 0){
                            // The country id is read from the tv_id text of the selected row's
                            // view, not from the adapter item.
                            TextView country_id = view.findViewById(R.id.tv_id);
                            // Each new country rebuilds the state list in the "state" branch; the
                            // city spinner keeps its old list until a state is picked.
                            statedialog = api.fetchData(EditProfileActivity.this,"state","getstate/" + country_id.getText().toString(),backgroundResult);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                countrydialog.dismiss();
            }else if(data.getKey().equals("state")){
                StateModel[] stateModels = gson.fromJson(data.getData(),StateModel[].class);

                ArrayList<SpinnerModel> stateSpinnerModels = new ArrayList<>();
                // Built like the country list: placeholder "0" first, and a null reply leaves only
                // that row.
                stateSpinnerModels.add(new SpinnerModel("0","Select State"));
                for (StateModel stateModel:stateModels != null ? stateModels : new StateModel[0]) {
                    stateSpinnerModels.add(new SpinnerModel(stateModel.getStateId(),stateModel.getStateName()));
                }
                SpinnerAdapter stateSpinnerAdapter = new SpinnerAdapter(EditProfileActivity.this,stateSpinnerModels);
                tvStateName.setAdapter(stateSpinnerAdapter);
                stateSpinnerAdapter.notifyDataSetChanged();

                tvStateName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        // Applies the saved state id once, as the country listener does; the
                        // second event, with the real position, requests that state's cities.
                        if(!stateid.equals("0")){
                            int index = getIndex(tvStateName,stateid);
                            tvStateName.setSelection(index);
                            stateid = "0";
                        }else{
                            tvStateName.setSelection(i);
                        }

                        if(i != 0){
                            TextView state_id = view.findViewById(R.id.tv_id);

                            // The city list comes back under the "city" key.
                            citydialog = api.fetchData(EditProfileActivity.this,"city","getcity/" + state_id.getText().toString(),backgroundResult);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                statedialog.dismiss();
            }  else if(data.getKey().equals("city")){
                CityModel[] cityModels = gson.fromJson(data.getData(),CityModel[].class);

                ArrayList<SpinnerModel> citySpinnerModels = new ArrayList<>();
                // Built like the other two lists; a null reply leaves only the placeholder.
                citySpinnerModels.add(new SpinnerModel("0","Select City"));
                for (CityModel cityModel:cityModels != null ? cityModels : new CityModel[0]) {
                    citySpinnerModels.add(new SpinnerModel(cityModel.getCityId(),cityModel.getCityName()));
                }
                SpinnerAdapter citySpinnerAdapter = new SpinnerAdapter(EditProfileActivity.this,citySpinnerModels);
                tvCityName.setAdapter(citySpinnerAdapter);
                citySpinnerAdapter.notifyDataSetChanged();

                tvCityName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        // Only applies the saved city id, and no further request follows. The
                        // chosen city is read from the selected view when the form is saved.
                        if(!cityid.equals("0")){
                            int index = getIndex(tvCityName,cityid);
                            tvCityName.setSelection(index);
                            cityid = "0";
                        }else {
                            tvCityName.setSelection(i);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                citydialog.dismiss();
            }else if(data.getKey().equals("edit")){
                // The first element's getColumn1 is "t" on success; any other value is shown as
                // the toast text, and a null reply shows the connection toast.
                InsertResponseModel[] insertResponseModels = gson.fromJson(data.getData(),InsertResponseModel[].class);
                if (insertResponseModels == null) {
                    Toast.makeText(EditProfileActivity.this, "Please Check Your Connection \n Connection To Slow", Toast.LENGTH_SHORT).show();
                    insertdialog.dismiss();
                    return;
                }
                if(insertResponseModels[0].getColumn1().equals("t"))
                    Toast.makeText(EditProfileActivity.this,"Profile updated successfull...!",Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(EditProfileActivity.this,insertResponseModels[0].getColumn1(),Toast.LENGTH_SHORT).show();
                insertdialog.dismiss();
            }
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow enabled in onCreate closes the screen, and other items go to the default
        // handling.
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
