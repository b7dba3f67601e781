package com.stripe.android;

/** For tests only: lets the Stripe stand-in answer card payments as paid. */
public final class StripePaid {

    private StripePaid() {
    }

    public static void set(boolean paid) {
        Stripe.paid = paid;
    }
}
