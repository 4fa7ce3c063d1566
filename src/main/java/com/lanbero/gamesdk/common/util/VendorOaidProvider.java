/*
 * Reads the OAID from a vendor ID service chosen by the device manufacturer. The constructor maps
 * the lowercased manufacturer to a bind Intent once. a() reports whether that Intent resolves to
 * an installed service. a(callback) binds it, reads the ID in readId through the matching binder
 * interface, unbinds, then hands the ID or an Exception to the callback. An unlisted manufacturer
 * gets a null Intent, so a() is false and a(callback) fails at once.
 */
package com.lanbero.gamesdk.common.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.IBinder;

import app.deviceid.samsung.IDeviceIdService;
import app.deviceid.uodis.IOpenDeviceIdentifierService;
import app.deviceid.zui.IDeviceid;
import app.openid.IOpenID;

import java.security.MessageDigest;
import java.util.Locale;

/**
 * Reads the OAID from the device vendor's ID service: binds it, asks through the binder
 * interface for that vendor, unbinds and answers the callback.
 */
class VendorOaidProvider implements c.e.a.a.a_2 {

    private final Context context;
    private final String vendor;
    private final Intent intent;

    VendorOaidProvider(Context context, String manufacturer) {
        this.context = context;
        // Locale.ROOT keeps case folding independent of the device language; null becomes ""
        // because a switch on a null String throws, and "" matches no case.
        this.vendor = manufacturer == null ? "" : manufacturer.toLowerCase(Locale.ROOT);
        this.intent = serviceIntent(vendor);
    }

    private static Intent serviceIntent(String vendor) {
        switch (vendor) {
            case "samsung":
                return new Intent().setClassName("com.samsung.android.deviceidservice",
                        "com.samsung.android.deviceidservice.DeviceIdService");
            case "lenovo":
            case "zuk":
            case "motorola":
                return new Intent().setClassName("com.zui.deviceidservice",
                        "com.zui.deviceidservice.DeviceidService");
            case "huawei":
            case "honor":
                return new Intent("com.uodis.opendevice.OPENIDS_SERVICE").setPackage("com.huawei.hwid");
            case "oppo":
            case "oneplus":
            case "realme":
                return new Intent("action.com.heytap.openid.OPEN_ID_SERVICE")
                        .setClassName("com.heytap.openid", "com.heytap.openid.IdentifyService");
            default:
                return null;
        }
    }

    @Override
    public boolean a() {
        // True only when an Intent exists and the package manager resolves it to a service.
        return intent != null && context.getPackageManager().resolveService(intent, 0) != null;
    }

    @Override
    public void a(final c.e.a.a.b_2 callback) {
        if (intent == null) {
            callback.a(new Exception("No OAID service for " + vendor));
            return;
        }
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                String id = null;
                Exception error = null;
                // Any exception, whether a RemoteException from the binder or readId's own, goes
                // to the failure path instead of escaping the connection callback.
                try {
                    id = readId(service);
                } catch (Exception e) {
                    error = e;
                }
                // Unbinds before answering, on success and failure alike, so the binding is always
                // released after one read.
                context.unbindService(this);
                if (error != null) {
                    callback.a(error);
                } else {
                    callback.a(id);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        // When bindService returns false no connection callback will arrive, so the failure is
        // reported here.
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            callback.a(new Exception("Cannot bind the OAID service of " + vendor));
        }
    }

    private String readId(IBinder service) throws Exception {
        switch (vendor) {
            case "samsung":
                return IDeviceIdService.Stub.asInterface(service).getDeviceId();
            case "huawei":
            case "honor":
                return IOpenDeviceIdentifierService.Stub.asInterface(service).getOpenDeviceId();
            case "oppo":
            case "oneplus":
            case "realme":
                String packageName = context.getPackageName();
                // The second argument is the hex SHA-1 of the app's first signing certificate; the
                // third is the literal "OUID".
                return IOpenID.Stub.asInterface(service).getOpenId(packageName, signatureSha1(packageName), "OUID");
            default:
                // Reached only for the cases sharing the second Intent in serviceIntent, because
                // a(callback) returns early on a null Intent; an unsupported answer becomes an
                // error.
                IDeviceid deviceid = IDeviceid.Stub.asInterface(service);
                if (!deviceid.isSupported()) {
                    throw new Exception("OAID is not supported");
                }
                return deviceid.getOaid();
        }
    }

    private String signatureSha1(String packageName) throws Exception {
        Signature signature = context.getPackageManager()
                .getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures[0];
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA1").digest(signature.toByteArray())) {
            // %02x on a signed byte prints its unsigned value in two digits: -1 gives "ff", 10
            // gives "0a"; 20 digest bytes give 40 characters.
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
