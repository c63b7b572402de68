/*
 * Holds one news item's fields with plain getters and setters. It reports a row type for
 * multi-type list adapters through getItemType, taken from its newsPubExt. The three file lists
 * start empty, while the review, banner and area lists, the live cover and articBean start null
 * until set. Setters store the given object itself, so later changes to a passed list show through
 * this item.
 */
package com.garlevel.sgnews.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garlevel.sgnews.ui.home.bean.NewsPubExt;

import java.util.ArrayList;
import java.util.List;

/**
 * One news item as the server sends it (lists, details, recommendations) and as the favourites
 * store keeps it. newsPubExt is never null on a new item; articBean is set only for e-paper
 * articles kept as favourites.
 */
public class NewsPub implements MultiItemEntity {
    /**
     * Boxed, so a missing id stays null, and unboxing it into an int would throw.
     */
    private Integer id;
    private String title;
    private String shorttitle;
    private String digest;
    private String source;
    private String author;
    private String publishtime;
    private String body;
    private String htmlbody;
    private String url;
    /**
     * Also boxed and null until set.
     */
    private Integer supported;
    /**
     * Null until set, unlike the file lists below.
     */
    private List<ReviewBean> listreview;
    /**
     * These start empty so they can be iterated without a null check, until a setter passes null.
     */
    private ArrayList<NewsFile> listaudio = new ArrayList<>();
    private ArrayList<NewsFile> listvedio = new ArrayList<>();
    private ArrayList<NewsFile> listpic = new ArrayList<>();
    /** Cover of a live item; 1 in livestate is live now, 2 ended. */
    private NewsFile liveFile;
    /**
     * 0 when never set, which is neither of the two states above.
     */
    private int livestate;
    /**
     * Banner images; null until set.
     */
    private List<RunImage> listrunimage;
    private ArrayList<AreaSg> newsarealist;
    private ArticBean articBean;
    /**
     * Given a default so that getItemType has a source for the row type on a new item.
     */
    private NewsPubExt newsPubExt = new NewsPubExt(0, 0);

    @Override
    public int getItemType() {
        // A null extension, possible through setNewsPubExt(null), falls back to row type 0.
        return newsPubExt == null ? 0 : newsPubExt.getItemType();
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShorttitle() {
        return shorttitle;
    }

    public void setShorttitle(String shorttitle) {
        this.shorttitle = shorttitle;
    }

    public String getDigest() {
        return digest;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getPublishtime() {
        return publishtime;
    }

    public void setPublishtime(String publishtime) {
        this.publishtime = publishtime;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getHtmlbody() {
        return htmlbody;
    }

    public void setHtmlbody(String htmlbody) {
        this.htmlbody = htmlbody;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Integer getSupported() {
        return supported;
    }

    public void setSupported(Integer supported) {
        this.supported = supported;
    }

    public List<ReviewBean> getListreview() {
        return listreview;
    }

    public void setListreview(List<ReviewBean> listreview) {
        this.listreview = listreview;
    }

    public ArrayList<NewsFile> getListaudio() {
        return listaudio;
    }

    /**
     * Stores the reference as given, replacing the empty default list, so passing null here makes
     * getListaudio return null.
     */
    public void setListaudio(ArrayList<NewsFile> listaudio) {
        this.listaudio = listaudio;
    }

    public ArrayList<NewsFile> getListvedio() {
        return listvedio;
    }

    public void setListvedio(ArrayList<NewsFile> listvedio) {
        this.listvedio = listvedio;
    }

    public ArrayList<NewsFile> getListpic() {
        return listpic;
    }

    public void setListpic(ArrayList<NewsFile> listpic) {
        this.listpic = listpic;
    }

    public NewsFile getLiveFile() {
        return liveFile;
    }

    public void setLiveFile(NewsFile liveFile) {
        this.liveFile = liveFile;
    }

    public int getLivestate() {
        return livestate;
    }

    public void setLivestate(int livestate) {
        this.livestate = livestate;
    }

    public List<RunImage> getListrunimage() {
        return listrunimage;
    }

    public void setListrunimage(List<RunImage> listrunimage) {
        this.listrunimage = listrunimage;
    }

    public ArrayList<AreaSg> getNewsarealist() {
        return newsarealist;
    }

    public void setNewsarealist(ArrayList<AreaSg> newsarealist) {
        this.newsarealist = newsarealist;
    }

    public ArticBean getArticBean() {
        return articBean;
    }

    public void setArticBean(ArticBean articBean) {
        this.articBean = articBean;
    }

    public NewsPubExt getNewsPubExt() {
        return newsPubExt;
    }

    public void setNewsPubExt(NewsPubExt newsPubExt) {
        this.newsPubExt = newsPubExt;
    }
}
