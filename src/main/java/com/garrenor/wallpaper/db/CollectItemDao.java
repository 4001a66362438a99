package com.garrenor.wallpaper.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.db.CollectItem;
import app.db.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class CollectItemDao extends AbstractDao<CollectItem, Long> {

    public static final String TABLENAME = "COLLECT_ITEM";

    /**
     * Properties of entity CollectItem, referencing its column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CollectName = new Property(1, String.class, "collectName", false, "COLLECT_NAME");
        public final static Property ImgPath = new Property(2, String.class, "imgPath", false, "IMG_PATH");
        public final static Property ImgType = new Property(3, int.class, "imgType", false, "IMG_TYPE");
    }

    public CollectItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement adds IF NOT EXISTS, so running it against an existing
        // table does not fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"COLLECT_ITEM\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"COLLECT_NAME\" TEXT NOT NULL ," + // 1: collectName
                "\"IMG_PATH\" TEXT NOT NULL ," + // 2: imgPath
                "\"IMG_TYPE\" INTEGER NOT NULL );"); // 3: imgType
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COLLECT_ITEM\"";
        db.execSQL(sql);
    }

    // binds the entity's values to an SQLite statement
    @Override
    public final void bindValues(SQLiteStatement stmt, CollectItem entity) {
        // Bind order must match the read order in readEntity: getName fills COLLECT_NAME, getUrl fills
        // IMG_PATH and getImgType fills IMG_TYPE. Indexes are 1-based.
        stmt.clearBindings();

        Long id = entity.getKey();
        // A null key leaves slot 1 NULL, so the AUTOINCREMENT column assigns the id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // bindString throws on null and the columns are NOT NULL, so name and url must be set
        // before saving.
        stmt.bindString(2, entity.getName());
        stmt.bindString(3, entity.getUrl());
        stmt.bindLong(4, entity.getImgType());
    }

    // binds the entity's values to a database statement
    @Override
    public final void bindValues(DatabaseStatement stmt, CollectItem entity) {
        stmt.clearBindings();

        Long id = entity.getKey();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getName());
        stmt.bindString(3, entity.getUrl());
        stmt.bindLong(4, entity.getImgType());
    }

    // reads the primary key from the cursor row
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Columns are read at offset plus their index, so the row may start past column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    // reads an entity from the cursor row
    @Override
    public CollectItem readEntity(Cursor cursor, int offset) {
        CollectItem entity = new CollectItem(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getString(offset + 1), // collectName
                cursor.getString(offset + 2), // imgPath
                cursor.getInt(offset + 3) // imgType
        );
        return entity;
    }

    // stores the row id generated on insert as the entity's key
    @Override
    public final Long updateKeyAfterInsert(CollectItem entity, long rowId) {
        // Copies the generated row id into the entity so later updates and deletes find the row.
        entity.setKey(rowId);
        return rowId;
    }

    // returns the entity's key
    @Override
    public Long getKey(CollectItem entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.getKey();
        } else {
            return null;
        }
    }

    @Override
    public void readEntity(Cursor cursor, CollectItem entity, int offset) {
        entity.setKey(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.name = cursor.getString(offset + 1);
        entity.url = cursor.getString(offset + 2);
        entity.imgType = cursor.getInt(offset + 3);
    }

    @Override
    public boolean hasKey(CollectItem entity) {
        return entity.getKey() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
}
