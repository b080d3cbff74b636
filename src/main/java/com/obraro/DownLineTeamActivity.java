/*
 * Lists the user's downline team and lets them filter it by standing position. A spinner offers
 * three choices whose ids 0, 1 and 2 are appended to the request path. The screen first loads with
 * 0, and the button reloads with the selected id. Both requests use the key "downlineteam", so one
 * callback parses the JSON array, numbers the rows and sets a new adapter. Each request's loading
 * dialog is kept in finalDialog, which the callback dismisses.
 */
package com.obraro;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.obraro.NetworkModel.DonwlineTeamNetworkModel;
import com.obraro.Utils.BackgroundResult;
import com.obraro.Utils.MyWebService;
import com.obraro.Utils.User;
import com.obraro.Utils.api;
import com.obraro.Utils.resultData;
import com.obraro.adapter.DownLineTeamAdapter;
import com.obraro.adapter.SpinnerAdapter;
import com.obraro.model.DownLineTeamModel;
import com.obraro.model.SpinnerModel;

import java.util.ArrayList;
import java.util.List;

public class DownLineTeamActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private Spinner spinner;
    private User user;
    private MyWebService myWebService;
    private Button downlineGetTeam;
    private Dialog dialog;
    /**
     * Dialog of the latest downline request; it is replaced on each button press and dismissed by
     * the callback.
     */
    private Dialog finalDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_down_line_team);
        ConstraintLayout constraintLayout = findViewById(R.id.down_line_team);
        constraintLayout.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate));
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Downline Team");
        recyclerView = findViewById(R.id.dwonlinerecyclerView);
        spinner = findViewById(R.id.downlineSpinner);
        user = new User(DownLineTeamActivity.this);
        myWebService = MyWebService.retrofit.create(MyWebService.class);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        ArrayList<SpinnerModel> arrayList = new ArrayList<>();
        // The ids are sent to the server as they are. The first entry, id 0, is the prompt, and 0
        // is also what the initial load sends.
        arrayList.add(new SpinnerModel("0", "Select Standing Position "));
        arrayList.add(new SpinnerModel("1", "Left "));
        arrayList.add(new SpinnerModel("2", "Right "));
        SpinnerAdapter spinnerAdapter = new SpinnerAdapter(DownLineTeamActivity.this, arrayList);
        spinner.setAdapter(spinnerAdapter);

        // Initial load with position 0. backgroundResult is already set here because field
        // initialisers run before onCreate.
        finalDialog = api.fetchData(this, "downlineteam", "GetDownlineTeam/" + user.getName() + "/0", backgroundResult);
        downlineGetTeam = findViewById(R.id.downlineGetTeam);
        downlineGetTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spinner holds SpinnerModel items, so the cast yields the id; choosing Right
                // for user u1 requests GetDownlineTeam/u1/2.
                String position = ((SpinnerModel) spinner.getSelectedItem()).getId();
                finalDialog = api.fetchData(DownLineTeamActivity.this, "downlineteam", "GetDownlineTeam/" + user.getName() + "/" + position, backgroundResult);
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);

    }

    BackgroundResult backgroundResult = new BackgroundResult() {
        @Override
        public void result(resultData resultdata) {
            Gson gson = new Gson();
            if (resultdata.getKey().equals("downlineteam")) {

                // A null body skips the list update and keeps the rows already shown, but the
                // dialog below is still dismissed.
                if (resultdata.getData() != null) {
                    DonwlineTeamNetworkModel[] donwlineTeamNetworkModelList = gson.fromJson(resultdata.getData(), DonwlineTeamNetworkModel[].class);
                    int count = 1;
                    List<DownLineTeamModel> list = new ArrayList<>();
                    for (DonwlineTeamNetworkModel donwlineTeamNetworkModel : donwlineTeamNetworkModelList) {
                        // Rows are numbered from 1 in response order. User level and activation
                        // date pass through String.valueOf to become the text the row model takes.
                        list.add(new DownLineTeamModel(
                                String.valueOf(count),
                                donwlineTeamNetworkModel.getUserid(),
                                donwlineTeamNetworkModel.getUsername(),
                                donwlineTeamNetworkModel.getParentUserId(),
                                String.valueOf(donwlineTeamNetworkModel.getUserlevel()),
                                donwlineTeamNetworkModel.getStatus(),
                                donwlineTeamNetworkModel.getRegDate(),
                                String.valueOf(donwlineTeamNetworkModel.getActivationdate()),
                                donwlineTeamNetworkModel.getParentname()));
                        count++;

                    }

                    // A fresh adapter replaces the previous one, so results for a new position
                    // fully replace the list.
                    DownLineTeamAdapter downLineTeamAdapter = new DownLineTeamAdapter(list);
                    recyclerView.setAdapter(downLineTeamAdapter);
                    downLineTeamAdapter.notifyDataSetChanged();
                }
                // Dismissed whether or not data arrived, but only for results under the
                // downlineteam key.
                finalDialog.dismiss();

            }
        }
    };
}
