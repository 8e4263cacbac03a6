/*
 * init must run before any other call. It keeps the application context for checks and the
 * settings page, and a weak reference to the screen, which must be a FragmentActivity, for
 * requests. permission(...).callback(...).request() makes one request. When everything is already
 * granted, the callback runs at once. Otherwise a headless Asker fragment is added, asks the
 * system, removes itself on the answer and passes the answer to its owner's callback.
 */
package com.selvarex.ps.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import java.lang.ref.WeakReference;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Runtime permissions of the screen given to init: a check, and a request whose answer comes to a
 * callback (through a view-less fragment that asks the system).
 */
public class PermissionUtils {
    private static Context context;
    private static WeakReference<Context> screenRef;
    private final String[] permissions;
    private SimpleCallback callback;

    public interface SimpleCallback {
        void onGranted();

        void onDenied();
    }

    private PermissionUtils(String[] permissions) {
        this.permissions = permissions;
    }

    public static void init(Context screen) {
        context = screen.getApplicationContext();
        screenRef = new WeakReference<>(screen);
    }

    public static boolean isGranted(String... permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    public static PermissionUtils permission(String... permissions) {
        return new PermissionUtils(permissions);
    }

    public PermissionUtils callback(SimpleCallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        if (isGranted(permissions)) {
            // callback must be set before request, or this throws NullPointerException.
            callback.onGranted();
            return;
        }
        Asker asker = new Asker();
        asker.owner = this;
        ((FragmentActivity) screenRef.get()).getSupportFragmentManager().beginTransaction().add(asker, "permissions").commitNow();
        // Request code 1; the result handler does not look at it.
        asker.requestPermissions(permissions, 1);
    }

    /** This app's page of the system settings. */
    public static void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static class Asker extends Fragment {
        PermissionUtils owner;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // The helper removes itself first, whatever the answer, allowing state loss so the
            // removal does not throw if the activity has already saved its state.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // owner is only set in memory, so an Asker that the system recreates has none and
            // drops the answer.
            if (owner == null) return;
            // An empty result, as from a cancelled request, starts false and so counts as denied.
            // Otherwise every entry must be granted: for example, [GRANTED, DENIED] ends false and
            // calls onDenied.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) granted &= result == PackageManager.PERMISSION_GRANTED;
            if (granted) owner.callback.onGranted();
            else owner.callback.onDenied();
        }
    }
}
