/*
 * Declares the Retrofit endpoints the app calls. Each Observable is cold and sends its request
 * only when subscribed. Most methods are form-encoded POSTs: their parameters become form fields,
 * and the reply is parsed into BaseBean of the given data type. That matches what
 * NetworkTransformer expects, so composing with it unwraps data and turns failures into
 * ApiException. Paths under app/ take ids and flags as plain fields, while those under api/lapp
 * carry an accessToken field. uploadImages sends a body object instead of fields, and the last
 * method fetches a raw file.
 */
package com.rj.haichen.network;

import com.rj.haichen.bean.AccessTokenBean;
import com.rj.haichen.bean.AddFamilyBean;
import com.rj.haichen.bean.AddGroupBean;
import com.rj.haichen.bean.AlarmBean;
import com.rj.haichen.bean.AlarmListBean;
import com.rj.haichen.bean.ConfigBean;
import com.rj.haichen.bean.DalconyBean;
import com.rj.haichen.bean.DalconyDeviceBean;
import com.rj.haichen.bean.EZDeviceBean;
import com.rj.haichen.bean.FamilyBean;
import com.rj.haichen.bean.GateWayBean;
import com.rj.haichen.bean.ImagesBean;
import com.rj.haichen.bean.ImagesUploadBean;
import com.rj.haichen.bean.LogoutBean;
import com.rj.haichen.bean.MemberManagerBean;
import com.rj.haichen.bean.MessageBean;
import com.rj.haichen.bean.SceneBean;
import com.rj.haichen.bean.SceneDetailBean;
import com.rj.haichen.bean.SceneSettingBean;
import com.rj.haichen.bean.UnReadMsgBean;
import com.rj.haichen.bean.UserInfoBean;
import com.rj.haichen.bean.WebViewBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface MService {

    /**
     * 获取短信验证码
     */
    @FormUrlEncoded
    @POST("app/Login/sendSms")
    Observable<BaseBean<String>> getVCode(@Field("phone") String phone,
                                          @Field("type") String type);

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("app/Login/login")
    Observable<BaseBean<UserInfoBean>> login(@Field("phone") String phone,
                                             @Field("password") String password);

    /**
     * 第三方登录
     */
    @FormUrlEncoded
    @POST("app/Login/loginSocialite")
    Observable<BaseBean<UserInfoBean>> loginThird(@Field("type") String type,
                                                  @Field("unique_code") String uniqueCode);

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("app/Login/register")
    Observable<BaseBean<UserInfoBean>> regist(@Field("phone") String phone,
                                              @Field("password") String password,
                                              @Field("repassword") String rePassword,
                                              @Field("code") String code);

    /**
     * 忘记密码
     */
    @FormUrlEncoded
    @POST("app/Login/resetPassword")
    Observable<BaseBean<String>> forgetPwd(@Field("phone") String phone,
                                           @Field("password") String password,
                                           @Field("repassword") String rePassword,
                                           @Field("code") String code);

    /**
     * 证件图片识别
     */
    @FormUrlEncoded
    @POST("single_face_ocr/check")
    Observable<ICCBaseBean<ICCBean>> ICCard(@Field("image") String image);

    /**
     * 获取用户信息
     */
    @POST("app/User/userInfo")
    Observable<BaseBean<UserInfoBean>> getUserInfo();

    /**
     * 首次绑定手机号
     */
    @FormUrlEncoded
    @POST("app/Login/loginSocialitePhone")
    Observable<BaseBean<UserInfoBean>> bindPhone(@Field("type") String type,
                                                 @Field("unique_code") String uniqueCode,
                                                 @Field("phone") String phone,
                                                 @Field("code") String code);

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("app/Login/updatePassword")
    Observable<BaseBean<String>> changePwd(@Field("oldpassword") String oldPassword,
                                           @Field("password") String password,
                                           @Field("repassword") String rePassword);

    /**
     * 实名认证
     */
    @FormUrlEncoded
    @POST("app/User/realName")
    Observable<BaseBean<String>> realName(@Field("real_name") String real_name,
                                          @Field("real_card_number") String real_card_number,
                                          @Field("real_card_due_img") String real_card_due_img,
                                          @Field("real_card_back_img") String real_card_back_img);

    /**
     * 上传图片
     */
    @FormUrlEncoded
    @POST("app/Upload/imageUpLoad")
    Observable<BaseBean<ImagesBean>> uploadImage(@Field("upload") String image);

    /**
     * 修改用户头像
     */
    @FormUrlEncoded
    @POST("app/User/userHeadSet")
    Observable<BaseBean<String>> changeUserHeader(@Field("head_image") String headImage);

    /**
     * 上传图片
     */
    @POST("app/Upload/imageMultiUpLoad")
    Observable<BaseBean<List<ImagesBean>>> uploadImages(@Body ImagesUploadBean body);

    /**
     * 保存个人信息
     */
    @FormUrlEncoded
    @POST("app/User/infoEdit")
    Observable<BaseBean<UserInfoBean>> changeUserInfo(@Field("nickname") String nickname,
                                                      @Field("sex") String sex,
                                                      @Field("qq") String qq,
                                                      @Field("email") String email);

    /**
     * 设置类页面信息
     */
    @POST("app/Set/page")
    Observable<BaseBean<WebViewBean>> getPage();

    /**
     * 用户反馈
     */
    @FormUrlEncoded
    @POST("app/Set/feedback")
    Observable<BaseBean<String>> userBack(@Field("content") String content);

    /**
     * 未阅读消息数量
     */
    @POST("app/Message/unreadMsgNum")
    Observable<BaseBean<UnReadMsgBean>> unReadMsgCount();

    /**
     * 阳台列表
     */
    @FormUrlEncoded
    @POST("app/Equipment/groupList")
    Observable<BaseBean<List<DalconyBean>>> groupList(@Field("family_id") int familyId);

    /**
     * 设备简略列表
     */
    @FormUrlEncoded
    @POST("app/Equipment/simplifyEquipmentList")
    Observable<BaseBean<List<DalconyDeviceBean>>> deviceList(@Field("family_id") int familyId);

    /**
     * 设备完整列表
     */
    @FormUrlEncoded
    @POST("app/Equipment/completeEquipmentList")
    Observable<BaseBean<List<DalconyDeviceBean>>> completeDeviceList(@Field("family_id") int familyId);

    /**
     * 修改设备信息
     */
    @FormUrlEncoded
    @POST("app/Equipment/equipmentSet")
    Observable<BaseBean<String>> setDevice(@Field("family_equipment_id") int familyEquipmentId,
                                           @Field("camera_no") String cameraNo,
                                           @Field("verifycode") String verifycode,
                                           @Field("is_deploy") String is_deploy,
                                           @Field("is_warning") String is_warning,
                                           @Field("is_videotape") String is_videotape,
                                           @Field("protect_rate") String protect_rate);

    /**
     * The api/lapp calls take the access token as a form field on every request. Their responses
     * still parse into BaseBean, and NetworkTransformer lets one through when its code is "200"
     * even if status is not 1.
     */
    @FormUrlEncoded
    @POST("api/lapp/device/defence/set")
    Observable<BaseBean<String>> setEZDevice(@Field("accessToken") String accessToken,
                                             @Field("deviceSerial") String deviceSerial,
                                             @Field("isDefence") int isDefence);

    /**
     * Posts the device serial with the access token to the storage format endpoint; the reply's
     * data is read as a plain String. Through NetworkTransformer, a reply with code "200" passes
     * even when status is not 1. If its data is then null, the stream fails with
     * RxJava2NullException, which RxCallback turns into onSuccess(null). A caller's onSuccess must
     * therefore accept null for this call.
     */
    @FormUrlEncoded
    @POST("api/lapp/building/device/storage/format")
    Observable<BaseBean<String>> clearSDCard(@Field("accessToken") String accessToken,
                                             @Field("deviceSerial") String deviceSerial);

    /**
     * Sends the same two fields as clearSDCard but reads the reply's data into EZDeviceBean.
     * NetworkTransformer judges these replies by code as well as status, so code "200" with status
     * 0 still reaches the caller. Any other failing reply becomes an ApiException: code "20018"
     * carries msg, while the rest carry status and info.
     */
    @FormUrlEncoded
    @POST("api/lapp/device/info")
    Observable<BaseBean<EZDeviceBean>> getEZDeviceInfo(@Field("accessToken") String accessToken,
                                                       @Field("deviceSerial") String deviceSerial);

    /**
     * 删除设备
     */
    @FormUrlEncoded
    @POST("app/Equipment/equipmentDel")
    Observable<BaseBean<String>> deleteDevice(@Field("family_equipment_id") int familyEquipmentId);

    /**
     * 阳台添加
     */
    @FormUrlEncoded
    @POST("app/Equipment/groupAdd")
    Observable<BaseBean<AddGroupBean>> addGroup(@Field("family_id") String family_id,
                                                @Field("name") String name);

    /**
     * 阳台删除
     */
    @FormUrlEncoded
    @POST("app/Equipment/groupDel")
    Observable<BaseBean<String>> deleteGroup(@Field("group_id") int groupId);

    /**
     * 家庭列表
     */
    @POST("app/Family/familyList")
    Observable<BaseBean<List<FamilyBean>>> familyList();

    /**
     * 家庭添加
     */
    @FormUrlEncoded
    @POST("app/Family/familyAdd")
    Observable<BaseBean<AddFamilyBean>> addFamily(@Field("equipment_id") String equipment_id,
                                                  @Field("family_name") String name);

    /**
     * 家庭修改
     */
    @FormUrlEncoded
    @POST("app/Family/familyEdit")
    Observable<BaseBean<String>> editFamily(@Field("family_id") String family_id,
                                            @Field("equipment_id") String equipment_id,
                                            @Field("family_name") String family_name);

    /**
     * 家庭删除
     */
    @FormUrlEncoded
    @POST("app/Family/familyDel")
    Observable<BaseBean<String>> deleteFamily(@Field("family_id") String family_id);

    /**
     * 家庭成员
     */
    @FormUrlEncoded
    @POST("app/Family/familyMember")
    Observable<BaseBean<MemberManagerBean>> familyMember(@Field("family_id") String family_id);

    /**
     * 删除家庭成员
     */
    @FormUrlEncoded
    @POST("app/Family/familyMemberDel")
    Observable<BaseBean<String>> deleteMember(@Field("family_id") String familyId,
                                              @Field("member_usre_id") String member_usreId);

    /**
     * 添加家庭成员
     */
    @FormUrlEncoded
    @POST("app/Family/familyMemberAdd")
    Observable<BaseBean<String>> addMember(@Field("family_id") String family_id,
                                           @Field("phone") String phone,
                                           @Field("password") String password,
                                           @Field("nickname") String nickname,
                                           @Field("code") String code);

    /**
     * 搜索家庭
     */
    @FormUrlEncoded
    @POST("app/Family/familySearch")
    Observable<BaseBean<FamilyBean>> searchFamily(@Field("equipment_code") String equipment_code);

    /**
     * 加入家庭
     */
    @FormUrlEncoded
    @POST("app/Family/familyMemberApply")
    Observable<BaseBean<String>> joinFamily(@Field("family_id") String family_id);

    /**
     * 同意加入家庭
     */
    @FormUrlEncoded
    @POST("app/Family/applyAgree")
    Observable<BaseBean<String>> agreeJoin(@Field("apply_id") String apply_id);

    /**
     * 拒绝加入家庭
     */
    @FormUrlEncoded
    @POST("app/Family/applyRefuse")
    Observable<BaseBean<String>> rejectJoin(@Field("apply_id") String applyId,
                                            @Field("reason") String reason,
                                            @Field("is_shield") String is_shield);

    /**
     * 获取配置
     */
    @POST("app/Set/config")
    Observable<BaseBean<ConfigBean>> getConfig();

    /**
     * 添加设备
     */
    @FormUrlEncoded
    @POST("app/Equipment/equipmentAdd")
    Observable<BaseBean<String>> addDevice(@Field("group_id") String group_id,
                                           @Field("equipment_code") String equipment_code,
                                           @Field("type_id") String type_id,
                                           @Field("camera_no") String camera_no,
                                           @Field("verifycode") String verifycode);

    /**
     * 消息列表
     */
    @FormUrlEncoded
    @POST("app/Message/msgList")
    Observable<BaseBean<List<MessageBean>>> messageList(@Field("type") int type,
                                                        @Field("page") int page,
                                                        @Field("pageSize") int pageSize);

    /**
     * 消息详情
     */
    @FormUrlEncoded
    @POST("app/Message/msgDetail")
    Observable<BaseBean<MessageBean>> messageDetail(@Field("message_id") String message_id);

    /**
     * 删除单条消息
     */
    @FormUrlEncoded
    @POST("app/Message/msgDel")
    Observable<BaseBean<String>> messageDelete(@Field("message_id") String message_id);

    /**
     * 删除所有消息
     */
    @FormUrlEncoded
    @POST("app/Message/msgEmpty")
    Observable<BaseBean<String>> messageDeleteAll(@Field("type") String type);

    /**
     * 告警单条数据
     */
    @FormUrlEncoded
    @POST("app/Message/oneWarning")
    Observable<BaseBean<String>> alarm(@Field("alarm_id") String alarm_id);

    /**
     * 告警消息通知详情
     */
    @FormUrlEncoded
    @POST("app/Message/alarmDetail")
    Observable<BaseBean<AlarmBean>> alarmDetail(@Field("jump_id") String jump_id,
                                                @Field("message_id") String message_id);

    /**
     * 离线消息通知详情
     */
    @FormUrlEncoded
    @POST("app/Message/offlineDetail")
    Observable<BaseBean<LogoutBean>> logoutDetail(@Field("jump_id") String jump_id,
                                                  @Field("message_id") String message_id);

    /**
     * 获取萤石云AccessToken
     */
    @FormUrlEncoded
    @POST("api/lapp/token/get")
    Observable<BaseBean<AccessTokenBean>> getAccessToken(@Field("appKey") String appKey,
                                                         @Field("appSecret") String appSecret);

    /**
     * 告警列表
     */
    @FormUrlEncoded
    @POST("api/lapp/alarm/device/list")
    Observable<BaseBean<List<AlarmListBean>>> alarmList(@Field("accessToken") String accessToken,
                                                        @Field("deviceSerial") String deviceSerial,
                                                        @Field("pageSize") int pageSize,
                                                        @Field("pageStart") int pageStart,
                                                        @Field("startTime") long startTime,
                                                        @Field("endTime") long endTime,
                                                        @Field("status") int status,
                                                        @Field("alarmType") int alarmType);

    /**
     * 网关检查
     */
    @FormUrlEncoded
    @POST("app/Family/gatewayCheck")
    Observable<BaseBean<GateWayBean>> checkGateWay(@Field("equipment_code") String equipment_code);

    /**
     * 场景添加
     */
    @FormUrlEncoded
    @POST("app/Scene/sceneAdd")
    Observable<BaseBean<SceneSettingBean>> addScene(@Field("family_id") String family_id,
                                                    @Field("scene_name") String scene_name,
                                                    @Field("cover_image") String cover_image,
                                                    @Field("is_open") String is_open,
                                                    @Field("indoor_detection_trigger") String indoor_detection_trigger,
                                                    @Field("outdoor_detection_trigger") String outdoor_detection_trigger,
                                                    @Field("indoor_infrared_trigger") String indoor_infrared_trigger,
                                                    @Field("outdoor_infraredn_trigger") String outdoor_infraredn_trigger,
                                                    @Field("smoke_induction_trigger") String smoke_induction_trigger,
                                                    @Field("indoor_detection_linkage") String indoor_detection_linkage,
                                                    @Field("outdoor_detection_linkage") String outdoor_detection_linkage,
                                                    @Field("protective_net_linkage") String protective_net_linkage,
                                                    @Field("is_exec_time") String is_exec_time,
                                                    @Field("start_time") String start_time,
                                                    @Field("end_time") String end_time);

    /**
     * 场景列表
     */
    @FormUrlEncoded
    @POST("app/Scene/sceneList")
    Observable<BaseBean<List<SceneBean>>> sceneList(@Field("family_id") String family_id);

    /**
     * 场景详情
     */
    @FormUrlEncoded
    @POST("app/Scene/sceneDetail")
    Observable<BaseBean<SceneDetailBean>> sceneDetail(@Field("scene_id") String scene_id);

    /**
     * 场景修改
     */
    @FormUrlEncoded
    @POST("app/Scene/sceneEdit")
    Observable<BaseBean<String>> changeScene(@Field("scene_id") String scene_id,
                                             @Field("is_open") String is_open,
                                             @Field("indoor_detection_trigger") String indoor_detection_trigger,
                                             @Field("outdoor_detection_trigger") String outdoor_detection_trigger,
                                             @Field("indoor_infrared_trigger") String indoor_infrared_trigger,
                                             @Field("outdoor_infraredn_trigger") String outdoor_infraredn_trigger,
                                             @Field("smoke_induction_trigger") String smoke_induction_trigger,
                                             @Field("indoor_detection_linkage") String indoor_detection_linkage,
                                             @Field("outdoor_detection_linkage") String outdoor_detection_linkage,
                                             @Field("protective_net_linkage") String protective_net_linkage,
                                             @Field("is_exec_time") String is_exec_time,
                                             @Field("start_time") String start_time,
                                             @Field("end_time") String end_time);

    /**
     * 场景删除
     */
    @FormUrlEncoded
    @POST("app/Scene/sceneDel")
    Observable<BaseBean<String>> deleteScene(@Field("scene_id") String scene_id);

    @GET
    Call<ResponseBody> downloadFileWithDynamicUrlSync(@Url String fileUlr);
}
