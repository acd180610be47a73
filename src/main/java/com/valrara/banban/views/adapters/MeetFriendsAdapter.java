/*
 * Shows nearby profiles in a list. getView reuses a row and its tagged ViewHolder when possible,
 * and otherwise inflates a new one. It then fills avatar, nickname, distance and school from the
 * profile at that position.
 */
package com.valrara.banban.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrara.banban.R;
import com.valrara.banban.models.Profile;
import com.valrara.banban.utils.GlideUtil;

import java.util.List;

public class MeetFriendsAdapter extends ArrayAdapter<Profile> {
    public MeetFriendsAdapter(Context context, List<Profile> objects) {
        super(context, R.layout.view_meet_friends_item, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Profile meetProfile = getItem(position);
        View view;
        ViewHolder viewHolder;
        if(convertView == null){
            // Inflating against parent without attaching keeps the row layout's own layout
            // parameters and leaves adding the row to the list.
            view = LayoutInflater.from(getContext()).inflate(R.layout.view_meet_friends_item, parent, false);
            viewHolder = new ViewHolder(view);
            // Storing the holder as the tag lets the recycled branch fetch it instead of finding
            // the views again; every convertView is expected to carry such a tag.
            view.setTag(viewHolder);
        }else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }

        // Each of the four views is set on every call, so a recycled row's contents are
        // overwritten with the current profile.
        GlideUtil.loadImage(meetProfile.getProfile_image_url(), viewHolder.headImg);
        viewHolder.nameTxt.setText(meetProfile.getNickname());
        viewHolder.distanceTxt.setText(meetProfile.getDist());
        viewHolder.schoolTxt.setText(meetProfile.getLike_school());

        return view;
    }

    static class ViewHolder {
        // 头像
        @Bind(R.id.img_meet_friend_figure)
        ImageView headImg;
        // 昵称
        @Bind(R.id.txt_meet_friend_name)
        TextView nameTxt;
        // 距离
        @Bind(R.id.txt_meet_friend_distance)
        TextView distanceTxt;
        // 向往就读的学校
        @Bind(R.id.txt_meet_friend_school)
        TextView schoolTxt;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
