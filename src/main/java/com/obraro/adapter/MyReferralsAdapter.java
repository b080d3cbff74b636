/*
 * Lists referral records in a RecyclerView, one my_referrals_item_layout row per record. Each
 * ViewHolder resolves its ten myReferalls_* TextViews once, when it is created. onBindViewHolder
 * reads ten fields of the record at that position and passes them to setdata, which writes each
 * one into its view in parameter order.
 */
package com.obraro.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obraro.R;
import com.obraro.model.MyReferralsModel;

import java.util.List;

public class MyReferralsAdapter extends RecyclerView.Adapter<MyReferralsAdapter.ViewHolder> {
    /**
     * The caller's list is used directly, without a copy; the item count and every bind read it
     * live.
     */
    private List<MyReferralsModel> myReferralsModels;

    public MyReferralsAdapter(List<MyReferralsModel> myReferralsModels) {
        this.myReferralsModels = myReferralsModels;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the row and apply the
        // parent's layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_referrals_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The ten getters feed setdata in the order serial number, user id, name, mobile, standing
        // position, registration date, activation date, parent user id, parent level and status.
        // Because each is a String, any swap here would show the wrong column without an error.
        holder.setdata(myReferralsModels.get(position).getsNo(), myReferralsModels.get(position).getUserId(), myReferralsModels.get(position).getUserName(), myReferralsModels.get(position).getMobile(), myReferralsModels.get(position).getStandingPosition(), myReferralsModels.get(position).getRegistrationDate(), myReferralsModels.get(position).getActivationDate(), myReferralsModels.get(position).getParentUserId(), myReferralsModels.get(position).getParentLevel(), myReferralsModels.get(position).getStaus());
    }

    @Override
    public int getItemCount() {
        // An empty list yields zero rows and onBindViewHolder is never called.
        return myReferralsModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The ten views map one to one onto the ten setdata parameters.
         */
        private TextView tvSno, tvUserId, tvUserName, tvMobile, tvStandingPosition, tvRegDate, tvActivationDate, tvParentUserId, tvParentLevel, tvStatus;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // Each ID belongs to my_referrals_item_layout; if one is missing from that layout, the
            // lookup returns null and setdata fails on the first bind.
            tvSno = itemView.findViewById(R.id.myReferalls_SNo);
            tvUserId = itemView.findViewById(R.id.myReferalls_UserId);
            tvUserName = itemView.findViewById(R.id.myReferalls_UserName);
            tvMobile = itemView.findViewById(R.id.myReferalls_Mobile);
            tvStandingPosition = itemView.findViewById(R.id.myReferalls_StandingPosition);
            tvRegDate = itemView.findViewById(R.id.myReferalls_RegDate);
            tvActivationDate = itemView.findViewById(R.id.myReferalls_ActivationDate);
            tvParentUserId = itemView.findViewById(R.id.myReferalls_ParentUserId);
            tvParentLevel = itemView.findViewById(R.id.myReferalls_ParentLevel);
            tvStatus = itemView.findViewById(R.id.myReferalls_Status);

        }

        /**
         * Every view is overwritten on each call, which keeps recycled rows from showing a
         * previous record's values.
         */
        public void setdata(String sno, String userId, String userName, String mobile, String standingPosition, String regdate, String activatedate, String parentUserid, String parentlevel, String status) {

            tvSno.setText(sno);
            tvUserId.setText(userId);
            tvUserName.setText(userName);
            tvMobile.setText(mobile);
            tvStandingPosition.setText(standingPosition);
            tvRegDate.setText(regdate);
            tvActivationDate.setText(activatedate);
            tvParentUserId.setText(parentUserid);
            tvParentLevel.setText(parentlevel);
            tvStatus.setText(status);
        }

    }

}
