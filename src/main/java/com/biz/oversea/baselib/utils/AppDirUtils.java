/*
 * Computes and creates the app's storage directories and returns their paths as strings. Nearly
 * every getter appends one folder name to a root and passes it to getThirdDirPath, which creates
 * the directory and returns its path, or logs and returns an empty string when creation fails. The
 * roots are the internal files directory (getHomePath()), the external cache directory when
 * external storage is usable (getHomePath(true)), a room folder under the external storage root
 * (getExternalPath()), and the files directory found by reflection (getFileDir()). Per-user
 * folders nest under users/<clientId> in the internal root. Loading the class already creates the
 * external room folder.
 */
package com.biz.oversea.baselib.utils;

import android.os.Environment;
import android.text.TextUtils;

import com.biz.oversea.baselib.log.LogUtils;

import java.io.File;
import java.lang.reflect.Method;

@SuppressWarnings("WeakerAccess")
public class AppDirUtils {

    public static final String SYSTEM_SEPARATOR = System.getProperty("file.separator");
    private static final String TAG = "AppDirUtils";
    private static final String DIR_HOME = "room";
    private static final String DIR_ROOT = "hh";
    private static final String USER_DIR = "users";
    private static final String VISITOR = "visitor";
    private static final String KV_STORE_DIR = "kvstore";
    private static final String CACHE_CACHE = "cache_cache";
    private static final String CATCH_MMFILE = "mmfile";
    private static final String CATCH_IMAGE = "image";
    private static final String CATCH_AUDIO = "audio";
    private static final String CATCH_EMOJi = "emoji";
    private static final String CATCH_LUA = "lua";
    private static final String CATCH_LUA_VIEW = "luaView";
    public static final String CATCH_MMKV = "mmkv";
    private static final String CATCH_VIDEO = "video";
    private static final String GIFT_VIDEO = "gift_video";
    private static final String DIR_CRASH = "crash";
    private static final String DIR_SPLASH = "splash";
    /**
     * Evaluated at class load, before the two fields below that depend on it.
     */
    private static final String PATH_EXTERNAL_ROOT = Environment.getExternalStorageDirectory().getAbsolutePath();

    /**
     * Holds the full path returned by getThirdDirPath, not a bare name, and computing it creates
     * <external root>/room at class load. It must stay below PATH_EXTERNAL_ROOT: static fields
     * initialise in text order, and in an earlier position the path would begin with the text
     * null.
     */
    private static final String DIR_EXTERNAL_HOME = getAppExternalDirName();

    private static final String PATH_APP_EXTERNAL_HOME = PATH_EXTERNAL_ROOT + "/" + DIR_EXTERNAL_HOME;

    public static String getHomePath() {
        return getHomePath(false);
    }

    public static String getHomePath(boolean isExternal) {
        // Never returns null, because a failed lookup yields an empty string.
        return "" + getExternalFilesDir(isExternal);
    }

    private static String getExternalFilesDir(boolean isExternal) {
        // External storage is used only when requested and when the storage is mounted or not
        // removable. For example, with isExternal true but removable, unmounted storage, the
        // internal files directory is returned. The external branch gives the external cache
        // directory, and any exception or null File gives an empty string.
        boolean useExternal = (TextUtils.equals(Environment.MEDIA_MOUNTED, Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable())
                && isExternal;
        File file = null;
        try {
            if (useExternal) {
                file = UtilKit.getContext().getExternalCacheDir();
            } else {
                file = UtilKit.getContext().getFilesDir();
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
        if (file == null) {
            return "";
        }
        return file.getAbsolutePath();
    }

    private static String getFilesDir() {
        File file = UtilKit.getContext().getCacheDir();
        if (file == null) {
            return "";
        }
        return file.getAbsolutePath();
    }

    public static String getExternalPath() {
        return PATH_EXTERNAL_ROOT + SYSTEM_SEPARATOR + DIR_HOME;
    }

    /**
     * Example: root /data/user/0/pkg/files with dirName splash yields
     * /data/user/0/pkg/files/splash after the directory is created. An empty dirName creates and
     * returns the root itself. When FileUtils.createDirectoryAtPath reports false, the caller gets
     * an empty string and must handle it.
     */
    public static String getThirdDirPath(String RootDir, String dirName) {
        StringBuilder builder = new StringBuilder();
        builder.append(RootDir);
        if (!TextUtils.isEmpty(dirName)) {
            builder.append(SYSTEM_SEPARATOR);
            builder.append(dirName);
        }
        boolean create = FileUtils.createDirectoryAtPath(builder.toString());
        if (create) {
            return builder.toString();
        } else {
            LogUtils.e(TAG, "getThirdDirPath error,  " + builder.toString());
            return "";
        }
    }

    /*********************
     * 公有资源的根目录
     ************/
    public static String getSplashHome() {
        return getThirdDirPath(getHomePath(), DIR_SPLASH);
    }

    public static String getCatchLua() {
        return getThirdDirPath(getHomePath(), CATCH_LUA);
    }

    public static String getCatchLuaView() {
        return getThirdDirPath(getHomePath(), CATCH_LUA_VIEW);
    }

    public static String getCatchVideo() {
        return getThirdDirPath(getHomePath(), CATCH_VIDEO);
    }

    public static String getGiftVideo() {
        return getThirdDirPath(getHomePath(), GIFT_VIDEO);
    }

    public static String getCatchAudio() {
        return getThirdDirPath(getHomePath(), CATCH_AUDIO);
    }

    public static String getMMFileCatchHome() {
        return getThirdDirPath(getHomePath(), CATCH_MMFILE);
    }

    /*********************
     * KV在根目录下的目录
     ************/
    public static String getOldKVCatch() {
        // The old location is under the external-cache root, while getMMKVCatch uses the internal
        // root; both use the mmkv folder name.
        return getThirdDirPath(getHomePath(true), CATCH_MMKV);
    }

    public static String getMMKVCatch() {
        return getThirdDirPath(getHomePath(), CATCH_MMKV);
    }

    public static String getCatchImage() {
        return getThirdDirPath(getHomePath(), CATCH_IMAGE);
    }

    public static String getSDImage() {
        // getSDImage, getTempPath and getCrashPath use the external-cache root, which falls back
        // to the internal files directory when external storage is unusable.
        return getThirdDirPath(getHomePath(true), CATCH_IMAGE);
    }

    public static String getTempPath() {
        return getThirdDirPath(getHomePath(true), CACHE_CACHE);
    }

    public static String getCatchEmoji() {
        return getThirdDirPath(getHomePath(), CATCH_EMOJi);
    }

    public static String getGlideImageCache() {
        return getThirdDirPath(getFileDir(), CATCH_IMAGE);
    }

    public static String getDefAudioCache() {
        return getThirdDirPath(getFileDir(), CATCH_AUDIO);
    }

    /**
     * Calls getFilesDir reflectively, retries once on null, and treats a directory that does not
     * exist like null; any exception is swallowed and getHomePath() is used instead. When
     * reflection succeeds, the result matches getHomePath(), so getGlideImageCache and
     * getCatchImage normally resolve to the same folder.
     */
    private static String getFileDir() {
        File cacheDir = null;
        try {
            Method method = UtilKit.getContext().getClass().getMethod("getFilesDir");
            cacheDir = (File) method.invoke(UtilKit.getContext());
            if (null == cacheDir) {
                cacheDir = (File) method.invoke(UtilKit.getContext());
            }
            if (null != cacheDir && !cacheDir.exists()) {
                cacheDir = null;
            }
        } catch (Exception e) {
        }
        if (null != cacheDir) {
            return cacheDir.getAbsolutePath();
        } else {
            return getHomePath();
        }
    }

    public static String getCrashPath() {
        return getThirdDirPath(getHomePath(true), DIR_CRASH);
    }

    static String getSystemCameraPath() {
        try {
            StringBuilder builder = new StringBuilder();
            // getCanonicalPath may throw IOException, which, like any exception here, returns an
            // empty string. The result keeps a trailing separator, for example <DCIM>/room/.
            builder.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getCanonicalPath());
            builder.append(SYSTEM_SEPARATOR);
            builder.append(DIR_HOME);
            builder.append(SYSTEM_SEPARATOR);
            boolean create = FileUtils.createDirectoryAtPath(builder.toString());
            if (create) {
                return builder.toString();
            } else {
                LogUtils.e(TAG, "getSystemCameraPath error,  " + builder.toString());
                return "";
            }
        } catch (Exception e) {
            LogUtils.e(TAG, e);
            return "";
        }
    }

    static String getSystemCameraVideoPath() {
        try {
            StringBuilder builder = new StringBuilder();
            // Same steps as getSystemCameraPath, but the target is the DCIM Camera folder.
            builder.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getCanonicalPath());
            builder.append(SYSTEM_SEPARATOR);
            builder.append("Camera");
            builder.append(SYSTEM_SEPARATOR);
            boolean create = FileUtils.createDirectoryAtPath(builder.toString());
            if (create) {
                return builder.toString();
            } else {
                LogUtils.e(TAG, "getSystemCameraPath error,  " + builder.toString());
                return "";
            }
        } catch (Exception e) {
            LogUtils.e(TAG, e);
            return "";
        }
    }

    /*********************
     * 用户存储资源的根目录
     ************/
    static String getAppExternalDirName() {
        // With an empty dirName, getThirdDirPath only creates and returns <external root>/room.
        return getThirdDirPath(getExternalPath(), "");
    }

    public static String getUserInnerDirPath() {
        return getThirdDirPath(getHomePath(), USER_DIR);
    }

    static String getUserInnerHome(String ClientID) {
        // Throws for a null or empty id instead of returning an empty path; the folder is
        // files/users/<ClientID>.
        if (TextUtils.isEmpty(ClientID)) {
            throw new RuntimeException("current user id is null");
        }
        return getThirdDirPath(getUserInnerDirPath(), ClientID);
    }

    static String getVisitorInnerHome() {
        return getThirdDirPath(getUserInnerDirPath(), VISITOR);
    }

    static File getUserExternalHome(String ClientID) {
        if (TextUtils.isEmpty(ClientID)) {
            throw new RuntimeException("current user id is null");
        }
        // The per-user folder sits under <external root>/room/users and is created with
        // File.mkdirs rather than through getThirdDirPath.
        File userDir = new File(getUserExternalDirPath(), ClientID);
        if (!userDir.exists()) {
            userDir.mkdirs();
        }
        return userDir;
    }

    static String getUserExternalDirPath() {
        return getThirdDirPath(getAppExternalDirName(), "users");
    }

    /*********************
     * KVStore存储资源的根目录
     ************/
    static String getAppKVStoreHome() {
        return getThirdDirPath(getHomePath(), KV_STORE_DIR);
    }

    static String getUserKVStoreHome(String ClientID) {
        if (TextUtils.isEmpty(ClientID)) {
            throw new RuntimeException("current user id is null");
        }
        // Resolves to files/users/<ClientID>/kvstore.
        return getThirdDirPath(getUserInnerHome(ClientID), KV_STORE_DIR);
    }

    static String getVisitorKVStoreHome() {
        return getThirdDirPath(getVisitorInnerHome(), KV_STORE_DIR);
    }

    /***********
     * 数据库的存储目录
     ***********/
    static File getAppDatabasePath(String dbName) {
        String filesPath = UtilKit.getContext().getFilesDir().getAbsolutePath();
        // String.replace swaps every occurrence of files, not only the last segment; for example,
        // /data/user/0/pkg/files becomes /data/user/0/pkg/databases.
        String databasePath = filesPath.replace("files", "databases");
        File parent = new File(databasePath);
        if (!parent.exists()) {
            parent.mkdirs();
        }
        // Only the parent folder is created; creating the database file is left to the caller.
        return new File(parent, dbName);
    }

    /***********
     * 数据库存储到用户目录
     ***********/
    static File getUserDatabasePath(String clientID, String dbName) {
        // A user's database files go in files/users/<clientID>/database, and getUserInnerHome
        // throws for an empty id.
        File userPath = new File(getUserInnerHome(clientID), "database");
        if (!userPath.exists()) {
            userPath.mkdirs();
        }
        return new File(userPath, dbName);
    }

    static String getAppKVStorePath(String file) {
        File home = new File(getAppKVStoreHome(), file);
        if (!home.exists()) {
            home.mkdirs();
        }
        return getThirdDirPath(getAppKVStoreHome(), file);
    }

    /**
     * 视频第一帧缓存
     */
    static String getVideoCoverCatch() {
        // These cache folders sit under the external room folder, unlike getCatchVideo and the
        // other folders on the internal root.
        return getThirdDirPath(getExternalPath(), "coverCache");
    }

    static String getImageCacheDir() {
        return getThirdDirPath(getExternalPath(), "imageCache");
    }

    public static String getPublicCacheDir() {
        return getThirdDirPath(getExternalPath(), "cache");
    }

    /**
     * 统一视频播放器缓存目录
     */
    static String getVideoPath() {
        // Shares the video folder name with getCatchVideo but lives under the external room folder
        // rather than the internal files directory.
        return getThirdDirPath(getExternalPath(), CATCH_VIDEO);
    }

    static String getAdVideoPath() {
        // The ad caches use the internal files root.
        return getThirdDirPath(getHomePath(), "video-cache");
    }

    static String getAdSplashPath() {
        return getThirdDirPath(getHomePath(), "splash_ad_cache");
    }


}
