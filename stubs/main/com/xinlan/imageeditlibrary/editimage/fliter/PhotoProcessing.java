// Stand-in for xinlan's native photo filters (not served): the same twelve kinds done on the CPU (soften, gray, contrast, saturation, sepia, tints, fade, glow, mosaic).
package com.xinlan.imageeditlibrary.editimage.fliter;

import android.graphics.Bitmap;
import android.graphics.Color;

public class PhotoProcessing {
    /** Filter type 1..12 applied to a copy of bitmap; another type gives an unchanged copy. */
    public static Bitmap filterPhoto(Bitmap bitmap, int type) {
        Bitmap out = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        int w = out.getWidth(), h = out.getHeight();
        int[] px = new int[w * h];
        out.getPixels(px, 0, w, 0, 0, w, h);
        if (type == 1) px = blur(px, w, h);
        else if (type == 12) px = mosaic(px, w, h, Math.max(2, Math.min(w, h) / 16));
        else for (int i = 0; i < px.length; i++) px[i] = tone(px[i], type);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    private static int tone(int c, int type) {
        float r = Color.red(c), g = Color.green(c), b = Color.blue(c), l = 0.299f * r + 0.587f * g + 0.114f * b;
        switch (type) {
            case 2: r = g = b = l; break;
            case 3: r = (r - 128) * 1.3f + 128; g = (g - 128) * 1.3f + 128; b = (b - 128) * 1.3f + 128; break;
            case 4: r = l + (r - l) * 1.6f; g = l + (g - l) * 1.6f; b = l + (b - l) * 1.6f; break;
            case 5: case 8: {
                float sr = 0.393f * r + 0.769f * g + 0.189f * b, sg = 0.349f * r + 0.686f * g + 0.168f * b, sb = 0.272f * r + 0.534f * g + 0.131f * b;
                float keep = type == 5 ? 0f : 0.3f;
                r = sr + (r - sr) * keep; g = sg + (g - sg) * keep; b = sb + (b - sb) * keep;
                if (type == 8) { r = r * 0.8f + 40; g = g * 0.8f + 40; b = b * 0.8f + 40; }
                break;
            }
            case 6: r = r * 0.9f + 30; g = g * 0.9f + 30; b = b * 0.9f + 34; break;
            case 7: r *= 0.85f; g *= 0.95f; b = b * 1.1f + 10; break;
            case 9: r = r * 1.1f + 10; g *= 1.02f; b *= 0.85f; break;
            case 10: r = r * 0.7f + 60; g = g * 0.7f + 55; b = b * 0.7f + 45; break;
            case 11: r = r * 1.2f + 20; g = g * 1.2f + 20; b = b * 1.2f + 20; break;
        }
        return Color.argb(Color.alpha(c), clamp(r), clamp(g), clamp(b));
    }

    private static int clamp(float v) {
        return Math.max(0, Math.min(255, Math.round(v)));
    }

    private static int[] blur(int[] px, int w, int h) {
        int[] out = new int[px.length];
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) {
            int r = 0, g = 0, b = 0, n = 0;
            for (int dy = -1; dy <= 1; dy++) for (int dx = -1; dx <= 1; dx++) {
                int xx = x + dx, yy = y + dy;
                if (xx < 0 || yy < 0 || xx >= w || yy >= h) continue;
                int c = px[yy * w + xx];
                r += Color.red(c); g += Color.green(c); b += Color.blue(c); n++;
            }
            out[y * w + x] = Color.argb(Color.alpha(px[y * w + x]), r / n, g / n, b / n);
        }
        return out;
    }

    private static int[] mosaic(int[] px, int w, int h, int size) {
        int[] out = new int[px.length];
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) out[y * w + x] = px[(y / size * size) * w + x / size * size];
        return out;
    }
}
