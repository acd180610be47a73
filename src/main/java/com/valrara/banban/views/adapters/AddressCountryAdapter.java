/*
 * An ArrayAdapter that puts each Country's name into one TextView per row.
 */
package com.valrara.banban.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valrara.banban.R;
import com.valrara.banban.models.Country;

import java.util.List;

/**
 * Lists countries by name.
 */
public class AddressCountryAdapter extends ArrayAdapter<Country> {

    public AddressCountryAdapter(Context context, List<Country> objects) {
        super(context, R.layout.view_address_country_item, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is and only a missing row is inflated; no holder is kept,
        // so the TextView is looked up on every call.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.view_address_country_item, parent, false);
        }
        TextView nameTxt = (TextView) convertView.findViewById(R.id.txt_address_country_name);
        // getItem reads the list passed to the constructor.
        nameTxt.setText(getItem(position).getName());
        return convertView;
    }
}
