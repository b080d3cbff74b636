/*
 * Displays downline team members. Each row is inflated from downline_item_layout, and the
 * ViewHolder finds views for user id, name, parent id, parent name and status. onBindViewHolder
 * passes nine fields of the record at the position to setData. setData writes the five values that
 * have views.
 */
package com.obraro.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obraro.R;
import com.obraro.model.DownLineTeamModel;

import java.util.List;

public class DownLineTeamAdapter extends RecyclerView.Adapter<DownLineTeamAdapter.ViewHolder> {

    /**
     * Row source read by position on each bind; its size is the row count.
     */
    private List<DownLineTeamModel> downLineTeamModels;

    public DownLineTeamAdapter(List<DownLineTeamModel> downLineTeamModels) {
        this.downLineTeamModels = downLineTeamModels;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.downline_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Nine values are passed by position: serial, user id, user name, parent id, level,
        // status, registration date, activation date, parent name. Parent name comes last even
        // though it is shown beside the parent id.
        holder.setData(downLineTeamModels.get(position).getsNo(), downLineTeamModels.get(position).getUserId(), downLineTeamModels.get(position).getUserName(),
                downLineTeamModels.get(position).getParentUserId(), downLineTeamModels.get(position).getUserLevel(), downLineTeamModels.get(position).getStatus(), downLineTeamModels.get(position).getRegDate(), downLineTeamModels.get(position).getActivationDate(), downLineTeamModels.get(position).getParentName());

    }

    @Override
    public int getItemCount() {
        return downLineTeamModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView no, tvRegDate, tvActivation, tvuserId, tvUserName, tvUserLevel, tvParentUserId, tvParentName, tvStatus;

        /**
         * Five views are looked up here, one for each setText call in setData.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvuserId = itemView.findViewById(R.id.USERID);
            tvUserName = itemView.findViewById(R.id.NAME);
            tvParentName = itemView.findViewById(R.id.ParentName);
            tvParentUserId = itemView.findViewById(R.id.ParentId);
            tvStatus = itemView.findViewById(R.id.STATUS);

        }

        /**
         * Each bind writes all five displayed values, so a recycled row shows only the current
         * member.
         */
        public void setData(String s_no, String user_id, String user_Name, String parent_userId, String user_level, String status, String reg_date, String activation_date, String parent_name) {
            tvuserId.setText(user_id);
            tvUserName.setText(user_Name);
            tvParentUserId.setText(parent_userId);
            tvParentName.setText(parent_name);
            tvStatus.setText(status);

        }
    }
}
