/*
 * Registers a new member under a sponsor. The screen pre-fills the sponsor fields from the stored
 * User, requests the plan list at start, and loads e-pins once a plan is chosen. Every network
 * call builds a URL object with a key and runs it through MyAsyncTask, and the single
 * backgroundResult callback branches on that key to fill a spinner, show the sponsor name or
 * handle the registration reply. Three dialog fields are shared state: plandialog and epindialog
 * are dismissed in the plan and e-pin branches, and dialog in the sponsor-name and insert
 * branches. The register button validates the fields in a fixed order before posting a JSON body.
 */
package com.obraro;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;
import com.obraro.NetworkModel.CityModel;
import com.obraro.NetworkModel.EPinNoDetailNetworkModel;
import com.obraro.NetworkModel.InsertUser;
import com.obraro.NetworkModel.PlanModel;
import com.obraro.NetworkModel.StateModel;
import com.obraro.NetworkModel.UserNameModel;
import com.obraro.Utils.BackgroundResult;
import com.obraro.Utils.LoadingDialog;
import com.obraro.Utils.MyAsyncTask;
import com.obraro.Utils.URL;
import com.obraro.Utils.User;
import com.obraro.Utils.resultData;
import com.obraro.adapter.SpinnerAdapter;
import com.obraro.model.SpinnerModel;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class NewRegistrationActivity extends AppCompatActivity {
    ConstraintLayout constraintLayout;
    Animation anim;
    private EditText etSponserId, etSponsorName, etUsername, etMobileNumber, etAddress, etCreatePassword, etConfirmPassword, etEPinNo;
    private TextView btnBackToLogin;
    private RadioButton rbLeft, rbRight, rbFree, rbEPin;
    private Button btnRegister, btnCheck;
    private Spinner stateSpinner, citySpinner, planSpinner, epinSpinner;
    /**
     * Each list starts with a placeholder item whose id is "0" at position 0. The selection
     * listeners and the check methods treat that id as no choice.
     */
    ArrayList<SpinnerModel> stateList, citylist, planList;
    User user;
    SpinnerAdapter stateadapter, cityadapter, planadapter, epinadapter;
    /**
     * Rebuilt on each register click and handed to startAsyc as the POST body.
     */
    JSONObject object;
    /**
     * dialog is reused by every startAsyc call, while plandialog and epindialog each belong to a
     * single request type.
     */
    private Dialog dialog, plandialog, epindialog;

    /**
     * Requests the cities of one state under key "city" through the shared dialog. The id is
     * appended to the path as given, so a state id of "7" ends the path in /7.
     */
    public void loadCity(String id) {
        startAsyc("https://app.registration.example/getcitylist/" + id, "city", null, "GET");
    }

    /**
     * One handler serves every request and dispatches on resultData.getKey(). The keys tested here
     * match the keys set on the URL objects in this class, so a new request type needs both a key
     * and a branch.
     */
    BackgroundResult backgroundResult = new BackgroundResult() {
        @Override
        public void result(resultData resultData) {
            Gson gson = new Gson();
            if (resultData.getKey().equals("username")) {
                // Each branch parses the response body as an array of its own model class.
                UserNameModel[] usr = gson.fromJson(resultData.getData(), UserNameModel[].class);
                // Gson returns null for a null or empty body. That case is reported as a slow
                // connection, and the shared dialog is closed before returning so the loading
                // indicator does not stay up.
                if (usr == null) {
                    Toast.makeText(NewRegistrationActivity.this, "Please Check Your Connection \n Connection To Slow", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                    return;
                }

                // An empty array means no user matched the sponsor id. Otherwise the first
                // element's name fills the sponsor name field.
                if (usr.length > 0) {
                    etSponsorName.setText(usr[0].getUserName());
                } else {
                    Toast.makeText(NewRegistrationActivity.this, "Sponsor Id Invalid!", Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            } else if (resultData.getKey().equals("state")) {
                // The list is rebuilt on every state reply, so a repeated reply replaces the old
                // entries instead of adding to them.
                stateList = new ArrayList<>();
                stateList.add(new SpinnerModel("0", "Select State"));
                StateModel[] state = gson.fromJson(resultData.getData(), StateModel[].class);

                // A null parse result counts as an empty array, which leaves only the placeholder.
                for (StateModel s : state != null ? state : new StateModel[0]) {
                    stateList.add(new SpinnerModel(s.getStateId(), s.getStateName()));
                }

                stateadapter = new SpinnerAdapter(NewRegistrationActivity.this, stateList);
                stateSpinner.setAdapter(stateadapter);

                stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        stateSpinner.setSelection(i);
                        // Position 0 is the placeholder, so choosing it loads nothing. Any other
                        // position reads the id from the row's tv_id view and requests that
                        // state's cities.
                        if (i != 0) {
                            TextView tv_id = view.findViewById(R.id.tv_id);
                            loadCity(tv_id.getText().toString());
                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                    }
                });

            } else if (resultData.getKey().equals("city")) {
                // Built the same way as the state list: a placeholder first, then one item per
                // parsed city.
                citylist = new ArrayList<>();
                citylist.add(new SpinnerModel("0", "Select City"));
                CityModel[] cityModels = gson.fromJson(resultData.getData(), CityModel[].class);

                for (CityModel c : cityModels != null ? cityModels : new CityModel[0]) {
                    citylist.add(new SpinnerModel(c.getCityId(), c.getCityName()));
                }
                cityadapter = new SpinnerAdapter(NewRegistrationActivity.this, citylist);
                // Setting a fresh adapter drops any cities left over from a previously chosen
                // state.
                citySpinner.setAdapter(cityadapter);

                citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        citySpinner.setSelection(i);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                    }
                });
            } else if (resultData.getKey().equals("insertuser")) {
                InsertUser[] insertUser = gson.fromJson(resultData.getData(), InsertUser[].class);
                if (insertUser == null) {
                    Toast.makeText(NewRegistrationActivity.this, "Please Check Your Connection \n Connection To Slow", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                    return;
                }

                // Column1 of the first element carries the outcome. "f" is a failed insert and "a"
                // means the mobile number is taken. Any other value is taken as the new user's id
                // and forwarded to CongratulationActivity with type "inside". For example, "f"
                // shows the failure toast and keeps this form open.
                if (insertUser[0].getColumn1().equals("f")) {
                    Toast.makeText(NewRegistrationActivity.this, "Registration failed!..", Toast.LENGTH_SHORT).show();
                } else if (insertUser[0].getColumn1().equals("a")) {
                    Toast.makeText(NewRegistrationActivity.this, "Mobile number already exist!..", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(NewRegistrationActivity.this, CongratulationActivity.class);
                    intent.putExtra("userid", insertUser[0].getColumn1());
                    intent.putExtra("type", "inside");
                    startActivity(intent);
                    // Closing this screen means going back from the congratulation screen does not
                    // return to the filled form.
                    finish();
                }
                // Reached after every outcome, including after finish, so the dialog never
                // outlives the request.
                dialog.dismiss();
            } else if (resultData.getKey().equals("plan")) {
                planList = new ArrayList<>();
                planList.add(new SpinnerModel("0", "Select Plan"));
                PlanModel[] planModel = gson.fromJson(resultData.getData(), PlanModel[].class);

                for (PlanModel p : planModel != null ? planModel : new PlanModel[0]) {
                    // The label joins name and amount. A plan named Gold with amount 500 shows
                    // "Gold (500)", while the SpinnerModel id stays the plan id used for the e-pin
                    // lookup.
                    planList.add(new SpinnerModel(p.getId(), p.getPlanName() + " (" + p.getPlanAmount() + ")"));
                }

                planadapter = new SpinnerAdapter(NewRegistrationActivity.this, planList);
                planSpinner.setAdapter(planadapter);

                planSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        planSpinner.setSelection(i);

                        // Choosing a real plan calls loadEPins with its id, so switching plans
                        // reloads the e-pin spinner. Choosing the placeholder leaves the old
                        // e-pins in place.
                        if (i != 0) {
                            TextView tv_id = view.findViewById(R.id.tv_id);
                            loadEPins(tv_id.getText().toString());
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                    }
                });
                // The plan request uses its own dialog field, so dismissing it here cannot close a
                // dialog opened by startAsyc or loadEPins.
                plandialog.dismiss();
            } else if (resultData.getKey().equals("epin")) {
                // Each e-pin number is used as both id and label, so the tv_id value read at
                // registration is the e-pin number itself.
                ArrayList<SpinnerModel> aList = new ArrayList<>();
                aList.add(new SpinnerModel("0", "Select E-Pin"));
                EPinNoDetailNetworkModel[] epinModel = gson.fromJson(resultData.getData(), EPinNoDetailNetworkModel[].class);

                for (EPinNoDetailNetworkModel p : epinModel != null ? epinModel : new EPinNoDetailNetworkModel[0]) {
                    aList.add(new SpinnerModel(p.getEPinNo(), p.getEPinNo()));
                }

                epinadapter = new SpinnerAdapter(NewRegistrationActivity.this, aList);
                epinSpinner.setAdapter(epinadapter);

                epinSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        epinSpinner.setSelection(i);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                    }
                });
                epindialog.dismiss();
            }
        }
    };

    /**
     * Loads the e-pin list for a plan, under key "epin". The path holds the
     * user's name first, then the plan id. It uses epindialog so the e-pin request and the
     * shared-dialog requests can be open together without replacing each other's dialog.
     */
    private void loadEPins(String planId) {
        URL url = new URL();
        url.setMethod("GET");
        url.setKey("epin");
        url.setUrl("https://app.registration.example/getepinnodetail/" + user.getName() + "/" + planId);
        // The returned dialog is stored back in epindialog so the "epin" branch dismisses the same
        // instance it opened.
        epindialog = LoadingDialog.ShowDialog(this, false, epindialog);
        new MyAsyncTask(backgroundResult).execute(url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those lookups find
        // nothing.
        setContentView(R.layout.activity_new_registration);

        constraintLayout = findViewById(R.id.new_reg);
        anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate);
        // The rotate animation is attached to the root layout, so the whole form animates as it
        // appears.
        constraintLayout.setAnimation(anim);

        Toolbar toolbar = findViewById(R.id.toolbar);

        //set toolbar as actionbar
        setSupportActionBar(toolbar);
        // The action bar exists here because setSupportActionBar was called just before.
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("New Registration");
        // The up arrow is handled in onOptionsItemSelected, which finishes the activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // User must exist before the sponsor fields are filled from it and before loadEPins reads
        // user.getName().
        user = new User(this);
        etSponserId = findViewById(R.id.etSingUpSponsorId);
        etSponsorName = findViewById(R.id.etSignUpSponsorName);
        btnCheck = findViewById(R.id.btnCheck);

        etUsername = findViewById(R.id.etSignUpUsername);
        etMobileNumber = findViewById(R.id.etSignUpMobile);
        etAddress = findViewById(R.id.etSignUpAddress);
        btnRegister = findViewById(R.id.btnSignUpRegisterNow);
        btnBackToLogin = findViewById(R.id.tvSignUpLoginNow);

        etCreatePassword = findViewById(R.id.etSignUpCreatePassword);
        etConfirmPassword = findViewById(R.id.etSignUpConfirmPassword);

        rbLeft = findViewById(R.id.rbSignUpLeft);
        rbRight = findViewById(R.id.rbSignUpRight);
        rbEPin = findViewById(R.id.rbEPin);
        rbFree = findViewById(R.id.rbFree);

        planSpinner = findViewById(R.id.planSpinner);

        epinSpinner = findViewById(R.id.epinSpinner);

        // By default the sponsor id is the stored user's name and the sponsor name is the stored
        // username. A different sponsor is taken only if the id is edited, and Check refreshes the
        // name.
        etSponserId.setText(user.getName());
        etSponsorName.setText(user.getUsername());
        // The defaults are left side and free type, which is why the plan and e-pin spinners start
        // hidden.
        rbLeft.setChecked(true);
        rbFree.setChecked(true);

        planSpinner.setVisibility(View.GONE);
        epinSpinner.setVisibility(View.GONE);

        // Each side listener acts only when its button becomes checked, and then unchecks the
        // other. The other listener then gets false and does nothing, so the pair cannot loop.
        rbLeft.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    rbRight.setChecked(false);
                }
            }
        });

        rbRight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    rbLeft.setChecked(false);
                }
            }
        });

        // The free and e-pin pair follows the same scheme, and also hides or shows both spinners.
        rbFree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    rbEPin.setChecked(false);
                    planSpinner.setVisibility(View.GONE);
                    epinSpinner.setVisibility(View.GONE);
                }
            }
        });

        rbEPin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    rbFree.setChecked(false);
                    // The plan list was already requested in onCreate, so it may be filled by the
                    // time this type is picked.
                    planSpinner.setVisibility(View.VISIBLE);
                    epinSpinner.setVisibility(View.VISIBLE);
                }
            }
        });

        // Request the plan list
        URL pURL = new URL();
        pURL.setMethod("GET");
        pURL.setKey("plan");
        pURL.setUrl("https://app.registration.example/getplan");
        // plandialog is assigned before execution so the "plan" branch has a dialog to dismiss
        // when the reply arrives.
        plandialog = LoadingDialog.ShowDialog(this, false, plandialog);
        new MyAsyncTask(backgroundResult).execute(pURL);

        btnCheck.setOnClickListener(view -> {
            // The lookup is sent only for a non-empty sponsor id. Its reply lands in the
            // "username" branch, which fills the sponsor name.
            if (checkSponsorId()) {
                startAsyc("https://app.registration.example/getusername/" + etSponserId.getText().toString(), "username", null, "GET");
            } else {
                Toast.makeText(NewRegistrationActivity.this, "Enter sponsor id!", Toast.LENGTH_SHORT).show();
            }
        });

        // Validation stops at the first failure and shows that failure's toast. The order is
        // sponsor id, side and type. The free path then checks username, mobile, address and
        // password; the e-pin path checks plan and e-pin first, then the same four.
        btnRegister.setOnClickListener(view -> {
            if (checkSponsorId()) {
                if (checkStandingPosition()) {
                    if (checkRegType()) {
                        if (rbFree.isChecked()) {
                            if (checkUsername()) {
                                if (checkMobile()) {
                                    if (checkAddress()) {
                                        // checkPassword shows its own toast, so this path returns
                                        // without another message.
                                        if (!checkPassword()) return;
                                        object = new JSONObject();
                                        try {
                                            if (checkSponsorId()) {
                                                object.put("sponsorid", etSponserId.getText().toString());
                                            } else {
                                                object.put("sponsorid", "");
                                            }

                                            object.put("dateofbirth", "");
                                            object.put("gender", "");
                                            // Only the free path sends userid, taken from the
                                            // stored user. The e-pin body has no userid key.
                                            object.put("userid", user.getName());
                                            object.put("username", etUsername.getText().toString());
                                            object.put("email", "");
                                            object.put("mobile", etMobileNumber.getText().toString());
                                            object.put("address", etAddress.getText().toString());
                                            // City and state are always sent as "0", since this
                                            // form has no state or city input.
                                            object.put("cityid", "0");
                                            object.put("stateid", "0");
                                            object.put("areaname", "");
                                            object.put("pincode", "");
                                            object.put("mentionby", "");
                                            object.put("password", etCreatePassword.getText().toString());
                                            object.put("epinno","");

                                            // Left sends "1" and right sends "2". The side
                                            // listeners keep one of them checked, so a single
                                            // value is sent.
                                            if (rbLeft.isChecked()) {
                                                object.put("standingposition", "1");
                                            }
                                            if (rbRight.isChecked()) {
                                                object.put("standingposition", "2");
                                            }
                                            object.put("regtype", "free");
                                            object.put("othercity", "");
                                            object.put("parentuserid", "");

                                            startAsyc("https://app.registration.example/InsertUser", "insertuser", object, "POST");

                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        Toast.makeText(NewRegistrationActivity.this, "Enter Address!", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(NewRegistrationActivity.this, "Enter Mobile Number!", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(NewRegistrationActivity.this, "Enter username..!", Toast.LENGTH_SHORT).show();
                            }
                        } else if (rbEPin.isChecked()) {
                            // Both spinner checks read the id of the selected row. The placeholder
                            // row gives "0" and fails the check.
                            if (checkPlan()) {
                                if (checkEPinSpinner()) {
                                    if (checkUsername()) {
                                        if (checkMobile()) {
                                            if (checkAddress()) {
                                                if (!checkPassword()) return;
                                                object = new JSONObject();
                                                try {
                                                    if (checkSponsorId()) {
                                                        object.put("sponsorid", etSponserId.getText().toString());
                                                    } else {
                                                        object.put("sponsorid", "");
                                                    }
                                                    object.put("username", etUsername.getText().toString());
                                                    object.put("dateofbirth", "");
                                                    object.put("gender", "");
                                                    object.put("email", "");
                                                    object.put("mobile", etMobileNumber.getText().toString());
                                                    object.put("address", etAddress.getText().toString());
                                                    object.put("cityid", "0");
                                                    object.put("stateid", "0");
                                                    object.put("areaname", "");
                                                    object.put("pincode", "");
                                                    object.put("mentionby", "");
                                                    object.put("password", etCreatePassword.getText().toString());
                                                    // The selected e-pin row's tv_id holds the e-pin
                                                    // number, because the "epin" branch used that number
                                                    // as the id.
                                                    object.put("epinno", ((TextView) epinSpinner.getSelectedView().findViewById(R.id.tv_id)).getText().toString());
                                                    if (rbLeft.isChecked()) {
                                                        object.put("standingposition", "1");
                                                    }
                                                    if (rbRight.isChecked()) {
                                                        object.put("standingposition", "2");
                                                    }
                                                    object.put("regtype", "epin");
                                                    object.put("othercity", "");
                                                    object.put("parentuserid", "");

                                                    startAsyc("https://app.registration.example/InsertUser", "insertuser", object, "POST");

                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            } else {
                                                Toast.makeText(NewRegistrationActivity.this, "Enter Address!", Toast.LENGTH_SHORT).show();
                                            }
                                        } else {
                                            Toast.makeText(NewRegistrationActivity.this, "Enter Mobile Number!", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(NewRegistrationActivity.this, "Enter username..!", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(this, "Select epin no...!", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(this, "Select plan...!", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(this, "Select registration type...!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(this, "Select registration type...!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(NewRegistrationActivity.this, "Select Left OR Right", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "Enter Sponsor Id!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Every request that goes through here shares the dialog field. jsonObject is null for GET
     * requests.
     */
    private void startAsyc(String url, String key, JSONObject jsonObject, String method) {
        URL pURL = new URL();
        pURL.setKey(key);
        pURL.setUrl(url);
        pURL.setJsonObject(jsonObject);
        pURL.setMethod(method);
        // The returned dialog replaces the field value, so the next callback that dismisses dialog
        // closes this instance.
        dialog = LoadingDialog.ShowDialog(this, false, dialog);
        new MyAsyncTask(backgroundResult).execute(pURL);
    }

    /**
     * Only emptiness is tested, so a value of spaces passes.
     */
    private boolean checkSponsorId() {
        if (!etSponserId.getText().toString().equals("")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns false only when both type buttons are checked. With one or neither checked it
     * returns true, and the free and e-pin branches then decide; neither checked ends in the type
     * toast.
     */
    private boolean checkRegType() {
        if (!rbFree.isChecked() || !rbEPin.isChecked()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reads the id text from the view of the spinner's current row rather than from the adapter's
     * data.
     */
    private boolean checkPlan() {
        if (!((TextView) planSpinner.getSelectedView().findViewById(R.id.tv_id)).getText().toString().equals("0")) {
            return true;
        } else {
            return false;
        }
    }

    private boolean checkEPinSpinner() {
        if (!((TextView) epinSpinner.getSelectedView().findViewById(R.id.tv_id)).getText().toString().equals("0")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns true when either side button is checked.
     */
    private boolean checkStandingPosition() {
        if (rbRight.isChecked() || rbLeft.isChecked()) {
            return true;
        } else {
            return false;
        }
    }

    private boolean checkEPinNo() {
        if (!etEPinNo.getText().toString().equals("")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns true for any non-empty username, with no other format rule.
     */
    private boolean checkUsername() {
        if (!etUsername.getText().toString().equals("")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * An empty field returns false without a message of its own, so the caller's toast is shown.
     * Input of any other length than 10 digits shows this method's toast, and the caller then shows
     * its own toast as well.
     */
    private boolean checkMobile() {
        if (!etMobileNumber.getText().toString().equals("")) {
            // length() counts characters of the field text. "9876543210" passes, while "987654321"
            // shows the toast below.
            if (etMobileNumber.length() == 10) {
                return true;
            } else {
                Toast.makeText(this, "Enter 10 digit mobile number!", Toast.LENGTH_SHORT).show();
                return false;
            }
        } else {
            return false;
        }
    }

    private boolean checkState() {
        if (!((TextView) stateSpinner.getSelectedView().findViewById(R.id.tv_id)).getText().toString().equals("0")) {
            return true;
        } else {
            return false;
        }
    }

    private boolean checkCity() {
        if (!((TextView) citySpinner.getSelectedView().findViewById(R.id.tv_id)).getText().toString().equals("0")) {
            return true;
        } else {
            return false;
        }
    }

    private boolean checkAddress() {
        if (!etAddress.getText().toString().equals("")) {
            return true;
        } else {
            return false;
        }
    }

    private boolean checkCreatePassword() {
        if (!etCreatePassword.getText().toString().equals("")) {
            return true;
        } else {
            return false;
        }
    }

    private boolean checkConfirmPassword() {
        if (!etConfirmPassword.getText().toString().equals("")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * A plain, case-sensitive string comparison of the two password fields.
     */
    private boolean MatchPassword() {
        if (etCreatePassword.getText().toString().equals(etConfirmPassword.getText().toString())) {
            return true;
        } else {
            return false;
        }
    }

    private boolean checkPassword() {
        // Empty fields are reported before the match test, so two empty fields give "Enter
        // Password!" and not a match.
        if (!checkCreatePassword() || !checkConfirmPassword()) {
            Toast.makeText(this, "Enter Password!", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!MatchPassword()) {
            Toast.makeText(this, "Password not match!", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow closes this screen. Any other item goes to the superclass.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
