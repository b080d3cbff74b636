/*
 * Loads and lists the signed-in user's direct team as soon as the screen opens. onCreate builds a
 * GET request whose path ends with the user's name, shows a loading dialog and runs the request on
 * MyAsyncTask. The response comes back to backgroundResult under the key "directteam". That
 * callback maps each network record into a numbered row model, installs a new adapter and
 * dismisses the dialog.
 */
package com.obraro;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.obraro.NetworkModel.DirectTeamNetworkModel;
import com.obraro.Utils.BackgroundResult;
import com.obraro.Utils.LoadingDialog;
import com.obraro.Utils.MyAsyncTask;
import com.obraro.Utils.URL;
import com.obraro.Utils.User;
import com.obraro.Utils.resultData;
import com.obraro.adapter.DirectTeamAdapter;
import com.obraro.model.DirectTeamModel;

import java.util.ArrayList;
import java.util.List;

public class DirectTeamActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private User user;
    /**
     * Loading dialog shown before the request and dismissed by the callback.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_direct_team);
        ConstraintLayout constraintLayout = findViewById(R.id.direct_team);
        constraintLayout.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate));
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Direct Team");
        user = new User(DirectTeamActivity.this);
        recyclerView = findViewById(R.id.directRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        URL url = new URL();
        // The user's name is appended as the last path segment; a name of u1 gives a path ending
        // in /GetDirectTeam/u1.
        url.setUrl("https://app.service.example/GetDirectTeam/" + user.getName());
        // This key must match the one checked in backgroundResult, or the response is not
        // rendered.
        url.setKey("directteam");
        url.setMethod("GET");
        // The dialog is shown before the task starts, so it is already up when the result arrives.
        dialog = LoadingDialog.ShowDialog(this, false, dialog);
        // backgroundResult is a field initialiser, so it is non-null here even though it is
        // declared below onCreate.
        new MyAsyncTask(backgroundResult).execute(url);
    }

    BackgroundResult backgroundResult = new BackgroundResult() {
        @Override
        public void result(resultData resultdata) {
            Gson gson = new Gson();
            if (resultdata.getKey().equals("directteam")) {
                // A null parse result is replaced by an empty array in the loop, which gives an
                // empty list.
                DirectTeamNetworkModel[] modelList = gson.fromJson(resultdata.getData(), DirectTeamNetworkModel[].class);
                int count = 1;
                List<DirectTeamModel> list = new ArrayList<>();
                for (DirectTeamNetworkModel responseProfile : modelList != null ? modelList : new DirectTeamNetworkModel[0]) {

                    // Rows are numbered by a counter starting at 1, in response order; the other
                    // nine values are copied from the network model in the order the row model's
                    // constructor takes them.
                    list.add(new DirectTeamModel(
                            String.valueOf(count),
                            responseProfile.getUserId(),
                            responseProfile.getSponserId(),
                            responseProfile.getUserName(),
                            responseProfile.getGender(),
                            responseProfile.getMobile(),
                            responseProfile.getAddress(),
                            responseProfile.getRegDate(),
                            responseProfile.getMentionDate(),
                            responseProfile.getStatus1()));
                    count++;

                }

                DirectTeamAdapter directTeamAdapter = new DirectTeamAdapter(list);
                recyclerView.setAdapter(directTeamAdapter);
                directTeamAdapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
