/*
 * Text input field for a filter range that keeps its own list of the text watchers currently
 * attached, in step with the ones TextView holds.
 */
package com.renneno.ecommerce.ui.widgets;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

public final class FilterRangeTextInputEditText extends TextInputEditText {

    /**
     * Created lazily, not in a field initializer: the TextView constructor may add watchers before
     * this class's initializers run, and an initializer would then wipe them.
     */
    public ArrayList<TextWatcher> textWatchers;

    public FilterRangeTextInputEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override // android.widget.TextView
    public final void addTextChangedListener(TextWatcher watcher) {
        if (this.textWatchers == null) {
            this.textWatchers = new ArrayList<>();
        }
        ArrayList<TextWatcher> arrayList = this.textWatchers;
        if (arrayList != null) {
            // Duplicates are kept, so a watcher added twice appears twice.
            arrayList.add(watcher);
        }
        super.addTextChangedListener(watcher);
    }

    @Override // android.widget.TextView
    public final void removeTextChangedListener(TextWatcher watcher) {
        ArrayList<TextWatcher> arrayList = this.textWatchers;
        if (arrayList != null) {
            // ArrayList.remove drops only the first matching entry, mirroring one removal from the
            // TextView.
            arrayList.remove(watcher);
        }
        super.removeTextChangedListener(watcher);
    }
}
