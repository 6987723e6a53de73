// Stand-in for ademar111190's bottom-navigation-view-indicator (no registry serves it): the bottom
// navigation view the indicator follows. Lands under stubs/bnindicator/ on the main class path.
package ademar.bnindicator.indicator;

import android.content.Context;
import android.util.AttributeSet;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class ListenableBottomNavigationView extends BottomNavigationView {
    public ListenableBottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
