/*
 * Two list functions resolve defaulted arguments and encode per-argument flag slots, then hand
 * everything to androidx.compose.foundation.lazy.a_2.a with repacked masks. Each one builds its
 * flag word from changed and defaults, either keeps the passed arguments or substitutes defaults,
 * and finally stores an o5.q_2 with the resolved arguments on the object composer.r() returns.
 * fromResource turns a resource id into an az.b_2 through a Parcel exchange, and depends on the
 * static factory being assigned beforehand.
 */
package app.util;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import kotlin.jvm.functions.Function1;

public abstract class LazyListComposables {
    /**
     * Read by fromResource, which casts it to ry.g_2.
     */
    public static ry.i_2 factory;
    public static final int DEFAULT_FLAGS = 0;

    public static final void lazyListWithDefaults(g6.o_2 modifier, androidx.compose.foundation.lazy.b_2 state,
            t4.l1_2 paddingValues, t4.h_2 lazyLayout, g6.d_2 alignment, p4.u_2 contentPadding,
            boolean userScrollEnabled, androidx.compose.foundation.c_2 overscrollEffect, Function1 content,
            r5.n_2 composer, int changed, int defaults) {
        composer.Z(53695811);
        // Bit flags record which arguments changed and which use their defaults.
        int modifierDefault = defaults & 1;
        int flags;
        g6.o_2 modifier2;
        // Three-bit slots: bits 1–3 hold modifier, 4–6 state, 7–9 paddingValues, 13–15 lazyLayout
        // and 28–30 content. Bits the caller already set in changed are kept.
        if (modifierDefault != 0) {
            flags = changed | 6;
            modifier2 = modifier;
        } else if ((changed & 6) == 0) {
            modifier2 = modifier;
            // An unset slot gets 4 when composer.f is true and 2 otherwise, scaled per slot (state
            // 32/16, paddingValues 256/128, lazyLayout 16384/8192). A defaulted argument gets the
            // lower value without calling composer.f, except modifier and paddingValues, which get
            // 6 (0x180 once scaled).
            flags = (composer.f(modifier) ? 4 : 2) | changed;
        } else {
            modifier2 = modifier;
            flags = changed;
        }
        androidx.compose.foundation.lazy.b_2 state2;
        if ((changed & 0x30) == 0) {
            int stateFlag;
            if ((defaults & 2) == 0) {
                state2 = state;
                if (composer.f(state)) {
                    stateFlag = 32;
                } else {
                    stateFlag = 16;
                }
            } else {
                state2 = state;
                stateFlag = 16;
            }
            flags |= stateFlag;
        } else {
            state2 = state;
        }
        int paddingDefault = defaults & 4;
        t4.l1_2 paddingValues2;
        if (paddingDefault != 0) {
            flags |= 0x180;
            paddingValues2 = paddingValues;
        } else if ((changed & 0x180) == 0) {
            paddingValues2 = paddingValues;
            flags |= composer.f(paddingValues) ? 256 : 128;
        } else {
            paddingValues2 = paddingValues;
        }
        // Bits 10–12 are fixed at 0xc00; no argument is tested for them.
        int flags2 = flags | 0xc00;
        t4.h_2 lazyLayout2;
        if ((changed & 0x6000) == 0) {
            int layoutFlag;
            if ((defaults & 0x10) == 0) {
                lazyLayout2 = lazyLayout;
                if (composer.f(lazyLayout)) {
                    layoutFlag = 16384;
                } else {
                    layoutFlag = 8192;
                }
            } else {
                lazyLayout2 = lazyLayout;
                layoutFlag = 8192;
            }
            flags2 |= layoutFlag;
        } else {
            lazyLayout2 = lazyLayout;
        }
        // Bits 16–18 and 22–24 get fixed values. 0x80000 (bits 19–21) and 0x2000000 (bits 25–27)
        // are added only when changed left those slots zero.
        int flags3 = 0x30000 | flags2;
        if ((0x180000 & changed) == 0) {
            flags3 = 0xb0000 | flags2;
        }
        int flags4 = 0xc00000 | flags3;
        if ((0x6000000 & changed) == 0) {
            flags4 = 0x2c00000 | flags3;
        }
        if ((0x30000000 & changed) == 0) {
            // Content uses composer.h with the 0x20000000/0x10000000 pair.
            flags4 |= composer.h(content) ? 536870912 : 268435456;
        }
        p4.u_2 contentPadding2;
        androidx.compose.foundation.c_2 overscrollEffect2;
        g6.d_2 alignment2;
        // 0x12492493 selects bit 0 and the lowest bit of each slot, and 306783378 is 0x12492492.
        // So the second argument is false only when bit 0 is clear and every slot has its lowest
        // bit set, for instance with all tested slots at 2, 16, 128, 8192 and 0x10000000.
        if (composer.O(flags4 & 1, (0x12492493 & flags4) != 306783378)) {
            composer.T();
            int callFlags;
            // Taken when bit 0 of changed is set and composer.y() is false. The passed arguments
            // are kept, and the defaulted state and lazyLayout slots are zeroed.
            if ((changed & 1) != 0 && !composer.y()) {
                composer.R();
                if ((defaults & 2) != 0) {
                    flags4 &= ~0x70;
                }
                overscrollEffect2 = overscrollEffect;
                // 0xf1c7ffff clears bits 19–21 and 25–27 before the delegate call.
                callFlags = ((defaults & 0x10) != 0 ? flags4 & ~0xe000 : flags4) & 0xf1c7ffff;
                alignment2 = alignment;
                contentPadding2 = contentPadding;
            } else {
                // Each argument whose defaults bit is set (1 modifier, 2 state, 4 paddingValues,
                // 0x10 lazyLayout) is replaced, and the state and lazyLayout slots are zeroed.
                // Alignment, contentPadding, overscrollEffect and userScrollEnabled are replaced
                // whatever defaults holds, with userScrollEnabled becoming true.
                modifier2 = modifierDefault != 0 ? g6.l_2.b : modifier2;
                if ((defaults & 2) != 0) {
                    state2 = v4.t_2.a(0, 3, composer);
                    flags4 &= ~0x70;
                }
                if (paddingDefault != 0) {
                    float zero = 0;
                    paddingValues2 = new t4.n1_2(zero, zero, zero, zero);
                }
                if ((defaults & 0x10) != 0) {
                    t4.d_2 defaultArrangement = t4.i_2.c;
                    flags4 &= ~0xe000;
                    lazyLayout2 = defaultArrangement;
                }
                g6.h_2 defaultAlignment = g6.c_2.E0;
                l4.p_2 decaySpec = k4.v_2.a(composer);
                boolean changedInstance = composer.f(decaySpec);
                Object value = composer.L();
                // A new c_2 is built from decaySpec only if composer.f(decaySpec) is true or
                // composer.L() gave r5.k_2.a. Otherwise the L() result is reused and must be a c_2
                // to pass the cast.
                if (changedInstance || value == r5.k_2.a) {
                    value = new androidx.compose.foundation.gestures.c_2(decaySpec);
                    composer.i0(value);
                }
                contentPadding2 = (androidx.compose.foundation.gestures.c_2) value;
                overscrollEffect2 = n4.z0_2.a(composer);
                callFlags = flags4 & 0xf1c7ffff;
                alignment2 = defaultAlignment;
                userScrollEnabled = true;
            }
            composer.q();
            // Repacking moves bits 16–18 up 12 to 28–30 and bits 22–24 down 3 to 19–21. Bits 13–15
            // go down 12 to bits 1–3 of the second mask (0x4000 becomes 0x4), and bits 28–30 go
            // down 18 to 10–12 (0x20000000 becomes 0x800). 0x6000 is fixed, and the fourth
            // argument is true where lazyListWithKeys passes false.
            androidx.compose.foundation.lazy.a_2.a(modifier2, state2, paddingValues2, true, contentPadding2,
                    userScrollEnabled, overscrollEffect2, alignment2, lazyLayout2, null, null, content, composer,
                    callFlags << 12 & 0x70000000
                    | (callFlags & 0xe | 0x6000 | callFlags & 0x70 | callFlags & 0x380 | callFlags & 0x1c00
                    | callFlags >> 3 & 0x380000),
                    callFlags >> 12 & 0xe | callFlags >> 18 & 0x1c00, 6400);
        } else {
            // When composer.O returns false, a_2.a is skipped and the passed alignment,
            // contentPadding and overscrollEffect go into the record below.
            composer.R();
            alignment2 = alignment;
            overscrollEffect2 = overscrollEffect;
            contentPadding2 = contentPadding;
        }
        r5.z0_2 endRestartGroup = composer.r();
        // d gets an o5.q_2 only when composer.r() returns non-null. It holds the resolved
        // arguments with the original changed and defaults, and its final 1 is 2 in
        // lazyListWithKeys.
        if (endRestartGroup != null) {
            endRestartGroup.d = new o5.q_2(modifier2, state2, paddingValues2, lazyLayout2, alignment2, contentPadding2,
                    userScrollEnabled, overscrollEffect2, content, changed, defaults, 1);
        }
    }

    /**
     * Uses the same scheme as lazyListWithDefaults, with gridItemSpan in the bits 13–15 slot and
     * horizontalAlignment in place of alignment; the differences are noted below.
     */
    public static final void lazyListWithKeys(g6.o_2 modifier, androidx.compose.foundation.lazy.b_2 state,
            t4.l1_2 paddingValues, t4.f_2 gridItemSpan, g6.i_2 horizontalAlignment, p4.u_2 contentPadding,
            boolean userScrollEnabled, androidx.compose.foundation.c_2 overscrollEffect, Function1 content,
            r5.n_2 composer, int changed, int defaults) {
        composer.Z(-1884325601);
        // Bit flags record which arguments changed and which use their defaults.
        int modifierDefault = defaults & 1;
        int flags;
        g6.o_2 modifier2;
        if (modifierDefault != 0) {
            flags = changed | 6;
            modifier2 = modifier;
        } else if ((changed & 6) == 0) {
            modifier2 = modifier;
            flags = (composer.f(modifier) ? 4 : 2) | changed;
        } else {
            modifier2 = modifier;
            flags = changed;
        }
        androidx.compose.foundation.lazy.b_2 state2;
        if ((changed & 0x30) == 0) {
            int stateFlag;
            if ((defaults & 2) == 0) {
                state2 = state;
                if (composer.f(state)) {
                    stateFlag = 32;
                } else {
                    stateFlag = 16;
                }
            } else {
                state2 = state;
                stateFlag = 16;
            }
            flags |= stateFlag;
        } else {
            state2 = state;
        }
        int paddingDefault = defaults & 4;
        t4.l1_2 paddingValues2;
        if (paddingDefault != 0) {
            flags |= 0x180;
            paddingValues2 = paddingValues;
        } else if ((changed & 0x180) == 0) {
            paddingValues2 = paddingValues;
            flags |= composer.f(paddingValues) ? 256 : 128;
        } else {
            paddingValues2 = paddingValues;
        }
        int flags2 = flags | 0xc00;
        t4.f_2 gridItemSpan2;
        if ((changed & 0x6000) == 0) {
            int spanFlag;
            if ((defaults & 0x10) == 0) {
                gridItemSpan2 = gridItemSpan;
                if (composer.f(gridItemSpan)) {
                    spanFlag = 16384;
                } else {
                    spanFlag = 8192;
                }
            } else {
                gridItemSpan2 = gridItemSpan;
                spanFlag = 8192;
            }
            flags2 |= spanFlag;
        } else {
            gridItemSpan2 = gridItemSpan;
        }
        int flags3 = flags2 | 0x30000;
        int contentPaddingFlag;
        p4.u_2 contentPadding2;
        // Bits 19–21 are always computed from contentPadding, ignoring changed. They get 0x100000
        // if composer.f(contentPadding) is true and 0x80000 otherwise, and 0x80000 when defaults
        // has 0x40.
        if ((defaults & 0x40) == 0) {
            contentPadding2 = contentPadding;
            if (composer.f(contentPadding)) {
                contentPaddingFlag = 1048576;
            } else {
                contentPaddingFlag = 524288;
            }
        } else {
            contentPadding2 = contentPadding;
            contentPaddingFlag = 524288;
        }
        // The fixed slots and content's composer.h bit are added without consulting changed.
        int flags4 = flags3 | contentPaddingFlag | 0x2c00000 | (composer.h(content) ? 536870912 : 268435456);
        androidx.compose.foundation.c_2 overscrollEffect2;
        g6.i_2 horizontalAlignment2;
        if (composer.O(flags4 & 1, (0x12492493 & flags4) != 306783378)) {
            composer.T();
            int callFlags;
            if ((changed & 1) != 0 && !composer.y()) {
                composer.R();
                if ((defaults & 2) != 0) {
                    flags4 &= ~0x70;
                }
                if ((defaults & 0x10) != 0) {
                    flags4 &= ~0xe000;
                }
                horizontalAlignment2 = horizontalAlignment;
                // 0xf1ffffff clears bits 25–27; bits 19–21 are also cleared when contentPadding is
                // defaulted.
                callFlags = ((defaults & 0x40) != 0 ? flags4 & ~0x380000 : flags4) & 0xf1ffffff;
                overscrollEffect2 = overscrollEffect;
            } else {
                modifier2 = modifierDefault != 0 ? g6.l_2.b : modifier2;
                if ((defaults & 2) != 0) {
                    state2 = v4.t_2.a(0, 3, composer);
                    flags4 &= ~0x70;
                }
                if (paddingDefault != 0) {
                    float zero = 0;
                    paddingValues2 = new t4.n1_2(zero, zero, zero, zero);
                }
                if ((defaults & 0x10) != 0) {
                    t4.b_2 defaultSpan = t4.i_2.a;
                    flags4 &= ~0xe000;
                    gridItemSpan2 = defaultSpan;
                }
                // horizontalAlignment always becomes g6.c_2.B0 here. contentPadding is replaced
                // only when defaults has 0x40, with the same reuse rule as lazyListWithDefaults.
                horizontalAlignment2 = g6.c_2.B0;
                if ((defaults & 0x40) != 0) {
                    l4.p_2 decaySpec = k4.v_2.a(composer);
                    boolean changedInstance = composer.f(decaySpec);
                    Object value = composer.L();
                    if (changedInstance || value == r5.k_2.a) {
                        value = new androidx.compose.foundation.gestures.c_2(decaySpec);
                        composer.i0(value);
                    }
                    contentPadding2 = (androidx.compose.foundation.gestures.c_2) value;
                    flags4 &= ~0x380000;
                }
                overscrollEffect2 = n4.z0_2.a(composer);
                callFlags = flags4 & 0xf1ffffff;
                userScrollEnabled = true;
            }
            composer.q();
            // Repacking moves bits 19–21 down 3 to 16–18, and bits 13–15 down 6 to bits 7–9 of the
            // second mask (0x4000 becomes 0x100). Bits 28–30 move down 18 as before, and 0xc00,
            // 0x180000 and 0x30 are fixed. The delegate's two slots after overscrollEffect2 get
            // null.
            androidx.compose.foundation.lazy.a_2.a(modifier2, state2, paddingValues2, false, contentPadding2,
                    userScrollEnabled, overscrollEffect2, null, null, horizontalAlignment2, gridItemSpan2, content,
                    composer,
                    callFlags & 0xe | 0x6000 | callFlags & 0x70 | callFlags & 0x380 | 0xc00
                    | callFlags >> 3 & 0x70000 | 0x180000,
                    callFlags >> 6 & 0x380 | 0x30 | callFlags >> 18 & 0x1c00, 1792);
        } else {
            composer.R();
            horizontalAlignment2 = horizontalAlignment;
            overscrollEffect2 = overscrollEffect;
        }
        r5.z0_2 endRestartGroup = composer.r();
        if (endRestartGroup != null) {
            endRestartGroup.d = new o5.q_2(modifier2, state2, paddingValues2, gridItemSpan2, horizontalAlignment2,
                    contentPadding2, userScrollEnabled, overscrollEffect2, content, changed, defaults, 2);
        }
    }

    /**
     * Writes resourceId into the parcel from factoryImpl.W() and takes the reply from
     * factoryImpl.U(parcel, 1). It then reads one strong binder and recycles the reply before
     * wrapping the result in az.b_2.
     */
    public static az.b_2 fromResource(int resourceId) {
        try {
            ry.i_2 currentFactory = LazyListComposables.factory;
            qx.v_2.i(currentFactory, "IBitmapDescriptorFactory is not initialized");
            com.google.android.gms.internal.measurement.s5_2 factoryImpl = (ry.g_2) currentFactory;
            Parcel parcelObtain = factoryImpl.W();
            parcelObtain.writeInt(resourceId);
            Parcel reply = factoryImpl.U(parcelObtain, 1);
            ay.a_2 wrapper = ay.b_2.Y(reply.readStrongBinder());
            reply.recycle();
            return new az.b_2(wrapper);
        } catch (RemoteException e) {
            // RemoteException becomes the unchecked RuntimeRemoteException, so callers declare
            // nothing.
            throw new RuntimeRemoteException(e);
        }
    }
}
