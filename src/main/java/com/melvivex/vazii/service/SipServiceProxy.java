/*
 * Client side of ISipService: each method sends one binder transaction whose code and argument
 * order match its declaration, through the shared call helper. call packs the interface token and
 * arguments into a pooled parcel, transacts synchronously, rethrows any exception the service
 * wrote, then lets the method's reader decode the result. Void methods pass no reader, and
 * primitive results come back boxed and are unboxed on return.
 */
package com.melvivex.vazii.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.function.Function;

public class SipServiceProxy implements ISipService {
    /**
     * The binder of the service; asBinder returns it unchanged.
     */
    private final IBinder mRemote;

    public SipServiceProxy(IBinder remote) {
        mRemote = remote;
    }

    @Override
    public IBinder asBinder() {
        return mRemote;
    }

    // Writes the arguments as the stub reads them; result reads the reply.
    private <T> T call(int code, Function<Parcel, T> result, Object... args) throws RemoteException {
        // Both parcels come from the pool and go back in the finally block, even when transact or
        // readException throws.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // The token names the interface, letting the receiving side check the caller is
            // speaking ISipService.
            data.writeInterfaceToken("com.melvivex.vazii.service.ISipService");
            for (Object arg : args) {
                // Only three types are written: Integer as an int, Boolean as an int 1 or 0, and
                // anything else cast to String. A null argument fails both instanceof checks and
                // is written as a null string; another type would throw ClassCastException.
                if (arg instanceof Integer) {
                    data.writeInt((Integer) arg);
                } else if (arg instanceof Boolean) {
                    data.writeInt(((Boolean) arg) ? 1 : 0);
                } else {
                    data.writeString((String) arg);
                }
            }
            // Flag 0 makes this a two-way call that blocks until the reply is filled.
            mRemote.transact(code, data, reply, 0);
            // Must come before reading the result: the reply begins with the exception header, and
            // a written exception is rethrown here.
            reply.readException();
            // With no reader the reply body is never read, and null is returned.
            return result == null ? null : result.apply(reply);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    public void start() throws RemoteException {
        // Codes run 1 to 35 in interface declaration order, and each must be the code the service
        // side reads for that method.
        call(1, null);
    }

    public void stop() throws RemoteException {
        call(2, null);
    }

    public void pause() throws RemoteException {
        call(3, null);
    }

    public void hangUp() throws RemoteException {
        call(4, null);
    }

    public void register() throws RemoteException {
        call(5, null);
    }

    public int getState() throws RemoteException {
        // The boxed Integer from readInt is unboxed on return.
        return call(6, Parcel::readInt);
    }

    public int getStatus() throws RemoteException {
        return call(7, Parcel::readInt);
    }

    public int makeCall(String address, boolean speakerOn, boolean echoCancel) throws RemoteException {
        return call(8, Parcel::readInt, address, speakerOn, echoCancel);
    }

    public int sendMessage(String address, boolean receipt, String text) throws RemoteException {
        return call(9, Parcel::readInt, address, receipt, text);
    }

    public void setRingMode(int ringerMode) throws RemoteException {
        call(10, null, ringerMode);
    }

    public void setSpeaker(int callId, boolean on) throws RemoteException {
        call(11, null, callId, on);
    }

    public String getName(int accountId) throws RemoteException {
        return call(12, Parcel::readString, accountId);
    }

    public void removeAccount(int accountId) throws RemoteException {
        call(13, null, accountId);
    }

    public boolean login(String user, String password, String server, String displayName) throws RemoteException {
        // Booleans come back as an int, where any nonzero value means true.
        return call(14, reply -> reply.readInt() != 0, user, password, server, displayName);
    }

    public boolean loginWithDomain(String user, String password, String server, String domain, String displayName) throws RemoteException {
        return call(15, reply -> reply.readInt() != 0, user, password, server, domain, displayName);
    }

    public void updateAccount(int accountId, String displayName, int expires) throws RemoteException {
        // Mixed arguments go out in parameter order: int, string, int.
        call(16, null, accountId, displayName, expires);
    }

    public void setMuted(int callId, boolean muted) throws RemoteException {
        call(17, null, callId, muted);
    }

    public void setHold(int callId, boolean hold) throws RemoteException {
        call(18, null, callId, hold);
    }

    public void resumeCall(int callId) throws RemoteException {
        call(19, null, callId);
    }

    public void endCall(int callId) throws RemoteException {
        call(20, null, callId);
    }

    public void sendDtmf(int callId, String digits) throws RemoteException {
        call(21, null, callId, digits);
    }

    public void setLevel(int stream, int level) throws RemoteException {
        call(22, null, stream, level);
    }

    public float getVolume(int stream) throws RemoteException {
        // The only float result, read with readFloat to match a float written by the service.
        return call(23, Parcel::readFloat, stream);
    }

    public void setEchoCancel(int callId, boolean on) throws RemoteException {
        call(24, null, callId, on);
    }

    public boolean isActive(int callId) throws RemoteException {
        return call(25, reply -> reply.readInt() != 0, callId);
    }

    public void setSpeakerOn(boolean on) throws RemoteException {
        call(26, null, on);
    }

    public void setAutoAnswer(boolean on) throws RemoteException {
        call(27, null, on);
    }

    public void setPriority(int priority) throws RemoteException {
        call(28, null, priority);
    }

    public void subscribe(String address) throws RemoteException {
        call(29, null, address);
    }

    public void configureProxy(String host, int port, int transport) throws RemoteException {
        call(30, null, host, port, transport);
    }

    public int findAccount(int fromId, String user) throws RemoteException {
        return call(31, Parcel::readInt, fromId, user);
    }

    public int queueCall(String address, boolean echoCancel) throws RemoteException {
        return call(32, Parcel::readInt, address, echoCancel);
    }

    public int checkPresence(String address, boolean subscribe) throws RemoteException {
        return call(33, Parcel::readInt, address, subscribe);
    }

    public int lookupUser(String address) throws RemoteException {
        return call(34, Parcel::readInt, address);
    }

    public int removeContact(String address) throws RemoteException {
        return call(35, Parcel::readInt, address);
    }
}
