/*
 * A factory that builds a new TaskRunnerImpl on every get call. It pulls one value from each of
 * its five providers and casts each value to the type the constructor needs.
 */
package app.scheduling;

import app.builders.ComponentBuilder;
import app.dispatch2.DispatchStorage;
import app.factories.Factory;
import app.inject.Provider;
import app.navigation7.ViewModelComponent2;
import app.provider.TaskCache;
import app.tasks.SettingsFactory;

import java.util.concurrent.Executor;

public final class TaskRunnerFactory implements Factory {

    public final Provider executorProvider;
    public final Provider clientProvider;
    public final SettingsFactory settingsProvider;
    public final Provider storageProvider;
    public final Provider cacheProvider;

    public TaskRunnerFactory(Provider provider, Provider provider2, SettingsFactory settingsFactory, Provider provider3, Provider provider4) {
        this.executorProvider = provider;
        this.clientProvider = provider2;
        this.settingsProvider = settingsFactory;
        this.storageProvider = provider3;
        this.cacheProvider = provider4;
    }

    @Override
    public final Object get() {
        // Providers are read in constructor order: executor, client, settings, storage, cache.
        // Each call gets fresh values and produces a new runner.
        Object obj = this.executorProvider.get();

        Object obj2 = this.clientProvider.get();
        Object obj3 = this.settingsProvider.get();
        Object obj4 = this.storageProvider.get();
        Object obj5 = this.cacheProvider.get();

        // A provider returning the wrong type fails here with ClassCastException. The settings
        // value is cast to ViewModelComponent2 even though it comes from a SettingsFactory.
        return new TaskRunnerImpl((Executor) obj, (ComponentBuilder) obj2, (ViewModelComponent2) obj3, (DispatchStorage) obj4, (TaskCache) obj5);
    }
}
