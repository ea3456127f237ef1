package com.valteza.app;

import org.luaj.vm2.lib.jse.LuajavaLib;

/**
 * luaj's luajava library, looking classes up in the app's own class loader rather than the system one.
 */
public class LuajavaClasses extends LuajavaLib {
    @Override
    protected Class classForName(String name) throws ClassNotFoundException {
        return Class.forName(name, true, LuajavaClasses.class.getClassLoader());
    }
}
