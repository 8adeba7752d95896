/*
 * Holds one user record as plain mutable state: every field is private and is reached only through
 * a matching getter and setter that read or assign it directly, with no validation, conversion or
 * derived values. No constructor sets anything, so an unset int reads 0 and an unset String reads
 * null until its setter runs. Callers therefore cannot tell 0 or null apart from a value that was
 * never filled in.
 */
package com.renvotor.armourgangdriver.bean;

public class UserInfoBean {

    private int id;
    private int carId;
    private String busName;
    private String busHeader;
    private String busPhone;
    private int userType;
    /**
     * Unlike id and carId, ownerId and departId are text, so comparing them with the int ids needs
     * a conversion first.
     */
    private String ownerId;
    private String driverLevel;
    private String departId;
    /**
     * Stored as an int, like payPassword below, so it holds a number rather than a text string; 0
     * is also the unset default.
     */
    private int busPassword;
    private int payPassword;
    private String busSalt;
    /**
     * Both timestamps are kept as raw text; nothing here parses or orders them, so any comparison
     * must parse them first.
     */
    private String createTime;
    private String updateTime;
    /**
     * The flag-like values (isDelete, isExamine, examineState, useStatus, userType) are plain ints
     * with no range check; any integer a setter receives is stored as is.
     */
    private int isDelete;
    private String idNumber;
    private String realName;
    private String emergencyName;
    private String emergencyPhone;
    private String idImg;
    private int isExamine;
    private int examineState;
    private int useStatus;

    public int getUseStatus() {
        return useStatus;
    }

    public void setUseStatus(int useStatus) {
        this.useStatus = useStatus;
    }

    public int getId() {
        return id;
    }

    /**
     * Setters overwrite unconditionally, so setting a field twice keeps only the last value, and
     * no change is tracked.
     */
    public void setId(int id) {
        this.id = id;
    }

    public int getCarId() {
        return carId;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public String getBusName() {
        return busName;
    }

    public void setBusName(String busName) {
        this.busName = busName;
    }

    public String getBusHeader() {
        return busHeader;
    }

    public void setBusHeader(String busHeader) {
        this.busHeader = busHeader;
    }

    public String getBusPhone() {
        return busPhone;
    }

    public void setBusPhone(String busPhone) {
        this.busPhone = busPhone;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getDriverLevel() {
        return driverLevel;
    }

    public void setDriverLevel(String driverLevel) {
        this.driverLevel = driverLevel;
    }

    public String getDepartId() {
        return departId;
    }

    public void setDepartId(String departId) {
        this.departId = departId;
    }

    public int getBusPassword() {
        return busPassword;
    }

    public void setBusPassword(int busPassword) {
        this.busPassword = busPassword;
    }

    public int getPayPassword() {
        return payPassword;
    }

    public void setPayPassword(int payPassword) {
        this.payPassword = payPassword;
    }

    public String getBusSalt() {
        return busSalt;
    }

    public void setBusSalt(String busSalt) {
        this.busSalt = busSalt;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getEmergencyName() {
        return emergencyName;
    }

    public void setEmergencyName(String emergencyName) {
        this.emergencyName = emergencyName;
    }

    public String getEmergencyPhone() {
        return emergencyPhone;
    }

    public void setEmergencyPhone(String emergencyPhone) {
        this.emergencyPhone = emergencyPhone;
    }

    public String getIdImg() {
        return idImg;
    }

    public void setIdImg(String idImg) {
        this.idImg = idImg;
    }

    public int getIsExamine() {
        return isExamine;
    }

    public void setIsExamine(int isExamine) {
        this.isExamine = isExamine;
    }

    public int getExamineState() {
        return examineState;
    }

    public void setExamineState(int examineState) {
        this.examineState = examineState;
    }
}
