/*
 * Maps MagnetParseHistory objects to the MAGNET_PARSE_HISTORY table. Columns are declared in
 * createTable, written in bindValues and read back in readEntity in the same order that Properties
 * numbers them. Each insert stores its row id back in the entity through updateKeyAfterInsert.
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

import com.garrodex.magertdownload.entity.MagnetParseHistory;

/** 
 * DAO for table "MAGNET_PARSE_HISTORY".
*/
public class MagnetParseHistoryDao extends AbstractDao<MagnetParseHistory, Long> {

    public static final String TABLENAME = "MAGNET_PARSE_HISTORY";

    /**
     * Properties of entity MagnetParseHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals give both the column order in the table and the cursor offset used when
         * reading, so keep them in step.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Url = new Property(1, String.class, "url", false, "URL");
        public final static Property FileName = new Property(2, String.class, "fileName", false, "FILE_NAME");
        /**
         * The size here is text, unlike DownloadTask's integer size, so it is kept exactly as the
         * caller formatted it.
         */
        public final static Property FileSize = new Property(3, String.class, "fileSize", false, "FILE_SIZE");
        public final static Property TorrentFilePath = new Property(4, String.class, "torrentFilePath", false, "TORRENT_FILE_PATH");
        public final static Property Time = new Property(5, long.class, "time", false, "TIME");
    }


    public MagnetParseHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    static void createTable(Database db) {
        // Only valid on a database lacking this table, because the statement does not use IF NOT
        // EXISTS.
        db.execSQL("CREATE TABLE \"MAGNET_PARSE_HISTORY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"URL\" TEXT," + // 1: url
                "\"FILE_NAME\" TEXT," + // 2: fileName
                "\"FILE_SIZE\" TEXT," + // 3: fileSize
                "\"TORRENT_FILE_PATH\" TEXT," + // 4: torrentFilePath
                "\"TIME\" INTEGER NOT NULL );"); // 5: time
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MagnetParseHistory entity) {
        // Clearing old bindings means a null field leaves its slot NULL rather than carrying over
        // an earlier row's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Leaving the id unbound lets SQLite pick the next AUTOINCREMENT key.
            stmt.bindLong(1, id);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(3, fileName);
        }
 
        String fileSize = entity.getFileSize();
        if (fileSize != null) {
            stmt.bindString(4, fileSize);
        }
 
        String torrentFilePath = entity.getTorrentFilePath();
        if (torrentFilePath != null) {
            stmt.bindString(5, torrentFilePath);
        }
        // time is the only primitive field and the only NOT NULL column besides the key.
        stmt.bindLong(6, entity.getTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MagnetParseHistory entity) {
        // Delegates to the DatabaseStatement overload so binding is defined once.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, starting at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MagnetParseHistory readEntity(Cursor cursor, int offset) {
        MagnetParseHistory entity = new MagnetParseHistory();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MagnetParseHistory entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFileName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFileSize(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTorrentFilePath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Read without a null check because the column is NOT NULL.
        entity.setTime(cursor.getLong(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MagnetParseHistory entity, long rowId) {
        // The new row id is copied into the entity so it can be updated or deleted later.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MagnetParseHistory entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MagnetParseHistory entity) {
        // A null id means the entry has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update() on existing entries.
        return true;
    }
    
}
