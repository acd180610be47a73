/*
 * Shows the signed-in user's profile summary and acts as a menu that opens the other account
 * screens. onCreateView inflates the layout, binds the view fields and registers this fragment as
 * the one click listener for eleven layout rows. onResume refills the header from AccountUtil
 * every time the fragment comes back. onClick picks the screen to open from the clicked view's id.
 * The school certification code controls both the label text and whether the certification screen
 * may be opened.
 */
package com.valrara.banban.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrara.banban.R;
import com.valrara.banban.activities.AccountSecurityActivity;
import com.valrara.banban.activities.CertifySchoolActivity;
import com.valrara.banban.activities.DiscountCouponActivity;
import com.valrara.banban.activities.FeedbackActivity;
import com.valrara.banban.activities.MineFriendsActivity;
import com.valrara.banban.activities.MyCollectionsActivity;
import com.valrara.banban.activities.OrderMasterActivity;
import com.valrara.banban.activities.ProfileActivity;
import com.valrara.banban.activities.ProfileEditActivity;
import com.valrara.banban.activities.SearchConditionsActivity;
import com.valrara.banban.utils.AccountUtil;
import com.valrara.banban.utils.FriendEnum;
import com.valrara.banban.utils.GlideUtil;
import com.valrara.banban.utils.SweetAlertDialogUtil;

public class MineFragment extends Fragment implements View.OnClickListener{

    // 我的信息
    @Bind(R.id.img_mine_head)
    ImageView headImg;  // 头像
    @Bind(R.id.txt_mine_intro_name)
    TextView nameTxt;  // 姓名
    @Bind(R.id.img_mine_intro_gender)
    ImageView genderImg;    // 性别
    @Bind(R.id.txt_mine_intro_country)
    TextView countryTxt;    // 国家
    @Bind(R.id.txt_mine_intro_city)
    TextView cityTxt;   // 城市
    @Bind(R.id.txt_mine_certify_school)
    TextView certifySchoolTxt;  // 学校和认证

    // 控件布局
    @Bind(R.id.llayout_mine_intro)
    LinearLayout introView; // 个人介绍布局
    @Bind(R.id.mine_search_conditions_view)
    LinearLayout searchConditionsView;  // 搜索条件布局
    @Bind(R.id.mine_love_me_view)
    LinearLayout loveMeView;    // 喜欢好友布局
    @Bind(R.id.mine_match_friends_view)
    LinearLayout matchFriendsView;  // 认识好友布局
    @Bind(R.id.mine_certify_school_view)
    LinearLayout certifySchoolView; // 认证学校布局
    @Bind(R.id.mine_services_view)
    LinearLayout servicesView;  // 我的服务布局
    @Bind(R.id.mine_collections_view)
    LinearLayout collectionsView;   // 我的收藏布局
    @Bind(R.id.mine_discount_coupon_view)
    LinearLayout discountCouponView;    // 优惠券布局
    @Bind(R.id.mine_edit_view)
    LinearLayout editView;  // 编辑资料布局
    @Bind(R.id.mine_account_security_view)
    LinearLayout accountSecurityView;   // 账号安全布局
    @Bind(R.id.mine_feedback_view)
    LinearLayout feedbackView;  // 意见反馈布局

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        ButterKnife.bind(this, view);
        // Must run after ButterKnife.bind, because the row fields are null until then.
        addClickListener();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here until the next onCreateView the bound fields are null.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume rather than once in onCreateView. Changes made to the stored
        // account values while another screen was on top then show up when the user returns.
        setIntroInfo();
    }

    /**
     * 设置我的信息
     */
    private void setIntroInfo() {
        // 头像
        Log.v("MineFragment", AccountUtil.getHeadUrl());
        GlideUtil.loadCircleImage(AccountUtil.getHeadUrl(), headImg);

        // 性别
        if (AccountUtil.getGender() == 1) {
            // Only a gender value of exactly 1 gets the male icon; 0, 2 or any other value gets
            // the female icon.
            genderImg.setImageResource(R.drawable.ic_male);
        } else {
            genderImg.setImageResource(R.drawable.ic_female);
        }

        nameTxt.setText(AccountUtil.getNickName());
        countryTxt.setText(AccountUtil.getCountry());
        cityTxt.setText(AccountUtil.getCity());

        // 认证学校 -1认证中 0认证失败 1认证成功
        switch (AccountUtil.getStudAuth()) {
            case -1:
                certifySchoolTxt.setText("(正在认证中)");
                break;
            case 0:
                certifySchoolTxt.setText("(未通过认证)");
                break;
            case 1:
                certifySchoolTxt.setText("(通过认证)");
                break;
            default:
                // Any code other than -1, 0 and 1 is shown as not yet certified, so an unset
                // status still gets a label.
                certifySchoolTxt.setText("(未认证)");
        }
    }

    /**
     * 控件增加监听事件
     */
    private void addClickListener() {
        // 个人信息
        introView.setOnClickListener(this);
        // 搜索条件
        searchConditionsView.setOnClickListener(this);
        // 喜欢好友
        loveMeView.setOnClickListener(this);
        // 认识好友
        matchFriendsView.setOnClickListener(this);
        // 校园认证
        certifySchoolView.setOnClickListener(this);
        // 我的服务
        servicesView.setOnClickListener(this);
        // 我的收藏
        collectionsView.setOnClickListener(this);
        // 优惠券
        discountCouponView.setOnClickListener(this);
        // 编辑资料
        editView.setOnClickListener(this);
        // 账号安全
        accountSecurityView.setOnClickListener(this);
        // 意见反馈
        feedbackView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // All eleven rows share this listener, so the view id is the only way to tell them apart.
        // A click whose id is not listed does nothing.
        switch (v.getId()) {
            case R.id.llayout_mine_intro:   // 个人资料
                // Opens the profile screen with the current account's own id.
                ProfileActivity.actionStart(getActivity(), AccountUtil.getId());
                break;
            case R.id.mine_search_conditions_view: // 搜索条件
                SearchConditionsActivity.actionStart(getActivity());
                break;
            case R.id.mine_love_me_view:    // 喜欢好友
                // Both friend rows open the same activity. The FriendEnum value passed tells it
                // which list to load.
                MineFriendsActivity.actionStart(getActivity(), FriendEnum.LIKED_ME_FRIEDN);
                break;
            case R.id.mine_match_friends_view:  // 匹配好友
                MineFriendsActivity.actionStart(getActivity(), FriendEnum.MATCHED_FRIEND);
                break;
            case R.id.mine_certify_school_view: // 校园认证
                // Certification can only be started or redone when it is neither pending nor
                // approved. Codes -1 and 1 show a dialog instead, while 0 and any other code, for
                // example an unset status of 2, open CertifySchoolActivity.
                switch (AccountUtil.getStudAuth()) {
                    case -1:
                        SweetAlertDialogUtil
                                .showMessage(getActivity(), "认证审核中", "认证审核中,暂时无法修改认证信息.");
                        break;
                    case 1:
                        SweetAlertDialogUtil
                                .showMessage(getActivity(), "认证已通过", "不能再修改认证信息.");
                        break;
                    default:
                        CertifySchoolActivity.actionStart(getActivity());
                }
                // Without this break, the inner switch's default case would fall through and also
                // open the services screen.
                break;
            case R.id.mine_services_view:   // 我的服务
                OrderMasterActivity.actionStart(getActivity());
                break;
            case R.id.mine_collections_view:    // 我的收藏
                MyCollectionsActivity.actionStart(getActivity());
                break;
            case R.id.mine_discount_coupon_view:    // 优惠券
                DiscountCouponActivity.actionStart(getActivity());
                break;
            case R.id.mine_edit_view:   // 编辑资料
                ProfileEditActivity.actionStart(getActivity());
                break;
            case R.id.mine_account_security_view:   // 账号安全
                AccountSecurityActivity.actionStart(getActivity());
                break;
            case R.id.mine_feedback_view:   // 意见反馈
                FeedbackActivity.actionStart(getActivity());
                break;
        }
    }
}
