/*
 * Entry activity. It builds a runner with a fresh Lua scope, runs the file named by the launching
 * Intent's data path as UTF-8 Lua, and sends context-menu picks to the stored menu runner.
 */
package com.valteza.app;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import com.app.util.FileUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;

/**
 * The start: runs the script file that the Intent's data names.
 */
public class Main extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Aid_YuCodeX runner = new Aid_YuCodeX(this, null);
        Uri script = getIntent().getData();
        // With no data, or a file readBytes cannot read, code is null and nothing runs.
        byte[] code = script == null ? null : FileUtils.readBytes(new File(script.getPath()));
        if (code != null) {
            runner.YuGoX(new String(code, StandardCharsets.UTF_8));
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Requires setMenuRunner to have been called; an item id with no stored code gives null,
        // so YuGoX runs nothing.
        Aid_YuCodeX.getMenuRunner().YuGoX(Aid_YuCodeX.getMenuItemCodes().get(item.getItemId()));
        return true;
    }
}
