/*
 * Holds one waste bag as a plain mutable record. Every value lives in a private boxed field behind
 * a getter and setter pair, with no validation or derived values, so each can be null until it is
 * set. Text fields such as the weight and the various times come back exactly as stored.
 * AppStartTest stores the weight "2.35" and reads back the same string after a database round
 * trip. A bag is built either empty and then filled through setters, or all at once through the
 * full constructor, whose argument order follows the field declarations.
 */
package com.fensavel.medicalwaste.bean;

/** A waste bag row of table GARBAGE, read and written by GarbageDao. */
public class Garbage {
    /**
     * Left null on a new bag; AppStartTest inserts such a bag through GarbageDao, gets a key back
     * from insert, and finds the row again by GarbageDao.Properties.Id with that key.
     */
    private Long id;
    private String carNo;
    private String companyId;
    private String companyName;
    private String createTime;
    private String departId;
    private String departName;
    private Integer driverId;
    private String driverName;
    /**
     * An Integer kept apart from id; after an NFC tag is scanned and the bag is handled,
     * DriverHeaderTest expects the one saved row to have a non-null realId.
     */
    private Integer realId;
    /**
     * A String here, while CarInfo.identity is a Long; the tests put bag codes such as
     * "MW20240601000000010A" in this field.
     */
    private String identity;
    private String inputCarTime;
    private String relationId;
    private Integer status;
    private String transformName;
    /**
     * Boxed, so 0 is a real value distinct from an unset null; AppStartTest stores 0 here.
     */
    private Integer typeId;
    private String typeName;
    private String uninstallCarTime;
    /**
     * Kept as text, so "2.35" survives storage with no float rounding, but sums or comparisons
     * need parsing first.
     */
    private String weight;
    private String boxCode;
    /**
     * The four signature photo fields are plain strings stored as given, and nothing here checks
     * what they hold.
     */
    private String hospitalSignaturePhoto;
    private String driverSignaturePhoto;
    private String inSignaturePhoto;
    private String outSignaturePhoto;
    /**
     * The seven flags from here to the end are boxed and can be true, false or null, and Java code
     * that unboxes an unset one, as in an if test on getInStatus(), throws a NullPointerException.
     */
    private Boolean inStatus;
    private Boolean outStatus;
    private Boolean inErrStatus;
    private Boolean outErrStatus;
    private Boolean destroy;
    private Boolean destroyErr;
    private Boolean delete;

    /**
     * Leaves all thirty-one fields null; AppStartTest builds a bag this way and sets only
     * identity, weight, typeId and inStatus.
     */
    public Garbage() {
    }

    /**
     * Takes all thirty-one values by position in declaration order, and long runs share a type,
     * such as the six strings from carNo to departName or the seven Booleans at the end, so a
     * swapped argument compiles and silently lands in the wrong field.
     */
    public Garbage(Long id, String carNo, String companyId, String companyName, String createTime, String departId, String departName, Integer driverId, String driverName, Integer realId, String identity, String inputCarTime, String relationId, Integer status, String transformName, Integer typeId, String typeName, String uninstallCarTime, String weight, String boxCode, String hospitalSignaturePhoto, String driverSignaturePhoto, String inSignaturePhoto, String outSignaturePhoto, Boolean inStatus, Boolean outStatus, Boolean inErrStatus, Boolean outErrStatus, Boolean destroy, Boolean destroyErr, Boolean delete) {
        this.id = id;
        this.carNo = carNo;
        this.companyId = companyId;
        this.companyName = companyName;
        this.createTime = createTime;
        this.departId = departId;
        this.departName = departName;
        this.driverId = driverId;
        this.driverName = driverName;
        this.realId = realId;
        this.identity = identity;
        this.inputCarTime = inputCarTime;
        this.relationId = relationId;
        this.status = status;
        this.transformName = transformName;
        this.typeId = typeId;
        this.typeName = typeName;
        this.uninstallCarTime = uninstallCarTime;
        this.weight = weight;
        this.boxCode = boxCode;
        this.hospitalSignaturePhoto = hospitalSignaturePhoto;
        this.driverSignaturePhoto = driverSignaturePhoto;
        this.inSignaturePhoto = inSignaturePhoto;
        this.outSignaturePhoto = outSignaturePhoto;
        this.inStatus = inStatus;
        this.outStatus = outStatus;
        this.inErrStatus = inErrStatus;
        this.outErrStatus = outErrStatus;
        this.destroy = destroy;
        this.destroyErr = destroyErr;
        this.delete = delete;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDepartId() {
        return departId;
    }

    public void setDepartId(String departId) {
        this.departId = departId;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public Integer getDriverId() {
        return driverId;
    }

    public void setDriverId(Integer driverId) {
        this.driverId = driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public Integer getRealId() {
        return realId;
    }

    public void setRealId(Integer realId) {
        this.realId = realId;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getInputCarTime() {
        return inputCarTime;
    }

    public void setInputCarTime(String inputCarTime) {
        this.inputCarTime = inputCarTime;
    }

    public String getRelationId() {
        return relationId;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getTransformName() {
        return transformName;
    }

    public void setTransformName(String transformName) {
        this.transformName = transformName;
    }

    public Integer getTypeId() {
        return typeId;
    }

    public void setTypeId(Integer typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getUninstallCarTime() {
        return uninstallCarTime;
    }

    public void setUninstallCarTime(String uninstallCarTime) {
        this.uninstallCarTime = uninstallCarTime;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getBoxCode() {
        return boxCode;
    }

    public void setBoxCode(String boxCode) {
        this.boxCode = boxCode;
    }

    public String getHospitalSignaturePhoto() {
        return hospitalSignaturePhoto;
    }

    public void setHospitalSignaturePhoto(String hospitalSignaturePhoto) {
        this.hospitalSignaturePhoto = hospitalSignaturePhoto;
    }

    public String getDriverSignaturePhoto() {
        return driverSignaturePhoto;
    }

    public void setDriverSignaturePhoto(String driverSignaturePhoto) {
        this.driverSignaturePhoto = driverSignaturePhoto;
    }

    public String getInSignaturePhoto() {
        return inSignaturePhoto;
    }

    public void setInSignaturePhoto(String inSignaturePhoto) {
        this.inSignaturePhoto = inSignaturePhoto;
    }

    public String getOutSignaturePhoto() {
        return outSignaturePhoto;
    }

    public void setOutSignaturePhoto(String outSignaturePhoto) {
        this.outSignaturePhoto = outSignaturePhoto;
    }

    public Boolean getInStatus() {
        return inStatus;
    }

    public void setInStatus(Boolean inStatus) {
        this.inStatus = inStatus;
    }

    public Boolean getOutStatus() {
        return outStatus;
    }

    public void setOutStatus(Boolean outStatus) {
        this.outStatus = outStatus;
    }

    public Boolean getInErrStatus() {
        return inErrStatus;
    }

    public void setInErrStatus(Boolean inErrStatus) {
        this.inErrStatus = inErrStatus;
    }

    public Boolean getOutErrStatus() {
        return outErrStatus;
    }

    public void setOutErrStatus(Boolean outErrStatus) {
        this.outErrStatus = outErrStatus;
    }

    public Boolean getDestroy() {
        return destroy;
    }

    public void setDestroy(Boolean destroy) {
        this.destroy = destroy;
    }

    public Boolean getDestroyErr() {
        return destroyErr;
    }

    public void setDestroyErr(Boolean destroyErr) {
        this.destroyErr = destroyErr;
    }

    public Boolean getDelete() {
        return delete;
    }

    public void setDelete(Boolean delete) {
        this.delete = delete;
    }
}
