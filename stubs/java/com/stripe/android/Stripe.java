// Stand-in for Stripe's client: billing is not rebuilt, so a card is never charged and no token is made (tests may switch that).
package com.stripe.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.stripe.android.model.Card;
import com.stripe.android.model.Token;

import java.util.UUID;

public class Stripe {

    /** Set only by tests (code under src/test in this package). */
    static boolean paid;

    public Stripe(Context context, String publishableKey) {
    }

    public void createToken(Card card, TokenCallback callback) {
        final boolean answer = paid;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (answer) {
                callback.onSuccess(new Token("tok_" + UUID.randomUUID().toString().replace("-", "")));
            } else {
                callback.onError(new Exception("Payments are not available: the card was not charged."));
            }
        });
    }
}
