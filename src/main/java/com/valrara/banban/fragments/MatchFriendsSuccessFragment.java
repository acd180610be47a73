/*
 * Shows the current user's head image beside the matched user's, both as circles, and offers to
 * open a chat with that user or to finish the activity and keep matching.
 */
package com.valrara.banban.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrara.banban.R;
import com.valrara.banban.activities.HXChatActivity;
import com.valrara.banban.utils.AccountUtil;
import com.valrara.banban.utils.Configuration;
import com.valrara.banban.utils.GlideUtil;

public class MatchFriendsSuccessFragment extends Fragment {
    @Bind(R.id.img_match_friends_me)
    ImageView meImg;
    @Bind(R.id.img_match_friends_ta)
    ImageView taImg;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_match_friends_success, container, false);
        ButterKnife.bind(this, view);

        loadOurHeadImages();
        return view;
    }

    private void loadOurHeadImages() {
        GlideUtil.loadCircleImage(AccountUtil.getHeadUrl(), meImg);

        // The other user's head URL and id come from the host activity's intent extras "headUrl"
        // and "id".
        String taHeadUrl = getActivity().getIntent().getStringExtra("headUrl");
        GlideUtil.loadCircleImage(taHeadUrl, taImg);
    }

    @OnClick(R.id.btn_match_friends_send_message)
    protected void chatWithFriend() {
        int id = getActivity().getIntent().getIntExtra("id", 0);
        // The chat target is Configuration.HX_ID_PREFIX joined with the id; id 12 gives the prefix
        // followed by "12", and a missing extra gives id 0.
        HXChatActivity.actionStart(getActivity(), Configuration.HX_ID_PREFIX + id);
    }

    @OnClick(R.id.btn_match_friends_continue)
    protected void continueToMatchFriends() {
        // Ends the host activity, and with it this fragment.
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


}
