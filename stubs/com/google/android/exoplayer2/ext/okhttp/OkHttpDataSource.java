/*
 * Stand-in (stubs/) for ExoPlayer's OkHttp extension (com.google.android.exoplayer2.ext.okhttp, extension-okhttp 2.19.1),
 * which Maven Central does not serve: a DataSource that reads over the app's OkHttp client, only the members the app calls.
 */
package com.google.android.exoplayer2.ext.okhttp;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * STAND-IN for ExoPlayer's OkHttp extension (not served by Maven Central): reads a media URI over
 * HTTP through the app's OkHttp client, from the requested position on.
 */
public final class OkHttpDataSource extends BaseDataSource {

    /** Makes data sources that share one OkHttp call factory. */
    public static final class Factory implements DataSource.Factory {
        private final Call.Factory callFactory;

        public Factory(Call.Factory callFactory) {
            this.callFactory = callFactory;
        }

        @Override
        public OkHttpDataSource createDataSource() {
            return new OkHttpDataSource(callFactory);
        }
    }

    private final Call.Factory callFactory;
    @Nullable private DataSpec dataSpec;
    @Nullable private Response response;
    @Nullable private InputStream stream;
    private long bytesRemaining;

    private OkHttpDataSource(Call.Factory callFactory) {
        super(true);
        this.callFactory = callFactory;
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        this.dataSpec = dataSpec;
        transferInitializing(dataSpec);
        // Only the URI and range are sent: the spec's headers, method and body are ignored, unlike
        // ExoPlayer, which sends them all.
        Request.Builder request = new Request.Builder().url(dataSpec.uri.toString());
        if (dataSpec.position != 0 || dataSpec.length != C.LENGTH_UNSET) {
            String end = dataSpec.length == C.LENGTH_UNSET ? "" : String.valueOf(dataSpec.position + dataSpec.length - 1);
            request.header("Range", "bytes=" + dataSpec.position + "-" + end);
        }
        response = callFactory.newCall(request.build()).execute();
        ResponseBody body = response.body();
        if (!response.isSuccessful() || body == null) {
            int code = response.code();
            closeResponse();
            // Throws a plain IOException; ExoPlayer throws InvalidResponseCodeException carrying
            // the code and headers.
            throw new IOException("HTTP " + code + " for " + dataSpec.uri);
        }
        stream = body.byteStream();
        // A server that ignores the range sends the whole file: skip to the requested position.
        if (response.code() == 200 && dataSpec.position > 0) {
            long skipped = stream.skip(dataSpec.position);
            if (skipped != dataSpec.position) {
                closeResponse();
                throw new IOException("Position out of range: " + dataSpec.position);
            }
        }
        long contentLength = body.contentLength();
        if (dataSpec.length != C.LENGTH_UNSET) {
            bytesRemaining = dataSpec.length;
        } else if (contentLength != -1) {
            bytesRemaining = response.code() == 200 ? contentLength - dataSpec.position : contentLength;
        } else {
            bytesRemaining = C.LENGTH_UNSET;
        }
        transferStarted(dataSpec);
        return bytesRemaining;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (length == 0) {
            return 0;
        }
        if (bytesRemaining == 0 || stream == null) {
            return C.RESULT_END_OF_INPUT;
        }
        int toRead = bytesRemaining == C.LENGTH_UNSET ? length : (int) Math.min(length, bytesRemaining);
        int read = stream.read(buffer, offset, toRead);
        if (read == -1) {
            return C.RESULT_END_OF_INPUT;
        }
        if (bytesRemaining != C.LENGTH_UNSET) {
            bytesRemaining -= read;
        }
        bytesTransferred(read);
        return read;
    }

    @Nullable
    @Override
    public Uri getUri() {
        return response == null ? null : Uri.parse(response.request().url().toString());
    }

    @Override
    public void close() {
        if (response != null) {
            closeResponse();
            if (dataSpec != null) {
                transferEnded();
            }
        }
        dataSpec = null;
    }

    private void closeResponse() {
        if (response != null) {
            response.close();
        }
        response = null;
        stream = null;
    }
}
