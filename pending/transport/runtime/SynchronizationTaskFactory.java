/*
 * Builds a new t_2 on each get call from the executor, event store, clock and uploader that its
 * four providers yield, passing 25 as the last argument.
 */
package transport.runtime;

import com.google.firebase.messaging.t_2;

import java.util.concurrent.Executor;

import app.json.EventClock;
import app.di4.ScopedFactory;
import inject.ViewModelRegistry;
import persistence.EventStore;
import provider.Uploader;
import transport.ClockProvider;

public final class SynchronizationTaskFactory implements ScopedFactory
{
    public final ClockProvider clockProvider;
    public final ViewModelRegistry executorProvider;
    public final ViewModelRegistry eventStoreProvider;
    public final ViewModelRegistry uploaderProvider;

    public SynchronizationTaskFactory(ViewModelRegistry executorProvider, ViewModelRegistry eventStoreProvider, ClockProvider clockProvider, ViewModelRegistry uploaderProvider)
    {
        this.executorProvider = executorProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.clockProvider = clockProvider;
        this.uploaderProvider = uploaderProvider;
    }

    @Override
    public final Object get()
    {
        // The providers are read again on every call, so which instances are shared depends on
        // their scoping; a provider yielding another type makes its cast throw.
        return new t_2((Executor) executorProvider.get(), (EventStore) eventStoreProvider.get(), (EventClock) clockProvider.get(), (Uploader) uploaderProvider.get(), 25);
    }
}
