/*
 * Inflates a view-binding layout and, once the view is created, has Glide load a bundled drawable
 * into its background image.
 */
package com.selvarex.ps.ui.fragments

import android.os.Bundle
import android.view.View

import com.base.lib_base.LibBaseFragment
import com.bumptech.glide.Glide
import com.selvarex.ps.R
import com.selvarex.ps.databinding.FrgModelLayout1Binding

class ModelFragment: LibBaseFragment() {
    private lateinit var viewBinding : FrgModelLayout1Binding
    override fun viewCreated(view: View, savedInstanceState: Bundle?) {
        Glide.with(mContext).load(R.drawable.model_image1).into(viewBinding.backgroundImage)
    }

    override fun getLayoutId(): View {
        // Assigns the lateinit binding; viewCreated reads it, so running that first would throw.
        viewBinding = FrgModelLayout1Binding.inflate(layoutInflater)
        return viewBinding.root
    }
}
