package customview;

import android.view.View;

/**
 * Told when a link that LinkifyTextView.gatherLinksForText made is clicked.
 */
public interface TextLinkClickListner {
    void onTextLinkClick(View textView, String clickedString);
}
