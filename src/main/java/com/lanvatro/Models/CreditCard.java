package com.lanvatro.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One saved card of the check-card answer; only its customer id is read.
 */
public class CreditCard {
    @SerializedName("customer_id")
    @Expose
    private String customer_id;

    public String getCustomer_id() {
        return customer_id;
    }
}
