/*
 * Lets a logged-in user pick a subscription plan from a server-provided list and subscribe to it.
 * onCreate builds the list, then choosePlan loads the plans into plansArrayList and refreshes the
 * adapter. Tapping a plan card stores its id in master_plan_id, and confirming with btnNext sends
 * the matching plan to goForTheGivenPlan. A free plan (amount "0") goes straight to takePlan; a
 * paid plan first asks the server for a saved card, and otherwise collects card details, gets a
 * Stripe token, creates a customer and then calls takePlan. A successful takePlan saves the
 * returned user data, marks the user logged in and replaces the task with TabsActivity.
 */
package com.lanvatro.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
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
import com.lanvatro.ViewHolders.PlanHolder;
import com.lanvatro.adapter.CustomAdapter;
import com.lanvatro.adapter.PlanAdapter;
import com.lanvatro.adapter.PlanSpecifications;
import com.lanvatro.databinding.ActivityChoosePlanBinding;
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

public class ChoosePlan extends AppCompatActivity {
    Constants constants;
    PlanAdapter planAdapter;
    CustomAdapter adapter;
    /**
     * choosePlan replaces this list wholesale. The adapter callbacks read the field on every call
     * rather than keeping a reference, so they see the new list after notifyDataSetChanged.
     */
    ArrayList<SubscriptionPlans> plansArrayList = new ArrayList<>();
    ActivityChoosePlanBinding choosePlanBinding;
    /**
     * Holds the id of the highlighted plan; an empty string means nothing is selected. While it is
     * empty, btnNext does nothing, and onBindViewHolder compares each row against it to choose the
     * row's colours.
     */
    String master_plan_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before setAdapter and the click listeners below use
        // choosePlanBinding.
        choosePlanBinding = DataBindingUtil.setContentView(this, R.layout.activity_choose_plan);
        constants = new Constants();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ChoosePlan.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        choosePlanBinding.rvPlan.setLayoutManager(linearLayoutManager);

        // The adapter is attached while the list is still empty, so the plans response only needs
        // to swap the list and call notifyDataSetChanged.
        setAdapter();

        choosePlanBinding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        choosePlanBinding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!master_plan_id.equals("")) {
                    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which){
                                case DialogInterface.BUTTON_POSITIVE:
                                    dialog.dismiss();
                                    // Scans the loaded plans for the selected id and subscribes to
                                    // every plan whose id matches. If two plans shared an id, each
                                    // match would start its own subscription request.
                                    for (SubscriptionPlans subscriptionPlan : plansArrayList) {
                                        if (master_plan_id.equals(subscriptionPlan.getMaster_plans_id()))
                                        {
                                            goForTheGivenPlan(subscriptionPlan);
                                        }
                                    }
                                    break;

                                case DialogInterface.BUTTON_NEGATIVE:
                                    dialog.dismiss();
                                    break;

                                default:break;
                            }
                        }
                    };

                    // setCancelable(false) means the dialog can only be closed with Yes or No, not
                    // with the back key or an outside tap.
                    AlertDialog.Builder builder = new AlertDialog.Builder(ChoosePlan.this);
                    builder.setMessage("Are you sure you want to subscribe this plan?").
                            setPositiveButton("Yes",dialogClickListener)
                            .setNegativeButton("No", dialogClickListener)
                            .setCancelable(false)
                            .show();

                }
            }
        });

        // The plans request is authenticated with the stored user's id and remember_token; the
        // payment calls below send the same pair.
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", constants.getUserData(ChoosePlan.this).getUser_id());
        params.put("remember_token", constants.getUserData(ChoosePlan.this).getRemember_token());

        choosePlan(params);
    }

    /**
     * Picks the payment path from the plan's amount string. A free plan is subscribed at once with
     * no customer; any other amount first needs a payment customer id.
     */
    public void goForTheGivenPlan(SubscriptionPlans subscriptionPlans){
        // This is an exact string match, so "0" counts as free while a value such as "0.00" takes
        // the card path.
        if (subscriptionPlans.getMaster_plan_amount().equals("0")) {
            Map<String, Object> params = new HashMap<>();
            params.put("user_id", constants.getUserData(ChoosePlan.this).getUser_id());
            params.put("remember_token", constants.getUserData(ChoosePlan.this).getRemember_token());
            params.put("master_plans_id", subscriptionPlans.getMaster_plans_id());
            // A free plan has no payment customer, so an empty customer_id is sent to the
            // subscribe call.
            params.put("customer_id", "");
            takePlan(params, subscriptionPlans);
        }
        else {
            checkCardAvailability(subscriptionPlans);
        }
    }

    /**
     * Builds the plan list adapter from CustomAdapter callbacks, using a single view type. One
     * PlanHolder instance serves every row: each onCreateViewHolder calls setItemBinding on it
     * with the parent and then returns getHolder().
     */
    void setAdapter(){
        PlanHolder planHolder = new PlanHolder();
        adapter = new CustomAdapter(new CustomAdapter.AdapterListner() {
            @Override
            public int getItemViewType(int position) {
                return 0;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                planHolder.setItemBinding(ChoosePlan.this, parent);
                return planHolder.getHolder();
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                PlanHolder.MyHolder myHolder = planHolder.castHolder(holder);
                SubscriptionPlans plan_item = plansArrayList.get(position);
                // Every bind gives the nested specification list a fresh vertical layout manager,
                // because a layout manager can be attached to only one RecyclerView at a time.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ChoosePlan.this);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                myHolder.specificationRV.setLayoutManager(linearLayoutManager);

                myHolder.title.setText(plan_item.getMaster_plans_name().toUpperCase());
                if (plan_item.getMaster_plan_amount().equals("0"))
                    myHolder.pricingOne.setText("Free");
                else
                    myHolder.pricingOne.setText("$" + plan_item.getMaster_plan_amount());

                // The description becomes one specification row per comma-separated piece. For
                // example, "Ads free,HD,5 screens" gives three rows, while a description with no
                // comma gives a single row holding the whole text.
                ArrayList<String> stringArrayList = new ArrayList<>();
                if (plan_item.getMaster_plan_description().contains(",")) {
                    stringArrayList.addAll(Arrays.asList(plan_item.getMaster_plan_description().split(",")));
                } else {
                    stringArrayList.add(plan_item.getMaster_plan_description());
                }

                PlanSpecifications planSpecifications = new PlanSpecifications(ChoosePlan.this, stringArrayList);
                myHolder.specificationRV.setAdapter(planSpecifications);

                // One listener toggles the selection. Picking a plan shows its price ("Free" or
                // "$" plus the amount) on btnNext and stores its id; the check below clears the
                // selection instead when the id matches the current one.
                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // tapping the already selected plan clears the selection
                        if (master_plan_id == plan_item.getMaster_plans_id()) {
                            master_plan_id = "";
                            choosePlanBinding.btnNext.setText("Choose Plan");
                            // Rebinding every row makes the old selection lose its highlight as
                            // well, not just the tapped row.
                            adapter.notifyDataSetChanged();
                            return;
                        }

                        if (plan_item.getMaster_plan_amount().equals("0"))
                            choosePlanBinding.btnNext.setText("Free");
                        else
                            choosePlanBinding.btnNext.setText("$" + plan_item.getMaster_plan_amount());

                        master_plan_id = plan_item.getMaster_plans_id();
                        adapter.notifyDataSetChanged();
                    }
                };
                // The listener goes on both the card and the nested list so that taps on the
                // specification rows also select the plan. Freezing the nested list stops it
                // handling scrolls and touches by itself.
                myHolder.specificationRV.setOnClickListener(onClickListener);
                myHolder.itemView.setOnClickListener(onClickListener);
                myHolder.specificationRV.setLayoutFrozen(true);

                // Only the row whose id equals master_plan_id gets the highlighted backgrounds and
                // black text. All other rows are reset to the normal look, which matters because
                // recycled holders keep their previous styling.
                if (master_plan_id.equals(plan_item.getMaster_plans_id())) {
                    myHolder.linearTop.setBackground(getResources().getDrawable(R.drawable.linear_rounded));
                    myHolder.title.setTextColor(getColor(R.color.black));
                    myHolder.pricingOne.setTextColor(getColor(R.color.black));
                    myHolder.relRV.setBackground(getDrawable(R.drawable.linear_rounded_bottom_stroke));
                }
                else {
                    myHolder.linearTop.setBackground(getResources().getDrawable(R.drawable.linear_rounded_normal));
                    myHolder.title.setTextColor(getColor(R.color.colorPrimaryDark));
                    myHolder.pricingOne.setTextColor(getColor(R.color.colorPrimaryDark));
                    myHolder.relRV.setBackground(getDrawable(R.drawable.bottom_stroke_normal));
                }

            }

            @Override
            public int getItemCount() {
                return plansArrayList.size();
            }
        });
        choosePlanBinding.rvPlan.setAdapter(adapter);
    }

    /**
     * Posts the subscription-plans request. On success, the body is parsed as a JSON array of
     * SubscriptionPlans and becomes the adapter's data. Each failure kind only shows a toast and
     * leaves the current list in place.
     */
    void choosePlan(Map<String, Object> params) {

        ApiConnection.connectPost(ChoosePlan.this, "ChoosePlan", true, null,
                ApiCallBack.getSubscriptionPlans(params), new ApiConnection.ConnectListener() {
                    @Override
                    public void onResponseSuccess(String response, Headers headers, int code) {
                        // The TypeToken subclass keeps the generic element type, so Gson builds
                        // SubscriptionPlans objects rather than untyped maps.
                        Type notifyList = new TypeToken<ArrayList<SubscriptionPlans>>() {
                        }.getType();

                        plansArrayList = new Gson().fromJson(response, notifyList);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onResponseFailure(BaseData baseData, Headers headers, int code) {
                        Utils.popToast(ChoosePlan.this, baseData.getMessage());
                    }

                    @Override
                    public void onFailure(Headers headers) {
                        Utils.popToast(ChoosePlan.this, getString(R.string.failureLogin));

                    }

                    @Override
                    public void onConnectionFailure() {

                        Utils.popToast(ChoosePlan.this, getString(R.string.errorCheckNet));
                    }

                    @Override
                    public void onException(Headers headers, int code) {
                        Utils.popToast(ChoosePlan.this, getString(R.string.errorSomething));

                    }
                });
    }

    /**
     * Asks the server for the user's saved cards before charging for a paid plan. A success
     * response subscribes using the customer id of the first card returned. A failure response
     * from the server is taken to mean there is no usable card, so the card entry dialog opens
     * instead.
     */
    void checkCardAvailability(SubscriptionPlans subscriptionPlans)
    {
        UserData userData = constants.getUserData(ChoosePlan.this);
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", userData.getUser_id());
        params.put("remember_token", userData.getRemember_token());

        ApiConnection.connectPost(ChoosePlan.this, "Stripe", true, null,
                ApiCallBack.checkCard(params), new ApiConnection.ConnectListener() {
                    @Override
                    public void onResponseSuccess(String response, Headers headers, int code) {
                        Type notifyList = new TypeToken<ArrayList<CreditCard>>() {
                        }.getType();
                        ArrayList<CreditCard> creditCards = new ArrayList<>();
                        creditCards = new Gson().fromJson(response, notifyList);

                        Map<String, Object> params = new HashMap<>();
                        params.put("user_id", constants.getUserData(ChoosePlan.this).getUser_id());
                        params.put("remember_token", constants.getUserData(ChoosePlan.this).getRemember_token());
                        params.put("master_plans_id", subscriptionPlans.getMaster_plans_id());
                        // Only the first card in the response is used for the subscription.
                        params.put("customer_id", creditCards.get(0).getCustomer_id());
                        takePlan(params, subscriptionPlans);

                    }

                    @Override
                    public void onResponseFailure(BaseData baseData, Headers headers, int code) {
                        // A server failure response here leads to card entry rather than an error
                        // toast, unlike the other failure callbacks.
                        cardDetailsDialog(subscriptionPlans);
                    }

                    @Override
                    public void onFailure(Headers headers) {
                        Utils.popToast(ChoosePlan.this, getString(R.string.failureConnect));
                    }

                    @Override
                    public void onConnectionFailure() {
                        Utils.popToast(ChoosePlan.this, getString(R.string.errorCheckNet));
                    }

                    @Override
                    public void onException(Headers headers, int code) {
                        Utils.popToast(ChoosePlan.this, getString(R.string.errorSomething));
                    }
                });
    }

    /**
     * Shows a full-screen card entry dialog. Submit checks that all five fields are filled, builds
     * a Card and hands it to getToken together with the plan, so that takePlan can run once the
     * customer exists.
     */
    void cardDetailsDialog(SubscriptionPlans subscriptionPlans) {
        final Dialog dialog = new Dialog(ChoosePlan.this, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.card_submit_dialog);
        // The width and height set on these attributes only take effect when they are applied to
        // the window just before show().
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        MyButtonMedium submitBtn = dialog.findViewById(R.id.submitButton);
        final MyEditTextLight cvc = dialog.findViewById(R.id.cvc);
        final MyEditTextLight cardNumber = dialog.findViewById(R.id.cardNumber);
        final MyEditTextLight month = dialog.findViewById(R.id.month);
        final MyEditTextLight year = dialog.findViewById(R.id.year);
        final MyEditTextLight nameOnCard = dialog.findViewById(R.id.nameOnCard);

        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each field is trimmed before the check, so an input made only of spaces counts
                // as empty and the dialog stays open with a toast.
                if (nameOnCard.getText().toString().trim().isEmpty() ||
                        cardNumber.getText().toString().trim().isEmpty() ||
                        month.getText().toString().trim().isEmpty() ||
                        year.getText().toString().trim().isEmpty() ||
                        cvc.getText().toString().trim().isEmpty()) {
                    Utils.popToast(ChoosePlan.this, getString(R.string.pls_fill_all_the_fields));
                } else {

                    // The dialog closes before parsing. A month or year that is not a number
                    // therefore leaves the user with only the exception message, and they must
                    // confirm the plan again to reopen the dialog.
                    dialog.dismiss();
                    try {
                        // The Card takes the number, expiry month, expiry year, CVC and name in
                        // that order. The remaining optional fields are passed as null.
                        Card cardDetails = new Card(cardNumber.getText().toString().trim(),
                                Integer.parseInt(month.getText().toString().trim()),
                                Integer.parseInt(year.getText().toString().trim()),
                                cvc.getText().toString().trim(), nameOnCard.getText().toString().trim(), null, null, null, null, null, null, null);

                        getToken(cardDetails, subscriptionPlans);

                    } catch (NumberFormatException ex) {
                        Utils.popToast(ChoosePlan.this, ex.getMessage());
                    }

                }
            }
        });

        ImageView backBut = dialog.findViewById(R.id.back);
        backBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // This applies the MATCH_PARENT width and height set earlier to the dialog window.
        dialog.getWindow().setAttributes(lp);
        dialog.show();

    }

    /**
     * Shows a loader while the card is checked locally with validateCard. A card that fails the
     * check gets an "Invalid Card." toast. Otherwise Stripe creates a token asynchronously, and
     * the callbacks dismiss the loader on both outcomes before moving on or reporting the error.
     */
    void getToken(Card cardDetails, SubscriptionPlans subscriptionPlans) {
        final Dialog loader = Utils.getLoader(ChoosePlan.this);
        loader.show();
        if (!cardDetails.validateCard()) {
            Toast.makeText(ChoosePlan.this, "Invalid Card.", Toast.LENGTH_LONG).show();
            loader.dismiss();
        } else {
            // The publishable key is read from string resources and passed to the Stripe client
            // that requests the token.
            String publishable_key = getString(R.string.stripe_publisher_key);
            Stripe stripe = new Stripe(ChoosePlan.this, publishable_key);
            stripe.createToken(cardDetails, new TokenCallback() {
                @Override
                public void onSuccess(Token token) {
                    loader.dismiss();
                    // Only the token id is sent on, and createStripeCustomer exchanges it on the
                    // server for a customer id.
                    createStripeCustomer(token.getId(), subscriptionPlans);
                }

                @Override
                public void onError(Exception error) {
                    loader.dismiss();
                    Toast.makeText(ChoosePlan.this, error.toString(), Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    /**
     * Sends the token with the user's email and credentials so the server can create a payment
     * customer. The response is parsed as a list of CreditCard, and the first entry's customer id
     * is passed to takePlan for the chosen plan.
     */
    void createStripeCustomer(String stripeToken, SubscriptionPlans subscriptionPlans){
        UserData userData = constants.getUserData(ChoosePlan.this);
        Map<String, Object> params = new HashMap<>();
        params.put("user_email", userData.getUser_email());
        params.put("stripe_token", stripeToken);
        params.put("user_id", userData.getUser_id());
        params.put("remember_token", userData.getRemember_token());

        ApiConnection.connectPost(ChoosePlan.this, "Stripe", true, null,
                ApiCallBack.createCustomerStripe(params), new ApiConnection.ConnectListener() {
                    @Override
                    public void onResponseSuccess(String response, Headers headers, int code) {
                        Type notifyList = new TypeToken<ArrayList<CreditCard>>() {
                        }.getType();
                        ArrayList<CreditCard> creditCards = new ArrayList<>();
                        creditCards = new Gson().fromJson(response, notifyList);

                        Map<String, Object> params = new HashMap<>();
                        params.put("user_id", constants.getUserData(ChoosePlan.this).getUser_id());
                        params.put("remember_token", constants.getUserData(ChoosePlan.this).getRemember_token());
                        params.put("master_plans_id", subscriptionPlans.getMaster_plans_id());
                        // As in checkCardAvailability, the customer id is taken from the first
                        // card in the list.
                        params.put("customer_id", creditCards.get(0).getCustomer_id());
                        takePlan(params, subscriptionPlans);
                    }

                    @Override
                    public void onResponseFailure(BaseData baseData, Headers headers, int code) {
                            Utils.popToast(ChoosePlan.this, baseData.getMessage());
                    }

                    @Override
                    public void onFailure(Headers headers) {
                        Utils.popToast(ChoosePlan.this, getString(R.string.failureConnect));
                    }

                    @Override
                    public void onConnectionFailure() {
                        Utils.popToast(ChoosePlan.this, getString(R.string.errorCheckNet));
                    }

                    @Override
                    public void onException(Headers headers, int code) {
                        Utils.popToast(ChoosePlan.this, getString(R.string.errorSomething));
                    }
                });
    }

    /**
     * Posts the subscription and is the last step of every path, free or paid. On success, the
     * user counts as logged in from here on. On a failure response, the server message is shown
     * both as a toast and in a dialog that can reopen card entry for the same plan.
     */
    void takePlan(Map<String, Object> params, SubscriptionPlans subscriptionPlans) {
        ApiConnection.connectPost(ChoosePlan.this, "TakePlan", true, null,
                ApiCallBack.subscribePlan(params), new ApiConnection.ConnectListener() {
                    @Override
                    public void onResponseSuccess(String response, Headers headers, int code) {
                        constants.setLoginStatus(ChoosePlan.this, true);

                        // The subscribe response is parsed as the full UserData and replaces the
                        // stored user. Later getUserData calls therefore see whatever the server
                        // returned.
                        UserData logData = new Gson().fromJson(response, UserData.class);
                        constants.setUserData(ChoosePlan.this, logData);
                        Intent intent = new Intent(ChoosePlan.this, TabsActivity.class);
                        // NEW_TASK together with CLEAR_TASK removes this screen and any earlier
                        // ones from the back stack, so going back from TabsActivity does not
                        // return to plan selection.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onResponseFailure(BaseData baseData, Headers headers, int code) {
                        Utils.popToast(ChoosePlan.this, baseData.getMessage());
                        // Choosing "Update Card" reopens the card dialog for the same plan, which
                        // starts the token, customer and subscribe steps again. "Cancel" only
                        // closes the dialog.
                        new AlertDialog.Builder(ChoosePlan.this)
                                .setMessage(baseData.getMessage())
                                .setPositiveButton("Update Card", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        dialog.dismiss();
                                        cardDetailsDialog(subscriptionPlans);
                                    }
                                })
                                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        dialog.dismiss();
                                    }
                                }).create().show();

                    }

                    @Override
                    public void onFailure(Headers headers) {
                        Utils.popToast(ChoosePlan.this, getString(R.string.failureLogin));
                    }

                    @Override
                    public void onConnectionFailure() {
                        Utils.popToast(ChoosePlan.this, getString(R.string.errorCheckNet));
                    }

                    @Override
                    public void onException(Headers headers, int code) {
                        Utils.popToast(ChoosePlan.this, getString(R.string.errorSomething));
                    }
                });
    }
}
