/*
 * Holds a value for a fragment and observes a lifecycle so that its onDestroy can schedule work on
 * the main looper. The setValue method stores the value between two calls that pass this observer
 * to members of the fragment's view lifecycle owner. The getValue method returns the stored value,
 * so callers must call setValue before reading.
 */
package com.renneno.ecommerce.util;

import android.os.Handler;
import android.os.Looper;

import androidx.databinding.o_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewLifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.appsflyer.internal.f_2;

import reflection.DelegatedProperty;
import runtime.NullSafetyChecks;

public final class LifecycleAwareVariable<T> implements DefaultLifecycleObserver {
    /**
     * A null value means unset, which getValue reports as an error.
     */
    public Object value;

    public final Object getValue(Fragment thisRef, DelegatedProperty property) {
        NullSafetyChecks.checkNotNullParameter(thisRef, "thisRef");
        NullSafetyChecks.checkNotNullParameter(property, "property");
        Object obj = this.value;
        // Any null, either before the first setValue or after being cleared, falls through to the
        // exception instead of being returned.
        if (obj != null) {
            return obj;
        }
        throw new IllegalStateException("Trying to call an lifecycle-aware value outside of the view lifecycle, or the value has not been initialized");
    }

    // Moves the observer registration to the fragment's current view lifecycle
    public final void setValue(Fragment thisRef, DelegatedProperty property, o_2 value) {
        NullSafetyChecks.checkNotNullParameter(thisRef, "thisRef");
        NullSafetyChecks.checkNotNullParameter(property, "property");
        FragmentViewLifecycleOwner viewLifecycleOwner = thisRef.t();
        viewLifecycleOwner.d();
        viewLifecycleOwner.d0.c(this);
        // The value is stored after the first call on the owner and before the second one.
        this.value = value;
        FragmentViewLifecycleOwner newViewLifecycleOwner = thisRef.t();
        newViewLifecycleOwner.d();
        newViewLifecycleOwner.d0.a(this);
    }

    // Defers the cleanup to the main looper
    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onDestroy(LifecycleOwner owner) {
        // Posting queues the work for a later turn of the main looper instead of running it inside
        // this callback.
        new Handler(Looper.getMainLooper()).post(new f_2(this, 13));
    }
}
