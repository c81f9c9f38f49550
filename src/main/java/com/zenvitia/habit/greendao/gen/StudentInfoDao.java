/*
 * Maps StudentInfo objects to rows of an eight-column STUDENT_INFO table for greenDAO, and maps
 * rows back to objects. Properties fixes each field's ordinal and column name. createTable builds
 * the columns in that same order, bindValues writes an entity into statement parameters at ordinal
 * plus one, and both readEntity methods read cursor columns at offset plus ordinal. The parent
 * list is the one field that is not a plain string: a converter turns it into text on write and
 * back into a list on read. The table has no key, so every key hook returns null or false.
 */
package com.zenvitia.habit.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zenvitia.habit.add.bean.PARENTSBean;
import com.zenvitia.habit.add.bean.StudentInfo;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "STUDENT_INFO".
*/
public class StudentInfoDao extends AbstractDao<StudentInfo, Void> {

    public static final String TABLENAME = "STUDENT_INFO";
    /**
     * Shared by both bindValues overloads and both readEntity methods; it turns the parent list
     * into the text stored in the PARENTS column and parses that text back, so the two directions
     * must stay in step.
     */
    private final StudentInfo.PARENTSBeanConverter PARENTSConverter = new StudentInfo.PARENTSBeanConverter();

    /**
     * Properties of entity StudentInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal: the cursor column at offset plus ordinal, and the
         * bind index minus one, so reordering these means changing createTable, bindValues and
         * readEntity together. Column names double each underscore, so hand-written SQL must use
         * CARD__NO, not CARD_NO.
         */
        public final static Property CARD_NO = new Property(0, String.class, "CARD_NO", false, "CARD__NO");
        public final static Property CLASS_ID = new Property(1, String.class, "CLASS_ID", false, "CLASS__ID");
        public final static Property CLASS_NAME = new Property(2, String.class, "CLASS_NAME", false, "CLASS__NAME");
        public final static Property USER_HEADPHOTO = new Property(3, String.class, "USER_HEADPHOTO", false, "USER__HEADPHOTO");
        public final static Property USER_ID = new Property(4, String.class, "USER_ID", false, "USER__ID");
        public final static Property USER_NICKNAME = new Property(5, String.class, "USER_NICKNAME", false, "USER__NICKNAME");
        public final static Property USER_TYPE = new Property(6, String.class, "USER_TYPE", false, "USER__TYPE");
        /**
         * Typed as String because the column holds the converter's text form, even though the
         * entity field is a list of PARENTSBean.
         */
        public final static Property PARENTS = new Property(7, String.class, "PARENTS", false, "PARENTS");
    }


    public StudentInfoDao(DaoConfig config) {
        super(config);
    }
    
    public StudentInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, a call on a database that already has the table does nothing
        // instead of failing; no column is a primary key or unique, so duplicate rows are
        // accepted.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"STUDENT_INFO\" (" + //
                "\"CARD__NO\" TEXT," + // 0: CARD_NO
                "\"CLASS__ID\" TEXT," + // 1: CLASS_ID
                "\"CLASS__NAME\" TEXT," + // 2: CLASS_NAME
                "\"USER__HEADPHOTO\" TEXT," + // 3: USER_HEADPHOTO
                "\"USER__ID\" TEXT," + // 4: USER_ID
                "\"USER__NICKNAME\" TEXT," + // 5: USER_NICKNAME
                "\"USER__TYPE\" TEXT," + // 6: USER_TYPE
                "\"PARENTS\" TEXT);"); // 7: PARENTS
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STUDENT_INFO\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, StudentInfo entity) {
        // Clearing comes first because a null field is simply not bound, which leaves that
        // parameter NULL; without it a reused statement would keep the previous entity's value in
        // that slot.
        stmt.clearBindings();
 
        String CARD_NO = entity.getCARD_NO();
        if (CARD_NO != null) {
            // SQLite parameters are 1-based, so each index is the Property ordinal plus one;
            // USER_ID, ordinal 4, binds at 5.
            stmt.bindString(1, CARD_NO);
        }
 
        String CLASS_ID = entity.getCLASS_ID();
        if (CLASS_ID != null) {
            stmt.bindString(2, CLASS_ID);
        }
 
        String CLASS_NAME = entity.getCLASS_NAME();
        if (CLASS_NAME != null) {
            stmt.bindString(3, CLASS_NAME);
        }
 
        String USER_HEADPHOTO = entity.getUSER_HEADPHOTO();
        if (USER_HEADPHOTO != null) {
            stmt.bindString(4, USER_HEADPHOTO);
        }
 
        String USER_ID = entity.getUSER_ID();
        if (USER_ID != null) {
            stmt.bindString(5, USER_ID);
        }
 
        String USER_NICKNAME = entity.getUSER_NICKNAME();
        if (USER_NICKNAME != null) {
            stmt.bindString(6, USER_NICKNAME);
        }
 
        String USER_TYPE = entity.getUSER_TYPE();
        if (USER_TYPE != null) {
            stmt.bindString(7, USER_TYPE);
        }
 
        List<PARENTSBean> PARENTS = entity.getPARENTS();
        if (PARENTS != null) {
            // Only a non-null list reaches the converter; a null list leaves the PARENTS column
            // NULL.
            stmt.bindString(8, PARENTSConverter.convertToDatabaseValue(PARENTS));
        }
    }

    /**
     * Same bindings as the Database overload above but for a raw SQLiteStatement; the two must be
     * kept identical.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected final void bindValues(SQLiteStatement stmt, StudentInfo entity) {
        stmt.clearBindings();
 
        String CARD_NO = entity.getCARD_NO();
        if (CARD_NO != null) {
            stmt.bindString(1, CARD_NO);
        }
 
        String CLASS_ID = entity.getCLASS_ID();
        if (CLASS_ID != null) {
            stmt.bindString(2, CLASS_ID);
        }
 
        String CLASS_NAME = entity.getCLASS_NAME();
        if (CLASS_NAME != null) {
            stmt.bindString(3, CLASS_NAME);
        }
 
        String USER_HEADPHOTO = entity.getUSER_HEADPHOTO();
        if (USER_HEADPHOTO != null) {
            stmt.bindString(4, USER_HEADPHOTO);
        }
 
        String USER_ID = entity.getUSER_ID();
        if (USER_ID != null) {
            stmt.bindString(5, USER_ID);
        }
 
        String USER_NICKNAME = entity.getUSER_NICKNAME();
        if (USER_NICKNAME != null) {
            stmt.bindString(6, USER_NICKNAME);
        }
 
        String USER_TYPE = entity.getUSER_TYPE();
        if (USER_TYPE != null) {
            stmt.bindString(7, USER_TYPE);
        }
 
        List<PARENTSBean> PARENTS = entity.getPARENTS();
        if (PARENTS != null) {
            stmt.bindString(8, PARENTSConverter.convertToDatabaseValue(PARENTS));
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so there is nothing to read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public StudentInfo readEntity(Cursor cursor, int offset) {
        // offset lets this entity's columns start after other columns in the cursor; with offset
        // 3, PARENTS is read from column 10. A NULL column becomes a null field, and the PARENTS
        // text is converted only when present.
        StudentInfo entity = new StudentInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // CARD_NO
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // CLASS_ID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // CLASS_NAME
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // USER_HEADPHOTO
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // USER_ID
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // USER_NICKNAME
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // USER_TYPE
            cursor.isNull(offset + 7) ? null : PARENTSConverter.convertToEntityProperty(cursor.getString(offset + 7)) // PARENTS
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, StudentInfo entity, int offset) {
        // Refills an existing instance in place, using the same column-to-field mapping as the
        // constructor path above.
        entity.setCARD_NO(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCLASS_ID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCLASS_NAME(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUSER_HEADPHOTO(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUSER_ID(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUSER_NICKNAME(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUSER_TYPE(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPARENTS(cursor.isNull(offset + 7) ? null : PARENTSConverter.convertToEntityProperty(cursor.getString(offset + 7)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(StudentInfo entity, long rowId) {
        // The new rowId is dropped because the entity has no key field to receive it.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(StudentInfo entity) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(StudentInfo entity) {
        // Reports no key for any entity, matching getKey's null.
        return false;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
