/*
 * Sizes and decodes a list of image files to one common size. calculateUniformSize reads only each
 * file's bounds and picks a single target size. For horizontal layouts the width comes from the
 * smallest image width and the screen, and the height is the average height the images would have
 * at that width; the vertical case swaps the two roles. loadImage first subsamples by a power of
 * two while decoding, then shrinks with a matrix only if the decoded bitmap is still larger than
 * the target.
 */
package com.dravorio.easyphotos.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.List;

public class StitchUtils {
    /**
     * Plain mutable width and height pair; the no-argument form starts at 0x0.
     */
    static public class Size{
        public int width;
        public int height;

        public Size(){

        }

        public Size(int w,int h){
            width=w;
            height=h;
        }
    }

    /**
     * A true flag takes the horizontal branch; a null or empty list yields 0x0 without reading the
     * screen.
     */
    public static Size calculateUniformSize(Context context,boolean HorizontalOrVertical, List<String> imagePaths) {
        if (imagePaths == null || imagePaths.isEmpty()) {
            return new Size(0,0) ;
        }

        // 获取屏幕尺寸
        DisplayMetrics metrics = getScreenMetrics(context);
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;

        // 记录最小的尺寸
        int minWidth = Integer.MAX_VALUE;
        int minHeight = Integer.MAX_VALUE;
        float[] aspectRatios = new float[imagePaths.size()];

        // 遍历所有图片,找出最小尺寸并记录宽高比
        for (int i = 0; i < imagePaths.size(); i++) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;  // 只读取邊界信息
            BitmapFactory.decodeFile(imagePaths.get(i), options);

            minWidth = Math.min(minWidth, options.outWidth);
            minHeight = Math.min(minHeight, options.outHeight);
            // Per-image width/height ratio, later used to turn the shared width or height into
            // each image's matching other side.
            aspectRatios[i] = (float) options.outWidth / options.outHeight;
        }

        Size size=new Size();
        float height = 0;
        float width = 0;

        // 如果是横向拼接
        if (HorizontalOrVertical) {
            // 宽度取最小值,但不超过屏幕宽度的80%
            size.width = Math.min(minWidth, screenWidth);
            // Example: images 1080 and 720 wide on a 1080-wide screen give a minimum of 720, which
            // is under 864 (80%), so it stays; a smallest width of 3000 is cut to 1080 and then to
            // 864.
            if(size.width>screenWidth*0.8)size.width=(int)(screenWidth*0.8);

            // 匹配高度
            for (float ratio : aspectRatios) {
                // Each image's height at the shared width is width / ratio, and the average of
                // these becomes the common height. Example: width 720 with ratios 1.5 and 0.75
                // gives 480 and 960, which average to 720.
                height += (float) size.width / ratio;
            }
            size.height=(int)(height/imagePaths.size());

        } else {
            // 纵向拼接
            size.height = Math.min(minHeight, screenHeight);
            if(size.height>screenHeight*0.8)size.height=(int)(screenHeight*0.8);

            // 匹配宽度
            for (float ratio : aspectRatios) {
                // Mirror of the horizontal case: each width at the shared height is height *
                // ratio, averaged and truncated to int.
                width += size.height * ratio;
            }
            size.width=(int)(width/imagePaths.size());
        }

        return size;
    }

    /**
     * Decodes twice, first for bounds only, then with a sample size from calculateInSampleSize and
     * RGB_565 pixels. A result larger than the target is scaled uniformly by the smaller ratio so
     * it fits inside exactWidth x exactHeight. A smaller result is returned as decoded, so it may
     * not match the exact size. Returns null when decoding fails.
     */
    public static Bitmap loadImage(String path, int exactWidth, int exactHeight) {
        // 首先只读取图片尺寸
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        // 计算合适的采样率
        options.inSampleSize = calculateInSampleSize(options, exactWidth, exactHeight);
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;  // 使用较小的色彩深度以节省内存

        // 读取实际图片
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);

        // 如果采样后尺寸仍然过大,进行缩放
        if (bitmap != null && (bitmap.getWidth() != exactWidth || bitmap.getHeight() != exactHeight)) {
            float scale = Math.min(
                    (float) exactWidth / bitmap.getWidth(),
                    (float) exactHeight / bitmap.getHeight()
            );

            if (scale < 1) {
                Matrix matrix = new Matrix();
                matrix.postScale(scale, scale);
                Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                        bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                // Frees the decoded pixels once the scaled copy exists, so only the new bitmap is
                // returned.
                bitmap.recycle();
                return scaledBitmap;
            }
        }

        return bitmap;
    }

    /**
     * Doubles the sample size while both halved dimensions divided by it still reach the request,
     * which keeps the decoded image at least reqWidth x reqHeight. Example: 4000x3000 to 1000x750
     * gives halves of 2000x1500; sizes 1 and 2 pass, 4 gives 500 < 750, so the result is 4 and the
     * decode is 1000x750.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    // 获取屏幕尺寸的辅助方法
    private static DisplayMetrics getScreenMetrics(Context context) {
        // Reads the default display's metrics, and the 80% caps in calculateUniformSize use that
        // pixel size.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }
}
