/*
 * Displays a cached picture and lets the user save it, or save it and then share it, with a
 * confirm prompt guarding back navigation. Taps from the bound layout reach onClick, which sets
 * isShare, shows the progress bar and asks the view model to save. The save observer then hides
 * the bar and either shares the emitted file or shows a toast and navigates up. The image loads
 * asynchronously through Coil from the path in the navigation arguments.
 */
package com.selvarex.ps.ui.preview

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.core.content.FileProvider
import coil.Coil
import coil.request.ImageRequest
import coil.request.ErrorResult
import coil.request.SuccessResult
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.selvarex.ps.R
import com.selvarex.ps.databinding.PreviewFragmentBinding
import com.selvarex.ps.util.slideInFromBelow
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

@AndroidEntryPoint(Fragment::class)
class PreviewFragment : Hilt_PreviewFragment(), View.OnClickListener {
    private lateinit var _binding: PreviewFragmentBinding
    /**
     * Set in onClick before each save request and read when save emits, so the observer acts on
     * the most recently tapped button.
     */
    private var isShare = false

    private val viewModel: PreviewViewModel by viewModels()
    private val args: PreviewFragmentArgs by navArgs()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PreviewFragmentBinding.inflate(inflater, container, false)
        // Lets the layout's data binding route taps on the save and share views to onClick.
        _binding.clickListener = this
        initialView()
        return _binding.root
    }

    private fun initialView() {
        // Tied to viewLifecycleOwner, so the callback is removed with the view. Only the positive
        // button navigates up; the negative button just closes the prompt.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            true
        ) {
            MaterialAlertDialogBuilder(requireContext())
                .setMessage("不保存此图片吗？")
                .setPositiveButton("退出") { _, _ ->
                    findNavController().navigateUp()
                }
                .setNegativeButton("取消", null)
                .show()
        }
        _binding.controlLayout.slideInFromBelow()
        _binding.image.apply {
            val file = File(args.cachePicture)
            val imageLoader = Coil.imageLoader(this.context)
            val request = ImageRequest.Builder(this.context)
                .data(file)
                .target(this)
                .listener(object : ImageRequest.Listener {
                    override fun onSuccess(
                        request: ImageRequest,
                        result: SuccessResult
                    ) {
                        // Runs the slide-in again once the image has loaded, after the first call
                        // above.
                        _binding.controlLayout.slideInFromBelow()
                    }

                    override fun onCancel(request: ImageRequest) {

                    }

                    override fun onError(request: ImageRequest, result: ErrorResult) {

                    }

                    override fun onStart(request: ImageRequest) {

                    }

                })
                .build()
            imageLoader.enqueue(request)
        }
        // Observed with viewLifecycleOwner, so values arrive only while the view is started; the
        // emitted value is wrapped in a File for sharing.
        viewModel.save.observe(viewLifecycleOwner) { it ->
            _binding.progressbar.hide()
            if (isShare) {
                share(File(it))
            } else {
                Toast.makeText(requireContext(), "已保存至相册...", Toast.LENGTH_SHORT).show()
                findNavController().navigateUp()
            }
        }
    }

    /**
     * 分享图片
     */
    private fun share(file: File) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        // The authority must match a FileProvider that the app declares, and getUriForFile throws
        // IllegalArgumentException for a file outside that provider's configured paths.
        val uri = FileProvider.getUriForFile(
            requireContext(),
            "com.selvarex.ps.fileprovider",
            file
        )
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        // The MIME type is fixed as PNG, whatever the file's actual contents are.
        intent.type = "image/png"
        startActivity(Intent.createChooser(intent, "图片分享"))
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.save -> {
                isShare = false
                _binding.progressbar.show()
                viewModel.save(args.cachePicture)
            }
            R.id.share -> {
                isShare = true
                _binding.progressbar.show()
                viewModel.save(args.cachePicture)
            }
        }
    }

}
