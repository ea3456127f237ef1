/*
 * Checks SqliteHelper and FileUris under Robolectric's application context. A database given by a
 * full path opens even though its new/dir folders don't exist yet, is then found and deleted; a
 * name with the flag set to true lives in the app's database folder from getDatabasePath. The last
 * test covers parsing a plain path into a Uri and requesting a runtime permission.
 */
package com.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class SqliteHelperTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void databaseAtAPathIsOpenedFoundAndDeleted() {
        Context ctx = RuntimeEnvironment.getApplication();
        String path = new File(tmp.getRoot(), "new/dir/app.db").getPath();
        // false treats the string as a full file path, unlike the true used for "rel.db" below;
        // creating a table makes the file hold real content.
        SQLiteDatabase db = SqliteHelper.openDatabase(ctx, path, false);
        db.execSQL("CREATE TABLE t (a TEXT)");
        db.close();
        assertTrue(SqliteHelper.databaseExists(ctx, path, false));
        // deleteDatabase returns true when it removed the database, after which databaseExists
        // reports false for the same path.
        assertTrue(SqliteHelper.deleteDatabase(ctx, path, false));
        assertFalse(SqliteHelper.databaseExists(ctx, path, false));
    }

    @Test
    public void relativeDatabaseLivesInTheAppsDatabaseFolder() {
        Context ctx = RuntimeEnvironment.getApplication();
        SqliteHelper.openDatabase(ctx, "rel.db", true).close();
        assertTrue(ctx.getDatabasePath("rel.db").exists());
        assertTrue(SqliteHelper.deleteDatabase(ctx, "rel.db", true));
        assertFalse(ctx.getDatabasePath("rel.db").exists());
    }

    @Test
    public void fileUrisParsePlainPathsAndAskForPermissions() {
        // A plain path with no scheme parses to the same Uri as Uri.parse would give.
        assertEquals(Uri.parse("/data/local/a.txt"), FileUris.parseUri(RuntimeEnvironment.getApplication(), "/data/local/a.txt"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(FileUris.requestPermissions(activity, new String[]{"android.permission.CAMERA"}));
        // requestPermissions returns true and issues the request with request code 60542.
        assertEquals(60542, Shadows.shadowOf(activity).getLastRequestedPermission().requestCode);
    }
}
