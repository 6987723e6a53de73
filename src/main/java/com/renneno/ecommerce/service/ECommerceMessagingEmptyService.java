/*
 * Android service with no binding support: onBind logs the received intent as an error through
 * Timber and returns null.
 */
package com.renneno.ecommerce.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import timber.log.Timber;

public final class ECommerceMessagingEmptyService extends Service {
    @Override
    public final IBinder onBind(Intent intent) {
        Timber.e("This should never happen!!! Received intent: " + intent);
        return null;
    }
}
