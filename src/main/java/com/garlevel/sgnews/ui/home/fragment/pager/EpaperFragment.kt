package com.garlevel.sgnews.ui.home.fragment.pager

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.biz.oversea.baselib.image.ImageLoaderUtil
import com.biz.oversea.baselib.image.ImageLoadingListener
import com.biz.oversea.baselib.popwindow.DialogConfirmorcancelInterface
import com.biz.oversea.baselib.toast.ToastUtils
import com.biz.oversea.netlib.util.Success
import com.biz.oversea.userlogic.BaseBindingVMFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garlevel.sgnews.R
import com.garlevel.sgnews.databinding.DzbFragmentPicBinding
import com.garlevel.sgnews.databinding.FragmentEpaperBinding
import com.garlevel.sgnews.databinding.PopupwindowCalendarBinding
import com.garlevel.sgnews.databinding.RecyclePagerListBinding
import com.garlevel.sgnews.databinding.RecyclePagerTitleBinding
import com.garlevel.sgnews.ui.dialog.ShareDialog
import com.garlevel.sgnews.ui.dialog.SmallBanmianDialog
import com.garlevel.sgnews.ui.home.EPagerNewsDetailAcitivity
import com.garlevel.sgnews.ui.home.HomeActivity
import com.garlevel.sgnews.ui.home.bean.szb.PaperArticle
import com.garlevel.sgnews.ui.home.bean.szb.PaperPage
import com.garlevel.sgnews.utils.ArticlesTools
import com.garlevel.sgnews.utils.BitmapTools
import com.garlevel.sgnews.utils.GenerateQRCode
import com.garlevel.sgnews.view.canlendar.KCalendar
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import net.yoojia.imagemap.core.PolyShape
import java.util.Calendar

/**
 * The e-paper tab (home page 1): the pages of one issue of the paper named by paperName, shown as
 * page images whose article areas open the article, or as a list of page titles with their
 * articles. The issue date is picked in a calendar of the dates that have a paper; the current
 * page can be shared as a picture with a QR code of the share URL.
 */
class EpaperFragment : BaseBindingVMFragment<PagerViewmodel, FragmentEpaperBinding>() {
    /**
     * Short name of the paper (pSName); vt.do lists the dates of the same paper.
     */
    val paperName = "sgrb"
    val pages = ArrayList<PaperPage>()
    val dateList = ArrayList<String>()

    /**
     * Date of the issue on screen, "yyyy-MM-dd"; empty until the first issue arrives, and the
     * first request asks with it empty for the latest issue.
     */
    var curDate = ""

    /**
     * Loaded page bitmaps by page image URL, kept for the share picture.
     */
    val pageBitmaps = HashMap<String, Bitmap>()
    var pageAdapter: PageAdapter? = null
    var listAdapter: BaseQuickAdapter<PaperPage, BaseViewHolder>? = null

    /**
     * Redraws the open calendar popup when the dates arrive; null while no popup is showing.
     */
    private var calendarDatesListener: (() -> Unit)? = null

    override fun initBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentEpaperBinding {
        return FragmentEpaperBinding.inflate(inflater)
    }

    override fun initData() {
    }

    override fun initEvent() {
    }

    override fun refreshData() {
    }

    override fun OnEveryResume() {
    }

    override fun OnfirstResume() {
        showLoading()
        viewModel.getPages(paperName, curDate)
        viewModel.getPagerDate()
    }

    override fun initView() {
        super.initView()
        pageAdapter = PageAdapter()
        binding.pager.adapter = pageAdapter

        listAdapter = object : BaseQuickAdapter<PaperPage, BaseViewHolder>(R.layout.recycle_pager_title) {
            override fun convert(holder: BaseViewHolder, item: PaperPage) {
                val row = RecyclePagerTitleBinding.bind(holder.itemView)
                row.pagerTitle.text = "第${item.pageNo}版：${item.pageName}"
                if (row.childRcy.layoutManager == null) {
                    row.childRcy.layoutManager = LinearLayoutManager(context)
                }
                val articleAdapter = object :
                    BaseQuickAdapter<PaperArticle, BaseViewHolder>(R.layout.recycle_pager_list, item.articles) {
                    override fun convert(holder: BaseViewHolder, item: PaperArticle) {
                        RecyclePagerListBinding.bind(holder.itemView).pagerContent.text = item.title
                    }
                }
                articleAdapter.setOnItemClickListener { _, _, position ->
                    openArticle(articleAdapter.data[position])
                }
                row.childRcy.adapter = articleAdapter
            }
        }
        binding.pagerRcy.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.pagerRcy.adapter = listAdapter

        // Page images and the title list take turns in the same place.
        binding.readPager.setOnClickListener {
            binding.pager.visibility = View.VISIBLE
            binding.pagerListView.visibility = View.GONE
        }
        binding.readPagerList.setOnClickListener {
            binding.pager.visibility = View.GONE
            binding.pagerListView.visibility = View.VISIBLE
        }
        binding.banmianIv.setOnClickListener {
            if (pages.isEmpty()) {
                return@setOnClickListener
            }
            // The strip reports the tapped page's index.
            SmallBanmianDialog(pages).setconfimrLister(object :
                DialogConfirmorcancelInterface<SmallBanmianDialog> {
                override fun onconfirmClick(dialog: SmallBanmianDialog, dataobj: Any?) {
                    dialog.dismissAllowingStateLoss()
                    val position = dataobj as Int
                    binding.pager.setCurrentItem(position, false)
                    binding.pagerRcy.scrollToPosition(position)
                }

                override fun onCancelClick(dialog: SmallBanmianDialog) {
                }
            }).show(requireActivity())
        }
        binding.riliPager.setOnClickListener {
            showCalendar()
        }
        binding.shareIv.setOnClickListener {
            sharePage()
        }

        viewModel.PageLiveData.observe(this) {
            dismissLoading()
            // A failed request keeps the issue on screen.
            if (it is Success) {
                pages.clear()
                pages.addAll(it.value ?: emptyList())
                pageBitmaps.clear()
                pageAdapter?.notifyDataSetChanged()
                listAdapter?.setList(pages)
                binding.pager.setCurrentItem(0, false)
            }
        }
        viewModel.pageTimeLiveData.observe(this) {
            curDate = it ?: ""
            binding.dateTv.text = curDate
        }
        viewModel.PageDateLiveData.observe(this) {
            if (it is Success) {
                dateList.clear()
                dateList.addAll(it.value ?: emptyList())
                calendarDatesListener?.invoke()
            }
        }
    }

    fun openArticle(article: PaperArticle) {
        val aid = article.id ?: return
        EPagerNewsDetailAcitivity.startAction(requireContext(), aid, paperName)
    }

    /**
     * Calendar popup: the dates that have a paper are marked and only they can be picked, on the
     * calendar or in the date grid; the confirm button loads the picked issue.
     */
    fun showCalendar() {
        if (dateList.isEmpty()) {
            viewModel.getPagerDate()
        }
        val popBinding = PopupwindowCalendarBinding.inflate(layoutInflater)
        val popup = PopupWindow(
            popBinding.root,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            true
        )
        val calendar = popBinding.popupwindowCalendar
        var picked = curDate
        calendar.setOnCalendarDateChangedListener(object : KCalendar.OnCalendarDateChangedListener {
            override fun onCalendarDateChanged(year: Int, month: Int) {
                popBinding.popupwindowCalendarMonth.text = "${year}年${month}月"
            }
        })
        showMonthOf(calendar, picked)
        calendar.addMarks(dateList, R.drawable.calendar_bg_tag)
        if (!TextUtils.isEmpty(picked)) {
            calendar.setCalendarDayBgColor(picked, R.drawable.calendar_date_focused)
        }
        calendar.setOnCalendarClickListener(object : KCalendar.OnCalendarClickListener {
            override fun onCalendarClick(row: Int, col: Int, dateFormat: String) {
                if (!dateList.contains(dateFormat)) {
                    ToastUtils.show("该日期没有报纸")
                    return
                }
                picked = dateFormat
                calendar.removeAllBgColor()
                calendar.setCalendarDayBgColor(picked, R.drawable.calendar_date_focused)
            }
        })
        popBinding.popupwindowCalendarLastMonth.setOnClickListener { calendar.lastMonth() }
        popBinding.popupwindowCalendarNextMonth.setOnClickListener { calendar.nextMonth() }
        popBinding.selectTimeGrid.adapter =
            ArrayAdapter(requireContext(), R.layout.date_gridview_item, R.id.date_, dateList)
        popBinding.selectTimeGrid.setOnItemClickListener { _, _, position, _ ->
            picked = dateList[position]
            showMonthOf(calendar, picked)
            calendar.removeAllBgColor()
            calendar.setCalendarDayBgColor(picked, R.drawable.calendar_date_focused)
        }
        popBinding.popupwindowCalendarBtEnter.setOnClickListener {
            popup.dismiss()
            if (!TextUtils.isEmpty(picked) && !TextUtils.equals(picked, curDate)) {
                showLoading()
                viewModel.getPages(paperName, picked)
            }
        }
        popBinding.otherView.setOnClickListener { popup.dismiss() }
        calendarDatesListener = {
            calendar.addMarks(dateList, R.drawable.calendar_bg_tag)
            (popBinding.selectTimeGrid.adapter as? ArrayAdapter<*>)?.notifyDataSetChanged()
        }
        popup.setOnDismissListener { calendarDatesListener = null }
        popup.showAtLocation(binding.root, Gravity.BOTTOM, 0, 0)
    }

    /**
     * Shows the month of a "yyyy-MM-dd" date, or the current month when there is none.
     */
    fun showMonthOf(calendar: KCalendar, date: String) {
        val parts = date.split("-")
        if (parts.size >= 2 && parts[0].toIntOrNull() != null && parts[1].toIntOrNull() != null) {
            calendar.showCalendar(parts[0].toInt(), parts[1].toInt())
        } else {
            val now = Calendar.getInstance()
            calendar.showCalendar(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1)
        }
    }

    /**
     * Shares the current page as a picture: the top of the page, the date and a QR code of the
     * issue's share URL, drawn from the shareimg_view template.
     */
    fun sharePage() {
        val page = pages.getOrNull(binding.pager.currentItem) ?: return
        val bitmap = page.pageImg?.let { pageBitmaps[it] }
        if (bitmap == null) {
            ToastUtils.show("版面加载中，请稍后")
            return
        }
        binding.shareimgIv.setImageBitmap(BitmapTools.cutleaderBitmap(bitmap, 1f))
        val qrSize = resources.getDimensionPixelSize(R.dimen.dp_80)
        binding.qrcodeIv.setImageBitmap(
            if (TextUtils.isEmpty(viewModel.shareurl)) null
            else GenerateQRCode.generate(viewModel.shareurl, qrSize, qrSize)
        )
        binding.shareTime.text = curDate
        val poster = drawView(binding.shareimgView) ?: return
        ShareDialog().setconfimrLister(object : DialogConfirmorcancelInterface<ShareDialog> {
            override fun onconfirmClick(dialog: ShareDialog, dataobj: Any?) {
                var media: SHARE_MEDIA? = null
                when (dataobj.toString()) {
                    "wx" -> media = SHARE_MEDIA.WEIXIN
                    "qq" -> media = SHARE_MEDIA.QQ
                    "sna" -> media = SHARE_MEDIA.SINA
                    "wxpengyou" -> media = SHARE_MEDIA.WEIXIN_CIRCLE
                    "wxshoucang" -> media = SHARE_MEDIA.WEIXIN_FAVORITE
                }
                ShareAction(requireActivity())
                    .withMedia(UMImage(requireContext(), poster))
                    .setPlatform(media)
                    .setCallback((requireActivity() as HomeActivity).shareListener)
                    .share()
            }

            override fun onCancelClick(dialog: ShareDialog) {
            }
        }).show(requireActivity())
    }

    /**
     * Lays the view out at the screen width and draws it into a bitmap; null if it has no size.
     */
    fun drawView(view: View): Bitmap? {
        val width = if (binding.root.width > 0) binding.root.width else resources.displayMetrics.widthPixels
        view.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        if (view.measuredWidth <= 0 || view.measuredHeight <= 0) {
            return null
        }
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /**
     * One page per item: the page image with one area per article, placed from the article's
     * percent coordinates once the bitmap has loaded.
     */
    inner class PageAdapter : RecyclerView.Adapter<PageAdapter.PageHolder>() {
        inner class PageHolder(val pic: DzbFragmentPicBinding) : RecyclerView.ViewHolder(pic.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
            return PageHolder(DzbFragmentPicBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun getItemCount(): Int {
            return pages.size
        }

        override fun onBindViewHolder(holder: PageHolder, position: Int) {
            val page = pages[position]
            val map = holder.pic.imagemap
            map.clearShapes()
            map.setImageDrawable(null)
            holder.pic.loadImg.visibility = View.VISIBLE
            // The tag tells a late bitmap whether this holder still shows its page (issues can
            // share an image URL, so the page itself is the tag).
            map.tag = page
            map.setOnShapeClickListener { shape, _, _ -> openArticle(shape.tag as PaperArticle) }
            ImageLoaderUtil.loadImage(page.pageImg, object : ImageLoadingListener {
                override fun onLoadingStarted(imageUri: String?, view: View?) {
                }

                override fun onLoadingFailed(imageUri: String?, view: View?, failReason: Any?) {
                }

                override fun onLoadingComplete(imageUri: String?, view: View?, loadedImage: Bitmap?) {
                    if (loadedImage == null || imageUri == null) {
                        return
                    }
                    pageBitmaps[imageUri] = loadedImage
                    if (map.tag !== page) {
                        return
                    }
                    holder.pic.loadImg.visibility = View.GONE
                    map.setMapBitmap(loadedImage)
                    page.articles?.forEach { article ->
                        val coordinate = article.coordinate ?: return@forEach
                        val shape = PolyShape(article, Color.TRANSPARENT)
                        shape.setValues(ArticlesTools.getNums(coordinate, loadedImage.width, loadedImage.height))
                        map.addShape(shape)
                    }
                }

                override fun onLoadingCancelled(imageUri: String?, view: View?) {
                }
            })
        }
    }
}
