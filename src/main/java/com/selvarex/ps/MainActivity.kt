/*
 * Hosts the app's navigation graph with a bottom navigation bar and a floating edit button, and
 * adapts that chrome to whichever screen is showing. Tapping the edit button asks for storage read
 * and write access, and once both are granted the picker screen opens. A destination listener then
 * sets the status bar mode and shows or hides the bar and the button for each screen. Both the
 * binding and the nav controller are assigned in onCreate before any click or destination callback
 * can read them.
 */
package com.selvarex.ps

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import com.selvarex.ps.databinding.ActivityMainBinding
import com.selvarex.ps.util.hide
import com.selvarex.ps.util.scaleIn
import com.selvarex.ps.util.scaleOut
import com.selvarex.ps.util.show
import com.selvarex.ps.util.switchStatusBar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)

class MainActivity : Hilt_MainActivity() {

    /**
     * lateinit: set in onCreate, and both the click handler and the destination listener rely on
     * it being set by then.
     */
    private lateinit var _binding: ActivityMainBinding
    private lateinit var navController: NavController
    /**
     * Time in milliseconds of the last navigation to the picker. Because it starts at 0, the first
     * grant always passes the one-second check.
     */
    private var currentTime = 0L
    /**
     * Registered as a property initializer, so the launcher exists before the activity starts, as
     * the Activity Result API requires.
     */
    private val permission =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            // A permission missing from the result map counts as denied. A partial grant does
            // nothing.
            val readGranted = it[Manifest.permission.READ_EXTERNAL_STORAGE] ?: false
            val writeGranted = it[Manifest.permission.WRITE_EXTERNAL_STORAGE] ?: false
            if (readGranted && writeGranted) {
                // Ignore repeated results within one second to avoid navigating twice
                if (System.currentTimeMillis() - currentTime > 1000) {
                    // Example: a grant at t=5000 navigates and stores 5000, and another grant at
                    // t=5600 is dropped because 600 is not over 1000.
                    navController.navigate(MobileNavigationDirections.actionGlobalPickerFragment())
                    currentTime = System.currentTimeMillis()
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityMainBinding.inflate(LayoutInflater.from(this))
        setContentView(_binding.root)
        // Must run after setContentView, because nav_host_fragment has to be in the inflated
        // layout.
        navController = findNavController(R.id.nav_host_fragment)
        _binding.navView.setupWithNavController(navController)

        _binding.featureEdit.setOnClickListener {
            permission.launch(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            )
        }
        // The block only adds the listener, and it runs once the activity is resumed.
        lifecycleScope.launchWhenResumed {
            navController.addOnDestinationChangedListener { _, destination, arguments ->
                when (destination.id) {
                    // On these screens the bottom bar is hidden and the edit button shrinks away.
                    R.id.registerFragment, R.id.aboutFragment, R.id.feedbackFragment, R.id.privacyFragment, R.id.forgetFragment, R.id.payFragment,
                    R.id.loginFragment, R.id.pickerFragment, R.id.splicingLayoutFragment -> {
                        switchStatusBar(this@MainActivity, true)
                        _binding.navView.hide()
                        _binding.featureEdit.scaleOut()

                    }
                    // The two tab screens are the only ones that show the bottom bar and the edit
                    // button.
                    R.id.navigation_home, R.id.navigation_mine -> {
                        switchStatusBar(this@MainActivity, true)
                        _binding.navView.show()
                        _binding.featureEdit.scaleIn()
                    }
                    else -> {
                        // Every other destination passes false to switchStatusBar, unlike the two
                        // cases above.
                        switchStatusBar(this@MainActivity, false)
                        _binding.navView.hide()
                        _binding.featureEdit.scaleOut()
                    }
                }
            }
        }

    }
}
