/*
 * Declares the Retrofit endpoints of the account and VIP server, and HttpClient turns them into
 * RxJava Observables that the popups subscribe to. Form-encoded posts send either one named field
 * or a whole map whose keys the caller picks, such as account and password or phone and code.
 * Replies that carry an account come wrapped in Response<UserInfo>, so callers check its code
 * before using data. String replies are read as raw text by the scalars converter and compared
 * with "ok".
 */
package com.garrodex.wkDownloader.vip.http;

import com.garrodex.wkDownloader.vip.entity.ShopsRes;
import com.garrodex.wkDownloader.vip.entity.UserInfo;

import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/** The account and VIP server. The replies typed String are bare text: "ok" or the reason shown to the user. */
public interface Api {
    @FormUrlEncoded
    @POST("user/register")
    Observable<Response<UserInfo>> register(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/login")
    Observable<Response<UserInfo>> login(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/loginWithApp")
    Observable<Response<UserInfo>> loginWithApp(@FieldMap Map<String, String> params);

    /**
     * Has no parameters, so the server can identify the account only from the token header that
     * HttpClient adds while a user is logged in.
     */
    @GET("user/info")
    Observable<Response<UserInfo>> info();

    @FormUrlEncoded
    @POST("user/setNick")
    Observable<Response<UserInfo>> setNick(@Field("nick") String nick);

    @FormUrlEncoded
    @POST("user/changePassword")
    Observable<String> changePassword(@FieldMap Map<String, String> params);

    /**
     * Sent with no form body and no fields, so the account to delete comes from the token header
     * alone.
     */
    @POST("user/close")
    Observable<String> closeAccount();

    @FormUrlEncoded
    @POST("user/forgetPassByPhoneQuery")
    Observable<String> forgetPassByPhoneQuery(@Field("phone") String phone);

    @FormUrlEncoded
    @POST("user/forgetPassByPhone")
    Observable<String> forgetPassByPhone(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/forgetPassByEmailQuery")
    Observable<String> forgetPassByEmailQuery(@Field("email") String email);

    @FormUrlEncoded
    @POST("user/forgetPassByEmail")
    Observable<String> forgetPassByEmail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/bindApp")
    Observable<Response<UserInfo>> bindApp(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/bindPhone")
    Observable<Response<UserInfo>> bindPhone(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/bindEmail")
    Observable<Response<UserInfo>> bindEmail(@FieldMap Map<String, String> params);

    @GET("vip/shops")
    Observable<ShopsRes> getShops();
}
