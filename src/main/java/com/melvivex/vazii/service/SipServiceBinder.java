/*
 * Keeps the whole SIP service state in memory and answers ISipService calls on the service side.
 * The state field moves through start, pause and stop and gates register and addCall, while status
 * gates sendMessage and is echoed by checkPresence. Accounts and calls live in sorted maps keyed
 * by ids from counters, contacts and messages in lists indexed by position. Audio calls go
 * straight to the AudioManager, so mute and speaker apply to the device rather than to one call.
 */
package com.melvivex.vazii.service;

import android.media.AudioManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

class SipServiceBinder extends SipServiceStub {
    private static class Account {
        String user, password, server, domain, displayName;
        int expires;
    }

    /**
     * A call is waiting from queueCall until resumeCall, and counts as active only when neither
     * waiting nor on hold.
     */
    private static class Call {
        String dtmf = "";
        boolean waiting, hold, echoCancel;
    }

    private final AudioManager audio;
    private final TreeMap<Integer, Account> accounts = new TreeMap<>();
    private final TreeMap<Integer, Call> calls = new TreeMap<>();
    private final List<String> contacts = new ArrayList<>();
    private final List<String> messages = new ArrayList<>();
    /**
     * The id counters are never decremented, so a removed id is never handed out again and other
     * ids keep their values.
     */
    private int nextAccountId, nextCallId, priority;
    private int state = STATE_STOPPED, status = STATUS_UNREGISTERED;
    private boolean autoAnswer;
    private String proxy;

    SipServiceBinder(AudioManager audio) {
        this.audio = audio;
    }

    public void start() {
        state = STATE_STARTED;
    }

    public void stop() {
        // Stopping drops every call and the registration, so after a later start, register must
        // run again to report registered.
        hangUp();
        status = STATUS_UNREGISTERED;
        state = STATE_STOPPED;
    }

    public void pause() {
        state = STATE_PAUSED;
    }

    public void register() {
        // Status is recomputed from the current state each time: paused with accounts, or started
        // with none, gives unregistered.
        status = state == STATE_STARTED && !accounts.isEmpty() ? STATUS_REGISTERED : STATUS_UNREGISTERED;
    }

    public int getState() {
        return state;
    }

    public int getStatus() {
        return status;
    }

    public boolean login(String user, String password, String server, String displayName) {
        return loginWithDomain(user, password, server, server, displayName);
    }

    public boolean loginWithDomain(String user, String password, String server, String domain, String displayName) {
        // Only user and server are required; password, domain and display name may be empty or
        // null. A rejected login uses no id.
        if (TextUtils.isEmpty(user) || TextUtils.isEmpty(server)) {
            return false;
        }
        Account account = new Account();
        account.user = user;
        account.password = password;
        account.server = server;
        account.domain = domain;
        account.displayName = displayName;
        accounts.put(nextAccountId++, account);
        return true;
    }

    public void updateAccount(int accountId, String displayName, int expires) {
        Account account = accounts.get(accountId);
        if (account != null) {
            account.displayName = displayName;
            account.expires = expires;
        }
    }

    public void removeAccount(int accountId) {
        accounts.remove(accountId);
    }

    public int findAccount(int fromId, String user) {
        // tailMap includes fromId itself; e.g. with account 0 removed and bob at 1, findAccount(0,
        // "bob") returns 1. Stored users are never null, since login rejects an empty user.
        for (int id : accounts.tailMap(fromId).keySet()) {
            if (accounts.get(id).user.equals(user)) {
                return id;
            }
        }
        return -1;
    }

    public String getName(int accountId) {
        Account account = accounts.get(accountId);
        // An unknown id gives null, and an empty or null display name falls back to the user name.
        return account == null ? null : TextUtils.isEmpty(account.displayName) ? account.user : account.displayName;
    }

    public void configureProxy(String host, int port, int transport) {
        // Only stored; e.g. host h, port 5060, transport 1 gives "h:5060;transport=1".
        proxy = host + ":" + port + ";transport=" + transport;
    }

    private int addCall(String address, boolean echoCancel, boolean waiting) {
        if (state != STATE_STARTED || TextUtils.isEmpty(address)) {
            return -1;
        }
        Call call = new Call();
        call.echoCancel = echoCancel;
        call.waiting = waiting;
        calls.put(nextCallId, call);
        return nextCallId++;
    }

    public int makeCall(String address, boolean speakerOn, boolean echoCancel) {
        int callId = addCall(address, echoCancel, false);
        if (callId >= 0) {
            setSpeakerOn(speakerOn);
        }
        return callId;
    }

    public int queueCall(String address, boolean echoCancel) {
        // With auto-answer on, a queued call is active at once; otherwise it waits for resumeCall.
        return addCall(address, echoCancel, !autoAnswer);
    }

    public boolean isActive(int callId) {
        Call call = calls.get(callId);
        return call != null && !call.waiting && !call.hold;
    }

    public void setHold(int callId, boolean hold) {
        Call call = calls.get(callId);
        if (call != null) {
            call.hold = hold;
        }
    }

    public void resumeCall(int callId) {
        Call call = calls.get(callId);
        if (call != null) {
            call.hold = false;
            call.waiting = false;
        }
    }

    public void setMuted(int callId, boolean muted) {
        // The call id only gates the change: the microphone mute itself applies to the whole
        // device.
        if (calls.containsKey(callId)) {
            audio.setMicrophoneMute(muted);
        }
    }

    public void sendDtmf(int callId, String digits) {
        // Digits are kept only for active calls, which also guarantees the get below finds the
        // call.
        if (isActive(callId)) {
            calls.get(callId).dtmf += digits;
        }
    }

    public void endCall(int callId) {
        calls.remove(callId);
    }

    public void hangUp() {
        calls.clear();
    }

    public void setRingMode(int ringerMode) {
        audio.setRingerMode(ringerMode);
    }

    public void setSpeaker(int callId, boolean on) {
        if (calls.containsKey(callId)) {
            setSpeakerOn(on);
        }
    }

    public void setSpeakerOn(boolean on) {
        audio.setSpeakerphoneOn(on);
    }

    public void setLevel(int stream, int level) {
        audio.setStreamVolume(stream, level, 0);
    }

    public float getVolume(int stream) {
        // Float division of the current level by the stream maximum; e.g. level 3 of 7 gives about
        // 0.43.
        return (float) audio.getStreamVolume(stream) / audio.getStreamMaxVolume(stream);
    }

    public void setEchoCancel(int callId, boolean on) {
        Call call = calls.get(callId);
        if (call != null) {
            call.echoCancel = on;
        }
    }

    public void setAutoAnswer(boolean on) {
        autoAnswer = on;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int sendMessage(String address, boolean receipt, String text) {
        // A message needs registration and non-empty text; the result is its position in the list,
        // 0 for the first.
        if (status != STATUS_REGISTERED || TextUtils.isEmpty(text)) {
            return -1;
        }
        messages.add(text);
        return messages.size() - 1;
    }

    public void subscribe(String address) {
        if (!contacts.contains(address)) {
            contacts.add(address);
        }
    }

    public int lookupUser(String address) {
        return contacts.indexOf(address);
    }

    public int removeContact(String address) {
        // The index is taken before removing so the caller learns where the address was, or -1 if
        // absent.
        int index = contacts.indexOf(address);
        contacts.remove(address);
        return index;
    }

    public int checkPresence(String address, boolean subscribe) {
        if (subscribe) {
            subscribe(address);
        }
        return contacts.contains(address) ? status : -1;
    }
}
