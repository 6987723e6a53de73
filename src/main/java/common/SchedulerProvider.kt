package common

/** Another version's address form's schedulers (declared nowhere): the build's. */
typealias SchedulerProvider = app.core.RxSchedulers
