/*
 * Maps Rewards objects to rows of the REWARDS table and back. Properties lists eleven columns, all
 * TEXT except the id. createTable and dropTable manage the table, both bindValues overloads turn
 * an object into statement parameters, and both readEntity forms turn a cursor row back into an
 * object. The Property ordinal, the CREATE TABLE order, the bind index minus one and the cursor
 * offset all follow one order, so a column change must touch every place. When an insert
 * completes, updateKeyAfterInsert stores the generated id in the object, and getKey and hasKey
 * read it from there.
 */
package com.selvobex.focuscountdown.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.selvobex.focuscountdown.Enity.Rewards;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
* DAO for table "REWARDS".
*/
public class RewardsDao extends AbstractDao<Rewards, Long> {

    /**
     * The same name is written out literally in createTable and dropTable, so all three must
     * agree.
     */
    public static final String TABLENAME = "REWARDS";

    /**
    * Properties of entity Rewards.<br/>
    * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Property arguments are the ordinal, the Java type, the field name used in queries, the
         * primary-key flag and the column name. Id is the only key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Time = new Property(1, String.class, "time", false, "TIME");
        public final static Property Type = new Property(2, String.class, "type", false, "TYPE");
        public final static Property Rewardname = new Property(3, String.class, "rewardname", false, "REWARDNAME");
        /**
         * credits and counts are Strings in TEXT columns, so SQL ordering or comparison on them is
         * by text. For example, "10" sorts before "9".
         */
        public final static Property Credits = new Property(4, String.class, "credits", false, "CREDITS");
        public final static Property Ustime = new Property(5, String.class, "ustime", false, "USTIME");
        /**
         * Unlike the boolean status of the other two tables, this status is free text and may be
         * null.
         */
        public final static Property Status = new Property(6, String.class, "status", false, "STATUS");
        public final static Property Counts = new Property(7, String.class, "counts", false, "COUNTS");
        /**
         * The field names of the last three properties start with a capital, "Data01" to "Data03",
         * and queries must use those names as written.
         */
        public final static Property Data01 = new Property(8, String.class, "Data01", false, "DATA01");
        public final static Property Data02 = new Property(9, String.class, "Data02", false, "DATA02");
        public final static Property Data03 = new Property(10, String.class, "Data03", false, "DATA03");
    }


    public RewardsDao(DaoConfig config) {
        super(config);
    }
    
    public RewardsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing false makes the statement fail if REWARDS already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"REWARDS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TIME\" TEXT," + // 1: time
                "\"TYPE\" TEXT," + // 2: type
                "\"REWARDNAME\" TEXT," + // 3: rewardname
                "\"CREDITS\" TEXT," + // 4: credits
                "\"USTIME\" TEXT," + // 5: ustime
                "\"STATUS\" TEXT," + // 6: status
                "\"COUNTS\" TEXT," + // 7: counts
                "\"DATA01\" TEXT," + // 8: Data01
                "\"DATA02\" TEXT," + // 9: Data02
                "\"DATA03\" TEXT);"); // 10: Data03
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Passing false makes the statement fail if REWARDS does not exist.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REWARDS\"";
        db.execSQL(sql);
    }

    /**
     * clearBindings sets every parameter back to NULL before binding, and each null field is then
     * skipped. A missing value is therefore stored as NULL and cannot inherit the last object's
     * value from the reused statement. For example, a Rewards with only rewardname set binds index
     * 4 alone, and the other ten columns are NULL. An unbound id lets SQLite pick a new row id.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Rewards entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Binding a non-null id writes the row under that exact key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
 
        String rewardname = entity.getRewardname();
        if (rewardname != null) {
            stmt.bindString(4, rewardname);
        }
 
        String credits = entity.getCredits();
        if (credits != null) {
            stmt.bindString(5, credits);
        }
 
        String ustime = entity.getUstime();
        if (ustime != null) {
            stmt.bindString(6, ustime);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(7, status);
        }
 
        String counts = entity.getCounts();
        if (counts != null) {
            stmt.bindString(8, counts);
        }
 
        String Data01 = entity.getData01();
        if (Data01 != null) {
            stmt.bindString(9, Data01);
        }
 
        String Data02 = entity.getData02();
        if (Data02 != null) {
            stmt.bindString(10, Data02);
        }
 
        String Data03 = entity.getData03();
        if (Data03 != null) {
            stmt.bindString(11, Data03);
        }
    }

    /**
     * This matches the DatabaseStatement overload line for line but targets a plain Android
     * SQLiteStatement. Both must be edited together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Rewards entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
 
        String rewardname = entity.getRewardname();
        if (rewardname != null) {
            stmt.bindString(4, rewardname);
        }
 
        String credits = entity.getCredits();
        if (credits != null) {
            stmt.bindString(5, credits);
        }
 
        String ustime = entity.getUstime();
        if (ustime != null) {
            stmt.bindString(6, ustime);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(7, status);
        }
 
        String counts = entity.getCounts();
        if (counts != null) {
            stmt.bindString(8, counts);
        }
 
        String Data01 = entity.getData01();
        if (Data01 != null) {
            stmt.bindString(9, Data01);
        }
 
        String Data02 = entity.getData02();
        if (Data02 != null) {
            stmt.bindString(10, Data02);
        }
 
        String Data03 = entity.getData03();
        if (Data03 != null) {
            stmt.bindString(11, Data03);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read from column offset+0, and NULL gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Rewards readEntity(Cursor cursor, int offset) {
        // offset is where this entity starts in the cursor row. With offset 0, columns 0 to 10 map
        // to id through Data03. With offset 5, Data03 comes from column 15. Every column is
        // checked with isNull, so each field may come back null.
        Rewards entity = new Rewards( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // time
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // rewardname
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // credits
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ustime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // status
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // counts
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // Data01
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // Data02
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // Data03
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Rewards entity, int offset) {
        // Overwrites every field of an existing object from the row, in the same order as the
        // constructor form. A NULL column sets its field to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRewardname(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCredits(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUstime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStatus(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCounts(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setData01(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setData02(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setData03(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Rewards entity, long rowId) {
        // Writing the generated rowId into the object lets later updates and deletes find the row
        // it was inserted as.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Rewards entity) {
        // Gives null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Rewards entity) {
        // A null id marks an object that has not been inserted yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Always true, so the base class may refill these objects in place.
        return true;
    }
    
}
