// The start: under Robolectric it launches the app through its manifest's launcher intent, plays
// the engine's part by calling the AppActivity static methods listed in the file that the system
// property "calls" names (one call a line: the method name, then its String arguments,
// tab-separated), prints every log line, then pauses, stops and destroys the activity.
// Run it as the README says; the normal test run leaves it out.
package com.cocos.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class Start {
    /** Launches what the manifest's launcher intent resolves to, as Android would. */
    static ActivityController<? extends AppActivity> launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends AppActivity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(AppActivity.class);
        return Robolectric.buildActivity(type, intent).setup();
    }

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        ActivityController<? extends AppActivity> app = launch();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")), StandardCharsets.UTF_8)) {
            if (line.isBlank()) {
                continue;
            }
            String[] parts = line.split("\t", -1);
            Class<?>[] types = new Class<?>[parts.length - 1];
            Arrays.fill(types, String.class);
            System.out.println("> " + line.replace('\t', ' '));
            AppActivity.class.getMethod(parts[0].trim(), types).invoke(null, (Object[]) Arrays.copyOfRange(parts, 1, parts.length));
            shadowOf(Looper.getMainLooper()).idle();
        }
        app.pause().stop().destroy();
    }
}
