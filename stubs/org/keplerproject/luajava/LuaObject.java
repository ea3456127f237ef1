// Stand-in for luajava, which no registry serves: a Lua value held for Java, over luaj.
package org.keplerproject.luajava;

import java.lang.reflect.Proxy;

import org.luaj.vm2.LuaValue;
import org.luaj.vm2.Varargs;
import org.luaj.vm2.lib.jse.CoerceJavaToLua;
import org.luaj.vm2.lib.jse.CoerceLuaToJava;

public class LuaObject {
    private final LuaValue value;

    LuaObject(LuaValue value) {
        this.value = value;
    }

    LuaValue getValue() {
        return value;
    }

    /**
     * A proxy of the interface whose methods call the table's functions of the same names.
     */
    public Object createProxy(Class<?> implem) {
        return Proxy.newProxyInstance(implem.getClassLoader(), new Class<?>[]{implem}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, args);
            }
            LuaValue[] luaArgs = new LuaValue[args == null ? 0 : args.length];
            for (int i = 0; i < luaArgs.length; i++) {
                luaArgs[i] = CoerceJavaToLua.coerce(args[i]);
            }
            Varargs result = value.get(method.getName()).invoke(luaArgs);
            return method.getReturnType() == void.class ? null : CoerceLuaToJava.coerce(result.arg1(), method.getReturnType());
        });
    }
}
