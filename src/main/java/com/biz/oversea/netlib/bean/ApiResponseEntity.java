/*
 * Response wrapper that adds a generic payload, read from the JSON field data, to the shared
 * status fields.
 */
package com.biz.oversea.netlib.bean;

import com.google.gson.annotations.SerializedName;

/**
 *
 * 对外部提供的请求响应内容对象
 */
public class ApiResponseEntity<Data> extends ApiResponseNonDataWareEntity {


    /**
     * 给后台定制的字段
     */
    @SerializedName("data")
    protected Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }
}
