/*
 * Decides where the app goes at launch. On first run it opens AuthProcActivity. With no stored
 * advert it opens HomeActivity. Otherwise it shows the advert as a video or an image, with a skip
 * label and a countdown that opens HomeActivity when it ends. Any tap that leaves the splash sets
 * isClickad and cancels the timer, and onResume uses that flag to go on to HomeActivity.
 */
package com.garlevel.sgnews.ui.splash

import android.content.Intent
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import com.biz.oversea.baselib.image.ImageLoaderUtil
import com.garlevel.sgnews.databinding.ActivitySplashBinding
import com.garlevel.sgnews.ui.base.BaseUserVMActivity
import com.garlevel.sgnews.ui.home.AllWebViewActivity
import com.garlevel.sgnews.ui.home.HomeActivity
import com.garlevel.sgnews.ui.home.HomeActivityViewModel
import com.garlevel.sgnews.ui.home.ImageDetailActivity
import com.garlevel.sgnews.ui.home.NewsDetailActivity
import com.garlevel.sgnews.utils.MMKVUtils
import com.garlevel.sgnews.utils.PublicValue

class SplashActivity :
    BaseUserVMActivity<HomeActivityViewModel, ActivitySplashBinding>() {
    override fun inflateLayout(layoutInflater: LayoutInflater): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(layoutInflater)
    }

    override fun initData() {
        super.initData()
        // All ad views start hidden, so the first-run and no-advert paths never show them.
        binding.adImg.visibility = View.GONE
        binding.adVideoView.visibility = View.GONE
        binding.skipTv.visibility = View.GONE
        binding.skipTv.setOnClickListener {
            isClickad = true
            cancekTimer()
            binding.skipTv.isEnabled=false
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
        }
        // GuideActivity clears this flag with setFirstIn(false), so later launches skip the
        // authorisation screen.
        if (MMKVUtils.getFirstIn()) {
            startActivity(Intent(this, AuthProcActivity::class.java))
            finish()
        } else {
            val adData = MMKVUtils.getAdvert()
            if (adData == null) {
                startActivity(Intent(this, HomeActivity::class.java))
                finish()
            } else {
                binding.skipTv.visibility = View.VISIBLE
                // clickAd shows when the advert has a url, or, with no url, when newsId parses
                // above zero; a newsId of null or "0" keeps it hidden.
                if (TextUtils.isEmpty(adData.url)) {
                    if (Integer.parseInt(adData.newsId ?: "0") > 0) {
                        binding.clickAd.visibility = View.VISIBLE
                    }
                }else {
                    binding.clickAd.visibility = View.VISIBLE
                }

                // A name containing ".mp4" plays from filepath + "/" + fileName; any other name
                // loads as an image from filepath + IMG_SIZE_L + fileName.
                if (adData.fileName?.contains(".mp4")==true) {
                    binding.adImg.visibility = View.GONE
                    binding.adVideoView.visibility = View.VISIBLE
                    binding.adVideoView.setVieoUrl(adData.filepath + "/" + adData.fileName)
                    binding.adVideoView.startPlayer()
                } else {
                    binding.adImg.visibility = View.VISIBLE
                    binding.adVideoView.visibility = View.GONE
                    ImageLoaderUtil.loadImage(
                        adData.filepath + PublicValue.IMG_SIZE_L + adData.fileName, binding.adImg
                    )
                }
                // countdown is read as whole seconds, 5 when null.
                curtime=java.lang.Long.parseLong(adData.countdown ?: "5")
                startTimer(curtime)
                // Target order: a non-empty url opens the web view. Otherwise type "1" opens the
                // gallery, type "7" opens the web view, and any other type opens the news detail
                // if newsId is set and not "0". The timer is cancelled first so it cannot open
                // HomeActivity over the target.
                binding.clickAd.setOnClickListener {
                    isClickad = true
                    cancekTimer()
                    if (!TextUtils.isEmpty(adData.url)) {
                        AllWebViewActivity.actionStart(this,adData.summary,adData.url)
                    }else if (TextUtils.equals("1", adData.type)) {
                        //跳转图集
                        ImageDetailActivity.startAction(this, adData.newsId.toString())
                    }else if (TextUtils.equals("7", adData.type)) {
                        AllWebViewActivity.actionStart(this,adData.summary,adData.url)
                    } else if (!TextUtils.isEmpty(adData.newsId) && !TextUtils.equals("0", adData.newsId)) {
                        NewsDetailActivity.startAction(
                            this,
                            adData.newsId.toString(),
                            adData.filepath + PublicValue.IMG_SIZE_L + adData.fileName
                        )
                    }
                }
                // With no url and no positive newsId, tapping the image acts like skip; otherwise
                // this listener does nothing.
                binding.adImg.setOnClickListener {
                    if (TextUtils.isEmpty(adData.url)) {
                        if (Integer.parseInt(adData.newsId ?: "0") <= 0) {
                            isClickad = true
                            cancekTimer()
                            binding.skipTv.isEnabled=false
                            startActivity(Intent(this, HomeActivity::class.java))
                            finish()
                        }
                    }

                }
                // Same rule as the image listener, for the video view.
                binding.adVideoView.setOnClickListener {
                    if (TextUtils.isEmpty(adData.url)) {
                        if (Integer.parseInt(adData.newsId ?: "0") <= 0) {
                            isClickad = true
                            cancekTimer()
                            binding.skipTv.isEnabled=false
                            startActivity(Intent(this, HomeActivity::class.java))
                            finish()
                        }
                    }
                }
            }
        }
    }

    /**
     * Stops onFinish from navigating, and makes onResume open HomeActivity.
     */
    var isClickad = false
    var countDownTimer: CountDownTimer? = null
    var curtime:Long=1
     fun startTimer(adtime:Long) {
        // The total is 1000 * adtime ms with one-second ticks, so adtime 5 gives 5000 ms.
        countDownTimer = object : CountDownTimer(1000*adtime,1000){
            override fun onFinish() {
                if(!isClickad){
                    runOnUiThread {
                        startActivity(Intent(this@SplashActivity, HomeActivity::class.java))
                        finish()
                    }
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                // The seconds shown are truncated, and curtime keeps the latest value.
                val time=millisUntilFinished/1000
                curtime=time
                runOnUiThread {
                    binding.skipTv.setText("${time}s跳过")
                }
            }

        }
        countDownTimer?.start()
    }

    fun cancekTimer() {
        countDownTimer?.cancel()
        countDownTimer=null
    }

    /**
     * When the user returns from an ad target opened by clickAd, this moves on to HomeActivity.
     */
    override fun onResume() {
        super.onResume()
        if (isClickad) {
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
        }
    }

    /**
     * Cancelling the timer keeps onFinish from firing after destruction, and Destroyplayer
     * releases the video.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        countDownTimer=null
        binding.adVideoView.Destroyplayer()
    }

}
