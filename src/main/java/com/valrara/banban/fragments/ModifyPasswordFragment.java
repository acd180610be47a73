/*
 * Lets the user change their password. A click on the confirm button checks the two fields and, if
 * they pass, runs a ChangePasswordTask. The task's result comes back through mHandler and is shown
 * as a toast, and on success the host activity is closed.
 */
package com.valrara.banban.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrara.banban.R;
import com.valrara.banban.services.ChangePasswordTask;
import com.valrara.banban.utils.ToastUtil;

public class ModifyPasswordFragment extends Fragment implements View.OnClickListener {

    @Bind(R.id.edt_old_password)
    EditText oldEdit;

    @Bind(R.id.edt_new_password)
    EditText newEdit;

    @Bind(R.id.btn_confirm_modify_password)
    Button confirmBtn;

    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // what 1 means success; any other value is reported as a failure.
            if (msg.what == 1) {
                ToastUtil.showMessage("密码修改成功.");
                getActivity().finish();
            } else {
                ToastUtil.showMessage("密码修改失败");
            }
            return true;
        }
    });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_modify_password, container, false);
        ButterKnife.bind(this, view);
        confirmBtn.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // The checks run in order and stop at the first failure. For example, old "abc" with new
        // "abc12" fails the length check (5 < 6) before the sameness check is reached. Text is not
        // trimmed, so spaces count toward the six characters.
        if (oldEdit.getText().toString().equals("")) ToastUtil.showMessage("原密码不能为空");
        else if (newEdit.getText().toString().length() < 6) ToastUtil.showMessage("密码至少为6位");
        else if (oldEdit.getText().toString().equals(newEdit.getText().toString())) {
            ToastUtil.showMessage("新密码不能与原密码相同");
        } else {
            // Passing mHandler makes the task's reply arrive on this fragment's looper, where the
            // toast and finish can run.
            new ChangePasswordTask(oldEdit.getText().toString(),
                    newEdit.getText().toString(), mHandler).execute();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
