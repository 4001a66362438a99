/*
 * Sets up the schema for the three entity tables and hands out sessions over one database. The
 * constructor registers each DAO class, which fills the config map that every DaoSession later
 * copies from. The static helpers create or drop the tables in a fixed order, and the nested open
 * helpers call them when the database is first created or upgraded.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.garrenor.wallpaper.db.CollectItemDao;
import com.garrenor.wallpaper.db.DownloadItemDao;
import com.garrenor.wallpaper.db.UserInfoDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DatabaseHelper extends AbstractDaoMaster {

    public static void createAllTables(Database db, boolean ifNotExists) {
        CollectItemDao.createTable(db, ifNotExists);
        DownloadItemDao.createTable(db, ifNotExists);
        UserInfoDao.createTable(db, ifNotExists);
    }

    /** Drops all tables. */
    public static void dropAllTables(Database db, boolean ifExists) {
        CollectItemDao.dropTable(db, ifExists);
        DownloadItemDao.dropTable(db, ifExists);
        UserInfoDao.dropTable(db, ifExists);
    }

    public static abstract class SchemaOpenHelper extends DatabaseOpenHelper {
        public SchemaOpenHelper(Context context, String name) {
            // Schema version 1 is passed here and in the DatabaseHelper constructor; onUpgrade
            // runs only when the stored version is lower than the one requested.
            super(context, name, 1);
        }

        @Override
        public void onCreate(Database db) {
            DatabaseHelper.createAllTables(db, false);
        }
    }

    public static class DropOnUpgradeHelper extends SchemaOpenHelper {
        public DropOnUpgradeHelper(Context context, String name) {
            super(context, name);
        }

        /**
         * Any upgrade that reaches this method deletes all stored collect, download and user rows,
         * because the tables are dropped instead of migrated.
         */
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Passing true lets missing tables be skipped. onCreate then rebuilds all three tables from
            // scratch.
            DatabaseHelper.dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DatabaseHelper(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DatabaseHelper(Database db) {
        // Every DAO class that DaoSession looks up must be registered here, or building a session
        // fails.
        super(db, 1);
        registerDaoClass(CollectItemDao.class);
        registerDaoClass(DownloadItemDao.class);
        registerDaoClass(UserInfoDao.class);
    }

    /**
     * Each call returns a new session with Session identity scope, so entities are cached per
     * session; newSession(type) lets the caller choose another scope, such as None.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
}
