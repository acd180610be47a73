/*
 * Shows the account-and-security screen and handles its log-out button, which ends the chat
 * session, removes the saved account and restarts at the login choices. Other screens open it
 * through actionStart.
 */
package com.valrara.banban.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.valrara.banban.R;
import com.valrara.banban.utils.AccountUtil;
import com.valrara.banban.utils.HXSDKUtil;

/**
 * 账号与安全: its layout hosts ModifyPasswordFragment, below it the log-out button.
 */
public class AccountSecurityActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_security);
        Button logoutBtn = (Button) findViewById(R.id.btn_account_security_logout);
        logoutBtn.setOnClickListener(this);
    }

    /**
     * Logs out of the chat and forgets the saved account, then opens the login choices with
     * nothing left below them.
     */
    @Override
    public void onClick(View v) {
        HXSDKUtil.logout();
        AccountUtil.removeAccount();
        Intent intent = new Intent(this, LoginWaysActivity.class);
        // CLEAR_TASK only takes effect together with NEW_TASK; the pair finishes this activity as
        // well, so no finish() call is needed here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, AccountSecurityActivity.class);
        context.startActivity(intent);
    }
}
