/*
 * Runs the sign-up screen and sends a new account to the server. onCreate binds the layout, turns
 * the agreement text into links that open TermsActivity, and wires the sign-up button to a chain
 * of field checks that ends in onSignUp. On a successful response, onSignUp stores the returned
 * user. If that user differs from the stored id, it wipes the local database and deletes the HSC
 * storage folder through getStorageDir and deleteRecursive. It then routes to the tabs screen or
 * plan selection depending on subscription.
 */
package com.lanvatro.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.method.LinkMovementMethod;
import android.util.Patterns;
import android.view.View;
import android.widget.CompoundButton;

import com.google.gson.Gson;
import com.lanvatro.BaseData;
import com.lanvatro.Connection.ApiCallBack;
import com.lanvatro.Connection.ApiConnection;
import com.lanvatro.Constants;
import com.lanvatro.Models.UserData;
import com.lanvatro.R;
import com.lanvatro.Utils;
import com.lanvatro.databinding.ActivitySignUpNewBinding;
import com.lanvatro.storm.DatabaseHelper;

import customview.TextLinkClickListner;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;

public class SignUp extends AppCompatActivity {

    ActivitySignUpNewBinding signUpBinding;

    String TAG_TC = "http://app.example/terms-condition.html";

    Constants constants;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        signUpBinding = DataBindingUtil.setContentView(this, R.layout.activity_sign_up_new);
        // Shared store read and written below for the device token, user data, user id and login
        // flag.
        constants = new Constants(this);


        //** while this line add for html text then added all listener
        signUpBinding.iagree.gatherLinksForText(getResources().getString(R.string.i_agree));
        signUpBinding.iagree.setLinkTextColor(getResources().getColor(R.color.blue));
        // Every link in the agreement text opens the same TermsActivity; clickedString is ignored.
        signUpBinding.iagree.setOnTextLinkClickListener(new TextLinkClickListner() {
            @Override
            public void onTextLinkClick(View textView, String clickedString) {
                Intent intent = new Intent(SignUp.this, TermsActivity.class);
                startActivity(intent);
            }
        });
        // Links only respond to taps with a LinkMovementMethod, so one is installed unless one is
        // already present or links are turned off.
        android.text.method.MovementMethod m = signUpBinding.iagree.getMovementMethod();
        if ((m == null) || !(m instanceof LinkMovementMethod)) {
            if (signUpBinding.iagree.getLinksClickable()) {
                signUpBinding.iagree.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }

       // Only recolours the button to hint at its state; the real agreement check is repeated in
       // the click handler.
       signUpBinding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
           @Override
           public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
               if (signUpBinding.checkBox.isChecked()) {

                   signUpBinding.btnSignUp.setTextColor(getResources().getColor(R.color.black));
               } else {

                   signUpBinding.btnSignUp.setTextColor(getResources().getColor(R.color.grey));

               }
           }
       });

        signUpBinding.btnSignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The checks run in order and stop at the first failure, so only one field shows
                // an error at a time. A blank first name hides every later problem until it is
                // filled.
                if (signUpBinding.edtFname.getText().toString().equals("")) {
                    signUpBinding.edtFname.setError(getString(R.string.cannotBeEmpty));
                } else if (signUpBinding.edtLname.getText().toString().equals("")) {
                    signUpBinding.edtLname.setError(getString(R.string.cannotBeEmpty));
                } else if (signUpBinding.edtEmail.getText().toString().equals("")) {
                    signUpBinding.edtEmail.setError(getString(R.string.cannotBeEmpty));
                } else if (!Patterns.EMAIL_ADDRESS.matcher(signUpBinding.edtEmail.getText().toString().trim()).matches()) {
                    signUpBinding.edtEmail.setError(getResources().getString(R.string.invalidEmail)); // That on is checking for mail
                } else if (signUpBinding.edtPass.getText().toString().equals("")) {
                    signUpBinding.edtPass.setError(getString(R.string.cannotBeEmpty));
                }  else if (!signUpBinding.edtPass.getText().toString().equals(signUpBinding.edtCPass.getText().toString())) {
                    signUpBinding.edtCPass.setError(getString(R.string.mismatchpassword));
                }else if (!signUpBinding.checkBox.isChecked()) {
                    Utils.popToast(SignUp.this, getString(R.string.please_agree));
                } else {



                    // Request payload. The password is trimmed and passed through Utils.encryptMD5
                    // before sending, the image is left empty, and the device and login type are
                    // sent as the fixed strings "1".
                    Map<String, Object> map = new HashMap<>();
                    map.put("user_fname", signUpBinding.edtFname.getText().toString().trim());
                    map.put("user_lname", signUpBinding.edtLname.getText().toString().trim());
                    map.put("user_password", Utils.encryptMD5(signUpBinding.edtPass.getText().toString().trim()));
                    map.put("user_image", "");
                    map.put("user_email", signUpBinding.edtEmail.getText().toString().trim());
                    map.put("user_device", "1");
                    map.put("user_device_token", constants.getToken(SignUp.this));
                    map.put("user_login_type", "1");
                    onSignUp(map);
                }
            }
        });

    }

    /**
     * Posts the payload built by ApiCallBack.signUp and handles each outcome reported by the
     * connect listener: success, server-reported failure, other failure, no connection, or
     * exception.
     */
    void onSignUp(Map<String, Object> sendingValues) {
        ApiConnection.connectPost(this, "SignUp", true, null, ApiCallBack.signUp(sendingValues), new ApiConnection.ConnectListener() {
            @Override
            public void onResponseSuccess(String response, Headers headers, int statusCode) {
                UserData userData = new Gson().fromJson(response, UserData.class);
                constants.setUserData(SignUp.this, userData);
                // Both branches store the new id. Only a different user from the one last stored
                // also clears the local database and deletes the storage folder, so a returning
                // user keeps their local media.
                if (constants.getUserId(SignUp.this).equals(userData.getUser_id())){
                    constants.setUserId(SignUp.this, userData.getUser_id());
                }else {
                    constants.setUserId(SignUp.this, userData.getUser_id());
                    new DatabaseHelper(SignUp.this).clearDB();
                    deleteRecursive(getStorageDir());
                }
                // Only subscribed users are marked logged in and sent to the main tabs. Others go
                // to plan selection with the login flag left untouched. Either way this screen
                // finishes so Back does not return to it.
                if (userData.isIs_subscribed()) {
                    constants.setLoginStatus(SignUp.this, true);
                    Intent intent = new Intent(SignUp.this, TabsActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(SignUp.this, ChoosePlan.class);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onResponseFailure(BaseData baseData, Headers headers, int requestCode) {
                // Shows the server's own message from the parsed error body.
                Utils.popToast(SignUp.this, baseData.getMessage());
            }

            @Override
            public void onFailure(Headers headers) {
                Utils.popToast(SignUp.this, getString(R.string.failureLogin));
            }

            @Override
            public void onConnectionFailure() {
                Utils.popToast(SignUp.this, getString(R.string.errorCheckNet));
            }

            @Override
            public void onException(Headers headers, int requestCode) {
                Utils.popToast(SignUp.this, getString(R.string.errorSomething));
            }
        });
    }


    private boolean hasPermission(@NonNull String permission) {
        return ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns the HSC folder only when write permission is granted, storage is mounted, and the
     * folder already exists and is writable. Otherwise it returns null, which deleteRecursive
     * treats as nothing to delete.
     */
    private File getStorageDir() {

        if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File dir = new File(Environment.getExternalStorageDirectory(), "HSC");
                if (dir.exists() && dir.canWrite()) {
                    return dir;
                }
            }
        }

        return null;
    }

    /**
     * Deletes children depth-first so each directory is empty by the time its own delete runs. A
     * null argument does nothing.
     */
    public void deleteRecursive(File fileOrDirectory) {

        if (fileOrDirectory != null && fileOrDirectory.isDirectory())
            for (File child : fileOrDirectory.listFiles())
                deleteRecursive(child);

        if (fileOrDirectory != null)
            fileOrDirectory.delete();
    }


}
