/*
 * Gson-mapped status envelope carrying a result code, a message and a timestamp; a response counts
 * as successful only when the code equals 1.
 */
package com.biz.oversea.netlib.bean;

import com.google.gson.annotations.SerializedName;

/**
 *
 * 因为要公司后台定制的通用返回的Bean
 */
public class ApiResponseNonDataWareEntity {
    /**
     * 错误码
     */
    @SerializedName("ret")
    protected int ret = -1;

    /**
     * 错误信息
     */
    @SerializedName("em")
    protected String em;

    /**
     * 时间戳
     */
    @SerializedName("timestamp")
    protected long timeSec;


    /**
     * Exposes the ret field under the name Ec; setEc writes the same field.
     */
    public int getEc() {
        return ret;
    }

    public void setEc(int ec) {
        this.ret = ec;
    }

    public String getEm() {
        return em;
    }

    public void setEm(String em) {
        this.em = em;
    }

    public long getTimeSec() {
        return timeSec;
    }

    public void setTimeSec(long timeSec) {
        this.timeSec = timeSec;
    }

    /**
     * 是否有异常

     * @return 接口响应正常返回true; 异常返回false
     */
    public boolean isSuccessful() {
        // The default of -1 makes a response that has no ret field count as failed.
        return ret == 1;
    }
}
