package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.garrenor.wallpaper.db.CollectItemDao;
import com.garrenor.wallpaper.db.DownloadItemDao;
import com.garrenor.wallpaper.db.UserInfoDao;

import n.a.b.h.f_2;

public class DatabaseHelper extends n.a.b.b {

    /**
     * The three DAO classes must match those registered in the constructor and in DaoSession.
     */
    public static void createAllTables(n.a.b.h.a db, boolean ifNotExists) {
        CollectItemDao.createTable(db, ifNotExists);
        DownloadItemDao.createTable(db, ifNotExists);
        UserInfoDao.createTable(db, ifNotExists);
    }

    /** Drops all tables. */
    public static void dropAllTables(n.a.b.h.a db, boolean ifExists) {
        CollectItemDao.dropTable(db, ifExists);
        DownloadItemDao.dropTable(db, ifExists);
        UserInfoDao.dropTable(db, ifExists);
    }

    public static abstract class SchemaOpenHelper extends n.a.b.h.b {
        public SchemaOpenHelper(Context context, String name) {
            // This schema version must equal the one passed in DatabaseHelper's constructor.
            super(context, name, 1);
        }

        @Override
        public void j(n.a.b.h.a db) {
            // Passes false, so tables are created without an if-not-exists guard.
            DatabaseHelper.createAllTables(db, false);
        }
    }

    public static class DropOnUpgradeHelper extends SchemaOpenHelper {
        public DropOnUpgradeHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void B(n.a.b.h.a db, int oldVersion, int newVersion) {
            String message = "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables";

            // Passing true lets missing tables be skipped. j then rebuilds all three tables from
            // scratch.
            DatabaseHelper.dropAllTables(db, true);
            j(db);
        }
    }

    public DatabaseHelper(SQLiteDatabase db) {
        this(new f_2(db));
    }

    public DatabaseHelper(n.a.b.h.a db) {
        // Version 1 must stay in step with SchemaOpenHelper.
        super(db, 1);
        // DaoSession looks up a config for each of these classes by key. Removing one here makes
        // its lookup there return null.
        a(CollectItemDao.class);
        a(DownloadItemDao.class);
        a(UserInfoDao.class);
    }

    public DaoSession newSession() {
        return new DaoSession(a, n.a.b.i.d_2.Session, b_3);
    }
}
