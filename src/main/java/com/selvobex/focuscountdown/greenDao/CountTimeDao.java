/*
 * Maps CountTime entities to rows of the COUNT_TIME SQLite table for greenDAO. createTable and
 * dropTable manage the table. The bindValues pair writes an entity's fields into a statement, and
 * readKey and the readEntity pair read them back from a cursor. Column order is shared by
 * Properties, the CREATE TABLE statement, bind positions (one higher) and cursor offsets, so a
 * column change must be made in all of them together. The row id is written back into the entity
 * after insert, and hasKey and getKey rely on it to tell stored entities from new ones.
 */
package com.selvobex.focuscountdown.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.selvobex.focuscountdown.Enity.CountTime;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
* DAO for table "COUNT_TIME".
*/
public class CountTimeDao extends AbstractDao<CountTime, Long> {

    public static final String TABLENAME = "COUNT_TIME";

    /**
    * Properties of entity CountTime.<br/>
    * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Primary key mapped to the "_id" column; ordinal 0 is the cursor offset that readKey
         * reads.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Createtime = new Property(1, String.class, "createtime", false, "CREATETIME");
        public final static Property Newtime = new Property(2, String.class, "newtime", false, "NEWTIME");
        public final static Property Eventname = new Property(3, String.class, "eventname", false, "EVENTNAME");
        public final static Property Eventtime = new Property(4, Long.class, "eventtime", false, "EVENTTIME");
        /**
         * A primitive boolean, so the column is NOT NULL and holds 1 or 0.
         */
        public final static Property Status = new Property(5, boolean.class, "status", false, "STATUS");
        public final static Property Data01 = new Property(6, String.class, "data01", false, "DATA01");
        public final static Property Data02 = new Property(7, String.class, "data02", false, "DATA02");
    }


    public CountTimeDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Constructor used by DaoSession, which passes its own cloned config.
     */
    public CountTimeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }



    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists; with
        // false it fails in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" is INTEGER PRIMARY KEY AUTOINCREMENT, so a row inserted without an id gets a new
        // rowid that is never reused from deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"COUNT_TIME\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CREATETIME\" TEXT," + // 1: createtime
                "\"NEWTIME\" TEXT," + // 2: newtime
                "\"EVENTNAME\" TEXT," + // 3: eventname
                "\"EVENTTIME\" INTEGER," + // 4: eventtime
                "\"STATUS\" INTEGER NOT NULL ," + // 5: status
                "\"DATA01\" TEXT," + // 6: data01
                "\"DATA02\" TEXT);"); // 7: data02
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COUNT_TIME\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CountTime entity) {
        // Clearing first matters because null fields are skipped below: a skipped position stays
        // NULL instead of keeping the previous entity's value on a reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves position 1 NULL, so SQLite assigns the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String createtime = entity.getCreatetime();
        if (createtime != null) {
            stmt.bindString(2, createtime);
        }
 
        String newtime = entity.getNewtime();
        if (newtime != null) {
            stmt.bindString(3, newtime);
        }
 
        String eventname = entity.getEventname();
        if (eventname != null) {
            stmt.bindString(4, eventname);
        }
 
        Long eventtime = entity.getEventtime();
        if (eventtime != null) {
            stmt.bindLong(5, eventtime);
        }
        // status is always bound, as 1 for true and 0 for false, matching the NOT NULL column.
        stmt.bindLong(6, entity.getStatus() ? 1L: 0L);
 
        String data01 = entity.getData01();
        if (data01 != null) {
            stmt.bindString(7, data01);
        }
 
        String data02 = entity.getData02();
        if (data02 != null) {
            stmt.bindString(8, data02);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CountTime entity) {
        // Same binding for Android's own SQLiteStatement; both overloads must stay in step with
        // each other and with the column order.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String createtime = entity.getCreatetime();
        if (createtime != null) {
            stmt.bindString(2, createtime);
        }
 
        String newtime = entity.getNewtime();
        if (newtime != null) {
            stmt.bindString(3, newtime);
        }
 
        String eventname = entity.getEventname();
        if (eventname != null) {
            stmt.bindString(4, eventname);
        }
 
        Long eventtime = entity.getEventtime();
        if (eventtime != null) {
            stmt.bindLong(5, eventtime);
        }
        stmt.bindLong(6, entity.getStatus() ? 1L: 0L);
 
        String data01 = entity.getData01();
        if (data01 != null) {
            stmt.bindString(7, data01);
        }
 
        String data02 = entity.getData02();
        if (data02 != null) {
            stmt.bindString(8, data02);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, 0 for a plain query; a NULL id
        // gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CountTime readEntity(Cursor cursor, int offset) {
        // Builds a new entity from eight consecutive columns starting at offset; e.g. with offset
        // 3, eventname comes from column 6 and status from column 8. NULL columns become null
        // fields, except status, which is true for any non-zero value.
        CountTime entity = new CountTime( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // createtime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // newtime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // eventname
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // eventtime
            cursor.getShort(offset + 5) != 0, // status
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // data01
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // data02
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CountTime entity, int offset) {
        // Refreshes an existing entity in place from the same columns, overwriting every field
        // including id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCreatetime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNewtime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEventname(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEventtime(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setStatus(cursor.getShort(offset + 5) != 0);
        entity.setData01(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setData02(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CountTime entity, long rowId) {
        // Called after insert so the entity carries the rowid SQLite assigned, e.g. 42, which is
        // also returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CountTime entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(CountTime entity) {
        // True once the entity has an id, whether set by the caller or written back after insert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
