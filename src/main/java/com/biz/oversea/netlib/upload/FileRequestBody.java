/*
 * Reports upload progress. writeTo puts a counting sink between the delegate body and OkHttp's
 * sink. Each chunk the delegate writes adds to a running total, and the listener gets that total
 * along with the full length.
 */
package com.biz.oversea.netlib.upload;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * Wraps a request body and reports to the listener how many of its bytes have been written.
 */
public class FileRequestBody extends RequestBody {
    private final RequestBody delegate;
    private final LoadingListener listener;

    private FileRequestBody(RequestBody delegate, LoadingListener listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    public static FileRequestBody create(RequestBody body, LoadingListener listener) {
        return new FileRequestBody(body, listener);
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public void writeTo(@NonNull BufferedSink sink) throws IOException {
        // total is -1 when the delegate cannot tell its length, and the listener receives it
        // unchanged.
        final long total = contentLength();
        // A new counting sink is made on each call, so a repeated write counts again from zero.
        Sink counting = new ForwardingSink(sink) {
            long written;

            @Override
            public void write(@NonNull Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written += byteCount;
                if (listener != null) listener.onProgress(written, total);
            }
        };
        BufferedSink buffered = Okio.buffer(counting);
        delegate.writeTo(buffered);
        // Flushing pushes the last buffered bytes through the counting sink. Without it they would
        // be neither written nor reported.
        buffered.flush();
    }
}
