/*
 * Holds one record of forty fields behind getter and setter pairs, thirty-eight of them typed
 * Object. Each of those stores whatever value its setter receives and returns it unchanged,
 * leaving every type check or cast to the reader. Only longitude and latitude are primitive
 * doubles; they read 0.0 until set, so an unset pair cannot be told apart from a stored 0.0, 0.0,
 * while each Object field reads null until set. No method validates, converts or relates fields,
 * and the class does not implement Serializable.
 */
package com.renvotor.armourgangdriver.bean;

/**
 * Mutable, with no declared constructor and no locking; any instance shared between threads needs
 * ordering supplied by the caller.
 */
public class SelectLocationBean {

    /**
     * Because id is an Object, reading it as a number needs a cast or a type check; casting a
     * stored String to Integer throws ClassCastException.
     */
    private Object id;
    private Object carId;
    private Object busName;
    private Object busHeader;
    private Object busPhone;
    private Object userType;
    private Object driverLevel;
    private Object departId;
    private Object useStatus;
    private Object inviteBusPhone;
    private Object inviteBusId;
    private Object carScore;
    private Object driverId;
    private Object ownerId;
    private Object typeIdent;
    private Object startTime;
    private Object endTime;
    /**
     * isOnline is an Object rather than a boolean, so a reader that casts it to Boolean and
     * unboxes it in a condition throws NullPointerException while it is unset.
     */
    private Object isOnline;
    private Object departName;
    private Object carNumber;
    private Object typeName;
    private Object standardsName;
    private Object ownerPhone;
    private Object parkAddress;
    /**
     * busBalance is an Object, so any numeric use needs a runtime type check; nothing here
     * restricts it to numbers.
     */
    private Object busBalance;
    /**
     * Longitude and latitude are doubles here, unlike the String coordinates in the order beans,
     * so they need no parsing; no range check is made and NaN is stored as given.
     */
    private double longitude;
    private double latitude;
    /**
     * These three fields have public getters and setters like the rest; nothing in the class
     * hides, transforms or clears their values.
     */
    private Object busPassword;
    private Object payPassword;
    private Object busSalt;
    /**
     * The time fields are Objects, so no date type is enforced; a reader has to check what was
     * actually stored.
     */
    private Object createTime;
    private Object updateTime;
    /**
     * isDelete, isExamine and examineState are Objects, not booleans or ints; unboxing a cast null
     * throws NullPointerException.
     */
    private Object isDelete;
    private Object idNumber;
    private Object realName;
    private Object emergencyName;
    private Object emergencyPhone;
    private Object idImg;
    private Object isExamine;
    private Object examineState;

    /**
     * Returns exactly the object stored by setId, or null if it was never set.
     */
    public Object getId() {
        return id;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public Object getCarId() {
        return carId;
    }

    public void setCarId(Object carId) {
        this.carId = carId;
    }

    public Object getBusName() {
        return busName;
    }

    public void setBusName(Object busName) {
        this.busName = busName;
    }

    public Object getBusHeader() {
        return busHeader;
    }

    public void setBusHeader(Object busHeader) {
        this.busHeader = busHeader;
    }

    public Object getBusPhone() {
        return busPhone;
    }

    public void setBusPhone(Object busPhone) {
        this.busPhone = busPhone;
    }

    public Object getUserType() {
        return userType;
    }

    public void setUserType(Object userType) {
        this.userType = userType;
    }

    public Object getDriverLevel() {
        return driverLevel;
    }

    public void setDriverLevel(Object driverLevel) {
        this.driverLevel = driverLevel;
    }

    public Object getDepartId() {
        return departId;
    }

    public void setDepartId(Object departId) {
        this.departId = departId;
    }

    public Object getUseStatus() {
        return useStatus;
    }

    public void setUseStatus(Object useStatus) {
        this.useStatus = useStatus;
    }

    public Object getInviteBusPhone() {
        return inviteBusPhone;
    }

    public void setInviteBusPhone(Object inviteBusPhone) {
        this.inviteBusPhone = inviteBusPhone;
    }

    public Object getInviteBusId() {
        return inviteBusId;
    }

    public void setInviteBusId(Object inviteBusId) {
        this.inviteBusId = inviteBusId;
    }

    public Object getCarScore() {
        return carScore;
    }

    public void setCarScore(Object carScore) {
        this.carScore = carScore;
    }

    public Object getDriverId() {
        return driverId;
    }

    public void setDriverId(Object driverId) {
        this.driverId = driverId;
    }

    public Object getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Object ownerId) {
        this.ownerId = ownerId;
    }

    public Object getTypeIdent() {
        return typeIdent;
    }

    public void setTypeIdent(Object typeIdent) {
        this.typeIdent = typeIdent;
    }

    public Object getStartTime() {
        return startTime;
    }

    public void setStartTime(Object startTime) {
        this.startTime = startTime;
    }

    public Object getEndTime() {
        return endTime;
    }

    public void setEndTime(Object endTime) {
        this.endTime = endTime;
    }

    public Object getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(Object isOnline) {
        this.isOnline = isOnline;
    }

    public Object getDepartName() {
        return departName;
    }

    public void setDepartName(Object departName) {
        this.departName = departName;
    }

    public Object getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(Object carNumber) {
        this.carNumber = carNumber;
    }

    public Object getTypeName() {
        return typeName;
    }

    public void setTypeName(Object typeName) {
        this.typeName = typeName;
    }

    public Object getStandardsName() {
        return standardsName;
    }

    public void setStandardsName(Object standardsName) {
        this.standardsName = standardsName;
    }

    public Object getOwnerPhone() {
        return ownerPhone;
    }

    public void setOwnerPhone(Object ownerPhone) {
        this.ownerPhone = ownerPhone;
    }

    public Object getParkAddress() {
        return parkAddress;
    }

    public void setParkAddress(Object parkAddress) {
        this.parkAddress = parkAddress;
    }

    public Object getBusBalance() {
        return busBalance;
    }

    public void setBusBalance(Object busBalance) {
        this.busBalance = busBalance;
    }

    /**
     * Returns 0.0 when setLongitude was never called on this instance.
     */
    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    /**
     * Stores any double unchecked; latitude and longitude are set independently, so one can change
     * without the other.
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public Object getBusPassword() {
        return busPassword;
    }

    public void setBusPassword(Object busPassword) {
        this.busPassword = busPassword;
    }

    public Object getPayPassword() {
        return payPassword;
    }

    public void setPayPassword(Object payPassword) {
        this.payPassword = payPassword;
    }

    public Object getBusSalt() {
        return busSalt;
    }

    public void setBusSalt(Object busSalt) {
        this.busSalt = busSalt;
    }

    public Object getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Object createTime) {
        this.createTime = createTime;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public Object getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(Object isDelete) {
        this.isDelete = isDelete;
    }

    public Object getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(Object idNumber) {
        this.idNumber = idNumber;
    }

    public Object getRealName() {
        return realName;
    }

    public void setRealName(Object realName) {
        this.realName = realName;
    }

    public Object getEmergencyName() {
        return emergencyName;
    }

    public void setEmergencyName(Object emergencyName) {
        this.emergencyName = emergencyName;
    }

    public Object getEmergencyPhone() {
        return emergencyPhone;
    }

    public void setEmergencyPhone(Object emergencyPhone) {
        this.emergencyPhone = emergencyPhone;
    }

    public Object getIdImg() {
        return idImg;
    }

    public void setIdImg(Object idImg) {
        this.idImg = idImg;
    }

    public Object getIsExamine() {
        return isExamine;
    }

    public void setIsExamine(Object isExamine) {
        this.isExamine = isExamine;
    }

    public Object getExamineState() {
        return examineState;
    }

    /**
     * Stores any object, including null, with no check of its type.
     */
    public void setExamineState(Object examineState) {
        this.examineState = examineState;
    }
}
