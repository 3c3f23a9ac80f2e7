/*
 * Maps each Garbage object to one row of table_garbage through greenDAO's AbstractDao, which calls
 * the overrides here to write and read rows. Writes go through bindValues, which fills the 31
 * statement parameters in column order. Reads go through readKey and the two readEntity methods,
 * which pull the same 31 columns from a cursor. After an insert, updateKeyAfterInsert copies the
 * new row id back into the object. Four orders must stay in step: the Properties ordinals, the
 * CREATE TABLE column order, the bind indexes (ordinal + 1) and the cursor offsets (offset +
 * ordinal), so adding or moving a field means editing all four.
 */
package com.fensavel.medicalwaste.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fensavel.medicalwaste.bean.Garbage;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "table_garbage".
*/
public class GarbageDao extends AbstractDao<Garbage, Long> {

    /**
     * The same name also appears literally inside the SQL strings of createTable and dropTable, so
     * renaming the table means changing those strings too.
     */
    public static final String TABLENAME = "table_garbage";

    /**
     * Properties of entity Garbage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the cursor position readKey and readEntity use for the key, and true marks
         * the primary key. Unlike every other column, its name is garbageID rather than an
         * upper-case form of the field name, so any hand-written SQL must use garbageID.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "garbageID");
        /**
         * Ordinals 1 to 30 follow the CREATE TABLE column order, and each one is the zero-based
         * cursor column that readEntity reads; bindValues binds the same field at ordinal + 1.
         */
        public final static Property CarNo = new Property(1, String.class, "carNo", false, "CAR_NO");
        public final static Property CompanyId = new Property(2, String.class, "companyId", false, "COMPANY_ID");
        public final static Property CompanyName = new Property(3, String.class, "companyName", false, "COMPANY_NAME");
        public final static Property CreateTime = new Property(4, String.class, "createTime", false, "CREATE_TIME");
        public final static Property DepartId = new Property(5, String.class, "departId", false, "DEPART_ID");
        public final static Property DepartName = new Property(6, String.class, "departName", false, "DEPART_NAME");
        /**
         * The Integer properties (driverId, realId, status, typeId) are stored in INTEGER columns,
         * bound with bindLong and read back with getInt.
         */
        public final static Property DriverId = new Property(7, Integer.class, "driverId", false, "DRIVER_ID");
        public final static Property DriverName = new Property(8, String.class, "driverName", false, "DRIVER_NAME");
        public final static Property RealId = new Property(9, Integer.class, "realId", false, "REAL_ID");
        public final static Property Identity = new Property(10, String.class, "identity", false, "IDENTITY");
        public final static Property InputCarTime = new Property(11, String.class, "inputCarTime", false, "INPUT_CAR_TIME");
        public final static Property RelationId = new Property(12, String.class, "relationId", false, "RELATION_ID");
        public final static Property Status = new Property(13, Integer.class, "status", false, "STATUS");
        public final static Property TransformName = new Property(14, String.class, "transformName", false, "TRANSFORM_NAME");
        public final static Property TypeId = new Property(15, Integer.class, "typeId", false, "TYPE_ID");
        public final static Property TypeName = new Property(16, String.class, "typeName", false, "TYPE_NAME");
        public final static Property UninstallCarTime = new Property(17, String.class, "uninstallCarTime", false, "UNINSTALL_CAR_TIME");
        /**
         * Weight is kept as TEXT, so SQL comparisons or sorting on this column work on strings,
         * not numbers; for example, "10" sorts before "9".
         */
        public final static Property Weight = new Property(18, String.class, "weight", false, "WEIGHT");
        public final static Property BoxCode = new Property(19, String.class, "boxCode", false, "BOX_CODE");
        public final static Property HospitalSignaturePhoto = new Property(20, String.class, "hospitalSignaturePhoto", false, "HOSPITAL_SIGNATURE_PHOTO");
        public final static Property DriverSignaturePhoto = new Property(21, String.class, "driverSignaturePhoto", false, "DRIVER_SIGNATURE_PHOTO");
        public final static Property InSignaturePhoto = new Property(22, String.class, "inSignaturePhoto", false, "IN_SIGNATURE_PHOTO");
        public final static Property OutSignaturePhoto = new Property(23, String.class, "outSignaturePhoto", false, "OUT_SIGNATURE_PHOTO");
        /**
         * The Boolean properties from ordinal 24 onward are stored as INTEGER 1 or 0, with NULL
         * for an unset value, so queries on them compare against numbers.
         */
        public final static Property InStatus = new Property(24, Boolean.class, "inStatus", false, "IN_STATUS");
        public final static Property OutStatus = new Property(25, Boolean.class, "outStatus", false, "OUT_STATUS");
        public final static Property InErrStatus = new Property(26, Boolean.class, "inErrStatus", false, "IN_ERR_STATUS");
        public final static Property OutErrStatus = new Property(27, Boolean.class, "outErrStatus", false, "OUT_ERR_STATUS");
        public final static Property Destroy = new Property(28, Boolean.class, "destroy", false, "DESTROY");
        public final static Property DestroyErr = new Property(29, Boolean.class, "destroyErr", false, "DESTROY_ERR");
        /**
         * DELETE is an SQL keyword, so this column name works only because the DDL quotes it, and
         * any raw SQL that names the column must quote it the same way.
         */
        public final static Property Delete = new Property(30, Boolean.class, "delete", false, "DELETE");
    }


    /**
     * Passes only the table configuration to AbstractDao, with no DaoSession attached.
     */
    public GarbageDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes both the table configuration and the owning DaoSession to AbstractDao.
     */
    public GarbageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, running this against a database that already has the table does
        // nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring garbageID as INTEGER PRIMARY KEY makes it SQLite's rowid alias. An insert that
        // leaves it NULL gets a new id from SQLite, and updateKeyAfterInsert then writes that id
        // back into the object. Column positions here must match the Properties ordinals.
        db.execSQL("CREATE TABLE " + constraint + "\"table_garbage\" (" + //
                "\"garbageID\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CAR_NO\" TEXT," + // 1: carNo
                "\"COMPANY_ID\" TEXT," + // 2: companyId
                "\"COMPANY_NAME\" TEXT," + // 3: companyName
                "\"CREATE_TIME\" TEXT," + // 4: createTime
                "\"DEPART_ID\" TEXT," + // 5: departId
                "\"DEPART_NAME\" TEXT," + // 6: departName
                "\"DRIVER_ID\" INTEGER," + // 7: driverId
                "\"DRIVER_NAME\" TEXT," + // 8: driverName
                "\"REAL_ID\" INTEGER," + // 9: realId
                "\"IDENTITY\" TEXT," + // 10: identity
                "\"INPUT_CAR_TIME\" TEXT," + // 11: inputCarTime
                "\"RELATION_ID\" TEXT," + // 12: relationId
                "\"STATUS\" INTEGER," + // 13: status
                "\"TRANSFORM_NAME\" TEXT," + // 14: transformName
                "\"TYPE_ID\" INTEGER," + // 15: typeId
                "\"TYPE_NAME\" TEXT," + // 16: typeName
                "\"UNINSTALL_CAR_TIME\" TEXT," + // 17: uninstallCarTime
                "\"WEIGHT\" TEXT," + // 18: weight
                "\"BOX_CODE\" TEXT," + // 19: boxCode
                "\"HOSPITAL_SIGNATURE_PHOTO\" TEXT," + // 20: hospitalSignaturePhoto
                "\"DRIVER_SIGNATURE_PHOTO\" TEXT," + // 21: driverSignaturePhoto
                "\"IN_SIGNATURE_PHOTO\" TEXT," + // 22: inSignaturePhoto
                "\"OUT_SIGNATURE_PHOTO\" TEXT," + // 23: outSignaturePhoto
                "\"IN_STATUS\" INTEGER," + // 24: inStatus
                "\"OUT_STATUS\" INTEGER," + // 25: outStatus
                "\"IN_ERR_STATUS\" INTEGER," + // 26: inErrStatus
                "\"OUT_ERR_STATUS\" INTEGER," + // 27: outErrStatus
                "\"DESTROY\" INTEGER," + // 28: destroy
                "\"DESTROY_ERR\" INTEGER," + // 29: destroyErr
                "\"DELETE\" INTEGER);"); // 30: delete
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists set, dropping a table that is already gone succeeds silently instead of
        // failing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"table_garbage\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from one entity. Parameter n holds the property with
     * ordinal n - 1, and every field follows the same pattern: bind it only when it is non-null.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Garbage entity) {
        // Statements can be reused across entities, so clearing first resets every parameter to
        // NULL. Without this, a field that is null on this entity would keep the value bound for
        // the previous one.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, so on insert SQLite picks the new rowid. A set id,
        // for example 7, is written as garbageID 7.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String carNo = entity.getCarNo();
        if (carNo != null) {
            stmt.bindString(2, carNo);
        }
 
        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(3, companyId);
        }
 
        String companyName = entity.getCompanyName();
        if (companyName != null) {
            stmt.bindString(4, companyName);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(5, createTime);
        }
 
        String departId = entity.getDepartId();
        if (departId != null) {
            stmt.bindString(6, departId);
        }
 
        String departName = entity.getDepartName();
        if (departName != null) {
            stmt.bindString(7, departName);
        }
 
        // The Integer is widened to long because the statement only offers bindLong for whole
        // numbers; driverId 42 is stored as 42.
        Integer driverId = entity.getDriverId();
        if (driverId != null) {
            stmt.bindLong(8, driverId);
        }
 
        String driverName = entity.getDriverName();
        if (driverName != null) {
            stmt.bindString(9, driverName);
        }
 
        Integer realId = entity.getRealId();
        if (realId != null) {
            stmt.bindLong(10, realId);
        }
 
        String identity = entity.getIdentity();
        if (identity != null) {
            stmt.bindString(11, identity);
        }
 
        String inputCarTime = entity.getInputCarTime();
        if (inputCarTime != null) {
            stmt.bindString(12, inputCarTime);
        }
 
        String relationId = entity.getRelationId();
        if (relationId != null) {
            stmt.bindString(13, relationId);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(14, status);
        }
 
        String transformName = entity.getTransformName();
        if (transformName != null) {
            stmt.bindString(15, transformName);
        }
 
        Integer typeId = entity.getTypeId();
        if (typeId != null) {
            stmt.bindLong(16, typeId);
        }
 
        String typeName = entity.getTypeName();
        if (typeName != null) {
            stmt.bindString(17, typeName);
        }
 
        String uninstallCarTime = entity.getUninstallCarTime();
        if (uninstallCarTime != null) {
            stmt.bindString(18, uninstallCarTime);
        }
 
        String weight = entity.getWeight();
        if (weight != null) {
            stmt.bindString(19, weight);
        }
 
        String boxCode = entity.getBoxCode();
        if (boxCode != null) {
            stmt.bindString(20, boxCode);
        }
 
        String hospitalSignaturePhoto = entity.getHospitalSignaturePhoto();
        if (hospitalSignaturePhoto != null) {
            stmt.bindString(21, hospitalSignaturePhoto);
        }
 
        String driverSignaturePhoto = entity.getDriverSignaturePhoto();
        if (driverSignaturePhoto != null) {
            stmt.bindString(22, driverSignaturePhoto);
        }
 
        String inSignaturePhoto = entity.getInSignaturePhoto();
        if (inSignaturePhoto != null) {
            stmt.bindString(23, inSignaturePhoto);
        }
 
        String outSignaturePhoto = entity.getOutSignaturePhoto();
        if (outSignaturePhoto != null) {
            stmt.bindString(24, outSignaturePhoto);
        }
 
        // Booleans become numbers: true binds 1 and false binds 0, while null leaves the column
        // NULL, so three states survive the round trip.
        Boolean inStatus = entity.getInStatus();
        if (inStatus != null) {
            stmt.bindLong(25, inStatus ? 1L: 0L);
        }
 
        Boolean outStatus = entity.getOutStatus();
        if (outStatus != null) {
            stmt.bindLong(26, outStatus ? 1L: 0L);
        }
 
        Boolean inErrStatus = entity.getInErrStatus();
        if (inErrStatus != null) {
            stmt.bindLong(27, inErrStatus ? 1L: 0L);
        }
 
        Boolean outErrStatus = entity.getOutErrStatus();
        if (outErrStatus != null) {
            stmt.bindLong(28, outErrStatus ? 1L: 0L);
        }
 
        Boolean destroy = entity.getDestroy();
        if (destroy != null) {
            stmt.bindLong(29, destroy ? 1L: 0L);
        }
 
        Boolean destroyErr = entity.getDestroyErr();
        if (destroyErr != null) {
            stmt.bindLong(30, destroyErr ? 1L: 0L);
        }
 
        // Index 31 is the last parameter and matches ordinal 30, so the statement must have
        // exactly 31 placeholders in table column order.
        Boolean delete = entity.getDelete();
        if (delete != null) {
            stmt.bindLong(31, delete ? 1L: 0L);
        }
    }

    /**
     * Same bindings as the DatabaseStatement version, written against Android's SQLiteStatement.
     * Both overloads exist, and a change to one must be copied to the other or the two write paths
     * will store different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Garbage entity) {
        // Clears old bindings for the same reason as the other overload, so a null field is stored
        // as NULL rather than a stale value.
        stmt.clearBindings();
 
        // An unset id again leaves parameter 1 NULL, letting SQLite assign the rowid on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String carNo = entity.getCarNo();
        if (carNo != null) {
            stmt.bindString(2, carNo);
        }
 
        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(3, companyId);
        }
 
        String companyName = entity.getCompanyName();
        if (companyName != null) {
            stmt.bindString(4, companyName);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(5, createTime);
        }
 
        String departId = entity.getDepartId();
        if (departId != null) {
            stmt.bindString(6, departId);
        }
 
        String departName = entity.getDepartName();
        if (departName != null) {
            stmt.bindString(7, departName);
        }
 
        Integer driverId = entity.getDriverId();
        if (driverId != null) {
            stmt.bindLong(8, driverId);
        }
 
        String driverName = entity.getDriverName();
        if (driverName != null) {
            stmt.bindString(9, driverName);
        }
 
        Integer realId = entity.getRealId();
        if (realId != null) {
            stmt.bindLong(10, realId);
        }
 
        String identity = entity.getIdentity();
        if (identity != null) {
            stmt.bindString(11, identity);
        }
 
        String inputCarTime = entity.getInputCarTime();
        if (inputCarTime != null) {
            stmt.bindString(12, inputCarTime);
        }
 
        String relationId = entity.getRelationId();
        if (relationId != null) {
            stmt.bindString(13, relationId);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(14, status);
        }
 
        String transformName = entity.getTransformName();
        if (transformName != null) {
            stmt.bindString(15, transformName);
        }
 
        Integer typeId = entity.getTypeId();
        if (typeId != null) {
            stmt.bindLong(16, typeId);
        }
 
        String typeName = entity.getTypeName();
        if (typeName != null) {
            stmt.bindString(17, typeName);
        }
 
        String uninstallCarTime = entity.getUninstallCarTime();
        if (uninstallCarTime != null) {
            stmt.bindString(18, uninstallCarTime);
        }
 
        String weight = entity.getWeight();
        if (weight != null) {
            stmt.bindString(19, weight);
        }
 
        String boxCode = entity.getBoxCode();
        if (boxCode != null) {
            stmt.bindString(20, boxCode);
        }
 
        String hospitalSignaturePhoto = entity.getHospitalSignaturePhoto();
        if (hospitalSignaturePhoto != null) {
            stmt.bindString(21, hospitalSignaturePhoto);
        }
 
        String driverSignaturePhoto = entity.getDriverSignaturePhoto();
        if (driverSignaturePhoto != null) {
            stmt.bindString(22, driverSignaturePhoto);
        }
 
        String inSignaturePhoto = entity.getInSignaturePhoto();
        if (inSignaturePhoto != null) {
            stmt.bindString(23, inSignaturePhoto);
        }
 
        String outSignaturePhoto = entity.getOutSignaturePhoto();
        if (outSignaturePhoto != null) {
            stmt.bindString(24, outSignaturePhoto);
        }
 
        // Writes 1L for true and 0L for false, and leaves the column NULL for a null flag.
        Boolean inStatus = entity.getInStatus();
        if (inStatus != null) {
            stmt.bindLong(25, inStatus ? 1L: 0L);
        }
 
        Boolean outStatus = entity.getOutStatus();
        if (outStatus != null) {
            stmt.bindLong(26, outStatus ? 1L: 0L);
        }
 
        Boolean inErrStatus = entity.getInErrStatus();
        if (inErrStatus != null) {
            stmt.bindLong(27, inErrStatus ? 1L: 0L);
        }
 
        Boolean outErrStatus = entity.getOutErrStatus();
        if (outErrStatus != null) {
            stmt.bindLong(28, outErrStatus ? 1L: 0L);
        }
 
        Boolean destroy = entity.getDestroy();
        if (destroy != null) {
            stmt.bindLong(29, destroy ? 1L: 0L);
        }
 
        Boolean destroyErr = entity.getDestroyErr();
        if (destroyErr != null) {
            stmt.bindLong(30, destroyErr ? 1L: 0L);
        }
 
        Boolean delete = entity.getDelete();
        if (delete != null) {
            stmt.bindLong(31, delete ? 1L: 0L);
        }
    }

    /**
     * offset is the cursor index of this entity's first column, which can be non-zero when the
     * query returns other columns first. A NULL key comes back as null rather than 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset + 0 is the garbageID column; with offset 5 the key is read from cursor column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Garbage readEntity(Cursor cursor, int offset) {
        // Builds a new Garbage in one constructor call, so the arguments must stay in the same
        // order as the Garbage constructor's parameters. Each NULL column becomes a null field.
        // The flag columns become true for any non-zero stored value, so a stored 2 reads as true
        // and a stored 0 as false.
        Garbage entity = new Garbage( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // carNo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // companyId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // companyName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // createTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // departId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // departName
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // driverId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // driverName
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // realId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // identity
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // inputCarTime
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // relationId
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // status
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // transformName
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // typeId
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // typeName
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // uninstallCarTime
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // weight
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // boxCode
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // hospitalSignaturePhoto
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // driverSignaturePhoto
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // inSignaturePhoto
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // outSignaturePhoto
            cursor.isNull(offset + 24) ? null : cursor.getShort(offset + 24) != 0, // inStatus
            cursor.isNull(offset + 25) ? null : cursor.getShort(offset + 25) != 0, // outStatus
            cursor.isNull(offset + 26) ? null : cursor.getShort(offset + 26) != 0, // inErrStatus
            cursor.isNull(offset + 27) ? null : cursor.getShort(offset + 27) != 0, // outErrStatus
            cursor.isNull(offset + 28) ? null : cursor.getShort(offset + 28) != 0, // destroy
            cursor.isNull(offset + 29) ? null : cursor.getShort(offset + 29) != 0, // destroyErr
            cursor.isNull(offset + 30) ? null : cursor.getShort(offset + 30) != 0 // delete
        );
        // Returns a new object on every call, so two reads of the same row give separate instances
        // unless a caller above this class reuses them.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Garbage entity, int offset) {
        // Refreshes an existing object in place from the same columns as the constructor path.
        // Every setter is called, so a NULL column clears a field that was set before.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCarNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCompanyId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCompanyName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreateTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDepartId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDepartName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // NULL stays null instead of becoming 0, which keeps "unknown driver" apart from a
        // driverId of 0.
        entity.setDriverId(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setDriverName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setRealId(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setIdentity(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setInputCarTime(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setRelationId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setStatus(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setTransformName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setTypeId(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setTypeName(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setUninstallCarTime(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setWeight(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setBoxCode(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setHospitalSignaturePhoto(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setDriverSignaturePhoto(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setInSignaturePhoto(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setOutSignaturePhoto(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        // The flag is read as a short and compared with zero: 1 gives true, 0 gives false and NULL
        // gives null.
        entity.setInStatus(cursor.isNull(offset + 24) ? null : cursor.getShort(offset + 24) != 0);
        entity.setOutStatus(cursor.isNull(offset + 25) ? null : cursor.getShort(offset + 25) != 0);
        entity.setInErrStatus(cursor.isNull(offset + 26) ? null : cursor.getShort(offset + 26) != 0);
        entity.setOutErrStatus(cursor.isNull(offset + 27) ? null : cursor.getShort(offset + 27) != 0);
        entity.setDestroy(cursor.isNull(offset + 28) ? null : cursor.getShort(offset + 28) != 0);
        entity.setDestroyErr(cursor.isNull(offset + 29) ? null : cursor.getShort(offset + 29) != 0);
        // Offset + 30 is the last column, matching ordinal 30 and bind index 31.
        entity.setDelete(cursor.isNull(offset + 30) ? null : cursor.getShort(offset + 30) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Garbage entity, long rowId) {
        // rowId is the id SQLite assigned to the inserted row. Storing it on the entity means
        // hasKey and getKey return it from then on, and it is also the value returned.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Garbage entity) {
        // A null entity yields null rather than throwing, so callers can pass an absent entity
        // when looking up a key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Garbage entity) {
        // Reports whether the entity already has a primary key. It is true after
        // updateKeyAfterInsert has run or once a caller sets the id by hand.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run update operations on Garbage rows, matched by their
        // garbageID.
        return true;
    }
    
}
