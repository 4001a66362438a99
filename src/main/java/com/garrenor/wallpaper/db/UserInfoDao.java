package com.garrenor.wallpaper.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.db.DaoSession;
import app.db.UserInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class UserInfoDao extends AbstractDao<UserInfo, Long> {

    public static final String TABLENAME = "USER_INFO";

    /**
     * Properties of entity UserInfo, referencing its column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FaceUrl = new Property(1, String.class, "faceUrl", false, "FACE_URL");
        public final static Property Nick = new Property(2, String.class, "nick", false, "NICK");
        public final static Property Sign = new Property(3, String.class, "sign", false, "SIGN");
    }

    public UserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // IF NOT EXISTS is added only when ifNotExists is true. Without it, a second run fails on
        // the existing table.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FACE_URL\" TEXT NOT NULL ," + // 1: faceUrl
                "\"NICK\" TEXT NOT NULL ," + // 2: nick
                "\"SIGN\" TEXT NOT NULL );"); // 3: sign
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO\"";
        db.execSQL(sql);
    }

    // binds the entity's values to an SQLite statement
    @Override
    public final void bindValues(SQLiteStatement stmt, UserInfo entity) {
        stmt.clearBindings();

        Long id = entity.getKey();
        // A null key leaves slot 1 NULL, so AUTOINCREMENT assigns the id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // getIcon fills FACE_URL, getNick fills NICK and getSign fills SIGN. readEntity passes them back
        // to the constructor in that order. All three must be non-null, since bindString throws on
        // null and the columns are NOT NULL.
        stmt.bindString(2, entity.getIcon());
        stmt.bindString(3, entity.getNick());
        stmt.bindString(4, entity.getSign());
    }

    // binds the entity's values to a database statement
    @Override
    public final void bindValues(DatabaseStatement stmt, UserInfo entity) {
        stmt.clearBindings();

        Long id = entity.getKey();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getIcon());
        stmt.bindString(3, entity.getNick());
        stmt.bindString(4, entity.getSign());
    }

    // reads the primary key from the cursor row
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is null when _id is NULL. offset shifts every column read.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    // reads an entity from the cursor row
    @Override
    public UserInfo readEntity(Cursor cursor, int offset) {
        UserInfo entity = new UserInfo(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getString(offset + 1), // faceUrl
                cursor.getString(offset + 2), // nick
                cursor.getString(offset + 3) // sign
        );
        return entity;
    }

    // stores the row id generated on insert as the entity's key
    @Override
    public final Long updateKeyAfterInsert(UserInfo entity, long rowId) {
        // Writes the insert's row id back as the entity key.
        entity.setKey(rowId);
        return rowId;
    }

    // returns the entity's key
    @Override
    public Long getKey(UserInfo entity) {
        // A null entity yields a null key.
        if (entity != null) {
            return entity.getKey();
        } else {
            return null;
        }
    }

    @Override
    public void readEntity(Cursor cursor, UserInfo entity, int offset) {
        entity.setKey(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIcon(cursor.getString(offset + 1));
        entity.setNick(cursor.getString(offset + 2));
        entity.setSign(cursor.getString(offset + 3));
    }

    @Override
    public boolean hasKey(UserInfo entity) {
        return entity.getKey() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
}
