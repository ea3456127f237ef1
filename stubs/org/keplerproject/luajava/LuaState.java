// Stand-in for luajava, which no registry serves: a value stack over luaj values with the members the
// Lua bridge calls. Indexes count from 1 at the bottom, or from -1 at the top; type codes are Lua's.
package org.keplerproject.luajava;

import java.util.ArrayList;
import java.util.List;

import org.luaj.vm2.Globals;
import org.luaj.vm2.LuaTable;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.lib.jse.CoerceJavaToLua;
import org.luaj.vm2.lib.jse.JsePlatform;

public class LuaState {
    private final List<LuaValue> stack = new ArrayList<>();
    private Globals globals;

    private LuaValue get(int idx) {
        return stack.get(idx > 0 ? idx - 1 : stack.size() + idx);
    }

    private void push(LuaValue value) {
        stack.add(value);
    }

    /**
     * Runs the chunk and pushes its first result; returns 0 as Lua does on success.
     */
    public int LdoString(String code) {
        if (globals == null) {
            globals = JsePlatform.standardGlobals();
        }
        push(globals.load(code).call());
        return 0;
    }

    public void pushObjectValue(Object obj) {
        push(obj instanceof LuaObject ? ((LuaObject) obj).getValue() : CoerceJavaToLua.coerce(obj));
    }

    public void newTable() {
        push(new LuaTable());
    }

    public void pushValue(int idx) {
        push(get(idx));
    }

    /**
     * Sets field k of the table at idx to the value on top, and pops that value.
     */
    public void setField(int idx, String k) {
        LuaValue table = get(idx);
        table.set(k, stack.remove(stack.size() - 1));
    }

    public LuaObject getLuaObject(int idx) {
        return new LuaObject(get(idx));
    }

    public int type(int idx) {
        return get(idx).type();
    }

    public String typeName(int idx) {
        return get(idx).typename();
    }

    public boolean isBoolean(int idx) {
        return get(idx).isboolean();
    }

    public boolean isFunction(int idx) {
        return get(idx).isfunction();
    }

    public boolean isTable(int idx) {
        return get(idx).istable();
    }

    public boolean isUserdata(int idx) {
        return get(idx).isuserdata();
    }

    /**
     * A Java object is userdata here.
     */
    public boolean isObject(int idx) {
        return get(idx).isuserdata();
    }

    public boolean isNil(int idx) {
        return get(idx).isnil();
    }

    public boolean toBoolean(int idx) {
        return get(idx).toboolean();
    }

    public double toNumber(int idx) {
        return get(idx).todouble();
    }

    public String toString(int idx) {
        LuaValue value = get(idx);
        return value.isstring() ? value.tojstring() : null;
    }

    public Object getObjectFromUserdata(int idx) {
        return get(idx).touserdata();
    }

    public Object toJavaObject(int idx) {
        LuaValue value = get(idx);
        switch (value.type()) {
            case LuaValue.TNIL:
                return null;
            case LuaValue.TBOOLEAN:
                return value.toboolean();
            case LuaValue.TNUMBER:
                return value.todouble();
            case LuaValue.TSTRING:
                return value.tojstring();
            case LuaValue.TUSERDATA:
                return value.touserdata();
            default:
                return new LuaObject(value);
        }
    }

    /**
     * The number as the given number type, or null when the type takes no number.
     */
    public static Object convertLuaNumber(Double d, Class<?> type) {
        if (type == Integer.TYPE || type == Integer.class) return d.intValue();
        if (type == Long.TYPE || type == Long.class) return d.longValue();
        if (type == Float.TYPE || type == Float.class) return d.floatValue();
        if (type == Short.TYPE || type == Short.class) return d.shortValue();
        if (type == Byte.TYPE || type == Byte.class) return d.byteValue();
        if (type == Double.TYPE || type.isAssignableFrom(Double.class)) return d;
        return null;
    }
}
