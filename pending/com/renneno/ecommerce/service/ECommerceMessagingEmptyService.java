package com.renneno.ecommerce.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import uc0.c_2;

/**
 * Bind is not expected; the intent is logged and null returned, so binding yields no interface.
 */
public final class ECommerceMessagingEmptyService extends Service {
    @Override
    public final IBinder onBind(Intent intent) {
        c_2.a.c("This should never happen!!! Received intent: " + intent);
        return null;
    }
}
