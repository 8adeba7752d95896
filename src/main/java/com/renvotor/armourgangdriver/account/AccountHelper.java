/*
 * Static accessors that persist per-user and per-device values through SPUtils, each save/get pair
 * tied to one RepairConfig key. Every getter takes a second argument of the same type and forwards
 * it to SPUtils with the key; AddAddrOftenAct passes "" and -1 there. Nothing here validates,
 * caches or clears values, so whatever a screen last saved under a key is what every later getter
 * call returns. The Context is used only to obtain the SPUtils instance.
 */
package com.renvotor.armourgangdriver.account;

import android.content.Context;

import com.renvotor.armourgangdriver.RepairConfig;
import com.renvotor.armourgangdriver.utils.SPUtils;

public class AccountHelper {
    /**
     * 存储手机品牌
     */
    public static void savePhoneBrand(Context context, String phone_brand) {
        // AGApplication.onCreate calls this with "0" on every start, replacing any brand saved
        // earlier.
        SPUtils.getInstance(context).putStringData(RepairConfig.PHONE_BRAND, phone_brand);
    }

    /**
     * 获取存储的手机品牌
     */
    public static String getPhoneBrand(Context context, String phone_brand) {
        // The second argument goes to SPUtils alongside the key. It shares its name with the
        // saver's parameter but is not stored.
        return SPUtils.getInstance(context).getStringData(RepairConfig.PHONE_BRAND, phone_brand);
    }

    /**
     * 存储推送标记
     */
    public static void savePushMark(Context context, String pushMark) {
        // Stored under PUSH_MARK, a key separate from PHONE_BRAND.
        SPUtils.getInstance(context).putStringData(RepairConfig.PUSH_MARK, pushMark);
    }

    /**
     * 获取推送标记
     */
    public static String getPushMark(Context context, String pushMark) {
        return SPUtils.getInstance(context).getStringData(RepairConfig.PUSH_MARK, pushMark);
    }

    /**
     * 存储设备id
     */
    public static void saveDeviceId(Context context, String deviceId) {
        SPUtils.getInstance(context).putStringData(RepairConfig.DeviceId, deviceId);
    }

    /**
     * 获取设备id
     */
    public static String getDeviceId(Context context, String deviceId) {
        return SPUtils.getInstance(context).getStringData(RepairConfig.DeviceId, deviceId);
    }

    /**
     * 存储设备模型
     */
    public static void saveSystemModel(Context context, String systemModel) {
        SPUtils.getInstance(context).putStringData(RepairConfig.SystemModel, systemModel);
    }

    /**
     * 获取设备模型
     */
    public static String getSystemModel(Context context, String systemModel) {
        return SPUtils.getInstance(context).getStringData(RepairConfig.SystemModel, systemModel);
    }

    //*********************   车主
    /**
     * 存储车主id
     */
    public static void saveBusId(Context context, int sjId) {
        // AddAddrOftenAct reads this back with getBusId(this, -1) and sends it as the driver id
        // when changing the home address.
        SPUtils.getInstance(context).putIntData(RepairConfig.BUS_ID, sjId);
    }

    /**
     * 获取车主id
     */
    public static int getBusId(Context context, int sjId) {
        return SPUtils.getInstance(context).getIntData(RepairConfig.BUS_ID, sjId);
    }

    /**
     * 存储用户ID
     */
    public static void saveUserId(Context context, int sjId) {
        // USER_ID is a different key from BUS_ID and Login_ID, so saving here does not change
        // either of them.
        SPUtils.getInstance(context).putIntData(RepairConfig.USER_ID, sjId);
    }

    /**
     * 获取用户ID
     */
    public static int getUserId(Context context, int sjId) {
        return SPUtils.getInstance(context).getIntData(RepairConfig.USER_ID, sjId);
    }

    /**
     * 存储手机号
     */
    public static void saveBusPhone(Context context, String phone) {
        // Uses the single PHONE key. getBusPhone below reads the same entry.
        SPUtils.getInstance(context).putStringData(RepairConfig.PHONE, phone);
    }


    public static String getBusPhone(Context context, String phone) {
        return SPUtils.getInstance(context).getStringData(RepairConfig.PHONE, phone);
    }

    /**存储密码（md5，不存明文；自动登录发送它）*/
    public static void saveBusPwd(Context context, String pwd) {
        SPUtils.getInstance(context).putStringData(RepairConfig.PWD, pwd);
    }
    /**获取密码*/
    public static String getBusPwd(Context context, String pwd) {
        return SPUtils.getInstance(context).getStringData(RepairConfig.PWD, pwd);
    }


    /**
     * 存储用户Token
     */
    public static void saveToken(Context context, String token) {
        // AddAddrOftenAct reads this with getToken(this, "") and passes it as the first argument
        // of modifyUserInfo.
        SPUtils.getInstance(context).putStringData(RepairConfig.USER_TOKEN, token);
    }
    /**
     * 获取用户Token
     */
    public static String getToken(Context context, String token) {
        return SPUtils.getInstance(context).getStringData(RepairConfig.USER_TOKEN, token);
    }
    /**
     * 存储用户协议认证状态
     */
    public static void saveYSXYStatus(Context context, int ysxyStatus) {
        SPUtils.getInstance(context).putIntData(RepairConfig.YSXY_STATUS, ysxyStatus);
    }
    /**
     * 获取用户协议认证状态
     */
    public static int getYSXYStatus(Context context, int ysxyStatus) {
        return SPUtils.getInstance(context).getIntData(RepairConfig.YSXY_STATUS, ysxyStatus);
    }
    /**
     * 登陆类型 1 密码 2 短信
     */
    public static void saveLoginType(Context context, int loginType) {
        // Meant to hold 1 for password or 2 for SMS login, but any int is written as given.
        SPUtils.getInstance(context).putIntData(RepairConfig.LOGINTYPE, loginType);
    }
    /**
     * 获取登陆类型
     */
    public static int getLoginType(Context context, int loginType) {
        return SPUtils.getInstance(context).getIntData(RepairConfig.LOGINTYPE, loginType);
    }


    /**
     * 用户昵称
     */
    public static void saveDriverNickName(Context context, String nickName) {
        // Writes BUS_NICKNAME; the matching reader is getBusNickName, despite the different name
        // prefix.
        SPUtils.getInstance(context).putStringData(RepairConfig.BUS_NICKNAME, nickName);
    }
    public static String getBusNickName(Context context, String nickName) {
        return SPUtils.getInstance(context).getStringData(RepairConfig.BUS_NICKNAME, nickName);
    }
    /**
     * 车主头像
     */
    public static void saveBusHeader(Context context, String busHeader) {
        SPUtils.getInstance(context).putStringData(RepairConfig.BUS_HEADER, busHeader);
    }
    public static String getBusHeader(Context context, String busHeader) {
        return SPUtils.getInstance(context).getStringData(RepairConfig.BUS_HEADER, busHeader);
    }
    /**
     * 车主融云Token
     */
    public static void saveRongIMToken(Context context, String rongIMToken) {
        SPUtils.getInstance(context).putStringData(RepairConfig.RONGIM_TOKEN, rongIMToken);
    }
    public static String getRongIMToken(Context context, String rongIMToken) {
        return SPUtils.getInstance(context).getStringData(RepairConfig.RONGIM_TOKEN, rongIMToken);
    }
    /**
     * 车主融云初始化
     */
    public static void saveBusLoginStatus(Context context, String loginStatus) {
        // Kept as a string under BUS_LOGINSTATUS, not as a boolean, so getBusLoginStatus returns
        // exactly the text saved here.
        SPUtils.getInstance(context).putStringData(RepairConfig.BUS_LOGINSTATUS, loginStatus);
    }
    public static String getBusLoginStatus(Context context, String loginStatus) {
        return SPUtils.getInstance(context).getStringData(RepairConfig.BUS_LOGINSTATUS, loginStatus);
    }
    /**
     * 车主认证车辆id
     */
    public static void saveCarId(Context context, int carId) {
        SPUtils.getInstance(context).putIntData(RepairConfig.CARID, carId);
    }
    public static int getCarId(Context context, int carId) {
        return SPUtils.getInstance(context).getIntData(RepairConfig.CARID, carId);
    }
    /**
     * 车主车辆认证状态
     */
    public static void saveCarRZStatus(Context context, int carStatus) {
        SPUtils.getInstance(context).putIntData(RepairConfig.CARRZSTATUS, carStatus);
    }
    public static int getCarRZStatus(Context context, int carStatus) {
        return SPUtils.getInstance(context).getIntData(RepairConfig.CARRZSTATUS, carStatus);
    }
    /**
     * 用户所在城市code
     */
    public static void saveAreaCode(Context context, String areaCode) {
        // The city code is stored as a string under AREACODE.
        SPUtils.getInstance(context).putStringData(RepairConfig.AREACODE, areaCode);
    }
    public static String getAreaCode(Context context, String areaCode) {
        return SPUtils.getInstance(context).getStringData(RepairConfig.AREACODE, areaCode);
    }



    /**
     * 区分车主发布， 还是司接单后回来的搜车
     * 搜车界面，页面要根据这个判断来区分
     */
    public static void saveIsCarOwnerOrders(Context context, boolean isCarOwner) {
        // The only boolean entry. It is never cleared here, so a flag saved for an earlier search
        // stays in effect until the next save.
        SPUtils.getInstance(context).putBooleanData(RepairConfig.ISCAROWNERORDERS, isCarOwner);
    }
    public static boolean getIsCarOwnerOrders(Context context, boolean isCarOwner) {
        return SPUtils.getInstance(context).getBooleanData(RepairConfig.ISCAROWNERORDERS, isCarOwner);
    }
    //司机接单后回来的搜车。拿司机id计算司机经纬度
    //搜车界面，需要计算司机的经纬度
    public static void saveDriverIdByDriverOrder(Context context, int driverId) {
        // Like the flag above, the driver id keeps the last value saved until it is overwritten.
        SPUtils.getInstance(context).putIntData(RepairConfig.DRIVERIDBYORDERS, driverId);
    }
    public static int getDriverIdByDriverOrder(Context context, int driverId) {
        return SPUtils.getInstance(context).getIntData(RepairConfig.DRIVERIDBYORDERS, driverId);
    }

}
