/*
 * Holds the details of one order as plain serializable data. A top-level object keeps a few scalar
 * values and references to nested records for the order itself, its extra charges, its address and
 * its service type, plus two lists of picture records. Every class has only private fields with a
 * public getter and setter, and none of them validates, converts or computes anything, so a getter
 * returns exactly what the matching setter last stored. All nested types are static and implement
 * Serializable, so the whole graph can go through Java object serialization, provided each
 * referenced list and its elements are serializable too. Fields left unset keep Java defaults:
 * null for objects and strings, 0 for int and 0.0 for double.
 */
package com.renvotor.armourgangdriver.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level container with no logic beyond field access. Its getters return the very references
 * its setters were given, so a caller that mutates a returned list or nested bean mutates this
 * object's state. No serialVersionUID is declared, so Java serialization derives one from the
 * class shape. Adding, removing or retyping a field changes that value, and instances serialized
 * before the change then fail to deserialize with InvalidClassException.
 */
public class OrderDetailInfoBean implements Serializable {

    /**
     * Null until setOrderInfo is called, so a chained read such as getOrderInfo().getId() on an
     * object that was never filled throws NullPointerException.
     */
    private OrderInfoBean orderInfo;
    /**
     * Primitive int, so an unset value and a real zero both read back as 0, and callers cannot
     * tell them apart from this field alone.
     */
    private int distince;
    private OtherBean other;
    /**
     * Separate from the order_addr String inside OrderInfoBean; no code here links the two, so one
     * can be set while the other stays null.
     */
    private OrderAddrBean orderAddr;
    /**
     * Independent of the category fields in OrderInfoBean and ServiceTypeBean; nothing keeps the
     * three in step, so each holds only what was set on its own object.
     */
    private int category;
    /**
     * Independent of ServiceTypeBean.platform_path; no code copies one into the other.
     */
    private String platformPath;
    /**
     * Held as a String, not a number, so any arithmetic or ordering needs parsing first.
     * Double.parseDouble throws NumberFormatException for non-numeric text and
     * NullPointerException for null.
     */
    private String score;
    private ServiceTypeBean serviceType;
    /**
     * PicsBusBean and PicsBean declare the same six fields but are separate types, so this list
     * and pics cannot hold each other's elements without conversion.
     */
    private List<PicsBusBean> picsBus;
    /**
     * Wildcard element type: the setter accepts a List of anything, and the getter hands elements
     * back only as Object, so readers must cast. A wrong cast fails with ClassCastException at the
     * read site, not when the list is set. Serializing the outer object also needs this list and
     * each element to be serializable, or writeObject throws NotSerializableException.
     */
    private List<?> details;
    private List<PicsBean> pics;


    public ServiceTypeBean getServiceType() {
        return serviceType;
    }

    /**
     * Accepts null, which clears the reference, so code reading through getServiceType needs a
     * null check.
     */
    public void setServiceType(ServiceTypeBean serviceType) {
        this.serviceType = serviceType;
    }



    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public OtherBean getOther() {
        return other;
    }

    public void setOther(OtherBean other) {
        this.other = other;
    }



    public int getDistince() {
        return distince;
    }

    public void setDistince(int distince) {
        this.distince = distince;
    }

    public OrderInfoBean getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(OrderInfoBean orderInfo) {
        this.orderInfo = orderInfo;
    }

    public String getPlatformPath() {
        return platformPath;
    }

    public void setPlatformPath(String platformPath) {
        this.platformPath = platformPath;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public OrderAddrBean getOrderAddr() {
        return orderAddr;
    }

    public void setOrderAddr(OrderAddrBean orderAddr) {
        this.orderAddr = orderAddr;
    }

    public List<PicsBusBean> getPicsBus() {
        return picsBus;
    }

    /**
     * Stores the caller's list reference rather than a copy. The caller and this object then share
     * one list, so later additions or removals on it show up through getPicsBus.
     */
    public void setPicsBus(List<PicsBusBean> picsBus) {
        this.picsBus = picsBus;
    }

    public List<?> getDetails() {
        return details;
    }

    public void setDetails(List<?> details) {
        this.details = details;
    }

    public List<PicsBean> getPics() {
        return pics;
    }

    public void setPics(List<PicsBean> pics) {
        this.pics = pics;
    }

    /**
     * Static nested class, so it holds no hidden reference to an enclosing OrderDetailInfoBean and
     * can be created, passed around and serialized on its own. Like every class here it declares
     * no serialVersionUID, so any change to its fields changes the computed one.
     */
    public static class OrderInfoBean implements Serializable{

        /**
         * Defaults to 0 when never set, which reads the same as a stored id of 0.
         */
        private int id;
        private String order_no;
        private int cus_id;
        private String order_addr;
        private String order_name;
        private String order_phone;
        /**
         * order_status and the status field just below are two separate ints that no code links.
         * Setting one leaves the other at its previous value, or 0 if it was never set.
         */
        private int order_status;
        private int status;
        private String msg;
        private int order_count;

        private int type_id;

        /**
         * Amounts here are double, which cannot represent most decimal fractions exactly. For
         * example, 0.1 plus 0.2 yields 0.30000000000000004, so sums built from order_price and
         * real_price need rounding before they are shown or compared for equality.
         */
        private double order_price;
        private double real_price;
        /**
         * Unlike the two double prices above, this amount is a String. Combining it with them
         * needs parsing first, with the same exceptions on null or non-numeric text.
         */
        private String first_pay_price;
        /**
         * Times are kept as Strings with no parsing or format check in this class, so whatever
         * text is set comes back unchanged.
         */
        private String finish_time;
        private String pay_time;
        /**
         * Stored as a plain int with no range check, so any int is accepted. OtherBean keeps its
         * flag-like values as Strings instead.
         */
        private int is_bargain;
        private int grand_type_id;
        private String meet_time;
        private String order_source;
        /**
         * Same name and type as the outer category field but a separate value on a separate
         * object.
         */
        private int category;
        private int business_id;
        private String add_time;
        private int addr_id;
        private String typename;
        private int parent_type_id;
        private String del_flag;
        private String bus_del_flag;
        private String cus_tic_id;
        private String share_status;
        /**
         * Latitude is declared here and longitude further down; both are Strings set
         * independently. Nothing ensures both are present, so a reader needs a null check on each
         * before parsing.
         */
        private String latitude;
        private String city_code;
        private String province_code;
        private String longitude;
        private String house_place;
        private String jd_time;
        private String visit_desc;
        private String pay_type;
        private String refund_reason;
        private String subscribe_time;

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getShare_status() {
            return share_status;
        }

        public void setShare_status(String share_status) {
            this.share_status = share_status;
        }

        public String getCus_tic_id() {
            return cus_tic_id;
        }

        public void setCus_tic_id(String cus_tic_id) {
            this.cus_tic_id = cus_tic_id;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getCity_code() {
            return city_code;
        }

        public void setCity_code(String city_code) {
            this.city_code = city_code;
        }

        public double getReal_price() {
            return real_price;
        }

        public void setReal_price(double real_price) {
            this.real_price = real_price;
        }

        public String getSubscribe_time() {
            return subscribe_time;
        }

        public void setSubscribe_time(String subscribe_time) {
            this.subscribe_time = subscribe_time;
        }

        public String getProvince_code() {
            return province_code;
        }

        public void setProvince_code(String province_code) {
            this.province_code = province_code;
        }

        public int getCus_id() {
            return cus_id;
        }

        public void setCus_id(int cus_id) {
            this.cus_id = cus_id;
        }

        public String getOrder_addr() {
            return order_addr;
        }

        public void setOrder_addr(String order_addr) {
            this.order_addr = order_addr;
        }

        public String getOrder_name() {
            return order_name;
        }

        public void setOrder_name(String order_name) {
            this.order_name = order_name;
        }

        public String getOrder_phone() {
            return order_phone;
        }

        public void setOrder_phone(String order_phone) {
            this.order_phone = order_phone;
        }

        public int getOrder_status() {
            return order_status;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }

        public String getBus_del_flag() {
            return bus_del_flag;
        }

        public void setBus_del_flag(String bus_del_flag) {
            this.bus_del_flag = bus_del_flag;
        }

        public String getHouse_place() {
            return house_place;
        }

        public void setHouse_place(String house_place) {
            this.house_place = house_place;
        }

        public String getJd_time() {
            return jd_time;
        }

        public void setJd_time(String jd_time) {
            this.jd_time = jd_time;
        }

        public String getVisit_desc() {
            return visit_desc;
        }

        public void setVisit_desc(String visit_desc) {
            this.visit_desc = visit_desc;
        }

        public String getPay_type() {
            return pay_type;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public String getRefund_reason() {
            return refund_reason;
        }

        public void setRefund_reason(String refund_reason) {
            this.refund_reason = refund_reason;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getFirst_pay_price() {
            return first_pay_price;
        }

        public void setFirst_pay_price(String first_pay_price) {
            this.first_pay_price = first_pay_price;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public int getParent_type_id() {
            return parent_type_id;
        }

        public void setParent_type_id(int parent_type_id) {
            this.parent_type_id = parent_type_id;
        }

        public String getDel_flag() {
            return del_flag;
        }

        public void setDel_flag(String del_flag) {
            this.del_flag = del_flag;
        }

        public int getOrder_count() {
            return order_count;
        }

        public void setOrder_count(int order_count) {
            this.order_count = order_count;
        }

        public int getType_id() {
            return type_id;
        }

        public void setType_id(int type_id) {
            this.type_id = type_id;
        }

        public double getOrder_price() {
            return order_price;
        }

        public void setOrder_price(double order_price) {
            this.order_price = order_price;
        }

        public String getFinish_time() {
            return finish_time;
        }

        public void setFinish_time(String finish_time) {
            this.finish_time = finish_time;
        }

        public String getPay_time() {
            return pay_time;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public int getIs_bargain() {
            return is_bargain;
        }

        public void setIs_bargain(int is_bargain) {
            this.is_bargain = is_bargain;
        }

        public int getGrand_type_id() {
            return grand_type_id;
        }

        public void setGrand_type_id(int grand_type_id) {
            this.grand_type_id = grand_type_id;
        }

        public String getMeet_time() {
            return meet_time;
        }

        public void setMeet_time(String meet_time) {
            this.meet_time = meet_time;
        }

        public String getOrder_source() {
            return order_source;
        }

        public void setOrder_source(String order_source) {
            this.order_source = order_source;
        }

        public int getCategory() {
            return category;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        public int getBusiness_id() {
            return business_id;
        }

        public void setBusiness_id(int business_id) {
            this.business_id = business_id;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public int getAddr_id() {
            return addr_id;
        }

        public void setAddr_id(int addr_id) {
            this.addr_id = addr_id;
        }

        public String getTypename() {
            return typename;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /**
     * Static nested Serializable record. It stores an int order_id, but nothing here checks that
     * it equals the id of the OrderInfoBean held by the same outer object.
     */
    public static class OtherBean implements Serializable{

        private int id;
        private int order_id;
        /**
         * Three double amounts follow. As with OrderInfoBean's prices, binary floating point means
         * 10.1 plus 20.2 gives 30.299999999999997, so round any total before display.
         */
        private double time_price;
        private double clean_price;
        private double material_price;
        private String server_clean;
        /**
         * These flag-like fields are Strings rather than int or boolean, so comparisons must use
         * equals rather than ==, which tests reference identity.
         */
        private String is_vippay;
        private String random;
        /**
         * Stored as a String even though the other amounts in this class are double, so parse it
         * before combining it with them.
         */
        private String refound_price;
        private String update_time;
        private String add_time;
        private String desc;

        public String getRefound_price() {
            return refound_price;
        }

        public void setRefound_price(String refound_price) {
            this.refound_price = refound_price;
        }

        public String getIs_vippay() {
            return is_vippay;
        }

        public void setIs_vippay(String is_vippay) {
            this.is_vippay = is_vippay;
        }

        public String getRandom() {
            return random;
        }

        public void setRandom(String random) {
            this.random = random;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public double getMaterial_price() {
            return material_price;
        }

        public void setMaterial_price(double material_price) {
            this.material_price = material_price;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getServer_clean() {
            return server_clean;
        }

        public void setServer_clean(String server_clean) {
            this.server_clean = server_clean;
        }

        public double getClean_price() {
            return clean_price;
        }

        public void setClean_price(double clean_price) {
            this.clean_price = clean_price;
        }

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public double getTime_price() {
            return time_price;
        }

        public void setTime_price(double time_price) {
            this.time_price = time_price;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }

    /**
     * Static nested Serializable record whose six fields are all Strings, including the
     * coordinates lng and lat, so no numeric conversion happens on set or get.
     */
    public static class OrderAddrBean implements Serializable{

        private String phone;
        private String real_name;
        private String doorplate;
        /**
         * Held apart from the latitude and longitude Strings in OrderInfoBean; the two pairs are
         * never compared or synchronised here.
         */
        private String lng;
        private String lat;
        private String street;

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getStreet() {
            return street;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getDoorplate() {
            return doorplate;
        }

        public void setDoorplate(String doorplate) {
            this.doorplate = doorplate;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }
    }

    /**
     * Same fields and accessors as PicsBean but a distinct class. Java typing is nominal, so a
     * PicsBusBean cannot be assigned to or stored as a PicsBean, and a serialized instance of one
     * does not deserialize as the other.
     */
    public static class PicsBusBean implements Serializable {

        private int id;
        /**
         * A plain value with no link to OrderInfoBean.order_no; nothing here checks that the two
         * match.
         */
        private String order_no;
        private String pic_path;
        private String del_flag;
        private String add_time;
        private String channel;

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getDel_flag() {
            return del_flag;
        }

        public void setDel_flag(String del_flag) {
            this.del_flag = del_flag;
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getPic_path() {
            return pic_path;
        }

        public void setPic_path(String pic_path) {
            this.pic_path = pic_path;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }
    }

    /**
     * Element type of the outer pics list. It is structurally identical to PicsBusBean, but the
     * two share no supertype besides Object and Serializable, so code handling both needs separate
     * paths or a conversion.
     */
    public static class PicsBean  implements Serializable{

        private int id;
        private String order_no;
        private String pic_path;
        private String del_flag;
        private String add_time;
        private String channel;

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getDel_flag() {
            return del_flag;
        }

        public void setDel_flag(String del_flag) {
            this.del_flag = del_flag;
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getPic_path() {
            return pic_path;
        }

        public void setPic_path(String pic_path) {
            this.pic_path = pic_path;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }
    }

    /**
     * Largest nested record; like the others, it only stores values. Two of its fields,
     * reference_price and other_company, are declared further down among the accessors. Java lets
     * method bodies use fields declared later, so their position in the source changes no
     * behaviour.
     */
    public static class ServiceTypeBean  implements Serializable{

        private int id;
        private String sort;
        private int parent_id;
        private String type_name;
        private String path;
        /**
         * price, mini_price and increase_than are double, while first_price, original_price,
         * third_price, ratio and the other increase_than values are Strings. Code that combines
         * them must parse the String ones first.
         */
        private double price;
        private double mini_price;
        private String is_meet;
        private String introduce;
        private String del_flag;
        private int category;
        private String cityname;
        private String first_price;
        private String icon_url;
        private String guess_love;
        private String hot_recommend;
        private String price_path;
        private String type_img;
        private String maintype_img;
        private String subtype_img;
        private String index_page;
        /**
         * Same name and int type as OrderInfoBean.is_bargain, but a separate field on a separate
         * object, and nothing keeps the two equal.
         */
        private int is_bargain;
        private double increase_than;
        private String ratio;
        private String is_allowtime;
        private String citycode;
        private String city_flag;
        private String first_increase_than;
        private int icon_type;
        private String area_type;
        private String original_price;
        private String order_info;
        private String third_increase_than;
        private String third_price;
        private String platform_path;

        private String alias_name;

        private String add_time;

        public String getOriginal_price() {
            return original_price;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }


        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public String getThird_price() {
            return third_price;
        }

        public void setThird_price(String third_price) {
            this.third_price = third_price;
        }

        public String getCity_flag() {
            return city_flag;
        }

        public void setCity_flag(String city_flag) {
            this.city_flag = city_flag;
        }

        public String getSubtype_img() {
            return subtype_img;
        }

        public void setSubtype_img(String subtype_img) {
            this.subtype_img = subtype_img;
        }

        /**
         * Reads reference_price, which is declared just below. The forward reference compiles
         * because field order matters only for initialisers, not for method bodies.
         */
        public String getReference_price() {
            return reference_price;
        }

        public void setReference_price(String reference_price) {
            this.reference_price = reference_price;
        }

        private String reference_price;

        public String getType_img() {
            return type_img;
        }

        public void setType_img(String type_img) {
            this.type_img = type_img;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getHot_recommend() {
            return hot_recommend;
        }

        public void setHot_recommend(String hot_recommend) {
            this.hot_recommend = hot_recommend;
        }

        public String getCitycode() {
            return citycode;
        }

        public void setCitycode(String citycode) {
            this.citycode = citycode;
        }

        public String getFirst_price() {
            return first_price;
        }

        public void setFirst_price(String first_price) {
            this.first_price = first_price;
        }

        public String getIs_allowtime() {
            return is_allowtime;
        }

        public void setIs_allowtime(String is_allowtime) {
            this.is_allowtime = is_allowtime;
        }

        public double getPrice() {
            return price;
        }

        /**
         * Stores any double without a range check, so negative amounts, NaN and Infinity are kept
         * and returned as given. NaN never equals itself, so an equality test against a stored NaN
         * is always false.
         */
        public void setPrice(double price) {
            this.price = price;
        }

        public String getIndex_page() {
            return index_page;
        }

        public void setIndex_page(String index_page) {
            this.index_page = index_page;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getGuess_love() {
            return guess_love;
        }

        public void setGuess_love(String guess_love) {
            this.guess_love = guess_love;
        }

        public String getPrice_path() {
            return price_path;
        }

        public void setPrice_path(String price_path) {
            this.price_path = price_path;
        }

        public int getIcon_type() {
            return icon_type;
        }

        public void setIcon_type(int icon_type) {
            this.icon_type = icon_type;
        }

        public String getIcon_url() {
            return icon_url;
        }

        public void setIcon_url(String icon_url) {
            this.icon_url = icon_url;
        }

        public String getDel_flag() {
            return del_flag;
        }

        public void setDel_flag(String del_flag) {
            this.del_flag = del_flag;
        }

        public String getPlatform_path() {
            return platform_path;
        }

        public void setPlatform_path(String platform_path) {
            this.platform_path = platform_path;
        }

        public double getMini_price() {
            return mini_price;
        }

        public void setMini_price(double mini_price) {
            this.mini_price = mini_price;
        }

        public String getIs_meet() {
            return is_meet;
        }

        public void setIs_meet(String is_meet) {
            this.is_meet = is_meet;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getCityname() {
            return cityname;
        }

        public void setCityname(String cityname) {
            this.cityname = cityname;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public String getArea_type() {
            return area_type;
        }

        public void setArea_type(String area_type) {
            this.area_type = area_type;
        }

        public String getAlias_name() {
            return alias_name;
        }

        public void setAlias_name(String alias_name) {
            this.alias_name = alias_name;
        }


        /**
         * Accessor pair for other_company, which is declared after them. Like reference_price, it
         * stays null until set.
         */
        public String getOther_company() {
            return other_company;
        }

        public void setOther_company(String other_company) {
            this.other_company = other_company;
        }

        private String other_company;

        public String getOrder_info() {
            return order_info;
        }

        public void setOrder_info(String order_info) {
            this.order_info = order_info;
        }

        public String getFirst_increase_than() {
            return first_increase_than;
        }

        public void setFirst_increase_than(String first_increase_than) {
            this.first_increase_than = first_increase_than;
        }

        public String getMaintype_img() {
            return maintype_img;
        }

        public void setMaintype_img(String maintype_img) {
            this.maintype_img = maintype_img;
        }

        public int getIs_bargain() {
            return is_bargain;
        }

        public void setIs_bargain(int is_bargain) {
            this.is_bargain = is_bargain;
        }

        public int getParent_id() {
            return parent_id;
        }

        public void setParent_id(int parent_id) {
            this.parent_id = parent_id;
        }

        public String getThird_increase_than() {
            return third_increase_than;
        }

        public void setThird_increase_than(String third_increase_than) {
            this.third_increase_than = third_increase_than;
        }

        public int getCategory() {
            return category;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getRatio() {
            return ratio;
        }

        public void setRatio(String ratio) {
            this.ratio = ratio;
        }

        /**
         * Returns the double increase_than. first_increase_than and third_increase_than are
         * Strings, so the three cannot be compared without parsing those two first.
         */
        public double getIncrease_than() {
            return increase_than;
        }

        public void setIncrease_than(double increase_than) {
            this.increase_than = increase_than;
        }

    }
}
