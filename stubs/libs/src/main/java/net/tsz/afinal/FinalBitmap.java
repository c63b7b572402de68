// Stand-in for net.tsz.afinal.FinalBitmap (the afinal library, not served here): loads a picture
// from a url into an ImageView, here through Universal Image Loader (initialised with its default
// configuration if the app has not done so).
package net.tsz.afinal;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class FinalBitmap {
    private final Context context;

    public FinalBitmap(Context context) {
        this.context = context.getApplicationContext();
    }

    public FinalBitmap init() {
        ImageLoader loader = ImageLoader.getInstance();
        if (!loader.isInited()) {
            loader.init(ImageLoaderConfiguration.createDefault(context));
        }
        return this;
    }

    public void display(ImageView imageView, String url) {
        init();
        ImageLoader.getInstance().displayImage(url, imageView);
    }
}
