/*
 * Shows the user's dashboard. onCreateView binds the name, the profile image and eleven figure
 * views, and sets the name and image from the stored User. onViewCreated, which runs after it,
 * requests the dashboard for that user id, and backgroundResult fills the eleven views from the
 * reply. The dialog from that request is dismissed on each path of the handled branch.
 */
package com.obraro;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.obraro.NetworkModel.DashboardNetworkModel;
import com.obraro.Utils.BackgroundResult;
import com.obraro.Utils.MyWebService;
import com.obraro.Utils.User;
import com.obraro.Utils.api;
import com.obraro.Utils.resultData;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeFragment extends Fragment {
    private CircleImageView profileImage;
    private TextView tvCredit,tvDebit,tvBalance,tvActive,tvDeactive,tvTotalDownline,tvTotalDirect,tvDirectIncome,
            tvNonWorkingIncome,tvAutopoolIncome,HomeLevelIncome;
    private TextView tvUsername;
    private TextView tvDirectRepurchasingIncome, tvFranchiseIncome,tvLeadershipPointIncome,
            tvRecognitionIncome,tvElitClubIncome,tvRoyalClubIncome,tvProductPromotionalBonus,
            tvProductPromotionalWallet,tvLeadershipPoint,tvLeadershipLeftBV,tvLeadershipRightBV,tvRightTeam;
    private Dialog dialog;
    private MyWebService myWebService;
    User user;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_home, container, false);

        // user must be set here because onViewCreated reads user.getName() for the request.
        user = new User(getContext());
        tvUsername = view.findViewById(R.id.tvUsername);

        tvUsername.setText(user.getUsername());
        profileImage = view.findViewById(R.id.profile_image);

        // The image name stored for the user is appended to a fixed document path, and the
        // placeholder drawable shows while the image loads.
        Glide.with(getContext()).load("https://app-host.example/documents/" + user.getProfileImage())
                .apply(new RequestOptions().placeholder(R.drawable.unnamed))
                .into(profileImage);

        tvCredit = view.findViewById(R.id.Credit);
        tvDebit = view.findViewById(R.id.Debit);
        tvBalance = view.findViewById(R.id.Balance);
        tvActive = view.findViewById(R.id.Active);
        tvDeactive = view.findViewById(R.id.Deactive);
        tvTotalDownline = view.findViewById(R.id.TotalDownline);
        tvTotalDirect = view.findViewById(R.id.TotalDirects);
        tvDirectIncome = view.findViewById(R.id.DirectIncome);
        tvNonWorkingIncome = view.findViewById(R.id.NonWorkingIncome);
        tvAutopoolIncome = view.findViewById(R.id.AutoPoolIncome);
        HomeLevelIncome = view.findViewById(R.id.Home_LevelIncome);


        myWebService = MyWebService.retrofit.create(MyWebService.class);



        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so user and the views are already bound. The reply arrives
        // under the "dashboard" key, and that branch dismisses the returned dialog.
        dialog = api.fetchData(getContext(), "dashboard", "GetUserDashboardDetail/"+user.getName(), backgroundResult);
    }

    BackgroundResult backgroundResult = new BackgroundResult() {
        @Override
        public void result(resultData data) {
            Gson gson = new Gson();
            // Only the "dashboard" key is handled, and only element [0] is read. An empty array,
            // or no reply, shows "Data Not Found".
            if(data.getKey().equals("dashboard")){
                DashboardNetworkModel[] dashboardNetworkModels = gson.fromJson(data.getData(), DashboardNetworkModel[].class);
                if(dashboardNetworkModels == null || dashboardNetworkModels.length == 0){
                    Toast.makeText(getContext(), "Data Not Found", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                    return;
                }

                // Each of the eleven views takes one field of the first element.
                tvCredit.setText(dashboardNetworkModels[0].getCredit());
                tvDebit.setText(dashboardNetworkModels[0].getDebit());
                tvBalance.setText(dashboardNetworkModels[0].getBalance());
                tvActive.setText(dashboardNetworkModels[0].getActiveteam());
                tvDeactive.setText(dashboardNetworkModels[0].getDeactiveteam());
                tvTotalDownline.setText(dashboardNetworkModels[0].getTotalteam());
                tvTotalDirect.setText(dashboardNetworkModels[0].getTotaldirect());
                tvDirectIncome.setText(dashboardNetworkModels[0].getDirectincome());
                tvNonWorkingIncome.setText(dashboardNetworkModels[0].getNoneworkingincome());
                tvAutopoolIncome.setText(dashboardNetworkModels[0].getAutopoolincome());
                HomeLevelIncome.setText(dashboardNetworkModels[0].getLevelincome());

                dialog.dismiss();
            }
        }
    };

}
