/*
 * Wraps Universal Image Loader: a lazily created singleton configures the global ImageLoader once,
 * then the display methods build per-call DisplayImageOptions and hand the request to it.
 * displayImage and displayImageWithProgress funnel into displayImageWithOptions with EXACTLY
 * scaling, while displayImageWithListener uses NONE_SAFE. getCachedBitmap reads back what the
 * loader has cached in memory or on disk, and a private displayer draws circular images.
 */
package com.cn21.flow800.support;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.ImageView;

import com.cn21.flow800.FLApplication;
import com.cn21.flow800.config.StoragePaths;
import com.cn21.flow800.ui.view.CircleBitmapDrawable;
import com.cn21.flow800.util.Logger;
import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.util.List;

public class ImageLoaderHelper {

    /**
     * Set on the first getInstance; the constructor runs initImageLoader, so creating this object
     * is what configures ImageLoader.
     */
    public static ImageLoaderHelper instance;
    /**
     * getInstance stores the application context here before constructing, because the constructor
     * reads it; a direct new before any getInstance would pass null.
     */
    private static Context appContext;

    /**
     * Synchronized so that two threads cannot both see null and build two instances, which would
     * configure ImageLoader twice.
     */
    public static synchronized ImageLoaderHelper getInstance() {
        appContext = FLApplication.getInstance();
        if (instance == null) {
            instance = new ImageLoaderHelper();
        }
        return instance;
    }

    /**
     * 初始化ImageLoaderConfiguration
     */
    public ImageLoaderHelper() {
        initImageLoader(appContext);
    }

    private void initImageLoader(Context context) {
        File cacheDir = StorageUtils.getOwnCacheDirectory(context, StoragePaths.getFileSubPath());
        // Three loader threads serve requests newest-first (LIFO), disk files are named by the MD5
        // of the URI, and only one size per image is kept in memory.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).threadPriority(Thread.NORM_PRIORITY)
                .threadPoolSize(3).denyCacheImageMultipleSizesInMemory().memoryCache(new WeakMemoryCache())
                .memoryCacheSize(1024 * 1024 * 4).memoryCacheSizePercentage(20)
                // 20%
                .discCache(new UnlimitedDiskCache(cacheDir)).discCacheFileCount(100).discCacheSize(20 * 1024 * 1024) // 20M
                .discCacheFileNameGenerator(new Md5FileNameGenerator()).tasksProcessingOrder(QueueProcessingType.LIFO).build();
        // init applies to the process-wide ImageLoader instance that every display and cache call
        // here uses.
        ImageLoader.getInstance().init(config);
    }

    /**
     * 异步加载图片，不指定配置
     * 
     * @param uri
     * @param imageView
     * @param defaultImage
     * @param loadFail
     * @param cornerRadius
     *            cornerRadius为圆角参数 == 0 表示不做特殊处理 , == -1 表示显示圆形图片 , > 0 表示圆角半径
     */
    public void displayImage(String uri, ImageView imageView, int defaultImage, int loadFail, int cornerRadius) {
        displayImageWithProgress(uri, imageView, defaultImage, loadFail, cornerRadius, null, null, null);
    }

    /**
     * 支持监听
     * 
     * @param uri
     * @param imageView
     * @param defaultImage
     * @param loadFail
     * @param cornerRadius
     *            cornerRadius为圆角参数 == 0 表示不做特殊处理 , == -1 表示显示圆形图片 , > 0 表示圆角半径
     * @param listener
     */
    public void displayImageWithListener(String uri, ImageView imageView, int defaultImage, int loadFail, int cornerRadius,
            SimpleImageLoadingListener listener) {
        displayImageWithOptions(uri, imageView, defaultImage, loadFail, cornerRadius, null, listener, null, ImageScaleType.NONE_SAFE);
    }

    public ImageLoaderHelper displayImageWithProgress(String uri, ImageView imageView, int defaultImage, int loadFail, int cornerRadius,
            Bitmap.Config config, SimpleImageLoadingListener listener, ImageLoadingProgressListener progressListener) {
        return displayImageWithOptions(uri, imageView, defaultImage, loadFail, cornerRadius, null, listener, progressListener,
                ImageScaleType.EXACTLY);
    }

    /**
     * 
     * @param uri
     * @param imageView
     * @param defaultImage
     * @param loadFail
     * @param cornerRadius
     *            cornerRadius为圆角参数 == 0 表示不做特殊处理 , == -1 表示显示圆形图片 , > 0 表示圆角半径
     */
    public ImageLoaderHelper displayImageWithOptions(String uri, ImageView imageView, int defaultImage, int loadFail, int cornerRadius,
            Bitmap.Config config, SimpleImageLoadingListener listener, ImageLoadingProgressListener progressListener, ImageScaleType imageScaleType) {

        // new Handler() binds to the calling thread's Looper, so these methods must be called from
        // a thread that has one, such as the main thread; otherwise the Handler constructor
        // throws.
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        // 设置图片
        builder.showImageOnLoading(defaultImage) // 设置图片在下载期间显示的图片
                .showImageForEmptyUri(loadFail).showImageOnFail(loadFail).cacheInMemory(true).cacheOnDisc(true) // 设置下载的图片是否缓存在内存中
                .considerExifParams(true).handler(new Handler()).imageScaleType(imageScaleType);
        // 圆角 or 圆 or 直角
        if (cornerRadius == -1) {
            builder.displayer(new CustomBitmapDisplayer());
        } else if (cornerRadius > 0) {
            builder.displayer(new RoundedBitmapDisplayer(cornerRadius));// 设置成圆角图片
        }
        // A null config decodes as RGB_565, which uses two bytes per pixel and no alpha, half the
        // memory of ARGB_8888.
        if (config == null) {
            builder.bitmapConfig(Bitmap.Config.RGB_565); // 设置图片的解码类型
        } else {
            builder.bitmapConfig(config);
        }
        // 加载图片
        ImageLoader.getInstance().displayImage(uri, imageView, builder.build(), listener, progressListener);

        // Returns this so that calls can be chained.
        return this;
    }

    /**
     * Looks in the memory cache first and returns the first match, then decodes the disk-cached
     * file. When neither has the image, it starts a background load with an empty listener and
     * returns null, so a later call can find the image cached.
     */
    public Bitmap getCachedBitmap(String url) {
        try {
            List<Bitmap> bitmaps = MemoryCacheUtils.findCachedBitmapsForImageUri(url, ImageLoader.getInstance().getMemoryCache());
            if (null != bitmaps && !bitmaps.isEmpty()) {
                return bitmaps.get(0);
            }
        } catch (Exception e) {
            Logger.logException(e);
        }

        try {
            DiskCache diskCache = ImageLoader.getInstance().getDiskCache();
            if (diskCache != null) {
                File bitmapFile = diskCache.get(url);
                if (bitmapFile != null) {
                    return BitmapFactory.decodeFile(bitmapFile.getAbsolutePath());
                }
            }

            ImageLoader.getInstance().loadImage(url, new SimpleImageLoadingListener());

        } catch (Exception e) {
            Logger.logException(e);

            // An exception from the disk lookup or decode still triggers the background load once
            // before null is returned.
            try {
                ImageLoader.getInstance().loadImage(url, new SimpleImageLoadingListener());
            } catch (Exception e1) {
                Logger.logException(e1);
            }
        }
        return null;
    }

    /**
     * Errors from clearing are logged and not rethrown.
     */
    public void clearMemoryCache() {
        try {
            ImageLoader.getInstance().clearMemoryCache();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /** 自定义显示Bitmap */
    private class CustomBitmapDisplayer implements BitmapDisplayer {
        /**
         * The radius is stored but display does not use it; CircleBitmapDrawable receives only the
         * bitmap.
         */
        protected final int cornerRadius;

        public CustomBitmapDisplayer() {
            // The no-argument form, used by displayImageWithOptions, stores a radius of 0.
            this(0);
        }

        public CustomBitmapDisplayer(int cornerRadius) {
            this.cornerRadius = cornerRadius;
        }

        @Override
        public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
            // Only ImageView targets are accepted; any other ImageAware gets an
            // IllegalArgumentException.
            if (imageAware instanceof ImageViewAware) {
                imageAware.setImageDrawable(new CircleBitmapDrawable(bitmap));
            } else {
                throw new IllegalArgumentException("参数非法");
            }
        }
    }

}
