/*
 * Offers sign-in through WeChat, QQ, Facebook or the app's own account screen. A platform button
 * first checks that the platform's client is installed, then starts UMShareAPI authorization. On
 * success, umAuthListener requests the user's platform info, and getPlatformInfoListener passes an
 * id, name, avatar and gender to a ThirdPlatformLoginTask. The task replies through mHandler,
 * which calls HXSDKUtil.login and opens the profile guide for new users or the home screen for
 * others. mShareMedia remembers the chosen platform so the handler knows whether a progress dialog
 * is up; Facebook sign-in never shows one.
 */
package com.valrara.banban.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.valrara.banban.R;
import com.valrara.banban.models.LoginUser;
import com.valrara.banban.services.ThirdPlatformLoginTask;
import com.valrara.banban.utils.AccountUtil;
import com.valrara.banban.utils.AndroidUtil;
import com.valrara.banban.utils.HXSDKUtil;
import com.valrara.banban.utils.ToastUtil;
import com.valrara.banban.views.widgets.SweetProgress;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 登录入口页面
 */
public class LoginWaysActivity extends BaseActivity implements View.OnClickListener{

    //调试日志标签
    private static final String TAG = "LoginWaysActivity";

    //微信登录按钮
    @Bind(R.id.btn_wx_login)
    Button wxLoginBtn;

    //QQ登录按钮
    @Bind(R.id.btn_qq_login)
    Button qqLoginBtn;

    //Facebook登录按钮
    @Bind(R.id.btn_facebook_login)
    Button facebookLoginBtn;

    //本应用登录按钮
    @Bind(R.id.btn_login_ways_ban_ban)
    Button banbanLoginBtn;

    //友盟SDK对象
    private UMShareAPI mShareAPI = null;

    //正在登录弹出框
    private SweetAlertDialog mSweetAlertDialog;

    //用户点击第三方平台SHARE_MEDIA
    private SHARE_MEDIA mShareMedia;

    /**
     * The progress dialog and mShareAPI are created before the listeners are attached, because
     * onClick uses both.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_ways);
        //注入view优雅实现
        ButterKnife.bind(this);

        //初始化正在登录弹出框
        mSweetAlertDialog = SweetProgress.initProgress(this,"正在登录...");

        //获得ShareAPI对象
        mShareAPI = UMShareAPI.get(this);

        //设置相关的listener
        bindClickListenerToButtons();
    }

    /**
     * 注册登录按钮监听器
     */
    private void bindClickListenerToButtons(){
        // One listener serves all four buttons; onClick tells them apart by id.
        wxLoginBtn.setOnClickListener(this);
        qqLoginBtn.setOnClickListener(this);
        facebookLoginBtn.setOnClickListener(this);
        banbanLoginBtn.setOnClickListener(this);
    }

    /**
     * 登录按钮点击时触发，若点击的是第三方平台登录，则先进行授权操作
     * @param v
     */
    @Override
    public void onClick(View v) {
        // share_media stays null for the app's own button, so only the three platform buttons
        // reach the install check and the authorization below.
        SHARE_MEDIA share_media = null;
        switch (v.getId()) {
            case R.id.btn_wx_login:
                share_media = SHARE_MEDIA.WEIXIN;
                break;
            case R.id.btn_qq_login:
                share_media = SHARE_MEDIA.QQ;
                break;
            case R.id.btn_facebook_login:
                share_media = SHARE_MEDIA.FACEBOOK;
                break;
            //若点击的是伴伴按钮，则进入登录窗口（进入窗口后，再输入账号密码登录）
            case R.id.btn_login_ways_ban_ban:
                LoginActivity.actionStart(this);
                break;
            default:
                break;
        }

        //若点击的是第三方平台且未安装其客户端，则提示安装，否则进行授权
        if(share_media != null && !mShareAPI.isInstall(LoginWaysActivity.this, share_media)){
            ToastUtil.showMessage("请先安装" + share_media + "客户端");
        } else {
            // This branch also runs for the app's own button and sets mShareMedia to null, which
            // mHandler treats like any platform other than Facebook.
            mShareMedia = share_media;
            if(share_media != null) {
                Log.v(TAG, share_media + "正在授权.");
                if(share_media != SHARE_MEDIA.FACEBOOK) {
                    mSweetAlertDialog.show();//facebook登录时不显示dialog
                }
                // The outcome arrives in umAuthListener; onActivityResult below hands returned
                // activity results to mShareAPI.
                mShareAPI.doOauthVerify(LoginWaysActivity.this, share_media, umAuthListener);
            }
        }
    }

    /**
     * 授权操作侦听器
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Authorization alone yields no profile, so a second request for the user's info
            // follows, answered by getPlatformInfoListener.
            Log.v(TAG, "action=" + action + ",表示授权登录");
            // The dismissal is skipped for Facebook, matching onClick, which never showed the
            // dialog for that platform.
            if(platform != SHARE_MEDIA.FACEBOOK) {
                mSweetAlertDialog.dismiss();
            }
            if (data != null) {
                //只记录字段名，不记录授权数据的值
                Log.v(TAG, data.keySet().toString());
            }
            //得到用户信息
            mShareAPI.getPlatformInfo(LoginWaysActivity.this, platform, getPlatformInfoListener);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // This also runs for Facebook, where no dialog was shown; dismissing a dialog that is
            // not showing has no effect.
            mSweetAlertDialog.dismiss();
            ToastUtil.showMessage(platform + "授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            mSweetAlertDialog.dismiss();
            ToastUtil.showMessage("取消授权");
        }
    };

    /**
     * 获取第三方用户信息侦听器
     */
    private UMAuthListener getPlatformInfoListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Log.v(TAG, "action=" + action + ",表示获取平台用户信息");
            // A null data map ends the flow silently: no login task starts and no message appears.
            if(data != null) {
                Log.v(TAG, "getPlatformInfoListener:" + platform);
                //只记录字段名，不记录用户信息的值
                Log.v(TAG, data.keySet().toString());

                //以下三个平台，用第三方用户信息登录
                if(platform == SHARE_MEDIA.WEIXIN) {
                    // Each platform uses its own key names, and each branch passes its own id
                    // prefix and final int. String.valueOf turns a missing value into the text
                    // null, and the string concatenation does the same for the id.
                    mSweetAlertDialog.show();
                    new ThirdPlatformLoginTask(mHandler, "WX." + data.get("openid"),
                            String.valueOf(data.get("nickname")), String.valueOf(data.get("headimgurl")),
                            String.valueOf(data.get("sex")), 3).execute();
                } else if(platform == SHARE_MEDIA.QQ) {
                    mSweetAlertDialog.show();
                    new ThirdPlatformLoginTask(mHandler, "QQ." + data.get("openid"),
                            String.valueOf(data.get("screen_name")), String.valueOf(data.get("profile_image_url")),
                            String.valueOf(data.get("gender")), 2).execute();
                } else if(platform == SHARE_MEDIA.FACEBOOK) {
                    // Facebook passes a null gender and shows no dialog, which keeps the Facebook
                    // check in mHandler consistent.
                    new ThirdPlatformLoginTask(mHandler, "FB." + data.get("id"),
                            String.valueOf(data.get("name")), String.valueOf(data.get("profilePictureUri")),
                            null, 4).execute();
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // The dialog is left alone here: for WeChat and QQ it was dismissed in umAuthListener
            // and only reopens on success.
            ToastUtil.showMessage("获取登录信息失败");
        }

        // Cancelling the info request does nothing, so the user stays on this screen with no
        // message.
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {

        }
    };

    /**
     * 服务器返回的消息，在此handle进行操作（消息均由ThirdPlatformLoginTask触发）
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // mShareMedia still holds the platform chosen in onClick, so the dialog shown for
            // WeChat or QQ in getPlatformInfoListener is closed here.
            if(mShareMedia != SHARE_MEDIA.FACEBOOK) {
                mSweetAlertDialog.dismiss();//facebook登录时未显示dialog
            }
            // A what of 1 is the success case; any other value shows the failure toast. On
            // success, msg.obj must be a LoginUser, because it is cast without a check.
            if(msg.what == 1){
                //环信登录
                HXSDKUtil.login(AccountUtil.getId());
                LoginUser loginUser = (LoginUser)(msg.obj);
                //新用户先进入资料引导页面
                if(loginUser.getUser().getNewUser() == 1) {
                    ProfileGuideFirstActivity.actionStart(LoginWaysActivity.this);
                } else {
                    HomeActivity.actionStart(LoginWaysActivity.this);
                }
            } else {
                ToastUtil.showMessage("授权登录失败,请稍后重试.");
            }

            return true;    //表示已处理，其他的handle不再处理
        }
    });

    //跳转回调函数
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every activity result reaches mShareAPI after the default handling, not only results
        // from sign-in.
        mShareAPI.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 跳转至此Activity的静态方法
     * @param context
     */
    public static void actionStart(Context context){
        Intent intent = new Intent(context, LoginWaysActivity.class);
        context.startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back exits the app at once, without the double-press warning that HomeActivity uses.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            AndroidUtil.exit();
        }
        return false;
    }
}
