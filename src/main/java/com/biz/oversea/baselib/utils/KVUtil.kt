/*
 * Wraps MMKV's default store as a key-value cache for primitives, strings, byte arrays,
 * Parcelables and lists. Lists are saved as Gson JSON strings and parsed back on read. The typed
 * getters return zero, false or an empty string for a missing key. The inline reified readers open
 * the default store themselves because a public inline function cannot reach the private mmkv
 * field.
 */
package com.biz.oversea.baselib.utils

import android.os.Parcelable
import com.blankj.utilcode.util.GsonUtils
import com.tencent.mmkv.MMKV

object KVUtil {
    private var mmkv:MMKV = MMKV.defaultMMKV()
    /**
     * 存基础类型、字节数组或Parcelable
     */
    fun put(key:String,value:Any) :Boolean{
        // Dispatches on the runtime type to the matching encode overload; any other type stores
        // nothing and returns false.
        return when(value){
            is String -> mmkv.encode(key, value)
            is Float -> mmkv.encode(key, value)
            is Boolean -> mmkv.encode(key, value)
            is Int -> mmkv .encode(key, value)
            is Long -> mmkv.encode(key, value)
            is Double -> mmkv.encode(key, value)
            is ByteArray  -> mmkv.encode(key, value)
            is Parcelable  -> mmkv.encode(key, value)
            else -> false
        }
    }
    /**
     * A missing key and a stored 0 both give 0, so callers cannot tell them apart; the other
     * getters behave the same way with their defaults.
     */
    fun getInt(key:String) :Int{
        return mmkv.decodeInt(key,0)
    }
    fun getDouble(key:String) :Double{
        return mmkv.decodeDouble(key,0.0)
    }
    fun getLong(key:String) :Long{
        return mmkv.decodeLong(key,0)
    }
    fun getBoolean(key:String) :Boolean{
        return mmkv.decodeBool(key,false)
    }
    fun getFloat(key:String) :Float{
        return  mmkv.decodeFloat(key,0f)
    }
    fun getString(key:String) : String{
        return  mmkv.decodeString(key,"")?:""
    }

    /**
     * 获取自定义类型
     */
    inline fun <reified T : Parcelable> kvGetParcelable(key: String):T? {
        return try {
            val mmkv = MMKV.defaultMMKV()
            mmkv.decodeParcelable(key,T::class.java)
        }catch (e:Throwable){
            e.printStackTrace()
            null
        }
    }

    /**
     * 存储List
     */
    fun <T> kvPutList(key: String, value: List<T>) {
        try {
            val listString = GsonUtils.toJson(value)
            MMKV.defaultMMKV().encode(key, listString)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * 获取List
     */
    inline fun <reified T> kvGetList(key: String): List<T>? {
        return try {
            // An absent key gives null; the element type comes from T::class.java, so generic
            // arguments inside T are not kept.
            MMKV.defaultMMKV().decodeString(key)?.let { listString ->
                GsonUtils.fromJson<List<T>>(
                    listString,
                    GsonUtils.getListType(T::class.java)
                )
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 移除单个
     */
    fun removeKey(key:String){
        mmkv.removeValueForKey(key)
    }
    /**
     * 清除全部
     */
    fun clearAll(){
        mmkv.clearAll()
    }
}
