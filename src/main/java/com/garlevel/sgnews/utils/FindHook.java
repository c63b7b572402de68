/*
 * Checks whether the process shows signs of the Xposed or Cydia Substrate hooking frameworks.
 * isHook combines three checks and stops at the first that finds something: installed package
 * names, libraries and jars mapped into this process, and frames on the current call stack. Each
 * check returns false when it finds nothing, and the file check also returns false if the maps
 * file cannot be read.
 */
package com.garlevel.sgnews.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FindHook {

    private static boolean findHookAppName(Context context){
        PackageManager pm = context.getPackageManager();
        List<ApplicationInfo> applications =
                pm.getInstalledApplications(PackageManager.GET_META_DATA);
        for (ApplicationInfo appInfo : applications) {
            String packageName = appInfo.packageName;
            if (packageName.equals("de.robv.android.xposed.installer")) {
                return true;
            }
            if(packageName.equals("com.saurik.substrate")){
                return true;
            }
        }
        return false;
    }
    private static boolean findHookAppFile() {
        try {
            Set < String > libs = new HashSet < String > ( );
            // Each line of this maps file describes one memory mapping and ends with the mapped
            // file path, if there is one.
            String mapsFile = "/proc/" + android.os.Process.myPid( ) + "/maps";
            BufferedReader reader = new BufferedReader(new FileReader(mapsFile));
            String line;
            while ((line = reader.readLine( )) != null) {
                if (line.endsWith(".so") || line.endsWith(".jar")) {
                    // The path follows the last space; a line ending in
                    // /system/framework/XposedBridge.jar yields that path, and the set drops
                    // repeated mappings of the same file.
                    int n = line.lastIndexOf(" ") + 1;
                    libs.add(line.substring(n));
                }
            }
            reader.close( );
            for (String lib: libs) {
                if (lib.contains("com.saurik.substrate")) {
                    return true;
                }
                if (lib.contains("XposedBridge.jar")) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        // Reached when no library matched, or when reading threw, since the empty catch swallows
        // the error.
        return false;
    }
    private static boolean findHookStack() {
        // Throwing and catching here captures the stack of the calling thread.
        try {
            // 主动抛出一个异常，以获取当前的调用堆栈
            throw new Exception("findhook");
        } catch (Exception e) {
            StackTraceElement[] stackTraceElements = e.getStackTrace();
            int stackZygoteInitCount = 0;
            for (StackTraceElement stackTraceElement : stackTraceElements) {
                if (stackTraceElement.getClassName().equals(
                        "com.android.internal.os.ZygoteInit")) {
                    // The count carries across frames, so the check fires on the second ZygoteInit
                    // frame found anywhere in the stack.
                    stackZygoteInitCount++;
                    // ZygoteInit 在堆栈中出现两次视为被hook
                    if (stackZygoteInitCount == 2) {
                        return true;
                    }
                }
                //Cydia Substrate 的堆栈信息
                if (stackTraceElement.getClassName().equals(
                        "com.saurik.substrate.MS$2")
                        && stackTraceElement.getMethodName().equals("invoked")) {
                    return true;
                }

                // 检测是否存在 Xposed 的相关堆栈信息
                if (stackTraceElement.getClassName().equals(
                        "de.robv.android.xposed.XposedBridge")
                        && stackTraceElement.getMethodName().equals("main")) {
                    return true;
                }
                if (stackTraceElement.getClassName().equals(
                        "de.robv.android.xposed.XposedBridge")
                        && stackTraceElement.getMethodName().equals(
                        "handleHookedMethod")) {
                    return true;
                }
            }
            return false;
        }
    }
    public static boolean isHook(Context context){
        // The || operator short-circuits, so later checks run only when earlier ones find nothing.
        return findHookAppName(context)||findHookAppFile()||findHookStack();
    }
}
