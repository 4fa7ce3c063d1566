/*
 * Binds a remote service that returns one device id string over Binder. Callers pass a binder to
 * Stub.asInterface, which returns the in-process implementation when one is registered under the
 * descriptor and otherwise wraps the binder in Proxy. Proxy.getDeviceId sends transaction code 1
 * with the interface token. On the serving side, Stub.onTransact checks that token, calls
 * getDeviceId and writes a no-exception header before the string. Both sides must agree on the
 * descriptor and on code 1.
 */
package app.deviceid.samsung;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDeviceIdService extends IInterface {
    String getDeviceId() throws RemoteException;

    public static abstract class Stub extends Binder implements IDeviceIdService {
        private static final String DESCRIPTOR = "com.samsung.android.deviceidservice.IDeviceIdService";

        public Stub() {
            // Registering under the descriptor makes queryLocalInterface on this binder return
            // this object, so asInterface skips the proxy for callers in the same process.
            attachInterface(this, DESCRIPTOR);
        }

        public static IDeviceIdService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        public static IDeviceIdService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface != null && (queryLocalInterface instanceof IDeviceIdService)) {
                return (IDeviceIdService) queryLocalInterface;
            }
            return new Proxy(iBinder);
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Code 1 is getDeviceId, INTERFACE_TRANSACTION is answered with the descriptor, and
            // any other code falls through to Binder's default handling.
            if (code != 1) {
                if (code != INTERFACE_TRANSACTION) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString(DESCRIPTOR);
                return true;
            }
            data.enforceInterface(DESCRIPTOR);
            String deviceId = getDeviceId();
            reply.writeNoException();
            reply.writeString(deviceId);
            return true;
        }

        private static class Proxy implements IDeviceIdService {
            public static IDeviceIdService sDefaultImpl;
            private IBinder remote;

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public String getDeviceId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The call is delegated only when transact returns false and a default
                    // implementation is set; otherwise the reply is parsed, and readException
                    // rethrows any exception the service wrote.
                    if (this.remote.transact(1, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readString();
                    }
                    return Stub.getDefaultImpl().getDeviceId();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
