/*
 * Holds one vehicle standard with its name, image reference, size and load text, audit fields, an
 * area code, four price figures and a starting distance, all as plain mutable fields with no
 * checks. Prices and distance are floats and the other measures are strings. It implements
 * Serializable with only String and primitive fields. With no declared serialVersionUID, a change
 * to the field set changes the derived one and stops older serialized instances from loading.
 */
package com.renvotor.armourgangdriver.bean;

import java.io.Serializable;

public class CarTypeGGBean implements Serializable {

    private int id;
    private int typeId;
    private String standardsName;
    private String standardsImg;
    /**
     * armLength, tonnage, boxLength and plateHeight are text; parse them, handling null, before
     * any arithmetic.
     */
    private String armLength;
    private String tonnage;
    private String boxLength;
    private String plateHeight;
    private String benchType;
    private String createTime;
    private String updateTime;
    /**
     * A String here but an int in CarDetailBean, so values moving between the two need conversion.
     */
    private String isDelete;
    private String areaCode;
    /**
     * A float keeps about seven significant digits: 12345.67f is stored as 12345.669921875, and
     * the gap between floats widens as values grow, so round to cents when showing or comparing.
     */
    private float workFee;
    private float startPrice;
    private float monthFee;
    private float transportPrice;
    /**
     * A String flag, not a boolean. The price floats read 0.0 when unset, so a 0.0 from their
     * getters cannot be told apart from a price that was never set.
     */
    private String isHavePrice;
    /**
     * A float like the prices; this class fixes no unit for it, and it reads 0.0 when unset.
     */
    private float startDistance;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getStandardsName() {
        return standardsName;
    }

    public void setStandardsName(String standardsName) {
        this.standardsName = standardsName;
    }

    public String getStandardsImg() {
        return standardsImg;
    }

    public void setStandardsImg(String standardsImg) {
        this.standardsImg = standardsImg;
    }

    public String getArmLength() {
        return armLength;
    }

    public void setArmLength(String armLength) {
        this.armLength = armLength;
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

    public String getPlateHeight() {
        return plateHeight;
    }

    public void setPlateHeight(String plateHeight) {
        this.plateHeight = plateHeight;
    }

    public String getBenchType() {
        return benchType;
    }

    public void setBenchType(String benchType) {
        this.benchType = benchType;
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

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public float getWorkFee() {
        return workFee;
    }

    public void setWorkFee(float workFee) {
        this.workFee = workFee;
    }

    public float getStartPrice() {
        return startPrice;
    }

    public void setStartPrice(float startPrice) {
        this.startPrice = startPrice;
    }

    public float getMonthFee() {
        return monthFee;
    }

    public void setMonthFee(float monthFee) {
        this.monthFee = monthFee;
    }

    public float getTransportPrice() {
        return transportPrice;
    }

    public void setTransportPrice(float transportPrice) {
        this.transportPrice = transportPrice;
    }

    public String getIsHavePrice() {
        return isHavePrice;
    }

    public void setIsHavePrice(String isHavePrice) {
        this.isHavePrice = isHavePrice;
    }

    public float getStartDistance() {
        return startDistance;
    }

    public void setStartDistance(float startDistance) {
        this.startDistance = startDistance;
    }
}
