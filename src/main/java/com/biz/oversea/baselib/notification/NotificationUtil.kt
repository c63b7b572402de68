/*
 * Posts system notifications through one shared channel and opens the app's notification settings.
 * createNotificationChannel must run first, because it stores the context in mcontext, and
 * getPendingIntent and every show method read that field. getPendingIntent must run before any
 * show method, because each one reads the stored pendingIntent as its tap action. Every show
 * method builds through NotificationCompat and posts with the same id, so each call replaces the
 * notification that was last shown. openNotificationSettings stands apart and picks a settings
 * screen by API level.
 */
package com.biz.oversea.baselib.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.RemoteInput

/**
 *@描述 消息推送基类
 */
object NotificationUtil {
     /**
      * This channel id is used both to register the channel and by every builder, so on API 26 and
      * above the notifications show only once the channel exists.
      */
     val channellId="basicId"
     val channellName="今日首钢"
     val descriptionText="允许通知接收重要新闻"
     /**
      * Only createNotificationChannel assigns this. Reading it earlier throws
      * UninitializedPropertyAccessException.
      */
     lateinit var  mcontext:Context
     /**
      * Only getPendingIntent assigns this. Each show method uses it as the tap action, and the
      * snooze variant also uses it as its button action.
      */
     lateinit var pendingIntent:PendingIntent


    fun createNotificationChannel(context: Context){
        mcontext=context
        // Notification channels exist only from API 26. Below that, this method only stores the
        // context, and the builders ignore the channel id.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            /*
            * 创建channel
            * */
            val importance = NotificationManager.IMPORTANCE_HIGH
            // IMPORTANCE_HIGH allows heads-up display. If a channel with this id already exists,
            // calling this again updates its name and description but not its importance.
            val mChannel = NotificationChannel(channellId, channellName, importance)
            mChannel.description = descriptionText
            mChannel.enableLights(true)
            mChannel.setShowBadge(true)
            mChannel.enableVibration(true)
            mChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            nm.createNotificationChannel(mChannel)
        }
    }

    fun checkNotifyPermisson(context: Context):Boolean{
       // This reflects the app-wide notification switch, not whether this particular channel is
       // enabled.
       return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    fun openNotificationSettings(context: Context) {
        // The first matching branch wins. For example, API 33 takes the first branch and API 22
        // takes the second.
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                context.startActivity(intent)
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.fromParts("package", context.packageName, null)
                context.startActivity(intent)
            }
            else -> {
                // This branch runs only below API 21. The intent gets a target component only when
                // a resolved activity belongs to the settings package.
                val intent = Intent()
                val packageName = context.packageName
                val appInfo = context.packageManager.queryIntentActivities(Intent(Settings
                    .ACTION_APP_NOTIFICATION_SETTINGS),0)
                for (info in appInfo) {
                    if("com.android.settings" ==info.activityInfo.packageName){
                        intent.setClassName(
                            "com.android.settings",
                            "com.android.settings.applications.ApplicationInfoSettings"
                        )
                        intent.putExtra("package", packageName)
                        break
                    }
                }

                context.startActivity(intent)
            }
        }

    }

    fun getPendingIntent(cls:Class<*>,intent: Intent): PendingIntent {
        intent.setClass(mcontext,cls)
        // Assigning the flag replaces any flags already set on the caller's intent. NEW_TASK lets
        // the activity start from outside an activity context.
        intent.flags=Intent.FLAG_ACTIVITY_NEW_TASK
        // FLAG_IMMUTABLE satisfies the rule from API 31 onward that every PendingIntent must
        // declare its mutability.
        pendingIntent=PendingIntent.getActivity(mcontext,0,intent,PendingIntent.FLAG_IMMUTABLE)
        return pendingIntent
    }

    fun showBasicNotification(
        context: Context,
        drableId:Int,
        textTitle: String,
        textContent: String?) {

        // The builder uses the passed context, but the notify call below uses mcontext.
        val builder = NotificationCompat.Builder(context, channellId)
            .setSmallIcon(drableId)
            .setContentTitle(textTitle)
            .setContentText(textContent?:textTitle)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
        val notification = builder.build()
        // The fixed id 1 makes each show call overwrite whatever this object posted before.
        NotificationManagerCompat.from(mcontext).notify(1,notification)
    }

    fun showBigTextNotification(context: Context,drableId:Int,textTitle: String,textContent: String,bigText:String){
        val builder = NotificationCompat.Builder(context, channellId)
            .setSmallIcon(drableId)
            .setContentTitle(textTitle)
            .setContentText(textContent)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setStyle(NotificationCompat.BigTextStyle().bigText(bigText))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
        val notification = builder.build()
        NotificationManagerCompat.from(mcontext).notify(1,notification)
    }

    fun showBigImgNotification(context: Context,drableId:Int,textTitle: String,textContent: String,imgbitmap:Bitmap){
        val builder = NotificationCompat.Builder(context, channellId)
            .setSmallIcon(drableId)
            .setContentTitle(textTitle)
            .setContentText(textContent)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setLargeIcon(imgbitmap)
            .setStyle(NotificationCompat.BigPictureStyle().bigPicture(imgbitmap).bigLargeIcon(null))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
        val notification = builder.build()
        NotificationManagerCompat.from(mcontext).notify(1,notification)
    }



    fun showSnoozeNotification(context: Context,drableId:Int,textTitle: String,textContent: String,bigText:String){
        val builder = NotificationCompat.Builder(context, channellId)
            .setSmallIcon(drableId)
            .setContentTitle(textTitle)
            .setContentText(textContent)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(pendingIntent)
            .setStyle(NotificationCompat.BigTextStyle().bigText(bigText))
            .addAction(drableId,"操作",pendingIntent)
        val notification = builder.build()
        NotificationManagerCompat.from(mcontext).notify(1,notification)
    }

    fun showRemoteInputNotifcation(){
        val remoteInput= RemoteInput.Builder("key_text_reply")
        remoteInput.setLabel("回复")
        remoteInput.build()
    }
}
