/*
 * Binds a remote service that returns an open id string for a package name, a key and an iv. Proxy
 * writes the interface token and the three strings in that order under code 1. Stub.onTransact
 * reads them back in the same order, calls getOpenId and writes a no-exception header and the
 * result. asInterface returns the local Stub when one is registered under the descriptor and a
 * Proxy otherwise.
 */
package app.openid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOpenID extends IInterface {
    String getOpenId(String packageName, String key, String iv) throws RemoteException;

    abstract class Stub extends Binder implements IOpenID {


        public Stub() {
            // The descriptor literal is repeated in asInterface, onTransact and Proxy, and every
            // copy must match or local lookup fails and enforceInterface rejects the call.
            attachInterface(this, "com.heytap.openid.IOpenID");
        }

        public static IOpenID getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        public static IOpenID asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface iInterface = iBinder.queryLocalInterface("com.heytap.openid.IOpenID");
            if (iInterface == null || !(iInterface instanceof IOpenID)) {
                return new Proxy(iBinder);
            } else {
                return (IOpenID) iInterface;
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                if (code != INTERFACE_TRANSACTION) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString("com.heytap.openid.IOpenID");
                return true;
            }
            data.enforceInterface("com.heytap.openid.IOpenID");
            // Java evaluates arguments left to right, so the three readString calls yield
            // packageName, key and iv in the order Proxy wrote them.
            String openId = getOpenId(data.readString(), data.readString(), data.readString());
            reply.writeNoException();
            reply.writeString(openId);
            return true;
        }

        private static class Proxy implements IOpenID {
            public static IOpenID sDefaultImpl;
            private IBinder remote;

            Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public String getOpenId(String packageName, String key, String iv) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.heytap.openid.IOpenID");
                    data.writeString(packageName);
                    data.writeString(key);
                    data.writeString(iv);
                    // The call is delegated only when transact returns false and a default
                    // implementation exists; otherwise the reply is parsed, and readException
                    // rethrows a service-side exception.
                    if (!remote.transact(1, data, reply, 0) && getDefaultImpl() != null) {
                        return getDefaultImpl().getOpenId(packageName, key, iv);
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
