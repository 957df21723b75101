/*
 * Walks the welcome screen through four launches in one test: with the server stopped, then with
 * Host.serve given 0, 1 and 2. Stopped or at 0 the app goes on to MainActivity and caches a
 * ConfigInfo under CACHES_RESOURCE_VERSION_KEY; at 1 an upgrade dialog can be turned down, after
 * which the main screen follows; at 2 the negative button is hidden, neither back nor waiting gets
 * past the dialog, and confirming writes card-assistant.apk into the files directory. Started
 * activities are read from the application's shadow by nextActivity.
 */
package com.galtavia.card.assistant;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.galtavia.card.assistant.activity.MainActivity;
import com.galtavia.card.assistant.bean.ConfigInfo;
import com.galtavia.card.assistant.host.Host;
import com.galtavia.card.assistant.server.ApiServer;
import com.galtavia.card.assistant.util.CacheUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void splashFollowsTheServersUpgradeLevelOrGoesOnWhenTheServerIsDown() throws Exception {
        Host.serve("0");
        ApiServer.stop();
        Host.launch();
        assertEquals(MainActivity.class.getName(), nextActivity(10000));
        // Even with the server stopped a config gets cached; its first menu entry is 资讯.
        ConfigInfo config = CacheUtil.get("CACHES_RESOURCE_VERSION_KEY");
        assertEquals("资讯", config.menuList.get(0).menuName);

        Host.serve("0");
        Host.launch();
        assertEquals(MainActivity.class.getName(), nextActivity(10000));
        config = CacheUtil.get("CACHES_RESOURCE_VERSION_KEY");
        // With the server up the cached config now holds the instructions URL.
        assertEquals("http://h5.service.example/app/agreement.html", config.instructionsUrl);

        Host.serve("1");
        Host.launch();
        AlertDialog dialog = upgradeDialog();
        assertEquals("新版本升级", shadowOf(dialog).getTitle());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(MainActivity.class.getName(), nextActivity(1000));

        Host.serve("2");
        File apk = new File(Host.launch().getFilesDir(), "card-assistant.apk");
        dialog = upgradeDialog();
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        dialog.onBackPressed();
        assertNull(nextActivity(4000));
        assertTrue(dialog.isShowing());
        Host.runUntil(apk::exists, 5000);
        assertEquals("card assistant update package", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
    }

    private static AlertDialog upgradeDialog() {
        // The dialog may show late, so the latest one is polled until it exists and is showing.
        Host.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing(), 10000);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** The class the app next asked to start within millis, or null. */
    private static String nextActivity(long millis) {
        Intent[] started = new Intent[1];
        // Each poll takes the next started intent off the shadow's list, so a seen intent is used
        // up; the one-slot array lets the lambda keep it.
        Host.runUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, millis);
        return started[0] == null ? null : started[0].getComponent().getClassName();
    }
}
