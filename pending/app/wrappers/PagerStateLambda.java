/*
 * Reads a value from the held PagerState each time it is invoked, with classId picking which one,
 * and returns it boxed. Ids 0, 2 and 3 return the same d.b() value, and 4, 5 and every unlisted id
 * return m(). Ids 1, 6 and 7 combine several members.
 */
package app.wrappers;

import androidx.compose.foundation.pager.PagerScrollPosition;
import androidx.compose.foundation.pager.PagerState;
import app.pager.PagerThresholds;
import kotlin.jvm.functions.Function0;
import r5.p1_2;
import r5.t1_2;

public final class PagerStateLambda implements Function0 {
    public final int classId;
    public final PagerState pagerState;

    public PagerStateLambda(PagerState pagerState, int classId) {
        this.classId = classId;
        this.pagerState = pagerState;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return this.pagerState.d.b();
            // Adds d.c() to d.b() as floats.
            case 1: {
                PagerState state = this.pagerState;
                float page = state.d.b();
                return state.d.c() + page;
            }
            case 2:
                return this.pagerState.d.b();
            case 3:
                return this.pagerState.d.b();
            case 4:
                return this.pagerState.m();
            case 5:
                return this.pagerState.m();
            case 6: {
                PagerState state = this.pagerState;
                return state.k.a() ? state.t.j() : state.d.b();
            }
            // The checks run in order. With no scroll in progress, the result is
            // scrollPosition.b(). Otherwise a programmaticTarget.j() other than -1 wins. Failing
            // that, the offset test picks e or e + 1 by G's boolean. Example: with n() of 100 and
            // q.V(...) of 30, the limit is min(30, 50) / 100 = 0.3, so a c() of 0.4 passes. The
            // chosen value then goes through state.k.
            case 7: {
                // Page the pager is heading to while a scroll is in progress
                PagerState state = this.pagerState;
                p1_2 programmaticTarget = state.s;
                boolean scrollInProgress = state.k.a();
                PagerScrollPosition scrollPosition = state.d;
                return state.k(!scrollInProgress ? scrollPosition.b()
                        : programmaticTarget.j() != -1 ? programmaticTarget.j()
                        : Math.abs(scrollPosition.c()) >= Math.abs(Math.min(state.q.V(PagerThresholds.DEFAULT_POSITION_THRESHOLD), state.n() / 2.0F) / state.n())
                        ? ((Boolean) ((t1_2) state.G).getValue()).booleanValue() ? state.e + 1 : state.e : scrollPosition.b());
            }
            default:
                return this.pagerState.m();
        }
    }
}
