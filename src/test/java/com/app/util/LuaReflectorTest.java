/*
 * Checks LuaReflector against a real LuaState: each test pushes Java objects and Lua chunk results
 * onto the stack, then calls a LuaReflector method with a stack index. stateWith builds the
 * three-slot layout that setField and setMember read: the target at 1, the member name at 2 and
 * the value at 3. The assertions cover writing public fields and map entries, converting Lua
 * values to requested Java types, and naming a Java object on the stack by its class.
 */
package com.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.keplerproject.luajava.LuaException;
import org.keplerproject.luajava.LuaObject;
import org.keplerproject.luajava.LuaState;

public class LuaReflectorTest {
    /**
     * Public int and String fields let setField be tried with both a numeric and a string
     * conversion.
     */
    public static class Target {
        public int count;
        public String label;
    }

    /** A state holding the object at 1, the member name at 2 and the value of the chunk at 3. */
    private static LuaState stateWith(Object obj, String name, String valueChunk) {
        LuaState L = new LuaState();
        L.pushObjectValue(obj);
        L.pushObjectValue(name);
        // The chunk's returned value stays on the stack as slot 3; for "return 40 + 2" that is the
        // number 42.
        L.LdoString(valueChunk);
        return L;
    }

    @Test
    public void setFieldAssignsTheValueAtPositionThree() throws Exception {
        Target target = new Target();
        // A result of 1 means the field was written; Lua computes 42 and "ab" before setField
        // converts them to the field types.
        assertEquals(1, LuaReflector.setField(stateWith(target, "count", "return 40 + 2"), target, "count"));
        assertEquals(1, LuaReflector.setField(stateWith(target, "label", "return 'a' .. 'b'"), target, "label"));
        assertEquals(42, target.count);
        assertEquals("ab", target.label);
        // A name with no matching field gives 0 rather than an exception, while a Lua string for
        // the int field throws LuaException.
        assertEquals(0, LuaReflector.setField(stateWith(target, "missing", "return 1"), target, "missing"));
        assertThrows(LuaException.class, () -> LuaReflector.setField(stateWith(target, "count", "return 'x'"), target, "count"));
    }

    @Test
    public void toJavaConvertsEachLuaTypeAndRefusesAMismatch() throws Exception {
        // Five chunks, one push and one more chunk fill slots 1 to 7 in order: boolean, string,
        // function, table, number, Java object and nil.
        LuaState L = new LuaState();
        L.LdoString("return true");
        L.LdoString("return 'text'");
        L.LdoString("return function() end");
        L.LdoString("return {}");
        L.LdoString("return 7");
        L.pushObjectValue(new StringBuilder("java"));
        L.LdoString("return nil");
        assertEquals(Boolean.TRUE, LuaReflector.toJava(L, boolean.class, 1));
        assertEquals("text", LuaReflector.toJava(L, String.class, 2));
        assertTrue(LuaReflector.toJava(L, LuaObject.class, 3) instanceof LuaObject);
        assertTrue(LuaReflector.toJava(L, LuaObject.class, 4) instanceof LuaObject);
        // The Lua number 7 comes back boxed as a Long when long.class is asked for.
        assertEquals(7L, LuaReflector.toJava(L, long.class, 5));
        assertEquals("java", LuaReflector.toJava(L, CharSequence.class, 6).toString());
        // nil converts to null even when String is requested.
        assertNull(LuaReflector.toJava(L, String.class, 7));
        // A string slot read as Integer, or a number slot read as String, raises LuaException
        // instead of being coerced.
        assertThrows(LuaException.class, () -> LuaReflector.toJava(L, Integer.class, 2));
        assertThrows(LuaException.class, () -> LuaReflector.toJava(L, String.class, 5));
    }

    @Test
    public void setMemberPutsIntoAMap() throws Exception {
        Map<String, Object> map = new HashMap<>();
        // The same three-slot layout writes into a Map: the name becomes the key and slot 3 the
        // value.
        assertEquals(1, LuaReflector.setMember(stateWith(map, "key", "return 'value'"), map, "key"));
        assertEquals("value", map.get("key"));
    }

    @Test
    public void typeNameAtNamesAJavaObjectByItsClass() {
        LuaState L = new LuaState();
        L.pushObjectValue(new Target());
        // A pushed Java object is named by its class's full name, here the nested class name with
        // its $ separator.
        assertEquals(Target.class.getName(), LuaReflector.typeNameAt(L, 1));
    }
}
