/*
 * Checks how calls that fail against a stub device server come back as ApiError values through
 * ResultCallback and ErrorCallback. setUp sets up a phone against a fresh DeviceFixture, gives a
 * ThumbnailLoader the header interceptor and the phone's stored client address, and takes the
 * ApiService from it. Each test drives one call into failure and reads the error back through
 * failureOf. tearDown closes the fixture, so every test gets its own server.
 */
package app.network.error;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.Color;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import api.ApiService;
import app.device.DeviceCapabilities;
import app.network.ThumbnailLoader;
import app.network.headers.ClientApiHeadersProvider;
import app.network.headers.ClientApiInterceptor;
import app.preferences.PreferenceStore;
import io.reactivex.Completable;
import io.reactivex.Single;
import testing.DeviceFixture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/**
 * The device's failures as the callers see them through ResultCallback / ErrorCallback.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiErrorTest {

    /**
     * All three are rebuilt in setUp before each test, so no server state or stored key carries
     * over from one test to the next.
     */
    private DeviceFixture device;
    private PreferenceStore preferences;
    private ApiService api;

    @Before
    public void setUp() throws Exception {
        final Context context = RuntimeEnvironment.getApplication();
        device = new DeviceFixture();
        preferences = device.setUpPhone(context);
        // The loader gets the address the phone stored for the fixture's server before the service
        // is taken from it, so every call in these tests goes to that server.
        final ThumbnailLoader addressStore = new ThumbnailLoader(
                new ClientApiInterceptor(new ClientApiHeadersProvider(context, preferences)),
                new DeviceCapabilities(preferences));
        addressStore.setAddress(preferences.getCurrentClientAddress());
        api = addressStore.getService();
    }

    @After
    public void tearDown() throws Exception {
        device.close();
    }

    @Test
    public void statusCodesBecomeErrorTypesWithTheDevicesMessage() throws Exception {
        // A second user owns this photo, so the phone's user may not delete it. The device's 403
        // must become AUTH_FAILURE, keep the device's own message text, and report that it should
        // not be displayed.
        final int otherUser = device.server.addUser("Ben", null);
        final int theirs = device.server.addPhoto(otherUser, "b.jpg",
                DeviceFixture.photo(40, 30, Color.RED), 1_700_000_000L);

        final ApiError forbidden = failureOf(api.deleteContents(Collections.singletonList(theirs)));
        assertEquals(ApiError.ErrorType.AUTH_FAILURE, forbidden.getErrorType());
        assertEquals(403, forbidden.getStatusCode());
        assertEquals("Content " + theirs + " belongs to another user", forbidden.getErrorMessage());
        assertFalse(forbidden.shouldDisplayError());

        // No volume was ever created, so id 99 draws a 404, and a 404 maps to CLIENT_ERROR rather
        // than AUTH_FAILURE.
        final ApiError missing = failureOf(api.deleteVolume(99));
        assertEquals(ApiError.ErrorType.CLIENT_ERROR, missing.getErrorType());
        assertEquals(404, missing.getStatusCode());
    }

    @Test
    public void aClientTheDeviceNoLongerKnowsIsAnInvalidClient() {
        // With a secret key the device never issued, the device no longer recognises the client.
        // The error is still a CLIENT_ERROR, and the parsed body carries code 1.
        preferences.setSecretKey("not-the-key");

        final ApiError error = failureOf(api.getSettings());

        assertEquals(ApiError.ErrorType.CLIENT_ERROR, error.getErrorType());
        assertEquals(1, error.getErrorResponse().getCode());
    }

    @Test
    public void anUnreachableDeviceIsAConnectionError() throws Exception {
        // With the server shut down there is no HTTP response at all. The error therefore carries
        // status -1 and no parsed body, instead of a status code.
        device.server.shutdown();

        final ApiError error = failureOf(api.getSettings());

        assertEquals(ApiError.ErrorType.CONNECTION, error.getErrorType());
        assertEquals(-1, error.getStatusCode());
        assertNull(error.getErrorResponse());
    }

    /**
     * The reference is read right after subscribe, without any waiting. It holds the error only if
     * the call finished on the subscribing thread, and it stays null when the call succeeds.
     */
    private static ApiError failureOf(Single<?> call) {
        final AtomicReference<ApiError> failure = new AtomicReference<>();
        call.subscribe(new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
            }

            @Override
            public void onApiError(ApiError error) {
                failure.set(error);
            }
        });
        return failure.get();
    }

    /**
     * This is the Completable counterpart and follows the same rule: it returns null if the call
     * succeeds or has not finished by the time subscribe returns.
     */
    private static ApiError failureOf(Completable call) {
        final AtomicReference<ApiError> failure = new AtomicReference<>();
        call.subscribe(new ErrorCallback() {
            @Override
            public void onApiError(ApiError error) {
                failure.set(error);
            }
        });
        return failure.get();
    }
}
