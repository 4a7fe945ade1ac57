/*
 * Bound service that builds one SipServiceBinder over the system AudioManager in onCreate and
 * hands that same binder to every client in onBind.
 */
package com.melvivex.vazii.service;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.os.IBinder;

/** This build has no SIP stack: the service keeps its state in memory and sends no SIP traffic. */
public class SipService extends Service {
    private SipServiceStub binder;

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new SipServiceBinder(getSystemService(AudioManager.class));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
