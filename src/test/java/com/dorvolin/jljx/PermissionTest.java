/*
 * Robolectric test of the storage permission asked on launch with request code 1. A denial shows a
 * tip whose settings button opens the app's details screen, and returning from it closes the tip.
 * The cancel button also closes the tip, and a grant shows no tip.
 */
package com.dorvolin.jljx;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class PermissionTest extends Host {

    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Test
    public void deniedStorageShowsTheTip() throws Exception {
        launch();
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        // The result is delivered by hand, as Robolectric shows no permission prompt.
        activity.onRequestPermissionsResult(1, STORAGE, new int[]{PackageManager.PERMISSION_DENIED});
        View tip = sdk.view;
        assertTrue(text(tip, R.id.tip_ll).contains("-剑灵觉醒-"));
        click(tip, R.id.setting_ll);
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals("package:com.dorvolin.jljx", settings.intent.getDataString());
        // Settings is started for a result under the same request code 1.
        assertEquals(1, settings.requestCode);
        // Coming back from settings closes the tip, even with RESULT_CANCELED.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertFalse(shown(tip));

        activity.onRequestPermissionsResult(1, STORAGE, new int[]{PackageManager.PERMISSION_DENIED});
        tip = sdk.view;
        click(tip, R.id.cancel_ll);
        assertFalse(shown(tip));
        // A grant after the denials attaches no new overlay.
        activity.onRequestPermissionsResult(1, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED});
        assertFalse(shown(sdk.view));
    }
}
