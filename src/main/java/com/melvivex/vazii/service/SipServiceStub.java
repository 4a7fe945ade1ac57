/*
 * Receives Binder transactions for the ISipService interface, turns each one into a call on the
 * abstract methods a subclass supplies, and writes any result back into the reply parcel. The
 * constructor registers this object under the interface descriptor, so asInterface can hand it
 * straight to callers in the same process, while other processes get a SipServiceProxy around the
 * raw binder. onTransact maps transaction codes 1 through 35 to those methods. It reads each
 * call's arguments from the data parcel in parameter order and writes a no-exception marker before
 * any return value.
 */
package com.melvivex.vazii.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class SipServiceStub extends Binder implements ISipService {
    public SipServiceStub() {
        // Registering the descriptor makes queryLocalInterface on this binder return this object,
        // which is what asInterface relies on for callers in the same process.
        this.attachInterface(this, "com.melvivex.vazii.service.ISipService");
    }

    @Override
    public IBinder asBinder() {
        // The stub is its own binder, so handing it across IPC sends this object.
        return this;
    }

    /**
     * Returns null for a null binder, the local object when the binder implements ISipService in
     * this process, and otherwise a new SipServiceProxy wrapping the binder.
     */
    public static ISipService asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface iin = obj.queryLocalInterface("com.melvivex.vazii.service.ISipService");
        // queryLocalInterface yields null for a binder from another process, and instanceof is
        // false for null, so that case falls through to the proxy below.
        if (iin instanceof ISipService) {
            return (ISipService) iin;
        }
        return new SipServiceProxy(obj);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // The numeric codes are the contract with the sending side; renumbering a case without
        // changing the sender would dispatch calls to the wrong method with misread arguments.
        switch (code) {
            // Answers descriptor queries such as IBinder.getInterfaceDescriptor with the
            // descriptor string; no arguments are read, so no interface check is made.
            case INTERFACE_TRANSACTION: {
                reply.writeString("com.melvivex.vazii.service.ISipService");
                return true;
            }

            case 1: {
                // enforceInterface reads the descriptor token the sender wrote first and throws
                // SecurityException on a mismatch; after it the parcel cursor sits on the first
                // argument.
                data.enforceInterface("com.melvivex.vazii.service.ISipService");
                this.start();
                // writeNoException writes a zero status marker that the reading side checks with
                // readException, so it must come before any result value.
                reply.writeNoException();
                return true;
            }

            case 2: {
                data.enforceInterface("com.melvivex.vazii.service.ISipService");
                this.stop();
                reply.writeNoException();
                return true;
            }

            case 3: {
                data.enforceInterface("com.melvivex.vazii.service.ISipService");
                this.pause();
                reply.writeNoException();
                return true;
            }

            case 4: {
                data.enforceInterface("com.melvivex.vazii.service.ISipService");
                this.hangUp();
                reply.writeNoException();
                return true;
            }

            case 5: {
                data.enforceInterface("com.melvivex.vazii.service.ISipService");
                this.register();
                reply.writeNoException();
                return true;
            }
            case 6: {
                data.enforceInterface("com.melvivex.vazii.service.ISipService");
                // The int result follows the status marker, so the reader must read the marker
                // before the value.
                int _result = this.getState();
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            }
            case 7: {
                data.enforceInterface("com.melvivex.vazii.service.ISipService");
                int _result = this.getStatus();
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            }
            case 8: {
                data.enforceInterface("com.melvivex.vazii.service.ISipService");
                // Booleans travel as ints, and any nonzero int reads as true: 1 gives true, 0
                // gives false, -1 gives true. Java evaluates the arguments left to right, so the
                // parcel must hold a string and then two ints.
                int _result = this.makeCall(data.readString(), (data.readInt() != 0), (data.readInt() != 0));
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            }
            case 9: {
                data.enforceInterface("com.melvivex.vazii.service.ISipService");
                // Read order is string, int flag, string, matching the parameter order, so the
                // sender must write them in that order.
                int _result = this.sendMessage(data.readString(), (data.readInt() != 0), data.readString());
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            }
            case 10: {
                data.enforceInterface("com.melvivex.vazii.service.ISipService");
                this.setRingMode(data.readInt());
                reply.writeNoException();
                return true;
            }
            case 11: {
                data.enforceInterface("com.melvivex.vazii.service.ISipService");
                // Each int argument is read before the flag, so the sender writes the int first
                // and then the boolean as an int.
                this.setSpeaker(data.readInt(), (data.readInt() != 0));
                reply.writeNoException();
                return true;
            }
            case 12: {
                data.enforceInterface("com.melvivex.vazii.service.ISipService");
                // writeString accepts null, so a null name reaches the caller as null rather than
                // an empty string.
                String _result = this.getName(data.readInt());
                reply.writeNoException();
                reply.writeString(_result);
                return true;
            }
            case 13: {
                data.enforceInterface("com.melvivex.vazii.service.ISipService");
                this.removeAccount(data.readInt());
                reply.writeNoException();
                return true;
            }
            case 14: {
                data.enforceInterface("com.melvivex.vazii.service.ISipService");
                // Four strings are read in parameter order, and the boolean result is encoded as 1
                // for true and 0 for false.
                boolean _result = this.login(data.readString(), data.readString(), data.readString(), data.readString());
                reply.writeNoException();
                reply.writeInt(_result ? 1 : 0);
                return true;
            }
            case 15: {
                data.enforceInterface("com.melvivex.vazii.service.ISipService");
                // Same encoding as login, with a fifth string read last.
                boolean _result = this.loginWithDomain(data.readString(), data.readString(), data.readString(), data.readString(), data.readString());
                reply.writeNoException();
                reply.writeInt(_result ? 1 : 0);
                return true;
            }
            case 16: {
                data.enforceInterface("com.melvivex.vazii.service.ISipService");
                // Arguments are read as int, string, int, so a sender writing them in any other
                // order would shift every value.
                this.updateAccount(data.readInt(), data.readString(), data.readInt());
                reply.writeNoException();
                return true;
            }
            case 17: {
                data.enforceInterface("com.melvivex.vazii.service.ISipService");
                this.setMuted(data.readInt(), (data.readInt() != 0));
                reply.writeNoException();
                return true;
            }
            case 18: {
                data.enforceInterface("com.melvivex.vazii.service.ISipService");
                this.setHold(data.readInt(), (data.readInt() != 0));
                reply.writeNoException();
                return true;
            }
            case 19: {
                data.enforceInterface("com.melvivex.vazii.service.ISipService");
                this.resumeCall(data.readInt());
                reply.writeNoException();
                return true;
            }
            case 20: {
                data.enforceInterface("com.melvivex.vazii.service.ISipService");
                this.endCall(data.readInt());
                reply.writeNoException();
                return true;
            }
            case 21: {
                data.enforceInterface("com.melvivex.vazii.service.ISipService");
                // The int is read before the string, matching the parameter order.
                this.sendDtmf(data.readInt(), data.readString());
                reply.writeNoException();
                return true;
            }
            case 22: {
                data.enforceInterface("com.melvivex.vazii.service.ISipService");
                this.setLevel(data.readInt(), data.readInt());
                reply.writeNoException();
                return true;
            }
            case 23: {
                data.enforceInterface("com.melvivex.vazii.service.ISipService");
                float _result = this.getVolume(data.readInt());
                reply.writeNoException();
                // The result is written with writeFloat, so the reader must use readFloat; reading
                // it as an int would produce a different value from the same four bytes.
                reply.writeFloat(_result);
                return true;
            }
            case 24: {
                data.enforceInterface("com.melvivex.vazii.service.ISipService");
                this.setEchoCancel(data.readInt(), (data.readInt() != 0));
                reply.writeNoException();
                return true;
            }
            case 25: {
                data.enforceInterface("com.melvivex.vazii.service.ISipService");
                boolean _result = this.isActive(data.readInt());
                reply.writeNoException();
                reply.writeInt(_result ? 1 : 0);
                return true;
            }
            case 26: {
                data.enforceInterface("com.melvivex.vazii.service.ISipService");
                this.setSpeakerOn((data.readInt() != 0));
                reply.writeNoException();
                return true;
            }
            case 27: {
                data.enforceInterface("com.melvivex.vazii.service.ISipService");
                this.setAutoAnswer((data.readInt() != 0));
                reply.writeNoException();
                return true;
            }
            case 28: {
                data.enforceInterface("com.melvivex.vazii.service.ISipService");
                this.setPriority(data.readInt());
                reply.writeNoException();
                return true;
            }
            case 29: {
                data.enforceInterface("com.melvivex.vazii.service.ISipService");
                this.subscribe(data.readString());
                reply.writeNoException();
                return true;
            }
            case 30: {
                data.enforceInterface("com.melvivex.vazii.service.ISipService");
                // Reads one string and then two ints, in parameter order.
                this.configureProxy(data.readString(), data.readInt(), data.readInt());
                reply.writeNoException();
                return true;
            }
            case 31: {
                data.enforceInterface("com.melvivex.vazii.service.ISipService");
                int _result = this.findAccount(data.readInt(), data.readString());
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            }
            case 32: {
                data.enforceInterface("com.melvivex.vazii.service.ISipService");
                // The string is read first and the flag second, and the int result follows the
                // status marker.
                int _result = this.queueCall(data.readString(), (data.readInt() != 0));
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            }
            case 33: {
                data.enforceInterface("com.melvivex.vazii.service.ISipService");
                int _result = this.checkPresence(data.readString(), (data.readInt() != 0));
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            }
            case 34: {
                data.enforceInterface("com.melvivex.vazii.service.ISipService");
                int _result = this.lookupUser(data.readString());
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            }
            case 35: {
                data.enforceInterface("com.melvivex.vazii.service.ISipService");
                int _result = this.removeContact(data.readString());
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            }
        }
        // Codes not handled above go to Binder.onTransact, which deals with the framework's own
        // transaction codes and returns false for codes it does not know.
        return super.onTransact(code, data, reply, flags);
    }
}
