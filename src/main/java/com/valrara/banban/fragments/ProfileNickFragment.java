/*
 * Edits a nickname passed in by the caller and returns it as an activity result. The text arrives
 * through the host activity's nick extra and is checked on save for emptiness and for any blocked
 * keyword. Only then does it go back under NICK_RESULT_CODE, the code ProfileGuideFirstFragment
 * reads.
 */
package com.valrara.banban.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrara.banban.R;
import com.valrara.banban.utils.ProfileResultCodeUtil;
import com.valrara.banban.utils.ToastUtil;

public class ProfileNickFragment extends Fragment implements View.OnClickListener {

    @Bind(R.id.profile_nick_edit_view)
    EditText nickEdit;

    @Bind(R.id.profile_nick_save_view)
    LinearLayout nickSaveView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_nick, container, false);
        ButterKnife.bind(this, view);

        setNickEditValue();
        nickSaveView.setOnClickListener(this);

        return view;
    }

    private void setNickEditValue() {
        nickEdit.setText(getActivity().getIntent().getStringExtra("nick"));
        // Selecting all the text lets the first keystroke replace the old nickname.
        nickEdit.selectAll();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View view) {
        String nickName = nickEdit.getText().toString();
        if (nickName.equals("")) {
            ToastUtil.showMessage("不能保存,昵称未填写");
        } else {
            // reject nicknames containing any blocked keyword
            String[] invalidKeywords = getResources().getStringArray(R.array.invalid_nickname_keywords);
            // contains matches substrings, so a keyword anywhere in the nickname blocks it; the
            // first match found is named in the toast and ends the save.
            for (String invalidKeyWord : invalidKeywords) {
                if (nickName.contains(invalidKeyWord)) {
                    ToastUtil.showMessage("昵称不应该含有关键字" + invalidKeyWord);
                    return;
                }
            }

            saveNewNickValue();
        }
    }

    private void saveNewNickValue() {
        Intent intent = new Intent();
        // The text is read again from the edit box, and nothing changes it after the checks in
        // onClick, so this is the validated value.
        intent.putExtra("nick", nickEdit.getText().toString());
        getActivity().setResult(ProfileResultCodeUtil.NICK_RESULT_CODE, intent);
        getActivity().finish();
    }
}
