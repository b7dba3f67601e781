/*
 * Lets the user change their first and last name, starting from the stored user data. Both fields
 * must be non-blank after trimming; the trimmed names are then posted with the user id and
 * remember token. On success the returned user data replaces the stored copy and the screen
 * closes. Every failure path shows a toast and leaves the screen open for another try.
 */
package com.lanvatro.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.lanvatro.BaseData;
import com.lanvatro.Connection.ApiCallBack;
import com.lanvatro.Connection.ApiConnection;
import com.lanvatro.Constants;
import com.lanvatro.Models.UserData;
import com.lanvatro.R;
import com.lanvatro.Utils;
import com.lanvatro.databinding.ActivityEditProfileBinding;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;

public class EditProfile extends AppCompatActivity {
    ActivityEditProfileBinding editProfileBinding;
    Constants constants;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        editProfileBinding = DataBindingUtil.setContentView(this,R.layout.activity_edit_profile);
        constants = new Constants(this);
        editProfileBinding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checking stops at the first blank field, first name before last name, so only
                // one error shows at a time; input of only spaces counts as blank because of trim.
                if(editProfileBinding.edtFname.getText().toString().trim().equals("")){
                    editProfileBinding.edtFname.setError(getString(R.string.cannotBeEmpty));
                }else if(editProfileBinding.edtLname.getText().toString().trim().equals("")){
                    editProfileBinding.edtLname.setError(getString(R.string.cannotBeEmpty));
                }else{
                    Map<String,Object> map=new HashMap<>();
                    map.put("user_id",constants.getUserData(EditProfile.this).getUser_id());
                    map.put("remember_token",constants.getUserData(EditProfile.this).getRemember_token());
                    map.put("user_fname",editProfileBinding.edtFname.getText().toString().trim());
                    map.put("user_lname",editProfileBinding.edtLname.getText().toString().trim());
                    onUpdateUserProfile(map);
                }
            }
        });
        editProfileBinding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The fields start from whatever Constants currently stores for the user.
        setData(constants.getUserData(this));
    }
    /**
     * Copies the first and last name from the given record into the edit fields; it runs at start
     * and again after a successful save.
     */
    void setData(UserData userData){
        editProfileBinding.edtFname.setText(userData.getUser_fname());
        editProfileBinding.edtLname.setText(userData.getUser_lname());
    }
    void onUpdateUserProfile(Map<String,Object> map ){
        // Only the key names are logged, not the names or the token.
        Log.d("EditProfile",map.keySet().toString());
        ApiConnection.connectPost(this, "EditProfile", true, null, ApiCallBack.updateUserProfile(map), new ApiConnection.ConnectListener() {
            @Override
            public void onResponseSuccess(String response, Headers headers, int code) {
                // The response is parsed as a full UserData and handed to setUserData; the fields
                // are refreshed from the stored copy just before finish closes the screen.
                UserData userData=new Gson().fromJson(response,UserData.class);
                constants.setUserData(EditProfile.this,userData);
                setData(constants.getUserData(EditProfile.this));
                finish();
            }

            @Override
            public void onResponseFailure(BaseData baseData, Headers headers, int code) {
                Utils.popToast(EditProfile.this,baseData.getMessage());
            }

            @Override
            public void onFailure(Headers headers) {
                Utils.popToast(EditProfile.this,getString(R.string.failureLogin));
            }

            @Override
            public void onException(Headers headers, int code) {
                Utils.popToast(EditProfile.this,getString(R.string.errorSomething));
            }

            @Override
            public void onConnectionFailure() {
                Utils.popToast(EditProfile.this,getString(R.string.errorCheckNet));
            }
        });
    }
}
