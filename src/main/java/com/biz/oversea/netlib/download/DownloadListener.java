package com.biz.oversea.netlib.download;

/**
 * Only onDownloadFail(String), onDownloadSuccess and onDownloadProgress must be implemented. The
 * other callbacks, including the Exception failure overload, do nothing by default.
 */
public interface DownloadListener {
    /**
     * 下载失败
     *
     * @param id id
     */
    void onDownloadFail(String id);

    /**
     * 下载失败
     */
    default void onDownloadFail(Exception e){}

    /**
     * 下载成功
     *
     * @param id   id
     * @param path 路径
     */
    void onDownloadSuccess(String id, String path, long fileLength);

    /**
     * 下载中
     *
     * @param id            id
     * @param progress      下载进度(0,100)
     * @param downloadBytes 文件以下载的长度
     * @param fileLength    文件总长度
     */
    void onDownloadProgress(String id, int progress, long downloadBytes, long fileLength);

    /**
     * 下载中
     *
     * @param id id
     */
    default void onDownloading(String id){

    }

    /**
     * 开始下载
     *
     * @param id     id
     * @param length 文件总长度
     */
    default void onDownloadStart(String id, long length) {

    }
}
