// Stand-in for ademar111190's bottom-navigation-view-indicator (no registry serves it): a bar under
// the selected item of the ListenableBottomNavigationView beside it. Lands under stubs/bnindicator/.
package ademar.bnindicator.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class BottomNavigationViewIndicator extends View {
    private final Paint paint = new Paint();
    private int selected;

    public BottomNavigationViewIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF000000);
    }

    public int getSelectedIndex() {
        return selected;
    }

    /**
     * The animated flag is ignored in this stub: the bar jumps to the new item, where the
     * library's indicator slides there.
     */
    public void selectItem(int index, boolean animated) {
        selected = index;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = 0;
        ViewGroup parent = (ViewGroup) getParent();
        for (int i = 0; parent != null && i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) instanceof ListenableBottomNavigationView) {
                count = ((ListenableBottomNavigationView) parent.getChildAt(i)).getMenu().size();
            }
        }
        if (count == 0) return;
        float w = getWidth() / (float) count;
        canvas.drawRect(selected * w, 0, (selected + 1) * w, getHeight(), paint);
    }
}
