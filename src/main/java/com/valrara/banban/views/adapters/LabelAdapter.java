/*
 * Binds a list of strings to RecyclerView rows inflated from a layout the caller chooses. Each
 * holder finds txt_label once, and onBindViewHolder only sets its text.
 */
package com.valrara.banban.views.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrara.banban.R;

import java.util.List;

/**
 * Shows each label in a row of the given layout, which holds a TextView txt_label.
 */
public class LabelAdapter extends RecyclerView.Adapter<LabelAdapter.ViewHolder> {
    private List<String> mLabels;
    private int mLayoutRes;

    public LabelAdapter(List<String> labels, int layoutRes) {
        mLabels = labels;
        mLayoutRes = layoutRes;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false keeps the layout's own LayoutParams and leaves
        // attaching to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(mLayoutRes, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.labelTxt.setText(mLabels.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be set before any labels exist, and
        // onBindViewHolder is then not called.
        return mLabels == null ? 0 : mLabels.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView labelTxt;

        public ViewHolder(View itemView) {
            super(itemView);
            labelTxt = (TextView) itemView.findViewById(R.id.txt_label);
        }
    }
}
