/*
 * Starts AppActivity under Robolectric and checks what SDK startup stores in the shared SdkConfig:
 * the OAID from a fake vendor ID service, whether OAID is supported, and the Android ID. It also
 * checks that game-init is dispatched whatever the OAID outcome.
 */
package com.lanbero.gamesdk.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.IBinder;
import android.os.RemoteException;
import android.provider.Settings;

import app.deviceid.samsung.IDeviceIdService;

import com.lanbero.gamesdk.common.config.SdkConfig;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SdkInitTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * config belongs to the SdkManager singleton and carries values across tests, so clearOaid
     * resets the OAID before each one.
     */
    private final SdkConfig config = SdkManager.getInstance().getConfig();

    @Before
    public void clearOaid() {
        config.oaid = null;
    }

    /**
     * Sets the manufacturer string that VendorOaidProvider maps to its first Intent, registers
     * that component so resolveService finds it, and makes bindService deliver the given binder.
     */
    private void supplySamsungService(IBinder binder) {
        ShadowBuild.setManufacturer("samsung");
        ComponentName component = new ComponentName("com.samsung.android.deviceidservice",
                "com.samsung.android.deviceidservice.DeviceIdService");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(component);
        shadowOf(app).setComponentNameAndServiceForBindService(component, binder);
    }

    private boolean gameInitDispatched() {
        return ShadowLog.getLogsForTag("ActionCenter").stream()
                .anyMatch(log -> log.msg.contains("Acton=game-init"));
    }

    @Test
    public void vendorServiceGivesOaidThenInits() {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        // This stub keeps its local interface, so asInterface returns it directly and no Parcel is
        // involved.
        supplySamsungService(new IDeviceIdService.Stub() {
            @Override
            public String getDeviceId() {
                return "oaid-from-samsung";
            }
        });
        Robolectric.setupActivity(AppActivity.class);
        assertEquals("oaid-from-samsung", config.oaid);
        assertTrue(config.oaidSupported);
        assertEquals("a1b2c3d4", config.androidId);
        assertTrue(gameInitDispatched());
        // Exactly one unbound connection shows the provider released its binding after reading the
        // ID.
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
    }

    @Test
    public void noVendorServiceStillInits() {
        // No service is registered, so the provider's a() resolves nothing, yet startup still
        // dispatches game-init.
        Robolectric.setupActivity(AppActivity.class);
        assertFalse(config.oaidSupported);
        assertTrue(gameInitDispatched());
    }

    @Test
    public void failingServiceTakesFailurePathThenInits() {
        supplySamsungService(new IDeviceIdService.Stub() {
            @Override
            public String getDeviceId() throws RemoteException {
                // The RemoteException escapes readId and reaches the callback's failure path, so
                // no OAID is stored.
                throw new RemoteException("no id");
            }
        });
        Robolectric.setupActivity(AppActivity.class);
        assertNull(config.oaid);
        assertFalse(config.oaidSupported);
        assertTrue(gameInitDispatched());
    }
}
