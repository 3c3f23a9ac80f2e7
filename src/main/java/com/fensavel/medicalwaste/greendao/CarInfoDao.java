/*
 * Maps CarInfo objects to and from rows of an eighteen-column SQLite table through greenDAO's
 * AbstractDao, keyed by a nullable Long in the _id column. Writes go through the two bindValues
 * variants, which copy each non-null field into a prepared statement parameter. Reads go through
 * readKey and the two readEntity methods, which pull columns from a cursor starting at a given
 * offset. The Properties ordinals, the CREATE TABLE column order, the 1-based bind positions and
 * the 0-based cursor offsets must all follow the same sequence. After an insert the base class
 * passes back the row id, and updateKeyAfterInsert writes it into the entity.
 */
package com.fensavel.medicalwaste.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fensavel.medicalwaste.bean.CarInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CAR_INFO".
*/
public class CarInfoDao extends AbstractDao<CarInfo, Long> {

    /**
     * The quoted table name in the CREATE and DROP statements below repeats this value, so a
     * rename must change all three together.
     */
    public static final String TABLENAME = "CAR_INFO";

    /**
     * Properties of entity CarInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property's first argument is its ordinal, which is both the cursor column offset
         * used in readEntity and one less than its bind position in bindValues; Identity is the
         * only property flagged as primary key and maps to the _id column.
         */
        public final static Property Identity = new Property(0, Long.class, "identity", true, "_id");
        public final static Property AfterWeight = new Property(1, String.class, "afterWeight", false, "AFTER_WEIGHT");
        public final static Property BeforeWeight = new Property(2, String.class, "beforeWeight", false, "BEFORE_WEIGHT");
        public final static Property CarNo = new Property(3, String.class, "carNo", false, "CAR_NO");
        public final static Property CreateTime = new Property(4, String.class, "createTime", false, "CREATE_TIME");
        public final static Property DriverId = new Property(5, Integer.class, "driverId", false, "DRIVER_ID");
        public final static Property DriverName = new Property(6, String.class, "driverName", false, "DRIVER_NAME");
        public final static Property CarInfoId = new Property(7, Integer.class, "carInfoId", false, "CAR_INFO_ID");
        public final static Property Status = new Property(8, Integer.class, "status", false, "STATUS");
        public final static Property TotalPackage = new Property(9, Integer.class, "totalPackage", false, "TOTAL_PACKAGE");
        public final static Property HospitalSignaturePhoto = new Property(10, String.class, "hospitalSignaturePhoto", false, "HOSPITAL_SIGNATURE_PHOTO");
        public final static Property DriverSignaturePhoto = new Property(11, String.class, "driverSignaturePhoto", false, "DRIVER_SIGNATURE_PHOTO");
        public final static Property InSignaturePhoto = new Property(12, String.class, "inSignaturePhoto", false, "IN_SIGNATURE_PHOTO");
        public final static Property OutSignaturePhoto = new Property(13, String.class, "outSignaturePhoto", false, "OUT_SIGNATURE_PHOTO");
        /**
         * The four Boolean properties are stored as 1 or 0 in INTEGER columns, not as a SQL
         * boolean type.
         */
        public final static Property UpStatus = new Property(14, Boolean.class, "upStatus", false, "UP_STATUS");
        public final static Property UpErrStatus = new Property(15, Boolean.class, "upErrStatus", false, "UP_ERR_STATUS");
        public final static Property UnStatus = new Property(16, Boolean.class, "unStatus", false, "UN_STATUS");
        public final static Property UnErrStatus = new Property(17, Boolean.class, "unErrStatus", false, "UN_ERR_STATUS");
    }


    /**
     * Builds the DAO without a session; DaoSession uses the two-argument form below.
     */
    public CarInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Links the DAO to the session that creates and owns it.
     */
    public CarInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // In SQLite a column declared INTEGER PRIMARY KEY aliases the row id, so an insert that
        // leaves _id unbound gets a new id assigned by SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"CAR_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: identity
                "\"AFTER_WEIGHT\" TEXT," + // 1: afterWeight
                "\"BEFORE_WEIGHT\" TEXT," + // 2: beforeWeight
                "\"CAR_NO\" TEXT," + // 3: carNo
                "\"CREATE_TIME\" TEXT," + // 4: createTime
                "\"DRIVER_ID\" INTEGER," + // 5: driverId
                "\"DRIVER_NAME\" TEXT," + // 6: driverName
                "\"CAR_INFO_ID\" INTEGER," + // 7: carInfoId
                "\"STATUS\" INTEGER," + // 8: status
                "\"TOTAL_PACKAGE\" INTEGER," + // 9: totalPackage
                "\"HOSPITAL_SIGNATURE_PHOTO\" TEXT," + // 10: hospitalSignaturePhoto
                "\"DRIVER_SIGNATURE_PHOTO\" TEXT," + // 11: driverSignaturePhoto
                "\"IN_SIGNATURE_PHOTO\" TEXT," + // 12: inSignaturePhoto
                "\"OUT_SIGNATURE_PHOTO\" TEXT," + // 13: outSignaturePhoto
                "\"UP_STATUS\" INTEGER," + // 14: upStatus
                "\"UP_ERR_STATUS\" INTEGER," + // 15: upErrStatus
                "\"UN_STATUS\" INTEGER," + // 16: unStatus
                "\"UN_ERR_STATUS\" INTEGER);"); // 17: unErrStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error; with true
        // it does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CAR_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Binds for greenDAO's Database statement wrapper; it must use exactly the same positions as
     * the SQLiteStatement variant below so both paths write identical rows.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CarInfo entity) {
        // The statement is reused across entities and null fields are skipped below, so without
        // clearing first, a null field would keep the previous entity's value instead of becoming
        // NULL.
        stmt.clearBindings();
 
        Long identity = entity.getIdentity();
        if (identity != null) {
            // Bind positions are 1-based: property ordinal k binds at k+1, so identity at ordinal
            // 0 goes to position 1. A null identity stays unbound and is written as NULL.
            stmt.bindLong(1, identity);
        }
 
        String afterWeight = entity.getAfterWeight();
        if (afterWeight != null) {
            stmt.bindString(2, afterWeight);
        }
 
        String beforeWeight = entity.getBeforeWeight();
        if (beforeWeight != null) {
            stmt.bindString(3, beforeWeight);
        }
 
        String carNo = entity.getCarNo();
        if (carNo != null) {
            stmt.bindString(4, carNo);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(5, createTime);
        }
 
        Integer driverId = entity.getDriverId();
        if (driverId != null) {
            // Integer fields widen to long for bindLong; readEntity narrows them back with getInt.
            stmt.bindLong(6, driverId);
        }
 
        String driverName = entity.getDriverName();
        if (driverName != null) {
            stmt.bindString(7, driverName);
        }
 
        Integer carInfoId = entity.getCarInfoId();
        if (carInfoId != null) {
            stmt.bindLong(8, carInfoId);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(9, status);
        }
 
        Integer totalPackage = entity.getTotalPackage();
        if (totalPackage != null) {
            stmt.bindLong(10, totalPackage);
        }
 
        String hospitalSignaturePhoto = entity.getHospitalSignaturePhoto();
        if (hospitalSignaturePhoto != null) {
            stmt.bindString(11, hospitalSignaturePhoto);
        }
 
        String driverSignaturePhoto = entity.getDriverSignaturePhoto();
        if (driverSignaturePhoto != null) {
            stmt.bindString(12, driverSignaturePhoto);
        }
 
        String inSignaturePhoto = entity.getInSignaturePhoto();
        if (inSignaturePhoto != null) {
            stmt.bindString(13, inSignaturePhoto);
        }
 
        String outSignaturePhoto = entity.getOutSignaturePhoto();
        if (outSignaturePhoto != null) {
            stmt.bindString(14, outSignaturePhoto);
        }
 
        Boolean upStatus = entity.getUpStatus();
        if (upStatus != null) {
            // Booleans become 1L or 0L, so upStatus true binds 1 at position 15. A null upStatus
            // leaves the column NULL, and it reads back as null rather than false.
            stmt.bindLong(15, upStatus ? 1L: 0L);
        }
 
        Boolean upErrStatus = entity.getUpErrStatus();
        if (upErrStatus != null) {
            stmt.bindLong(16, upErrStatus ? 1L: 0L);
        }
 
        Boolean unStatus = entity.getUnStatus();
        if (unStatus != null) {
            stmt.bindLong(17, unStatus ? 1L: 0L);
        }
 
        Boolean unErrStatus = entity.getUnErrStatus();
        if (unErrStatus != null) {
            stmt.bindLong(18, unErrStatus ? 1L: 0L);
        }
    }

    /**
     * Binds exactly as the Database variant above does, for a plain Android SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CarInfo entity) {
        // Clearing is needed here as well, so skipped null fields end up NULL instead of keeping
        // the previous row's values.
        stmt.clearBindings();
 
        Long identity = entity.getIdentity();
        if (identity != null) {
            stmt.bindLong(1, identity);
        }
 
        String afterWeight = entity.getAfterWeight();
        if (afterWeight != null) {
            stmt.bindString(2, afterWeight);
        }
 
        String beforeWeight = entity.getBeforeWeight();
        if (beforeWeight != null) {
            stmt.bindString(3, beforeWeight);
        }
 
        String carNo = entity.getCarNo();
        if (carNo != null) {
            stmt.bindString(4, carNo);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(5, createTime);
        }
 
        Integer driverId = entity.getDriverId();
        if (driverId != null) {
            stmt.bindLong(6, driverId);
        }
 
        String driverName = entity.getDriverName();
        if (driverName != null) {
            stmt.bindString(7, driverName);
        }
 
        Integer carInfoId = entity.getCarInfoId();
        if (carInfoId != null) {
            stmt.bindLong(8, carInfoId);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(9, status);
        }
 
        Integer totalPackage = entity.getTotalPackage();
        if (totalPackage != null) {
            stmt.bindLong(10, totalPackage);
        }
 
        String hospitalSignaturePhoto = entity.getHospitalSignaturePhoto();
        if (hospitalSignaturePhoto != null) {
            stmt.bindString(11, hospitalSignaturePhoto);
        }
 
        String driverSignaturePhoto = entity.getDriverSignaturePhoto();
        if (driverSignaturePhoto != null) {
            stmt.bindString(12, driverSignaturePhoto);
        }
 
        String inSignaturePhoto = entity.getInSignaturePhoto();
        if (inSignaturePhoto != null) {
            stmt.bindString(13, inSignaturePhoto);
        }
 
        String outSignaturePhoto = entity.getOutSignaturePhoto();
        if (outSignaturePhoto != null) {
            stmt.bindString(14, outSignaturePhoto);
        }
 
        Boolean upStatus = entity.getUpStatus();
        if (upStatus != null) {
            stmt.bindLong(15, upStatus ? 1L: 0L);
        }
 
        Boolean upErrStatus = entity.getUpErrStatus();
        if (upErrStatus != null) {
            stmt.bindLong(16, upErrStatus ? 1L: 0L);
        }
 
        Boolean unStatus = entity.getUnStatus();
        if (unStatus != null) {
            stmt.bindLong(17, unStatus ? 1L: 0L);
        }
 
        Boolean unErrStatus = entity.getUnErrStatus();
        if (unErrStatus != null) {
            stmt.bindLong(18, unErrStatus ? 1L: 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the entity's first column. The offset shifts every index when the entity's
        // columns do not start at column 0 of the cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CarInfo readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull first because the primitive getters cannot return
        // null, so an absent value would otherwise come back as a real zero; the constructor
        // arguments follow the Properties ordinal order.
        CarInfo entity = new CarInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // identity
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // afterWeight
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // beforeWeight
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // carNo
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // createTime
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // driverId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // driverName
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // carInfoId
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // status
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // totalPackage
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // hospitalSignaturePhoto
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // driverSignaturePhoto
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // inSignaturePhoto
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // outSignaturePhoto
            cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0, // upStatus
            cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0, // upErrStatus
            cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0, // unStatus
            cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0 // unErrStatus
        );
        return entity;
    }
     
    /**
     * Refills an existing CarInfo in place instead of building a new one, overwriting all eighteen
     * fields including the key, with the same null checks and offsets as the constructor form.
     */
    @Override
    public void readEntity(Cursor cursor, CarInfo entity, int offset) {
        entity.setIdentity(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAfterWeight(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBeforeWeight(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCarNo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreateTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDriverId(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setDriverName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCarInfoId(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setStatus(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setTotalPackage(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setHospitalSignaturePhoto(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDriverSignaturePhoto(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setInSignaturePhoto(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setOutSignaturePhoto(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        // Any nonzero stored value reads as true: 1 gives true, 0 gives false, and 2 would also
        // give true.
        entity.setUpStatus(cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0);
        entity.setUpErrStatus(cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0);
        entity.setUnStatus(cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0);
        entity.setUnErrStatus(cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0);
     }
    
    /**
     * Receives the row id from the insert; because _id aliases the row id, storing it in identity
     * keeps the object matched to its row. For example, an entity inserted with a null identity
     * that lands at row id 7 leaves here with identity 7.
     */
    @Override
    protected final Long updateKeyAfterInsert(CarInfo entity, long rowId) {
        entity.setIdentity(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CarInfo entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getIdentity();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CarInfo entity) {
        // Unlike getKey, this reads from entity directly and so needs a non-null argument. It is
        // true only once identity is set, either by the caller or by updateKeyAfterInsert.
        return entity.getIdentity() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base class that CarInfo objects may be changed in place, which
        // updateKeyAfterInsert and the in-place readEntity rely on.
        return true;
    }
    
}
