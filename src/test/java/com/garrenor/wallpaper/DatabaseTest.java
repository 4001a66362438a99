/*
 * Stores rows through greenDAO and reads them back, and checks that the drop-on-upgrade helper
 * empties the tables and recreates them. The first test inserts through the app's DbHelper
 * session. It then reads through a second session on the same database with no identity scope, so
 * the values come from the stored rows.
 */
package com.garrenor.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.db.CollectItem;
import app.db.DaoSession;
import app.db.DatabaseHelper;
import app.db.DownloadItem;
import app.db.UserInfo;
import app.wallpaper.store.helper.DbHelper;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    @Test
    public void rowsAreStoredAndReadBackFieldForField() {
        // Each row is inserted with a null key so greenDAO assigns one; the assigned key is what
        // load uses below.
        DaoSession session = DbHelper.getInstance().getDaoSession();
        session.getCollectItemDao().insert(new CollectItem(null, "a.jpg", "collect/a.jpg", 1));
        session.getDownloadItemDao().insert(new DownloadItem(null, 1, "head/b.jpg"));
        session.getUserInfoDao().insert(new UserInfo(null, "face", "nick", "sign"));

        Database db = session.getDatabase();
        // IdentityScopeType.None keeps the new session from handing back cached entity objects, so
        // every getter reflects what the table actually stored.
        DaoSession fresh = new DatabaseHelper(db).newSession(IdentityScopeType.None);
        CollectItem collect = fresh.getCollectItemDao().loadAll().get(0);
        assertNotNull(collect.getKey());
        assertEquals("a.jpg", collect.getName());
        assertEquals("collect/a.jpg", collect.getUrl());
        assertEquals(1, collect.getImgType());
        DownloadItem download = fresh.getDownloadItemDao().loadAll().get(0);
        assertEquals(1, download.getImgType());
        assertEquals("head/b.jpg", download.getPath());
        UserInfo user = fresh.getUserInfoDao().loadAll().get(0);
        assertEquals("face", user.getIcon());
        assertEquals("nick", user.getNick());
        assertEquals("sign", user.getSign());
        user.setNick("new nick");
        fresh.getUserInfoDao().update(user);
        // The update is read back by key through the same unscoped session, proving the row itself
        // changed.
        assertEquals("new nick", fresh.getUserInfoDao().load(user.getKey()).getNick());
    }

    @Test
    public void upgradeDropsAndRecreatesTheTables() {
        // A separate file, upgrade.db, keeps this test apart from the app's own database.
        DatabaseHelper.DropOnUpgradeHelper helper =
                new DatabaseHelper.DropOnUpgradeHelper(RuntimeEnvironment.getApplication(), "upgrade.db");
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoSession session = new DatabaseHelper(db).newSession();
        session.getCollectItemDao().insert(new CollectItem(null, "a.jpg", "collect/a.jpg", 0));
        // onUpgrade is called directly from version 1 to 2. The inserted collect row is gone
        // afterwards, yet the download table still accepts and counts a new row, so the tables
        // were recreated.
        helper.onUpgrade(db, 1, 2);
        assertEquals(0, session.getCollectItemDao().count());
        session.getDownloadItemDao().insert(new DownloadItem(null, 0, "collect/a.jpg"));
        assertEquals(1, session.getDownloadItemDao().count());
    }
}
