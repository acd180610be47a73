/*
 * Collects a speciality and a student-card picture and submits them for school certification.
 * Choosing a speciality, picking a gallery image and cropping it are three startActivityForResult
 * steps, told apart by request code. The crop writes to a file made in openCropIntent, which
 * onActivityResult then loads as a bitmap. submit checks both inputs, sends the bitmap as Base64
 * with the speciality id, and mHandler closes the screen on success.
 */
package com.valrara.banban.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.valrara.banban.R;
import com.valrara.banban.activities.CertifySpecialityActivity;
import com.valrara.banban.services.UploadCertifyImageTask;
import com.valrara.banban.utils.AccountUtil;
import com.valrara.banban.utils.ImageUtil;
import com.valrara.banban.utils.ToastUtil;
import com.valrara.banban.views.widgets.SweetProgress;

import java.io.File;

/**
 * 学校认证: a speciality (CertifySpecialityActivity) and a student-card picture are sent with
 * UploadCertifyImageTask, which saves the returned User.
 */
public class CertifySchoolFragment extends Fragment implements View.OnClickListener {

    /**
     * Request codes for the three results this fragment waits for; they only need to differ from
     * one another.
     */
    private static final int SPECIALITY_REQUEST_CODE = 1;
    private static final int ALBUM_REQUEST_CODE = 2;
    private static final int CROP_REQUEST_CODE = 3;

    private TextView specialityTxt;
    private ImageView studentCardImg;
    private SweetAlertDialog mSweetAlertDialog;

    /**
     * 0 means no speciality has been chosen yet.
     */
    private int mProfessionalId;
    /**
     * Path of the file the crop writes into; it is set together with mImageUri in openCropIntent.
     */
    private String mImagePath;
    private Uri mImageUri;
    /**
     * The cropped picture that submit sends; it stays null until a crop has finished.
     */
    private Bitmap mStudentCardBitmap;

    /**
     * what == 1 carries the updated User, already saved by the task.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            mSweetAlertDialog.dismiss();
            if (msg.what == 1) {
                ToastUtil.showMessage("认证信息已提交,请等待审核.");
                // Success finishes the host activity, so the screen that opened it comes back.
                getActivity().finish();
            } else {
                ToastUtil.showMessage("提交认证信息失败,请重试.");
            }
            return true;
        }
    });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_certify_school, container, false);
        specialityTxt = (TextView) view.findViewById(R.id.txt_certify_speciality);
        studentCardImg = (ImageView) view.findViewById(R.id.img_certify_student_card);
        view.findViewById(R.id.llayout_certify_speciality).setOnClickListener(this);
        view.findViewById(R.id.btn_certify_submit).setOnClickListener(this);
        studentCardImg.setOnClickListener(this);
        mSweetAlertDialog = SweetProgress.initProgress(getActivity(), "正在提交...");

        // A refused certification keeps the speciality sent before.
        mProfessionalId = AccountUtil.getProfessionalId();
        specialityTxt.setText(AccountUtil.getProfessionName());
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llayout_certify_speciality:
                Intent specialityIntent = new Intent(getActivity(), CertifySpecialityActivity.class);
                startActivityForResult(specialityIntent, SPECIALITY_REQUEST_CODE);
                break;
            case R.id.img_certify_student_card:
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_PICK);
                startActivityForResult(intent, ALBUM_REQUEST_CODE);
                break;
            case R.id.btn_certify_submit:
                submit();
                break;
        }
    }

    private void submit() {
        // The checks run in this order, so with nothing chosen only the speciality message
        // appears.
        if (mProfessionalId == 0) {
            ToastUtil.showMessage("请先选择专业");
        } else if (mStudentCardBitmap == null) {
            ToastUtil.showMessage("请先上传学生证照片");
        } else {
            mSweetAlertDialog.show();
            // The bitmap is encoded here on the main thread, before the task is started.
            new UploadCertifyImageTask(mHandler,
                    ImageUtil.getImageBase64StringFromBitmap(mStudentCardBitmap, 100),
                    mProfessionalId).execute();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker changes nothing, and returning early also keeps data from being read
        // when it may be null.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case SPECIALITY_REQUEST_CODE:
                // A missing extra gives 0, which submit treats as no speciality chosen.
                mProfessionalId = data.getIntExtra("professionalId", 0);
                specialityTxt.setText(data.getStringExtra("professionName"));
                break;
            case ALBUM_REQUEST_CODE:
                // The picked image is not used directly; it is first passed to the crop screen.
                openCropIntent(data.getData());
                break;
            case CROP_REQUEST_CODE:
                // Only openCropIntent sets mImageUri, so null means no crop was started.
                if (mImageUri == null) {
                    ToastUtil.showMessage("获取图片失败,请重试.");
                    break;
                }
                // The bitmap is read from mImagePath, the file the crop wrote, not from the result
                // intent.
                mStudentCardBitmap = ImageUtil.getImage(mImagePath);
                studentCardImg.setImageBitmap(mStudentCardBitmap);
                break;
        }
    }

    private void openCropIntent(Uri uri) {
        // The path and URI are kept in fields because the crop result only reports success; the
        // picture itself is read back from this file.
        mImagePath = ImageUtil.createHeadImageFile();
        mImageUri = Uri.fromFile(new File(mImagePath));
        startActivityForResult(ImageUtil.getCropIntent(uri, mImageUri), CROP_REQUEST_CODE);
    }
}
