package app.network.error;

import com.elmera.commons.model.ErrorResponse;
import com.google.gson.Gson;

import retrofit2.Response;

import java.io.EOFException;
import java.io.IOException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.ResponseBody;

/**
 * Wraps a failed call with its status code, error type and any message parsed from the response
 * body.
 */
public class ApiError {
    /*  The error numerical code received from api endPoints. */
    private final int statusCode;

    /* Th error message received from api endPoints. */
    private String errorMessage;

    /*  The error(Exception/throwable)  received at call or at result level. */
    private final Throwable throwable;

    /* Error response differentiated via the below ErrorType objects. */
    private final ErrorType errorType;

    /* Object containing error response body. */
    private ErrorResponse errorResponse;

    /** Enumerated set of potential errorTypes received via restApi calls.*/
    public enum ErrorType {
        /* Ssl handshake errorType . */
        SSL_HANDSHAKE,

        /* Timeout reached errorType . */
        TIME_OUT,

        /* Failed to connect to server errorType . */
        CONNECTION,

        /* Authorization failure errorType */
        AUTH_FAILURE,

        /* All client error types grouped under this single errorType. */
        CLIENT_ERROR,

        /* I/O failure that came with a status code errorType . */
        NETWORK_ERROR,

        /* All server related error types grouped under this errorType. */
        SERVER_ERROR,

        /* Errors specific to application, not network related in errorType . */
        GENERAL,

        /* Custom error type for failure to parse json response */
        PARSE_JSON_EXCEPTION
    }


    /**
     * Pass a null response for failures without HTTP data; the status code then becomes -1 and no
     * body is parsed.
     */
    public ApiError(Response<?> response,
                    Throwable throwable) {
        this.throwable = throwable;
        // statusCode must be set before resolveType, which reads it.
        this.statusCode = response != null ? response.code() : -1;
        this.errorType = this.resolveType(
                throwable,
                this.statusCode
        );
        this.parseErrorResponse(
                response !=  null ? response.errorBody() : null
        );
    }

    /**
     * For app-level errors with no call behind them; message and body stay null.
     */
    public ApiError(ErrorType errorType) {
        this.errorType = errorType;
        this.throwable = null;
        this.statusCode = -1;
    }

    /**
     * Order matters: status ranges win over the exception type, so a 503 is SERVER_ERROR whatever
     * the throwable is.
     */
    private ErrorType resolveType(Throwable throwable, int statusCode) {
        if (statusCode >= 500 && statusCode < 600) {
            return ErrorType.SERVER_ERROR;
        }
        // 401 and 403 are checked before the general 4xx range, otherwise they would count as
        // CLIENT_ERROR.
        if (statusCode == 401 || statusCode == 403) {
            return ErrorType.AUTH_FAILURE;
        }
        if (statusCode >= 400 && statusCode < 500) {
            return ErrorType.CLIENT_ERROR;
        }
        // With no response, an EOFException is treated as a truncated body rather than a
        // connection fault; it must come before the IOException checks because EOFException is an
        // IOException.
        if (statusCode == -1 && (throwable instanceof EOFException)) {
            return ErrorType.PARSE_JSON_EXCEPTION;
        }
        if (throwable instanceof SSLHandshakeException) {
            return ErrorType.SSL_HANDSHAKE;
        }
        if (throwable instanceof TimeoutException) {
            return ErrorType.TIME_OUT;
        }
        if (throwable instanceof UnknownHostException) {
            return ErrorType.CONNECTION;

        }
        // With no status code, any other IOException counts as a failed connection; one with a
        // status code (outside 400-599) falls through to NETWORK_ERROR.
        if (statusCode == -1 && (throwable instanceof IOException)) {
            return ErrorType.CONNECTION;
        }
        if (throwable instanceof IOException) {
            return ErrorType.NETWORK_ERROR;
        }
        return ErrorType.GENERAL;

    }


    /*JSON MAPPING*/
    private void parseErrorResponse(ResponseBody response) {
        // A null body leaves both errorMessage and errorResponse null.
        if (response != null) {
            try {
                Gson gson = new Gson();
                this.errorResponse = gson.fromJson(
                        response.string(), ErrorResponse.class
                );
                // Throws if the body parsed to null, which lands in the fallback below.
                this.errorMessage = this.errorResponse.getMessage();
            } catch (Exception e) {
                try {
                    // A second string() read may fail once the body is consumed; the catch below
                    // absorbs that.
                    this.errorMessage = response.string();  // if non-json errorResponse received
                } catch (Exception exception) {
                    // The body could not be read; the message stays unset.
                }
            }

        }
    }


    public String getErrorMessage() {
        return errorMessage;
    }

    public ErrorResponse getErrorResponse() {
        return errorResponse;
    }

    public ErrorType getErrorType() {
        return errorType;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public Throwable getThrowable() {
        return throwable;
    }


    /**
     * False whenever the body was missing or did not parse as an ErrorResponse.
     */
    public boolean shouldDisplayError() {
        return this.errorResponse != null && this.errorResponse.isDisplayError();
    }


    @Override
    public String toString() {
        return "MonumentApiError{" +
                "throwable=" + (this.throwable != null ? this.throwable.getMessage() : null) +
                ", statusCode=" + this.statusCode +
                ", errorType=" + this.errorType +
                ", errorMessage=" + this.errorMessage +
                ", errorResponse=" + this.errorResponse +
                '}';
    }
}
