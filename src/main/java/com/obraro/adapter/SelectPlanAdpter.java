/*
 * Shows plan choices in a spinner, putting each GetPlan's name and amount into
 * spinner_item_layout. The closed view and each drop-down row both go through initView, which
 * reuses a recycled view when one is given.
 */
package com.obraro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.obraro.R;
import com.obraro.model.GetPlan;

import java.util.ArrayList;

public class SelectPlanAdpter extends ArrayAdapter {

    public SelectPlanAdpter(Context context, ArrayList<GetPlan> plans) {
        super(context, 0, plans);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return initView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return initView(position, convertView, parent);
    }

    private View initView(int position, View convertView, ViewGroup parent) {
        // Recycled views already hold tv_name and tv_id, so inflating happens only when none is
        // given.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.spinner_item_layout, parent, false);
        }
        TextView tvName = convertView.findViewById(R.id.tv_name);
        TextView tvId = convertView.findViewById(R.id.tv_id);
        // The raw adapter returns Object; the cast holds while the list holds only GetPlan items.
        GetPlan plan = (GetPlan) getItem(position);
        // A null plan skips the setText calls, so a recycled row keeps whatever text it showed
        // before.
        if (plan != null) {
            tvName.setText(plan.getPlanName());
            tvId.setText(plan.getPlanAmount());
        }
        return convertView;
    }
}
