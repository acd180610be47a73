/*
 * Runs the first step of profile setup, collecting a head image, nickname, gender, location and
 * birthday, then saving them and moving on. Row taps arrive at onClick, which either opens a
 * dialog in place or starts another activity whose answer comes back through onActivityResult. The
 * head image takes two round trips, an album pick and then a crop, before it is uploaded. The two
 * handlers receive the background tasks' results, and the head image's content description serves
 * as the flag nextStep checks, alongside mGender, mCity and the text views. nextStep sends the
 * data only when every item is filled.
 */
package com.valrara.banban.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrara.banban.R;
import com.valrara.banban.activities.ProfileAddressCountryActivity;
import com.valrara.banban.activities.ProfileNickActivity;
import com.valrara.banban.activities.ProfileSchoolActivity;
import com.valrara.banban.models.City;
import com.valrara.banban.services.UpdateUserInfoTask;
import com.valrara.banban.services.UploadProfileImageTask;
import com.valrara.banban.utils.ImageUtil;
import com.valrara.banban.utils.ProfileResultCodeUtil;
import com.valrara.banban.utils.ToastUtil;
import com.valrara.banban.views.widgets.DatePickerFragment;

import java.io.File;

public class ProfileGuideFirstFragment extends Fragment implements View.OnClickListener {

    /**
     * Request codes tell onActivityResult which round trip finished; the nickname and location
     * screens share PROFILE_GUIDE_REQUEST and are told apart by their result codes instead.
     */
    private static final int NO_IMAGE_ALBUM_REQUEST_CODE = 1;
    private static final int PROFILE_GUIDE_REQUEST = 3;
    private static final int CROP_PHOTO_REQUEST_CODE = 4;

    @Bind(R.id.llayout_guide_head)
    LinearLayout headLayout;

    @Bind(R.id.llayout_guide_nickname)
    LinearLayout nicknameLayout;

    @Bind(R.id.llayout_guide_gender)
    LinearLayout genderLayout;

    @Bind(R.id.llayout_guide_address)
    LinearLayout addressLayout;

    @Bind(R.id.llayout_guide_birthday)
    LinearLayout birthdayLayout;

    @Bind(R.id.img_guide_head)
    ImageView headImg;

    @Bind(R.id.txt_guide_nickname)
    TextView nicknameTxt;

    @Bind(R.id.txt_guide_gender)
    TextView genderTxt;

    @Bind(R.id.txt_guide_address)
    TextView addressTxt;

    @Bind(R.id.txt_guide_birthday)
    TextView birthdayTxt;

    private City mCity;
    // 0 = not chosen, 1 = male, 2 = female
    private int mGender = 0;
    /**
     * Crop output file path and its Uri, both created in openCropActivity; the crop result is read
     * back from this path, so both must stay set between the album result and the crop result.
     */
    private String mHeadImagePath;
    private Uri mHeadImageUri;

    /**
     * Receives the upload result: what 1 means success, and any other value means failure.
     */
    private Handler mHeadHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // A result arriving once the fragment has no view is consumed without touching the UI.
            if (getView() == null) {
                return true;
            }
            if (msg.what == 1) {
                // content description marks that a head image has been uploaded
                headImg.setContentDescription(getResources().getString(R.string.have_image_content));
                ToastUtil.showMessage("上传头像成功");
            } else {
                ToastUtil.showMessage("上传头像失败,请重试");
            }
            return true;
        }
    });

    private Handler mProfileHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (getView() == null) {
                return true;
            }
            // Only a successful save moves the guide forward, opening the school screen flagged as
            // part of the guide; a failure keeps the user here to retry.
            if (msg.what == 1) {
                Intent universityIntent = new Intent(getActivity(), ProfileSchoolActivity.class);
                universityIntent.putExtra("isGuide", true);
                startActivity(universityIntent);
            } else {
                ToastUtil.showMessage("保存个人信息失败, 请重试");
            }
            return true;
        }
    });


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_guide_first, container, false);
        ButterKnife.bind(this, view);

        bindClickListenerToLayout();

        return view;
    }


    private void bindClickListenerToLayout() {
        headLayout.setOnClickListener(this);
        nicknameLayout.setOnClickListener(this);
        genderLayout.setOnClickListener(this);
        addressLayout.setOnClickListener(this);
        birthdayLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llayout_guide_head:
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_PICK);
                // The picked image's Uri comes back under NO_IMAGE_ALBUM_REQUEST_CODE and is
                // passed on to the crop step.
                startActivityForResult(intent, NO_IMAGE_ALBUM_REQUEST_CODE);
                break;

            case R.id.llayout_guide_nickname:
                Intent nickIntent = new Intent(getActivity(), ProfileNickActivity.class);
                // The current nickname text is passed along so the nickname screen starts from it.
                nickIntent.putExtra("nick", nicknameTxt.getText().toString());
                startActivityForResult(nickIntent, PROFILE_GUIDE_REQUEST);
                break;

            case R.id.llayout_guide_gender:
                showGenderDialog();
                break;

            case R.id.llayout_guide_address:
                Intent addressCountryIntent = new Intent(getActivity(), ProfileAddressCountryActivity.class);
                startActivityForResult(addressCountryIntent, PROFILE_GUIDE_REQUEST);
                break;

            case R.id.llayout_guide_birthday:
                showDatePickerDialog();
                break;

            default:
                break;
        }
    }


    private void showGenderDialog() {
        final String male = getActivity().getResources().getString(R.string.profile_gender_male);
        final String female = getActivity().getResources().getString(R.string.profile_gender_female);
        AlertDialog genderDialog = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.profile_gender)
                .setItems(new String[]{male, female}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the list index, 0 for male and 1 for female, so adding 1 gives
                        // mGender's 1/2 coding; for example, tapping the second item stores 2.
                        mGender = which + 1;
                        genderTxt.setText(mGender == 1 ? male : female);
                    }
                })
                .create();
        genderDialog.show();
    }

    private void showDatePickerDialog() {
        DatePickerFragment datePickerDialog = new DatePickerFragment();
        datePickerDialog.setDateTextView(birthdayTxt);

        // Only text of exactly 10 characters is parsed, read at fixed offsets as a four-digit
        // year, a two-digit month and a two-digit day; for 1995-08-21 this gives 1995, 8 and 21.
        // Any other length leaves the picker with zeros.
        if (birthdayTxt != null && birthdayTxt.getText().length() == 10) {

            int year = Integer.parseInt(birthdayTxt.getText().toString().substring(0, 4));
            int month = Integer.parseInt(birthdayTxt.getText().toString().substring(5, 7));
            int day = Integer.parseInt(birthdayTxt.getText().toString().substring(8, 10));
            datePickerDialog.setShowDate(year, month, day);
        } else {
            datePickerDialog.setShowDate(0, 0, 0);
        }
        datePickerDialog.show(getFragmentManager(), "birthday");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results from the nickname and location screens are told apart by result code alone; any
        // code other than the two handled here falls to default and changes nothing.
        if (requestCode == PROFILE_GUIDE_REQUEST) {
            switch (resultCode) {
                case ProfileResultCodeUtil.NICK_RESULT_CODE:
                    nicknameTxt.setText(data.getStringExtra("nick"));
                    break;
                case ProfileResultCodeUtil.ADDRESS_COUNTRY_RESULT_CODE:
                    // nextStep checks mCity, not the address text, so this field is what marks the
                    // location as filled.
                    mCity = data.getParcelableExtra("city");
                    addressTxt.setText(mCity.getCityname());
                    break;
                default:
                    break;
            }
        } else {
            // Image results need RESULT_OK; a cancelled album pick or crop returns here and keeps
            // the previous head image.
            if (resultCode != Activity.RESULT_OK) {
                return;
            }

            if (requestCode == NO_IMAGE_ALBUM_REQUEST_CODE) {
                openCropActivity(data.getData());
            } else {
                // mHeadImageUri is set only in openCropActivity, so a null here means this
                // instance never created a crop target to read from.
                if (mHeadImageUri == null) {
                    ToastUtil.showMessage("获取头像信息失败,请重试");
                    return;
                }
                // Any other request code reaching this branch is the crop result, read from the
                // file path chosen in openCropActivity.
                Bitmap bitmap = ImageUtil.getImage(mHeadImagePath);
                headImg.setImageBitmap(bitmap);

                // The bitmap is shown at once, but the content description flag changes only when
                // mHeadHandler reports a successful upload, so nextStep still blocks if the upload
                // fails.
                new UploadProfileImageTask(ImageUtil.getImageBase64StringFromBitmap(bitmap, 100),
                        0,
                        mHeadHandler).execute();
            }
        }
    }

    private void openCropActivity(Uri uri) {
        // A fresh file is created for each crop; the crop writes into it, and the crop result
        // later reads it back by path.
        mHeadImagePath = ImageUtil.createHeadImageFile();
        mHeadImageUri = Uri.fromFile(new File(mHeadImagePath));
        startActivityForResult(ImageUtil.getCropIntent(uri, mHeadImageUri), CROP_PHOTO_REQUEST_CODE);
    }

    @OnClick(R.id.btn_guide_first_next)
    protected void nextStep() {
        // Checks run in a fixed order (head image, nickname, gender, location, birthday) and stop
        // at the first missing item with a toast.
        if (headImg.getContentDescription().equals(getResources().getString(R.string.no_image_content))) {
            ToastUtil.showMessage("还没有上传头像哦");
        } else if (nicknameTxt.getText().toString().equals("")) {
            ToastUtil.showMessage("昵称不能为空");
        } else if (mGender == 0) {
            ToastUtil.showMessage("请先选择性别");
        } else if (mCity == null) {
            ToastUtil.showMessage("请先填写所在地");
        } else if (birthdayTxt.getText().toString().equals("")) {
            ToastUtil.showMessage("请先填写出生年月");
        } else {
            // The outcome reaches mProfileHandler, which opens the next guide screen only on
            // success.
            new UpdateUserInfoTask(mProfileHandler,
                    nicknameTxt.getText().toString(),
                    mCity,
                    null,
                    null,
                    birthdayTxt.getText().toString(),
                    mGender).execute();
        }
    }

}
