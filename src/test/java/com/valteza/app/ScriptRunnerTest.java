/*
 * Drives Main end to end with small Lua scripts started through MainRunner, then fires Android
 * events on the views the scripts built and waits for the toasts their handler code shows. PRELUDE
 * gives each script a vertical LinearLayout as content, an add helper that creates a view with an
 * id, and a tag helper that stores code in slot 2 of a three-element Object array set as the
 * view's tag. Handler code either comes from that tag, wrapped between strings returned by mp, or
 * is passed directly.
 */
package com.valteza.app;

import static com.valteza.app.MainRunner.await;
import static com.valteza.app.MainRunner.mp;
import static com.valteza.app.MainRunner.output;
import static com.valteza.app.MainRunner.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScriptRunnerTest {
    /** Lua helpers for the scripts: a vertical layout as the screen, views added with an id, tag code. */
    static final String PRELUDE = String.join("\n",
            "ctx = yu.context",
            "Array = luajava.bindClass('java.lang.reflect.Array')",
            "screen = luajava.newInstance('android.widget.LinearLayout', ctx)",
            "screen:setOrientation(1)",
            "ctx:setContentView(screen)",
            "function add(class, id) local v = luajava.newInstance(class, ctx) v:setId(id) screen:addView(v) return v end",
            "function tag(view, code) local t = Array:newInstance(luajava.bindClass('java.lang.Object'), 3)"
                    + " Array:set(t, 2, code) view:setTag(t) return view end",
            "");

    /**
     * Output lines carry a "toast: " prefix, so a toast matches only by its whole text.
     */
    private static boolean toasted(String text) {
        return output().contains("toast: " + text);
    }

    /**
     * Waits up to 100 rounds of about 0.1 s, roughly 10 s, and on failure lists everything seen.
     */
    private static void awaitToast(String text) throws Exception {
        assertTrue(text + " in " + output(), await(100, () -> toasted(text)));
    }

    @Test
    public void missingScriptFileStartsMainWithNothingRun() throws Exception {
        // A missing script file still lets Main start: the content view has no children and
        // nothing was toasted or logged.
        Main main = start(new File(System.getProperty("java.io.tmpdir"), "no-such-script.lua"));
        assertEquals(0, ((ViewGroup) main.findViewById(android.R.id.content)).getChildCount());
        assertTrue(output().isEmpty());
    }

    @Test
    public void toastFromAThreadAndCodeOnTheMainThread() throws Exception {
        // yu:thread runs its code off the main thread and yu:ui on it; awaiting idles the main
        // looper so both toasts get shown.
        start("yu:thread(\"yu:toast('from thread')\")\nyu:ui(\"yu:toast('on ui')\")");
        awaitToast("from thread");
        awaitToast("on ui");
    }

    @Test
    public void dialogButtonsRunTheirCode() throws Exception {
        // The three label and code pairs map in order to the positive, negative and neutral
        // buttons.
        start("yu:dialog('Title', 'Message', 'A', \"yu:toast('a')\", 'B', \"yu:toast('b')\", 'C', \"yu:toast('c')\")");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        awaitToast("a");
        awaitToast("b");
        awaitToast("c");
    }

    @Test
    public void clicksRunTagCodeAndDirectCode() throws Exception {
        // Button 1 gets its click code from the tag, between the mp strings for NTUpS and OZfoq,
        // with nil as direct code; button 2 gets its code passed to yu:click.
        Main main = start(PRELUDE
                + "yu:setOnClick(tag(add('android.widget.Button', 1), 'x" + mp("NTUpS") + "yu:toast(\"tag click\")" + mp("OZfoq") + "'), nil)\n"
                + "yu:click(add('android.widget.Button', 2), \"yu:toast('direct click')\")");
        main.findViewById(1).performClick();
        main.findViewById(2).performClick();
        awaitToast("tag click");
        awaitToast("direct click");
    }

    @Test
    public void keyEditorActionAndFocusRunTagCode() throws Exception {
        // Key and editor code each sit between two copies of one mp string, focus code between two
        // different ones; the toasts read event values from _ENV variables whose names also come
        // from mp.
        String key = mp("NwKRL");
        String editor = mp("cfEhk");
        Main main = start(PRELUDE
                + "local e = tag(add('android.widget.EditText', 1), '"
                + key + "yu:toast(\"key \" .. _ENV[\"" + mp("qOXgN") + "\"]) return true" + key
                + editor + "yu:toast(\"action \" .. _ENV[\"" + mp("ToFCh") + "\"])" + editor
                + mp("ZgqMD") + "yu:toast(\"focus \" .. tostring(_ENV[\"" + mp("aDIgq") + "\"]))" + mp("fBXgY") + "')\n"
                + "add('android.widget.Button', 2)\n"
                + "yu:setOnKey(e, nil) yu:setOnEditorAction(e, nil) yu:setOnFocus(e, nil)");
        EditText edit = main.findViewById(1);
        // The key code returns true, so dispatchKeyEvent reports the key as consumed.
        assertTrue(edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        edit.requestFocus();
        // KEYCODE_A and IME_ACTION_DONE reach the code as numbers, while focus arrives as a
        // boolean that tostring turns into "true".
        awaitToast("key " + KeyEvent.KEYCODE_A);
        awaitToast("action " + EditorInfo.IME_ACTION_DONE);
        awaitToast("focus true");
    }

    @Test
    public void contextMenuFromTagCodeRunsTheChosenItemThroughMain() throws Exception {
        String item = mp("BysbL");
        // The tag text is built from mp strings around a header title, code run when the menu is
        // built, and two items, each with a label and its own code.
        String menu = mp("islyn") + mp("gQpyx") + "Header" + mp("NbYwM")
                + mp("VjBQO") + "yu:toast(\"menu built\")" + mp("RaYsA")
                + item + "First" + mp("irxJF") + mp("uYXqO") + "yu:toast(\"first\")" + mp("HFTKy")
                + item + "Second" + mp("irxJF") + mp("uYXqO") + "yu:toast(\"second\")" + mp("HFTKy")
                + mp("zyDvF");
        Main main = start(PRELUDE + "yu:setOnContextMenu(tag(add('android.widget.Button', 1), '" + menu + "'), nil)");
        main.findViewById(1).performLongClick();
        awaitToast("menu built");
        // Passing a menu item with id 2 to Main's onContextItemSelected runs the code of the
        // second item added.
        main.onContextItemSelected(new RoboMenuItem(2));
        awaitToast("second");
    }
}
