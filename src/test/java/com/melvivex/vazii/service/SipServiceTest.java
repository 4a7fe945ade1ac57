/*
 * Robolectric tests that drive SipService through a SipServiceProxy over the binder from onBind,
 * so every call also crosses the parcel encoding. Audio effects are checked on the same
 * AudioManager the service uses, and each test starts from a fresh service in the stopped,
 * unregistered state with no accounts.
 */
package com.melvivex.vazii.service;

import static android.media.AudioManager.*;
import static com.melvivex.vazii.service.ISipService.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Binder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SipServiceTest {
    private static final String BOB = "sip:bob";
    private ISipService sip;
    private AudioManager audio;

    @Before
    public void bind() {
        SipService service = Robolectric.setupService(SipService.class);
        audio = service.getSystemService(AudioManager.class);
        sip = new SipServiceProxy(service.onBind(new Intent()));
    }

    @Test
    public void bindingGivesTheLocalBinderOrAProxy() {
        // asInterface must hand back the service's local binder itself, and wrap any other binder
        // in a SipServiceProxy.
        assertSame(sip.asBinder(), SipServiceStub.asInterface(sip.asBinder()));
        assertTrue(SipServiceStub.asInterface(new Binder()) instanceof SipServiceProxy);
    }

    @Test
    public void runningRegistersOnlyWhenStartedWithAnAccount() throws Exception {
        sip.start();
        sip.register();
        // Started but with no account, register leaves the status unregistered.
        assertEquals(STATUS_UNREGISTERED, sip.getStatus());
        sip.login("alice", "pw", "example.org", null);
        sip.register();
        assertEquals(STATUS_REGISTERED, sip.getStatus());
        sip.pause();
        assertEquals(STATE_PAUSED, sip.getState());
        sip.stop();
        assertEquals(STATE_STOPPED, sip.getState());
        assertEquals(STATUS_UNREGISTERED, sip.getStatus());
    }

    @Test
    public void accountsKeepStableIds() throws Exception {
        // The empty user is rejected before an id is taken, so alice gets 0 and bob 1.
        assertFalse(sip.login("", "pw", "example.org", null));
        sip.login("alice", "pw", "example.org", null);
        sip.loginWithDomain("bob", "pw", "example.org", "example.org", "Bob");
        // Removing alice leaves bob at id 1, since ids are never reused.
        sip.removeAccount(0);
        assertNull(sip.getName(0));
        assertEquals(1, sip.findAccount(0, "bob"));
        assertEquals("Bob", sip.getName(1));
        sip.updateAccount(1, null, 600);
        // With the display name cleared, getName falls back to the user name.
        assertEquals("bob", sip.getName(1));
    }

    @Test
    public void callsHoldWaitMuteAndEnd() throws Exception {
        assertEquals(-1, sip.makeCall(BOB, false, false));
        sip.start();
        int call = sip.makeCall(BOB, true, false);
        assertTrue(audio.isSpeakerphoneOn());
        sip.setHold(call, true);
        assertFalse(sip.isActive(call));
        // Mute works on a held call, since only the call's existence is checked.
        sip.setMuted(call, true);
        assertTrue(audio.isMicrophoneMute());
        // Auto-answer is off, so the queued call waits until resumed.
        int waiting = sip.queueCall(BOB, false);
        assertFalse(sip.isActive(waiting));
        sip.resumeCall(waiting);
        assertTrue(sip.isActive(waiting));
        sip.endCall(waiting);
        assertFalse(sip.isActive(waiting));
        sip.setAutoAnswer(true);
        assertTrue(sip.isActive(sip.queueCall(BOB, false)));
    }

    @Test
    public void audioGoesThroughTheAudioManager() throws Exception {
        sip.setRingMode(RINGER_MODE_VIBRATE);
        assertEquals(RINGER_MODE_VIBRATE, audio.getRingerMode());
        // Call 5 does not exist, so the speaker stays off.
        sip.setSpeaker(5, true);
        assertFalse(audio.isSpeakerphoneOn());
        sip.setLevel(STREAM_RING, 3);
        assertEquals(3f / audio.getStreamMaxVolume(STREAM_RING), sip.getVolume(STREAM_RING), 0);
    }

    @Test
    public void messagesNeedRegistrationAndPresenceFollowsContacts() throws Exception {
        sip.start();
        sip.login("alice", "pw", "example.org", null);
        // Logged in but not yet registered, so the message is refused.
        assertEquals(-1, sip.sendMessage(BOB, false, "hi"));
        sip.register();
        assertEquals(0, sip.sendMessage(BOB, true, "hi"));
        // BOB is not a contact yet, so presence is -1 whatever the status.
        assertEquals(-1, sip.checkPresence(BOB, false));
        sip.subscribe(BOB);
        assertEquals(STATUS_REGISTERED, sip.checkPresence(BOB, true));
        // removeContact returns the position the address had, then lookup finds nothing.
        assertEquals(0, sip.removeContact(BOB));
        assertEquals(-1, sip.lookupUser(BOB));
    }
}
