/*
 * Helpers that attach a layout manager to a RecyclerView. Each call replaces whatever layout
 * manager the view had before.
 */
package com.selvarex.ps.tools

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

object RecyUtils {
    /**
     * 纵向列表
     */
    @JvmStatic
    fun setRyLayoutManagerVer(
        recyclerView: RecyclerView,
        mContext: Context?,
    ) {
        // The context may be null; it is passed straight to the LinearLayoutManager constructor.
        val layoutManager = LinearLayoutManager(mContext)
        //设置方向
        layoutManager.orientation = RecyclerView.VERTICAL
        //为RecyclerView指定布局管理器
        recyclerView.layoutManager = layoutManager
    }

    /**
     * 横向列表
     */
    @JvmStatic
    fun setRyLayoutManagerHor(
        recyclerView: RecyclerView,
        mContext: Context?,
    ) {
        val layoutManager = LinearLayoutManager(mContext)
        //设置方向
        layoutManager.orientation = RecyclerView.HORIZONTAL
        //为RecyclerView指定布局管理器
        recyclerView.layoutManager = layoutManager
    }

    /**
     * 卡片滑动列表，不滑动
     */
    @JvmStatic
    fun setSlideKartun(
        recyclerView: RecyclerView,
        context: Context?,
    ) {
        // An anonymous subclass is used because LinearLayoutManager has no setter to turn off
        // vertical scrolling. The list still lays out vertically, so the parent must scroll it.
        recyclerView.layoutManager =
            object : LinearLayoutManager(context) {
                // Only vertical scrolling is blocked; horizontal scrolling keeps the default
                // behaviour.
                override fun canScrollVertically(): Boolean {
                    //它缺省值为true 改成false即可让RecyclerView不能上下滑动。
                    return false
                }
            }
    }

    /**
     * 纵向网格列表
     */
    @JvmStatic
    fun setRyLaSpanCount(
        recyclerView: RecyclerView,
        mContext: Context?,
        spanCount: Int,
    ) {
        // Items fill spanCount columns per row. For example, with spanCount 3, items 0–2 form the
        // first row and item 3 starts the second.
        val layoutManager = GridLayoutManager(mContext, spanCount)
        //设置方向
        layoutManager.orientation = RecyclerView.VERTICAL
        //为RecyclerView指定布局管理器
        recyclerView.layoutManager = layoutManager
    }
}
