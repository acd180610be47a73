/*
 * Fills list rows with info entries. getView reuses a recycled row and its tagged ViewHolder when
 * one is offered, and otherwise inflates a new row and binds a holder to it. It then writes the
 * entry's image, like count, shortened title and shortened description. Last, it sets a click
 * handler that opens the detail screen for that entry.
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
import com.valrara.banban.activities.InfoDetailsActivity;
import com.valrara.banban.managers.MyApplication;
import com.valrara.banban.models.Info;
import com.valrara.banban.utils.GlideUtil;

import java.util.List;

public class InfoAdapter extends ArrayAdapter<Info> {
    /**
     * The overridden getView inflates this layout itself, so the layout id handed to ArrayAdapter
     * only records the same layout.
     */
    public InfoAdapter(Context context, List<Info> objects) {
        super(context, R.layout.view_info_class_item, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Info info = getItem(position);
        View view;
        ViewHolder viewHolder;

        // A new row stores its holder as the view tag so that reuse of the row can skip the id
        // lookups; the cast in the else branch expects every convertView to come from this adapter
        // with such a tag.
        if(convertView == null){
            view = LayoutInflater.from(getContext()).inflate(R.layout.view_info_class_item, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }

        GlideUtil.loadImage(info.getPic1(), viewHolder.infoImage);
        viewHolder.loveNumberText.setText(String.valueOf(info.getGood()));

        String infoTitle = info.getTitle();
        // Titles over 20 characters are cut to their first 20 plus "...", so a 25-character title
        // shows as 23 characters; title and description must be non-null because length and
        // replace are called on them directly.
        if (infoTitle.length() <= 20){
            viewHolder.infoTitle.setText(infoTitle);
        }else {
            viewHolder.infoTitle.setText(infoTitle.substring(0, 20) + "...");
        }

        // "&nbsp;" is turned into a space before the 65-character limit is checked, so the count
        // is taken on the replaced text.
        String infoContent = info.getDesc().replace("&nbsp;", " ");
        // A 100-character description becomes its first 65 characters plus "...", 68 in all, while
        // one of exactly 65 is shown unchanged.
        if (infoContent.length() > 65){
            viewHolder.infoContent.setText(infoContent.substring(0, 65) + "...");
        }else {
            viewHolder.infoContent.setText(infoContent);
        }

        // 设置点击项事件监听，点击跳转到详情页面
        viewHolder.infoItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InfoDetailsActivity.actionStart(MyApplication.getContext(), info.getId(), info);
            }
        });

        return view;
    }

    /**
     * Holds the five views of one row, found once by ButterKnife.bind in the constructor.
     */
    static class ViewHolder {
        // 整体信息项布局
        @Bind(R.id.llayout_info_class_item)
        LinearLayout infoItemLayout;
        // 信息首图
        @Bind(R.id.img_info_image)
        ImageView infoImage;
        // 点赞数量
        @Bind(R.id.txt_info_love_number)
        TextView loveNumberText;
        // 信息标题
        @Bind(R.id.txt_info_services_title)
        TextView infoTitle;
        // 信息内容
        @Bind(R.id.txt_info_content)
        TextView infoContent;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
