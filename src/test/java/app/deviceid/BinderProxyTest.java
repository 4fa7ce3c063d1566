/*
 * Checks that each vendor ID AIDL Proxy talks to its Stub through a real transaction. Each server
 * overrides queryLocalInterface to return null, so Stub.asInterface cannot hand back the local
 * object and wraps the binder in a Proxy. The call then goes through Parcel marshalling and
 * onTransact, so a mismatch in transaction code, argument order or reply layout fails the test.
 */
package app.deviceid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IInterface;
import android.os.Parcel;

import app.deviceid.samsung.IDeviceIdService;
import app.deviceid.uodis.IOpenDeviceIdentifierService;
import app.deviceid.zui.IDeviceid;
import app.openid.IOpenID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each server answers through a binder that hides its local interface, so calls go through the Proxy. */
@RunWith(RobolectricTestRunner.class)
public class BinderProxyTest {

    @Test
    public void samsungProxyReachesServer() throws Exception {
        IDeviceIdService server = new IDeviceIdService.Stub() {
            @Override
            public IInterface queryLocalInterface(String descriptor) { return null; }
            @Override
            public String getDeviceId() { return "samsung-id"; }
        };
        assertEquals("samsung-id", IDeviceIdService.Stub.asInterface(server.asBinder()).getDeviceId());
    }

    @Test
    public void zuiProxyReachesServer() throws Exception {
        IDeviceid server = new IDeviceid.Stub() {
            @Override
            public IInterface queryLocalInterface(String descriptor) { return null; }
            public String getAaid() { return "zui-aaid"; }
            public String getOaid() { return "zui-oaid"; }
            public boolean isSupported() { return true; }
        };
        // Calling isSupported, getOaid and getAaid through one proxy shows that each method
        // reaches its own handler, since any mixed-up codes would swap the answers.
        IDeviceid proxy = IDeviceid.Stub.asInterface(server.asBinder());
        assertTrue(proxy.isSupported());
        assertEquals("zui-oaid", proxy.getOaid());
        assertEquals("zui-aaid", proxy.getAaid());
    }

    @Test
    public void openIdProxySendsArgumentsInOrder() throws Exception {
        IOpenID server = new IOpenID.Stub() {
            @Override
            public IInterface queryLocalInterface(String descriptor) { return null; }
            // Echoing all three arguments joined by "|" makes any swap in the Proxy's write order
            // visible in the result.
            public String getOpenId(String packageName, String key, String iv) { return packageName + "|" + key + "|" + iv; }
        };
        assertEquals("pkg|sha1|OUID", IOpenID.Stub.asInterface(server.asBinder()).getOpenId("pkg", "sha1", "OUID"));
    }

    @Test
    public void uodisProxyReadsCodeOneAnswer() throws Exception {
        // A plain Binder fixes the expected wire format here: transaction code 1, the interface
        // token, then an exception header followed by the ID string.
        Binder server = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                if (code != 1) {
                    return false;
                }
                data.enforceInterface("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                // The proxy reads the exception header before the string, so this write must come
                // first.
                reply.writeNoException();
                reply.writeString("huawei-id");
                return true;
            }
        };
        assertEquals("huawei-id", IOpenDeviceIdentifierService.Stub.asInterface(server).getOpenDeviceId());
    }
}
