// Stand-in for the picture selector v3 (renamed under the app's package): one picked image or video.
package com.selvarex.ps.select.entity;

/** path is the media's content Uri, realPath its file; cutPath and compressPath are set by the crop and compress engines. */
public class LocalMedia {
    private long id;
    private String path;
    private String realPath;
    private String mimeType;
    private String cutPath;
    private String compressPath;

    public LocalMedia(long id, String path, String realPath, String mimeType) {
        this.id = id;
        this.path = path;
        this.realPath = realPath;
        this.mimeType = mimeType;
    }

    public long getId() { return id; }

    public String getPath() { return path; }

    public String getRealPath() { return realPath; }

    public String getMimeType() { return mimeType; }

    public String getCutPath() { return cutPath; }

    public void setCutPath(String cutPath) { this.cutPath = cutPath; }

    public String getCompressPath() { return compressPath; }

    public void setCompressPath(String compressPath) { this.compressPath = compressPath; }
}
