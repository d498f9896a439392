/*
 * Maps DownloadTask objects to the DOWNLOAD_TASK table. createTable defines the columns;
 * bindValues writes an entity into an insert or update statement and readEntity fills one from a
 * cursor row, both in the column order given by Properties. After an insert, updateKeyAfterInsert
 * copies the new row id back into the entity, which the download manager then uses as the task's
 * key.
 */
package com.garrodex.magertdownload.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;

import com.garrodex.magertdownload.entity.DownloadTask;

/** 
 * DAO for table "DOWNLOAD_TASK".
*/
public class DownloadTaskDao extends AbstractDao<DownloadTask, Long> {

    public static final String TABLENAME = "DOWNLOAD_TASK";

    /**
     * Properties of entity DownloadTask.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's position in createTable and the cursor offset readEntity
         * reads it from, so the three must change together.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PikPakUrl = new Property(1, String.class, "pikPakUrl", false, "PIK_PAK_URL");
        public final static Property FileName = new Property(2, String.class, "fileName", false, "FILE_NAME");
        public final static Property SavePath = new Property(3, String.class, "savePath", false, "SAVE_PATH");
        public final static Property FileSize = new Property(4, long.class, "fileSize", false, "FILE_SIZE");
        public final static Property DownloadSize = new Property(5, long.class, "downloadSize", false, "DOWNLOAD_SIZE");
        public final static Property Status = new Property(6, int.class, "status", false, "STATUS");
        public final static Property Time = new Property(7, long.class, "time", false, "TIME");
    }


    public DownloadTaskDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    static void createTable(Database db) {
        // The statement has no IF NOT EXISTS, so it must run only on a database without this
        // table, as OpenHelper.onCreate does.
        db.execSQL("CREATE TABLE \"DOWNLOAD_TASK\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PIK_PAK_URL\" TEXT," + // 1: pikPakUrl
                "\"FILE_NAME\" TEXT," + // 2: fileName
                "\"SAVE_PATH\" TEXT," + // 3: savePath
                "\"FILE_SIZE\" INTEGER NOT NULL ," + // 4: fileSize
                "\"DOWNLOAD_SIZE\" INTEGER NOT NULL ," + // 5: downloadSize
                "\"STATUS\" INTEGER NOT NULL ," + // 6: status
                "\"TIME\" INTEGER NOT NULL );"); // 7: time
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DownloadTask entity) {
        // Statements are reused, so clearing first makes a skipped null column bind as SQL NULL
        // instead of the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // With no id nothing is bound, so SQLite assigns the next AUTOINCREMENT row id on
            // insert.
            stmt.bindLong(1, id);
        }
 
        String pikPakUrl = entity.getPikPakUrl();
        if (pikPakUrl != null) {
            stmt.bindString(2, pikPakUrl);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(3, fileName);
        }
 
        String savePath = entity.getSavePath();
        if (savePath != null) {
            stmt.bindString(4, savePath);
        }
        // The four primitive fields are always bound, matching their NOT NULL columns.
        stmt.bindLong(5, entity.getFileSize());
        stmt.bindLong(6, entity.getDownloadSize());
        stmt.bindLong(7, entity.getStatus());
        stmt.bindLong(8, entity.getTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DownloadTask entity) {
        // The raw platform statement is wrapped so both overloads share one binding path.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, which is non-zero when a
        // query joins other tables first.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DownloadTask readEntity(Cursor cursor, int offset) {
        DownloadTask entity = new DownloadTask();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DownloadTask entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPikPakUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFileName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSavePath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // The primitive columns are NOT NULL, so they are read without a null check.
        entity.setFileSize(cursor.getLong(offset + 4));
        entity.setDownloadSize(cursor.getLong(offset + 5));
        entity.setStatus(cursor.getInt(offset + 6));
        entity.setTime(cursor.getLong(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DownloadTask entity, long rowId) {
        // Writing the row id back is what gives a freshly inserted task a non-null id for later
        // update, delete and map lookups.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DownloadTask entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DownloadTask entity) {
        // A task counts as stored once it has an id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets update() write changed fields of an existing row.
        return true;
    }
    
}
