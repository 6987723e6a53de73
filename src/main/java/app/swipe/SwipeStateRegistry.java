package app.swipe;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Tracks swipe layouts by id; all changes in closeOthers happen under one lock.
 */
public final class SwipeStateRegistry {

    public final Map<String, Integer> openStates =
            Collections.synchronizedMap(new HashMap<String, Integer>());

    public final Map<String, SwipeRevealLayout> layouts =
            Collections.synchronizedMap(new HashMap<String, SwipeRevealLayout>());

    public final Set<String> lockedIds = Collections.synchronizedSet(new HashSet<String>());

    public volatile boolean enabled = false;

    public final Object lock = new Object();

    /**
     * Nothing happens unless more than one entry is in state 2 or 3. Then every other id is set to
     * 0 and every other layout gets close(true). Layouts are compared by identity, not by id.
     */
    public final void closeOthers(String openId, SwipeRevealLayout openLayout) {
        synchronized (lock) {
            // count entries whose state is 2 or 3
            int openCount = 0;
            // Iterating a synchronized map's view needs the map's own monitor; the separate lock
            // object protects only against callers that also take it.
            for (int st : openStates.values()) {
                if (st == 2 || st == 3) openCount++;
            }

            if (openCount > 1) {
                for (Map.Entry<String, Integer> entry : openStates.entrySet()) {
                    if (!entry.getKey().equals(openId)) {
                        entry.setValue(0);
                    }
                }

                for (SwipeRevealLayout l : layouts.values()) {
                    if (l != openLayout) {
                        l.close(true);
                    }
                }
            }
        }
    }
}
