/*
 * A Retrofit service interface that lists the HTTP endpoints of the app's backend: file uploads,
 * login and account changes, orders, cars, addresses, coupons, payments and withdrawals. Retrofit
 * builds the implementation at runtime, and each method returns a Call that does nothing until it
 * is executed or enqueued. Parameters become URL query values, form fields, multipart parts or
 * headers, depending on their annotation. Each JSON reply is read into BaseBean, typed with the
 * expected payload. Several endpoints under app/ send a token header, while none of the
 * ironclad/app endpoints declare one and pass ids as query values instead.
 */
package com.renvotor.armourgangdriver.api;

import com.renvotor.armourgangdriver.base.BaseBean;
import com.renvotor.armourgangdriver.bean.AccountInfo;
import com.renvotor.armourgangdriver.bean.AddrDetailBean;
import com.renvotor.armourgangdriver.bean.AddrListBean;
import com.renvotor.armourgangdriver.bean.AddrListChooseBeans;
import com.renvotor.armourgangdriver.bean.AllType;
import com.renvotor.armourgangdriver.bean.AppVersionInfo;
import com.renvotor.armourgangdriver.bean.BalanceBean;
import com.renvotor.armourgangdriver.bean.BalanceListBean;
import com.renvotor.armourgangdriver.bean.BankListBean;
import com.renvotor.armourgangdriver.bean.BannerListBean;
import com.renvotor.armourgangdriver.bean.BusinessBalanceBean;
import com.renvotor.armourgangdriver.bean.CarDetailBean;
import com.renvotor.armourgangdriver.bean.CarListBean;
import com.renvotor.armourgangdriver.bean.CarTypeGGBean;
import com.renvotor.armourgangdriver.bean.CarTypeListBean;
import com.renvotor.armourgangdriver.bean.ChildrenType;
import com.renvotor.armourgangdriver.bean.CityAreaBean;
import com.renvotor.armourgangdriver.bean.CityBean;
import com.renvotor.armourgangdriver.bean.CouponBean;
import com.renvotor.armourgangdriver.bean.CouponListBean;
import com.renvotor.armourgangdriver.bean.FilterInfoBean;
import com.renvotor.armourgangdriver.bean.LoginInfoBean;
import com.renvotor.armourgangdriver.bean.MainInfoBean;
import com.renvotor.armourgangdriver.bean.MessageInfo;
import com.renvotor.armourgangdriver.bean.NewCouponBean;
import com.renvotor.armourgangdriver.bean.NewHuoDongBean;
import com.renvotor.armourgangdriver.bean.NewsListBean;
import com.renvotor.armourgangdriver.bean.OrderDeatilUserBean;
import com.renvotor.armourgangdriver.bean.OrderDetailInfoBean;
import com.renvotor.armourgangdriver.bean.OrderReceive;
import com.renvotor.armourgangdriver.bean.OrderReceivedBean;
import com.renvotor.armourgangdriver.bean.OrdersByPayBean;
import com.renvotor.armourgangdriver.bean.OrdersByServiceBean;
import com.renvotor.armourgangdriver.bean.RenLingCarBean;
import com.renvotor.armourgangdriver.bean.SelectLocationBean;
import com.renvotor.armourgangdriver.bean.UserInfoBean;
import com.renvotor.armourgangdriver.bean.UserOrderBean;
import com.renvotor.armourgangdriver.bean.WxPay;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Each path has no leading slash, so it is resolved relative to the base URL of the Retrofit
 * instance that creates this interface. Methods that share a path but differ in HTTP verb or
 * result type make separate requests. The server treats them only by path, verb and parameters, so
 * the chosen result type decides only how the reply is read.
 */
public interface APIService {


    /**
     * The part name ends the name value early with a quote and adds a filename attribute, so the
     * Content-Disposition header reads name="file"; filename="image.png". The server therefore
     * sees a file part called file named image.png, whatever the request body holds. This overload
     * differs from the one below by its token header and its single RequestBody, and Java picks
     * between them by argument types.
     */
    @Multipart
    @POST("file/fileUpload")
    Call<BaseBean<String>> upLoadPhoto(@Header("token") String token, @Part("file\"; " +
            "filename=\"image.png\"") RequestBody file);

    @Multipart
    @POST("file/test")
    Call<BaseBean<List<String>>> upLoadPhotoMore(@Header("token") String token, @Part List<MultipartBody.Part> files);

    /**
     * Overloads the single-file upload above by taking a part list and no token header. A call
     * with a List argument resolves here, and a call with a String and a RequestBody resolves to
     * the token version.
     */
    @Multipart
    @POST("ironclad/app/file/appFileUpload")
    Call<BaseBean<List<String>>> upLoadPhoto(@Part List<MultipartBody.Part> files);

    /**
     * Same multipart contract as the general upload, but it posts to the endpoint for environment
     * images.
     */
    @Multipart
    @POST("ironclad/app/file/appFileUploadEnvironmentImg")
    Call<BaseBean<List<String>>> upLoadPhotoEnvironmentImg(@Part List<MultipartBody.Part> files);

    /**
     * Posts to the same path as upLoadPhotoEnvironmentImg with the same parameter types and result
     * type, so the two methods build the same request.
     */
    @Multipart
    @POST("ironclad/app/file/appFileUploadEnvironmentImg")
    Call<BaseBean<List<String>>> upLoadPhotoNew(@Part List<MultipartBody.Part> files);


    /**
     * The Java parameter cus_id is sent under the query name id. The URL carries ?id=, not
     * ?cus_id=.
     */
    @GET("app/busmain/newindex")
    Call<BaseBean<MainInfoBean>> getMainInfo(@Header("token") String token, @Query("id") int cus_id);

    /**
     * Returns one page of orders for the business id given. The page is chosen by pagenum, and the
     * token goes in a header, not the query.
     */
    @GET("app/order/startJD")
    Call<BaseBean<List<OrderReceive>>> getOrderReceive(@Header("token") String token, @Query("bus_id") int bus_id, @Query("pagenum") int pagenum);

    //退出
    @GET("app/business/loginOut")
    Call<BaseBean<String>> userLoginout(@Header("token") String token, @Query("phone") String phone);

    //获取消息列表
    @GET("app/notice/pageListBus")
    Call<BaseBean<List<MessageInfo>>> getMessageList(@Header("token") String token, @Query("cus_id") int cus_id, @Query("type") String type, @Query("pagenum") int pagenum);

    //获取区县列表
    @GET("app/region/getDistrictByCityCode")
    Call<BaseBean<List<CityAreaBean>>> getAreaList(@Query("city_code") String city_code);

    //修改用户信息
    @FormUrlEncoded
    @POST("app/business/updCusInfo")
    Call<BaseBean<String>> modifyUserInfo(@Header("token") String token, @Query("id") int id, @Query("phone") String phone,
                                          @Field("password") String password, @Query("code") String code, @Query("nick_name") String nick_name,
                                          @Query("def_addr_id") String def_addr_id, @Query("head") String head, @Query("city_code") String city_code,
                                          @Query("district") String district, @Query("detail_address") String detail_address);

    //获取用户信息
    @GET("app/business/busInfo")
    Call<BaseBean<AccountInfo>> getUserInfo(@Header("token") String token, @Query("id") int id);

    //修改服务类型
    @GET("app/servicetype/updServiceTyep")
    Call<BaseBean<String>> modifyServiceType(@Header("token") String token, @Query("cus_id") int id, @Query("mark") String type,
                                             @Query("service_type") String recodes);

    //修配工接单
    @GET("app/order/JD")
    Call<BaseBean<String>> merchantOrder(@Header("token") String token, @Query("bus_id") int bus_id, @Query("orderno") String orderno);

    //取消订单
    @GET("app/order/delOrder")
    Call<BaseBean<String>> deleteOrder(@Header("token") String token, @Query("cus_id") int id, @Query("orderno") String orderno, @Query("login_type") String login_type);

    //发送验证码
    @GET("app/business/redirectCode")
    Call<BaseBean<String>> getCaptcha(@Query("phone") String phone,@Query("mark") String mark);

    //用户登陆
    @FormUrlEncoded
    @POST("app/business/customerAndroidLogin")
    Call<BaseBean<LoginInfoBean>> userLoginAndroid(@Field("phone") String phone, @Field("login_type") String login_type,
                                          @Field("password") String password, @Field("device_no") String device_no,
                                          @Field("version_lvl") String version_lvl, @Field("phone_brand") String phone_brand,
                                          @Field("brand_custom_str") String brand_custom_str, @Field("phone_mode") String phone_mode,
                                          @Field("push_strategy") String push_strategy, @Field("phone_type") String phone_type);

    //重置密码
    @FormUrlEncoded
    @POST("app/business/resetPwd")
    Call<BaseBean<String>> forgetPwd(@Query("phone") String phone,@Query("code") String code,@Field("password") String password);

    //用户注册
    @FormUrlEncoded
    @POST("app/business/redirectRegister")
    Call<BaseBean<String>> userRegister(@Field("phone") String phone, @Field("code") String code,
                                        @Field("password") String password, @Field("service_types") String service_types,
                                        @Field("real_name") String real_name, @Field("id_card") String id_card,
                                        @Field("province_code") String province_code, @Field("city_code") String city_code,
                                        @Field("district") String district, @Field("detail_address") String detail_address,
                                        @Field("id_img") String id_img);

    //查询服务类型
    @GET("app/servicetype/findServiceType")
    Call<BaseBean<List<AllType>>> getAllType(@Query("province_code") String province_code,
                                             @Query("city_code") String city_code);

    //根据父级查询子服务类型
    @GET("app/servicetype/findChildrensByParent")
    Call<BaseBean<List<ChildrenType>>> getChildrenType(@Header("token") String token, @Query("pid") String recode);

    //一键呼救
    @GET("app/order/saveOrderHelp")
    Call<BaseBean<String>> submitHelpInfo(@Header("token") String token, @Query("bus_id") int bus_id,
                                          @Query("help_addr") String help_addr, @Query("msg") String msg);

    //确认工单
    @GET("app/newOrder/confirmWork")
    Call<BaseBean<String>> confirmOrder(@Header("token") String token, @Query("cus_id") int bus_id,
                                        @Query("orderno") String orderno, @Query("login_type") String login_type,
                                        @Query("time_price") double time_price, @Query("material_price") double material_price,
                                        @Query("desc") String desc, @Query("imgs") String imgs,
                                        @Query("isUpdate") String isUpdate);
    //导航修改用户位置
    @GET("app/customer/updCoordinate")
    Call<BaseBean<String>> modifyLocation(@Header("token") String token, @Query("id") int bus_id,
                                                              @Query("lng") double lng, @Query("lat") double lat);
    //提现
    @FormUrlEncoded
    @POST("app/newDraw/confirmDraw")
    Call<BaseBean<String>> userWithdraw(@Header("token") String token, @Query("cus_id") int cus_id,
                                                        @Query("money") String money, @Field("password") String password,
                                                        @Query("bankId") String bankId);


    //获取提现的信息
    @GET("app/newDraw/applyDraw")
    Call<BaseBean<FilterInfoBean>> filterBalance(@Header("token") String token, @Query("cus_id") int cus_id);

    //获取查询订单列表
    @GET("app/order/orderListByCus")
    Call<BaseBean<UserOrderBean>> getOrderList(@Header("token") String token, @Query("cus_id") int id,
                                               @Query("login_type") String login_type, @Query("status") String status,
                                               @Query("pagenum") int pagenum, @Query("is_today") String is_today);

    //获取查询进行中订单列表
    @GET("app/order/waitOrderListByCus")
    Call<BaseBean<UserOrderBean>> getUnfinishOrderList(@Header("token") String token, @Query("cus_id") int id,
                                                       @Query("login_type") String login_type, @Query("order_status") int order_status,
                                                       @Query("pagenum") int pagenum);

    //获取订单详情
    @GET("app/order/orderDetail")
    Call<BaseBean<OrderDetailInfoBean>> getOrderInfo(@Header("token") String token, @Query("orderno") String orderno,
                                               @Query("cus_id") int cus_id, @Query("login_type") String login_type);

    //获取订单详情通过新接口
    @POST("ironclad/app/busOrder/getBusOrderDetail")
    Call<BaseBean<OrderReceivedBean>> getBusOrderDetailNews(@Query("orderId") int orderId, @Query("areaCode") String areaCode);

    //用户评价
    @GET("app/comment/commentBusiness")
    Call<BaseBean<String>> userEvaluate(@Header("token") String token, @Query("order_no") String order_no,
                                        @Query("send_id") int send_id, @Query("comment_desc") String comment_desc,
                                        @Query("comment_score") int comment_score);

    //获取余额明细列表
    @GET("ironclad/app/getCustomerBalanceDetailList/getTotalBalanceDetailList")
    Call<BaseBean<BalanceListBean>> getBusinessBalanceList(@Query("cusId") int cusId, @Query("userType") int userType, @Query("page") int page);

    //获取余额详情*
    @GET("ironclad/app/business/getBusinessBalance")
    Call<BaseBean<BusinessBalanceBean>> getBusinessBalance(@Query("cusId") int cusId);

    //获取版本信息
    @GET("app/main/versionAndroid")
    Call<BaseBean<AppVersionInfo>> getVersionInfo(@Query("type") int type);

    //获取提现申请列表
    @GET("app/balance/disburseLogMonthList")
    Call<BaseBean<List<BalanceBean>>> getBalanceMonthList(@Header("token") String token, @Query("cus_id") int cus_id,
                                                         @Query("pagenum") int pagenum);


    //获取登录验证码
    @GET("app/business/redirectCodeLogin")
    Call<BaseBean<String>> getCaptchaLogin(@Query("param") String phone);

    //绑定支付宝
    @GET("app/business/bindAlipay")
    Call<BaseBean<String>> bindAliNumber(@Header("token") String token, @Query("phone") String phone,
                                         @Query("code") String code, @Query("login_type") String login_type,
                                         @Query("alipayId") String alipayId);

    //兑换优惠券
    @GET("FApp/shop/exchangeTic")
    Call<BaseBean<String>> exchangeCoupon(@Header("token") String token, @Query("user_id") int user_id,
                                          @Query("tic_id") int tic_id, @Query("login_type") String login_type,
                                          @Query("amount") int amount);

    //添加地址
    @GET("app/addr/add")
    Call<BaseBean<String>> addAddress(@Header("token") String token, @Query("cus_id") int cus_id,
                                      @Query("real_name") String real_name, @Query("phone") String phone,
                                      @Query("lng") String lng, @Query("lat") String lat,
                                      @Query("street") String street, @Query("doorplate") String doorplate);

    //删除地址
    @GET("app/addr/del")
    Call<BaseBean<String>> deleteAddress(@Header("token") String token, @Query("id") int id);


    //---------------------------------------------------------------------------------------------------------------

    //修改交易密码
    @POST("ironclad/app/business/payPasswordEdit")
    Call<BaseBean<String>> changePayPwd(@Query("cusId") int cusId, @Query("oldPassword") String oldPwd,
                                        @Query("newPassword") String newPwd);

    //修改登录密码
    @POST("ironclad/app/business/loginPasswordEdit")
    Call<BaseBean<String>> changeLoginPwd(@Query("cusId") int cusId, @Query("oldPassword") String oldPwd,
                                          @Query("newPassword") String newPwd);

    //获取商家信息
    @POST("ironclad/app/business/getBusinessDetail")
    Call<BaseBean<UserInfoBean>> getBusinessDetail(@Query("cusId") int cusId);

    //获取城市列表
    @GET("app/test/getSome")
    Call<BaseBean<List<CityBean>>> getCityList();

    /**
     * Takes no arguments, unlike getVersionInfo, which sends a type value to an app/ path. Both
     * read the reply into AppVersionInfo.
     */
    @GET("ironclad/app/android/getAndroidVersion")
    Call<BaseBean<AppVersionInfo>> getAndroidVersion();


    /**
     * Sends a city code and gets back the province code as a plain string payload inside BaseBean.
     * The reply is not a structured bean.
     */
    @GET("app/test/findProvince")
    Call<BaseBean<String>> getProvinceCode(@Query("city_code") String city_code);

    @GET
    @Streaming
        //防止空间不足 以流的形式下载
    Call<ResponseBody> downloadFile(@Url String url);

    //----------------------------------------------------------------------------------------------------------------------

//个人信息
    //---------------------------------------------------------------------------------------


    //切换商家角色
    @GET("ironclad/app/business/changeBusAndCus")
    Call<BaseBean<String>> changeBusAndCus(@Query("id")int id, @Query("userType") int userType);

    //获取验证码
    @GET("ironclad/app/business/redirectCode")
    Call<BaseBean<String>> getSmsCode(@Query("phone") String phone, @Query("type")int type);

    //管理 注册车辆
    @GET("ironclad/app/car/saveCar")
    Call<BaseBean<String>> saveCarInfo(@Query("cusId")int cusId, @Query("typeId") int typeId,
                                       @Query("standardsId") int standardsId, @Query("carNumber") String carNumber,
                                       @Query("driverPhone") String driverPhone);

    //认领车辆
    @GET("ironclad/app/car/carClaim")
    Call<BaseBean<RenLingCarBean>> renLingCar(@Query("cusId")int cusId);


    //保存车辆证件照片
    @POST("ironclad/app/car/saveCarImgs")
    Call<BaseBean<String>> saveDriverImgs(@Query("carId")int carId,
                                          @Query("driverLicenseImg")String driverLicenseImg,
                                          @Query("travelLicenseImg")String travelLicenseImg,
                                          @Query("carImg")String carImg,
                                          @Query("operationCertificateImg")String operationCertificateImg,
                                          @Query("registCertificateImg")String registCertificateImg,
                                          @Query("vehicleInsuranceImg")String vehicleInsuranceImg,
                                          @Query("qualificationCertificateImg")String qualificationCertificateImg);


    //提交审核 注册车辆
    @GET("ironclad/app/car/carSubmitReview")
    Call<BaseBean<String>> driverSubmit(@Query("carId")int carId);

    //获取车辆详情
    @GET("ironclad/app/car/getCarDetail")
    Call<BaseBean<CarDetailBean>> getCarDetailInfo(@Query("carId")int carId);

    //获取车辆列表
    @GET("ironclad/app/car/getCarList")
    Call<BaseBean<CarListBean>> getCarList(@Query("cusId")int cusId, @Query("page")int page);

    //删除车辆
    @GET("ironclad/app/car/carDelete")
    Call<BaseBean<String>> deleteCar(@Query("carId")int carId);

    //获取车辆品牌
    @GET("ironclad/app/car/getCarStandByType")
    Call<BaseBean<List<CarTypeGGBean>>> getCarStandByType(@Query("typeId") int typeId);

    /**
     * Like getCarStandByType, but it hits a different path and also sends an area code. The
     * standards list can then depend on the region as well as the car type id.
     */
    @GET("ironclad/app/car/getCarStandsByCarTypeId")
    Call<BaseBean<List<CarTypeGGBean>>> getCarStandByTypeCity(@Query("typeId") int typeId,@Query("areaCode") String areaCode);

    //修改车辆信息
    @GET("ironclad/app/car/editCar")
    Call<BaseBean<String>> editCarInfo(@Query("cusId")int cusId,@Query("carId")int carId, @Query("typeId") int typeId,
                                       @Query("standardsId") int standardsId,@Query("carNumber") String carNumber,
                                       @Query("driverPhone") String driverPhone);

    //获取车辆类型
    @GET("ironclad/app/car/busGetCarType")
    Call<BaseBean<List<CarTypeListBean>>> getCarTypeByBus();

    /**
     * The customer-side version of getCarTypeByBus. It takes an area code where the business
     * version takes no parameters, and both read a list of CarTypeListBean.
     */
    @GET("ironclad/app/car/cusGetCarType")
    Call<BaseBean<List<CarTypeListBean>>> getCarTypeByCus(@Query("areaCode") String areaCode);

    //地址
//---------------------------------------------------------------------------------------

    //保存收货地址
    @GET("ironclad/app/cusAddress/saveAddress")
    Call<BaseBean<String>> saveUserAddress(@Query("cusId")int cusId, @Query("id")String id, @Query("addressType") int addressType,
                                           @Query("cityCode") String cityCode, @Query("addressLon") double addressLon,
                                           @Query("addressLat") double addressLat,@Query("parkAddress") String parkAddress,
                                           @Query("addressDetail") String addressDetail,
                                           @Query("connectPhone") String connectPhone,
                                           @Query("connectName") String connectName,
                                           @Query("areaName") String areaName);

    @GET("ironclad/app/cusAddress/onlySaveAddress")
    Call<BaseBean<String>> onlySaveAddress(@Query("cusId")int cusId, @Query("id")String id, @Query("addressType") int addressType,
                                           @Query("cityCode") String cityCode, @Query("addressLon") double addressLon,
                                           @Query("addressLat") double addressLat,@Query("parkAddress") String parkAddress,
                                           @Query("addressDetail") String addressDetail,
                                           @Query("connectPhone") String connectPhone,
                                           @Query("connectName") String connectName,
                                           @Query("areaName") String areaName);
//获取地址列表
    @POST("ironclad/app/cusAddress/getAddresslist")
    Call<BaseBean<AddrListBean>> getAddrList(@Query("cusId") int cusId, @Query("addressType") int state, @Query("page") int page);

    /**
     * Hits the same path as getAddrList with the same three query values. It uses GET instead of
     * POST and reads the reply as AddrListChooseBeans, so the two callers get different bean
     * shapes from one endpoint.
     */
    @GET("ironclad/app/cusAddress/getAddresslist")
    Call<BaseBean<AddrListChooseBeans>> getAddresslist(@Query("cusId") int cusId, @Query("addressType") int state, @Query("page") int page);

//获取地址详情
    @GET("ironclad/app/cusAddress/getAddressDetailById")
    Call<BaseBean<AddrDetailBean>> getAddrDetail(@Query("addressId") int addressId);

    /**
     * Stores a parking location for a car, keyed by carId. It sends the city code, coordinates as
     * doubles and two address strings, with no contact name or phone, unlike the customer address
     * calls.
     */
    @GET("ironclad/app/car/saveCarAddress")
    Call<BaseBean<String>> saveCarAddr(@Query("carId")int carId, @Query("cityCode") String cityCode,
                                       @Query("addressLon") double addressLon, @Query("addressLat") double addressLat,
                                       @Query("parkAddress") String parkAddress, @Query("addressDetail") String addressDetail);

//删除收货地址
    @GET("ironclad/app/cusAddress/delAddress")
    Call<BaseBean<String>> delAddress(@Query("addressId") int addressId);

    /**
     * The id alone selects the record, and the reply is a list of SelectLocationBean, even though
     * only one id is given.
     */
    @POST("ironclad/app/longitudeAndlatitude/selectLongitudeAndlatitude")
    Call<BaseBean<List<SelectLocationBean>>> selectLongitudeAndlatitude(@Query("id") int id);

    /**
     * Coordinates are float here, not double as in the address calls. A float holds about seven
     * significant digits, so a longitude near 113 degrees keeps only about five decimal places,
     * roughly one metre of precision, before Retrofit turns it into text for the query.
     */
    @POST("ironclad/app/longitudeAndlatitude/updateLongitudeAndlatitude")
    Call<BaseBean<String>> updateLongitudeAndlatitude(@Query("id") int id, @Query("longitude") float longitude,
                                                      @Query("latitude") float latitude);



    //广告 活动

    //活动公告
    @POST("ironclad/app/TopAdvert/getTopAdvertList")
    Call<BaseBean<String>> getHomeNews(@Query("userId") int userId, @Query("adcode") String adcode, @Query("advertType") int advertType);

    //actives
    @POST("ironclad/app/CustomerMessage/activeMessage")
    Call<BaseBean<List<NewHuoDongBean>>> activeMessage(@Query("adcode") String adcode);

    //notice
    @POST("ironclad/app/CustomerMessage/privateMessage")
    Call<BaseBean<List<NewsListBean>>> privateMessage(@Query("cusId") int cusId);

    //广告 活动
//---------------------------------------------------------------------------------------------------

    //新建保存订单*
    @POST("ironclad/app/cusOrder/saveOrder")
    Call<BaseBean<String>> saveOrder(@Query("cusId") int cusId,@Query("typeId") int typeId,
                                     @Query("typeName") String typeName,
                                     @Query("typeIdent") String typeIdent,@Query("standId") int standId,
                                     @Query("standName") String standName,
                                     @Query("addressIds") String addressIds,@Query("workTime") String workTime,
                                     @Query("orderType") int orderType,@Query("orderPrice") float orderPrice,
                                     @Query("serviceType") int serviceType,@Query("couponId") String couponId,
                                     @Query("orderNum") float orderNum,@Query("orderDistance") float orderDistance,
                                     @Query("orderRemark") String orderRemark,@Query("busId") int busId,
                                     @Query("sceneImg") String sceneImg,@Query("areaCode") String areaCode,
                                     @Query("nowAreaCode") String nowAreaCode);

    /**
     * Same path as getOrderDetailByUser further down. This version reads the reply as
     * OrderReceivedBean, the other as OrderDeatilUserBean, so the caller picks the bean that
     * matches the fields it needs.
     */
    @POST("ironclad/app/cusOrder/getCusOrderDetail")
    Call<BaseBean<OrderReceivedBean>> getCusOrderDetail(@Query("orderId") int orderId, @Query("areaCode") String areaCode);

    //获取订单列表*
    @GET("ironclad/app/order/getRobOrderList")
    Call<BaseBean<OrdersByServiceBean>> getOrderQList(@Query("carId") int carId,@Query("orderType") int orderType,
                                                 @Query("page") int page);

    /**
     * Sends only the page number. No user or car id is passed from this method, so the list the
     * server returns is chosen without any id from this call.
     */
    @GET("ironclad/app/busOrder/getDriverUseCarOrderList")
    Call<BaseBean<OrdersByPayBean>> getOrdersBySJPay(@Query("page") int page);
    /**
     * Filters the owner's use-car orders by business id and an integer order state, one page at a
     * time. The numeric state values are defined by the server.
     */
    @GET("ironclad/app/busOrder/getOwnerUseCarOrderList")
    Call<BaseBean<OrdersByPayBean>> getOrdersByCZPay(@Query("busId") int busId,@Query("orderState") int orderState,
                                                     @Query("page") int page);
    /**
     * Like getOrdersByCZPay, but on the service-order path and with an extra userType, so one
     * business id can be queried in more than one role.
     */
    @GET("ironclad/app/busOrder/getBusServiceOrderList")
    Call<BaseBean<OrdersByPayBean>> getOrdersByService(@Query("busId") int busId, @Query("userType") int userType, @Query("orderState") int orderState, @Query("page") int page);

    /**
     * Shares its three query parameters with getOrderQList but uses POST on the busOrder path, not
     * GET on the order path. It reads the reply as OrdersByPayBean, not OrdersByServiceBean.
     */
    @POST("ironclad/app/busOrder/getRobOrderList")
    Call<BaseBean<OrdersByPayBean>> getOrdersQ(@Query("carId") int carId,@Query("orderType") int orderType,
                                               @Query("page") int page);

    //活动 红包接口
    @POST("ironclad/app/CustomerCoupon/customerCouponByUserId")
    Call<BaseBean<List<CouponBean>>> customerCoupon(@Query("userId") int userId);
    /**
     * The counterpart of customerCoupon on the disabled-coupon path. It takes the same userId and
     * returns the same CouponBean list type.
     */
    @POST("ironclad/app/CustomerCoupon/disabledCustomerCouponByUserId")
    Call<BaseBean<List<CouponBean>>> disabledCustomerCoupon(@Query("userId") int userId);
    /**
     * Posts to the same path as customerCoupon but adds couponState and pageNum. It reads the
     * reply as NewCouponBean instead of a bare list, so the state filter and paging ride on the
     * same endpoint.
     */
    @POST("ironclad/app/CustomerCoupon/customerCouponByUserId")
    Call<BaseBean<NewCouponBean>> getCustomerCouponByUserId(@Query("userId") int userId, @Query("couponState") int couponState, @Query("pageNum") int pageNum);

    //车辆上下架*
    @GET("ironclad/app/car/carUpDown")
    Call<BaseBean<String>> carUpDown(@Query("carId") int carId);

//    获取轮播图*
    @GET("ironclad/app/cusBanner/getBannerList")
    Call<BaseBean<List<BannerListBean>>> getBannerList(@Query("sendRole") int sendRole);

    /**
     * Tries to grab an order for a given car. Both ids are required ints, and the reply is only a
     * string message inside BaseBean.
     */
    @POST("ironclad/app/busOrder/grabOrder")
    Call<BaseBean<String>> jdNow(@Query("carId") int carId, @Query("orderId")int orderId);

    /**
     * Sends the new header image and display name together as query values on a GET request.
     * Retrofit URL-encodes each value, so names with spaces or non-ASCII characters can be passed
     * as they are.
     */
    @GET("ironclad/app/business/editBusinessMsg")
    Call<BaseBean<String>> changeUserHeader(@Query("cusId") int cusId, @Query("cusHeader") String cusHeader,
                                            @Query("cusName") String cusName);

    //获取优惠券
    @POST("ironclad/app/cusCoupon/getCusCouponList")
    Call<BaseBean<List<CouponListBean>>> getCusCouponList(@Query("cusId") int cusId, @Query("orderPrice") double totalPrice);

    //----------------------------------------------------------------------------------------
    //下单成功后 取消订单 确认订单 支付环节
    //获取详情*

    @POST("ironclad/app/busOrder/getBusOrderDetail")
    Call<BaseBean<OrderDeatilUserBean>> getBusOrderDetail(@Query("orderId") int orderId, @Query("areaCode") String areaCode);

    /**
     * Same path and parameters as getCusOrderDetail, read as OrderDeatilUserBean. Likewise,
     * getBusOrderDetail and getBusOrderDetailNews share one business path and differ only in
     * result type.
     */
    @POST("ironclad/app/cusOrder/getCusOrderDetail")
    Call<BaseBean<OrderDeatilUserBean>> getOrderDetailByUser(@Query("orderId") int orderId, @Query("areaCode") String areaCode);

    /**
     * The cancellation reason is free text sent as a query value. Retrofit percent-encodes it, so
     * Chinese text or spaces need no escaping by the caller.
     */
    @POST("ironclad/app/cusOrder/cusCancelOrder")
    Call<BaseBean<String>> cancelOrderByUser(@Query("orderId") int orderId, @Query("cancelReason") String cancelReason);

    /**
     * The business-side cancel. It mirrors cancelOrderByUser with the same parameters but posts to
     * the busOrder path.
     */
    @POST("ironclad/app/busOrder/busCancelOrder")
    Call<BaseBean<String>> cancelOrderByBus(@Query("orderId") int orderId, @Query("cancelReason") String cancelReason);

    /**
     * Posted by the business side to confirm that an order is complete. The customer-side
     * counterpart is confirmCompleteByUser.
     */
    @POST("ironclad/app/busOrder/busConfirmComplet")
    Call<BaseBean<String>> confirmCompleteByDriver(@Query("orderId") int orderId);

    /**
     * The customer-side start-work call takes only the order id. The business-side beginWork also
     * needs a userType.
     */
    @POST("ironclad/app/cusOrder/cusStartWork")
    Call<BaseBean<String>> beginWorkByUser(@Query("orderId") int orderId);

    /**
     * The business-side start-work call. It sends userType along with the order id, so the same
     * endpoint can serve different business roles.
     */
    @POST("ironclad/app/busOrder/busStartWork")
    Call<BaseBean<String>> beginWork(@Query("orderId") int orderId, @Query("userType") int userType);

    /**
     * The customer-side call on the cusNotStartWork path. It is keyed by order id only and returns
     * a string message.
     */
    @POST("ironclad/app/cusOrder/cusNotStartWork")
    Call<BaseBean<String>> beJuJuekByUser(@Query("orderId") int orderId);

    /**
     * The customer's confirmation that an order is complete, keyed by order id. It pairs with
     * confirmCompleteByDriver on the business side.
     */
    @POST("ironclad/app/cusOrder/cusOrderConfirmComplet")
    Call<BaseBean<String>> confirmCompleteByUser(@Query("orderId") int orderId);

    /**
     * Three separate integer scores for attitude, arrival time and work quality are sent with a
     * free-text remark. The Java name content is sent as proposeContent.
     */
    @POST("ironclad/app/addOrderEvaluate/orderEvaluate")
    Call<BaseBean<String>> submitEvaluate(@Query("orderId") int orderId,@Query("serviceAttitude")int serviceAttitude,
                                          @Query("arrivalTime") int arrivalTime,@Query("workQuality") int workQuality,
                                          @Query("proposeContent") String content);

    //余额支付服务费
    @POST("ironclad/app/balance/orderBalancePay")
    Call<BaseBean<String>> balancePayOrder(@Query("cusId") int cusId, @Query("orderId") int orderId,
                                           @Query("cusType") int cusType, @Query("payPassword") String payPassword);

    /**
     * Pays an extra fee, minifee, from the balance, as a float. The other values match
     * balancePayOrder. A float like 12.5 is written into the query as 12.5, and one like 10f is
     * written as 10.0.
     */
    @POST("ironclad/app/balance/minifeeBalancePay")
    Call<BaseBean<String>> balancePayXF(@Query("cusId") int cusId, @Query("orderId") int orderId,
                                        @Query("cusType") int cusType, @Query("payPassword") String payPassword,
                                        @Query("minifee") float minifee);

    //支付宝
    @POST("ironclad/app/alipay/orderAlipay")
    Call<BaseBean<String>> aliPayGoods(@Query("orderId") int orderId, @Query("orderPrice") float orderPrice);

    /**
     * The Alipay counterpart of balancePayXF for the extra fee. The reply payload is a plain
     * string, unlike the WeChat version, which returns a WxPay bean.
     */
    @POST("ironclad/app/alipay/minifeeAliPay")
    Call<BaseBean<String>> aliPayXF(@Query("cusId") int cusId, @Query("orderId") int orderId, @Query("minifee") float minifee);

    //微信
    @POST("ironclad/app/wxpay/orderWxpay")
    Call<BaseBean<WxPay>> wxPayGoods(@Query("orderId") int orderId, @Query("orderPrice") float orderPrice, @Query("userType") int userType);

    /**
     * The WeChat extra-fee payment. It adds userType, which the Alipay version lacks, and reads
     * the reply into WxPay, not a string.
     */
    @POST("ironclad/app/wxpay/minifeeWxpay")
    Call<BaseBean<WxPay>> wxPayXF(@Query("cusId") int cusId, @Query("orderId") int orderId, @Query("minifee") float minifee, @Query("userType") int userType);

    //绑定银行卡
    @GET("app/busBank/saveBankCard")
    Call<BaseBean<String>> addBank(@Query("userId") int userId, @Query("accountName") String accountName,
                                   @Query("bankAccount") String bankAccount, @Query("userPhone") String userPhone,
                                   @Query("openBank") String openBank, @Query("bankName") String bankName);

    //获取银行卡列表
    @GET("app/busBank/getBankCardList")
    Call<BaseBean<List<BankListBean>>> getBankList(@Query("userId") int userId);

    //删除银行卡
    @GET("app/busBank/delBankCard")
    Call<BaseBean<String>> deleteBank(@Query("bankCardId") int bankCardId);

    //设置交易密码
    @POST("ironclad/app/business/payPasswordInstall")
    Call<BaseBean<String>> settingPayPwd(@Query("cusId") int cusId, @Query("password") String password);

    //设置登录密码
    @POST("ironclad/app/business/loginPasswordInstall")
    Call<BaseBean<String>> settingLoginPwd(@Query("cusId") int cusId, @Query("password") String password);

    //提现申请接口（商家）
    @POST("ironclad/app/business/applyBalance")
    Call<BaseBean<String>> applyBalance(@Query("cusId") int cusId, @Query("applyPrice") String price, @Query("bankId") int bankId, @Query("payPassword") String payPassword);
    /**
     * Overloads applyBalance on the same path, with a double price and no pay password. Java picks
     * the overload by argument types: applyBalance(1, "100.00", 3, pwd) sends applyPrice=100.00
     * and a payPassword, while applyBalance(1, 100.0, 3) sends applyPrice=100.0 with no
     * payPassword parameter at all.
     */
    @POST("ironclad/app/business/applyBalance")
    Call<BaseBean<String>> applyBalance(@Query("cusId") int cusId, @Query("applyPrice") double price, @Query("bankId") int bankId);

    //忘记交易密码
    @POST("ironclad/app/business/forgetPayPassword")
    Call<BaseBean<String>> forgetPayPwd(@Query("busPhone") String busPhone, @Query("password") String password,
                                        @Query("smsCode") String smsCode, @Query("userType") int userType, @Query("IDcode") String IDcode);

    //修改手机号码
    @POST("ironclad/app/business/editBusinessPhone")
    Call<BaseBean<String>> changePhone(@Query("cusId") int cusId, @Query("cusPhone") String cusPhone,
                                       @Query("smsCode") String smsCode);

}
