/*
 * Fills a spinner with SpinnerModel items, showing each one's name and id in spinner_item_layout.
 * getView and getDropDownView both use initView, so the closed spinner and its drop-down rows look
 * the same.
 */
package com.obraro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.obraro.R;
import com.obraro.model.SpinnerModel;

import java.util.ArrayList;

public class SpinnerAdapter extends ArrayAdapter {

    public SpinnerAdapter(Context context, ArrayList<SpinnerModel> items) {
        // The resource is 0 because initView inflates its own layout in place of the default one.
        super(context, 0, items);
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
        if (convertView == null) {
            // Inflation runs only when the spinner has no view to recycle for this position.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.spinner_item_layout, parent, false);
        }
        TextView tvName = convertView.findViewById(R.id.tv_name);
        TextView tvId = convertView.findViewById(R.id.tv_id);
        // The adapter is raw, so getItem returns Object, and this cast needs every item to be a
        // SpinnerModel.
        SpinnerModel item = (SpinnerModel) getItem(position);
        if (item != null) {
            tvName.setText(item.getName());
            // The item's id appears as visible text in tv_id, next to its name.
            tvId.setText(item.getId());
        }
        return convertView;
    }
}
