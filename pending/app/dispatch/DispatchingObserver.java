/*
 * Implements a lifecycle Observer that forwards each change to a target chosen by kind. Kind 0
 * invokes a LambdaDispatcher, 1 sets a MutableState, 2 calls trySendValue on a channel producer,
 * and 3 fans an AccountState out to registered executors. Any other kind passes the value to a
 * ColorValue. Because target is cast according to kind, the two must agree, or onChanged throws
 * ClassCastException.
 */
package app.dispatch;

import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import account.AccountState;
import app.coroutines.ChannelProducer;
import channels.SendableChannel;
import core.ColorValue;

import registry.ToStringHelper;

import runtime.MutableState;

import tasks.IntentLauncher;

public final class DispatchingObserver implements Observer {
    public final Object target;
    public final int kind;
    public DispatchingObserver(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                LambdaDispatcher cb = (LambdaDispatcher) this.target;
                cb.invoke(obj);
                return;
            }
            case 1: {
                ((MutableState) this.target).setValue(obj);
                return;
            }
            case 2: {
                ChannelProducer producer = (ChannelProducer) this.target;
                ((SendableChannel) producer).trySendValue(obj);
                return;
            }
            case 3: {
                ToStringHelper toStringHelper = (ToStringHelper) this.target;
                AccountState accountState = (AccountState) obj;
                HashMap hashMap;
                // The observers map is copied while its lock is held, and the executors run after
                // the lock is released. Changes to the map during delivery therefore do not affect
                // this round.
                synchronized ((HashMap) toStringHelper.observers) {
                    hashMap = new HashMap<Object, Executor>((HashMap) toStringHelper.observers);
                }

                for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                    ((Executor) entry.getValue()).execute(new IntentLauncher(24, entry, accountState));
                }

                return;
            }
            // Handles every kind outside 0 to 3.
            default: {
                final ColorValue value = (ColorValue) this.target;
                value.accept(obj);
            }
        }
    }
}
