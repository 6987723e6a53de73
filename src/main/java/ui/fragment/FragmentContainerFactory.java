/*
 * Builds a FragmentContainerView carrying a fixed id whenever it is invoked with a Context, and
 * remembers the last view built. getContainer returns that view, so invoke must have run at least
 * once before it is called.
 */
package ui.fragment;

import app.ui.MiscHelpers;

import android.content.Context;

import androidx.fragment.app.FragmentContainerView;

import kotlin.jvm.functions.Function1;

public final class FragmentContainerFactory implements Function1 {
    public final int viewId;
    public FragmentContainerView container = null;

    public FragmentContainerFactory(int i) {
        this.viewId = i;
    }

    public final FragmentContainerView getContainer() {
        // Until invoke has run the field is still null, and the error message names the awaited
        // view id.
        FragmentContainerView fragmentContainerView = this.container;
        if (fragmentContainerView != null) {
            return fragmentContainerView;
        }
        StringBuilder sb = new StringBuilder("AndroidView has not created a container for ");
        String message = MiscHelpers.appendIntAndString(this.viewId, " yet", sb);
        throw new IllegalStateException(message.toString());
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Context context = (Context) obj;
        FragmentContainerView fragmentContainerView = new FragmentContainerView(context);
        fragmentContainerView.setId(this.viewId);
        this.container = fragmentContainerView;
        return fragmentContainerView;
    }
}
