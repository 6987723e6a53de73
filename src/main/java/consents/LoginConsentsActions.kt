package consents

import app.auth.consents.LoginConsentsAction

/** The consents screen's retry (declared nowhere in the first commit, written from `LoginConsentsScreenOnEvent`). */
data object RetryAction : LoginConsentsAction

/** The consents screen's save (declared nowhere in the first commit, written from `LoginConsentsScreenOnEvent`). */
data object SaveAction : LoginConsentsAction
