/*
 * Stand-in for the messaging SDK's service base (Google's message delivery can't be had here):
 * a plain Service whose callbacks do nothing until the app overrides them.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.RemoteMessage;

public abstract class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void c(RemoteMessage message) {}

    public void d(String value) {}

    public void e(String value) {}

    public void f(String value) {}
}
