/*
 * Shows one ViewPager page per subscription plan and runs the subscription steps for a chosen
 * plan. Each page shows the plan name, plus its description split on commas into a vertical list
 * drawn by PlanSpecifications. goForTheGivenPlan sends a plan whose amount is exactly "0" straight
 * to takePlan. Any other plan goes to checkCardAvailability: a saved card's customer id leads to
 * takePlan, and otherwise the card dialog leads through getToken (Stripe tokenization) and
 * createStripeCustomer to takePlan. Every step shares the activity and constants fields. A
 * successful takePlan stores the returned user data and restarts TabsActivity in a cleared task.
 */
package com.lanvatro.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanvatro.BaseData;
import com.lanvatro.Connection.ApiCallBack;
import com.lanvatro.Connection.ApiConnection;
import com.lanvatro.Constants;
import com.lanvatro.Models.CreditCard;
import com.lanvatro.Models.SubscriptionPlans;
import com.lanvatro.Models.UserData;
import com.lanvatro.R;
import com.lanvatro.Utils;
import com.lanvatro.activity.TabsActivity;
import com.lanvatro.databinding.PlanPagerItemBinding;
import com.stripe.android.Stripe;
import com.stripe.android.TokenCallback;
import com.stripe.android.model.Card;
import com.stripe.android.model.Token;

import customview.MyButtonMedium;
import customview.MyEditTextLight;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;

public class PlanAdapter extends PagerAdapter {

    /**
     * Serves as the context for inflation, dialogs, toasts and navigation, and is finished after a
     * successful subscription or after backing out of the card dialog.
     */
    Activity activity;
    ArrayList<SubscriptionPlans> plansArrayList;
    /**
     * Holds only the binding of the most recently instantiated page, because each instantiateItem
     * call overwrites it.
     */
    PlanPagerItemBinding planPagerItemBinding;
    Constants constants;

    /**
     * The list is stored by reference, and its order defines page positions for getCount,
     * instantiateItem and getCurrentPlan.
     */
    public PlanAdapter(Activity activity, ArrayList<SubscriptionPlans> plans) {
        this.activity = activity;
        this.plansArrayList = plans;
        constants = new Constants(activity);
    }

    @Override
    public int getCount() {
        return plansArrayList.size();
    }

    @Override
    public Object instantiateItem(View collection, final int position) {
        // Example: the description "HD, 4 screens" becomes the rows "HD" and " 4 screens", and
        // PlanSpecifications trims the space on bind. A description with no comma becomes a single
        // row. split drops trailing empty pieces, so "a,b," gives two rows, but ",a" gives an
        // empty first row.
        final SubscriptionPlans plans = plansArrayList.get(position);
        planPagerItemBinding = (PlanPagerItemBinding) DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.plan_pager_item, null, false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        planPagerItemBinding.specificationRV.setLayoutManager(linearLayoutManager);
        planPagerItemBinding.title.setText(plans.getMaster_plans_name());
        final ArrayList<String> specific = new ArrayList<>();
        if (plans.getMaster_plan_description().contains(",")) {
            specific.addAll(Arrays.asList(plans.getMaster_plan_description().split(",")));
        } else {
            specific.add(plans.getMaster_plan_description());
        }
        PlanSpecifications planSpecifications = new PlanSpecifications(activity, specific);
        planPagerItemBinding.specificationRV.setAdapter(planSpecifications);
        planPagerItemBinding.selectPlan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
            }
        });
        ((ViewPager) collection).addView(planPagerItemBinding.getRoot(), 0);
        // The page root is returned as the page key, so isViewFromObject can match it by identity
        // and destroyItem can remove it.
        return (planPagerItemBinding.getRoot());
    }

    /**
     * The amount is compared as a string, so "0" counts as free but "0.00" takes the paid,
     * card-checking path. A free plan is sent with an empty customer_id.
     */
    public void goForTheGivenPlan(SubscriptionPlans plans) {
        if (plans.getMaster_plan_amount().equals("0")) {
            Map<String, Object> map = new HashMap<>();
            map.put("user_id", constants.getUserData(activity).getUser_id());
            map.put("remember_token", constants.getUserData(activity).getRemember_token());
            map.put("master_plans_id", plans.getMaster_plans_id());
            map.put("customer_id", "");
            takePlan(map, plans);
        } else {
            checkCardAvailability(plans);
        }
    }

    /**
     * Maps a pager position to its plan. ArrayList.get throws IndexOutOfBoundsException outside 0
     * to getCount()-1.
     */
    public SubscriptionPlans getCurrentPlan(int position) {
        return plansArrayList.get(position);
    }

    @Override
    public void destroyItem(View collection, int position, Object view) {
        ((ViewPager) collection).removeView((View) view);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Identity comparison against the root view returned by instantiateItem.
        return arg0 == ((View) arg1);
    }

    @Override
    public Parcelable saveState() {
        // Returning null means the pager saves no adapter state across configuration changes.
        return null;
    }

    /**
     * Asks the server for the user's saved cards. A success response is read as a card list, and
     * the first card's customer_id is passed on to takePlan. Any response-level failure is treated
     * as "no card" and opens the card dialog. Network failures and exceptions only show a toast.
     */
    void checkCardAvailability(final SubscriptionPlans plans) {
        final UserData userData = constants.getUserData(activity);
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", userData.getUser_id());
        map.put("remember_token", userData.getRemember_token());
        ApiConnection.connectPost(activity, "Stripe", true, null, ApiCallBack.checkCard(map), new ApiConnection.ConnectListener() {
            @Override
            public void onResponseSuccess(String response, Headers headers, int responseCode) {
                // TypeToken keeps the generic element type, which erasure would otherwise lose, so
                // Gson builds CreditCard objects and not maps.
                Type type = new TypeToken<ArrayList<CreditCard>>() {
                }.getType();
                ArrayList<CreditCard> cards = new ArrayList<>();
                cards = new Gson().fromJson(response, type);
                Map<String, Object> map = new HashMap<>();
                map.put("user_id", constants.getUserData(activity).getUser_id());
                map.put("remember_token", constants.getUserData(activity).getRemember_token());
                map.put("master_plans_id", plans.getMaster_plans_id());
                // Only the first card in the response is used, and the response must contain at
                // least one element for get(0).
                map.put("customer_id", cards.get(0).getCustomer_id());
                takePlan(map, plans);
            }

            @Override
            public void onResponseFailure(BaseData data, Headers headers, int responseCode) {
                // Any server-side failure here leads to card entry, not to an error message.
                cardDetailsDialog(plans);
            }

            @Override
            public void onFailure(Headers headers) {
                Utils.popToast(activity, activity.getString(R.string.failureConnect));
            }

            @Override
            public void onConnectionFailure() {
                Utils.popToast(activity, activity.getString(R.string.errorCheckNet));
            }

            @Override
            public void onException(Headers headers, int responseCode) {
                Utils.popToast(activity, activity.getString(R.string.errorSomething));
            }
        });
    }

    /**
     * Builds a full-screen card entry dialog. Submit turns the fields into a Stripe Card and hands
     * it to getToken. Back abandons the subscription and restarts TabsActivity.
     */
    void cardDetailsDialog(final SubscriptionPlans plans) {
        final Dialog _dialog = new Dialog(activity, R.style.DialogSlideAnim);
        _dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        _dialog.setContentView(R.layout.card_submit_dialog);
        WindowManager.LayoutParams wmlp = _dialog.getWindow().getAttributes();

        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmlp.height = WindowManager.LayoutParams.MATCH_PARENT;

        MyButtonMedium btnSubmit = (MyButtonMedium) _dialog.findViewById(R.id.submitButton);

        final MyEditTextLight cvc = (MyEditTextLight) _dialog.findViewById(R.id.cvc);
        final MyEditTextLight cardNumber = (MyEditTextLight) _dialog.findViewById(R.id.cardNumber);
        final MyEditTextLight month = (MyEditTextLight) _dialog.findViewById(R.id.month);
        final MyEditTextLight year = (MyEditTextLight) _dialog.findViewById(R.id.year);
        final MyEditTextLight nameOnCard = (MyEditTextLight) _dialog.findViewById(R.id.nameOnCard);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before parsing. Integer.parseInt throws
                // NumberFormatException when the month or year field is empty or non-numeric, so
                // those fields must hold digits.
                _dialog.dismiss();
                // The arguments are the number, expiry month, expiry year, CVC and cardholder
                // name, and every remaining optional field is null.
                Card card = new Card(cardNumber.getText().toString().trim(),
                        Integer.parseInt(month.getText().toString().trim()),
                        Integer.parseInt(year.getText().toString().trim()),
                        cvc.getText().toString().trim(),
                        nameOnCard.getText().toString().trim(),
                        null, null, null, null, null, null, null
                );

                getToken(card, plans);
            }
        });
        ImageView imgBack = (ImageView) _dialog.findViewById(R.id.back);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                _dialog.dismiss();
                // NEW_TASK together with CLEAR_TASK makes TabsActivity the only activity in a
                // fresh task, and finish() also closes this one.
                activity.startActivity(new Intent(activity, TabsActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                activity.finish();
            }
        });

        // The MATCH_PARENT width and height set above take effect only once written back here,
        // before show().
        _dialog.getWindow().setAttributes(wmlp);
        _dialog.show();
    }

    /**
     * Shows a loader and dismisses it on every path. An invalid card fails locally with a toast,
     * before any network work. A valid card is tokenized by Stripe with the publishable key from
     * resources, and the token id is passed to createStripeCustomer.
     */
    void getToken(Card card, final SubscriptionPlans plans) {
        final Dialog loader = Utils.getLoader(activity);
        loader.show();
        if (!card.validateCard()) {
            Toast.makeText(activity, "Invalid Card.", Toast.LENGTH_LONG).show();
            loader.dismiss();
        } else {
            Stripe stripe = new Stripe(activity, activity.getString(R.string.stripe_publisher_key));
            stripe.createToken(card, new TokenCallback() {
                public void onSuccess(Token token) {
                    loader.dismiss();
                    createStripeCustomer(token.getId(), plans);
                }

                // Tokenization errors are shown as the raw exception text, and the flow stops
                // here.
                public void onError(Exception error) {
                    loader.dismiss();
                    Toast.makeText(activity,
                            error.toString(),
                            Toast.LENGTH_LONG
                    ).show();
                }
            });
        }
    }

    /**
     * Registers the Stripe token with the server under the user's email, id and remember token. A
     * success is parsed like checkCardAvailability, and the first card's customer_id goes to
     * takePlan. Unlike checkCardAvailability, a response failure shows the server message and does
     * not reopen the dialog.
     */
    void createStripeCustomer(String token, final SubscriptionPlans plans) {
        final UserData userData = constants.getUserData(activity);
        Map<String, Object> map = new HashMap<>();
        map.put("user_email", userData.getUser_email());
        map.put("stripe_token", token);
        map.put("user_id", userData.getUser_id());
        map.put("remember_token", userData.getRemember_token());
        ApiConnection.connectPost(activity, "Stripe", true, null, ApiCallBack.createCustomerStripe(map), new ApiConnection.ConnectListener() {
            @Override
            public void onResponseSuccess(String response, Headers headers, int responseCode) {
                Type type = new TypeToken<ArrayList<CreditCard>>() {
                }.getType();
                ArrayList<CreditCard> cards = new ArrayList<>();
                cards = new Gson().fromJson(response, type);
                Map<String, Object> map = new HashMap<>();
                map.put("user_id", constants.getUserData(activity).getUser_id());
                map.put("remember_token", constants.getUserData(activity).getRemember_token());
                map.put("master_plans_id", plans.getMaster_plans_id());
                map.put("customer_id", cards.get(0).getCustomer_id());
                takePlan(map, plans);
            }

            @Override
            public void onResponseFailure(BaseData data, Headers headers, int responseCode) {
                Utils.popToast(activity, data.getMessage());
            }

            @Override
            public void onFailure(Headers headers) {
                Utils.popToast(activity, activity.getString(R.string.failureConnect));
            }

            @Override
            public void onConnectionFailure() {
                Utils.popToast(activity, activity.getString(R.string.errorCheckNet));
            }

            @Override
            public void onException(Headers headers, int responseCode) {
                Utils.popToast(activity, activity.getString(R.string.errorSomething));
            }
        });
    }

    /**
     * Subscribes the user with the prepared map, which holds user_id, remember_token,
     * master_plans_id and customer_id. A response failure shows the message and offers "Update
     * Card", which restarts the paid steps from the card dialog, even for a free plan.
     */
    void takePlan(Map<String, Object> map, final SubscriptionPlans plans) {
        ApiConnection.connectPost(activity, "TakePlan", true, null, ApiCallBack.subscribePlan(map), new ApiConnection.ConnectListener() {
            @Override
            public void onResponseSuccess(String response, Headers headers, int responseCode) {
                // The login flag and the new user data are both saved before TabsActivity starts
                // and this activity finishes.
                constants.setLoginStatus(activity, true);
                UserData userData = new Gson().fromJson(response, UserData.class);
                constants.setUserData(activity, userData);
                Intent intent = new Intent(activity, TabsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                activity.finish();
            }

            @Override
            public void onResponseFailure(BaseData data, Headers headers, int responseCode) {
                Utils.popToast(activity, data.getMessage());

                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage(data.getMessage()).setPositiveButton("Update Card", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        cardDetailsDialog(plans);

                    }
                }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
            }

            @Override
            public void onFailure(Headers headers) {
                // This step uses the failureLogin string, where the other requests use
                // failureConnect.
                Utils.popToast(activity, activity.getString(R.string.failureLogin));
            }

            @Override
            public void onConnectionFailure() {
                Utils.popToast(activity, activity.getString(R.string.errorCheckNet));
            }

            @Override
            public void onException(Headers headers, int responseCode) {
                Utils.popToast(activity, activity.getString(R.string.errorSomething));
            }
        });
    }
}
