package com.garrenor.wallpaper.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.db.DaoSession;
import app.db.DownloadItem;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class DownloadItemDao extends AbstractDao<DownloadItem, Long> {

    public static final String TABLENAME = "DOWNLOAD_ITEM";

    /**
     * Properties of entity DownloadItem, referencing its column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
        public final static Property ImgType = new Property(1, int.class, "imgType", false, "IMG_TYPE");
        public final static Property ImgPath = new Property(2, String.class, "imgPath", false, "IMG_PATH");
    }


    public DownloadItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order here (id, type, path) is the order the bind and read methods use.
        db.execSQL("CREATE TABLE " + constraint + "\"DOWNLOAD_ITEM\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"IMG_TYPE\" INTEGER NOT NULL ," + // 1: imgType
                "\"IMG_PATH\" TEXT NOT NULL );"); // 2: imgPath
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWNLOAD_ITEM\"";
        db.execSQL(sql);
    }

    // binds the entity's values to an SQLite statement
    @Override
    public final void bindValues(SQLiteStatement stmt, DownloadItem entity) {
        // getImgType fills IMG_TYPE and getPath fills IMG_PATH. Any change here must be matched
        // in the other bindValues and readEntity.
        stmt.clearBindings();

        Long id = entity.getKey();
        // A null key leaves slot 1 NULL, so AUTOINCREMENT picks the id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getImgType());
        // bindString throws on a null path, in line with the NOT NULL column.
        stmt.bindString(3, entity.getPath());
    }

    // binds the entity's values to a database statement
    @Override
    public final void bindValues(DatabaseStatement stmt, DownloadItem entity) {
        stmt.clearBindings();

        Long id = entity.getKey();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getImgType());
        stmt.bindString(3, entity.getPath());
    }

    // reads the primary key from the cursor row
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is null when _id is NULL. offset shifts every column read.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    // reads an entity from the cursor row
    @Override
    public DownloadItem readEntity(Cursor cursor, int offset) {
        DownloadItem entity = new DownloadItem(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // imgType
                cursor.getString(offset + 2) // imgPath
        );
        return entity;
    }

    // stores the row id generated on insert as the entity's key
    @Override
    public final Long updateKeyAfterInsert(DownloadItem entity, long rowId) {
        // Stores the generated row id as the entity key.
        entity.setKey(rowId);
        return rowId;
    }

    // returns the entity's key
    @Override
    public Long getKey(DownloadItem entity) {
        // A null entity yields a null key.
        if (entity != null) {
            return entity.getKey();
        } else {
            return null;
        }
    }

    @Override
    public void readEntity(Cursor cursor, DownloadItem entity, int offset) {
        entity.setKey(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.imgType = cursor.getInt(offset + 1);
        entity.path = cursor.getString(offset + 2);
    }

    @Override
    public boolean hasKey(DownloadItem entity) {
        return entity.getKey() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
}
