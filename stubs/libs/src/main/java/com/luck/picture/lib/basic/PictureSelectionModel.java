// Stand-in for PictureSelector's com.luck.picture.lib.basic.PictureSelectionModel (library not
// served here). There is no gallery screen: forResult "picks" the newest files in the app's
// external Pictures folder (Context.getExternalFilesDir(DIRECTORY_PICTURES)) that pass the
// type and size filters, up to the selection limit, runs the compress engine on the images, and
// reports on the main thread; with no matching file it reports onCancel(). File sizes are in
// bytes. Settings that only shape the gallery screen are accepted and ignored.
package com.luck.picture.lib.basic;

import android.app.Activity;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public final class PictureSelectionModel {
    private final Activity activity;
    private final int chooseMode;
    private int maxSelectNum = 9;
    private int minSelectNum;
    private int selectionMode = SelectModeConfig.MULTIPLE;
    private boolean gif;
    private long filterMaxFileSize;
    private long filterMinFileSize;
    private long selectMaxFileSize;
    private CompressFileEngine compressEngine;

    PictureSelectionModel(Activity activity, int chooseMode) {
        this.activity = activity;
        this.chooseMode = chooseMode;
    }

    public PictureSelectionModel setImageEngine(ImageEngine engine) {
        return this;
    }

    public PictureSelectionModel setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel setMinSelectNum(int minSelectNum) {
        this.minSelectNum = minSelectNum;
        return this;
    }

    public PictureSelectionModel setImageSpanCount(int spanCount) {
        return this;
    }

    public PictureSelectionModel isDisplayCamera(boolean displayCamera) {
        return this;
    }

    public PictureSelectionModel setCompressEngine(CompressFileEngine engine) {
        this.compressEngine = engine;
        return this;
    }

    /** SelectModeConfig.SINGLE returns at most one file. */
    public PictureSelectionModel setSelectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    /** False leaves GIF files out. */
    public PictureSelectionModel isGif(boolean gif) {
        this.gif = gif;
        return this;
    }

    public PictureSelectionModel isPreviewImage(boolean preview) {
        return this;
    }

    public PictureSelectionModel isDirectReturnSingle(boolean directReturn) {
        return this;
    }

    public PictureSelectionModel setDefaultLanguage(int language) {
        return this;
    }

    /** Files larger than this many bytes are left out (0: no limit). */
    public PictureSelectionModel setFilterMaxFileSize(long bytes) {
        this.filterMaxFileSize = bytes;
        return this;
    }

    /** Files smaller than this many bytes are left out (0: no limit). */
    public PictureSelectionModel setFilterMinFileSize(long bytes) {
        this.filterMinFileSize = bytes;
        return this;
    }

    /** Files larger than this many bytes cannot be selected (0: no limit). */
    public PictureSelectionModel setSelectMaxFileSize(long bytes) {
        this.selectMaxFileSize = bytes;
        return this;
    }

    /** Not needed: the picked files already lie in the app's own folder. */
    public PictureSelectionModel setSandboxFileEngine(UriToFileTransformEngine engine) {
        return this;
    }

    /** Not used: the stand-in has no crop step. */
    public PictureSelectionModel setCropEngine(CropFileEngine engine) {
        return this;
    }

    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        Handler main = new Handler(Looper.getMainLooper());
        ArrayList<LocalMedia> picked = pick();
        if (picked.isEmpty() || picked.size() < minSelectNum) {
            main.post(listener::onCancel);
            return;
        }
        ArrayList<Uri> images = new ArrayList<>();
        for (LocalMedia media : picked) {
            if (PictureMimeType.isHasImage(media.getMimeType())) {
                images.add(Uri.fromFile(new File(media.getPath())));
            }
        }
        if (compressEngine == null || images.isEmpty()) {
            main.post(() -> listener.onResult(picked));
            return;
        }
        AtomicInteger pending = new AtomicInteger(images.size());
        compressEngine.onStartCompress(activity, images, (srcPath, resultPath) -> {
            for (LocalMedia media : picked) {
                String path = media.getPath();
                if (path.equals(srcPath) || Uri.fromFile(new File(path)).toString().equals(srcPath)) {
                    media.setCompressPath(resultPath);
                }
            }
            if (pending.decrementAndGet() == 0) {
                main.post(() -> listener.onResult(picked));
            }
        });
    }

    private ArrayList<LocalMedia> pick() {
        ArrayList<LocalMedia> picked = new ArrayList<>();
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return picked;
        }
        Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        int limit = selectionMode == SelectModeConfig.SINGLE ? 1 : maxSelectNum;
        for (File file : files) {
            if (picked.size() >= limit) {
                break;
            }
            String mime = mimeTypeOf(file.getName());
            long size = file.length();
            if (!file.isFile() || mime == null
                    || (chooseMode == SelectMimeType.TYPE_IMAGE && !PictureMimeType.isHasImage(mime))
                    || (!gif && mime.equals("image/gif"))
                    || (filterMinFileSize > 0 && size < filterMinFileSize)
                    || (filterMaxFileSize > 0 && size > filterMaxFileSize)
                    || (selectMaxFileSize > 0 && size > selectMaxFileSize)) {
                continue;
            }
            picked.add(new LocalMedia(file.getAbsolutePath(), size, mime));
        }
        return picked;
    }

    private static String mimeTypeOf(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        switch (ext) {
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "png":
            case "gif":
            case "webp":
            case "bmp":
                return "image/" + ext;
            case "mp4":
                return "video/mp4";
            case "3gp":
                return "video/3gpp";
            default:
                return null;
        }
    }
}
