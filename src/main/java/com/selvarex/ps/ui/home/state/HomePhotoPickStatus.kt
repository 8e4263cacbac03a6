/*
 * Lists the four photo filters as singleton objects, each carrying its display title, so a when
 * over the type can be exhaustive.
 */
package com.selvarex.ps.ui.home.state

sealed class HomePhotoPickStatus(val title: String) {
    /** 所有 **/
    data object All : HomePhotoPickStatus("所有")

    /** 我的项目 **/
    data object MineProject : HomePhotoPickStatus("我的项目")

    /** 从相机 **/
    data object Camera : HomePhotoPickStatus("相机")

    /** 最近添加 **/
    data object NewAdd : HomePhotoPickStatus("最近添加")
}
