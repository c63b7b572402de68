/*
 * Answers questions about the running app and other installed apps through the Android
 * PackageManager and ActivityManager, and launches other apps or a store page. The package name,
 * the process name and the parsed version number are computed lazily and kept in static fields.
 * Process-name lookup tries the running-process list first and reads /proc/<pid>/cmdline only when
 * no entry matches this pid. Most failures are swallowed and turned into false, -1, an empty
 * string or no action.
 */
package com.biz.oversea.baselib.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.io.FileInputStream;
import java.util.List;

public class PackageUtils {
    /**
     * Parsed version number; -1 means "not computed yet", so a parse that itself yields -1 is
     * redone on every call.
     */
    private static int      VER_COD;
    /**
     * Cached current process name; once set, even to an empty string, getCurrentProcessName never
     * recomputes it.
     */
    private static String processName;

    private static String       sPackageName;

    static {
        VER_COD = -1;
    }

    public static String getPackageName() {
        // Computed once; any text after the last ':' is dropped, so "com.app:push" would become
        // "com.app".
        if (sPackageName == null) {
            sPackageName = UtilKit.getContext().getPackageName();
            if (sPackageName.contains(":")) {
                sPackageName = sPackageName.substring(0, sPackageName.lastIndexOf(":"));
            }
        }
        return sPackageName;
    }

    /**
     * 查找第三方应用
     */
    public static boolean hasInstallApp(String packageName) {
        // The package counts as installed only if at least one of its launcher activities resolves
        // for this app's query; no match, or any exception, gives false.
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setPackage(packageName);
            List<ResolveInfo> resolveList =
                UtilKit.getContext().getPackageManager().queryIntentActivities(intent, 0);
            if (resolveList != null) {
                if (resolveList.size() > 0) {
                    return true;
                }
            }
        } catch (Exception e) { }
        return false;
    }

    /**
     * 进入第三方应用
     */
    public static void gotoThirdApp(String packageName) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setPackage(packageName);
            List<ResolveInfo> resolveList =
                UtilKit.getContext().getPackageManager().queryIntentActivities(intent, 0);
            if (resolveList != null) {
                if (resolveList.size() > 0) {
                    // The first resolved launcher activity is the one started; if none resolves or
                    // anything throws, the call does nothing.
                    ResolveInfo ri = resolveList.get(0);
                    String activityCls = ri.activityInfo.name;
                    ComponentName cn = new ComponentName(packageName, activityCls);
                    intent.setComponent(cn);
                    // FLAG_ACTIVITY_NEW_TASK, set above, is needed when the starting context is
                    // not an Activity.
                    UtilKit.getContext().startActivity(intent);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Package of the Google Play Store app; setting it on the intent keeps the market link from
     * opening in any other app.
     */
    private static final String GOOGLE_PLAY  = "com.android.vending";
    private static final String market_GOOGLE_PLAY  = "market://details?id=";
    public static void gotoGooglePlay(String httpUrl,String packageName){
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(market_GOOGLE_PLAY + packageName));
            intent.setPackage(GOOGLE_PLAY);
            ComponentName componentName = intent.resolveActivity(UtilKit.getContext().getPackageManager());
            if (componentName != null){
                intent.setComponent(componentName);
                UtilKit.getContext().startActivity(intent);
            } else {
                // Fallback when the Play Store cannot handle the link: open httpUrl in any app
                // that resolves it, or do nothing if none does.
                Intent browserIntent = new Intent();
                browserIntent.setData(Uri.parse(httpUrl));
                browserIntent.setAction(Intent.ACTION_VIEW);
                browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (browserIntent.resolveActivity(UtilKit.getContext().getPackageManager()) != null){
                    UtilKit.getContext().startActivity(browserIntent);
                }
            }
        }catch (Exception e){

        }
    }

    public static boolean isRunningInMainProcess() {
        String currentProcessName = getCurrentProcessName(UtilKit.getContext());
        // The main process is the one whose name equals the package name; secondary processes such
        // as "com.app:push", and an empty name, both give false.
        if (!TextUtils.isEmpty(currentProcessName) && currentProcessName.equals(getPackageName())) {
            return true;
        }
        return false;
    }

    /**
     * 获得当前进程的名字
     *
     * @param context
     * @return 进程名
     */
    public static String getCurrentProcessName(final Context context) {
        // The first result is kept, including the empty string returned when no lookup works.
        if (processName != null) {
            return processName;
        }
        processName = getProcessNameInternal(context);
        return processName;
    }

    /**
     * 获得当前进程的名字
     *
     * @param context
     * @return 进程名
     */
    private static String getProcessNameInternal(final Context context) {
        int myPid = android.os.Process.myPid();
        // Without a context or a valid pid the name cannot be found, so an empty string is
        // returned.
        if (null == context || myPid <= 0)
            return "";
        ActivityManager actManager =
            (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (null != actManager) {
            ActivityManager.RunningAppProcessInfo appProcess = null;
            if (actManager != null) {
                List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfos =
                    actManager.getRunningAppProcesses();
                if (runningAppProcessInfos != null) {
                    try {
                        for (ActivityManager.RunningAppProcessInfo appProcesses : runningAppProcessInfos) {
                            // Matches this process by pid among the processes the ActivityManager
                            // reports.
                            if (appProcesses.pid == myPid) {
                                appProcess = appProcesses;
                                break;
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            }
            if (null != appProcess) {
                return appProcess.processName;
            }
        }
        // Fallback: the kernel's cmdline file holds the process name followed by NUL bytes; only
        // the first 128 bytes are read.
        byte[] b = new byte[128];
        FileInputStream in = null;
        try {
            in = new FileInputStream("/proc/" + myPid + "/cmdline");
            int len = in.read(b);
            if (len > 0) {
                for (int i = 0; i < len; i++) { // lots of '0' in tail , remove them
                    // Stops at the first byte that is 0 or has its high bit set (read as
                    // negative), so "com.app:push" followed by NULs yields just "com.app:push".
                    if ((b[i] & 0x00FF) > 128 || b[i] <= 0) {
                        len = i;
                        break;
                    }
                }
                return new String(b, 0, len);
            }
        } catch (Exception e) {
        } finally {
            if (null != in) {
                try {
                    in.close();
                } catch (Exception e) {
                }
            }
        }
        // Reached when the file is missing, empty or unreadable.
        return "";
    }

    public static boolean isProcessRunning(Context context, String proessName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfoList = manager.getRunningAppProcesses();
        if (runningAppProcessInfoList == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcessInfoList) {
            // Exact name comparison against ActivityManager's list; a null list gives false.
            if (processInfo.processName.equals(proessName)) {
                return true;
            }
        }

        return false;
    }

    public static int getVerCode() {
        if (VER_COD != -1) {
            return VER_COD;
        }
        // Derived from the version name through CommonUtils.getVersionFromString, not from the
        // package's versionCode.
        return VER_COD = CommonUtils.getVersionFromString(getVersionName());
    }

    public static int getVersionCode() {
        try {
            PackageInfo info = UtilKit.getContext().getPackageManager().getPackageInfo(getPackageName(), 0);
            // The package's integer versionCode, or -1 if the lookup throws.
            return info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    public static String getVersionName() {
        try {
            PackageInfo info = UtilKit.getContext().getPackageManager().getPackageInfo(getPackageName(), 0);
            // An empty string is returned instead if the lookup throws.
            return info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static boolean checkVersion(String appVerison) {
        // No required version means any installed version passes.
        if (TextUtils.isEmpty(appVerison)) {
            return true;
        } else {
            try {
                int minVer = CommonUtils.getVersionFromString(appVerison);
                String strVer = getVersionName();
                int curVer = CommonUtils.getVersionFromString(strVer);
                // Both sides go through the same CommonUtils.getVersionFromString conversion, so
                // the installed version passes when its value is at least the required one; a
                // conversion that throws gives false.
                if (curVer < minVer) {
                    return false;
                } else {
                    return true;
                }
            } catch (Exception e) {
            }
            return false;
        }
    }
}
