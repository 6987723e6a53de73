/*
 * Binds a layout whose root includes a top bar layout as a nested ProductActionBinding and whose
 * content container, nav host, bottom nav menu, indicator and offline banner are looked up by id.
 * The nested toolbar, held by the superclass, is the only thing this binding drives. Invalidation,
 * pending-binding checks, the lifecycle owner and execution are all forwarded to it, and a full
 * invalidate also marks it highlighted. A change the toolbar reports sets bit 0x1, so the next
 * pass flushes it.
 */
package app.databinding;

import ademar.bnindicator.indicator.BottomNavigationViewIndicator;
import ademar.bnindicator.indicator.ListenableBottomNavigationView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.DataBindingComponent;

import pl.com.renneno.ecommerce.R;


public final class MainActivityBinding extends BottomNavBinding {

    /**
     * Seven binding slots; setIncludes places the general_topbar layout in slot 1 as a child of
     * slot 0.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(7);
    public static final SparseIntArray sViewsWithIds;
    static {
        String[] includeLayouts = new String[] {"general_topbar"};
        sIncludes.setIncludes(0, includeLayouts, new int[] {1}, new int[] {R.layout.general_topbar});
        sViewsWithIds = new SparseIntArray();
        // Ids 2 to 6 map the content container, nav host, nav menu, indicator and offline banner into the bindings
        // array.
        sViewsWithIds.put(R.id.main_container_content, 2);
        sViewsWithIds.put(R.id.main_nav_host, 3);
        sViewsWithIds.put(R.id.main_nav_menu, 4);
        sViewsWithIds.put(R.id.main_nav_indicator, 5);
        sViewsWithIds.put(R.id.offline_banner, 6);
    }

    public MainActivityBinding(DataBindingComponent bindingComponent, View root, LinearLayout containerContent, FragmentContainerView main_nav_host, BottomNavigationViewIndicator navIndicator, ListenableBottomNavigationView toFragmentNavMenu, ProductActionBinding toolbar, OfflineBannerBinding offlineBanner) {
        super(bindingComponent, root, containerContent, main_nav_host, navIndicator, toFragmentNavMenu, toolbar, offlineBanner);
        // The included toolbar's binding reports its changes to this one.
        setContainedBinding(this.toolbar);
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, or its own bindings would not be redone on a full
        // refresh.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, because this binding's pass is what
        // runs it.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar. Only fieldId 0 marks it dirty and returns true; any other
        // id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ProductActionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ProductActionBinding ToolbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Only a full invalidate sets highlighted; a toolbar change alone (0x1) leaves it as it
        // is.
        if ((dirtyFlags & 0x2L) != 0) {
            this.toolbar.setHighlighted(Boolean.TRUE);
        }
        // Always runs, so toolbar changes are flushed even when only bit 0x1 is set. (The toolbar is a
        // contained binding: its own executePendingBindings would hand back to this one.)
        executeBindingsOn(toolbar);
    }
    // dirty flag: 0x1 toolbar, 0x2 invalidate all
    public long mDirtyFlags;

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the nested toolbar binding uses the same lifecycle owner as this one.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
