// Stand-in for the NavigationTabStrip library's view: a plain view where the tab strip would be.
package com.gigamole.navigationtabstrip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class NavigationTabStrip extends View {

    public NavigationTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
