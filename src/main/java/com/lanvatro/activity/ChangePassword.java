/*
 * Lets a signed-in user change their password. The Next button validates the three fields and, if
 * they pass, sends the user id, remember token and both passwords through ApiConnection. A
 * successful response closes the screen, while every failure path shows a toast and leaves the
 * form open.
 */
package com.lanvatro.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import com.lanvatro.BaseData;
import com.lanvatro.Connection.ApiCallBack;
import com.lanvatro.Connection.ApiConnection;
import com.lanvatro.Constants;
import com.lanvatro.R;
import com.lanvatro.Utils;
import com.lanvatro.databinding.ActivityChangePasswordBinding;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;

public class ChangePassword extends AppCompatActivity {
    ActivityChangePasswordBinding changePasswordBinding;
    Constants constants;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changePasswordBinding = DataBindingUtil.setContentView(this, R.layout.activity_change_password);
        constants = new Constants(this);
        changePasswordBinding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order and stop at the first error: old password present, new
                // password not blank, new differs from old, confirmation matches new. The
                // old-password check is not trimmed, so spaces alone pass it.
                if (changePasswordBinding.edtOldPass.getText().toString().equals("")) {
                    changePasswordBinding.edtOldPass.setError(getString(R.string.cannotBeEmpty));
                } else if (changePasswordBinding.edtNewPass.getText().toString().trim().equals("")) {
                    changePasswordBinding.edtNewPass.setError(getString(R.string.cannotBeEmpty));
                } else if (changePasswordBinding.edtOldPass.getText().toString().equals(changePasswordBinding.edtNewPass.getText().toString())) {
                    changePasswordBinding.edtNewPass.setError(getString(R.string.old_new_pass));
                } else if (!changePasswordBinding.edtCPass.getText().toString().equals(changePasswordBinding.edtNewPass.getText().toString())) {
                    changePasswordBinding.edtCPass.setError(getString(R.string.mismatchpassword));
                } else {
                    Map<String, Object> map = new HashMap<>();
                    // Both ids come from the stored user data; each password is trimmed and passed
                    // through Utils.encryptMD5 before sending.
                    map.put("user_id", constants.getUserData(ChangePassword.this).getUser_id());
                    map.put("remember_token", constants.getUserData(ChangePassword.this).getRemember_token());
                    map.put("old_password", Utils.encryptMD5(changePasswordBinding.edtOldPass.getText().toString().trim()));
                    map.put("new_password", Utils.encryptMD5(changePasswordBinding.edtNewPass.getText().toString().trim()));
                    onChangePassword(map);
                }
            }
        });
        changePasswordBinding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    void onChangePassword(Map<String, Object> map) {
        // Logs only the key names, never the password values.
        Log.d("ChangePassword", map.keySet().toString());
        // Each callback maps to one outcome: success finishes the activity, a server-reported
        // failure shows its message, and the other failures show fixed strings.
        ApiConnection.connectPost(this, "ChangePassword", true, null, ApiCallBack.changePassword(map), new ApiConnection.ConnectListener() {

            @Override
            public void onResponseSuccess(String response, Headers headers, int statusCode) {
                finish();
            }

            @Override
            public void onResponseFailure(BaseData responseFailure, Headers headers, int statusCode) {
                Utils.popToast(ChangePassword.this, responseFailure.getMessage());
            }

            @Override
            public void onFailure(Headers headers) {
                Utils.popToast(ChangePassword.this, getString(R.string.failureLogin));
            }

            @Override
            public void onConnectionFailure() {
                Utils.popToast(ChangePassword.this, getString(R.string.errorCheckNet));
            }

            @Override
            public void onException(Headers headers, int statusCode) {
                Utils.popToast(ChangePassword.this, getString(R.string.errorSomething));
            }
        });
    }
}
