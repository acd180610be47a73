/*
 * Lets the user edit and save match search conditions: gender, same-school and distance.
 * onCreateView loads the stored values from AccountUtil into the switches and seek bar before
 * attaching listeners, so those initial setChecked and setProgress calls trigger no listener. The
 * switch listener keeps at least one gender on and lets the school switch stay on only for a
 * verified student. Saving encodes the controls into the condition fields and sends them via
 * SetSearchConditionsTask. The handler then copies those same fields into AccountUtil on success.
 */
package com.valrara.banban.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.valrara.banban.R;
import com.valrara.banban.activities.CertifySchoolActivity;
import com.valrara.banban.models.Setting;
import com.valrara.banban.services.SetSearchConditionsTask;
import com.valrara.banban.utils.AccountUtil;
import com.valrara.banban.utils.ToastUtil;
import com.valrara.banban.views.widgets.SweetProgress;

public class SearchConditionsFragment extends Fragment implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {

    @Bind(R.id.switch_male)
    SwitchCompat maleSwitch;
    @Bind(R.id.switch_female)
    SwitchCompat femaleSwitch;
    @Bind(R.id.switch_school)
    SwitchCompat schoolSwitch;
    @Bind(R.id.seek_bar_distance)
    SeekBar distanceSeekBar;
    @Bind(R.id.txt_search_conditions_distance)
    TextView distanceTxt;

    @Bind(R.id.txt_distance_unit)
    TextView distanceUnitTxt;
    @Bind(R.id.btn_save_conditions)
    Button saveBtn;

    /**
     * 0 means both genders, 1 male only, 2 female only, the same encoding setSearchConditions
     * reads from AccountUtil. Written on save and read by mHandler.
     */
    private int conditionGender;
    private boolean conditionSchool;
    /**
     * Seek-bar progress in km; 0 is shown as "<1" and 1300 with the unit "km+".
     */
    private int conditionDistance;

    /**
     * Shown while a save is in flight and dismissed by mHandler.
     */
    private SweetAlertDialog mSweetAlertDialog;

    /**
     * Local account values are updated only when the server reports success, and then the screen
     * closes, if the user has not left it already. On failure the screen stays open so the user can
     * save again.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            if (msg.what == 1) {
                AccountUtil.updateConditionGender(conditionGender);
                AccountUtil.updateConditionSchool(conditionSchool);
                AccountUtil.updateConditionDistance(conditionDistance);
                if (getView() == null) {
                    return true;
                }
                getActivity().finish();
            } else {
                // On failure AccountUtil keeps its old values, and the unsent choices remain only
                // in the controls and fields.
                ToastUtil.showMessage("更新搜索条件失败.");
            }
            mSweetAlertDialog.dismiss();
            return true;
        }
    });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_conditions, container, false);
        ButterKnife.bind(this, view);

        // Created once per view and reused for every save.
        mSweetAlertDialog = SweetProgress.initProgress(getActivity());
        setSearchConditions();
        setDistance();
        maleSwitch.setOnCheckedChangeListener(this);
        femaleSwitch.setOnCheckedChangeListener(this);
        schoolSwitch.setOnCheckedChangeListener(this);
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSweetAlertDialog.show();
            }
        });
        saveBtn.setOnClickListener(this);
        return view;
    }

    private void setSearchConditions() {
        // 设置性别开关状态.
        switch (AccountUtil.getConditionGender()) {
            // A stored value other than 0, 1 or 2 leaves both switches at their layout defaults.
            case 0:
                maleSwitch.setChecked(true);
                femaleSwitch.setChecked(true);
                break;
            case 1:
                maleSwitch.setChecked(true);
                femaleSwitch.setChecked(false);
                break;
            case 2:
                maleSwitch.setChecked(false);
                femaleSwitch.setChecked(true);
                break;
        }

        // 设置同校开关状态.
        if (AccountUtil.getConditionSchool()) {
            schoolSwitch.setChecked(true);
        } else {
            schoolSwitch.setChecked(false);
        }

        // 设置距离搜索条件.
        if (AccountUtil.getConditionDistance() != -1) {
            // A stored -1 means no distance, in which case the bar and labels keep their layout
            // values.
            distanceSeekBar.setProgress(AccountUtil.getConditionDistance());
            // 距离小于1km,显示"<1"
            if (AccountUtil.getConditionDistance() == 0) {
                distanceTxt.setText("<1");
            } else {
                distanceTxt.setText(String.valueOf(AccountUtil.getConditionDistance()));
            }
            // 距离达到1300km,单位显示"km+"
            if (AccountUtil.getConditionDistance() == 1300) {
                distanceUnitTxt.setText("km+");
            } else {
                distanceUnitTxt.setText("km");
            }
        }
    }

    private void setDistance() {
        distanceSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Same labelling as in setSearchConditions: progress 0 reads "<1 km", 250 reads
                // "250 km", and 1300 reads "1300 km+".
                if (progress == 0) {
                    distanceTxt.setText("<1");
                } else {
                    distanceTxt.setText(String.valueOf(progress));
                }
                if (progress == 1300) {
                    distanceUnitTxt.setText("km+");
                } else {
                    distanceUnitTxt.setText("km");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.switch_male:
                // Turning one gender off while the other is already off turns the other back on,
                // so at least one stays checked. That setChecked re-enters here with isChecked
                // true and changes nothing more.
                if (!femaleSwitch.isChecked() && !isChecked) {
                    femaleSwitch.setChecked(true);
                }
                break;
            case R.id.switch_female:
                if (!maleSwitch.isChecked() && !isChecked) {
                    maleSwitch.setChecked(true);
                }
                break;
            case R.id.switch_school:
                // Only switching on is checked against getStudAuth(). 0 shows a warning whose two
                // buttons both turn the switch back off, with confirm also opening school
                // verification. -1 shows an under-review notice that also turns it off. Any other
                // value leaves it on.
                if (isChecked) {
                    // 判断是否已经验证学校
                    if (AccountUtil.getStudAuth() == 0) {
                        new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("未认证学校")
                                .setContentText("马上前往认证学校")
                                .setConfirmText("前往")
                                .setCancelText("暂不")
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.dismiss();
                                        // setChecked(false) re-enters onCheckedChanged with
                                        // isChecked false, which does nothing for the school
                                        // switch.
                                        schoolSwitch.setChecked(false);
                                        CertifySchoolActivity.actionStart(getActivity());
                                    }
                                }).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                schoolSwitch.setChecked(false);
                                sweetAlertDialog.cancel();
                            }
                        }).show();
                    } else if (AccountUtil.getStudAuth() == -1) {
                        new SweetAlertDialog(getActivity(), SweetAlertDialog.NORMAL_TYPE)
                                .setTitleText("认证审核中")
                                .setContentText("审核通过后,才可以开启匹配学校功能哦.")
                                .setConfirmText("确定")
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.dismiss();
                                        schoolSwitch.setChecked(false);
                                    }
                                }).show();
                    }
                }
                break;
        }

    }

    @Override
    public void onClick(View v) {
        // The dialog goes up before the task starts and stays until mHandler handles the reply.
        mSweetAlertDialog.show();
        saveConditionsToServerAndLocal();
    }

    private void saveConditionsToServerAndLocal() {
        // Male on with female off gives 1, and male off with female on gives 2. Both on gives 0,
        // as would both off, which the switch listener prevents.
        if (maleSwitch.isChecked() && !femaleSwitch.isChecked()) {
            conditionGender = 1;
        } else if (!maleSwitch.isChecked() && femaleSwitch.isChecked()) {
            conditionGender = 2;
        } else {
            conditionGender = 0;
        }
        conditionSchool = schoolSwitch.isChecked();
        // Example: male on, female off, school on and the bar at 25 store 1, true and 25, which
        // are then sent in the Setting.
        conditionDistance = distanceSeekBar.getProgress();

        Setting setting = new Setting();
        setting.setCondition_gender(conditionGender);
        setting.setCondition_school(conditionSchool);
        setting.setCondition_distance(conditionDistance);

        // mHandler reads these same fields when the reply arrives, so they must be set before the
        // task starts.
        new SetSearchConditionsTask(mHandler, setting).execute();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
