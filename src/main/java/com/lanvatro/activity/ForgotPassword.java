/*
 * Takes an email address and posts it through ApiCallBack.forgotPassword. The submit handler first
 * checks that the field is not empty and matches Android's email pattern, then posts the trimmed
 * address. On success a toast says the email was sent and the screen closes; each kind of failure
 * shows its own toast.
 */
package com.lanvatro.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.util.Patterns;
import android.view.View;

import com.lanvatro.BaseData;
import com.lanvatro.Connection.ApiCallBack;
import com.lanvatro.Connection.ApiConnection;
import com.lanvatro.Constants;
import com.lanvatro.R;
import com.lanvatro.Utils;
import com.lanvatro.databinding.ActivityForgotPasswordBinding;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;

public class ForgotPassword extends AppCompatActivity {
    ActivityForgotPasswordBinding forgotPasswordBinding;
    Constants constants;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        forgotPasswordBinding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_password);
        constants = new Constants(this);
        forgotPasswordBinding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (forgotPasswordBinding.edtOldPass.getText().toString().equals("")) {
                    forgotPasswordBinding.edtOldPass.setError(getResources().getString(R.string.cannotBeEmpty));
                } else if (!Patterns.EMAIL_ADDRESS.matcher(forgotPasswordBinding.edtOldPass.getText().toString().trim()).matches()) {
                    forgotPasswordBinding.edtOldPass.setError(getResources().getString(R.string.invalidEmail));
                } else {
                    Map<String, Object> map = new HashMap<>();
                    map.put("user_email", forgotPasswordBinding.edtOldPass.getText().toString().trim());
                    forgotPasswordHere(map);
                }
            }
        });
        forgotPasswordBinding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
    void forgotPasswordHere(Map<String,Object> map){
        // Logs the whole map, including the address, under the LoginSocial tag, which is also the
        // tag passed to connectPost.
        Log.d("LoginSocial>>",map.toString());
        ApiConnection.connectPost(this, "LoginSocial", true, null, ApiCallBack.forgotPassword(map), new ApiConnection.ConnectListener() {
            @Override
            public void onResponseSuccess(String response, Headers headers, int code) {
                // The screen closes only on success; every other outcome keeps it open with the
                // entered address so the user can submit again.
                Utils.popToast(ForgotPassword.this,"Email has been sent.");
                finish();
            }

            @Override
            public void onResponseFailure(BaseData baseData, Headers headers, int code) {
                Utils.popToast(ForgotPassword.this,baseData.getMessage());
            }

            @Override
            public void onFailure(Headers headers) {
                Utils.popToast(ForgotPassword.this,getString(R.string.failureLogin));
            }

            @Override
            public void onException(Headers headers, int code) {
                Utils.popToast(ForgotPassword.this,getString(R.string.errorSomething));
            }

            @Override
            public void onConnectionFailure() {
                Utils.popToast(ForgotPassword.this,getString(R.string.errorCheckNet));
            }
        });
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
