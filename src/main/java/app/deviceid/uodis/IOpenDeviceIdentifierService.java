/*
 * Client side of a Binder service that returns an open device id string. Stub here is abstract and
 * only supplies asInterface, which returns an in-process implementation found under the descriptor
 * or else a Proxy around the binder. Proxy.getOpenDeviceId sends code 1 with the interface token
 * and reads back a no-exception header and then a string.
 */
package app.deviceid.uodis;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOpenDeviceIdentifierService extends IInterface {
    String getOpenDeviceId() throws RemoteException;

    public static abstract class Stub extends Binder implements IOpenDeviceIdentifierService {
        private static final String DESCRIPTOR = "com.uodis.opendevice.aidl.OpenDeviceIdentifierService";

        public static IOpenDeviceIdentifierService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        public static IOpenDeviceIdentifierService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // The instanceof check covers a local object registered under the same descriptor that
            // does not implement this interface; such a binder is still wrapped in a Proxy.
            if (queryLocalInterface != null && (queryLocalInterface instanceof IOpenDeviceIdentifierService)) {
                return (IOpenDeviceIdentifierService) queryLocalInterface;
            }
            return new Proxy(iBinder);
        }

        private static class Proxy implements IOpenDeviceIdentifierService {
            public static IOpenDeviceIdentifierService sDefaultImpl;
            private IBinder remote;

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public String getOpenDeviceId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The reply is read when transact succeeds or no default implementation is
                    // set, and readException rethrows an exception written by the service as the
                    // caller's own.
                    if (this.remote.transact(1, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readString();
                    }
                    return Stub.getDefaultImpl().getOpenDeviceId();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
