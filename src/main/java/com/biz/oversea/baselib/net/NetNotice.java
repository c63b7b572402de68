/*
 * Listener contract: connect is true when NetUtils reports the network available.
 */
package com.biz.oversea.baselib.net;

public interface NetNotice {
    void  netChange(boolean connect);
}
