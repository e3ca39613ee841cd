/*
 * Maps UsageEvent objects to rows of the USAGE_EVENT table and back. The nested Properties give
 * six columns. createTable and dropTable manage the table. Both bindValues overloads copy an
 * object into statement parameters, and both readEntity forms copy a cursor row into an object.
 * The shared column order, Property ordinal = CREATE TABLE position = bind index minus one =
 * cursor offset, must be kept in all of them. After an insert, updateKeyAfterInsert places the new
 * row id in the object.
 */
package com.selvobex.focuscountdown.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.selvobex.focuscountdown.Enity.UsageEvent;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
* DAO for table "USAGE_EVENT".
*/
public class UsageEventDao extends AbstractDao<UsageEvent, Long> {

    /**
     * Must match the name used literally in createTable and dropTable.
     */
    public static final String TABLENAME = "USAGE_EVENT";

    /**
    * Properties of entity UsageEvent.<br/>
    * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Time = new Property(1, String.class, "time", false, "TIME");
        /**
         * REWARDID is plain TEXT with no foreign key in the table definition, so nothing in the
         * schema links it to a REWARDS row.
         */
        public final static Property Rewardid = new Property(2, String.class, "rewardid", false, "REWARDID");
        public final static Property Rewardname = new Property(3, String.class, "rewardname", false, "REWARDNAME");
        public final static Property Redeem_credits = new Property(4, String.class, "redeem_credits", false, "REDEEM_CREDITS");
        /**
         * Status is a primitive boolean stored as a NOT NULL INTEGER, so it is never null on
         * either side.
         */
        public final static Property Status = new Property(5, boolean.class, "status", false, "STATUS");
    }


    public UsageEventDao(DaoConfig config) {
        super(config);
    }
    
    public UsageEventDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With false, CREATE fails if USAGE_EVENT already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"USAGE_EVENT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TIME\" TEXT," + // 1: time
                "\"REWARDID\" TEXT," + // 2: rewardid
                "\"REWARDNAME\" TEXT," + // 3: rewardname
                "\"REDEEM_CREDITS\" TEXT," + // 4: redeem_credits
                "\"STATUS\" INTEGER NOT NULL);"); // 5: status
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With false, DROP fails if the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USAGE_EVENT\"";
        db.execSQL(sql);
    }

    /**
     * After clearBindings resets every parameter to NULL, null Strings are skipped, so they reach
     * the row as NULL. status is always bound, true as 1 and false as 0, which the NOT NULL column
     * requires. A null id is left unbound so SQLite chooses the row id.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UsageEvent entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }
 
        String rewardid = entity.getRewardid();
        if (rewardid != null) {
            stmt.bindString(3, rewardid);
        }
 
        String rewardname = entity.getRewardname();
        if (rewardname != null) {
            stmt.bindString(4, rewardname);
        }
 
        String redeem_credits = entity.getRedeem_credits();
        if (redeem_credits != null) {
            stmt.bindString(5, redeem_credits);
        }
        stmt.bindLong(6, entity.getStatus() ? 1L: 0L);
    }

    /**
     * Same steps as the DatabaseStatement overload for a plain Android SQLiteStatement. Keep both
     * in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UsageEvent entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }
 
        String rewardid = entity.getRewardid();
        if (rewardid != null) {
            stmt.bindString(3, rewardid);
        }
 
        String rewardname = entity.getRewardname();
        if (rewardname != null) {
            stmt.bindString(4, rewardname);
        }
 
        String redeem_credits = entity.getRedeem_credits();
        if (redeem_credits != null) {
            stmt.bindString(5, redeem_credits);
        }
        stmt.bindLong(6, entity.getStatus() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column offset+0, and NULL gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UsageEvent readEntity(Cursor cursor, int offset) {
        // Columns are read from offset onward. With offset 2, id is column 2 and status is column
        // 7. status reads true for any nonzero value, and the four text fields may come back null.
        UsageEvent entity = new UsageEvent( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // time
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // rewardid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // rewardname
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // redeem_credits
            cursor.getShort(offset + 5) != 0 // status
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UsageEvent entity, int offset) {
        // Overwrites each field of an existing object from the row, in constructor order.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRewardid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRewardname(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRedeem_credits(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStatus(cursor.getShort(offset + 5) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(UsageEvent entity, long rowId) {
        // Puts the id SQLite assigned into the object so later updates and deletes reach this row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(UsageEvent entity) {
        // A null entity yields a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(UsageEvent entity) {
        // A null id means the object has not been inserted.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Always true, so the base class may refill these objects in place.
        return true;
    }
    
}
