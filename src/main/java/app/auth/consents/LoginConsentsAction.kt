package app.auth.consents

/**
 * An action of the consents screen's other version, which `LoginConsentsScreenOnEvent` handles (declared nowhere in
 * the first commit, written from its implementers and that handler).
 */
interface LoginConsentsAction
