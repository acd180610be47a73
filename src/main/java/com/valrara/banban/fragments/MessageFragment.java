/*
 * Lists the chat conversations in a two-line list of title and last message. Each load clears
 * mConversations, fills it from the chat manager and starts one GetHXUserProfileTask per row.
 * Replies come back through mHandler, which swaps the title of the matching row for the nickname.
 * The same list object backs the SimpleAdapter, so changes show after notifyDataSetChanged.
 */
package com.valrara.banban.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.easeui.banban.Configuration;
import com.easemob.easeui.banban.GetHXUserProfileTask;
import com.easemob.easeui.banban.HXUser;
import com.valrara.banban.R;
import com.valrara.banban.activities.HXChatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息tab: the chat conversations that hold messages, with their last message. A row opens the
 * chat with that user. Each row shows the user name until GetHXUserProfileTask gives the nickname.
 */
public class MessageFragment extends Fragment {
    /**
     * Row keys: KEY_USER_NAME holds the chat user name used to match replies and open chats, and
     * KEY_TITLE holds the text shown on top, at first the same user name.
     */
    private static final String KEY_USER_NAME = "userName";
    private static final String KEY_TITLE = "title";
    private static final String KEY_LAST_MESSAGE = "lastMessage";

    private ListView conversationListView;
    private View emptyView;
    private SimpleAdapter mConversationAdapter;
    /**
     * Backs the adapter by reference, so it is cleared and refilled but never replaced.
     */
    private List<Map<String, String>> mConversations = new ArrayList<>();

    /**
     * Configuration.SUCCESS carries an HXUser, whose nickname replaces the user name on its row.
     * A failure leaves the user name.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == Configuration.SUCCESS) {
                HXUser hxUser = (HXUser) msg.obj;
                // The reply gives a numeric id, so the chat user name is rebuilt as HX_ID_PREFIX
                // followed by that id (for id 7, the prefix then "7") to find the rows.
                String userName = com.valrara.banban.utils.Configuration.HX_ID_PREFIX + hxUser.getId();
                for (Map<String, String> conversation : mConversations) {
                    // Every matching row is updated; a reply whose row was removed by a later
                    // reload matches nothing and changes nothing.
                    if (conversation.get(KEY_USER_NAME).equals(userName)) {
                        conversation.put(KEY_TITLE, hxUser.getNickname());
                    }
                }
                mConversationAdapter.notifyDataSetChanged();
            }
            return true;
        }
    });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        conversationListView = (ListView) view.findViewById(R.id.list_message_conversations);
        emptyView = view.findViewById(R.id.txt_message_empty);
        mConversationAdapter = new SimpleAdapter(getActivity(), mConversations,
                android.R.layout.simple_list_item_2,
                new String[]{KEY_TITLE, KEY_LAST_MESSAGE},
                new int[]{android.R.id.text1, android.R.id.text2});
        conversationListView.setAdapter(mConversationAdapter);
        conversationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HXChatActivity.actionStart(getActivity(), mConversations.get(position).get(KEY_USER_NAME));
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume shows messages that arrived while another screen was on top.
        loadConversations();
    }

    /**
     * HomeActivity hides and shows its tabs, so the list is also reloaded when the tab is shown.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadConversations();
        }
    }

    private void loadConversations() {
        // Clearing first keeps a reload from listing a conversation twice.
        mConversations.clear();
        for (EMConversation conversation : EMChatManager.getInstance().getAllConversations().values()) {
            // A conversation opened without a message sent is not listed.
            if (conversation.getLastMessage() == null) {
                continue;
            }
            Map<String, String> row = new HashMap<>();
            row.put(KEY_USER_NAME, conversation.getUserName());
            row.put(KEY_TITLE, conversation.getUserName());
            row.put(KEY_LAST_MESSAGE, conversation.getLastMessage().getText());
            mConversations.add(row);
            // Every load sends one profile request per listed conversation; replies can arrive in
            // any order, since each one finds its row by user name.
            new GetHXUserProfileTask(mHandler, conversation.getUserName()).execute();
        }
        mConversationAdapter.notifyDataSetChanged();
        // The empty view is switched by hand after each load.
        emptyView.setVisibility(mConversations.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
