/*
 * Binds a remote service with three calls, getOaid, getAaid and isSupported, sent as transaction
 * codes 1, 2 and 3. asInterface picks the local Stub or a Proxy. Proxy writes the interface token
 * and sends the code, and Stub.onTransact dispatches on that code, checks the token and writes a
 * no-exception header followed by the result. Only getOaid lets RemoteException reach the caller;
 * the Proxy versions of the other two return a fallback value.
 */
package app.deviceid.zui;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDeviceid extends IInterface {
    String getAaid();

    String getOaid() throws RemoteException;

    boolean isSupported();

    public static abstract class Stub extends Binder implements IDeviceid {
        private static final String DESCRIPTOR = "com.zui.deviceidservice.IDeviceidInterface";

        public Stub() {
            // Registering this object under the descriptor lets in-process asInterface calls get
            // it back directly instead of a Proxy.
            attachInterface(this, DESCRIPTOR);
        }

        public static IDeviceid asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface != null && (queryLocalInterface instanceof IDeviceid)) {
                return (IDeviceid) queryLocalInterface;
            }
            return new Proxy(iBinder);
        }

        public static IDeviceid getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String id;
            // Codes 1 and 2 both leave a string in id and share the reply writing at the end. Code
            // 3 replies on its own because its result is an int, INTERFACE_TRANSACTION replies
            // with the descriptor, and other codes go to Binder.
            if (code == 1) {
                data.enforceInterface(DESCRIPTOR);
                id = getOaid();
            } else if (code == 2) {
                data.enforceInterface(DESCRIPTOR);
                id = getAaid();
            } else if (code != 3) {
                if (code != INTERFACE_TRANSACTION) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString(DESCRIPTOR);
                return true;
            } else {
                data.enforceInterface(DESCRIPTOR);
                boolean isSupported = isSupported();
                reply.writeNoException();
                // The boolean travels as an int, 1 for true and 0 for false, and Proxy.isSupported
                // reads any nonzero value as true.
                reply.writeInt(isSupported ? 1 : 0);
                return true;
            }
            reply.writeNoException();
            reply.writeString(id);
            return true;
        }

        private static class Proxy implements IDeviceid {
            public static IDeviceid sDefaultImpl;
            private IBinder remote;

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public String getOaid() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // When transact succeeds or no default implementation is set, the reply is
                    // parsed here, and readException rethrows a service-side exception to the
                    // caller, as getOaid declares RemoteException.
                    if (this.remote.transact(1, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readString();
                    }
                    return Stub.getDefaultImpl().getOaid();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            // Remote failures are reported as no value.
            @Override
            public String getAaid() {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Code 2 must match the getAaid branch in onTransact, which answers with a
                    // string.
                    if (this.remote.transact(2, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readString();
                    }
                    return Stub.getDefaultImpl().getAaid();
                } catch (RemoteException e) {
                    return null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            // Remote failures are reported as unsupported.
            @Override
            public boolean isSupported() {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Code 3 must match the isSupported branch in onTransact, the one branch that
                    // answers with an int instead of a string.
                    if (this.remote.transact(3, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0;
                    }
                    return Stub.getDefaultImpl().isSupported();
                } catch (RemoteException e) {
                    // The catch covers RemoteException from transact and from readException alike,
                    // and the finally block still recycles both parcels.
                    return false;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
