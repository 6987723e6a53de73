package com.renneno.ecommerce.ui.modules.main;

/** The activity's injector: the activity component sets MainActivity's @Inject fields through it (BaseMainActivity). */
public interface MainActivity_GeneratedInjector {
    void injectMainActivity(MainActivity activity);
}
