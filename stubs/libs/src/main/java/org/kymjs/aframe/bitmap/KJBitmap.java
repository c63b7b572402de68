// Stand-in for org.kymjs.aframe.bitmap.KJBitmap (the KJFrameForAndroid library, not served here):
// loads a picture from a url into an ImageView, here through Universal Image Loader (initialised
// with its default configuration from the view's context if the app has not done so).
package org.kymjs.aframe.bitmap;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class KJBitmap {

    private KJBitmap() {
    }

    public static KJBitmap create() {
        return new KJBitmap();
    }

    public void display(ImageView imageView, String url) {
        ImageLoader loader = ImageLoader.getInstance();
        if (!loader.isInited()) {
            loader.init(ImageLoaderConfiguration.createDefault(imageView.getContext().getApplicationContext()));
        }
        loader.displayImage(url, imageView);
    }
}
