package com.valteza.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.Toast;

import com.beingyi.encrypt.MethodPool;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start command: runs Main under Robolectric with the Lua script file named by -Dscript as its
 * Intent data, runs the main looper, and prints the toasts and log lines that came out:
 * mvn -B -q test -Dtest=MainRunner -Dsurefire.failIfNoSpecifiedTests=false -Dscript=FILE
 */
@RunWith(RobolectricTestRunner.class)
public class MainRunner {

    @Test
    public void run() throws Exception {
        start(new File(System.getProperty("script")));
        await(20, () -> false);
        for (String line : output()) System.out.println(line);
    }

    public static Main start(File script) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Main.class).setData(Uri.fromFile(script));
        return Robolectric.buildActivity(Main.class, intent).setup().get();
    }

    /** Starts Main with the script text written to a file. */
    public static Main start(String script) throws Exception {
        File file = File.createTempFile("script", ".lua");
        file.deleteOnExit();
        Files.write(file.toPath(), script.getBytes(StandardCharsets.UTF_8));
        return start(file);
    }

    /** Runs the main looper, pausing for background threads, until done or for at most tenths/10 s. */
    public static boolean await(int tenths, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < tenths; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return true;
            Thread.sleep(100);
        }
        return false;
    }

    /** The toasts and the app's log lines, in order. */
    public static List<String> output() {
        List<String> lines = new ArrayList<>();
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            lines.add("toast: " + ReflectionHelpers.getField(shadowOf(toast), "text"));
        }
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("EventTracker")) {
            lines.add("log: " + item.msg);
        }
        return lines;
    }

    /** The stand-in's value of the MethodPool method whose name starts with prefix. */
    public static String mp(String prefix) throws Exception {
        for (Method method : MethodPool.class.getMethods()) {
            if (method.getName().startsWith(prefix)) return (String) method.invoke(null);
        }
        throw new IllegalArgumentException(prefix);
    }
}
