/*
 * Lazily builds one DaoSession over the writable wallpaper.db database, using the application
 * context, and hands it out through getInstance.
 */
package app.wallpaper.store.helper;

import android.content.Context;

import com.dasc.base_self_innovate.base_.BaseApplication;

import app.db.DaoSession;
import app.db.DatabaseHelper;

/**
 * The app's one database session, opened on first use.
 */
public class DbHelper {

    public static DbHelper instance;
    public DaoSession daoSession;

    public DbHelper(Context context) {
        DatabaseHelper.DropOnUpgradeHelper helper = new DatabaseHelper.DropOnUpgradeHelper(context, "wallpaper.db");
        // The database is opened here, so the first getInstance call does that work on its
        // caller's thread; the session is kept for reuse.
        daoSession = new DatabaseHelper(helper.getWritableDb()).newSession();
    }

    /**
     * Synchronized so concurrent first calls open the database only once.
     */
    public static synchronized DbHelper getInstance() {
        if (instance == null) {
            instance = new DbHelper(BaseApplication.getContext());
        }
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
