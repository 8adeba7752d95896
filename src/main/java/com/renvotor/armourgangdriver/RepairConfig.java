/*
 * Shared string constants, mostly the keys under which AccountHelper stores login, profile,
 * vehicle, device and order-search values. Values are saved under the exact text of these strings,
 * so renaming one makes data already stored under the old text unreachable.
 */
package com.renvotor.armourgangdriver;

public class RepairConfig {
    /**
     * Unlike the other constants, this is a fixed value rather than a storage key.
     */
    public static final String USER_TYPE = "1";// 用户类型
    public static final String PWD="pwd";// 用户密码
    public static final String USER_ID="user_id";// 用户id
    public static final String LOGINTYPE="login_type";// 登陆方式  1 密码 2 短信
    public static final String PHONE="phone";// 手机号码
    public static final String USER_TOKEN="user_token";// 用户token
    public static final String YSXY_STATUS="ysxy_status";// 用户协议认证状态
    public static final String Login_ID = "login_id";// 用户登录id
    public static final String AREACODE="area_code";// 用户所在城市code
    public static final String  BUS_ID="bus_id";// 车主id



    public static final String BUS_NICKNAME="driver_nick_name";// 车主昵称
    public static final String BUS_HEADER="driver_header";// 车主头像
    /**
     * The string is the storage key. The stored token itself is written by
     * AccountHelper.saveRongIMToken.
     */
    public static final String RONGIM_TOKEN="rongIM_token";// 车主融云token
    public static final String BUS_LOGINSTATUS="driver_login_status";// 车主融云初始化
    public static final String CARID="car_id";// 车主车辆id
    public static final String CARRZSTATUS="car_rzStatus";// 车主车辆认证状态
    public static final String PHONE_BRAND ="phone_brand";// 手机品牌
    public static final String PUSH_MARK ="brand_custom_str";//推送标记ID
    public static final String DeviceId = "DeviceId";//设备ID
    public static final String SystemModel = "SystemModel";//设备模式
    /**
     * boolean类型
     * 区别是车主发布，还是司机接单回来的搜车
     */
    public static final String ISCAROWNERORDERS = "isCarOwnerOrders";

    //车主发布的订单 搜车有价格回来时，司机id。
    public static final String DRIVERIDBYORDERS = "driverIDByOrders";
}
