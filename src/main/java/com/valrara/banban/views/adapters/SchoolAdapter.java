/*
 * An ArrayAdapter for School items, using a row layout passed in. Each row's two TextViews are
 * cached in a ViewHolder stored as the row's tag, so recycled rows skip the lookups.
 */
package com.valrara.banban.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valrara.banban.R;
import com.valrara.banban.models.School;

import java.util.List;

/**
 * Lists schools by name and English name, in rows of the given layout (txt_school_name,
 * txt_school_eng_name).
 */
public class SchoolAdapter extends ArrayAdapter<School> {
    private int mResource;

    public SchoolAdapter(Context context, int resource, List<School> objects) {
        super(context, resource, objects);
        // The layout id is kept here because getView inflates rows itself and ArrayAdapter's own
        // copy is private.
        mResource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        School school = getItem(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(mResource, parent, false);
            holder = new ViewHolder(convertView);
            // The holder travels as the view's tag. Every row that comes back as convertView must
            // have been made here, or the cast on reuse fails.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.nameTxt.setText(school.getName());
        holder.engNameTxt.setText(school.getEng_name());
        return convertView;
    }

    static class ViewHolder {
        TextView nameTxt;
        TextView engNameTxt;

        ViewHolder(View view) {
            nameTxt = (TextView) view.findViewById(R.id.txt_school_name);
            engNameTxt = (TextView) view.findViewById(R.id.txt_school_eng_name);
        }
    }
}
