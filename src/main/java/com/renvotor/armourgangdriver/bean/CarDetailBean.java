/*
 * Holds one vehicle record as mutable data: times and status, owner and driver ids, type and
 * standard, online and review states, a parking address with coordinates, document references and
 * audit fields. Accessors only store and return values, with no validation and no computed value,
 * so callers may set fields in any order. Each field is a String or a primitive, so Java
 * serialization does not fail on a field. Unset strings read null and unset numbers read 0.
 */
package com.renvotor.armourgangdriver.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes it, and streams written before the change then fail to load with
 * InvalidClassException.
 */
public class CarDetailBean implements Serializable {

    /**
     * startTime and endTime are free text; this class enforces no format and no order between
     * them.
     */
    private String startTime;
    private String endTime;
    private String useStatus;
    /**
     * departId is a String while id, ownerId and driverId are ints; compare string ids with
     * equals, not ==.
     */
    private String departId;
    private String typeIdent;
    /**
     * tonnage and boxLength are text, so parse them, handling null, before any arithmetic.
     */
    private String tonnage;
    private String boxLength;
    /**
     * Int ids read 0 when unset, so a 0 cannot be told apart from a missing value.
     */
    private int id;
    private int ownerId;
    private int driverId;
    private int typeId;
    private String cityCode;
    private int standardsId;
    private String carModel;
    private String carNumber;
    private String carStandard;
    /**
     * isOnline, examineState and isForbidden are ints, not booleans; the class gives their values
     * no meaning, and an unset one reads 0.
     */
    private int isOnline;
    private int examineState;
    private int isForbidden;
    /**
     * Whole-number scores: a caller narrowing a double with a cast drops the fraction, so (int)
     * 4.8 becomes 4.
     */
    private int carScore;
    private int driverScore;
    private String driverPhone;
    /**
     * Text, unlike the int scores above it.
     */
    private String driverLevel;
    private String typeName;
    private String standardsName;
    /**
     * orderId and orderState are strings even though the record's own id is an int.
     */
    private String orderId;
    private String orderState;
    private String addressId;
    private String addressDetail;
    /**
     * Coordinates here are doubles, unlike the string lat and lng in AccountInfo.CustomerInfoBean.
     * An unset one reads 0.0, which is itself a valid coordinate, so 0.0 alone does not show that
     * no value was set.
     */
    private double addressLat;
    private double addressLon;
    /**
     * Stored separately from addressDetail; nothing here keeps the two consistent.
     */
    private String parkAddress;
    /**
     * The document fields from here to qualificationCertificate are plain strings whose contents
     * the class never checks.
     */
    private String driverLicense;
    private String travelLicense;
    private String carImg;
    private String operationCertificate;
    private String registCertificate;
    private String vehicleInsurance;
    private String qualificationCertificate;
    private String cityName;
    private String cusHeader;
    private String busPhone;
    private String ownerPhone;
    private String realName;


    /**
     * createTime and updateTime are free text; no ordering between them is checked.
     */
    private String createTime;
    private String updateTime;
    /**
     * An int here but a String in CarTypeGGBean, so code copying values between the two must
     * convert.
     */
    private int isDelete;
    private int systemUserId;
    private String systemUserName;
    /**
     * Independent of the examine ints below; setting one never changes another.
     */
    private String refuseReason;
    /**
     * The per-item review ints from here to textExamine read 0 until set, and examineState is not
     * derived from them.
     */
    private int driverLicenseExamine;
    private int travelLicenseExamine;
    private int carImgExamine;
    private int operationCertificateExamine;
    private int textExamine;

    public String getOwnerPhone() {
        return ownerPhone;
    }

    public void setOwnerPhone(String ownerPhone) {
        this.ownerPhone = ownerPhone;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getBusPhone() {
        return busPhone;
    }

    public void setBusPhone(String busPhone) {
        this.busPhone = busPhone;
    }

    public String getCarStandard() {
        return carStandard;
    }

    public void setCarStandard(String carStandard) {
        this.carStandard = carStandard;
    }

    public int getDriverScore() {
        return driverScore;
    }

    public void setDriverScore(int driverScore) {
        this.driverScore = driverScore;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getDriverLicense() {
        return driverLicense;
    }

    public void setDriverLicense(String driverLicense) {
        this.driverLicense = driverLicense;
    }

    public String getTravelLicense() {
        return travelLicense;
    }

    public void setTravelLicense(String travelLicense) {
        this.travelLicense = travelLicense;
    }

    public String getCarImg() {
        return carImg;
    }

    public void setCarImg(String carImg) {
        this.carImg = carImg;
    }

    public String getOperationCertificate() {
        return operationCertificate;
    }

    public void setOperationCertificate(String operationCertificate) {
        this.operationCertificate = operationCertificate;
    }

    public String getRegistCertificate() {
        return registCertificate;
    }

    public void setRegistCertificate(String registCertificate) {
        this.registCertificate = registCertificate;
    }

    public String getVehicleInsurance() {
        return vehicleInsurance;
    }

    public void setVehicleInsurance(String vehicleInsurance) {
        this.vehicleInsurance = vehicleInsurance;
    }

    public String getQualificationCertificate() {
        return qualificationCertificate;
    }

    public void setQualificationCertificate(String qualificationCertificate) {
        this.qualificationCertificate = qualificationCertificate;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getStandardsName() {
        return standardsName;
    }

    public void setStandardsName(String standardsName) {
        this.standardsName = standardsName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCusHeader() {
        return cusHeader;
    }

    public void setCusHeader(String cusHeader) {
        this.cusHeader = cusHeader;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public double getAddressLon() {
        return addressLon;
    }

    public void setAddressLon(double addressLon) {
        this.addressLon = addressLon;
    }

    public double getAddressLat() {
        return addressLat;
    }

    public void setAddressLat(double addressLat) {
        this.addressLat = addressLat;
    }

    public String getParkAddress() {
        return parkAddress;
    }

    public void setParkAddress(String parkAddress) {
        this.parkAddress = parkAddress;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getDriverLevel() {
        return driverLevel;
    }

    public void setDriverLevel(String driverLevel) {
        this.driverLevel = driverLevel;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getUseStatus() {
        return useStatus;
    }

    public void setUseStatus(String useStatus) {
        this.useStatus = useStatus;
    }

    public String getDepartId() {
        return departId;
    }

    public void setDepartId(String departId) {
        this.departId = departId;
    }

    public String getTypeIdent() {
        return typeIdent;
    }

    public void setTypeIdent(String typeIdent) {
        this.typeIdent = typeIdent;
    }

    public String getTonnage() {
        return tonnage;
    }

    public void setTonnage(String tonnage) {
        this.tonnage = tonnage;
    }

    public String getBoxLength() {
        return boxLength;
    }

    public void setBoxLength(String boxLength) {
        this.boxLength = boxLength;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public int getDriverId() {
        return driverId;
    }

    public void setDriverId(int driverId) {
        this.driverId = driverId;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public int getStandardsId() {
        return standardsId;
    }

    public void setStandardsId(int standardsId) {
        this.standardsId = standardsId;
    }

    public String getCarModel() {
        return carModel;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public int getExamineState() {
        return examineState;
    }

    public void setExamineState(int examineState) {
        this.examineState = examineState;
    }

    public int getIsForbidden() {
        return isForbidden;
    }

    public void setIsForbidden(int isForbidden) {
        this.isForbidden = isForbidden;
    }

    public int getCarScore() {
        return carScore;
    }

    public void setCarScore(int carScore) {
        this.carScore = carScore;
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

    public int getSystemUserId() {
        return systemUserId;
    }

    public void setSystemUserId(int systemUserId) {
        this.systemUserId = systemUserId;
    }

    public String getSystemUserName() {
        return systemUserName;
    }

    public void setSystemUserName(String systemUserName) {
        this.systemUserName = systemUserName;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    public int getDriverLicenseExamine() {
        return driverLicenseExamine;
    }

    public void setDriverLicenseExamine(int driverLicenseExamine) {
        this.driverLicenseExamine = driverLicenseExamine;
    }

    public int getTravelLicenseExamine() {
        return travelLicenseExamine;
    }

    public void setTravelLicenseExamine(int travelLicenseExamine) {
        this.travelLicenseExamine = travelLicenseExamine;
    }

    public int getCarImgExamine() {
        return carImgExamine;
    }

    public void setCarImgExamine(int carImgExamine) {
        this.carImgExamine = carImgExamine;
    }

    public int getOperationCertificateExamine() {
        return operationCertificateExamine;
    }

    public void setOperationCertificateExamine(int operationCertificateExamine) {
        this.operationCertificateExamine = operationCertificateExamine;
    }

    public int getTextExamine() {
        return textExamine;
    }

    public void setTextExamine(int textExamine) {
        this.textExamine = textExamine;
    }
}
