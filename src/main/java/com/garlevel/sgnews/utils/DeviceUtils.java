/*
 * Small device helpers: a random UUID string, and reading or setting screen brightness both
 * system-wide and for one activity window.
 */
package com.garlevel.sgnews.utils;

import android.app.Activity;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

import java.util.UUID;

public class DeviceUtils {

    /**
     * UUID可以通过java的UUID随机数生成器类来实现
     */
    public static String getUUID(){
        UUID uuid =UUID.randomUUID();
        return uuid.toString();
    }

    /**
     * 设置系统及当前Activity的屏幕亮度<br>
     * 系统的屏幕亮度值为 value，窗口亮度为 value/255
     */
    public static void setScreenBrightness(Activity mcontext,int value){
        // Writes the system-wide brightness setting, then applies it to this window too so the
        // change shows at once.
        Settings.System.putInt(mcontext.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, value);

        Window window = mcontext.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Window brightness runs from 0 to 1, so a value of 128 becomes about 0.5.
        lp.screenBrightness = value /255.0f;
        window.setAttributes(lp);
    }

    /**
     * 获取当前的亮度，读取失败时返回0
     */
    public static int getScreenBrightness(Activity mcontext){
        int value=0;
        try {
            value= Settings.System.getInt(mcontext.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return value;
    }
}
