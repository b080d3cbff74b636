/*
 * Lists the members of a direct team. onCreateViewHolder inflates direct_team_item_layout. The
 * ViewHolder looks up views for id, name, gender, mobile, address, registration date, activation
 * date and status. onBindViewHolder passes the model's values to sendData, which sets them. The
 * model list is kept by reference and read on each bind and count.
 */
package com.obraro.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obraro.R;
import com.obraro.model.DirectTeamModel;

import java.util.List;

public class DirectTeamAdapter extends RecyclerView.Adapter<DirectTeamAdapter.ViewHolder> {

    /**
     * Adapter position n binds element n. The list must not be null, since getItemCount calls
     * size() on it.
     */
    private List<DirectTeamModel> directTeamModels;

    public DirectTeamAdapter(List<DirectTeamModel> directTeamModels) {
        this.directTeamModels = directTeamModels;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.direct_team_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The model's mention date fills the activation date view, and getStatus1 fills the status
        // view. sendData's eight String parameters are positional, so order decides which view
        // gets each value.
        holder.sendData(directTeamModels.get(position).getUserId(), directTeamModels.get(position).getUserName(), directTeamModels.get(position).getGender(), directTeamModels.get(position).getMobile(), directTeamModels.get(position).getAddress(), directTeamModels.get(position).getRegDate(), directTeamModels.get(position).getMentionDate(), directTeamModels.get(position).getStatus1());
    }

    @Override
    public int getItemCount() {
        return directTeamModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView Downline, ParentUserId, ParentUserName, userId, userName, Gender, mobile, Address, registrationDate, ActivationDate, status;

        /**
         * Lookups run once per inflated row; every later bind reuses these references.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            userId = itemView.findViewById(R.id.userId);
            userName = itemView.findViewById(R.id.Name);
            Gender = itemView.findViewById(R.id.gender);
            mobile = itemView.findViewById(R.id.mobile);
            Address = itemView.findViewById(R.id.address);
            registrationDate = itemView.findViewById(R.id.RegDate);
            ActivationDate = itemView.findViewById(R.id.Activationdate);
            status = itemView.findViewById(R.id.status);
        }

        /**
         * Every bind sets all eight views, so a recycled row never keeps the previous member's
         * text.
         */
        public void sendData(String userid, String username, String gender, String mobileNumber, String address, String regDate, String activationDate, String memberStatus) {
            userId.setText(userid);
            userName.setText(username);
            Gender.setText(gender);
            mobile.setText(mobileNumber);
            Address.setText(address);
            registrationDate.setText(regDate);
            ActivationDate.setText(activationDate);
            status.setText(memberStatus);

        }
    }
}
