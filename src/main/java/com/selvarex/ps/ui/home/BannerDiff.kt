/*
 * Supplies the banner list's diff checks, where each item is an Int image resource compared by
 * value.
 */
package com.selvarex.ps.ui.home

import androidx.recyclerview.widget.DiffUtil

object BannerDiff : DiffUtil.ItemCallback<Int>() {

    /**
     * 判断两个 Item 对象是否为同一个对象
     */
    override fun areItemsTheSame(oldItem: Int, newItem: Int): Boolean {
        // Since the item is the Int itself, identity and content checks agree, so two banners with
        // one resource count as one item.
        return oldItem == newItem
    }

    /**
     * 判断两个 Item 对象内容是否一致
     */
    override fun areContentsTheSame(oldItem: Int, newItem: Int): Boolean {
        return oldItem == newItem
    }
}
