/*
 * A RecyclerView adapter that shows a list of Services under a sub-category, one row per service.
 * Each row shows a thumbnail, title, description and price, where a price of zero shows the free
 * label. A tap on a row opens either the private airport service screen or the general service
 * detail screen, depending on the service's class id.
 */
package com.valrara.banban.views.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrara.banban.R;
import com.valrara.banban.activities.PrivateServiceActivity;
import com.valrara.banban.activities.ServiceDetailActivity;
import com.valrara.banban.managers.MyApplication;
import com.valrara.banban.models.Services;
import com.valrara.banban.utils.GlideUtil;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 介绍：父栏目下二级栏目主页服务的列表适配器
 *
 */
public class MyUniSubServiceAdapter extends RecyclerView.Adapter<MyUniSubServiceAdapter.ViewHolder> {

    /**
     * Can be null, and is handled like an empty list. The adapter keeps this reference and does
     * not copy the list.
     */
    private List<Services> servicesList;

    /**
     * Changes made later to the passed list appear in the rows only after the caller notifies the
     * adapter.
     */
    public MyUniSubServiceAdapter(List<Services> servicesList) {

        this.servicesList = servicesList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false lets the row take its layout params from the RecyclerView
        // without being attached to it yet; RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_services_class_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // When the list is null, getItemCount returns 0, so this branch is normally always taken.
        if (servicesList != null) {
            final Services services = servicesList.get(position);

            GlideUtil.loadImage(services.getThumb_pic(), holder.servicesImg);
            holder.servicesTitleTxt.setText(services.getTitle());
            holder.servicesContentTxt.setText(services.getDesc());

            // The pattern always shows two decimals and at least one integer digit, so 12 becomes
            // "12.00" and 0.5 becomes "0.50".
            DecimalFormat decimalFormat = new DecimalFormat("##0.00");
            // Both branches set the visibility of the unit and description views. A recycled row
            // that last showed a free service therefore gets them back when it shows a paid one.
            if (services.getPrice() == 0){
                holder.servicesPriceUnitTxt.setVisibility(View.INVISIBLE);
                holder.servicesPriceDescTxt.setVisibility(View.INVISIBLE);
                holder.servicesPriceTxt.setText("免费");
            } else {
                holder.servicesPriceUnitTxt.setVisibility(View.VISIBLE);
                holder.servicesPriceDescTxt.setVisibility(View.VISIBLE);
                // The trailing slash joins the amount to the unit text that follows; for example,
                // a price of 12 shows "12.00/".
                holder.servicesPriceTxt.setText(decimalFormat.format(services.getPrice()) + "/");
            }

            // A new listener is set on every bind, so a recycled row never opens the service it
            // showed before.
            holder.servicesLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A class id equal to PRIVATE_AIRPORT_SERVICE (2) goes to
                    // PrivateServiceActivity with only the id; every other id goes to
                    // ServiceDetailActivity, which is also given the whole Services object.
                    if (services.getClass_id() == PRIVATE_AIRPORT_SERVICE){ //如果是私人专车-机场服务
                        PrivateServiceActivity.actionStart(MyApplication.getContext(), services.getId());
                    } else {
                        ServiceDetailActivity.actionStart(MyApplication.getContext(), services.getId(), services);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return servicesList == null ? 0 : servicesList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.llayout_services_class_item)
        LinearLayout servicesLayout;
        @Bind(R.id.img_services)
        ImageView servicesImg;
        @Bind(R.id.txt_services_title)
        TextView servicesTitleTxt;
        @Bind(R.id.txt_services_content)
        TextView servicesContentTxt;
        @Bind(R.id.txt_services_price_unit)
        TextView servicesPriceUnitTxt;
        @Bind(R.id.txt_services_price)
        TextView servicesPriceTxt;
        @Bind(R.id.txt_services_price_desc)
        TextView servicesPriceDescTxt;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binds the annotated fields to views inside itemView once, when the holder is
            // created; they are reused for every later bind.
            ButterKnife.bind(this, itemView);
        }
    }

    //服务类别
    private static final int PRIVATE_AIRPORT_SERVICE = 2; //私人专车-机场
}
