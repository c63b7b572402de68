/*
 * Callback that receives upload progress as a current amount against a maximum.
 */
package com.biz.oversea.netlib.upload;

public interface LoadingListener {
    void onProgress(long progress, long max);
}
