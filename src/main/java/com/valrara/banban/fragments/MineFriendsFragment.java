/*
 * Shows one list of friends, either matched friends or those who liked the user, chosen by a
 * FriendEnum taken from the host activity's intent. onCreateView binds the views, sets the title
 * from that enum and starts a FriendsTask that reports back through mHandler. A progress dialog is
 * shown while the task runs, and the handler puts the received list into the RecyclerView and
 * dismisses the dialog.
 */
package com.valrara.banban.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.valrara.banban.R;
import com.valrara.banban.models.Friend;
import com.valrara.banban.services.FriendsTask;
import com.valrara.banban.utils.FriendEnum;
import com.valrara.banban.views.adapters.MineFriendsAdapter;
import com.valrara.banban.views.widgets.DividerItemDecoration;
import com.valrara.banban.views.widgets.SweetProgress;

import java.util.ArrayList;
import java.util.List;

public class MineFriendsFragment extends Fragment{

    @Bind(R.id.match_friends_recycler_view)
    RecyclerView mineFriendsRecyclerView;   // 列表

    @Bind(R.id.txt_friends_toolbar_title)
    TextView friendsTitleTxt;   // 标头

    private FriendEnum mFriendEnum;

    private List<Friend> matchFriendList = new ArrayList<>();   // 匹配好友链表

    private SweetAlertDialog mSweetAlertDialog;

    /**
     * Created without a Looper, so it uses the looper of the thread that constructs the fragment,
     * normally the main thread. That is why its callback can touch views.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // The view may already be destroyed when the task replies. Returning early avoids
            // using fields that ButterKnife.unbind has cleared.
            if (getView() == null) {
                return true;
            }
            if (msg.what == 1) {
                // Only what 1 is treated as a result. obj must be a List, and the unchecked cast
                // does not check its element type.
                matchFriendList = (List<Friend>)msg.obj;
                bindDataToRecyclerView();
            }
            return true;
        }
    });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_friends, container, false);
        ButterKnife.bind(this, view);
        mSweetAlertDialog = SweetProgress.initProgress(getActivity());
        // Must run after bind, because it writes friendsTitleTxt, and before loadFriends, which
        // passes mFriendEnum to the task.
        getRequestFlag();

        RecyclerView.ItemDecoration itemDecoration =
                new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        mineFriendsRecyclerView.addItemDecoration(itemDecoration);
        loadFriends();
        return view;
    }

    /**
     * 获取请求标志,根据标志来决定显示内容
     */
    private void getRequestFlag() {
        // If the extra is missing, mFriendEnum is null and the title stays as the layout set it.
        mFriendEnum = (FriendEnum)getActivity().getIntent().getSerializableExtra("friendEnum");
        if (mFriendEnum == FriendEnum.MATCHED_FRIEND) {
            friendsTitleTxt.setText(getActivity().getResources().getString(R.string.mine_match_friends));
        } else if (mFriendEnum == FriendEnum.LIKED_ME_FRIEDN) {
            friendsTitleTxt.setText(getActivity().getResources().getString(R.string.mine_love_me));
        }
    }

    /**
     * 读取好友列表
     */
    private void loadFriends() {
        mSweetAlertDialog.show();
        new FriendsTask(mHandler, mFriendEnum).execute();
    }

    /**
     * 将数据绑定到RecyclerView控件上
     */
    private void bindDataToRecyclerView() {
        mineFriendsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mineFriendsRecyclerView.setAdapter(new MineFriendsAdapter(matchFriendList, mFriendEnum));
        mSweetAlertDialog.dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
