/*
 * Runs the splash screen: it checks for a newer app version and then routes the user to the update
 * screen, the login-ways screen or the home screen. GetVersionTask reports back through
 * mCheckVersionHandler. Unless the user chooses to update, control then passes to
 * enterHomeActivityOrLoginActivity, which waits three seconds before either going to login or
 * starting PersonalProfileTask. That task reports to mHandler, which saves the refreshed user and
 * picks the next screen. Both handlers are field initializers, so they already exist when onCreate
 * hands them to the tasks.
 */
package com.valrara.banban.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.valrara.banban.R;
import com.valrara.banban.models.PersonalInfo;
import com.valrara.banban.models.User;
import com.valrara.banban.models.Version;
import com.valrara.banban.services.GetVersionTask;
import com.valrara.banban.services.PersonalProfileTask;
import com.valrara.banban.utils.AccountUtil;
import com.valrara.banban.utils.AndroidUtil;

public class WelcomeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        // 先检查现在有新版本没有
        (new GetVersionTask(mCheckVersionHandler)).execute();
    }


    // 检查现在有新版本没有
    private Handler mCheckVersionHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // A what of 1 is the only case that reads msg.obj as a Version. Any other value skips
            // the update check and carries on as if no update exists.
            if (msg.what == 1) {
                final Version version = (Version) msg.obj;
                // The comparison is strictly greater: ver_code 5 against an installed version of 4
                // shows the dialog, while 4 against 4 goes straight on.
                if (version.getVer_code() > AndroidUtil.getAppVersion()) {
                    new SweetAlertDialog(WelcomeActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("有新版本可以更新")
                            .setContentText("是否现在更新?")
                            .setConfirmText("立即更新")
                            .setCancelText("暂不更新")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismiss();
                                    // Choosing to update opens VersionActivity and never calls
                                    // enterHomeActivityOrLoginActivity, so login and home are not
                                    // reached from this path.
                                    VersionActivity.actionStart(WelcomeActivity.this, version);
                                }
                            })
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.cancel();
                                    // Declining closes the dialog and then continues the normal
                                    // start-up route.
                                    enterHomeActivityOrLoginActivity();
                                }
                            })
                            .show();
                } else {
                    enterHomeActivityOrLoginActivity();
                }

            } else {

                enterHomeActivityOrLoginActivity();
            }
            // Returning true tells the Handler that this callback has fully handled the message.
            return true;
        }
    });

    private void enterHomeActivityOrLoginActivity() {
        // A no-argument Handler binds to the current thread's Looper, here the main thread, so the
        // delayed Runnable runs on the UI thread after 3000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // An empty stored token skips automatic login and goes to the login-ways screen.
                // Any other token leads to a profile request for the stored account id, answered
                // on mHandler.
                if (AccountUtil.getToken().equals("")) {
                    LoginWaysActivity.actionStart(WelcomeActivity.this);
                } else {
                    // 用神秘密钥请求后台自动登录
                    new PersonalProfileTask(AccountUtil.getId(), mHandler).execute();
                }

            }
        }, 3000);

    }

    // 用神秘密钥请求后台自动登录
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // On what 1, msg.obj is a PersonalInfo. Any other value is handled as an expired
            // login, and once the dialog is confirmed the user lands on the login-ways screen.
            if (msg.what == 1) {
                PersonalInfo personalInfo = (PersonalInfo) msg.obj;
                User user = personalInfo.getUser();
                // The user from the response is given the locally stored from value before saving,
                // so updateAccount keeps that value instead of whatever the response holds.
                user.setFrom(AccountUtil.getFrom());
                AccountUtil.updateAccount(user);
                // A newUser of 1 still sends the user to the login-ways screen even after a
                // successful profile fetch. Any other value opens the home screen.
                if (user.getNewUser() == 1) {
                    LoginWaysActivity.actionStart(WelcomeActivity.this);
                } else {
                    HomeActivity.actionStart(WelcomeActivity.this);
                }
            } else {
                // 登陆钥匙过期,需要重新登录
                new SweetAlertDialog(WelcomeActivity.this, SweetAlertDialog.NORMAL_TYPE)
                        .setTitleText("登录失败")
                        .setContentText("登录密钥过期,需要重新登录.")
                        .setConfirmText("确定")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                // The dialog closes with its animation before the login-ways
                                // screen starts. That screen is the only exit from this failure
                                // path.
                                sDialog.dismissWithAnimation();
                                LoginWaysActivity.actionStart(WelcomeActivity.this);
                            }
                        })
                        .show();
            }
            return true;
        }
    });
}
