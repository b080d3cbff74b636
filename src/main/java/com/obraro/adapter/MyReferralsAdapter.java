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

/**
 * Lists referral rows, one per MyReferralsModel. It holds the caller's list by reference, and
 * getItemCount needs that list to be non-null.
 */
public class MyReferralsAdapter extends RecyclerView.Adapter<MyReferralsAdapter.ViewHolder> {
    private List<MyReferralsModel> myReferralsModels;

    public MyReferralsAdapter(List<MyReferralsModel> myReferralsModels) {
        this.myReferralsModels = myReferralsModels;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_referrals_item_layout, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Ten positional Strings in setdata's order, with getStaus feeding the status column. A
        // reordered argument still compiles and shows under the wrong label.
        holder.setdata(myReferralsModels.get(position).getsNo(), myReferralsModels.get(position).getUserId(), myReferralsModels.get(position).getUserName(), myReferralsModels.get(position).getMobile(), myReferralsModels.get(position).getStandingPosition(), myReferralsModels.get(position).getRegistrationDate(), myReferralsModels.get(position).getActivationDate(), myReferralsModels.get(position).getParentUserId(), myReferralsModels.get(position).getParentLevel(), myReferralsModels.get(position).getStaus());
    }

    @Override
    public int getItemCount() {
        return myReferralsModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView sNo, uSerId, uSerName, mObile, sTandingPosition, rEgDate, aCtivationDate, pArentUerId, pArentLevel, sTatus;

        /**
         * Looks up all ten views once per holder, so binding does no view searches.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            sNo = itemView.findViewById(R.id.myReferalls_SNo);
            uSerId = itemView.findViewById(R.id.myReferalls_UserId);
            uSerName = itemView.findViewById(R.id.myReferalls_UserName);
            mObile = itemView.findViewById(R.id.myReferalls_Mobile);
            sTandingPosition = itemView.findViewById(R.id.myReferalls_StandingPosition);
            rEgDate = itemView.findViewById(R.id.myReferalls_RegDate);
            aCtivationDate = itemView.findViewById(R.id.myReferalls_ActivationDate);
            pArentUerId = itemView.findViewById(R.id.myReferalls_ParentUserId);
            pArentLevel = itemView.findViewById(R.id.myReferalls_ParentLevel);
            sTatus = itemView.findViewById(R.id.myReferalls_Status);

        }

        /**
         * Sets every field on each bind, so a recycled holder never shows text from a previous
         * referral.
         */
        public void setdata(String sno, String userId, String userName, String mobile, String standingPosition, String regdate, String activatedate, String parentUserid, String parentlevel, String status) {

            sNo.setText(sno);
            uSerId.setText(userId);
            uSerName.setText(userName);
            mObile.setText(mobile);
            sTandingPosition.setText(standingPosition);
            rEgDate.setText(regdate);
            aCtivationDate.setText(activatedate);
            pArentUerId.setText(parentUserid);
            pArentLevel.setText(parentlevel);
            sTatus.setText(status);
        }

    }

}
