package com.biz.oversea.baselib.toast;

import android.widget.Toast;

/**
 * 截获android.view.WindowManager$BadTokenException异常的时候的回调
 */
public interface BadTokenListener {
    /**
     * 截获android.view.WindowManager$BadTokenException异常时调用
     *
     * @param toast 需要显示的Toast对象
     */
    void onBadTokenCaught(Toast toast);
}
