/*
 * Inflates a tab layout through view binding and, once the view is created, adds one tab per entry
 * in a fixed title array.
 */
package com.selvarex.ps.ui.fragments

import android.os.Bundle
import android.view.View

import com.base.lib_base.LibBaseFragment
import com.selvarex.ps.databinding.FrgTemplateLayoutBinding

class TemplateFragment: LibBaseFragment() {
    private lateinit var viewBinding : FrgTemplateLayoutBinding

    /**
     * Eight identical titles, so eight tabs with the same label are added.
     */
    private val tabList = arrayOf("朋友圈背景", "朋友圈背景", "朋友圈背景", "朋友圈背景", "朋友圈背景", "朋友圈背景", "朋友圈背景", "朋友圈背景")

    override fun viewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
    }

    private fun initView(){
        for (titleStr in tabList){
            viewBinding.tabLayout.addTab(viewBinding.tabLayout.newTab().setText(titleStr))
        }
    }

    override fun getLayoutId(): View {
        // Must run before viewCreated, because initView reads this lateinit binding.
        viewBinding = FrgTemplateLayoutBinding.inflate(layoutInflater)
        return viewBinding.root
    }
}
