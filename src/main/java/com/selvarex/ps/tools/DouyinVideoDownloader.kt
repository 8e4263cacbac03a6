/*
 * Downloads a URL into a local file with a blocking HTTP GET. One shared OkHttpClient, which
 * follows redirects including switches between HTTP and HTTPS, serves every call, and each request
 * carries a fixed Referer and a desktop browser User-Agent.
 */
package com.selvarex.ps.tools

import java.io.File
import java.io.FileOutputStream

import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * 抖音视频下载器
 */
object DouyinVideoDownloader {

    private const val USER_AGENT =
        "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 " +
            "(KHTML, like Gecko) Chrome/125.0.0.0 Safari/537.36"

    private const val REFERER = "https://www.douyin.com/"

    private val client = OkHttpClient.Builder()
        .followRedirects(true)
        .followSslRedirects(true)
        .build()

    /**
     * 下载视频到目标文件。
     *
     * @param url      视频地址
     * @param destFile 输出视频文件路径
     * @return 下载成功返回 true，失败返回 false
     */
    fun download(url: String, destFile: File): Boolean {
        return try {
            val request = Request.Builder()
                .url(url)
                .header("Referer", REFERER)
                .header("User-Agent", USER_AGENT)
                .build()

            // execute() blocks the calling thread. Returns false on a non-2xx status, a missing
            // body or any exception, and true only if the written file exists and is non-empty.
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) return false
                val body = response.body ?: return false
                body.byteStream().use { input ->
                    FileOutputStream(destFile).use { output ->
                        input.copyTo(output)
                    }
                }
                destFile.exists() && destFile.length() > 0
            }
        } catch (e: Exception) {
            false
        }
    }
}
