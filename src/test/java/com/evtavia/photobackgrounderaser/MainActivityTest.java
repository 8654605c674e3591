/*
 * Tests the home screen: launching through the package's launcher intent, each home tile's started
 * intent, the three buttons of the back-key dialog, and the answer to the storage permission
 * request. Started screens are read from Robolectric's record of started intents. Dialog buttons
 * are clicked on the latest alert dialog, and the main looper is idled after each click so its
 * handler runs.
 */
package com.evtavia.photobackgrounderaser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.evtavia.photobackgrounderaser.common.AppConfig;
import com.evtavia.photobackgrounderaser.gridgallery.PickerImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private Main_Activity startFromLauncher() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        // The launcher intent must resolve to Main_Activity, so the screen is started the way a
        // user would open it.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(Main_Activity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(Main_Activity.class, launch).setup().get();
    }

    private Intent clickTile(Main_Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void homeTilesAndBackKeyDialog() {
        Main_Activity activity = startFromLauncher();

        assertEquals(PickerImageActivity.class.getName(), clickTile(activity, R.id.selectphoto).getComponent().getClassName());
        Intent creations = clickTile(activity, R.id.mycreation);
        assertEquals(MyCreationActivity.class.getName(), creations.getComponent().getClassName());
        // My Creations must be opened with FLAG_ACTIVITY_CLEAR_TOP set.
        assertTrue((creations.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // The rate tile opens AppConfig.appUrl. Sharing must send the share text immediately
        // followed by that same URL.
        assertEquals(AppConfig.appUrl, clickTile(activity, R.id.rateapps).getDataString());
        assertEquals("https://policy.example/privacy-policy", clickTile(activity, R.id.privacy).getDataString());
        Intent share = clickTile(activity, R.id.shareapp);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(AppConfig.shareText + AppConfig.appUrl, share.getStringExtra(Intent.EXTRA_TEXT));

        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Back shows a dialog; its positive button opens the app URL, as the rate tile does.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(AppConfig.appUrl, shadowOf(activity).getNextStartedActivity().getDataString());

        activity.onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The negative button opens a chooser around an e-mail intent whose text includes a device
        // model line.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Device Model"));

        activity.onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        // The neutral button must send ACTION_CLOSE as the first broadcast and finish the screen.
        assertEquals("ACTION_CLOSE", shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void storagePermissionAnswerOpensPickerOnlyWhenGranted() {
        Main_Activity activity = startFromLauncher();
        String[] storage = {"android.permission.WRITE_EXTERNAL_STORAGE"};

        // An empty result array only shows the toast. A denied permission starts nothing, and only
        // a granted one opens the picker.
        activity.onRequestPermissionsResult(0, storage, new int[0]);
        assertEquals("Sheet is useless without access to external storage :/", ShadowToast.getTextOfLatestToast());
        activity.onRequestPermissionsResult(0, storage, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        activity.onRequestPermissionsResult(0, storage, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(PickerImageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
