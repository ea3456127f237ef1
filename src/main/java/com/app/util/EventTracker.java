/*
 * Gives Aid_YuCodeX's Lua runner other method names. setVariable, execute and evaluate pass
 * straight to dim, YuGoX and YuGo, and static helpers hand out a runner's context, shared scope
 * and thread code map.
 */
package com.app.util;

import android.content.Context;
import android.util.Log;

import com.valteza.app.Aid_YuCodeX;

import java.util.Map;

import org.luaj.vm2.Globals;

/**
 * The script runner under its older names.
 */
public class EventTracker extends Aid_YuCodeX {

    public EventTracker(Context context, Globals owner) {
        super(context, owner);
    }

    static Context getContext(EventTracker tracker) {
        return tracker.context;
    }

    static Globals getOwner(EventTracker tracker) {
        return getScope(tracker);
    }

    static Map<String, String> getThreadCode(EventTracker tracker) {
        return getThreadCodes(tracker);
    }

    public void setVariable(String name, Object value) {
        dim(name, value);
    }

    /**
     * Returns the first Lua result as a Java value; evaluate runs in a fresh runner on the same
     * scope and drops the result.
     */
    public Object execute(String code) {
        return YuGoX(code);
    }

    public void evaluate(String code) {
        YuGo(code);
    }

    public static void log(Object message) {
        Log.i("EventTracker", String.valueOf(message));
    }
}
