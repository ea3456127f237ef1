/*
 * Runs Lua code through luaj for an Android screen and attaches platform listeners whose events
 * run script code. Each runner keeps its own variables table, whose metatable sends missing reads
 * and assignments to new names into a Globals scope. Runners built on the same scope therefore
 * share globals, while dim stores only in one runner. A handler on the main looper accepts toast
 * and ui requests from any thread. Static fields hold one context-menu runner and a map of item
 * codes for the whole app.
 */
package com.valteza.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.GestureDetector;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.app.util.CommonUtil;
import com.app.util.MessageServer;
import com.downloader.core.net.task.DownloadTask;
import com.valteza.app.download.Downloader;
import com.valteza.qwertyuiopasdfghjklz.R;

import java.util.HashMap;
import java.util.Map;

import org.luaj.vm2.Globals;
import org.luaj.vm2.LuaTable;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.lib.jse.CoerceJavaToLua;
import org.luaj.vm2.lib.jse.CoerceLuaToJava;
import org.luaj.vm2.lib.jse.JsePlatform;

/**
 * Runs Lua code for a screen, and attaches the listeners whose event code it runs. Each runner has
 * its own variables; reads and new globals go to the scope that runners share.
 */
public class Aid_YuCodeX {
    /**
     * Read by EventTracker.getContext and passed to dialogs, gesture detectors and the Downloader;
     * drawer requires it to be an Activity.
     */
    public Context context;
    private final Globals scope;
    /**
     * Holds this runner's own names; the metatable set in the constructor forwards missing reads
     * and new keys to scope.
     */
    private final LuaTable variables = new LuaTable();
    private final Handler handler;
    private final Map<String, String> threadCodes = new HashMap<>();
    /**
     * Static, so a single map from menu item id to code serves every runner and the Main activity.
     */
    private static final Map<Integer, String> menuItemCodes = new HashMap<>();
    /**
     * The runner Main uses for context-menu picks; null until setMenuRunner is called.
     */
    private static Aid_YuCodeX menuRunner;

    public Aid_YuCodeX(Context context, Globals scope) {
        this.context = context;
        // A new scope gets luaj's standard libraries plus luajava bound to the app's class loader,
        // so scripts can reach app classes.
        if (scope == null) {
            scope = JsePlatform.standardGlobals();
            scope.load(new LuajavaClasses());
        }
        this.scope = scope;
        // With __index a missing name is read from scope, and with __newindex assigning a name not
        // yet in variables writes a global. For example, x = 1 in a script sets scope.x for every
        // runner sharing it, while dim("x", 1) stays here.
        LuaTable meta = new LuaTable();
        meta.set(LuaValue.INDEX, scope);
        meta.set(LuaValue.NEWINDEX, scope);
        variables.setmetatable(meta);
        // Bound to the main looper, so toast and ui messages are handled on the UI thread whatever
        // thread posts them.
        handler = new Aid_YuCodeX$1(this, Looper.getMainLooper());
        // Makes this runner reachable from its scripts as yu.
        dim("yu", this);
    }

    public static Globals getScope(Aid_YuCodeX runner) {
        return runner.scope;
    }

    public static Map<String, String> getThreadCodes(Aid_YuCodeX runner) {
        return runner.threadCodes;
    }

    public static Map<Integer, String> getMenuItemCodes() {
        return menuItemCodes;
    }

    public static void setMenuRunner(Aid_YuCodeX runner) {
        menuRunner = runner;
    }

    public static Aid_YuCodeX getMenuRunner() {
        return menuRunner;
    }

    /**
     * Sets a variable of this runner: a Lua value as it is, anything else as its Lua form.
     */
    public void dim(String name, Object value) {
        // rawset bypasses __newindex, so the value stays in this runner's table and shadows any
        // global of the same name.
        variables.rawset(name, value instanceof LuaValue ? (LuaValue) value : CoerceJavaToLua.coerce(value));
    }

    /**
     * A received message as a Lua value; bytes become a Lua string.
     */
    public LuaValue toValue(Object message) {
        // LuaValue.valueOf(byte[]) keeps the raw bytes as a Lua string, with no charset decoding.
        return message instanceof byte[] ? LuaValue.valueOf((byte[]) message) : CoerceJavaToLua.coerce(message);
    }

    /**
     * Runs the code in this runner and returns its first result as a Java value.
     */
    public Object YuGoX(String code) {
        if (code == null) {
            return null;
        }
        // Compiles with chunk name "yu" and this runner's variables as the environment, then calls
        // it; luaj reports syntax and runtime errors as LuaError.
        return CoerceLuaToJava.coerce(scope.load(code, "yu", variables).call(), Object.class);
    }

    /**
     * Runs the code in a fresh runner on the same scope.
     */
    public void YuGo(String code) {
        // The fresh runner has its own variables and its own yu. Names set here with dim are
        // therefore unseen there, but globals in scope are shared.
        new Aid_YuCodeX(context, scope).YuGoX(code);
    }

    /**
     * Calls the Lua function name with the event text and the runner's variables.
     */
    public Object goUIEventset(String name, String event, Aid_YuCodeX runner) {
        // The function is looked up through runner's variables, falling back to scope; a name
        // holding no function makes the call raise a LuaError.
        LuaValue result = runner.variables.get(name).call(LuaValue.valueOf(event), runner.variables);
        return CoerceLuaToJava.coerce(result, Object.class);
    }

    /**
     * Runs the code between two event markers of tagCode; true only when that returns true.
     */
    public static boolean dispatchEvent(Aid_YuCodeX owner, String eventName, Aid_YuCodeX runner, String event, String tagCode) {
        // The event string is both the start marker and the end marker. For tagCode "a<e>return
        // true<e>b" and event "<e>", code is "return true"; a missing marker gives null code.
        String code = CommonUtil.substringBetween(tagCode, event, event);
        // Without eventName the code runs directly in runner; with one, the named function
        // receives the marker followed by the code.
        Object result = eventName == null ? runner.YuGoX(code) : owner.goUIEventset(eventName, event + code, runner);
        // Only a Java Boolean true counts; numbers, strings or no result give false.
        return Boolean.TRUE.equals(result);
    }

    public void toast(Object text) {
        // Message what 1 marks a toast; obj carries the text to the main-thread handler.
        handler.obtainMessage(1, text).sendToTarget();
    }

    /**
     * Runs the code on the main thread.
     */
    public void ui(String code) {
        // Message what 2 marks a ui request; obj carries the code.
        handler.obtainMessage(2, code).sendToTarget();
    }

    public void thread(String code) {
        Aid_YuCodeX$31 thread = new Aid_YuCodeX$31(this);
        // Stored under the new thread's id before start(), so the entry exists as soon as the
        // thread runs; getThreadCodes exposes this map.
        threadCodes.put(String.valueOf(thread.getId()), code);
        thread.start();
    }

    public void dialog(String title, String message, String positive, String positiveCode, String negative,
                       String negativeCode, String neutral, String neutralCode) {
        // Each button's listener gets its own code string.
        new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(positive, new Aid_YuCodeX$2(this, positiveCode))
                .setNegativeButton(negative, new Aid_YuCodeX$3(this, negativeCode))
                .setNeutralButton(neutral, new Aid_YuCodeX$4(this, neutralCode)).show();
    }

    public void setOnClick(View view, String eventName) {
        // Clicks go to the Lua function named eventName, unlike click, whose listener is given the
        // code itself.
        view.setOnClickListener(new Aid_YuCodeX$8(this, eventName));
    }

    public void setOnKey(View view, String eventName) {
        view.setOnKeyListener(new Aid_YuCodeX$11(this, eventName));
    }

    public void setOnContextMenu(View view, String eventName) {
        view.setOnCreateContextMenuListener(new Aid_YuCodeX$13(this, eventName));
    }

    public void setOnEditorAction(TextView view, String eventName) {
        view.setOnEditorActionListener(new Aid_YuCodeX$14(this, eventName));
    }

    public void setOnFocus(View view, String eventName) {
        view.setOnFocusChangeListener(new Aid_YuCodeX$15(this, eventName));
    }

    public void setOnScroll(AbsListView view, String eventName) {
        view.setOnScrollListener(new Aid_YuCodeX$16(this, eventName));
    }

    public void setOnItemClick(AdapterView<?> view, String eventName) {
        view.setOnItemClickListener(new Aid_YuCodeX$17(this, eventName));
    }

    public void setOnItemSelected(AdapterView<?> view, String eventName) {
        view.setOnItemSelectedListener(new Aid_YuCodeX$18(this, eventName));
    }

    public void click(View view, String code) {
        view.setOnClickListener(new Aid_YuCodeX$33(this, code));
    }

    public void tab(TabLayout tabs, String selectEvent, String unselectEvent, String reselectEvent, String targetName) {
        tabs.addOnTabSelectedListener(new Aid_YuCodeX$20(this, selectEvent, tabs, targetName, unselectEvent, reselectEvent));
    }

    public void recycler(RecyclerView view, String stateEvent, String scrolledEvent, String itemEvent, String targetName) {
        view.addOnScrollListener(new Aid_YuCodeX$21(this, stateEvent, targetName, scrolledEvent));
        // The item-touch listener holds a GestureDetector whose gesture listener receives the
        // RecyclerView, itemEvent and targetName.
        view.addOnItemTouchListener(new Aid_YuCodeX$24(this,
                new GestureDetector(context, new Aid_YuCodeX$22(this, view, itemEvent, targetName))));
    }

    public void pager(ViewPager pager, String selectEvent, String scrollEvent, String stateEvent, String targetName) {
        pager.addOnPageChangeListener(new Aid_YuCodeX$25(this, selectEvent, pager, targetName, scrollEvent, stateEvent));
    }

    public void refresh(SwipeRefreshLayout layout, String refreshEvent, String targetName) {
        layout.setOnRefreshListener(new Aid_YuCodeX$26(this, refreshEvent, layout, targetName));
    }

    public void checked(CompoundButton button, String checkedEvent, String targetName) {
        button.setOnCheckedChangeListener(new Aid_YuCodeX$27(this, checkedEvent, button, targetName));
    }

    public void appBar(AppBarLayout layout, String offsetEvent, String targetName) {
        layout.addOnOffsetChangedListener(new Aid_YuCodeX$28(this, offsetEvent, targetName));
    }

    /**
     * Joins a drawer to the toolbar of this runner's activity; returns the toggle.
     */
    public ActionBarDrawerToggle drawer(DrawerLayout layout, Toolbar toolbar, String openedEvent, String closedEvent,
                                        String optionsEvent, String targetName) {
        // The cast requires context to be an Activity; any other Context throws ClassCastException
        // here.
        ActionBarDrawerToggle toggle = new Aid_YuCodeX$32(this, (Activity) context, layout, toolbar, R.string.drawer_open,
                R.string.drawer_close, closedEvent, layout, targetName, openedEvent, optionsEvent);
        layout.addDrawerListener(toggle);
        // Brings the toolbar indicator in line with the drawer's current open or closed state once
        // the listener is attached.
        toggle.syncState();
        return toggle;
    }

    /**
     * Logs the web view's console and hands its downloads to the Downloader.
     */
    public void web(WebView view) {
        // Only the first init call creates the shared config and scheduler; every call replaces
        // the status listener that later downloads use.
        Downloader.init(context, new Aid_YuCodeX$37(this));
        view.setWebChromeClient(new Aid_YuCodeX$34(this));
        view.setDownloadListener(new Aid_YuCodeX$29(this));
    }

    /**
     * Downloads the url; code runs at each progress report and at the end.
     */
    public DownloadTask download(String url, String fileName, String code) {
        Downloader.init(context, new Aid_YuCodeX$37(this));
        // Returns null when the url is malformed.
        return Downloader.download(url, fileName, code);
    }

    public MessageServer server(int port, String saveDir, String code) {
        MessageServer server = new MessageServer(port, saveDir, 0, 0, false);
        // The listener is built with this runner and code, and receives each whole message the
        // connection delivers.
        server.setListener(new Aid_YuCodeX$35(this, code));
        return server;
    }

    public MessageServer client(String host, int port, String saveDir, String code) {
        MessageServer client = new MessageServer(host, port, saveDir, 0, false);
        client.setListener(new Aid_YuCodeX$36(this, code));
        return client;
    }
}
