/*
 * Logs in with a typed name and password: the click shows a progress dialog and runs LoginTask,
 * whose reply comes back through mHandler on the main thread. On success the chat SDK is logged in
 * with the saved id, and the user goes to the profile guide if new, else home; on failure a toast
 * is shown and the screen stays.
 */
package com.valrara.banban.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.valrara.banban.R;
import com.valrara.banban.models.LoginUser;
import com.valrara.banban.services.LoginTask;
import com.valrara.banban.utils.AccountUtil;
import com.valrara.banban.utils.HXSDKUtil;
import com.valrara.banban.utils.ToastUtil;
import com.valrara.banban.views.widgets.SweetProgress;

/**
 * 伴伴账号登录: name and password go to LoginTask; on success it goes on as LoginWaysActivity does.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private EditText nameEdit;

    private EditText passwordEdit;

    //正在登录弹出框
    private SweetAlertDialog mSweetAlertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        nameEdit = (EditText) findViewById(R.id.edt_login_name);
        passwordEdit = (EditText) findViewById(R.id.edt_login_password);
        Button loginBtn = (Button) findViewById(R.id.btn_login);
        loginBtn.setOnClickListener(this);
        // The dialog is built once here and reused for every attempt; onClick shows it and the
        // handler dismisses it whatever the reply.
        mSweetAlertDialog = SweetProgress.initProgress(this, "正在登录...");
    }

    @Override
    public void onClick(View v) {
        mSweetAlertDialog.show();
        // The text is sent as typed, empty fields included; nothing is checked here before the
        // task runs.
        new LoginTask(mHandler, nameEdit.getText().toString(),
                passwordEdit.getText().toString()).execute();
    }

    /**
     * LoginTask has saved the account before what == 1 arrives. Any other value (a wrong name or
     * password, or no answer) keeps the screen open.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            mSweetAlertDialog.dismiss();
            if (msg.what == 1) {
                //环信登录
                HXSDKUtil.login(AccountUtil.getId());
                // The cast is done only on the success branch, where the message carries a
                // LoginUser.
                LoginUser loginUser = (LoginUser) (msg.obj);
                //新用户先进入资料引导页面
                if (loginUser.getUser().getNewUser() == 1) {
                    // LoginActivity stays on the stack under the next screen, since finish() is
                    // not called.
                    ProfileGuideFirstActivity.actionStart(LoginActivity.this);
                } else {
                    HomeActivity.actionStart(LoginActivity.this);
                }
            } else {
                ToastUtil.showMessage("登录失败,账号或密码错误.");
            }
            return true;
        }
    });

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }
}
