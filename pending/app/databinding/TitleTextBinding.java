package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.TextBindingAdapters;
import pl.com.renneno.ecommerce.R;

public final class TitleTextBinding extends aa.m_2 {

    public long dirtyFlags;

    // views
    public final TextView titleView;

    public static final int DEFAULT_VALUE = 0;

    // variables
    public String titleText;

    public TitleTextBinding(View root) {
        // Two slots: 0 is the root LinearLayout, 1 is the title view.
        Object[] binds = aa.m_2.n(root, 2, null, null);
        super(0, root, null);
        this.titleView = (TextView) binds[1];
        // Every bit is set until l() at the end of the constructor replaces this with 0x2.
        dirtyFlags = -1;

        ((LinearLayout) binds[0]).setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.ResourceIds.dataBinding, this);

        l();
    }

    @Override
    public final void d() {
        long dirtyFlags;
        String titleText;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        titleText = this.titleText;
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs on bit 0x1 or on the full-rebind bit 0x2.
            TextBindingAdapters.setTextIfChanged(this.titleView, titleText);
        }
    }

    @Override
    public final boolean j() {
        synchronized (this) {
            if (dirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public final void l() {
        synchronized(this) {
            // Overwrites rather than ORs pending bits. 0x2 lies within mask 0x3.
            dirtyFlags = 2L;
        }
        q();
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
            return false;
    }
}
