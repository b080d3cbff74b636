/*
 * Shows e-pin records in a spinner, through one binder shared by the closed view and every
 * drop-down row. initView reuses or inflates spinner_item_layout and fills it with the pin number
 * and the amount. When it binds the spinner's selected row, it also writes that amount into the
 * static ActivateUserWithEpinActivity.UserAmount view. That view must therefore exist before the
 * spinner lays out its selection.
 */
package com.obraro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.obraro.ActivateUserWithEpinActivity;
import com.obraro.R;
import com.obraro.model.GetEpinResponseModel;

import java.util.ArrayList;

public class EpinSpinnerAdpter extends ArrayAdapter {

    public EpinSpinnerAdpter(Context context, ArrayList<GetEpinResponseModel> epins) {
        // The layout resource is 0 because both view methods are overridden and inflate
        // spinner_item_layout themselves, so ArrayAdapter's own inflation is never reached.
        super(context, 0, epins);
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
            // A view is inflated only when no recycled one is handed in, and attachToRoot is false
            // so the spinner can add it itself.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.spinner_item_layout, parent, false);
        }
        TextView tvName = convertView.findViewById(R.id.tv_name);
        TextView tvId = convertView.findViewById(R.id.tv_id);
        // The adapter is raw, so getItem returns Object; this cast holds only while every item in
        // the list is a GetEpinResponseModel.
        GetEpinResponseModel epin = (GetEpinResponseModel) getItem(position);
        // A null item leaves a recycled view showing the text of whatever it displayed before.
        if (epin != null) {
            tvName.setText(epin.getEPinNo());
            tvId.setText(epin.getAmount());
            // Only the spinner's selected row fills the activity's static UserAmount field; the
            // drop-down rows and the rows the spinner binds to measure itself leave it alone.
            if (parent instanceof Spinner && position == ((Spinner) parent).getSelectedItemPosition()) {
                ActivateUserWithEpinActivity.UserAmount.setText(epin.getAmount());
            }
        }
        return convertView;
    }
}
