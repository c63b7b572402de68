/*
 * Turns a connectivity-change request into calls on every registered listener, using two threads.
 * netChange posts to a BaseMessageLoop queue. The queue's thread asks NetUtils.isNetworkAvailable
 * and passes the answer as arg1 (0 available, 1 not) to a main-looper Handler, which calls
 * netChange on each listener in the map. The constructor starts the loop, so the first getInstance
 * also starts the worker. Listeners are keyed by class name, so adding a second instance of the
 * same class replaces the first.
 */
package com.biz.oversea.baselib.net;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.biz.oversea.baselib.task.BaseMessageLoop;
import com.biz.oversea.baselib.utils.NetUtils;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class NetNoticeCentre {
    private final static String TAG= "NetNoticeCentre";
    private final static int MSG_CHANGE = 1;
    private static volatile NetNoticeCentre instance;
    private WeakHashMap<String,NetNotice> map = new WeakHashMap<>();
    private Handler mainHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what){
                case MSG_CHANGE:{
                    Iterator iterator = map.entrySet().iterator();
                    while (iterator.hasNext()){
                        Map.Entry entry = (Map.Entry) iterator.next();
                        NetNotice value = (NetNotice) entry.getValue();
                        if (value != null){
                            // arg1 of 0 means available, so listeners get connect true.
                            value.netChange(msg.arg1==0?true:false);
                        }
                    }
                }
            }
            return false;
        }
    });

    private BaseMessageLoop queue = new BaseMessageLoop("NetNoticeCentre") {
        @Override
        protected boolean recvHandleMessage(Message msg) {
            switch (msg.what){
                case MSG_CHANGE:{
                    boolean netAvailable = NetUtils.isNetworkAvailable();

                    // Only the boolean crosses threads; listeners always run on the main looper.
                    mainHandler.sendMessage(mainHandler.obtainMessage(MSG_CHANGE,netAvailable?0:1,0));
                    break;
                }
            }
            return true;
        }
    };

    private NetNoticeCentre() {
        queue.Run();
    }

    public static NetNoticeCentre getInstance(){
        if (instance == null){
            synchronized(NetNoticeCentre.class){
                if (instance == null){
                    instance = new NetNoticeCentre();
                }
            }
        }
        return instance;
    }

    public void netChange(){
        queue.sendEmptyMessage(MSG_CHANGE);
    }

    public void addNotice(NetNotice notice){
        if (notice == null){
            return;
        }
        map.put(notice.getClass().getName(),notice);
    }
    public void removeNotice(NetNotice notice){
        if (notice == null){
            return;
        }
        // Removal goes by class name, so it drops whichever instance of that class is stored, even
        // if it is not the one passed in.
        map.remove(notice.getClass().getName());
    }


}
