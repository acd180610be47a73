/*
 * Lets the user edit a profile. It loads the current user through PersonalProfileTask, fills the
 * text rows and six photo slots, and lets each row be changed in a dialog or in a child activity
 * whose reply comes back through onActivityResult. It saves with UpdateUserInfoTask and
 * UploadProfileImageTask. A slot's filled or empty state lives only in its ImageView's content
 * description: loadHeadImage and the reset helpers write it, and the delete shift,
 * getFirstEmptyHeadImageView and the save path read it. mCurrentClickImageView, mRequestFlag,
 * mCurrentUploadImagePosition and mHeadImagePath carry state from a slot tap through the album and
 * crop activities to the upload.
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
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.valrara.banban.R;
import com.valrara.banban.activities.ProfileAddressCountryActivity;
import com.valrara.banban.activities.ProfileCurrentStatusActivity;
import com.valrara.banban.activities.ProfileLabelActivity;
import com.valrara.banban.activities.ProfileNickActivity;
import com.valrara.banban.activities.ProfileSchoolActivity;
import com.valrara.banban.models.City;
import com.valrara.banban.models.PersonalInfo;
import com.valrara.banban.models.School;
import com.valrara.banban.models.User;
import com.valrara.banban.resources.Step;
import com.valrara.banban.services.PersonalProfileTask;
import com.valrara.banban.services.UpdateUserInfoTask;
import com.valrara.banban.services.UploadProfileImageTask;
import com.valrara.banban.utils.AccountUtil;
import com.valrara.banban.utils.AndroidViewUtil;
import com.valrara.banban.utils.GlideUtil;
import com.valrara.banban.utils.ImageUtil;
import com.valrara.banban.utils.ProfileResultCodeUtil;
import com.valrara.banban.utils.ScreenAspectUtil;
import com.valrara.banban.utils.ToastUtil;
import com.valrara.banban.views.adapters.LabelAdapter;
import com.valrara.banban.views.widgets.DatePickerFragment;
import com.valrara.banban.views.widgets.SweetProgress;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Acts as the OnClickListener for the text rows and the save button; the photo slots get their own
 * anonymous listeners instead.
 */
public class ProfileEditFragment extends Fragment implements View.OnClickListener{
    private final static String TAG = "ProfileEditFragment";

    @Bind(R.id.llayout_profile_edit_head) LinearLayout headLayout;
    @Bind(R.id.ripple_profile_edit_save) LinearLayout saveView;
    @Bind(R.id.edit_profile_nick_view) LinearLayout nickView;
    @Bind(R.id.edit_profile_gender_view) LinearLayout genderView;
    @Bind(R.id.edit_profile_address_view) LinearLayout addressView;
    @Bind(R.id.edit_profile_birthday_view) LinearLayout birthdayView;
    @Bind(R.id.edit_profile_current_status_view) LinearLayout currentStatusView;
    @Bind(R.id.edit_profile_university_view) LinearLayout universityView;
    @Bind(R.id.edit_profile_labels_view) LinearLayout labelsView;
    @Bind(R.id.img_profile_edit_head) ImageView headImg;
    @Bind(R.id.img_profile_edit_head_2) ImageView headImg2;
    @Bind(R.id.img_profile_edit_head_3) ImageView headImg3;
    @Bind(R.id.img_profile_edit_head_4) ImageView headImg4;
    @Bind(R.id.img_profile_edit_head_5) ImageView headImg5;
    @Bind(R.id.img_profile_edit_head_6) ImageView headImg6;
    @Bind(R.id.profile_edit_nick) TextView nickText;
    @Bind(R.id.profile_edit_gender) TextView genderText;
    @Bind(R.id.profile_edit_address) TextView addressText;
    @Bind(R.id.profile_edit_birthday) TextView birthdayText;
    @Bind(R.id.profile_edit_current_status) TextView currentStatusText;
    @Bind(R.id.profile_edit_university) TextView universityText;
    @Bind(R.id.recycler_profile_edit_labels) RecyclerView labelsRecycler;

    /**
     * Every child editor activity uses request code 0, and their replies are told apart by result
     * code. Codes 1 and 2 mark an album pick started from an empty or a filled slot, and 3 marks
     * the crop.
     */
    private static final int PROFILE_EDIT_REQUEST = 0;
    private static final int NO_IMAGE_ALBUM_REQUEST_CODE = 1;
    private static final int HAVE_IMAGE_ALBUM_REQUEST_CODE = 2;
    private static final int CROP_REQUEST_CODE = 3;
    private SweetAlertDialog mSweetAlertDialog;
    /**
     * Sent to UpdateUserInfoTask on save; it stays 0 until showGenderDialog sets it to 1 or 2.
     */
    private int gender = 0;
    /**
     * Set only by the address reply, so it is null until then; it is passed as is to
     * UpdateUserInfoTask.
     */
    private City city;
    private ArrayList<String> labels = new ArrayList<>();
    private ImageView mCurrentClickImageView;
    /**
     * Server index for the next single-image upload. The menu's choose-photo action or
     * getFirstEmptyHeadImageView sets it, and onActivityResult reads it.
     */
    private int mCurrentUploadImagePosition = 0;
    private String mHeadImagePath;
    private Uri mHeadImageUri;
    private int mRequestFlag; //Which album request started the pick
    /**
     * Set by delete and by set-as-head; save resends all six slots only when this is true.
     */
    private boolean mHeadImagesHaveChanged = false;
    private boolean mSaveFailed; //The user info update of the last save has failed

    /**
     * Created without a Looper argument, so it runs on the Looper of the thread that constructs
     * the fragment. Once the view is gone it returns early, which also skips dismissing the
     * dialog. A message with what 1 fills every row from the PersonalInfo in msg.obj; any other
     * value only dismisses the progress dialog.
     */
    private Handler mHandler = new Handler(new Handler.Callback(){

        @Override
        public boolean handleMessage(Message msg) {
            if (getView() == null) {
                return true;
            }
            if(msg.what == 1) {
                User user = ((PersonalInfo)(msg.obj)).getUser();

                loadHeadImage(user.getProfile_image_url(), headImg);
                loadHeadImage(user.getProfile_image_url2(), headImg2);
                loadHeadImage(user.getProfile_image_url3(), headImg3);
                loadHeadImage(user.getProfile_image_url4(), headImg4);
                loadHeadImage(user.getProfile_image_url5(), headImg5);
                loadHeadImage(user.getProfile_image_url6(), headImg6);
                nickText.setText(user.getNickname());
                // Gender 1 shows the first string; any other value shows the second.
                genderText.setText(user.getGender() == 1? "男" : "女");
                addressText.setText(user.getCity().getCityname());
                birthdayText.setText(user.getBirthday());
                currentStatusText.setText(Step.get(user.getStep()).getValue());
                universityText.setText(user.getLike_school());
                // Wrapped in an ArrayList to match the field type, because Arrays.asList alone
                // gives only a fixed-size view of the array.
                labels = new ArrayList<>(Arrays.asList(user.getTags()));
                showSelectedLabels();
            }
            mSweetAlertDialog.dismiss();
            return true;
        }
    });

    /**
     * Any what other than 1 marks the save as failed. The delayed runnable in onClick reads
     * mSaveFailed, so a failure that arrives after 3000 ms no longer stops finish().
     */
    private Handler mProfileHandler = new Handler(new Handler.Callback(){

        @Override
        public boolean handleMessage(Message msg) {
            if(msg.what != 1) {
                mSaveFailed = true;
                ToastUtil.showMessage("保存个人资料失败,请重试.");
            }
            return true;
        }
    });

    /**
     * Only what 0 shows a toast, and other values are ignored. Each upload sends its own message,
     * so a full save can show up to six toasts.
     */
    private Handler mUploadHandler = new Handler(new Handler.Callback(){

        @Override
        public boolean handleMessage(Message msg) {
            if(msg.what == 0) {
                ToastUtil.showMessage("更新头像失败.");
            }
            return true;
        }
    });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_edit, container, false);
        // Binding has to come first, because every @Bind field is null until this call.
        ButterKnife.bind(this, view);
        headLayout.setLayoutParams(ScreenAspectUtil.setLinearLayoutAspect(1,1));
        // Created before loadUserInfo, which shows it, and before mHandler can answer, because
        // mHandler dismisses it.
        mSweetAlertDialog = SweetProgress.initProgress(getActivity());

        addClickListener();
        loadUserInfo();
        return view;
    }

    /**
     * The photo slots are not wired here; loadHeadImage gives them their listeners once the
     * profile data arrives.
     */
    private void addClickListener(){
        nickView.setOnClickListener(this);
        genderView.setOnClickListener(this);
        addressView.setOnClickListener(this);
        birthdayView.setOnClickListener(this);
        currentStatusView.setOnClickListener(this);
        universityView.setOnClickListener(this);
        labelsView.setOnClickListener(this);
        saveView.setOnClickListener(this);
    }

    private void loadUserInfo() {
        mSweetAlertDialog.show();
        // The result arrives on mHandler, which fills the screen and then dismisses the dialog.
        new PersonalProfileTask(AccountUtil.getId(), mHandler).execute();
    }

    /**
     * A null or empty URL marks the slot empty and makes a tap open the album. Otherwise Glide
     * loads the URL and the slot gets the image menu.
     */
    private void loadHeadImage(String headImageUrl, ImageView headImageView) {
        if(headImageUrl == null || headImageUrl.equals("")) {
            headImageView.setContentDescription(getResources().getString(R.string.no_image_content));
            headImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_PICK);
                    // Set before starting, so that after the crop onActivityResult fills the first
                    // empty slot rather than the tapped one.
                    mRequestFlag = NO_IMAGE_ALBUM_REQUEST_CODE;
                    startActivityForResult(intent, NO_IMAGE_ALBUM_REQUEST_CODE);
                }
            });
        } else {
            GlideUtil.loadImage(headImageUrl, headImageView);
            headImageView.setContentDescription(getResources().getString(R.string.have_image_content));//设置内容描述，表示有头像
            // Registered so that performLongClick in the tap listener opens menu_head_image for
            // this slot.
            registerForContextMenu(headImageView);
            headImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // onCreateContextMenu remembers the slot whose menu opens, tapped or long-pressed,
                    // because onContextItemSelected only learns which slot it was through this field.
                    mCurrentClickImageView = (ImageView) view;
                    view.performLongClick();//trigger onCreateContextMenu
                }
            });
        }
    }


    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, view, menuInfo);
        // Only filled photo slots are ever registered for a context menu, so the cast to ImageView
        // holds.
        mCurrentClickImageView = (ImageView) view;
        getActivity().getMenuInflater().inflate(R.menu.menu_head_image, menu);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Acts on mCurrentClickImageView in one of three ways: replace it with an album pick,
        // delete it and shift the later slots left, or swap it into the first slot.
        boolean selected = true;
        switch (item.getItemId()) {
            case R.id.item_choose_photo:
                // Slots map to server indices as 1→0, 2→2, 3→3, 4→4, 5→5, 6→6;
                // getFirstEmptyHeadImageView and saveHeadImagesInfo use the same table.
                switch (mCurrentClickImageView.getId()) {
                    case R.id.img_profile_edit_head:
                        mCurrentUploadImagePosition = 0;
                        break;
                    case R.id.img_profile_edit_head_2:
                        mCurrentUploadImagePosition = 2;
                        break;
                    case R.id.img_profile_edit_head_3:
                        mCurrentUploadImagePosition = 3;
                        break;
                    case R.id.img_profile_edit_head_4:
                        mCurrentUploadImagePosition = 4;
                        break;
                    case R.id.img_profile_edit_head_5:
                        mCurrentUploadImagePosition = 5;
                        break;
                    case R.id.img_profile_edit_head_6:
                        mCurrentUploadImagePosition = 6;
                        break;
                }

                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_PICK);
                // Tells onActivityResult to put the cropped image into mCurrentClickImageView
                // itself.
                mRequestFlag = HAVE_IMAGE_ALBUM_REQUEST_CODE;
                startActivityForResult(intent, HAVE_IMAGE_ALBUM_REQUEST_CODE);
                break;
            case R.id.item_delete_photo:
                // Each call pulls the next slot's image one place left. Example: with slots 1–4
                // filled, deleting slot 2 moves 3 into 2 and 4 into 3, then empties 4, because 5
                // is empty. Slot 5 is also emptied, because 6 is empty. The result is slots 1–3
                // filled.
                switch (mCurrentClickImageView.getId()) {
                    case R.id.img_profile_edit_head:
                        replaceSourceImgToDestinationImg(headImg, headImg2);
                        replaceSourceImgToDestinationImg(headImg2, headImg3);
                        replaceSourceImgToDestinationImg(headImg3, headImg4);
                        replaceSourceImgToDestinationImg(headImg4, headImg5);
                        replaceSourceImgToDestinationImg(headImg5, headImg6);
                        break;
                    case R.id.img_profile_edit_head_2:
                        replaceSourceImgToDestinationImg(headImg2, headImg3);
                        replaceSourceImgToDestinationImg(headImg3, headImg4);
                        replaceSourceImgToDestinationImg(headImg4, headImg5);
                        replaceSourceImgToDestinationImg(headImg5, headImg6);
                        break;
                    case R.id.img_profile_edit_head_3:
                        replaceSourceImgToDestinationImg(headImg3, headImg4);
                        replaceSourceImgToDestinationImg(headImg4, headImg5);
                        replaceSourceImgToDestinationImg(headImg5, headImg6);
                        break;
                    case R.id.img_profile_edit_head_4:
                        replaceSourceImgToDestinationImg(headImg4, headImg5);
                        replaceSourceImgToDestinationImg(headImg5, headImg6);
                        break;
                    case R.id.img_profile_edit_head_5:
                        replaceSourceImgToDestinationImg(headImg5, headImg6);
                        break;
                    case R.id.img_profile_edit_head_6:
                        // The last slot has no neighbour to pull from, so it is only emptied.
                        resetNoHeadImageAttributes(headImg6);
                        break;
                }
                // Only the screen changes here; the server learns of the change when save resends
                // all slots.
                mHeadImagesHaveChanged = true;//headImage has changed
                break;
            case R.id.item_as_head:
                // Choosing the first slot itself does nothing and leaves the change flag alone.
                if(mCurrentClickImageView.getId() == R.id.img_profile_edit_head) {
                    break;
                }
                // Only the bitmaps swap; each view keeps its own description, listener and menu
                // registration.
                Bitmap currentBitmap = AndroidViewUtil.getBitmapFromImageView(headImg);
                Bitmap selectedBitmap = AndroidViewUtil.getBitmapFromImageView(mCurrentClickImageView);
                headImg.setImageBitmap(selectedBitmap);
                mCurrentClickImageView.setImageBitmap(currentBitmap);
                mHeadImagesHaveChanged = true;
                break;
            default:
                selected = super.onContextItemSelected(item);
        }
        return selected;
    }

    /**
     * If destinationImage is filled, its bitmap moves into sourceImage and destinationImage
     * becomes empty. Otherwise sourceImage is just emptied. The data moves from destinationImage
     * into sourceImage.
     */
    private void replaceSourceImgToDestinationImg(ImageView sourceImage, ImageView destinationImage){
        if(destinationImage.getContentDescription().equals(getResources().getString(R.string.have_image_content))) {
            Bitmap bitmap = AndroidViewUtil.getBitmapFromImageView(destinationImage);
            resetHasHeadImageAttributes(sourceImage, bitmap);
            resetNoHeadImageAttributes(destinationImage);
        } else {
            resetNoHeadImageAttributes(sourceImage);
        }
    }

    /**
     * Marks a slot filled with the given bitmap and gives it the same menu-on-tap behaviour that
     * loadHeadImage gives loaded slots.
     */
    private void resetHasHeadImageAttributes(ImageView imageView, Bitmap bitmap) {
        Log.v(TAG, "enter resetHasHeadImageAttributes...");
        imageView.setImageBitmap(bitmap);
        imageView.setContentDescription(getResources().getString(R.string.have_image_content));
        registerForContextMenu(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCurrentClickImageView = (ImageView) view;
                view.performLongClick();//触发 onCreateContextMenu
            }
        });
    }

    /**
     * Marks a slot as empty, without the image menu, and shows the add icon. A click then opens the
     * album with NO_IMAGE_ALBUM_REQUEST_CODE, so the result fills the first empty slot.
     */
    private void resetNoHeadImageAttributes(ImageView imageView) {
        imageView.setImageResource(R.drawable.ic_album_add);
        imageView.setContentDescription(getResources().getString(R.string.no_image_content));
        unregisterForContextMenu(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_PICK);
                mRequestFlag = NO_IMAGE_ALBUM_REQUEST_CODE;
                startActivityForResult(intent, NO_IMAGE_ALBUM_REQUEST_CODE);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ripple_profile_edit_save:
                // The dialog is dismissed 3000 ms later, whether or not the update tasks have
                // answered, and the activity finished unless the user info update has failed by then
                // (mProfileHandler says so) or the user has already left.
                final SweetAlertDialog saveSweetAlertDialog = SweetProgress.initProgress(getContext(), "保存中");
                saveSweetAlertDialog.show();
                // Reset before the tasks start, so that only a failure from this save can block
                // finish().
                mSaveFailed = false;
                saveUserInfo();
                saveHeadImagesInfo();//Only when headImages has changed
                // onClick runs on the UI thread, so this Handler posts to the main Looper.
                new Handler().postDelayed(new Runnable()
                {
                    public void run() {
                        if (getActivity() == null) {
                            return;
                        }
                        saveSweetAlertDialog.dismiss();
                        if (!mSaveFailed) {
                            getActivity().finish();
                        }
                    }
                }, 3000);
                break;
            case R.id.edit_profile_nick_view:
                Intent nickIntent = new Intent(getActivity(), ProfileNickActivity.class);
                nickIntent.putExtra("nick", nickText.getText().toString());
                startActivityForResult(nickIntent, PROFILE_EDIT_REQUEST);
                break;
            case R.id.edit_profile_gender_view:
                showGenderDialog();
                break;
            case R.id.edit_profile_address_view:
                Intent addressCountryIntent = new Intent(getActivity(), ProfileAddressCountryActivity.class);
                startActivityForResult(addressCountryIntent, PROFILE_EDIT_REQUEST);
                break;
            case R.id.edit_profile_birthday_view:
                showDatePickerDialog();
                break;
            case R.id.edit_profile_current_status_view:
                Intent currentStatusIntent = new Intent(getActivity(), ProfileCurrentStatusActivity.class);
                startActivityForResult(currentStatusIntent, PROFILE_EDIT_REQUEST);
                break;
            case R.id.edit_profile_university_view:
                Intent universityIntent = new Intent(getActivity(), ProfileSchoolActivity.class);
                universityIntent.putExtra("isGuide", false);
                startActivityForResult(universityIntent, PROFILE_EDIT_REQUEST);
                break;
            case R.id.edit_profile_labels_view:
                Intent labelsIntent = new Intent(getActivity(), ProfileLabelActivity.class);
                labelsIntent.putExtra("isGuide", false);
                // The current list goes along with the request; the reply later replaces the
                // labels field as a whole.
                labelsIntent.putExtra("labels" , labels);
                startActivityForResult(labelsIntent, PROFILE_EDIT_REQUEST);
                break;
        }
    }

    /**
     * When anything has changed, it sends all six slots, filled or not. If the first slot is
     * empty, nothing is sent and only a toast shows, while the user info save and the delayed
     * finish still go ahead.
     */
    private void saveHeadImagesInfo() {
        if (mHeadImagesHaveChanged) {
            String haveImageString = getResources().getString(R.string.have_image_content);
            // This branch runs when the first slot is empty.
            if (!headImg.getContentDescription().equals(haveImageString)) {
                ToastUtil.showMessage("至少得有一张头像,才允许保存哦.");
            } else {
                updateImageInfoToServer(headImg, 0);
                updateImageInfoToServer(headImg2, 2);
                updateImageInfoToServer(headImg3, 3);
                updateImageInfoToServer(headImg4, 4);
                updateImageInfoToServer(headImg5, 5);
                updateImageInfoToServer(headImg6, 6);
            }
        }
    }

    private void saveUserInfo() {
        // Sends the displayed text for nick, university and birthday, plus the gender, city and
        // labels fields; none of them is checked for being empty first.
        new UpdateUserInfoTask(mProfileHandler,
                nickText.getText().toString(),
                city,
                universityText.getText().toString(),
                labels,
                birthdayText.getText().toString(),
                gender).execute();
    }

    /**
     * The bitmap is encoded before the check, so an empty slot's add icon is read too but not
     * sent. An empty slot's upload carries an empty string in place of the image, at that slot's
     * index.
     */
    private void updateImageInfoToServer(ImageView headImageView, int position) {
        String haveImageString = getResources().getString(R.string.have_image_content);
        Bitmap bitmap = AndroidViewUtil.getBitmapFromImageView(headImageView);
        String imageBase64 = ImageUtil.getImageBase64StringFromBitmap(bitmap, 100);
        if(headImageView.getContentDescription().equals(haveImageString)) {
            //String to server
            new UploadProfileImageTask(imageBase64, position, mUploadHandler).execute();
        } else {
            Log.v(TAG, "no image");
            new UploadProfileImageTask("", position, mUploadHandler).execute();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatch is on resultCode. requestCode matters only for RESULT_OK, where it tells an
        // album pick from a crop. For a photo the path runs from the album (code 1 or 2) to the
        // crop (code 3), and then the bitmap is placed and uploaded.
        switch (resultCode){
            case ProfileResultCodeUtil.NICK_RESULT_CODE:
                nickText.setText(data.getStringExtra("nick"));
                break;
            case ProfileResultCodeUtil.CURRENT_STATUS_RESULT_CODE:
                Step currentStatus = (Step)data.getSerializableExtra("currentStatus");
                currentStatusText.setText(currentStatus.getValue());
                break;
            case ProfileResultCodeUtil.SCHOOL_RESULT_CODE:
                School school = data.getParcelableExtra("school");
                universityText.setText(school.getName());
                break;
            case ProfileResultCodeUtil.ADDRESS_COUNTRY_RESULT_CODE:
                // Kept in the field as well, because saveUserInfo sends the City object rather
                // than the displayed text.
                city = data.getParcelableExtra("city");
                addressText.setText(city.getCityname());
                break;
            case ProfileResultCodeUtil.LABELS_RESULT_CODE:
                // Replaces the whole list, and showSelectedLabels then builds a new adapter for
                // it.
                labels = data.getStringArrayListExtra("labels");
                showSelectedLabels();
                break;
            case Activity.RESULT_OK:
                if (requestCode == HAVE_IMAGE_ALBUM_REQUEST_CODE || requestCode == NO_IMAGE_ALBUM_REQUEST_CODE) {
                    Uri originImageUri = data.getData();
                    openCropIntent(originImageUri);
                    break;
                }
                // Null when openCropIntent has not run in this fragment instance, because only
                // that method sets it.
                if(mHeadImageUri == null) {
                    ToastUtil.showMessage("获取头像失败,请重试.");
                    break;
                }
                // Read back from the file that the crop was told to write into.
                Bitmap bitmap = ImageUtil.getImage(mHeadImagePath);

                // A pick from a filled slot's menu replaces that slot's bitmap in place; its
                // description already says filled.
                if(mRequestFlag == HAVE_IMAGE_ALBUM_REQUEST_CODE) {
                    mCurrentClickImageView.setImageBitmap(bitmap);
                } else {
                    //设置显示剪裁后的图片
                    ImageView headImageView = getFirstEmptyHeadImageView();//get first position has no image on UI
                    resetHasHeadImageAttributes(headImageView, bitmap);
                }
                // Uploads only this slot, at the index set either by the menu or by
                // getFirstEmptyHeadImageView just above. mHeadImagesHaveChanged is left unchanged,
                // so a later save resends the slots only if delete or set-as-head set it.
                new UploadProfileImageTask(ImageUtil.getImageBase64StringFromBitmap(bitmap, 100), mCurrentUploadImagePosition, mUploadHandler).execute();
                break;
        }
    }

    /**
     * Creates a fresh target file and keeps its path and Uri in fields for the crop reply, then
     * starts the crop with request code 3.
     */
    private void openCropIntent(Uri uri) {
        mHeadImagePath = ImageUtil.createHeadImageFile();
        mHeadImageUri = Uri.fromFile(new File(mHeadImagePath));
        Intent cropIntent = ImageUtil.getCropIntent(uri, mHeadImageUri);
        startActivityForResult(cropIntent, CROP_REQUEST_CODE);
    }

    /**
     * Checks slots 1 to 5 in order for the empty description and also sets
     * mCurrentUploadImagePosition. When slots 1–5 are all filled it returns slot 6, whatever its
     * state. Example: with slots 1 and 2 filled it returns slot 3 and sets position 3.
     */
    private ImageView getFirstEmptyHeadImageView() {
        ImageView headImageView;
        String noHaveImageString = getResources().getString(R.string.no_image_content);
        if(headImg.getContentDescription().equals(noHaveImageString)) {
            mCurrentUploadImagePosition = 0;
            headImageView = headImg;
        } else if(headImg2.getContentDescription().equals(noHaveImageString)) {
            mCurrentUploadImagePosition = 2;
            headImageView = headImg2;
        } else if(headImg3.getContentDescription().equals(noHaveImageString)) {
            mCurrentUploadImagePosition = 3;
            headImageView = headImg3;
        } else if(headImg4.getContentDescription().equals(noHaveImageString)) {
            mCurrentUploadImagePosition = 4;
            headImageView = headImg4;
        } else if(headImg5.getContentDescription().equals(noHaveImageString)){
            mCurrentUploadImagePosition = 5;
            headImageView = headImg5;
        } else {
            mCurrentUploadImagePosition = 6;
            headImageView = headImg6;
        }
        return headImageView;
    }

    private void showSelectedLabels() {
        // Builds a new layout manager and a new adapter on every call, so the recycler shows the
        // list that labels points to at that moment.
        labelsRecycler.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));//Num column of Recycle
        labelsRecycler.setAdapter(new LabelAdapter(labels, R.layout.view_labels_item));
    }

    private void showGenderDialog(){
        final String male = getActivity().getResources().getString(R.string.profile_gender_male);
        final String female = getActivity().getResources().getString(R.string.profile_gender_female);
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.profile_gender)
                .setItems(new String[]{male, female}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is 0 for the first item and 1 for the second, so gender becomes 1
                        // or 2.
                        gender = which + 1;
                        genderText.setText(gender == 1? male : female);
                    }
                })
                .create().show();
    }

    private void showDatePickerDialog(){
        DatePickerFragment datePickerDialog=new DatePickerFragment();
        // birthdayText is handed to the picker, and saveUserInfo later sends whatever text it
        // holds.
        datePickerDialog.setDateTextView(birthdayText);
        // A 10-character text is read as a year from characters 0–3, a month from 5–6 and a day
        // from 8–9. A non-digit in any of those places throws NumberFormatException.
        if(birthdayText != null && birthdayText.getText().length() == 10){
            int year = Integer.parseInt(birthdayText.getText().toString().substring(0 , 4));
            int month = Integer.parseInt(birthdayText.getText().toString().substring(5 , 7));
            int day = Integer.parseInt(birthdayText.getText().toString().substring(8 , 10));
            datePickerDialog.setShowDate(year , month , day);
        } else {
            // Any other length, including empty text, passes 0, 0, 0 to the picker.
            datePickerDialog.setShowDate(0 , 0 , 0);
        }
        datePickerDialog.show(getFragmentManager() , "birthday");
    }


}
