/*
 * Lists the user's friends in a RecyclerView, with behaviour chosen by the FriendEnum given at
 * construction. For MATCHED_FRIEND, rows show a chat icon and a tap opens a chat. For
 * LIKED_ME_FRIEDN the icon is hidden and a tap opens the friend's profile. onCreateViewHolder
 * inflates a row and binds its holder, onBindViewHolder fills it from the friend at that position,
 * and getItemCount reports zero when no list was given.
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
import com.valrara.banban.activities.HXChatActivity;
import com.valrara.banban.activities.ProfileActivity;
import com.valrara.banban.managers.MyApplication;
import com.valrara.banban.models.Friend;
import com.valrara.banban.utils.Configuration;
import com.valrara.banban.utils.FriendEnum;
import com.valrara.banban.utils.GlideUtil;

import java.util.List;

public class MineFriendsAdapter extends RecyclerView.Adapter<MineFriendsAdapter.ViewHolder> {
    // 我的好友列表
    private List<Friend> mFriendList;
    // 枚举好友类型
    private FriendEnum mFriendEnum;

    // friendEnum 判断是哪种类型的我的好友菜单进来了
    public MineFriendsAdapter(List<Friend> friendList, FriendEnum friendEnum) {
        // The list is stored as given, so changes the caller makes to it appear only after the
        // adapter is notified.
        mFriendList = friendList;
        mFriendEnum = friendEnum;
    }

    /**
     * Its six view fields are filled once by ButterKnife.bind when the row is created and reused
     * on every later bind.
     */
    static public class ViewHolder extends RecyclerView.ViewHolder {
        // 整体 item 布局
        @Bind(R.id.llayout_mine_friends_item)
        LinearLayout itemLayout;
        // 头像
        @Bind(R.id.img_mine_friends_item_head)
        ImageView headImage;
        // 昵称
        @Bind(R.id.txt_mine_friends_item_name)
        TextView nameText;
        // 地址
        @Bind(R.id.txt_mine_friends_item_address)
        TextView addressText;
        // 年龄
        @Bind(R.id.txt_mine_friends_item_age)
        TextView ageText;
        // 聊天
        @Bind(R.id.img_mine_friends_item_chat)
        ImageView chatImg;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_mine_friends_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if(mFriendList != null){
            final Friend friend = mFriendList.get(position);

            GlideUtil.loadCircleImage(friend.getProfile_image_url(), holder.headImage);
            holder.nameText.setText(friend.getNickname());
            // The friend's city must be non-null because its name is read without a check;
            // String.valueOf turns the age into text before it reaches setText.
            holder.addressText.setText(friend.getCity().getCityname());
            holder.ageText.setText(String.valueOf(friend.getAge()));

            // For any other FriendEnum value neither branch runs, so the chat icon keeps whatever
            // visibility the recycled holder had last.
            if(mFriendEnum == FriendEnum.MATCHED_FRIEND){
                holder.chatImg.setVisibility(View.VISIBLE);
            }else if(mFriendEnum == FriendEnum.LIKED_ME_FRIEDN){
                holder.chatImg.setVisibility(View.GONE);
            }

            // The listener is set again on each bind and captures this friend, so a recycled row
            // acts on the friend it currently shows; a matched friend's chat id is
            // Configuration.HX_ID_PREFIX followed by the friend id, e.g. id 42 gives the prefix
            // then "42".
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mFriendEnum == FriendEnum.MATCHED_FRIEND){
                        holder.chatImg.setVisibility(View.VISIBLE);
                        HXChatActivity.actionStart(MyApplication.getContext(), Configuration.HX_ID_PREFIX + friend.getId());
                    }else if(mFriendEnum == FriendEnum.LIKED_ME_FRIEDN){
                        holder.chatImg.setVisibility(View.GONE);
                        ProfileActivity.actionStart(MyApplication.getContext(), friend.getId());
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return mFriendList == null ? 0 : mFriendList.size();
    }
}
