/*
 * Contract for controlling the SIP service: lifecycle, registration, accounts, calls, audio,
 * messages and contacts. SipServiceBinder implements it in the service's process, and
 * SipServiceProxy implements it for other callers by sending each method as a binder transaction.
 * The proxy numbers those transactions 1 to 35 in the order the methods are declared here, from
 * start to removeContact, and writes arguments in parameter order.
 */
package com.melvivex.vazii.service;

import android.os.IInterface;
import android.os.RemoteException;

public interface ISipService extends IInterface {
    /**
     * Values getState returns; start, pause and stop move between them.
     */
    int STATE_STOPPED = 0;
    int STATE_STARTED = 1;
    int STATE_PAUSED = 2;
    /**
     * Values getStatus returns, kept apart from the state: a started service can still be
     * unregistered.
     */
    int STATUS_UNREGISTERED = 0;
    int STATUS_REGISTERED = 1;

    void start() throws RemoteException;
    void stop() throws RemoteException;
    void pause() throws RemoteException;
    void hangUp() throws RemoteException;
    void register() throws RemoteException;
    int getState() throws RemoteException;
    int getStatus() throws RemoteException;
    /**
     * In SipServiceBinder, makeCall and queueCall return a new call id, or -1 when the service is
     * not started or the address is empty.
     */
    int makeCall(String address, boolean speakerOn, boolean echoCancel) throws RemoteException;
    int sendMessage(String address, boolean receipt, String text) throws RemoteException;
    void setRingMode(int ringerMode) throws RemoteException;
    void setSpeaker(int callId, boolean on) throws RemoteException;
    String getName(int accountId) throws RemoteException;
    void removeAccount(int accountId) throws RemoteException;
    boolean login(String user, String password, String server, String displayName) throws RemoteException;
    boolean loginWithDomain(String user, String password, String server, String domain, String displayName) throws RemoteException;
    void updateAccount(int accountId, String displayName, int expires) throws RemoteException;
    void setMuted(int callId, boolean muted) throws RemoteException;
    void setHold(int callId, boolean hold) throws RemoteException;
    void resumeCall(int callId) throws RemoteException;
    void endCall(int callId) throws RemoteException;
    void sendDtmf(int callId, String digits) throws RemoteException;
    void setLevel(int stream, int level) throws RemoteException;
    float getVolume(int stream) throws RemoteException;
    void setEchoCancel(int callId, boolean on) throws RemoteException;
    boolean isActive(int callId) throws RemoteException;
    void setSpeakerOn(boolean on) throws RemoteException;
    void setAutoAnswer(boolean on) throws RemoteException;
    void setPriority(int priority) throws RemoteException;
    void subscribe(String address) throws RemoteException;
    void configureProxy(String host, int port, int transport) throws RemoteException;

    /** The first id from fromId on of an account with that user, or -1. */
    int findAccount(int fromId, String user) throws RemoteException;
    int queueCall(String address, boolean echoCancel) throws RemoteException;
    int checkPresence(String address, boolean subscribe) throws RemoteException;
    int lookupUser(String address) throws RemoteException;
    int removeContact(String address) throws RemoteException;
}
