package api;

import com.elmera.commons.model.connection.ConnectionInfo;
import com.elmera.commons.model.device.DeviceResetRequest;
import com.elmera.commons.model.device.DeviceResetResponse;
import com.elmera.commons.model.device.DeviceResetVerificationResponse;
import com.elmera.commons.model.isaccessgranted.AccessGrantedResponse;
import com.elmera.commons.model.isverified.UserVerificationResponse;
import com.elmera.commons.model.pin.PinResetRequest;
import com.elmera.commons.model.pin.PinResetResponse;
import com.elmera.commons.model.pin.PinResetVerificationResponse;
import com.elmera.commons.model.requestaccess.AccessTokenRequest;
import com.elmera.commons.model.requestaccess.AccessTokenResponse;
import com.elmera.commons.model.user.CreateUserResponse;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import zi.w_2;

/**
 * Retrofit endpoints. Most paths are relative to the configured base URL, but the serial-based
 * reset starts with a slash and so resolves against the host root.
 */
public interface BackendApi {

    /**
     * userId is placed in the path, and the request object is serialized as the body.
     */
    @POST("user/{userId}/pin_reset")
    w_2<PinResetResponse> requestPinReset(@Path("userId") int userId, @Body PinResetRequest request);

    @POST("device/reset")
    w_2<DeviceResetResponse> requestDeviceReset(@Body DeviceResetRequest request);

    @FormUrlEncoded
    @POST("user")
    w_2<CreateUserResponse> createUser(@Field("email") String email, @Field("name") String name, @Field("lang") String lang);

    /**
     * The approval and verification checks take a queryToken as a query parameter, which is then
     * sent in the URL.
     */
    @GET("device/is_device_reset_approved")
    w_2<DeviceResetVerificationResponse> getDeviceResetApproval(@Query("queryToken") String queryToken);

    @GET("user/isverified")
    w_2<UserVerificationResponse> isUserVerified(@Query("queryToken") String queryToken);

    @GET("user/is_pin_reset_approved")
    w_2<PinResetVerificationResponse> getPinResetApproval(@Query("queryToken") String queryToken);

    @GET("isaccessgranted")
    w_2<AccessGrantedResponse> isAccessGranted(@Query("queryToken") String queryToken);

    /**
     * Sent as a form field rather than a JSON body, unlike requestDeviceReset.
     */
    @FormUrlEncoded
    @POST("/v1/device/reset")
    w_2<DeviceResetResponse> resetDeviceBySerial(@Field("serial") String deviceSerial);

    /**
     * Both the serial and the cloud API key are sent as query parameters.
     */
    @GET("device/accessinfo")
    w_2<ConnectionInfo> getConnectionInfo(@Query("serial") String deviceSerial, @Query("cloud_api_key") String cloudApiKey);

    @POST("request-access")
    w_2<AccessTokenResponse> requestAccess(@Body AccessTokenRequest request);
}
