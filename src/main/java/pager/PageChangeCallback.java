/*
 * Page change listener where only onPageSelected is required and the other two methods do nothing.
 */
package pager;

public abstract class PageChangeCallback {
    public void onPageScrollStateChanged(int state) {
    }

    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    public abstract void onPageSelected(int position);
}
