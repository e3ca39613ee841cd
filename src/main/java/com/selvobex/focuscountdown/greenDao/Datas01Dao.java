/*
 * Maps Datas01 objects to rows of the DATAS01 table and back. Properties describes the ten
 * columns, and createTable and dropTable manage the table. Both bindValues overloads fill an
 * insert or update statement from an object, and both readEntity forms rebuild an object from a
 * cursor row. All of these rely on one column order: Property ordinal N is CREATE TABLE column N,
 * bind index N+1 and cursor column offset+N. Adding or moving a column therefore means changing
 * every one of them together. After an insert, updateKeyAfterInsert writes the new row id back
 * into the object.
 */
package com.selvobex.focuscountdown.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.selvobex.focuscountdown.Enity.Datas01;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
* DAO for table "DATAS01".
*/
public class Datas01Dao extends AbstractDao<Datas01, Long> {

    /**
     * This must match the table name written out literally in createTable and dropTable.
     */
    public static final String TABLENAME = "DATAS01";

    /**
    * Properties of entity Datas01.<br/>
    * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Id is a nullable Long, so an object that has never been saved carries null here.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property T_time = new Property(1, String.class, "t_time", false, "T_TIME");
        /**
         * This is a primitive long in a NOT NULL column, so it is always bound and always read
         * without a null check.
         */
        public final static Property Totaltime = new Property(2, long.class, "totaltime", false, "TOTALTIME");
        public final static Property R_time = new Property(3, String.class, "r_time", false, "R_TIME");
        public final static Property R_totaltime = new Property(4, String.class, "r_totaltime", false, "R_TOTALTIME");
        /**
         * Stored as INTEGER 1 or 0 in a NOT NULL column.
         */
        public final static Property Status = new Property(5, boolean.class, "status", false, "STATUS");
        public final static Property Data01 = new Property(6, String.class, "data01", false, "DATA01");
        public final static Property Data02 = new Property(7, String.class, "data02", false, "DATA02");
        public final static Property Data03 = new Property(8, String.class, "data03", false, "DATA03");
        public final static Property Data04 = new Property(9, String.class, "data04", false, "DATA04");
    }


    public Datas01Dao(DaoConfig config) {
        super(config);
    }
    
    public Datas01Dao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, the CREATE statement fails if DATAS01 already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DATAS01\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"T_TIME\" TEXT," + // 1: t_time
                "\"TOTALTIME\" INTEGER NOT NULL ," + // 2: totaltime
                "\"R_TIME\" TEXT," + // 3: r_time
                "\"R_TOTALTIME\" TEXT," + // 4: r_totaltime
                "\"STATUS\" INTEGER NOT NULL ," + // 5: status
                "\"DATA01\" TEXT," + // 6: data01
                "\"DATA02\" TEXT," + // 7: data02
                "\"DATA03\" TEXT," + // 8: data03
                "\"DATA04\" TEXT);"); // 9: data04
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, the DROP statement fails if the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DATAS01\"";
        db.execSQL(sql);
    }

    /**
     * clearBindings first sets every parameter back to NULL. A null String field is simply not
     * bound, so it is stored as NULL and cannot keep a value left in the reused statement by the
     * previous object. For example, a null t_time binds nothing at index 2, and the row gets NULL
     * in T_TIME.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Datas01 entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // When id is null, index 1 stays NULL, and SQLite gives the AUTOINCREMENT key a new
            // row id.
            stmt.bindLong(1, id);
        }
 
        String t_time = entity.getT_time();
        if (t_time != null) {
            stmt.bindString(2, t_time);
        }
        stmt.bindLong(3, entity.getTotaltime());
 
        String r_time = entity.getR_time();
        if (r_time != null) {
            stmt.bindString(4, r_time);
        }
 
        String r_totaltime = entity.getR_totaltime();
        if (r_totaltime != null) {
            stmt.bindString(5, r_totaltime);
        }
        // true binds 1 and false binds 0.
        stmt.bindLong(6, entity.getStatus() ? 1L: 0L);
 
        String data01 = entity.getData01();
        if (data01 != null) {
            stmt.bindString(7, data01);
        }
 
        String data02 = entity.getData02();
        if (data02 != null) {
            stmt.bindString(8, data02);
        }
 
        String data03 = entity.getData03();
        if (data03 != null) {
            stmt.bindString(9, data03);
        }
 
        String data04 = entity.getData04();
        if (data04 != null) {
            stmt.bindString(10, data04);
        }
    }

    /**
     * This does the same binding as the DatabaseStatement overload but for a plain Android
     * SQLiteStatement. The two must be changed together, or rows will differ depending on which
     * path wrote them.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Datas01 entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String t_time = entity.getT_time();
        if (t_time != null) {
            stmt.bindString(2, t_time);
        }
        stmt.bindLong(3, entity.getTotaltime());
 
        String r_time = entity.getR_time();
        if (r_time != null) {
            stmt.bindString(4, r_time);
        }
 
        String r_totaltime = entity.getR_totaltime();
        if (r_totaltime != null) {
            stmt.bindString(5, r_totaltime);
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
 
        String data03 = entity.getData03();
        if (data03 != null) {
            stmt.bindString(9, data03);
        }
 
        String data04 = entity.getData04();
        if (data04 != null) {
            stmt.bindString(10, data04);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is this entity's first column, and a NULL there yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Datas01 readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's first column sits. With offset 3, id
        // comes from column 3 and data04 from column 12. Nullable columns are checked with isNull
        // first. Status is true for any nonzero value, so a stored 2 would also read as true.
        Datas01 entity = new Datas01( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // t_time
            cursor.getLong(offset + 2), // totaltime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // r_time
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // r_totaltime
            cursor.getShort(offset + 5) != 0, // status
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // data01
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // data02
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // data03
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // data04
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Datas01 entity, int offset) {
        // Refills an existing object in the same column order as the constructor form. Every field
        // is overwritten, and a field becomes null wherever its column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setT_time(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTotaltime(cursor.getLong(offset + 2));
        entity.setR_time(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setR_totaltime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStatus(cursor.getShort(offset + 5) != 0);
        entity.setData01(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setData02(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setData03(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setData04(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Datas01 entity, long rowId) {
        // rowId is the id SQLite gave the new row. Storing it means a later update or delete of
        // this object targets that row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Datas01 entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Datas01 entity) {
        // An object whose id is null counts as not yet stored.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Always true, so the base class may refill these objects in place.
        return true;
    }
    
}
