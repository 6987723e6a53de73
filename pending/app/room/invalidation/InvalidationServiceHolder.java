/*
 * Gives access to an InvalidationService through a single getter.
 */
package app.room.invalidation;

import app.room.client.InvalidationService;

public interface InvalidationServiceHolder {
    InvalidationService getService();
}
