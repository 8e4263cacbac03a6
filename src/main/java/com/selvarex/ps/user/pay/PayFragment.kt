/*
 * Shows products in a three-column grid, keeps the name and price labels in step with the picked
 * product, and starts a payment through PayViewModel for it. A payResult emission opens
 * CustomerDialog, and its dismissal navigates back. payActions is set by the pay click and cleared
 * on every resume, and it decides whether the delayed check after onPause writes the VIP flag.
 */
package com.selvarex.ps.user.pay

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.velrinex.defray.service.entites.Product
import com.velrinex.defray.tools.Quick
import com.selvarex.ps.R
import com.selvarex.ps.databinding.PayFragmentBinding
import com.selvarex.ps.ui.mine.PrivacyFragment
import com.selvarex.ps.util.toast
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class PayFragment : Hilt_PayFragment(), ProductAdapter.ProductPickListener,
  View.OnClickListener {
  private lateinit var _binding: PayFragmentBinding
  private val viewModel by viewModels<PayViewModel>()

  private var payActions = false

  /**
   * Lazy, so one dialog is built per fragment instance and shown again for every payResult
   * emission.
   */
  private val customerDialog by lazy {
    CustomerDialog {
      findNavController().navigateUp()
    }
  }

  private val productAdapter = ProductAdapter(this)

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    Quick.encode("vip_flag", true)
    _binding = PayFragmentBinding.inflate(inflater, container, false)
    _binding.clickListener = this
    initialView()
    return _binding.root
  }

  private fun initialView() {
    _binding.price.text = "￥29.9"
    // OR-ing adds strike-through and keeps the other paint flags, so repeating it in
    // initialProducts changes nothing.
    _binding.originalPrice.paintFlags = _binding.originalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    _binding.products.apply {
      // With no item animator, list updates redraw without change animations.
      itemAnimator = null
      layoutManager = GridLayoutManager(requireContext(), 3)
      adapter = productAdapter
    }

    viewModel.message.observe(viewLifecycleOwner) { toast(it) }
    viewModel.products.observe(viewLifecycleOwner) { initialProducts(it) }
    viewModel.payResult.observe(viewLifecycleOwner) {
      customerDialog.show(childFragmentManager, "pay dialog")
    }
  }

  private fun initialProducts(products: List<Product>) {
    // An empty list leaves the current labels and adapter contents as they are.
    if (products.isEmpty()) return
    _binding.originalPrice.paintFlags = _binding.originalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    // The first product fills the labels, so with [A, B, C] the screen shows A's name and prices
    // until another is picked.
    updateSelectedProduct(products.first())
    productAdapter.submitList(products)
  }

  private fun updateSelectedProduct(product: Product) {
    _binding.descHit.text = product.name
    _binding.price.text = "￥" + product.current_price.toString()
    _binding.originalPrice.text = "原价 " + product.original_price.toString()
  }

  override fun onProductPicked(product: Product) {
    updateSelectedProduct(product)
  }

  override fun onClick(view: View) {
    when (view.id) {
      R.id.back -> findNavController().navigateUp()
      R.id.pay_button -> {
        payActions = true
        viewModel.pay(this, productAdapter.obtainPicked())
      }
      R.id.protocol -> findNavController().navigate(
        PayFragmentDirections.actionPayFragmentToPrivacyFragment(PrivacyFragment.NOTICE))
    }
  }

  override fun onResume() {
    super.onResume()
    payActions = false
  }

  override fun onPause() {
    super.onPause()
    // Sets the VIP flag a few seconds after leaving, if a payment was started
    lifecycleScope.launch {
      delay(3000)
      if (payActions) Quick.encode("vip_flag", true)
    }
  }
}
