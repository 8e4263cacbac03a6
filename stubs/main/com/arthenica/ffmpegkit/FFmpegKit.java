// Stand-in for FFmpegKit (not served; its encoder is Android-native): the two commands the app gives (video to frame PNGs, PNG frames to mp4), done by the served pure-Java codec jcodec.
package com.arthenica.ffmpegkit;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.jcodec.api.FrameGrab;
import org.jcodec.api.PictureWithMetadata;
import org.jcodec.api.SequenceEncoder;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.jcodec.scale.ColorUtil;
import org.jcodec.scale.Transform;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs a command on its own thread and calls back with the session. Understood: {@code -i} (a video,
 * or an image sequence named with {@code %0Nd}), {@code -r} (the sequence's rate), {@code -vf
 * fps=N,scale=W:H} ({@code -1}/{@code -2} keep the aspect), {@code -y}, and the output (PNG frames
 * named with {@code %0Nd} from 1, or an mp4, written as H.264); other options are taken and ignored.
 */
public final class FFmpegKit {
    private FFmpegKit() {
    }

    public static FFmpegSession executeAsync(String command, FFmpegSessionCompleteCallback callback) {
        FFmpegSession session = new FFmpegSession(command);
        new Thread(() -> {
            try {
                execute(parse(command), session);
                session.complete(ReturnCode.SUCCESS, null);
            } catch (Throwable e) {
                StringWriter trace = new StringWriter();
                e.printStackTrace(new PrintWriter(trace));
                session.complete(ReturnCode.ERROR, trace.toString());
            }
            if (callback != null) callback.apply(session);
        }, "ffmpegkit").start();
        return session;
    }

    /** The command's words; double quotes group. */
    static List<String> parse(String command) {
        List<String> words = new ArrayList<>();
        Matcher m = Pattern.compile("\"([^\"]*)\"|(\\S+)").matcher(command);
        while (m.find()) words.add(m.group(1) != null ? m.group(1) : m.group(2));
        return words;
    }

    private static void execute(List<String> args, FFmpegSession session) throws Exception {
        String input = null, filters = null;
        int rate = 25;
        for (int i = 0; i < args.size() - 1; i++) {
            switch (args.get(i)) {
                case "-i": input = args.get(++i); break;
                case "-vf": filters = args.get(++i); break;
                case "-r": rate = Integer.parseInt(args.get(++i)); break;
                default: break;
            }
        }
        String output = args.get(args.size() - 1);
        if (input == null) throw new IllegalArgumentException("no input");
        double fps = 0;
        int scaleW = -1, scaleH = -1;
        if (filters != null) {
            for (String filter : filters.split(",")) {
                if (filter.startsWith("fps=")) fps = Double.parseDouble(filter.substring(4));
                if (filter.startsWith("scale=")) {
                    String[] size = filter.substring(6).split(":");
                    scaleW = Integer.parseInt(size[0]);
                    scaleH = size.length > 1 ? Integer.parseInt(size[1]) : -1;
                }
            }
        }
        if (input.contains("%")) {
            encode(input, rate, output, session);
        } else {
            extract(input, fps, scaleW, scaleH, output, session);
        }
    }

    /** The image sequence [pattern] (numbered from its first existing index) as an mp4 at [rate]. */
    private static void encode(String pattern, int rate, String output, FFmpegSession session) throws Exception {
        int index = 0;
        while (index < 5 && !new File(String.format(pattern, index)).exists()) index++;
        File out = new File(output);
        if (out.getParentFile() != null) out.getParentFile().mkdirs();
        SequenceEncoder encoder = SequenceEncoder.createSequenceEncoder(out, rate);
        int frames = 0;
        for (File file = new File(String.format(pattern, index)); file.exists(); file = new File(String.format(pattern, ++index))) {
            Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
            if (bitmap == null) throw new IllegalStateException("unreadable frame " + file);
            encoder.encodeNativeFrame(toPicture(bitmap));
            frames++;
        }
        encoder.finish();
        if (frames == 0) throw new IllegalStateException("no frames match " + pattern);
        session.log("encoded " + frames + " frames to " + output);
    }

    /** The video's frames, sampled at [fps] (all when 0) and scaled, as PNGs numbered from 1. */
    private static void extract(String input, double fps, int scaleW, int scaleH, String pattern, FFmpegSession session) throws Exception {
        FrameGrab grab = FrameGrab.createFrameGrab(NIOUtils.readableChannel(new File(input)));
        int written = 0;
        double next = 0;
        PictureWithMetadata frame;
        while ((frame = grab.getNativeFrameWithMetadata()) != null) {
            // Each output time takes the frame showing then (fps filter); a long frame fills several.
            double end = frame.getTimestamp() + frame.getDuration();
            Bitmap bitmap = null;
            while (fps <= 0 ? bitmap == null : next < end) {
                if (bitmap == null) bitmap = scale(toBitmap(frame.getPicture()), scaleW, scaleH);
                File file = new File(String.format(pattern, ++written));
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                if (fps <= 0) break;
                next = written / fps;
            }
        }
        if (written == 0) throw new IllegalStateException("no frames in " + input);
        session.log("extracted " + written + " frames from " + input);
    }

    private static Bitmap scale(Bitmap bitmap, int w, int h) {
        if (w < 0 && h < 0) return bitmap;
        if (w < 0) w = even(bitmap.getWidth() * h / (double) bitmap.getHeight(), w);
        if (h < 0) h = even(bitmap.getHeight() * w / (double) bitmap.getWidth(), h);
        return Bitmap.createScaledBitmap(bitmap, w, h, true);
    }

    /** -2 asks for an even size, -1 for the nearest. */
    private static int even(double size, int mode) {
        int rounded = (int) Math.round(size);
        return mode == -2 ? Math.max(2, rounded / 2 * 2) : Math.max(1, rounded);
    }

    private static Bitmap toBitmap(Picture picture) {
        Picture rgb = picture;
        if (picture.getColor() != ColorSpace.RGB) {
            rgb = Picture.create(picture.getWidth(), picture.getHeight(), ColorSpace.RGB);
            ColorUtil.getTransform(picture.getColor(), ColorSpace.RGB).transform(picture, rgb);
        }
        int w = picture.getCroppedWidth(), h = picture.getCroppedHeight(), stride = rgb.getWidth();
        byte[] data = rgb.getPlaneData(0);
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int i = 3 * (y * stride + x);
                pixels[y * w + x] = 0xFF000000 | (data[i] + 128) << 16 | (data[i + 1] + 128) << 8 | (data[i + 2] + 128);
            }
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    /** The bitmap (cut to even sides) as a jcodec RGB picture, transparent pixels on black. */
    private static Picture toPicture(Bitmap bitmap) {
        int w = bitmap.getWidth() & ~1, h = bitmap.getHeight() & ~1;
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        Picture rgb = Picture.create(w, h, ColorSpace.RGB);
        byte[] data = rgb.getPlaneData(0);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i], a = p >>> 24;
            data[3 * i] = (byte) (((p >> 16) & 0xFF) * a / 255 - 128);
            data[3 * i + 1] = (byte) (((p >> 8) & 0xFF) * a / 255 - 128);
            data[3 * i + 2] = (byte) ((p & 0xFF) * a / 255 - 128);
        }
        return rgb;
    }
}
