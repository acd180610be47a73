/*
 * Shows a user's profile and lets the viewer report or like that user. Creating the view binds the
 * fields, attaches click listeners, prepares a progress dialog and starts a profile task with the
 * id from the host activity's intent. The reply on mHandler fills the views from the returned
 * PersonalInfo and hides the progress bar. Tapping the like view shows the dialog and starts a
 * like task; its reply on mLikeTaHandler hides the like view, bumps the shown count and dismisses
 * the dialog. Both handlers return early once the view is gone, because onDestroyView clears the
 * bound fields.
 */
package com.valrara.banban.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.valrara.banban.R;
import com.valrara.banban.activities.ReportActivity;
import com.valrara.banban.models.PersonalInfo;
import com.valrara.banban.models.User;
import com.valrara.banban.services.LikeTaTask;
import com.valrara.banban.services.PersonalProfileTask;
import com.valrara.banban.utils.AccountUtil;
import com.valrara.banban.utils.ToastUtil;
import com.valrara.banban.utils.TypeEnum;
import com.valrara.banban.views.adapters.LabelAdapter;
import com.valrara.banban.views.widgets.CarouselView;
import com.valrara.banban.views.widgets.SweetProgress;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as the single click listener for both the report and like views, dispatching on view id in
 * onClick.
 */
public class ProfileFragment extends Fragment implements View.OnClickListener{

    private static final String TAG = "ProfileFragment";


    @Bind(R.id.profile_report_view) LinearLayout reportView;
    @Bind(R.id.profile_favourite_ta_view) LinearLayout favouriteTaView;

    @Bind(R.id.progress_user) ProgressBar userProgress;

    @Bind(R.id.img_profile_head) CarouselView headImg;
    @Bind(R.id.txt_profile_be_liked_number) TextView beLikedNumberTxt;
    @Bind(R.id.txt_profile_name) TextView nameTxt;
    @Bind(R.id.txt_profile_age) TextView ageTxt;
    @Bind(R.id.img_profile_gender) ImageView genderImg;
    @Bind(R.id.txt_profile_last_time) TextView lastTimeTxt;

    @Bind(R.id.txt_profile_country) TextView countryTxt;
    @Bind(R.id.txt_profile_city) TextView cityTxt;

    @Bind(R.id.txt_profile_constellation) TextView constellationTxt;
    @Bind(R.id.txt_profile_school) TextView schoolTxt;
    @Bind(R.id.txt_profile_speciality) TextView specialityTxt;
    @Bind(R.id.layout_profile_speciality) LinearLayout specialityLayout;

    @Bind(R.id.llayout_profile_common_label) LinearLayout commonLabelLayout;
    @Bind(R.id.recycler_profile_ta_label) RecyclerView taLabelRecycler;
    @Bind(R.id.recycler_profile_common_label) RecyclerView commonLabelRecycler;

    /**
     * Id of the profile being shown, read from the intent extra "id". It is compared with
     * AccountUtil.getId() to decide whether this is the viewer's own profile.
     */
    private int mId;
    /**
     * Created on each view creation and shown only while a like request is pending.
     */
    private SweetAlertDialog mSweetDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        // Binding must come before addClickListener, which dereferences reportView and
        // favouriteTaView.
        ButterKnife.bind(this, view);

        addClickListener();

        // The dialog is created here, before any click can reach onClick, which shows it.
        mSweetDialog = SweetProgress.initProgress(getActivity());
        showUserProfile();

        return view;
    }

    private void addClickListener() {
        reportView.setOnClickListener(this);
        favouriteTaView.setOnClickListener(this);
    }

    private void showUserProfile() {
        // A missing extra yields 0, which is passed to the task unchanged.
        mId = getActivity().getIntent().getIntExtra("id", 0);
        new PersonalProfileTask(mId, mHandler).execute();
    }

    /**
     * Receives the result of PersonalProfileTask. Only a message with what == 1, carrying a
     * PersonalInfo in obj, updates the screen; any other message leaves the progress bar showing.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            // After onDestroyView the bound fields are null, so a reply arriving late would
            // otherwise fail on them.
            if (getView() == null) {
                return true;
            }
            if (msg.what == 1) {

                PersonalInfo personalInfo = (PersonalInfo) msg.obj;
                setUserValues(personalInfo);
                userProgress.setVisibility(View.GONE);

            }
            return true;
        }
    });


    private void setUserValues(PersonalInfo personalInfo) {
        User user = personalInfo.getUser();

        // Each image URL becomes its own single-entry SparseArray keyed 0, the shape
        // loadSlideImages takes. Three URLs give a list of three arrays.
        List<SparseArray<String>> headImageList = new ArrayList<>();
        String[] headImageArray = user.getProfile_image_urls();
        for (String imageUrl : headImageArray){
            SparseArray<String> sparseArray = new SparseArray<>();
            sparseArray.put(0, imageUrl);
            headImageList.add(sparseArray);
        }
        headImg.loadSlideImages(headImageList, TypeEnum.OTHER, null);

        beLikedNumberTxt.setText(String.valueOf(user.getBeing_liked()));
        nameTxt.setText(user.getNickname());

        String age = user.getAge() + "岁";
        ageTxt.setText(age);

        // Only gender 1 gets the male icon; every other value, including 0, shows the female icon.
        if (user.getGender() == 1) {
            genderImg.setImageResource(R.drawable.ic_male);
        } else {
            genderImg.setImageResource(R.drawable.ic_female);
        }

        countryTxt.setText(user.getCity().getCountryname());
        cityTxt.setText(user.getCity().getCityname());

        constellationTxt.setText(user.getConstellation());
        schoolTxt.setText(user.getLike_school());

        Log.v(TAG, String.valueOf(user.getStud_auth()));
        Log.v(TAG, String.valueOf(personalInfo.isCan_like()));

        // A stud_auth of 0 hides the speciality row; any other value shows it with the profession
        // name.
        if (user.getStud_auth() == 0) {
            specialityLayout.setVisibility(View.GONE);
        } else {
            specialityTxt.setText(user.getProfessionName());
            specialityLayout.setVisibility(View.VISIBLE);
        }

        // With no tags, the recycler gets no layout manager or adapter and shows nothing.
        if (user.getTags() != null) {
            taLabelRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            taLabelRecycler.setAdapter(new LabelAdapter(Arrays.asList(user.getTags()), R.layout.view_labels_about_me_item));
        }

        // A null or whitespace-only last time hides the label, so "  " counts as empty.
        if (personalInfo.getLastTime() == null || personalInfo.getLastTime().trim().equals("")) {
            lastTimeTxt.setVisibility(View.GONE);
        } else {
            lastTimeTxt.setVisibility(View.VISIBLE);
            lastTimeTxt.setText(personalInfo.getLastTime());
        }

        // On the viewer's own profile, the common-interest section and the report entry are
        // hidden. Both branches set visibility explicitly, so the result does not depend on the
        // layout's defaults.
        if (mId == AccountUtil.getId()) {
            commonLabelLayout.setVisibility(View.GONE);
            commonLabelRecycler.setVisibility(View.GONE);
            reportView.setVisibility(View.GONE);
        } else {
            commonLabelLayout.setVisibility(View.VISIBLE);
            commonLabelRecycler.setVisibility(View.VISIBLE);
            reportView.setVisibility(View.VISIBLE);
        }

        // The own-profile check is repeated here, so no adapter is attached to the recycler that
        // was just hidden above.
        if (personalInfo.getCommon_interests() != null && mId != AccountUtil.getId()) {
            commonLabelRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            commonLabelRecycler.setAdapter(new LabelAdapter(Arrays.asList(personalInfo.getCommon_interests()),
                    R.layout.view_labels_about_us_item));
        }

        // The like entry shows only when PersonalInfo reports can_like and the profile belongs to
        // someone else.
        if (personalInfo.isCan_like() && mId != AccountUtil.getId()) {
            favouriteTaView.setVisibility(View.VISIBLE);
        } else {
            favouriteTaView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields; the handlers' getView checks guard against them from then on.
        ButterKnife.unbind(this);
    }


    /****************** like ta ***********************/
    private Handler mLikeTaHandler = new Handler(new Handler.Callback() {
        // Handles the reply of LikeTaTask; neither the message's what nor its obj is inspected.
        @Override
        public boolean handleMessage(Message msg) {
            if (getView() == null) {
                return true;
            }

            // Hiding the like entry stops a second like being sent for the same profile. The count
            // is then raised by parsing the shown text, so "12" becomes "13".
            favouriteTaView.setVisibility(View.GONE);
            beLikedNumberTxt.setText(String.valueOf(Integer.valueOf(beLikedNumberTxt.getText()
                    .toString()) + 1));
            // Dismisses the dialog that onClick showed before the request started.
            mSweetDialog.dismiss();
            ToastUtil.showMessage("wow，你跨出了勇敢的第一步，正在等对方回应哦");

            return true;
        }
    });

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the report screen for the profile id.
            case R.id.profile_report_view:
                ReportActivity.actionStart(getActivity(), mId);
                break;
            case R.id.profile_favourite_ta_view:
                // The dialog is shown before the task starts and stays up until mLikeTaHandler
                // dismisses it.
                mSweetDialog.show();
                new LikeTaTask(mId, mLikeTaHandler).execute();

                break;
        }
    }

}
