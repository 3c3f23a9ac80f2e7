/*
 * Holds one car load as a plain mutable record. Each value sits in a private field behind a getter
 * and setter pair, with no checks, defaults or derived values. Weights and the creation time are
 * kept as strings, so whatever text is set comes back unchanged, and any arithmetic or ordering
 * must parse it first. Every field has a boxed type, so each can be null and reads as null until
 * it is set. The no-argument constructor leaves all fields null, and the full constructor fills
 * every field at once.
 */
package com.fensavel.medicalwaste.bean;

/** A car load row of table CAR_INFO, read and written by CarInfoDao. */
public class CarInfo {
    /**
     * A boxed Long, so an unset value is null rather than 0; it is also a different type from the
     * String identity of Garbage.
     */
    private Long identity;
    /**
     * Both weights are text, so string comparison puts "10.5" before "9.8" because '1' sorts
     * before '9'; parse them before comparing or subtracting.
     */
    private String afterWeight;
    private String beforeWeight;
    private String carNo;
    private String createTime;
    private Integer driverId;
    private String driverName;
    private Integer carInfoId;
    private Integer status;
    private Integer totalPackage;
    private String hospitalSignaturePhoto;
    private String driverSignaturePhoto;
    private String inSignaturePhoto;
    private String outSignaturePhoto;
    /**
     * The four flags from here on are boxed and can be true, false or null, and Java code that
     * unboxes an unset one, as in an if test on getUpStatus(), throws a NullPointerException.
     */
    private Boolean upStatus;
    private Boolean upErrStatus;
    private Boolean unStatus;
    private Boolean unErrStatus;

    /**
     * Leaves every field null, so fields are then filled one by one through the setters.
     */
    public CarInfo() {
    }

    /**
     * Takes all eighteen values in field declaration order, and neighbouring parameters share
     * types, such as afterWeight and beforeWeight or the four photo strings, so a swapped argument
     * still compiles and lands in the wrong field.
     */
    public CarInfo(Long identity, String afterWeight, String beforeWeight, String carNo, String createTime, Integer driverId, String driverName, Integer carInfoId, Integer status, Integer totalPackage, String hospitalSignaturePhoto, String driverSignaturePhoto, String inSignaturePhoto, String outSignaturePhoto, Boolean upStatus, Boolean upErrStatus, Boolean unStatus, Boolean unErrStatus) {
        this.identity = identity;
        this.afterWeight = afterWeight;
        this.beforeWeight = beforeWeight;
        this.carNo = carNo;
        this.createTime = createTime;
        this.driverId = driverId;
        this.driverName = driverName;
        this.carInfoId = carInfoId;
        this.status = status;
        this.totalPackage = totalPackage;
        this.hospitalSignaturePhoto = hospitalSignaturePhoto;
        this.driverSignaturePhoto = driverSignaturePhoto;
        this.inSignaturePhoto = inSignaturePhoto;
        this.outSignaturePhoto = outSignaturePhoto;
        this.upStatus = upStatus;
        this.upErrStatus = upErrStatus;
        this.unStatus = unStatus;
        this.unErrStatus = unErrStatus;
    }

    public Long getIdentity() {
        return identity;
    }

    public void setIdentity(Long identity) {
        this.identity = identity;
    }

    public String getAfterWeight() {
        return afterWeight;
    }

    public void setAfterWeight(String afterWeight) {
        this.afterWeight = afterWeight;
    }

    public String getBeforeWeight() {
        return beforeWeight;
    }

    public void setBeforeWeight(String beforeWeight) {
        this.beforeWeight = beforeWeight;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    public Integer getCarInfoId() {
        return carInfoId;
    }

    public void setCarInfoId(Integer carInfoId) {
        this.carInfoId = carInfoId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getTotalPackage() {
        return totalPackage;
    }

    public void setTotalPackage(Integer totalPackage) {
        this.totalPackage = totalPackage;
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

    public Boolean getUpStatus() {
        return upStatus;
    }

    public void setUpStatus(Boolean upStatus) {
        this.upStatus = upStatus;
    }

    public Boolean getUpErrStatus() {
        return upErrStatus;
    }

    public void setUpErrStatus(Boolean upErrStatus) {
        this.upErrStatus = upErrStatus;
    }

    public Boolean getUnStatus() {
        return unStatus;
    }

    public void setUnStatus(Boolean unStatus) {
        this.unStatus = unStatus;
    }

    public Boolean getUnErrStatus() {
        return unErrStatus;
    }

    public void setUnErrStatus(Boolean unErrStatus) {
        this.unErrStatus = unErrStatus;
    }
}
