package customview;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * A text view whose "Terms and Conditions" phrase is a link; a click on it is passed to the
 * TextLinkClickListner with the phrase as shown.
 */
public class LinkifyTextView extends TextView {
    private static final String LINK_PHRASE = "Terms and Conditions";

    private TextLinkClickListner mListener;

    public LinkifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows text with every occurrence of the phrase, in any letter case, made clickable. The
     * caller sets a link movement method for the clicks to arrive.
     */
    public void gatherLinksForText(String text) {
        SpannableString spannable = new SpannableString(text);
        String lower = text.toLowerCase();
        String phrase = LINK_PHRASE.toLowerCase();
        for (int start = lower.indexOf(phrase); start >= 0; start = lower.indexOf(phrase, start + phrase.length())) {
            final String clicked = text.substring(start, start + phrase.length());
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (mListener != null) {
                        mListener.onTextLinkClick(widget, clicked);
                    }
                }
            }, start, start + phrase.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(spannable);
    }

    public void setOnTextLinkClickListener(TextLinkClickListner listener) {
        mListener = listener;
    }
}
