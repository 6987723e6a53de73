/*
 * Assembles an EventUploader on each get call. Six providers and the clock provider supply the
 * context, runtime config, event store, clock, executor, uploader and guard, two helpers are
 * created directly, and all nine go into public fields of a new instance. EventStoreTask later
 * casts this uploader's eventStore to SqliteEventStore, so the store provider must yield one for
 * that task to work.
 */
package transport.runtime;

import android.content.Context;

import java.util.concurrent.Executor;

import config.RuntimeConfig;
import app.json.EventClock;
import app.di4.ScopedFactory;
import app.analytics2.FlagSource;
import inject.ViewModelRegistry;
import payment.PaymentMethodTypeCompanion;
import persistence.EventGuard;
import persistence.EventStore;
import provider.Uploader;
import transport.ClockProvider;
import upload.EventUploader;

/** Creates an {@link EventUploader} from the provided dependencies. */
public final class TransportRuntimeFactory implements ScopedFactory
{
    public final ClockProvider clockProvider;
    public final ViewModelRegistry configProvider;
    public final ViewModelRegistry contextProvider;
    public final ViewModelRegistry eventStoreProvider;
    public final ViewModelRegistry executorProvider;
    public final ViewModelRegistry guardProvider;
    public final ViewModelRegistry uploaderProvider;

    public TransportRuntimeFactory(ViewModelRegistry contextProvider, ViewModelRegistry configProvider, ViewModelRegistry eventStoreProvider, ClockProvider clockProvider, ViewModelRegistry executorProvider, ViewModelRegistry uploaderProvider, ViewModelRegistry guardProvider)
    {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.clockProvider = clockProvider;
        this.executorProvider = executorProvider;
        this.uploaderProvider = uploaderProvider;
        this.guardProvider = guardProvider;
    }

    @Override
    public final Object get()
    {
        // The providers are read in this order on every call and nothing is cached here, so reuse
        // across calls depends on how each provider is scoped.
        Context context = (Context) contextProvider.get();
        RuntimeConfig runtimeConfig = (RuntimeConfig) configProvider.get();
        EventStore eventStore = (EventStore) eventStoreProvider.get();
        EventClock clock = (EventClock) clockProvider.get();
        Executor executor = (Executor) executorProvider.get();
        Uploader uploader = (Uploader) uploaderProvider.get();
        // These two helpers are made fresh per call with the argument 4 rather than taken from a
        // provider, so no two built uploaders share them.
        PaymentMethodTypeCompanion paymentMethodTypeCompanion = new PaymentMethodTypeCompanion(4);
        FlagSource flagSource = new FlagSource(4);
        EventGuard guard = (EventGuard) guardProvider.get();
        // The uploader is filled field by field after construction and is returned only once all
        // nine fields are set.
        EventUploader event = new EventUploader();
        event.context = context;
        event.config = runtimeConfig;
        event.eventStore = eventStore;
        event.clock = clock;
        event.executor = executor;
        event.uploader = uploader;
        event.paymentMethodTypeCompanion = paymentMethodTypeCompanion;
        event.flagSource = flagSource;
        event.guard = guard;
        return event;
    }
}
