// Stand-in for Easemob EaseUI (com.easemob.easeui.ui.EaseChatFragment): the chat screen of one conversation.
// It shows the logged-in user's conversation with the "userId" argument in the chat stand-in
// (com.easemob.chat.EMChatManager) and sends typed text into it. The app only chats one to one
// (its "chatType" argument is always 1), so chatType is not read. A sent message is also logged on the app's server
// through the app's own SaveUserTalkingLogTask (com.easemob.easeui.banban), which the app adds to EaseUI for this.
package com.easemob.easeui.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.easeui.banban.SaveUserTalkingLogTask;
import com.valrara.banban.R;

public class EaseChatFragment extends Fragment implements View.OnClickListener {

    private EMConversation mConversation;
    private ArrayAdapter<String> mAdapter;
    private EditText mInputEdit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ease_chat_fragment, container, false);
        ListView messageList = (ListView) view.findViewById(R.id.ease_chat_list);
        mInputEdit = (EditText) view.findViewById(R.id.ease_chat_input);
        Button sendBtn = (Button) view.findViewById(R.id.ease_chat_send);

        mConversation = EMChatManager.getInstance().getConversation(getArguments().getString("userId"));
        mAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
        for (EMMessage message : mConversation.getAllMessages()) {
            mAdapter.add(formatMessage(message));
        }
        messageList.setAdapter(mAdapter);
        sendBtn.setOnClickListener(this);
        return view;
    }

    /**
     * Sends the typed text into the conversation.
     */
    @Override
    public void onClick(View v) {
        String text = mInputEdit.getText().toString().trim();
        if (text.equals("")) {
            return;
        }
        EMMessage message = new EMMessage(EMChatManager.getInstance().getCurrentUser(), text);
        // The message only joins the local conversation and nothing goes out to the other user,
        // unlike EaseUI, which sends it through the chat server.
        mConversation.addMessage(message);
        mAdapter.add(formatMessage(message));
        mInputEdit.setText("");
        new SaveUserTalkingLogTask(getActivity(), getArguments().getString("userId"), text).execute();
    }

    private String formatMessage(EMMessage message) {
        EMChatManager chatManager = EMChatManager.getInstance();
        String from = message.getFrom();
        if (from != null && from.equals(chatManager.getCurrentUser())) {
            from = chatManager.getCurrentUserNick();
        }
        return from + ": " + message.getText();
    }
}
