/*
 * Declares a fetch of an image URL with headers and cookies, returning a Glide length-aware stream
 * or throwing IOException.
 */
package com.biz.oversea.baselib.image;

import com.bumptech.glide.util.ContentLengthInputStream;

import java.io.IOException;
import java.util.Map;

public interface IHttpClient {

    ContentLengthInputStream getStreamFromNetwork(String imageUrl, Map<String, String> headers, Map<String, String> cookies, Boolean invokeGlide) throws IOException;
}
