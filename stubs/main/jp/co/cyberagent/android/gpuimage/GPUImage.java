// Stand-in for GPUImage's GL renderer (needs a GPU): applies a plain CPU colour transform for grayscale, invert and filter groups, else returns a copy.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;

public class GPUImage {
    private Bitmap image;
    private GPUImageFilter filter = new GPUImageFilter();

    public GPUImage(Context context) {
    }

    public void setImage(Bitmap bitmap) {
        image = bitmap;
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    public void setGLTextureView(GLTextureView view) {
    }

    public void requestRender() {
    }

    public Bitmap getBitmapWithFilterApplied() {
        return getBitmapWithFilterApplied(image);
    }

    public Bitmap getBitmapWithFilterApplied(Bitmap bitmap) {
        Bitmap out = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        apply(filter, out);
        return out;
    }

    private static void apply(GPUImageFilter filter, Bitmap out) {
        if (filter instanceof GPUImageFilterGroup) {
            for (GPUImageFilter f : ((GPUImageFilterGroup) filter).getFilters()) apply(f, out);
            return;
        }
        boolean gray = filter instanceof GPUImageGrayscaleFilter;
        boolean invert = filter instanceof GPUImageColorInvertFilter;
        if (!gray && !invert) return;
        int w = out.getWidth(), h = out.getHeight();
        int[] px = new int[w * h];
        out.getPixels(px, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) {
            int c = px[i], a = Color.alpha(c), r = Color.red(c), g = Color.green(c), b = Color.blue(c);
            if (gray) {
                int l = Math.round(0.2125f * r + 0.7154f * g + 0.0721f * b);
                px[i] = Color.argb(a, l, l, l);
            } else {
                px[i] = Color.argb(a, 255 - r, 255 - g, 255 - b);
            }
        }
        out.setPixels(px, 0, w, 0, 0, w, h);
    }
}
