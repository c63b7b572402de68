#!/usr/bin/env python3
# Stand-in for the app's own news server (the /sgApp/*.do backend behind PublicValue.BASEURL, plus the
# pages and image/video files it serves), which cannot be had here. Written from the app's callers
# (NewsApi, LoginApi, the view models and beans); Python 3 standard library only, loopback only.
# State lives in memory; uploaded files go to --data DIR (default: a fresh temp dir). Logs, including
# the verification codes that stand in for the SMS gateway, go to stderr.
import argparse, html, itertools, json, mimetypes, re, secrets, sys, tempfile, threading, traceback, uuid
from datetime import datetime, timedelta
from email import policy
from email.parser import BytesParser
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from pathlib import Path
from urllib.parse import parse_qs, urlsplit

HERE = Path(__file__).resolve().parent
IMAGES = HERE / "images"
SIZE_PREFIX = re.compile(r"^[MLS]_")          # path + "/M_" + name (also "/L_", "/S_")
SAFE_NAME = re.compile(r"^[\w.-]+$")
VIDEO = b"\x00\x00\x00\x18ftypisom\x00\x00\x02\x00isomiso2"   # tiny placeholder: an MP4 header box
AUDIO = b"ID3\x03\x00\x00\x00\x00\x00\x00"                     # an empty ID3 tag
APK = b"PK\x05\x06" + bytes(18)                                 # an empty zip
CODE_TTL = timedelta(minutes=10)


def log(fmt, *args):
    sys.stderr.write("[stub-server] " + (fmt % args) + "\n")
    sys.stderr.flush()


def ts(dt):
    return dt.strftime("%Y-%m-%d %H:%M:%S")


def ok(msg="成功", **fields):
    return dict(ret=1, msg=msg, **fields)


def fail(msg):
    return {"ret": 0, "msg": msg}


def to_int(value, default):
    try:
        return int(str(value).strip())
    except (TypeError, ValueError):
        return default


def paged(items, startid, count, key="id"):
    """items are in display order; startid <= 0 is the first page, else the page after that id."""
    start, count = to_int(startid, -1), max(1, min(to_int(count, 10), 100))
    if start > 0:
        pos = next((i for i, x in enumerate(items) if to_int(x[key], 0) == start), None)
        items = [] if pos is None else items[pos + 1:]
    return items[:count]


def html_page(title, body):
    return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
            "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
            f"<title>{html.escape(title)}</title><style>body{{font-family:sans-serif;margin:16px;line-height:1.6}}"
            f"img{{max-width:100%}}.m{{color:#888;font-size:13px}}</style></head><body><h2>{html.escape(title)}</h2>"
            f"{body}</body></html>")


def paras(lines):
    return "".join(f"<p>{html.escape(p)}</p>" for p in lines)


class Req:
    def __init__(self, params, files, base):
        self.params, self.files, self.base = params, files, base
        self.img = base + "/upload/img"      # shipped placeholder images
        self.media = base + "/upload/media"  # video/audio placeholders

    def get(self, key, default=""):
        return self.params.get(key, default)

    def who(self):
        """Who likes something: the member if logged in, else the device."""
        memid = to_int(self.get("memid"), -1)
        if memid > 0:
            return f"m{memid}"
        uuid_ = self.get("deviceuuid")
        return f"d{uuid_}" if uuid_ else None


class Store:
    def __init__(self, seed, data_dir):
        self.lock = threading.RLock()
        self.files_dir = Path(data_dir) / "files"
        self.files_dir.mkdir(parents=True, exist_ok=True)
        now = self.started = datetime.now()
        ago = lambda item: now - timedelta(days=item.get("daysAgo", 0))
        self.seed = seed
        self.news = sorted(seed["news"], key=ago, reverse=True)
        self.media_news = sorted(seed["mediaNews"], key=ago, reverse=True)
        for n in self.news + self.media_news + seed["messages"] + [seed["version"]]:
            n["time"] = ago(n)
        for n in self.news:
            if "live" in n:
                n["liveStart"] = now + timedelta(hours=n["live"]["startHours"])
                n["liveEnd"] = now + timedelta(hours=n["live"]["endHours"])
        for a in seed["activities"]:
            a["start"], a["end"] = now + timedelta(days=a["startDays"]), now + timedelta(days=a["endDays"])
        self.papers = sorted(seed["papers"], key=lambda p: p["daysAgo"])
        self.articles = {}
        for p in self.papers:
            p["date"] = (now - timedelta(days=p["daysAgo"])).strftime("%Y-%m-%d")
            for page in p["pages"]:
                for a in page["articles"]:
                    self.articles[a["id"]] = dict(a, paper=p, page=page)
        self.news_by_id = {n["id"]: n for n in self.news}
        self.media_by_id = {n["id"]: n for n in self.media_news}
        self.ids = itertools.count(100001)    # reviews, clues, contributions, uploaded file rows
        self.member_ids = itertools.count(1)
        self.members = {}                     # id -> member (fields stored exactly as the app sent them)
        self.codes = {}                       # phone -> (code, expiry)
        self.supports = set()                 # (target id, who): likes on news, media news and articles
        self.review_supports = set()          # (review id, who)
        self.subs = {}                        # member id -> [media id]
        self.clues, self.contributions = [], []
        self.route_table = self.routes()
        self.reviews = [dict(r, id=next(self.ids), memid=0, parentid="", time=now - timedelta(days=r["daysAgo"]))
                        for r in seed["reviews"]]

    # ---------- shapes ----------
    def news_file(self, base, name, playtime=""):
        return {"filePath": base, "fileName": name, "playtime": str(playtime)}

    def review_count(self, target):
        return sum(1 for r in self.reviews if r["target"] == target)

    def news_pub(self, n, req, detail=False):
        face = n.get("face", "")
        url = req.base + f"/sgApp/shareNews.do?newsid={n['id']}" if "live" in n else n.get("url", "").replace("{base}", req.base)
        pub = {
            "id": n["id"], "title": n["title"], "shorttitle": n.get("short", ""), "digest": n.get("digest", ""),
            "source": n.get("source", ""), "author": n.get("author", ""), "publishtime": ts(n["time"]), "url": url,
            "supported": 0, "listreview": [],
            "listpic": [self.news_file(req.img, p) for p in n.get("pics", [])],
            "listvedio": [self.news_file(req.media, n["video"]["name"], n["video"]["playtime"])] if "video" in n else [],
            "listaudio": [self.news_file(req.media, n["audio"]["name"], n["audio"]["playtime"])] if "audio" in n else [],
            "listrunimage": [],
            "newsPubExt": {"newsid": n["id"], "type": n.get("type", 0), "infotype": n.get("infotype", 0),
                           "showstyle": n.get("style", 1), "reviewcount": self.review_count(n["id"]),
                           "faceimgpath": req.img if face else "", "faceimgname": face,
                           "logoimgpath": req.img, "logoimgname": "logo.png", "url": url},
        }
        if "live" in n:
            now = datetime.now()
            pub["liveFile"] = self.news_file(req.img, face)
            pub["livestate"] = 1 if n["liveStart"] <= now < n["liveEnd"] else (2 if now >= n["liveEnd"] else 0)
        if detail:
            pub["body"] = "\n".join(n["body"])
            top = face or next(iter(n.get("pics", [])), "")
            pub["htmlbody"] = (f"<p><img src=\"{req.img}/L_{top}\"></p>" if top else "") + paras(n["body"])
            pub["supported"] = 1 if (n["id"], req.who()) in self.supports else 0
            pub["listreview"] = [self.review_json(r, req) for r in self.reviews_of("news", n["id"])[:3]]
        return pub

    def banner_pub(self, cat, req):
        runs = [{"imgpath": req.img, "imgname": b["image"], "summary": b["summary"],
                 "url": b.get("url", "").replace("{base}", req.base), "newstype": b.get("newstype", 0),
                 "newsid": b.get("newsid", 0)} for b in cat["banner"]]
        return {"id": 0, "title": "", "shorttitle": "", "publishtime": "", "listpic": [], "listvedio": [],
                "listaudio": [], "listreview": [], "listrunimage": runs,
                "newsPubExt": {"newsid": 0, "type": -1, "showstyle": 0, "reviewcount": 0, "faceimgpath": "", "faceimgname": ""}}

    def media_bean(self, m, req, detail=False):
        face, acct = m.get("face", ""), self.media_account(m["mediaId"])
        bean = {"id": str(m["id"]), "mediaId": m["mediaId"], "type": m["type"], "title": m["title"],
                "author": m.get("author", ""), "source": acct["name"], "sourceUrl": "",
                "clickCount": str(m.get("clicks", 0)), "createTime": ts(m["time"]),
                "publishTime": m["time"].isoformat(" ", "milliseconds"),
                "faceImgPath": req.img if face else "", "faceImgName": face,
                "logoimgpath": req.img, "logoimgname": acct["image"],
                "imgList": [self.news_file(req.img, p) for p in m.get("pics", [])], "vidioList": []}
        if "video" in m:
            v = m["video"]
            bean["vidioList"] = [{"id": str(m["id"]), "newsid": str(m["id"]), "filePath": req.media, "fileName": v["name"],
                                  "playtime": str(v["playtime"]), "createtime": ts(m["time"]), "height": "720",
                                  "width": "1280", "size": str(len(VIDEO)), "sno": "1", "summary": "", "type": "2"}]
        if detail:
            bean["body"] = "\n".join(m["body"])
            bean["htmlbody"] = paras(m["body"])
        return bean

    def media_account(self, mid):
        return next(a for a in self.seed["media"] if a["id"] == mid)

    def member_json(self, m):      # bean Member (login replies)
        return {"id": m["id"], "memcode": m["memcode"], "nickname": m["nickname"],
                "phonenumber": m["phonenumber"], "photo": m["photo"]}

    def member_info(self, m):      # bean MemberInfo (getMemberInfo)
        return {"id": str(m["id"]), "memCode": m["memcode"], "nickname": m["nickname"], "phoneNumber": m["phonenumber"],
                "photo": m["photo"], "email": m["email"], "card": "", "cardName": "", "createTime": m["createTime"],
                "state": "1", "vip": "0", "vipEndtime": "", "medias": ",".join(self.subs.get(m["id"], []))}

    def reviews_of(self, kind, target):
        return sorted((r for r in self.reviews if r["kind"] == kind and r["target"] == target),
                      key=lambda r: r["id"], reverse=True)

    def review_json(self, r, req):
        m = self.members.get(r["memid"])
        who = req.who()
        return {"id": str(r["id"]), "userid": str(r["memid"]), "username": m["nickname"] if m else r.get("username", ""),
                "userphoto": m["photo"] if m else "", "body": r["body"], "createtime": ts(r["time"]),
                "parentid": str(r["parentid"]), "support": str(sum(1 for s in self.review_supports if s[0] == r["id"])),
                "supported": "1" if (r["id"], who) in self.review_supports else "0"}

    def my_review_json(self, r, req):
        item = self.review_json(r, req)
        if r["kind"] == "article":
            a = self.articles.get(r["target"])
            title, newstype = (a["title"] if a else ""), "0"
        else:
            n = self.news_by_id.get(r["target"]) or self.media_by_id.get(r["target"]) or {}
            title = n.get("title", "")
            newstype = "1" if n.get("type") == 1 else ("5" if n.get("style") == 5 else str(n.get("type", 0)))
        item.update(title=title, newstitle=title, newsid=str(r["target"]), newstype=newstype, ip="",
                    position="", state="1", type="1" if r["kind"] == "article" else "0")
        return item

    def article_bean(self, a, req):
        p, who = a["paper"], req.who()
        return {"id": str(a["id"]), "title": a["title"], "subtitle": a.get("subtitle", ""),
                "primerstitle": a.get("primerstitle", ""), "author": a.get("author", "本报记者"),
                "source": f"{p['paperName']} 第{a['page']['pageNo']}版", "publishtime": p["date"] + " 06:00:00",
                "content": "\n".join(a["body"]), "htmlcontent": paras(a["body"]),
                "logoimgpath": req.img, "logoimgname": "logo.png",
                "reviewCount": str(self.review_count(a["id"])),
                "supported": 1 if (a["id"], who) in self.supports else 0,
                "listreview": [self.review_json(r, req) for r in self.reviews_of("article", a["id"])[:3]]}

    def recommend(self, req, exclude, cid=None):
        pool = [n for n in self.news if n["id"] != exclude and "live" not in n]
        same = [n for n in pool if n["cid"] == cid]
        return [self.news_pub(n, req) for n in (same + [n for n in pool if n not in same])[:3]]

    # ---------- members ----------
    def member_by(self, field, value):
        return next((m for m in self.members.values() if value and m[field] == value), None)

    def take_code(self, code):
        # The app sends the phone in clear text to sendVerifyCode but AES-encrypted everywhere else, and
        # the server decodes nothing, so a code is matched by value: any live code, good once.
        now = datetime.now()
        for phone, (c, expiry) in list(self.codes.items()):
            if expiry < now:
                del self.codes[phone]
            elif code and c == code:
                del self.codes[phone]
                return True
        return False

    def send_code(self, req):
        phone = req.get("phone")
        if not re.fullmatch(r"1\d{10}", phone):
            return fail("手机号格式不正确")
        code = f"{secrets.randbelow(10 ** 6):06d}"
        self.codes[phone] = (code, datetime.now() + CODE_TTL)
        log("SMS: verification code for %s is %s", phone, code)
        return ok("验证码已发送")

    def register(self, req):
        phone, password = req.get("phone"), req.get("password")
        if not phone or not password:
            return fail("手机号和密码不能为空")
        if self.member_by("memcode", phone) or self.member_by("phonenumber", phone):
            return fail("该手机号已注册")
        if not self.take_code(req.get("code")):
            return fail("验证码错误或已过期")
        m = self.new_member(phone, password, req.get("nickname"), req.get("photo"), phone, req.get("email"))
        return ok("注册成功", data=self.member_json(m))

    def new_member(self, memcode, password, nickname, photo, phone, email=""):
        mid = next(self.member_ids)
        m = {"id": mid, "memcode": memcode, "password": password, "nickname": nickname, "photo": photo,
             "phonenumber": phone, "email": email, "createTime": ts(datetime.now())}
        self.members[mid] = m
        return m

    def login(self, req):
        code = req.get("memcode")
        m = self.member_by("memcode", code) or self.member_by("phonenumber", code)
        if not m:
            return fail("账号不存在")
        if m["password"] != req.get("password"):
            return fail("密码错误")
        return ok("登录成功", data=self.member_json(m))

    def login_other(self, req):
        code, password = req.get("memcode"), req.get("password")
        if not code:
            return fail("登录信息不完整")
        m = self.member_by("memcode", code)
        if m and m["password"] != password:
            return fail("密码错误")
        if not m:
            m = self.new_member(code, password, req.get("nickname"), req.get("photo"), "")
        return ok("登录成功", member=self.member_json(m))

    def reset_password(self, req):
        phone = req.get("phone")
        m = self.member_by("phonenumber", phone) or self.member_by("memcode", phone)
        if not m:
            return fail("该手机号未注册")
        if not req.get("password"):
            return fail("密码不能为空")
        if not self.take_code(req.get("code")):
            return fail("验证码错误或已过期")
        m["password"] = req.get("password")
        return ok("密码已重置")

    def modify_password(self, req):
        m = self.member_by("memcode", req.get("memcode"))
        if not m:
            return fail("用户不存在")
        if m["password"] != req.get("password"):
            return fail("原密码错误")
        if not req.get("newpassword"):
            return fail("新密码不能为空")
        m["password"] = req.get("newpassword")
        return ok("密码修改成功", user=self.member_json(m))

    def update_member(self, req):
        m = self.member_by("memcode", req.get("memcode"))
        if not m:
            return fail("用户不存在")
        if "nickname" in req.params:
            if not req.get("nickname"):
                return fail("昵称不能为空")
            m["nickname"] = req.get("nickname")
        if req.files:
            m["photo"] = self.save_upload(req)["path"]
        return ok("修改成功", user=self.member_json(m))

    def bind_phone(self, req):
        m = self.members.get(to_int(req.get("memid"), -1))
        new = req.get("newPhone")
        if not m:
            return fail("用户不存在")
        if m["phonenumber"] and m["phonenumber"] != req.get("oldPhone"):
            return fail("原手机号不正确")
        other = self.member_by("phonenumber", new) or self.member_by("memcode", new)
        if not new or (other and other is not m):
            return fail("该手机号已被绑定")
        if not self.take_code(req.get("code")):
            return fail("验证码错误或已过期")
        m["phonenumber"] = new
        return ok("绑定成功", user=self.member_json(m))

    def cancel_member(self, req):
        m = self.members.pop(to_int(req.get("memid"), -1), None)
        if not m:
            return fail("用户不存在")
        self.subs.pop(m["id"], None)
        return ok("账号已注销")

    def member_info_reply(self, req):
        m = self.members.get(to_int(req.get("memid"), -1))
        return ok(user=self.member_info(m)) if m else fail("用户不存在")

    def grey(self, req):
        # HomeActivity turns the UI grey on any ret other than 0, so here 0 means "grey off".
        return {"ret": 1 if self.seed["grey"] else 0, "msg": "grey on" if self.seed["grey"] else "grey off"}

    # ---------- categories and lists ----------
    def category_json(self, c, parent="0"):
        return {"id": c["id"], "name": c["name"], "parentId": parent, "showType": c["showType"],
                "showTypeName": c["showTypeName"], "fixed": c["fixed"], "sno": c["sno"], "summary": c.get("summary", ""),
                "child": [self.category_json(x, c["id"]) for x in c.get("child", [])]}

    def categories(self, req):
        s, ad, v = self.seed, self.seed["ad"], self.seed["version"]
        return ok(
            listCategory=[self.category_json(c) for c in s["categories"]],
            listActiveType=s["activityTypes"],
            ad={"id": ad["id"], "newsId": ad["newsId"], "type": ad["type"], "countdown": ad["countdown"],
                "filepath": req.img, "fileName": ad["image"], "summary": ad["summary"], "url": ad["url"]},
            listThirdServ=[{"id": t["id"], "name": t["name"], "imgPath": "upload/img", "imgName": t["image"],
                            "type": t["type"], "url": t["url"].replace("{base}", req.base), "sno": t["sno"], "state": "1"}
                           for t in s["thirdServ"]],
            listMedia=[{"id": a["id"], "code": a["code"], "name": a["name"], "imgPath": "upload/img",
                        "imgName": a["image"], "state": "1", "summary": a["summary"], "subType": "1"} for a in s["media"]],
            displayDyNews=s["displayDyNews"], readDays=s["readDays"],
            version={"id": v["id"], "version": v["version"], "type": v["type"], "description": v["description"],
                     "pubtime": ts(v["time"]), "url": f"{req.base}/upload/app/{v['file']}"})

    def find_category(self, cid, cats=None):
        for c in self.seed["categories"] if cats is None else cats:
            if c["id"] == cid:
                return c
            found = self.find_category(cid, c.get("child", []))
            if found:
                return found
        return None

    def news_list(self, req):
        cid = req.get("cid")
        items = paged([n for n in self.news if n["cid"] == cid], req.get("startid"), req.get("count"))
        out = [self.news_pub(n, req) for n in items]
        cat = self.find_category(cid)
        if to_int(req.get("startid"), -1) <= 0 and cat and cat.get("banner"):
            out.insert(0, self.banner_pub(cat, req))
        return ok(newslist=out)

    def area_list(self, req):
        cid, areas = req.get("cid"), self.seed["areas"]
        area = req.get("newsareaid") or areas[0]["id"]
        area_news = paged([n for n in self.news if n["cid"] == cid and n.get("area") == area],
                          req.get("startid"), req.get("count"))
        reply = ok(commonendareanewslist=[self.news_pub(n, req) for n in area_news])
        if to_int(req.get("startid"), -1) <= 0:
            reply["commonendnewslist"] = [self.news_pub(n, req) for n in self.news if n["cid"] == cid and not n.get("area")]
            reply["newsarealist"] = [{"id": a["id"], "name": a["name"], "abname": a["abname"], "province": a["province"],
                                      "imgpath": "upload/img", "imgname": a["image"], "summary": a["summary"],
                                      "sno": str(i + 1), "state": "1", "select": a["id"] == area}
                                     for i, a in enumerate(areas)]
        return reply

    def live_list(self, req):
        cid = req.get("cid")
        live = [n for n in self.news if "live" in n and (not cid or n["cid"] == cid)]
        out = [self.news_pub(n, req) for n in paged(live, req.get("startid"), req.get("count"))]
        return ok(data=out)

    def search(self, req):
        key, cid = req.get("key").strip().lower(), req.get("cid")
        if not key:
            return fail("请输入搜索内容")
        cat = self.find_category(cid) if cid not in ("", "0", "-1") else None
        cids = {cat["id"], *(c["id"] for c in cat.get("child", []))} if cat else None
        hits = [n for n in self.news if (cids is None or n["cid"] in cids)
                and key in (n["title"] + n.get("digest", "") + "".join(n["body"])).lower()]
        return ok(newslist=[self.news_pub(n, req) for n in paged(hits, req.get("startid"), req.get("count"))])

    def messages(self, req):
        out = []
        for msg in paged(self.seed["messages"], req.get("startId"), req.get("count")):
            n = self.news_by_id[msg["newsid"]]
            pub = self.news_pub(n, req)
            pub.update(id=msg["id"], title=msg["title"], shorttitle="", digest=msg["digest"], publishtime=ts(msg["time"]))
            out.append(pub)
        return ok(pushnewslist=out)

    def news_detail(self, req):
        n = self.news_by_id.get(to_int(req.get("newsid"), 0))
        if not n:
            return fail("新闻不存在")
        return ok(data=self.news_pub(n, req, detail=True), recommend=self.recommend(req, n["id"], n["cid"]))

    # ---------- media accounts ----------
    def media_list(self, req):
        ids = {i for i in req.get("mediaids").split(",") if i.strip()}
        items = [m for m in self.media_news if not ids or m["mediaId"] in ids]
        if req.get("type") == "1":   # hot list
            items = sorted(items, key=lambda m: m.get("clicks", 0), reverse=True)
        return ok(medianewslist=[self.media_bean(m, req) for m in paged(items, req.get("startid"), req.get("count"))])

    def media_detail(self, req):
        m = self.media_by_id.get(to_int(req.get("newsid"), 0))
        if not m:
            return fail("新闻不存在")
        m["clicks"] = m.get("clicks", 0) + 1
        return ok(data=self.media_bean(m, req, detail=True), recommend=self.recommend(req, None))

    def subscribe(self, req):
        memid, mid = to_int(req.get("memid"), -1), req.get("submediaid")
        if memid not in self.members:
            return fail("请先登录")
        if not any(a["id"] == mid for a in self.seed["media"]):
            return fail("媒体号不存在")
        subs = self.subs.setdefault(memid, [])
        if req.get("type") == "-1":          # the app sends the current state: -1 = followed, so unfollow
            if mid in subs:
                subs.remove(mid)
            return ok("已取消关注", medias=",".join(subs))
        if mid not in subs:
            subs.append(mid)
        return ok("关注成功", medias=",".join(subs))

    # ---------- reviews and likes ----------
    def add_review(self, req, kind):
        memid = to_int(req.get("memid"), -1)
        target = to_int(req.get("articleid" if kind == "article" else "newsid"), 0)
        body = req.get("content").strip()
        if memid not in self.members:
            return fail("请先登录")
        exists = target in self.articles if kind == "article" else (target in self.news_by_id or target in self.media_by_id)
        if not exists:
            return fail("评论对象不存在")
        if not body or len(body) > 200:
            return fail("评论内容应为1到200字")
        self.reviews.append({"id": next(self.ids), "kind": kind, "target": target, "memid": memid, "body": body,
                             "parentid": req.get("replyId"), "time": datetime.now()})
        return ok("评论成功")

    def review_list(self, req, kind):
        items = self.reviews_of(kind, to_int(req.get("newsid"), 0))
        return ok(listreview=[self.review_json(r, req) for r in paged(items, req.get("startid"), req.get("count"))])

    def my_reviews(self, req, kind, field):
        memid = to_int(req.get("memid"), -1)
        if memid not in self.members:
            return fail("请先登录")
        items = sorted((r for r in self.reviews if r["kind"] == kind and r["memid"] == memid),
                       key=lambda r: r["id"], reverse=True)
        return ok(**{field: [self.my_review_json(r, req) for r in paged(items, req.get("startid"), req.get("count"))]})

    def toggle(self, likes, key, who):
        if not who:
            return fail("缺少用户或设备标识")
        if (key, who) in likes:
            likes.discard((key, who))
            return ok("已取消点赞", supported=0, count=sum(1 for k, _ in likes if k == key))
        likes.add((key, who))
        return ok("点赞成功", supported=1, count=sum(1 for k, _ in likes if k == key))

    def like_news(self, req):
        target = to_int(req.get("newsid"), 0)
        if target not in self.news_by_id and target not in self.media_by_id and target not in self.articles:
            return fail("新闻不存在")
        return self.toggle(self.supports, target, req.who())

    def like_review(self, req):
        rid = to_int(req.get("id"), 0)
        if not any(r["id"] == rid for r in self.reviews):
            return fail("评论不存在")
        return self.toggle(self.review_supports, rid, req.who())

    # ---------- uploads, clues and contributions ----------
    def save_upload(self, req):
        _, (filename, data) = next(iter(req.files.items()))
        ext = Path(filename or "").suffix.lower()
        ext = ext if re.fullmatch(r"\.[a-z0-9]{1,6}", ext) else ".bin"
        name = uuid.uuid4().hex + ext
        (self.files_dir / name).write_bytes(data)
        log("stored upload %s (%d bytes) as %s", filename, len(data), name)
        return {"path": f"{req.base}/upload/files/{name}", "filePath": f"{req.base}/upload/files", "fileName": name}

    def upload(self, req):
        if not req.files:
            return fail("没有收到文件")
        return ok("上传成功", **self.save_upload(req))

    def save_post(self, req, store, required, fields):
        memid = to_int(req.get("memberId"), -1)
        if memid not in self.members:
            return fail("请先登录")
        if any(not req.get(f).strip() for f in required):
            return fail("请填写完整信息")
        pid = next(self.ids)
        files = []
        for path in (p for p in req.get("filepath").split(";") if p.strip()):
            kind = 2 if re.search(r"\.(mp4|mov|3gp)$", path, re.I) else 1
            files.append({"id": next(self.ids), "newsid": pid, "path": path, "type": kind})
        store.append(dict({f: req.get(f) for f in fields}, id=str(pid), memberId=str(memid),
                          createtime=ts(datetime.now()), files=files))
        return ok("提交成功，等待审核")

    def post_list(self, req, store):
        memid = str(to_int(req.get("memberId"), -1))
        mine = [p for p in reversed(store) if p["memberId"] == memid]
        return ok(data=paged(mine, req.get("startId"), req.get("count")))

    # ---------- activities ----------
    def active_flag(self, a):
        now = datetime.now()
        return "未开始" if now < a["start"] else ("进行中" if now < a["end"] else "已结束")

    def activities(self, req):
        t = req.get("activetype")
        names = {x["value"]: x["name"] for x in self.seed["activityTypes"]}
        items = [a for a in self.seed["activities"] if t in ("", "-1") or str(a["type"]) == t]
        return ok(data=[{"id": a["id"], "title": a["title"], "activeType": names.get(a["type"], ""),
                         "activeFlag": self.active_flag(a), "imgpath": req.img, "imgname": a["image"],
                         "type": a["type"], "relationid": a["id"]}
                        for a in paged(items, req.get("startid"), req.get("count"))])

    def activity_page(self, req):
        a = next((a for a in self.seed["activities"] if str(a["type"]) == req.get("type")
                  and str(a["id"]) == req.get("relationid")), None)
        if not a:
            return None
        return html_page(a["title"], f"<p class=\"m\">{self.active_flag(a)} · {a['start']:%Y-%m-%d} 至 {a['end']:%Y-%m-%d}</p>"
                         f"<p><img src=\"{req.img}/L_{a['image']}\"></p>{paras([a['summary']])}")

    # ---------- e-paper ----------
    def paper_dates(self, req):
        pname = req.get("pname")
        return ok(date=[p["date"] for p in self.papers if not pname or p["pname"] == pname])

    def paper_of(self, req):
        name, date = req.get("pSName"), req.get("date")
        return next((p for p in self.papers if (not name or p["pname"] == name) and (not date or p["date"] == date)), None)

    def pages(self, req):
        p = self.paper_of(req)
        if not p:
            return fail("该日期没有报纸")
        with_articles = req.get("getArticleFlag", "true") == "true"
        pages = [{"id": f"{p['date']}-{pg['pageNo']}", "pageNo": pg["pageNo"], "pageName": pg["pageName"],
                  "faceImg": f"{req.img}/M_{pg['image']}", "pageImg": f"{req.img}/L_{pg['image']}",
                  "articles": [{"id": str(a["id"]), "title": a["title"], "coordinate": a["coordinate"]}
                               for a in pg["articles"]] if with_articles else []} for pg in p["pages"]]
        paper = {"id": p["issueNo"], "paperId": p["pname"], "paperName": p["paperName"], "publishDate": p["date"],
                 "issueNo": p["issueNo"], "generalIssueNo": p["issueNo"], "editor": p["editor"],
                 "editorInChief": p["editorInChief"], "flag": "1", "inputDate": p["date"], "pageClickCount": "0"}
        return ok(pages=pages, paper=paper, shareurl=f"{req.base}/sgApp/sharePaper.do?pSName={p['pname']}&date={p['date']}")

    def article(self, req):
        a = self.articles.get(to_int(req.get("aid"), 0))
        if not a:
            return fail("文章不存在")
        return ok(data=self.article_bean(a, req), recommend=self.recommend(req, None))

    # ---------- pages ----------
    def static_page(self, key):
        return lambda req: html_page(self.seed["pages"][key]["title"], paras(self.seed["pages"][key]["text"]))

    def share_news(self, req):
        n = self.news_by_id.get(to_int(req.get("newsid"), 0))
        if not n:
            return None
        face = f"<p><img src=\"{req.img}/L_{n['face']}\"></p>" if n.get("face") else ""
        return html_page(n["title"], f"<p class=\"m\">{html.escape(n.get('source', ''))} {ts(n['time'])}</p>{face}{paras(n['body'])}")

    def share_article(self, req):
        a = self.articles.get(to_int(req.get("aid"), 0))
        if not a:
            return None
        return html_page(a["title"], f"<p class=\"m\">{a['paper']['paperName']} {a['paper']['date']} "
                         f"第{a['page']['pageNo']}版</p>{paras(a['body'])}")

    def share_paper(self, req):
        p = self.paper_of(req)
        if not p:
            return None
        body = "".join(f"<h3>第{pg['pageNo']}版 {html.escape(pg['pageName'])}</h3><p><img src=\"{req.img}/M_{pg['image']}\"></p>"
                       + "".join(f"<p><a href=\"{req.base}/sgApp/shareArticle.do?aid={a['id']}&pSName={p['pname']}\">"
                                 f"{html.escape(a['title'])}</a></p>" for a in pg["articles"]) for pg in p["pages"])
        return html_page(f"{p['paperName']} {p['date']}", body)

    def routes(self):
        j, h = "json", "html"
        return {
            "/sgApp/getListCategory.do": (j, self.categories),
            "/sgApp/getNewsList.do": (j, self.news_list),
            "/sgApp/commonendNewsList.do": (j, self.area_list),
            "/sgApp/getLiveNews.do": (j, self.live_list),
            "/sgApp/searchNews.do": (j, self.search),
            "/sgApp/pushNewsList.do": (j, self.messages),
            "/sgApp/getNewsById.do": (j, self.news_detail),
            "/sgApp/mediaNewsList.do": (j, self.media_list),
            "/sgApp/getMediaNewsById.do": (j, self.media_detail),
            "/sgApp/modifySubscriptions.do": (j, self.subscribe),
            "/sgApp/getMemberInfo.do": (j, self.member_info_reply),
            "/sgApp/addReview.do": (j, lambda r: self.add_review(r, "news")),
            "/sgApp/addArticleReview.do": (j, lambda r: self.add_review(r, "article")),
            "/sgApp/getReviewByNewsID.do": (j, lambda r: self.review_list(r, "news")),
            "/sgApp/getArticleReviewByNewsID.do": (j, lambda r: self.review_list(r, "article")),
            "/sgApp/getMyNewsReviewsByMemberId.do": (j, lambda r: self.my_reviews(r, "news", "listmynewsreview")),
            "/sgApp/getMyArticleReviewByMemberId.do": (j, lambda r: self.my_reviews(r, "article", "listmyarticlereview")),
            "/sgApp/addSupport.do": (j, self.like_news),
            "/sgApp/review/addSupport.do": (j, self.like_review),
            "/sgApp/clue/upload.do": (j, self.upload),
            "/sgApp/tougao/upload.do": (j, self.upload),
            "/clue/upload": (j, self.upload),
            "/sgApp/saveClue.do": (j, lambda r: self.save_post(r, self.clues, ("title", "summary", "name", "phone", "address"),
                                                                ("title", "summary", "name", "phone", "address"))),
            "/sgApp/getClueList.do": (j, lambda r: self.post_list(r, self.clues)),
            "/sgApp/saveTouGaoNews.do": (j, lambda r: self.save_post(r, self.contributions, ("title", "body", "name", "phone"),
                                                                     ("title", "body", "htmlbody", "name", "address", "poster",
                                                                      "phone", "workUnit"))),
            "/sgApp/getTouGaoNNewsList.do": (j, lambda r: self.post_list(r, self.contributions)),
            "/sgApp/getActive.do": (j, self.activities),
            "/sgApp/vt.do": (j, self.paper_dates),
            "/sgApp/getPagesInfo.do": (j, self.pages),
            "/sgApp/getArticle.do": (j, self.article),
            "/sgApp/sendVerifyCode.do": (j, self.send_code),
            "/sgApp/loginMember.do": (j, self.register),
            "/sgApp/login.do": (j, self.login),
            "/sgApp/loginFromOther.do": (j, self.login_other),
            "/sgApp/resetPassword.do": (j, self.reset_password),
            "/sgApp/modifyPassword.do": (j, self.modify_password),
            "/sgApp/updateMember.do": (j, self.update_member),
            "/sgApp/updateBindPhone.do": (j, self.bind_phone),
            "/sgApp/cancelMember.do": (j, self.cancel_member),
            "/sgApp/getGreySetting.do": (j, self.grey),
            "/sgApp/grys.html": (h, self.static_page("grys")),
            "/sgApp/html/aboutus.htm": (h, self.static_page("aboutus")),
            "/sgApp/shareNews.do": (h, self.share_news),
            "/sgApp/shareArticle.do": (h, self.share_article),
            "/sgApp/sharePaper.do": (h, self.share_paper),
            "/sgApp/getActiveDetails.do": (h, self.activity_page),
        }

    def file_for(self, path):
        """/upload/img/[M_|L_|S_]name, /upload/files/[size_]name, /upload/media/name, /upload/app/name."""
        m = re.fullmatch(r"/upload/(img|files|media|app)/([^/]+)", path)
        if not m or not SAFE_NAME.match(m.group(2)) or m.group(2).startswith("."):
            return None
        kind, name = m.groups()
        if kind == "media":
            return (AUDIO, "audio/mpeg") if name.endswith(".mp3") else (VIDEO, "video/mp4")
        if kind == "app":
            return APK, "application/vnd.android.package-archive"
        folder = IMAGES if kind == "img" else self.files_dir
        for candidate in (name, SIZE_PREFIX.sub("", name)):
            f = folder / candidate
            if f.is_file():
                return f.read_bytes(), mimetypes.guess_type(candidate)[0] or "application/octet-stream"
        return None


class Handler(BaseHTTPRequestHandler):
    store = None
    protocol_version = "HTTP/1.1"

    def do_GET(self):
        self.dispatch(b"")

    def do_POST(self):
        if "chunked" in self.headers.get("Transfer-Encoding", "").lower():
            body = b""
            while (size := int(self.rfile.readline().split(b";")[0].strip() or b"0", 16)) > 0:
                body += self.rfile.read(size)
                self.rfile.readline()
            self.rfile.readline()
            return self.dispatch(body)
        self.dispatch(self.rfile.read(int(self.headers.get("Content-Length") or 0)))

    def parse(self, query, body):
        params = {k: v[0] for k, v in parse_qs(query, keep_blank_values=True).items()}
        files = {}
        ctype = self.headers.get("Content-Type", "")
        if ctype.startswith("multipart/form-data") and body:
            msg = BytesParser(policy=policy.HTTP).parsebytes(b"Content-Type: " + ctype.encode() + b"\r\n\r\n" + body)
            for part in msg.iter_parts():
                name = part.get_param("name", header="content-disposition")
                data = part.get_payload(decode=True) or b""
                if part.get_filename() is not None:
                    files[name] = (part.get_filename(), data)
                else:
                    params[name] = data.decode("utf-8", "replace")
        elif ctype.startswith("application/x-www-form-urlencoded") and body:
            params.update({k: v[0] for k, v in parse_qs(body.decode("utf-8", "replace"), keep_blank_values=True).items()})
        return params, files

    def dispatch(self, body):
        url = urlsplit(self.path)
        try:
            if url.path.startswith("/upload/"):
                with self.store.lock:
                    found = self.store.file_for(url.path)
                return self.reply(200, *found) if found else self.reply(404, b"not found", "text/plain")
            route = self.store.route_table.get(url.path)
            if not route:
                return self.reply(404, json.dumps(fail("no such path: " + url.path)).encode(), "application/json")
            params, files = self.parse(url.query, body)
            kind, fn = route
            with self.store.lock:
                result = fn(Req(params, files, "http://" + (self.headers.get("Host") or "127.0.0.1")))
            if kind == "json":
                return self.reply(200, json.dumps(result, ensure_ascii=False).encode(), "application/json; charset=utf-8")
            if result is None:
                return self.reply(404, html_page("未找到", "<p>内容不存在</p>").encode(), "text/html; charset=utf-8")
            return self.reply(200, result.encode(), "text/html; charset=utf-8")
        except Exception:
            traceback.print_exc()
            return self.reply(500, json.dumps(fail("server error")).encode(), "application/json")

    def reply(self, status, data, ctype):
        self.send_response(status)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)


def main():
    ap = argparse.ArgumentParser(description="Stand-in news server for the app, on 127.0.0.1")
    ap.add_argument("--port", type=int, default=0, help="0 picks a free port")
    ap.add_argument("--data", help="folder for uploaded files (default: a new temp dir)")
    ap.add_argument("--seed", default=str(HERE / "seed.json"))
    args = ap.parse_args()
    data_dir = args.data or tempfile.mkdtemp(prefix="sgnews-stub-")
    Handler.store = Store(json.loads(Path(args.seed).read_text(encoding="utf-8")), data_dir)
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    server.daemon_threads = True
    log("uploads go to %s", data_dir)
    print(f"listening on http://127.0.0.1:{server.server_address[1]}", flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
