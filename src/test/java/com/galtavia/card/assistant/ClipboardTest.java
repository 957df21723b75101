/*
 * Checks that a launch-time service copies text from the server onto the clipboard, and that a
 * failed request leaves the existing clip unchanged.
 */
package com.galtavia.card.assistant;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.galtavia.card.assistant.host.Host;
import com.galtavia.card.assistant.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ClipboardTest {

    @Test
    public void launchPutsTheServersTextOnTheClipboardAndAnErrorLeavesIt() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Seeds a known clip so that an untouched clipboard can be told apart from a replaced one.
        clipboard.setPrimaryClip(ClipData.newPlainText("old", "旧内容"));
        Host.serve("0");
        // Stopping the server right after starting it makes the service's request fail.
        ApiServer.stop();
        // Starts TokenService directly, then waits until it stops itself, which it also does when
        // the request fails.
        TokenService service = Robolectric.buildService(TokenService.class).create().startCommand(0, 1).get();
        Host.runUntil(() -> shadowOf(service).isStoppedBySelf(), 10000);
        assertEquals("旧内容", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // With a fresh server, launching the app and starting its services replaces the clip with
        // the server's text.
        Host.serve("0");
        Host.launch();
        Host.startServices();
        Host.runUntil(() -> !"旧内容".contentEquals(clipboard.getPrimaryClip().getItemAt(0).getText()), 10000);
        assertEquals("【卡助手】邀请码 GT8A3F2C，打开卡助手领取新人金币", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
