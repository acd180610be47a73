/*
 * An ArrayAdapter that shows Services in a ListView, one reused row per item. It shows a
 * thumbnail, title and description, then either the free label for a zero price or the price
 * formatted to two decimals with the unit and description views shown. A row tap opens
 * PrivateServiceActivity for class id 2, or ServiceDetailActivity for any other class. It uses the
 * same row layout, price rules and tap routing as MyUniSubServiceAdapter, but with ListView
 * recycling through view tags.
 */
package com.valrara.banban.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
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
 * 介绍：服务的列表适配器
 *
 */
public class ServicesAdapter extends ArrayAdapter<Services> {
    /**
     * The layout id given to ArrayAdapter is not the one that draws the rows; getView inflates the
     * rows itself.
     */
    public ServicesAdapter(Context context, List<Services> objects) {
        super(context, R.layout.view_services_class_item, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // getItem reads from ArrayAdapter's list, so items added or removed through the adapter
        // are reflected here.
        final Services services = getItem(position);
        ViewHolder holder;
        // A row is inflated and tagged with a holder only the first time. Later calls reuse the
        // holder from the tag and skip the view lookups.
        if (convertView == null) {
            // With a null parent, the root layout params in the XML are not applied; the ListView
            // sets its own.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.view_services_class_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        GlideUtil.loadImage(services.getThumb_pic(), holder.servicesImg);
        holder.servicesTitleTxt.setText(services.getTitle());
        holder.servicesContentTxt.setText(services.getDesc());

        DecimalFormat decimalFormat = new DecimalFormat("##0.00");
        // Both branches set the visibility, so a reused row that last showed a free service shows
        // its unit and description views again for a paid one.
        if (services.getPrice() == 0){
            holder.servicesPriceUnitTxt.setVisibility(View.INVISIBLE);
            holder.servicesPriceDescTxt.setVisibility(View.INVISIBLE);
            holder.servicesPriceTxt.setText("免费");
        } else {
            holder.servicesPriceUnitTxt.setVisibility(View.VISIBLE);
            holder.servicesPriceDescTxt.setVisibility(View.VISIBLE);
            // For example, a price of 12 is shown as "12.00/", ready for the unit text beside it.
            holder.servicesPriceTxt.setText(decimalFormat.format(services.getPrice()) + "/");
        }

        // The listener is replaced on every getView call, so a reused row opens the service it now
        // shows.
        holder.servicesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Class id 2 gets the private airport screen with only the service id. Every other
                // class id opens ServiceDetailActivity, which also receives the whole Services
                // object.
                if (services.getClass_id() == PRIVATE_AIRPORT_SERVICE){ //如果是私人专车-机场服务
                    PrivateServiceActivity.actionStart(MyApplication.getContext(), services.getId());
                } else {
                    ServiceDetailActivity.actionStart(MyApplication.getContext(), services.getId(), services);
                }
            }
        });

        return convertView;
    }

    static class ViewHolder {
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
            // Looks up the seven annotated views under itemView, once per inflated row.
            ButterKnife.bind(this, itemView);
        }
    }

    private static final int PRIVATE_AIRPORT_SERVICE = 2; //私人专车-机场
}
