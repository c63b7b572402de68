/*
 * Stores app state in one MMKV store. Typed key-value wrappers (setData and the get*Data methods)
 * sit under helpers for the logged-in member, saved news items, the advert, search history, read
 * article ids, region selection, channels and settings. Objects are saved as JSON strings through
 * GsonUtils and parsed again on each read. The member is the exception: setUserInfo also keeps it
 * in the static USER field. Because buildKey passes keys through unchanged, putString/getString
 * and setData/getString reach the same entries.
 */
package com.garlevel.sgnews.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.garlevel.sgnews.bean.AdvertBean;
import com.garlevel.sgnews.bean.AreaSg;
import com.garlevel.sgnews.bean.CategoryBean;
import com.garlevel.sgnews.bean.Member;
import com.garlevel.sgnews.bean.NewsPub;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;

public class MMKVUtils {

    /**
     * 自定义用户信息保存
     */
    public static Member USER;

    /**
     * Opened once when the class loads, and every method here reads and writes through this single
     * instance. The string argument is passed to MMKV as the crypt key.
     */
    public static final MMKV kv = MMKV.defaultMMKV(1, "m1c181w1k1o15111k1v11121z1b1r1ryaqok1r");

    public static void setData(String key, boolean value) {
        kv.encode(buildKey(key), value);
    }

    public static void setData(String key, int value) {
        kv.encode(buildKey(key), value);
    }

    public static void setData(String key, long value) {
        kv.encode(buildKey(key), value);
    }

    public static void setData(String key, float value) {
        kv.encode(buildKey(key), value);
    }

    public static void setData(String key, double value) {
        kv.encode(buildKey(key), value);
    }

    public static void setData(String key, String value) {

        kv.encode(buildKey(key), value);
    }

    public static void setData(String key, byte[] value) {

        kv.encode(buildKey(key), value);
    }

    public static boolean getBoolData(String key) {
        // MMKV returns false when the key is absent; the two-argument overload lets the caller
        // choose the fallback instead.
        return kv.decodeBool(buildKey(key));
    }

    public static boolean getBoolData(String key, boolean defaultvalue) {
        return kv.decodeBool(buildKey(key), defaultvalue);
    }

    public static int getIntData(String key) {
        // An absent key reads as 0 here, so callers that need to tell "unset" apart use the
        // overload with a default.
        return kv.decodeInt(buildKey(key));
    }

    public static int getIntData(String key, int defaultnum) {
        return kv.decodeInt(buildKey(key), defaultnum);
    }

    public static void setUserInfo(Member member) {
        // The in-memory copy is updated first, so getUserInfo and getUserId see the new member
        // without parsing. The JSON goes under the raw key userInfo.
        USER = member;
        kv.putString("userInfo", GsonUtils.toJson(member));
    }

    public static String getUserInfoJSon() {
        return kv.getString("userInfo", "");
    }

    public static Member getUserInfo() {
        // Prefers the cached member. Otherwise it parses the stored JSON on every call, since the
        // parsed result is not assigned to USER, and returns null when nothing is stored.
        if (null != USER) {
            return USER;
        }
        String memberInfo = kv.getString("userInfo", "");
        if (TextUtils.isEmpty(memberInfo)) {
            return null;
        }
        return GsonUtils.fromJson(memberInfo, Member.class);
    }

    public static int getUserId() {
        if (null != USER) {
            return USER.getId();
        }
        String memberInfo = kv.getString("userInfo", "");
        if (TextUtils.isEmpty(memberInfo)) {
            // -1 is returned when no member JSON has been stored.
            return -1;
        }
        return GsonUtils.fromJson(memberInfo, Member.class).getId();
    }

    public static void setShoucang(NewsPub newsPub) {
        // Read-modify-write: the whole list is loaded, the item appended without any duplicate
        // check, and the full list rewritten as one JSON string. Saving the same item twice stores
        // it twice.
        ArrayList<NewsPub> shoucangList = getShoucang();
        if (shoucangList == null) {
            shoucangList = new ArrayList<>();
        }
        shoucangList.add(newsPub);
        kv.putString("shoucang", GsonUtils.toJson(shoucangList));
    }

    public static ArrayList<NewsPub> getShoucang() {
        ArrayList<NewsPub> newsPubs;

        try {
            // Any parse exception becomes an empty list, but a null result is returned as is, so
            // callers test for null before using the list.
            newsPubs = GsonUtils.fromJson(kv.getString("shoucang", ""), new TypeToken<ArrayList<NewsPub>>() {
            }.getType());
        } catch (Exception e) {
            newsPubs = new ArrayList<>();
        }
        return newsPubs;
    }

    /**
     * Returns the list position of a saved item, or -1. With an empty newsId it matches each
     * ArticBean id against linkId. Otherwise it converts newsId to an int and compares it with
     * each NewsPubExt newsid, skipping entries that lack the needed sub-object. Example: newsId
     * "42" returns the index of the first entry whose newsid is 42.
     */
    public static int isShoucang(String newsId, String linkId) {
        ArrayList<NewsPub> shoucangList = getShoucang();
        if (null == shoucangList)
            return -1;
        try {
            if (TextUtils.isEmpty(newsId)) {
                for (int i = 0; i < shoucangList.size(); i++) {
                    if (null == shoucangList.get(i).getArticBean())
                        continue;
                    if (TextUtils.equals(shoucangList.get(i).getArticBean().getId(), linkId)) {
                        return i;
                    }
                }
            } else {
                for (int i = 0; i < shoucangList.size(); i++) {
                    if (null == shoucangList.get(i).getNewsPubExt())
                        continue;
                    if (shoucangList.get(i).getNewsPubExt().getNewsid() == Integer.parseInt(newsId)) {
                        return i;
                    }
                }
            }

        } catch (Exception e) {
            // A non-numeric newsId ends the search here and yields -1.
            e.printStackTrace();

        }
        return -1;
    }

    public static void removeShoucang(int index) {
        ArrayList<NewsPub> shoucangList = getShoucang();
        if (shoucangList != null) {
            // index must come from isShoucang on the same stored list; -1 or any index past the
            // end makes remove throw IndexOutOfBoundsException.
            shoucangList.remove(index);
            kv.putString("shoucang", GsonUtils.toJson(shoucangList));
        }
    }

    public static void setAdvert(AdvertBean advertBean) {
        if (null == advertBean) {
            // Storing an empty string rather than JSON is what makes getAdvert return null later.
            kv.putString("advert", "");
        } else {
            kv.putString("advert", GsonUtils.toJson(advertBean));
        }

    }

    public static void setreadDays(int readDays) {
        kv.putInt("readDays", readDays);
    }

    public static int getreadDays() {
        // The default -1 is read by MyDateUtilts.isxiangcha as "no reading-day limit".
        return kv.getInt("readDays", -1);
    }

    public static void setHistorySearch(String keycontent) {

        if (TextUtils.isEmpty(getHistorySearch())) {
            MMKVUtils.setData("history", keycontent);
        } else {
            // Terms are joined with the separator ##*, so stored "a" plus "b" becomes "a##*b". A
            // repeated term is appended again.
            String hisdata = getHistorySearch() + "##*" + keycontent;
            MMKVUtils.setData("history", hisdata);
        }
    }

    public static void setIsNight(boolean flag) {
        MMKVUtils.setData("isNight", flag);
    }

    public static boolean getIsNight() {
        return MMKVUtils.getBoolData("isNight", false);
    }

    public static void setReadId(String id) {
        if (TextUtils.isEmpty(getReadData())) {
            MMKVUtils.setData("read", id);
        } else {
            String hisdata = getReadData();
            // Ids form a comma-separated string, and the id is appended only if no entry matches
            // exactly. "12,15" plus "15" stays the same, while "12,15" plus "20" becomes
            // "12,15,20".
            String[] strings = hisdata.split(",");
            for (int i = 0; i < strings.length; i++) {
                if (TextUtils.equals(strings[i], id)) {
                    return;
                }
            }
            MMKVUtils.setData("read", getReadData() + "," + id);
        }
    }

    public static String getReadData() {
        return MMKVUtils.getString("read","");
    }

    public static Boolean getReadState(String id) {

        if (TextUtils.isEmpty(getReadData())) {
            return false;
        }

        String hisdata = getReadData();
        // Matching is by whole comma-separated entries, so id "5" is not found in "15,25".
        String[] data = hisdata.split(",");
        for (int i = 0; i < data.length; i++) {
            if (TextUtils.equals(data[i], id)) {
                return true;
            }
        }
        return false;
    }

    public static void setSgList(ArrayList<AreaSg> sgDataList) {
        String json = GsonUtils.toJson(sgDataList);
        MMKVUtils.setData("sglist", json);
    }

    public static ArrayList<AreaSg> getSgList() {

        // Unlike the other list readers this has no try/catch, so a parse exception reaches the
        // caller.
        ArrayList<AreaSg> sgdata = GsonUtils.fromJson(MMKVUtils.getString("sglist", ""), new TypeToken<ArrayList<AreaSg>>() {
        }.getType());
        return sgdata;
    }

    public static void setCurentSgCode(AreaSg areaSg) {
        String json = GsonUtils.toJson(areaSg);
        MMKVUtils.setData("areaSg", json);
    }

    public static AreaSg getCurentSgCode() {

        if (TextUtils.isEmpty(MMKVUtils.getString("areaSg", ""))) {
            // With nothing stored, a placeholder AreaSg of empty strings and false is returned, so
            // callers get an object rather than null.
            return new AreaSg("", "", "", "", "", "", "", "", "", false);
        }

        return GsonUtils.fromJson(MMKVUtils.getString("areaSg", ""), AreaSg.class);
    }

    public static void setFontSize(int size) {
        MMKVUtils.setData("fontsize", size);
    }

    public static int getFontsize() {
        // 0 is returned until a size has been stored.
        return MMKVUtils.getIntData("fontsize", 0);
    }

    public static void clearHistorySearch() {
        MMKVUtils.setData("history", "");
    }

    public static String getHistorySearch() {
        return MMKVUtils.getString("history", "");
    }

    public static void setProvName(String cityName) {
        kv.putString("province", cityName);
    }

    public static String getProvName() {
        return kv.getString("province", "");
    }

    public static void setCityName(String cityName) {
        kv.putString("city", cityName);
    }

    public static String getCityName() {
        return kv.getString("city", "");
    }

    public static AdvertBean getAdvert() {
        try {
            String advStr = kv.getString("advert", "");
            if (TextUtils.isEmpty(advStr)) {
                return null;
            }

            return GsonUtils.fromJson(advStr, AdvertBean.class);
        } catch (Exception e) {
            // A parse failure is treated the same as no advert.
            return null;
        }
    }

    /**
     * 是否第一次打开
     *
     * @param isfirst
     */
    public static void setFirstIn(boolean isfirst) {
        MMKVUtils.setData("first", isfirst);
    }

    public static boolean getFirstIn() {
        // Defaults to true, so a launch counts as the first until false is stored.
        return MMKVUtils.getBoolData("first", true);
    }

    public static void setPushSwitch(boolean pushopen) {

        MMKVUtils.setData("pushopen", pushopen);
    }

    public static boolean getPushSwitch() {
        // Push is reported as on until it is explicitly switched off.
        return MMKVUtils.getBoolData("pushopen", true);
    }

    public static long getLongData(String key) {
        return kv.decodeLong(buildKey(key));
    }

    public static float getFloatData(String key) {
        return kv.decodeFloat(buildKey(key));
    }

    public static double getDoubleData(String key) {
        return kv.decodeDouble(buildKey(key));
    }

    public static String getStringData(String key) {
        // MMKV returns null for an absent key here; getString lets the caller supply a default
        // instead.
        return kv.decodeString(buildKey(key));
    }

    public static String getString(String key, String defaultvalue) {
        return kv.decodeString(buildKey(key), defaultvalue);
    }

    public static byte[] getBytesData(String key) {
        return kv.decodeBytes(buildKey(key));
    }


    public static void clear() {
        USER = null;
        // Wipes every key in this MMKV instance, including favourites, read ids and settings, not
        // only the member. USER is reset so getUserInfo cannot return the old cached member.
        kv.clear();
    }

    public static void setChannelItem(String key) {

        // The same "channel" string is read back as a CategoryBean list by the two readers below.
        MMKVUtils.setData("channel", key);
    }

    public static String getChanneStr() {

        return  MMKVUtils.getString("channel","");
    }

    /**
     * 键名原样使用,不做转换
     */
    public static String buildKey(String key) {
        return key;
    }

    public static ArrayList<CategoryBean> getChannelList() {
        ArrayList<CategoryBean> channelList ;

        try {
            // A parse exception yields an empty list rather than propagating.
            channelList = GsonUtils.fromJson(MMKVUtils.getString("channel",""), new TypeToken<ArrayList<CategoryBean>>() {
            }.getType());
        } catch (Exception e) {
            channelList = new ArrayList<>();
        }
        return channelList;
    }

    public static ArrayList<CategoryBean> getChannelbeanList() {
        ArrayList<CategoryBean> channelList ;

        try {
            // Parses the same channel entry in the same way as getChannelList, with the same
            // empty-list fallback.
            channelList = GsonUtils.fromJson(MMKVUtils.getString("channel",""), new TypeToken<ArrayList<CategoryBean>>() {
            }.getType());
        } catch (Exception e) {
            channelList = new ArrayList<>();
        }
        return channelList;
    }
}
