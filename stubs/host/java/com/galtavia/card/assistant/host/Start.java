/*
 * Runs one Robolectric test from a plain main method and exits with 0 only when it passed,
 * printing the server's address, the screens the launcher opens, their texts and tabs, and the
 * clipboard.
 */
package com.galtavia.card.assistant.host;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;

import com.galtavia.card.assistant.R;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start on this machine, where Robolectric is its host: runs the API server stand-in, opens the
 * manifest's launcher as a user does, lets the splash hand over, and prints what the screen shows.
 * The server's upgradeLevel comes from -DupgradeLevel (default "0").
 */
public class Start {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Run.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Run {
        @Test
        public void run() {
            System.out.println("API server: " + Host.serve(System.getProperty("upgradeLevel", "0")));
            Activity activity = Host.launch();
            System.out.println("Screen: " + activity.getClass().getSimpleName());
            Host.startServices();
            Activity next = Host.next(10000);
            if (next == null) {
                System.out.println("Stays on: " + Host.texts(activity.getWindow().getDecorView()));
                if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
                    System.out.println("Dialog: " + Host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
                }
                return;
            }
            Host.runUntil(() -> false, 1000);
            System.out.println("Screen: " + next.getClass().getSimpleName());
            System.out.println("Tabs: " + Host.tabTitles(next.findViewById(R.id.page_navigation)));
            System.out.println("Page: " + Host.texts(next.findViewById(R.id.container)));
            ClipboardManager clipboard = (ClipboardManager) next.getSystemService(Context.CLIPBOARD_SERVICE);
            System.out.println("Clipboard: " + (clipboard.hasPrimaryClip() ? clipboard.getPrimaryClip().getItemAt(0).getText() : ""));
        }

    }
}
