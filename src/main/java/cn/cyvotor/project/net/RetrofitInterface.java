/*
 * Declares the Retrofit endpoints of the lindeclient backend, each returning an RxJava Observable
 * that yields the parsed response. Nearly every call is a form-encoded POST to a fixed path whose
 * only field is a data string. Replies are wrapped in BaseGenericResult for one object or
 * BaseListGenericResult for a list. SignInterceptor in this package rewrites such form POSTs: it
 * adds sign and time query parameters and the headdata and clientinfo headers, and sends data as a
 * JSON body. The multipart uploads and appointmentdate are not form bodies, so callers pass sign,
 * time and both headers themselves.
 */
package cn.cyvotor.project.net;

import cn.cyvotor.project.view.info.AddressInfo;
import cn.cyvotor.project.view.info.BaseGenericResult;
import cn.cyvotor.project.view.info.BaseListGenericResult;
import cn.cyvotor.project.view.info.CarDeliverInfo;
import cn.cyvotor.project.view.info.CarListInfo;
import cn.cyvotor.project.view.info.CarOrderDateilsInfo;
import cn.cyvotor.project.view.info.ChannelInfo;
import cn.cyvotor.project.view.info.CityInfo;
import cn.cyvotor.project.view.info.CommonInfo;
import cn.cyvotor.project.view.info.ComplaintListInfo;
import cn.cyvotor.project.view.info.CustomerInfo;
import cn.cyvotor.project.view.info.DotInfo;
import cn.cyvotor.project.view.info.InspectionItemInfo;
import cn.cyvotor.project.view.info.LoginInfo;
import cn.cyvotor.project.view.info.LogisticsInfo;
import cn.cyvotor.project.view.info.MessageInfo;
import cn.cyvotor.project.view.info.Myinfo;
import cn.cyvotor.project.view.info.NewsInfo;
import cn.cyvotor.project.view.info.OneKeyInfo;
import cn.cyvotor.project.view.info.OptimizationInfo;
import cn.cyvotor.project.view.info.OrderInfo;
import cn.cyvotor.project.view.info.OrderListInfo;
import cn.cyvotor.project.view.info.OrderStateInfo;
import cn.cyvotor.project.view.info.ScanInfo;
import cn.cyvotor.project.view.info.SearchInfo;
import cn.cyvotor.project.view.info.ShareInfo;
import cn.cyvotor.project.view.info.TimeInfo;
import cn.cyvotor.project.view.info.VehicleInfo;
import cn.cyvotor.project.view.info.VehicleSystemInfo;
import cn.cyvotor.project.view.info.WealthInfo;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Several methods share a path and differ only in how the reply is typed. adoptchannelgetdata
 * backs getNewsListData, setDefaultAddress, getHomeData, getHomeWealthData and getCarListData.
 * userpointpraise backs addUserCollect, isCollect, operationNews and praiseNews.
 * adoptchannelparentidgetclient backs getChannelData and getServerOptimization. The method a
 * caller picks decides which payload class is built from the same server reply. A raw
 * BaseGenericResult leaves the payload type unspecified. The leading slash in each path makes it
 * resolve from the host root of the base URL, not from any path segment the base URL carries.
 */
public interface RetrofitInterface {

    @FormUrlEncoded
    @POST
    Observable<BaseGenericResult<LoginInfo>> pwdLogin(@Url String url,
                                                      @Field("sign") String sign,
                                                      @Field("data") String data);

    /**
     * Same request shape as pwdLogin, with a caller-supplied url and sign and data fields, and the
     * reply parsed into LoginInfo. The fixed-path loginByThird below instead sends only data to
     * applogin/thirdapplogin.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseGenericResult<LoginInfo>> thirdLogin(@Url String url,
                                                        @Field("sign") String sign,
                                                        @Field("data") String data);

    /**
     * Same caller-addressed sign and data form as pwdLogin, but declared with a raw
     * BaseGenericResult, so only the wrapper is typed and the payload type is unspecified.
     * changePwd further down instead posts data alone to applogin/editpwd and types its payload as
     * String.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseGenericResult> changPwd(@Url String url,
                                                      @Field("sign") String sign,
                                                      @Field("data") String data);

    /**
     * 更新用户头像
     */
    @Multipart
    @POST("/lindeclient/applogin/editheadimg")
    Observable<BaseGenericResult<String>> editHeadImg(@Query("sign") String sign,
                                       @Query("time") String time,
                                       @Header("headdata") String headData,
                                       @Header("clientinfo") String clientInfo,
                                       @Part MultipartBody.Part requestBody,
                                       @Query("data") String data);


    /**
     * Sends one multipart part to apptools/videopath. A multipart body is not a FormBody, so
     * SignInterceptor leaves it as it is. The caller must therefore supply sign and time, which
     * Retrofit appends to the query, and the headdata and clientinfo header values; a null query
     * or header value is dropped. Unlike editHeadImg it carries no data query parameter, and like
     * upLoadImg it expects a String payload in the reply.
     */
    @Multipart
    @POST("/lindeclient/apptools/videopath")
    Observable<BaseGenericResult<String>> uploadVideo(@Query("sign") String sign,
                                       @Query("time") String time,
                                       @Header("headdata") String headData,
                                       @Header("clientinfo") String clientInfo,
                                       @Part MultipartBody.Part requestBody);

    /**
     * 上传图片
     */
    @Multipart
    @POST("/lindeclient/apptools/imgpath")
    Observable<BaseGenericResult<String>> upLoadImg(@Query("sign") String sign,
                                 @Query("time") String time,
                                 @Header("headdata") String headData,
                                 @Header("clientinfo") String clientInfo,
                                 @Part() MultipartBody.Part requestBody);

    /**
     * 更新用户信息
     */
    @FormUrlEncoded
    @POST("/lindeclient/applogin/edituserinfo")
    Observable<BaseGenericResult<String>> editUserInfo(@Field("data") String data);


    /**
     * 发送验证码
     */
    @FormUrlEncoded
    @POST("/lindeclient/appsend/sendCode")
    Observable<BaseGenericResult<String>> sendCode(@Field("data") String data);

    /**
     * 微信登录
     */
    @FormUrlEncoded
    @POST("/lindeclient/applogin/thirdapplogin")
    Observable<BaseGenericResult<LoginInfo>> loginByThird(@Field("data") String data);


    /**
     * 完善资料
     */
    @FormUrlEncoded
    @POST("/lindeclient/applogin/perfectByThird")
    Observable<BaseGenericResult<LoginInfo>> perfectByThird(@Field("data") String data);

    /**
     * 验证码登录
     */
    @FormUrlEncoded
    @POST("/lindeclient/applogin/userShortcutLogin")
    Observable<BaseGenericResult<LoginInfo>> loginByPhone(@Field("data") String data);

    /**
     * 密码登录
     */
    @FormUrlEncoded
    @POST("/lindeclient/applogin/userLogin")
    Observable<BaseGenericResult<LoginInfo>> loginByPWD(@Field("data") String data);

    /**
     * 注册接口
     */
    @FormUrlEncoded
    @POST("/lindeclient/applogin/register")
    Observable<BaseGenericResult> registAccount(@Field("data") String data);

    /**
     * 注销接口
     */
    @FormUrlEncoded
    @POST("/lindeclient/applogin/userLoginout")
    Observable<BaseGenericResult<String>> loginOut(@Field("data") String data);

    /**
     * 向首页传参
     */
    @FormUrlEncoded
    @POST("/lindeclient/apphome/adoptchannelparentidgetclient")
    Observable<BaseListGenericResult<ChannelInfo>> getChannelData(@Field("data") String data);

    /**
     * 获取新闻首页数据
     */
    @FormUrlEncoded
    @POST("/lindeclient/apphome/adoptchannelgetdata")
    Observable<BaseGenericResult<WealthInfo>> getNewsListData(@Field("data") String data);

    /**
     * 设置默认地址
     */
    @FormUrlEncoded
    @POST("/lindeclient/apphome/adoptchannelgetdata")
    Observable<BaseGenericResult> setDefaultAddress(@Field("data") String data);

    /**
     * 向首页传参
     */
    @FormUrlEncoded
    @POST("/lindeclient/apphome/adoptchannelgetdata")
    Observable<BaseGenericResult<NewsInfo>> getHomeData(@Field("data") String data);

    /**
     * 向首页传参
     */
    @FormUrlEncoded
    @POST("/lindeclient/apphome/adoptchannelgetdata")
    Observable<BaseGenericResult<WealthInfo>> getHomeWealthData(@Field("sign") String sign, @Field("data") String data);


    /**
     * 扫码接口
     */
    @FormUrlEncoded
    @POST("/lindeclient/apprepair/scancode")
    Observable<BaseGenericResult<ScanInfo>> scanCode(@Field("data") String data);

    /**
     * 服务网点
     */
    @FormUrlEncoded
    @POST("/lindeclient/apphome/obtainalldot")
    Observable<BaseListGenericResult<DotInfo>> getDotList(@Field("data") String data);

    /**
     * 维修保养
     */
    @FormUrlEncoded
    @POST("/lindeclient/apprepair/initialization")
    Observable<BaseGenericResult<OneKeyInfo>> getWarranty(@Field("data") String data);

    /**
     * 提交报修申请
     */
    @FormUrlEncoded
    @POST("/lindeclient/apprepair/repairappointment")
    Observable<BaseGenericResult<String>> repairAppointment(@Field("data") String data);

    /**
     * 维修工单信息
     */
    @FormUrlEncoded
    @POST("/lindeclient/apprepair/repairinfoworkorder")
    Observable<BaseGenericResult<OrderInfo>> repairInfo(@Field("data") String data);

    /**
     * 添加估价单
     */
    @FormUrlEncoded
    @POST("/lindeclient/apprepairestimate/addEstimate")
    Observable<BaseGenericResult> addEstimate(@Field("data") String data);

    /**
     * 返回我的模块内容
     */
    @FormUrlEncoded
    @POST("/lindeclient/appmytab/mytab")
    Observable<BaseGenericResult<Myinfo>> myTab(@Field("data") String data);

    /**
     * 获取新闻分享信息
     */
    @FormUrlEncoded
    @POST("/lindeclient/appnews/getshareinfo")
    Observable<BaseGenericResult<ShareInfo>> getNewsShareInfo(@Field("data") String data);

    /**
     * 点赞
     */
    @FormUrlEncoded
    @POST("/lindeclient/appnews/userpointpraise")
    Observable<BaseGenericResult> addUserCollect(@Field("data") String data);

    /**
     * 收藏列表
     */
    @FormUrlEncoded
    @POST("/lindeclient/appnews/browsinghistorylistinfo")
    Observable<BaseListGenericResult<NewsInfo.DataListBean.NewsDataBean.NewsListBeanX>> myLoveList(@Field("data") String data);

    /**
     * 物流信息
     */
    @FormUrlEncoded
    @POST("/lindeclient/appdelivery/logisticsinfo")
    Observable<BaseGenericResult<LogisticsInfo>> getCarLogistics(@Field("data") String data);

    /**
     * 新车交付列表
     */
    @FormUrlEncoded
    @POST("/lindeclient/appdelivery/listdata")
    Observable<BaseListGenericResult<CarDeliverInfo>> getNewCarList(@Field("data") String data);

    /**
     * 车系列表
     */
    @FormUrlEncoded
    @POST("/lindeclient/apphome/adoptchannelgetdata")
    Observable<BaseGenericResult> getCarListData(@Field("data") String data);

    /**
     * 地址列表
     */
    @FormUrlEncoded
    @POST("/lindeclient/appaddress/getAddress")
    Observable<BaseListGenericResult<AddressInfo>> addressList(@Field("data") String data);

    /**
     * 新增地址
     */
    @FormUrlEncoded
    @POST("/lindeclient/appaddress/addAddress")
    Observable<BaseGenericResult<String>> addAddress(@Field("data") String data);

    /**
     * 编辑地址
     */
    @FormUrlEncoded
    @POST("/lindeclient/appaddress/editAddress")
    Observable<BaseGenericResult> editAddress(@Field("data") String data);

    /**
     * 删除地址
     */
    @FormUrlEncoded
    @POST("/lindeclient/appaddress/deleteAddress")
    Observable<BaseGenericResult> delAddress(@Field("data") String data);

    /**
     * 城市列表
     */
    @FormUrlEncoded
    @POST("/lindeclient/appaddress/getAllCities")
    Observable<BaseListGenericResult<CityInfo>> getCityList(@Field("data") String data);

    /**
     * 订单详情
     */
    @FormUrlEncoded
    @POST("/lindeclient/appdelivery/deliverydetail")
    Observable<BaseGenericResult<CarOrderDateilsInfo>> getCarOrderDetails(@Field("data") String data);

    /**
     * 确认收货拟态
     */
    @FormUrlEncoded
    @POST("/lindeclient/apprepair/simulationengineer")
    Observable<BaseGenericResult<String>> changeOrderState(@Field("data") String data);

    /**
     * 优化大厅
     */
    @FormUrlEncoded
    @POST("/lindeclient/apphome/adoptchannelparentidgetclient")
    Observable<BaseListGenericResult<OptimizationInfo>> getServerOptimization(@Field("data") String data);

    /**
     * 我的维修列表
     */
    @FormUrlEncoded
    @POST("/lindeclient/apprepair/myrepairlist")
    Observable<BaseListGenericResult<OrderListInfo>> myRepairList(@Field("data") String data);

    /**
     * 我的车辆
     */
    @FormUrlEncoded
    @POST("/lindeclient/apprepair/myvehicle")
    Observable<BaseListGenericResult<CarListInfo>> myCarList(@Field("data") String data);

    /**
     * 获取全部车型信息（支持多条件查询）
     */
    @FormUrlEncoded
    @POST("/lindeclient/appinspection/initVehicleSystem")
    Observable<BaseGenericResult<VehicleSystemInfo>> initVehicleSystem(@Field("data") String data);

    /**
     * 根据车系id初始化车型信息及生成一个车辆巡检报告
     */
    @FormUrlEncoded
    @POST("/lindeclient/appinspection/initInspecReport")
    Observable<BaseGenericResult<VehicleInfo>> initInspecReport(@Field("data") String data);

    /**
     * 批量保存巡检时的工单信息
     */
    @FormUrlEncoded
    @POST("/lindeclient/appinspection/saveVehicleInspection")
    Observable<BaseGenericResult> saveVehicleInspection(@Field("data") String data);

    /**
     * 初始化车辆巡检信息
     */
    @FormUrlEncoded
    @POST("/lindeclient/appinspection/initVehicleInspection")
    Observable<BaseGenericResult<InspectionItemInfo>> initVehicel(@Field("data") String data);

    /**
     * 信息收藏
     */
    @FormUrlEncoded
    @POST("/lindeclient/appnews/userpointpraise")
    Observable<BaseGenericResult<CommonInfo>> isCollect(@Field("data") String data);

    /**
     * 批量标记为已读
     */
    @FormUrlEncoded
    @POST("/lindeclient/appmytab/mymessagesread")
    Observable<BaseGenericResult> changeMsgList(@Field("data") String data);

    /**
     * 获取我的消息
     */
    @FormUrlEncoded
    @POST("/lindeclient/appmytab/mymessages")
    Observable<BaseGenericResult<MessageInfo>> getMsgList(@Field("data") String data);

    /**
     * 获取我的消息
     */
    @FormUrlEncoded
    @POST("/lindeclient/appmytab/mymessageslist")
    Observable<BaseListGenericResult<MessageInfo.MyMessageBean>> msgList(@Field("data") String data);

    /**
     * 查询我的订单及工单
     */
    @FormUrlEncoded
    @POST("/lindeclient/appmytab/querystate")
    Observable<BaseListGenericResult<OrderStateInfo>> orderState(@Field("data") String data);

    /**
     * 编辑消息
     */
    @FormUrlEncoded
    @POST("/lindeclient/appnews/userpointpraise")
    Observable<BaseGenericResult<LoginInfo>> operationNews(@Field("data") String data);

    /**
     * 推送进来之后点赞
     */
    @FormUrlEncoded
    @POST("/lindeclient/appnews/userpointpraise")
    Observable<BaseGenericResult> praiseNews(@Field("data") String data);

    /**
     * 新闻点赞
     */
    @FormUrlEncoded
    @POST("/lindeclient/appnews/givethethumbsup")
    Observable<BaseGenericResult<Object>> thumbsupNews(@Field("data") String data);

    /**
     * 积分签到
     */
    @FormUrlEncoded
    @POST("/lindeclient/appintegral/signin")
    Observable<BaseGenericResult<String>> signIn(@Field("data") String data);

    /**
     * 获取手机号签到信息
     */
    @FormUrlEncoded
    @POST("/lindeclient/appintegral/getnewdetail")
    Observable<BaseGenericResult<String>> getnewdetail(@Field("data") String data);

    /**
     * 获取用户列表
     */
    @FormUrlEncoded
    @POST("/lindeclient/appmytab/selectuidtoorglist")
    Observable<BaseListGenericResult<CustomerInfo>> getCustomerList(@Field("data") String data);

    /**
     * 是否绑定微信
     */
    @FormUrlEncoded
    @POST("/lindeclient/appmytab/whetherbindingwechat")
    Observable<BaseGenericResult<String>> isBindWx(@Field("data") String data);

    /**
     * 绑定微信接口
     */
    @FormUrlEncoded
    @POST("/lindeclient/applogin/binduserwechat")
    Observable<BaseGenericResult<LoginInfo>> bindWx(@Field("data") String data);

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("/lindeclient/applogin/editpwd")
    Observable<BaseGenericResult<String>> changePwd(@Field("data") String data);

    /**
     * 绑定手机号码
     */
    @FormUrlEncoded
    @POST("/lindeclient/applogin/bindaccount")
    Observable<BaseGenericResult<LoginInfo>> bindPhone(@Field("data") String data);


    /**
     * 提交质保申请
     */
    @FormUrlEncoded
    @POST("/lindeclient/apprepair/submissionapply")
    Observable<BaseGenericResult> submitApply(@Field("data") String data);

    /**
     * 搜索内容
     */
    @FormUrlEncoded
    @POST("/lindeclient/appmytab/selfhelpquery")
    Observable<BaseListGenericResult<SearchInfo>> searchNews(@Field("data") String data);

    /**
     * 提交投诉
     */
    @FormUrlEncoded
    @POST("/lindeclient/appcomplaint/submit")
    Observable<BaseGenericResult<String>> uploadComplaint(@Field("data") String data);


    /**
     * 投诉号码查询
     */
    @FormUrlEncoded
    @POST("/lindeclient/appcomplaint/findByToken")
    Observable<BaseListGenericResult<ComplaintListInfo>> getComplaintList(@Field("data") String data);


    /**
     * 投诉详情
     */
    @FormUrlEncoded
    @POST("/lindeclient/appcomplaint/getDetailsByID")
    Observable<BaseGenericResult<ComplaintListInfo>> complaintDetail(@Field("data") String data);

    /**
     * 快速报修申请
     */
    @FormUrlEncoded
    @POST("/lindeclient/apprepair/quickrepairapply")
    Observable<BaseGenericResult<String>> quickrepairapply(@Field("data") String data);

    /**
     * 游客提交质保申请
     */
    @FormUrlEncoded
    @POST("/lindeclient/apprepair/visitorsubmissionapply")
    Observable<BaseGenericResult<LoginInfo>> visitorSubmitApply(@Field("data") String data);

    /**
     * 解除微信绑定
     */
    @FormUrlEncoded
    @POST("/lindeclient/appmytab/relievewx")
    Observable<BaseGenericResult<String>> relieveWx(@Field("data") String data);

    /**
     * 选择时间
     */
    @POST("/lindeclient/apprepair/appointmentdate")
    Observable<BaseGenericResult<TimeInfo>> appointmentdate(
            @Query("sign") String sign,
            @Query("time") String time,
            @Header("headdata") String headdata,
            @Header("clientinfo") String clientinfo);

}
