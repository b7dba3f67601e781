/*
 * Runs the sign-in screen, where a user can log in with email and password, with Google or with
 * Facebook, ask for a password reset email, open the terms page or go to sign-up. Each login path
 * builds a map of request fields, with user_login_type set to 1, 2 or 3, and hands it to onSignIn
 * or onSocialLogin, which post it through ApiConnection. A successful reply is parsed into
 * UserData and stored through Constants, and a changed user id first wipes the local database and
 * an external folder. The user then goes to TabsActivity when subscribed and not expired,
 * otherwise to ChoosePlan, and this activity finishes. onCreate must call handleSocialLogin before
 * any result arrives, because onActivityResult relies on the Google client and the Facebook
 * callbackManager built there.
 */
package com.lanvatro.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.Gson;
import com.lanvatro.BaseData;
import com.lanvatro.Connection.ApiCallBack;
import com.lanvatro.Connection.ApiConnection;
import com.lanvatro.Constants;
import com.lanvatro.Models.UserData;
import com.lanvatro.R;
import com.lanvatro.Utils;
import com.lanvatro.databinding.ActivityLoginNewBinding;
import com.lanvatro.storm.DatabaseHelper;

import customview.MyEditTextMedium;
import customview.MyTextViewMedium;
import customview.TextLinkClickListner;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own Google API client listener, so connection callbacks and failures from
 * mGoogleApiClientGMAIL arrive in the methods below.
 */
public class Login extends AppCompatActivity implements GoogleApiClient.OnConnectionFailedListener,
        GoogleApiClient.ConnectionCallbacks {

    Integer[] imageArray = {R.drawable.login_bg1, R.drawable.login_bg2, R.drawable.login_bg3,R.drawable.login_bg4};
    /**
     * Terms page address, opened in an external viewer when any link in the agreement text is
     * tapped.
     */
    String t_c = "http://app.example/terms-condition.html";
    int currentImage = 0;
    /**
     * Generated binding for activity_login_new; every view wired up in onCreate is reached through
     * it.
     */
    ActivityLoginNewBinding loginBinding;
    /**
     * Stores user state such as the device token, user id, user data and login status, which the
     * login callbacks read and write.
     */
    Constants constants;
    /**
     * Holds the forgot-password dialog; each ForgotPasswordDialog call replaces it with a new
     * instance.
     */
    Dialog dialog;
    /**
     * Receives Facebook login results; onActivityResult forwards every request code other than 101
     * to it, so it must exist before any such result returns.
     */
    public CallbackManager callbackManager;
    /**
     * Built in prepareGoogle and null until then, which is why onStart and onStop check it before
     * use.
     */
    protected GoogleApiClient mGoogleApiClientGMAIL;
    /**
     * Created in code and never shown; the visible ivFacebook image triggers it through
     * callOnClick.
     */
    public LoginButton loginButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initialises the Facebook SDK before the layout is set and before handleSocialLogin
        // creates the LoginButton and CallbackManager that depend on it.
        FacebookSdk.sdkInitialize(getApplicationContext());
        loginBinding = DataBindingUtil.setContentView(this, R.layout.activity_login_new);
        constants = new Constants(this);


        // The custom view turns phrases in this text into links; the listener below ignores which
        // phrase was tapped and always opens the terms page.
        loginBinding.iagree.gatherLinksForText("By Signing in, you are agreeing to Terms and Conditions");
        loginBinding.iagree.setLinkTextColor( getResources().getColor(R.color.white));
        loginBinding.iagree.setOnTextLinkClickListener(new TextLinkClickListner() {
            @Override
            public void onTextLinkClick(View view, String clickedString) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(t_c));
                startActivity(intent);
            }
        });
        // Make the gathered links clickable if no link movement method is set yet
        final MovementMethod m = loginBinding.iagree.getMovementMethod();
        if ((m == null || !(m instanceof LinkMovementMethod)) && loginBinding.iagree.getLinksClickable()) {
            loginBinding.iagree.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // Clears the Facebook SDK's enabled logging categories.
        FacebookSdk.clearLoggingBehaviors();
        // Builds the Google client and the hidden Facebook button here, because the Gmail and
        // Facebook click listeners below call into both.
        handleSocialLogin();
        loginBinding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        loginBinding.forgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ForgotPasswordDialog();
            }
        });
        loginBinding.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Email is checked before password, so at most one error shows per tap; the check
                // uses the untrimmed text, so input of only spaces passes and is sent trimmed to
                // an empty string.
                if(loginBinding.edtEmail.getText().toString().equals("")){
                    loginBinding.edtEmail.setError(getString(R.string.cannotBeEmpty));
                }else if(loginBinding.edtPassword.getText().toString().equals("")){
                    loginBinding.edtPassword.setError(getString(R.string.cannotBeEmpty));
                }else {
                    Map<String, Object> data = new HashMap<>();
                    // The trimmed password is passed through Utils.encryptMD5, so the server
                    // receives the derived value rather than the typed text.
                    data.put("user_password", Utils.encryptMD5(loginBinding.edtPassword.getText().toString().trim()));
                    data.put("user_email", loginBinding.edtEmail.getText().toString().trim());
                    data.put("user_device", "1");
                    // The device token comes from Constants and is sent with every login type.
                    data.put("user_device_token", constants.getToken(Login.this));
                    // Login type 1 marks email and password; the Google path sends 2 and the
                    // Facebook path sends 3.
                    data.put("user_login_type", "1");
                    onSignIn(data);
                }
            }
        });

        loginBinding.ivGmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                signInGmail();
            }
        });

        loginBinding.ivFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Forwards the tap to the hidden LoginButton, which starts the Facebook flow and
                // reports back through callbackManager.
                loginButton.callOnClick();
            }
        });

        loginBinding.signup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Login.this, SignUp.class);
                // Opens sign-up with no transition animation; this activity is not finished, so it
                // stays on the back stack.
                i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(i);
            }
        });

    }

    void prepareGoogle() {
        // Asks Google Sign-In for the account email on top of the default profile data.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        mGoogleApiClientGMAIL = new GoogleApiClient.Builder(this)
                .enableAutoManage(this /* FragmentActivity */, this /* OnConnectionFailedListener */)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
        mGoogleApiClientGMAIL.connect();
    }

    /**
     * Prepares both social providers; it is meant to run once from onCreate, since each call
     * rebuilds the Google client and replaces callbackManager and loginButton.
     */
    void handleSocialLogin() {
        prepareGoogle();
        loginButton = new LoginButton(this);
        loginButton.setVisibility(View.GONE);
        // Requests profile, birthday and email permissions; the Graph reply below only has its id,
        // name and email read.
        loginButton.setReadPermissions("public_profile", "user_birthday", "email");
        callbackManager = CallbackManager.Factory.create();

        loginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // After Facebook login, a Graph me request fetches the profile with the token just
                // granted, and the login map is built in its callback.
                GraphRequest graphRequest = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        try {
                            JSONObject fbResponse = new JSONObject(String.valueOf(response.getJSONObject()));
                            Log.d("fbRersponse >>", fbResponse.toString());
                            Toast.makeText(Login.this, fbResponse.toString(), Toast.LENGTH_SHORT).show();
                            Map<String, Object> data = new HashMap<>();
                            // The full name is split on single spaces: "Ada Byron King" gives
                            // user_fname "Ada" and user_lname "Byron" with later parts dropped,
                            // while "Ada" alone gives an empty user_lname.
                            String[] nameParts = fbResponse.getString("name").split(" ");
                            data.put("user_fname", nameParts[0]);
                            data.put("user_lname", nameParts.length > 1 ? nameParts[1] : "");
                            // The profile picture is sent as a Graph picture address built from
                            // the user id; nothing is downloaded here.
                            data.put("user_image", "https://graph.facebook.com/" + fbResponse.getString("id") + "/picture?type=large");
                            // getString throws JSONException when email is absent from the reply,
                            // so no login request is sent and the catch only prints the trace.
                            data.put("user_email", fbResponse.getString("email"));
                            data.put("user_device", "1");
                            data.put("user_device_token", constants.getToken(Login.this));
                            data.put("user_login_type", "3");
                            onSocialLogin(data);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Logs out of Facebook whether or not the map was built, so the next tap
                        // starts a fresh Facebook login.
                        LoginManager.getInstance().logOut();
                    }
                });
                Bundle parameter = new Bundle();
                // Limits the Graph reply to these fields; gender is requested but not read.
                parameter.putString("fields", "id,name,email,gender");
                graphRequest.setParameters(parameter);
                // Runs asynchronously; the login map is only built once onCompleted fires.
                graphRequest.executeAsync();
            }

            // A cancelled or failed Facebook login leaves the screen as it is, with no message.
            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException error) {

            }
        });
    }


    private void animate(final ImageView imageView, final Integer images[], final int imageIndex, final boolean forever) {

        //imageView <-- The View which displays the images
        //images[] <-- Holds R references to the images to display
        //imageIndex <-- index of the first image to show in images[]
        //forever <-- If equals true then after the last image it starts all over again with the first image resulting in an infinite loop.


        imageView.setVisibility(View.INVISIBLE);  //Visible or invisible by default - this will apply when the animation ends
        imageView.setImageResource(images[imageIndex]);

        Animation fadeIn = new AlphaAnimation(0, 1);
        fadeIn.setInterpolator(new DecelerateInterpolator());
        fadeIn.setDuration(500);

        Animation fadeOut = new AlphaAnimation(1, 0);

        fadeOut.setInterpolator(new AccelerateInterpolator());
        fadeOut.setStartOffset(3500);
        fadeOut.setDuration(1000);

        Animation zoom = AnimationUtils.loadAnimation(this, R.anim.zoom);


        AnimationSet animation = new AnimationSet(false);
        animation.addAnimation(fadeIn);
        animation.addAnimation(zoom);
        animation.addAnimation(fadeOut);
        animation.setRepeatCount(1);
        imageView.setAnimation(animation);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (images.length - 1 > imageIndex) {
                    animate(imageView, images, imageIndex + 1, forever);
                } else {
                    if (forever == true) {
                        animate(imageView, images, 0, forever);  //Starts over with the first image
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    int zoomNext() {
        if (currentImage == imageArray.length - 1) {
            currentImage = 0;
            return currentImage;
        } else {
            currentImage = currentImage + 1;
            return currentImage - 1;
        }
    }

    /**
     * Reconnects the Google client each time the activity becomes visible; the null check only
     * matters if handleSocialLogin has not run.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (mGoogleApiClientGMAIL != null) {
            mGoogleApiClientGMAIL.connect();
        }
    }

    /**
     * Disconnects only a connected client, pairing with the connect in onStart.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mGoogleApiClientGMAIL != null) {
            if (mGoogleApiClientGMAIL.isConnected()) {
                mGoogleApiClientGMAIL.disconnect();
            }
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    /**
     * Any Google connection failure just shows a short toast.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Toast.makeText(this, "Fail", Toast.LENGTH_SHORT).show();
    }

    /**
     * Starts the Google account picker; request code 101 is how onActivityResult routes the reply
     * back to handleSignInResult.
     */
    private void signInGmail() {
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClientGMAIL);
        startActivityForResult(signInIntent, 101);
    }

    /**
     * Turns a successful Google result into a type 2 login map; an unsuccessful result only shows
     * a toast.
     */
    private void handleSignInResult(GoogleSignInResult result) {
        if (result.isSuccess()) {
            GoogleSignInAccount acct = result.getSignInAccount();
            // An empty account email stops here with a message and sends no request.
            if (acct.getEmail().equals("")){
                Utils.popToast(Login.this,"Email not found");
            }else {
                Map<String, Object> data = new HashMap<>();
                data.put("user_fname", acct.getGivenName());
                data.put("user_lname", acct.getFamilyName());
                // String.valueOf turns a null photo Uri into the text "null", which this test maps
                // to an empty user_image.
                if (String.valueOf(acct.getPhotoUrl()).equals(null) || String.valueOf(acct.getPhotoUrl()).equals("null"))
                    data.put("user_image", "");
                else data.put("user_image", String.valueOf(acct.getPhotoUrl()));

                data.put("user_email", acct.getEmail());
                data.put("user_device", "1");
                data.put("user_device_token", constants.getToken(Login.this));
                data.put("user_login_type", "2");

                onSocialLogin(data);
                Toast.makeText(this, acct.getDisplayName(), Toast.LENGTH_SHORT).show();
            }
            // Runs after every successful result, including the empty-email case, clearing the
            // default Google account so the picker is shown again next time.
            mGoogleApiClientGMAIL.clearDefaultAccountAndReconnect();
        } else {
            Toast.makeText(this, "False", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 matches signInGmail; every other code is treated as Facebook's and handed to
        // callbackManager.
        if (requestCode == 101) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        } else {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }


    /**
     * Posts a Google or Facebook login map built by ApiCallBack.signInSocial; each failure kind in
     * the listener becomes a toast and the user stays on this screen.
     */
    void onSocialLogin(Map<String, Object> data) {
         ApiConnection.connectPost(Login.this, "LoginSocial", true, null, ApiCallBack.signInSocial(data), new ApiConnection.ConnectListener() {
            @Override
            public void onResponseSuccess(String response, Headers headers, int statusCode) {
                // The raw reply body is parsed straight into UserData with Gson and saved before
                // the user id comparison.
                UserData userData = new Gson().fromJson(response, UserData.class);
                Log.e("userData", userData.toString());
                constants.setUserData(Login.this, userData);
                // Same user id: only the id is rewritten. Different id: the stored id is replaced,
                // the local database cleared and the external HSC folder deleted, so data kept for
                // the previous user id is removed.
                if (constants.getUserId(Login.this).equals(userData.getUser_id())) {
                    constants.setUserId(Login.this, userData.getUser_id());
                } else {
                    constants.setUserId(Login.this, userData.getUser_id());
                    new DatabaseHelper(Login.this).clearDB();
                    File file = getStorageDir();
                    deleteRecursive(file);
                }
                // Login status is saved as true only for a subscribed, unexpired user; for example
                // is_subscribed true with is_expired true goes to ChoosePlan without it, and both
                // branches finish this activity.
                if (userData.isIs_subscribed() && !userData.is_expired()) {
                    constants.setLoginStatus(Login.this, true);
                    Intent intent = new Intent(Login.this, TabsActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(Login.this, ChoosePlan.class);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onResponseFailure(BaseData baseData, Headers headers, int statusCode) {
                Utils.popToast(Login.this, baseData.getMessage());
            }

            @Override
            public void onFailure(Headers headers) {
                Utils.popToast(Login.this, getString(R.string.failureLogin));
            }

            @Override
            public void onConnectionFailure() {
                Utils.popToast(Login.this, getString(R.string.errorCheckNet));
            }

            @Override
            public void onException(Headers headers, int statusCode) {
                Utils.popToast(Login.this, getString(R.string.errorSomething));
            }
        });
    }


    /**
     * Deletes depth first, children before their directory, because File.delete only removes an
     * empty directory; a null argument, which getStorageDir returns when the folder is unusable,
     * deletes nothing.
     */
    public void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory())
            for (File child : fileOrDirectory.listFiles())
                deleteRecursive(child);

        if (fileOrDirectory != null)
            fileOrDirectory.delete();
    }

    /**
     * True only when the runtime permission is currently granted to this app.
     */
    private boolean hasPermission(String permission) {
        return ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns the HSC folder on external storage only when write permission is granted, storage is
     * mounted and the folder exists and is writable; in every other case it returns null.
     */
    private File getStorageDir() {
        if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File file = new File(Environment.getExternalStorageDirectory(), "HSC");
            if (file.exists() && file.canWrite()) {
                return file;
            }
        }
        return null;
    }


    private void deleteDirectory(File directory) {
        File[] files = directory.listFiles();
        for (int i = 0; i < files.length; i++) {
            if (files[i].isDirectory()) {
                deleteDirectory(files[i]);
            } else {
                files[i].delete();
            }
        }

        if (directory.isDirectory() && directory.listFiles().length == 0) {
            directory.delete();
        }
    }

    /**
     * Email and password login: success and failure handling match onSocialLogin, but the body
     * comes from ApiCallBack.signIn and the whole reply is logged.
     */
    void onSignIn(Map<String, Object> data) {
         ApiConnection.connectPost(this, "LoginSocial", true, null, ApiCallBack.signIn(data), new ApiConnection.ConnectListener() {
            @Override
            public void onResponseSuccess(String response, Headers headers, int statusCode) {
                UserData userData = new Gson().fromJson(response, UserData.class);
                Log.e("userDataLogin", response);
                constants.setUserData(Login.this, userData);
                if (constants.getUserId(Login.this).equals(userData.getUser_id())) {
                    constants.setUserId(Login.this, userData.getUser_id());
                } else {
                    constants.setUserId(Login.this, userData.getUser_id());
                    new DatabaseHelper(Login.this).clearDB();
                    File file = getStorageDir();
                    deleteRecursive(file);
                }
                if (userData.isIs_subscribed() && !userData.is_expired()) {
                    constants.setLoginStatus(Login.this, true);
                    Intent intent = new Intent(Login.this, TabsActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(Login.this, ChoosePlan.class);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onResponseFailure(BaseData baseData, Headers headers, int statusCode) {
                Utils.popToast(Login.this, baseData.getMessage());
            }

            @Override
            public void onFailure(Headers headers) {
                Utils.popToast(Login.this, getString(R.string.failureLogin));
            }

            @Override
            public void onConnectionFailure() {
                Utils.popToast(Login.this, getString(R.string.errorCheckNet));
            }

            @Override
            public void onException(Headers headers, int statusCode) {
                Utils.popToast(Login.this, getString(R.string.errorSomething));
            }
        });
    }

    /**
     * Builds a new untitled, cancelable dialog on each call and stores it in the dialog field;
     * input is only checked when submit is tapped.
     */
    public void ForgotPasswordDialog() {
        dialog = new Dialog(Login.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_forgot_password);
        dialog.setCancelable(true);
        final MyEditTextMedium dialog_email=dialog.findViewById(R.id.etEmail);
        ProgressBar dialog_progressBar = dialog.findViewById(R.id.dialogProgressBar);
        MyTextViewMedium submitButton=dialog.findViewById(R.id.submitButton);
        MyTextViewMedium cancelButton=dialog.findViewById(R.id.cancelButton);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Text that is empty after trimming shows cannotBeEmpty; text that fails the
                // platform email pattern is cleared and shows invalidEmail; only a matching
                // address is sent.
                if(dialog_email.getText().toString().trim().length()>0) {
                    if (Patterns.EMAIL_ADDRESS.matcher(dialog_email.getText().toString().trim()).matches()) {
                        // Hides the soft keyboard when a view inside the dialog has focus, before
                        // the request is sent.
                        View view2 = dialog.getCurrentFocus();
                        if (view2 != null) {
                            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(view2.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                        Map<String, Object> data = new HashMap<>();
                        data.put("user_email", dialog_email.getText().toString().trim());
                        forgotPasswordHere(data, dialog_progressBar, dialog);
                    } else {
                        dialog_email.setText("");
                        dialog_email.setError(getResources().getString(R.string.invalidEmail));
                    }
                }else {
                    dialog_email.setError(getResources().getString(R.string.cannotBeEmpty));
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Posts the reset request: on success it hides the progress bar, confirms by toast and closes
     * the dialog, while every failure only shows a toast and leaves the dialog open for another
     * try.
     */
    void forgotPasswordHere(Map<String, Object> data, final ProgressBar dialog_progressBar, final Dialog dialog) {
        Log.d("LoginSocial>>", data.toString());
        ApiConnection.connectPost(this, "LoginSocial", true, null, ApiCallBack.forgotPassword(data), new ApiConnection.ConnectListener() {
            @Override
            public void onResponseSuccess(String response, Headers headers, int statusCode) {
                dialog_progressBar.setVisibility(View.GONE);
                Utils.popToast(Login.this,  "Email has been sent.");
                    dialog.dismiss();
            }

            @Override
            public void onResponseFailure(BaseData baseData, Headers headers, int statusCode) {
                Utils.popToast(Login.this, baseData.getMessage());
            }

            @Override
            public void onFailure(Headers headers) {
                Utils.popToast(Login.this, getString(R.string.failureLogin));
            }

            @Override
            public void onConnectionFailure() {
                Utils.popToast(Login.this, getString(R.string.errorCheckNet));
            }

            @Override
            public void onException(Headers headers, int statusCode) {
                Utils.popToast(Login.this, getString(R.string.errorSomething));
            }
        });
    }

}
