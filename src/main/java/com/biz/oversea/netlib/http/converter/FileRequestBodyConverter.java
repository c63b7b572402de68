/*
 * Retrofit converter that sends a File's bytes as a request body typed application/octet-stream,
 * whatever the file's actual content.
 */
package com.biz.oversea.netlib.http.converter;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

final class FileRequestBodyConverter implements Converter<File, RequestBody> {

    @Override
    public RequestBody convert(File value) throws IOException {
        return RequestBody.create(value, MediaType.parse("application/octet-stream"));
    }
}
