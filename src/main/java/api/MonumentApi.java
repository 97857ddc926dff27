/*
 * Describes the calls the app makes to the cloud service for sign-in, invitations, access and PIN
 * or device resets, each returning an RxJava Single. Sign-in starts with connect or createAccount,
 * and the e-mail is then checked with checkVerification using the token from connect. Requests are
 * form-encoded, JSON bodies or query-only, depending on the call.
 */
package api;

import com.elmera.commons.model.cloud.connect.ConnectResponse;
import com.elmera.commons.model.cloud.invite.AcceptInviteRequest;
import com.elmera.commons.model.cloud.verification.VerificationResponse;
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

import io.reactivex.Single;
import retrofit2.Response;

/**
 * Retrofit endpoints. Most paths are relative to the configured base URL, but the serial-based
 * reset starts with a slash and so resolves against the host root.
 */
public interface MonumentApi {

    /**
     * userId is placed in the path, and the request object is serialized as the body.
     */
    @POST("user/{userId}/pin_reset")
    Single<PinResetResponse> requestPinReset(@Path("userId") int userId, @Body PinResetRequest request);

    /**
     * The whole request object becomes the body.
     */
    @POST("device/reset")
    Single<DeviceResetResponse> requestDeviceReset(@Body DeviceResetRequest request);

    /**
     * Form-encoded, with email, name and lang as fields; Retrofit skips a field passed as null.
     * createAccount returns a different class of the same simple name, which is why it is written
     * out in full there.
     */
    @FormUrlEncoded
    @POST("user")
    Single<CreateUserResponse> createUser(@Field("email") String email, @Field("name") String name, @Field("lang") String lang);

    /**
     * The approval and verification checks take a queryToken as a query parameter, which is then
     * sent in the URL.
     */
    @GET("device/is_device_reset_approved")
    Single<DeviceResetVerificationResponse> getDeviceResetApproval(@Query("queryToken") String queryToken);

    @GET("user/isverified")
    Single<UserVerificationResponse> isUserVerified(@Query("queryToken") String queryToken);

    @GET("user/is_pin_reset_approved")
    Single<PinResetVerificationResponse> getPinResetApproval(@Query("queryToken") String queryToken);

    /**
     * Carries the same queryToken as the other checks, with no user or device segment in the path.
     */
    @GET("isaccessgranted")
    Single<AccessGrantedResponse> isAccessGranted(@Query("queryToken") String queryToken);

    /**
     * Sent as a form field rather than a JSON body, unlike requestDeviceReset.
     */
    @FormUrlEncoded
    @POST("/v1/device/reset")
    Single<DeviceResetResponse> resetDeviceBySerial(@Field("serial") String deviceSerial);

    /**
     * Both the serial and the cloud API key are sent as query parameters.
     */
    @GET("device/accessinfo")
    Single<ConnectionInfo> getConnectionInfo(@Query("serial") String deviceSerial, @Query("cloud_api_key") String cloudApiKey);

    /**
     * The request object is posted as the body.
     */
    @POST("request-access")
    Single<AccessTokenResponse> requestAccess(@Body AccessTokenRequest request);

    /**
     * Starts the sign-in of a cloud account by e-mail; the reply tells whether the account exists
     * or was invited, and carries the token that checkVerification polls with.
     */
    @FormUrlEncoded
    @POST("connect")
    Single<ConnectResponse> connect(@Field("email") String email, @Field("make") String manufacturer,
                                    @Field("model") String model);

    /**
     * The reply is wrapped in Response so the caller sees the HTTP status and headers. A non-2xx
     * reply therefore still succeeds the Single instead of raising an error.
     */
    @GET("verification")
    Single<Response<VerificationResponse>> checkVerification(@Query("token") String token);

    /** Joins the account that invited the user, with the token from the invitation. */
    @POST("invite/accept")
    Single<ConnectResponse> acceptInvite(@Body AcceptInviteRequest request);

    /** A new cloud account; its e-mail must then be verified (checkVerification). */
    @FormUrlEncoded
    @POST("account")
    Single<com.elmera.commons.model.cloud.user.CreateUserResponse> createAccount(
            @Field("email") String email, @Field("name") String name, @Field("service_type") String serviceType);
}
