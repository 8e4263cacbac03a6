/*
 * Builds the home view in onCreateView: a banner adapter fed the drawable ids from banners in
 * insertion order, and shortcut taps that go to the picker with a FeaturesType, to the collage
 * layout list or to the privacy page. Banner taps come back through onBannerPicked with a drawable
 * id and are mapped to a feature through the same banners map. Once the view exists, onViewCreated
 * shows the injected PolicyDialog while Quick.decode of POLICY_FLAG, defaulting to false, returns
 * false.
 */
package com.selvarex.ps.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.selvarex.ps.R
import com.selvarex.ps.databinding.FragmentHomeBinding
import com.selvarex.ps.ui.edit.FeaturesType
import com.selvarex.ps.ui.policy.PolicyDialog
import com.velrinex.defray.tools.Quick
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The start screen: a banner of features, shortcuts to the picker with a feature, the collage
 * layouts and the privacy policy. Until the policy is agreed to, the policy dialog shows first.
 */
@AndroidEntryPoint(Fragment::class)
class HomeFragment : Hilt_HomeFragment(), HomeBannerAdapter.BannerItemClickListener {

    @Inject
    lateinit var policyDialog: PolicyDialog

    private lateinit var _binding: FragmentHomeBinding

    /** Each banner opens the picker for the feature it shows. */
    private val banners = linkedMapOf(
        R.drawable.banner_filter to FeaturesType.Filter,
        R.drawable.banner_crop to FeaturesType.Crop,
        R.drawable.banner_collage to FeaturesType.All
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        val bannerAdapter = HomeBannerAdapter(this)
        _binding.banner.adapter = bannerAdapter
        bannerAdapter.submitList(banners.keys.toList())
        _binding.featureFilter.setOnClickListener { pick(FeaturesType.Filter) }
        _binding.featureCrop.setOnClickListener { pick(FeaturesType.Crop) }
        _binding.featureCollage.setOnClickListener {
            findNavController().navigate(HomeFragmentDirections.actionNavigationHomeToSplicingLayoutFragment())
        }
        _binding.featurePrivacy.setOnClickListener {
            findNavController().navigate(HomeFragmentDirections.actionNavigationHomeToPrivacyFragment())
        }
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // isAdded stops the same injected dialog from being shown twice, for example when the view
        // is built again while the dialog is still attached.
        if (!Quick.decode(PolicyDialog.POLICY_FLAG, false) && !policyDialog.isAdded) {
            policyDialog.show(childFragmentManager, "policy")
        }
    }

    override fun onBannerPicked(res: Int) {
        // getValue throws for an id that is not in banners; the adapter is given only these keys.
        pick(banners.getValue(res))
    }

    private fun pick(feature: FeaturesType) {
        // Every feature goes to the same picker destination; only the argument differs.
        findNavController().navigate(HomeFragmentDirections.actionNavigationHomeToPickerFragment(feature))
    }
}
