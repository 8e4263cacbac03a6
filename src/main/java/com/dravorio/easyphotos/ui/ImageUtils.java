/*
 * Helpers that size and load bitmaps: calculateOptimalSize derives a target size from the first
 * image's bounds, loadAndScaleImage decodes a file so it fits a box, and getScreenSize reads the
 * display size in pixels. Both decoding methods first read only the image header through
 * inJustDecodeBounds, so no pixel memory is allocated until the size is known. loadAndScaleImage
 * passes those header bounds to calculateInSampleSize before the real decode. Sizes come back in
 * the small mutable Size holder.
 */
package com.dravorio.easyphotos.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * 图像处理工具类，提供长图生成所需的通用功能
 */
public class ImageUtils {

    /**
     * 计算图像的最佳显示尺寸
     *
     * @param context     上下文
     * @param imageType   图像类型
     * @param imagePaths  图像路径列表
     * @param maxWidth    最大宽度
     * @param maxHeight   最大高度
     * @return 包含计算后的宽度和高度的Size对象
     */
    public static Size calculateOptimalSize(Context context, int imageType, String[] imagePaths, int maxWidth, int maxHeight) {
        // 设置默认值
        Size size = new Size();

        // Null or empty input yields 0 x 0 and no file is read.
        if (null == imagePaths || imagePaths.length == 0) {
            return new Size(0, 0);
        }

        // 读取第一张图片的尺寸
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Only the first path is read; the other images do not affect the result.
        BitmapFactory.decodeFile(imagePaths[0], options);
        int firstImageWidth = options.outWidth;
        int firstImageHeight = options.outHeight;

        // 计算缩放比例
        float scale;
        // Type 0 fits the first image to maxHeight and any other value fits it to maxWidth,
        // keeping its aspect ratio; e.g. a 3000 x 2000 image with maxHeight 1000 gives scale 0.5
        // and 1500 x 1000.
        if (imageType == 0) {
            // 水平长图 - 高度是限制因素
            scale = (float) maxHeight / firstImageHeight;
            size.width = (int) (firstImageWidth * scale);
            size.height = maxHeight;
        } else {
            // 垂直长图 - 宽度是限制因素
            scale = (float) maxWidth / firstImageWidth;
            size.width = maxWidth;
            size.height = (int) (firstImageHeight * scale);
        }

        // 确保尺寸不会过大导致OOM
        if (size.width > maxWidth * 2) {
            // Each axis is then capped at twice its maximum, shrinking the other by the same
            // ratio; continuing the example with maxWidth 600, 1500 exceeds 1200, so the ratio is
            // 0.8 and the size becomes 1200 x 800.
            float reduceScale = (float) (maxWidth * 2) / size.width;
            size.width = (int) (maxWidth * 2);
            size.height = (int) (size.height * reduceScale);
        }

        // The height cap runs after the width cap, so it sees the already reduced size.
        if (size.height > maxHeight * 2) {
            float reduceScale = (float) (maxHeight * 2) / size.height;
            size.height = (int) (maxHeight * 2);
            size.width = (int) (size.width * reduceScale);
        }

        return size;
    }

    /**
     * 从文件加载图片并按比例缩放
     *
     * @param imagePath 图片路径
     * @param maxWidth  最大宽度
     * @param maxHeight 最大高度
     * @return 缩放后的Bitmap
     */
    public static Bitmap loadAndScaleImage(String imagePath, int maxWidth, int maxHeight) {
        // 首先获取图片尺寸
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);

        // 计算缩放比例
        int imageWidth = options.outWidth;
        int imageHeight = options.outHeight;

        // Computed from the header bounds still stored in options by the first decode.
        int sampleSize = calculateInSampleSize(options, maxWidth, maxHeight);

        // 实际加载图片
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        // RGB_565 keeps no alpha channel and uses 2 bytes per pixel instead of 4.
        options.inPreferredConfig = Bitmap.Config.RGB_565; // 使用较低内存配置

        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
        // Null when the file is missing or cannot be decoded.
        if (bitmap == null) {
            return null;
        }

        // 如果需要进一步缩放以精确匹配目标尺寸
        float scale = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
        // Sampling only divides by powers of two, so the bitmap can still exceed the box; the
        // smaller ratio fits both sides. E.g. 4000 x 3000 into 1000 x 1000 decodes at sample 2 to
        // about 2000 x 1500, then scales by 0.5 to 1000 x 750. A bitmap that already fits is never
        // enlarged.
        if (scale < 1.0f) {
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // The intermediate bitmap is released once the scaled one exists.
            bitmap.recycle();
            bitmap = scaledBitmap;
        }

        return bitmap;
    }

    /**
     * 计算BitmapFactory.Options的inSampleSize参数
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 原始图片尺寸
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // Stays 1 when the image already fits both limits.
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // 计算最大的inSampleSize，它是2的幂，且保持height和width都大于等于需要的最小尺寸
            while ((halfHeight / inSampleSize) >= reqHeight
                    && (halfWidth / inSampleSize) >= reqWidth) {
                // Doubles while one more halving would still leave both sides at least the
                // requested size; for 4000 x 3000 and 1000 x 1000 the halves are 2000 and 1500,
                // giving 2, and at 2 the height half drops to 750, under 1000, so it stops.
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /**
     * 获取屏幕尺寸
     */
    public static Size getScreenSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return new Size(dm.widthPixels, dm.heightPixels);
    }

    /**
     * 简单的尺寸类
     */
    public static class Size {
        /**
         * Public mutable fields; the no-argument constructor leaves both at 0.
         */
        public int width;
        public int height;

        public Size() {
        }

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
