/*
 * Chat screen with one user. onCreate binds the views, builds the popup menu and starts a profile
 * fetch. The profile reply sets the title, adds the chat fragment and starts a blacklist check.
 * The check's reply hides or shows the chat, the notice and the matching menu item, and adding or
 * removing through the menu runs the check again. The Handlers are created on the main thread, so
 * their callbacks may touch views.
 */
package com.valrara.banban.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.easemob.easeui.banban.Configuration;
import com.easemob.easeui.banban.GetHXUserProfileTask;
import com.easemob.easeui.banban.HXUser;
import com.easemob.easeui.ui.EaseChatFragment;
import com.valrara.banban.R;
import com.valrara.banban.services.AddOrRemoveBlackListTask;
import com.valrara.banban.services.CheckUserBlackTask;
import com.valrara.banban.utils.ToastUtil;

/**
 * 聊天页面
 */
public class HXChatActivity extends BaseActivity implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {
    /**
     * Intent extra key for the chat partner's id; actionStart writes it and loadHxUserInfo reads
     * it.
     */
    private final static String EXTRA_USER_ID = "HX_ID";
    @Bind(R.id.txt_chat_title)
    TextView chatTitleTxt;
    @Bind(R.id.llayout_chat_more)
    LinearLayout chatRipple;
    @Bind(R.id.txt_hx_chat_blacklist)
    TextView blacklistTxt;

    /**
     * 聊天界面的action menu
     */
    private PopupMenu mPopupMenu;

    private EaseChatFragment mChatFragment;

    /**
     * Id from the intent; it is used as the fallback title and as the fragment's userId.
     */
    private String mHxid;
    /**
     * 环信用户信息
     */
    private HXUser mHxUser;


    /**
     * Receives GetHXUserProfileTask's result. On failure, the id stands in as the title and the
     * chat still loads. mHxUser stays null, though, so no blacklist check runs and the menu does
     * nothing.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == Configuration.SUCCESS) {
                mHxUser = (HXUser) msg.obj;
                chatTitleTxt.setText(mHxUser.getNickname());
            } else {
                chatTitleTxt.setText(mHxid);
            }
            // The fragment is added before the check starts. This means hideChatFragment and
            // showChatFragment always find mChatFragment set.
            loadChatFragment();
            checkIsIntoBlackList();
            return true;
        }
    });

    /**
     * 检查是否存在于黑名单
     */
    private Handler mCheckBlackHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // SUCCESS here means the user is on the blacklist: the chat is hidden, the notice is
            // shown and only the remove item is offered. Any other code shows the chat and offers
            // only the add item.
            if (msg.what == Configuration.SUCCESS) {
                hideChatFragment();
                blacklistTxt.setVisibility(View.VISIBLE);
                showRemoveBlackMenuItem();
            } else {
                blacklistTxt.setVisibility(View.GONE);
                showChatFragment();
                showBlackMenuItem();
            }
            return true;
        }
    });


    private Handler blackListHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // On success the handler runs the check again instead of changing the UI itself, so
            // the screen follows the server's state after either an add or a remove.
            if (msg.what == Configuration.SUCCESS) {
                checkIsIntoBlackList();
            } else {
                ToastUtil.showMessage("由于网络原因,未能加入黑名单");
            }
            return true;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hx_chat);
        // This must come before initPopupMenu and setOnClickListener, which both use the bound
        // chatRipple.
        ButterKnife.bind(this);
        initPopupMenu(chatRipple);
        chatRipple.setOnClickListener(this);
        loadHxUserInfo();

    }

    /**
     * 加载menu
     */
    private void initPopupMenu(View view) {
        mPopupMenu = new PopupMenu(this, view);
        mPopupMenu.setOnMenuItemClickListener(this);
        mPopupMenu.inflate(R.menu.menu_chat);
    }

    /**
     * 加载环信用户信息
     */
    private void loadHxUserInfo() {
        mHxid = getIntent().getStringExtra(EXTRA_USER_ID);
        new GetHXUserProfileTask(mHandler, mHxid).execute();
    }

    private void loadChatFragment() {
        // 重建的页面(如旋转屏幕)已恢复了聊天fragment,不再添加第二个
        mChatFragment = (EaseChatFragment) getSupportFragmentManager().findFragmentById(R.id.hx_chat_container);
        if (mChatFragment != null) {
            return;
        }
        mChatFragment = new EaseChatFragment();
        Bundle args = new Bundle();
        // 单聊
        args.putInt("chatType", 1);
        args.putString("userId", mHxid);
        mChatFragment.setArguments(args);
        // 回复可能在页面退到后台或关闭之后才到
        getSupportFragmentManager().beginTransaction().add(R.id.hx_chat_container, mChatFragment)
                .commitAllowingStateLoss();
    }


    private void checkIsIntoBlackList() {
        // Skipped when the profile fetch failed, so the notice and the menu items keep the state
        // their resources give them.
        if (mHxUser != null) {
            new CheckUserBlackTask(mHxUser.getId(), mCheckBlackHandler).execute();
        }
    }

    private void hideChatFragment() {
        // commitAllowingStateLoss, because the check's reply may arrive after the activity has
        // saved its state.
        getSupportFragmentManager().beginTransaction().hide(mChatFragment).commitAllowingStateLoss();
    }

    private void showChatFragment() {
        getSupportFragmentManager().beginTransaction().show(mChatFragment).commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        mPopupMenu.show();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Every action needs the profile's id, so without a loaded profile each click returns
        // false.
        if (mHxUser != null) {
            switch (item.getItemId()) {
                /**
                 * 进入个人资料页面
                 */
                case R.id.chat_menu_view: {
                    ProfileActivity.actionStart(this, mHxUser.getId());
                    return true;
                }
                /**
                 * 举报
                 */
                case R.id.chat_menu_report: {
                    ReportActivity.actionStart(this, mHxUser.getId());
                    return true;
                }
                /**
                 * 加入黑名单
                 */
                case R.id.chat_menu_blacklist: {
                    // The reply goes to blackListHandler, which re-runs the check to refresh the
                    // chat and the menu.
                    new AddOrRemoveBlackListTask(mHxUser.getId(), "add", blackListHandler).execute();
                    return true;
                }
                /**
                 * 移除黑名单
                 */
                case R.id.chat_menu_blacklist_remove: {
                    new AddOrRemoveBlackListTask(mHxUser.getId(), "remove", blackListHandler).execute();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Only one of the add and remove items is visible at a time, chosen by the last blacklist
     * check.
     */
    private void showRemoveBlackMenuItem() {
        mPopupMenu.getMenu().findItem(R.id.chat_menu_blacklist).setVisible(false);
        mPopupMenu.getMenu().findItem(R.id.chat_menu_blacklist_remove).setVisible(true);
    }

    private void showBlackMenuItem() {
        mPopupMenu.getMenu().findItem(R.id.chat_menu_blacklist).setVisible(true);
        mPopupMenu.getMenu().findItem(R.id.chat_menu_blacklist_remove).setVisible(false);
    }

    public static void actionStart(Context context, String hxid) {
        Intent intent = new Intent(context, HXChatActivity.class);
        intent.putExtra(EXTRA_USER_ID, hxid);
        // FLAG_ACTIVITY_NEW_TASK lets a Context that is not an activity start this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


}
