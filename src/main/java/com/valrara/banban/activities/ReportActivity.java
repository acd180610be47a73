/*
 * Reports a user: the click shows a progress dialog and starts ReportTask with the stored id and
 * the typed reason, and mHandler closes the dialog and then either finishes or shows a retry
 * message. The id comes from the intent that actionStart builds.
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
import com.valrara.banban.services.ReportTask;
import com.valrara.banban.utils.ToastUtil;
import com.valrara.banban.views.widgets.SweetProgress;

/**
 * 举报用户: the reason typed here goes to ReportTask for the user named by the "id" extra.
 */
public class ReportActivity extends BaseActivity implements View.OnClickListener {

    private EditText reasonEdit;

    private SweetAlertDialog mSweetAlertDialog;

    private int mId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        // Without an "id" extra mId is 0, and that 0 is what gets sent as the reported user.
        mId = getIntent().getIntExtra("id", 0);
        reasonEdit = (EditText) findViewById(R.id.edt_report_reason);
        Button sendBtn = (Button) findViewById(R.id.btn_report_send);
        sendBtn.setOnClickListener(this);
        // Built once and shown for each send; the handler dismisses it before acting on the reply.
        mSweetAlertDialog = SweetProgress.initProgress(this);
    }

    @Override
    public void onClick(View v) {
        mSweetAlertDialog.show();
        // Each click starts a new task, and the reason is sent as typed, even when empty.
        new ReportTask(mId, reasonEdit.getText().toString(), mHandler).execute();
    }

    /**
     * what == 1 means the server answered, and the screen closes; otherwise it stays for another
     * try.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            mSweetAlertDialog.dismiss();
            if (msg.what == 1) {
                ToastUtil.showMessage("举报成功.");
                finish();
            } else {
                ToastUtil.showMessage("举报失败,请稍后重试.");
            }
            return true;
        }
    });

    public static void actionStart(Context context, int id) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
}
