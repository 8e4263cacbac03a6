/*
 * Hosts a single-layer photo editing screen. It loads the origin image through the view model,
 * shows it in a PhotoEditor view, and after the first layout adds brush, text or sticker controls
 * chosen by the layerType argument. Color picks, slider changes and sticker taps from those
 * controls all go to one PhotoEditor instance, which is built in initialView before any of them
 * can fire. Saving writes the edited image to a new PNG in the external cache. It then either
 * opens the preview screen or hands the path back to the previous back-stack entry under "origin",
 * depending on singleFeature.
 */
package com.selvarex.ps.ui.layer

import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableInt
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velrinex.picture.sticker.stickers
import com.google.android.material.slider.Slider
import com.google.android.material.tabs.TabLayout
import com.google.android.material.transition.MaterialContainerTransform
import com.selvarex.ps.MobileNavigationDirections
import com.selvarex.ps.R
import com.selvarex.ps.databinding.LayerBrushControlLayoutBinding
import com.selvarex.ps.databinding.LayerFragmentBinding
import com.selvarex.ps.databinding.LayerStickerContrcolLayoutBinding
import com.selvarex.ps.databinding.LayerTextControlLayoutBinding
import com.selvarex.ps.ui.edit.Action
import com.selvarex.ps.util.createExternalCachePNG
import com.selvarex.ps.util.slideInFromAbove
import com.selvarex.ps.util.slideInFromBelow
import com.selvarex.ps.util.switchUserInteraction
import dagger.hilt.android.AndroidEntryPoint
import ja.burhanrashid52.photoeditor.PhotoEditor
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class LayerFragment : Hilt_LayerFragment(), View.OnClickListener,
    LayerColorAdapter.ColorPickListener, Slider.OnChangeListener {

    /**
     * Assigned in onCreateView before initialView runs, and every setup method reads it, so none
     * of them may be called earlier.
     */
    private lateinit var _binding: LayerFragmentBinding

    private val args: LayerFragmentArgs by navArgs()
    private val viewModel: LayerViewModel by viewModels()

    /**
     * Submitted to the color adapter, and onColorPicked resolves each picked value with
     * ContextCompat.getColor, so entries are treated as color resource ids; one list feeds both
     * the brush and the text palettes.
     */
    @Inject
    lateinit var layerColorsRes: List<@JvmSuppressWildcards Int>

    private lateinit var photoEditor: PhotoEditor

    private val colorPickAdapter: LayerColorAdapter by lazy {
        LayerColorAdapter(this)
    }

    /**
     * Bound into the text control layout so that the layout follows color changes; it is also read
     * when text is added, and it starts as white.
     */
    private var textColorInt = ObservableInt(Color.WHITE)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = LayerFragmentBinding.inflate(inflater, container, false)
        // The binding sends close and save clicks to onClick.
        _binding.clickListener = this
        initialView()
        return _binding.root
    }

    private fun initialView() {
        val animation = MaterialContainerTransform().apply {
            duration = 400
            scrimColor = Color.TRANSPARENT
        }
        sharedElementEnterTransition = animation
        // Holds the shared-element transition for at most one second until the image has been laid
        // out; the layout listener below starts it.
        postponeEnterTransition(1000, TimeUnit.MILLISECONDS)

        photoEditor = PhotoEditor.Builder(requireContext(), _binding.photoEditView)
            .setPinchTextScalable(true)
            .build()
        // Each emitted bitmap registers a one-shot layout listener, which removes itself on its
        // first layout pass and then starts the transition and builds the controls.
        viewModel.bitmap.observe(viewLifecycleOwner) { bitmap ->
            _binding.photoEditView.source.setImageBitmap(bitmap)
            _binding.photoEditView.addOnLayoutChangeListener(object :
                View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    view.removeOnLayoutChangeListener(this)
                    startPostponedEnterTransition()
                    initialActionAndControlLayout()
                }
            })
        }

        // Starts the load whose result arrives through the bitmap observer above.
        viewModel.obtainOriginBitmap(args.origin)
    }

    private fun initialActionAndControlLayout() {
        // Other layer types get no title and no control view, but both panels still slide in.
        when (args.layerType) {
            Layer.Brush -> {
                _binding.title.setText(R.string.title_brush)
                setupBrushView()
            }
            Layer.Text -> {
                _binding.title.setText(R.string.title_text)
                setupTextView()
            }
            Layer.Sticker -> {
                _binding.title.setText(R.string.title_sticker)
                setupStickerView()
            }
            else -> {

            }
        }
        slideInFromAbove(_binding.actionLayout)
        slideInFromBelow(_binding.controlLayout)
    }

    private fun setupBrushView() {
        // Brush mode must be on before strokes register; the starting size of 20 changes only when
        // the user moves the size slider.
        photoEditor.setBrushDrawingMode(true)
        photoEditor.brushSize = 20f

        val brushControlLayoutBinding = LayerBrushControlLayoutBinding.inflate(
            LayoutInflater.from(requireContext()),
            _binding.controlLayout,
            false
        ).also {
            // Both sliders report to onValueChange, which tells them apart by view id.
            it.sizeSlider.addOnChangeListener(this)
            it.alphaSlider.addOnChangeListener(this)
            _binding.controlLayout.addView(it.root)
        }

        brushControlLayoutBinding.colorRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            this.adapter = colorPickAdapter
        }
        // The same adapter instance serves the brush and text palettes; only the one setup branch
        // chosen by layerType attaches it to a RecyclerView.
        colorPickAdapter.submitList(layerColorsRes)
    }

    private fun setupTextView() {
        val textControlLayoutBinding = LayerTextControlLayoutBinding.inflate(
            LayoutInflater.from(requireContext()),
            _binding.controlLayout,
            false
        ).also {
            // With the observable bound, the layout reflects textColorInt as onColorPicked changes
            // it.
            it.textColorInt = textColorInt
            _binding.controlLayout.addView(it.root)
        }

        textControlLayoutBinding.textColorRecycler.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = colorPickAdapter
        }
        colorPickAdapter.submitList(layerColorsRes)

        // Tapping the end icon adds the current input as a new text layer in the chosen color and
        // then empties the field; empty input is passed through as it is.
        textControlLayoutBinding.inputLayout.setEndIconOnClickListener {
            val inputText = textControlLayoutBinding.textInputEdit.editableText.toString()
            photoEditor.addText(inputText, textColorInt.get())
            textControlLayoutBinding.textInputEdit.editableText.clear()
        }
    }

    private fun setupStickerView() {
        val stickerControlLayoutBinding = LayerStickerContrcolLayoutBinding.inflate(
            LayoutInflater.from(requireContext()),
            _binding.controlLayout,
            false
        ).also {
            _binding.controlLayout.addView(it.root)
        }

        // Ten tabs. Their order must match both the jump table in onTabSelected and the range
        // table in onScrolled.
        listOf("爱心", "花儿", "装饰", "Party", "冒险", "食物", "复古", "溅射", "其他", "Emoji").forEach {
            stickerControlLayoutBinding.tabLayout.newTab().apply {
                text = it
                stickerControlLayoutBinding.tabLayout.addTab(this)
            }
        }

        // Stays true while a drag-started scroll is in progress. In that state, tab selection does
        // not scroll the list and list scrolling selects tabs, so the two listeners never drive
        // each other back and forth.
        var userScroll = false

        stickerControlLayoutBinding.tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // A selection made by onScrolled arrives here while userScroll is true and is
                // ignored.
                if (userScroll) return
                // Jump to the first item of the selected sticker group
                stickerControlLayoutBinding.stickerRecyclerView.scrollToPosition(
                    when (tab.position) {
                        0 -> 0
                        1 -> 9
                        2 -> 19
                        3 -> 36
                        4 -> 41
                        5 -> 51
                        6 -> 63
                        7 -> 69
                        8 -> 77
                        else -> 85
                    }
                )
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        val adapter = LayerStickerAdapter(object : LayerStickerAdapter.LayerStickerOrEmojiListener {
            override fun onStickerOrEmojiPicked(any: Any) {
                when (any) {
                    is Int -> photoEditor.addImage(BitmapFactory.decodeResource(resources, any))
                    is String -> photoEditor.addEmoji(any)
                }
            }
        })
        val linearLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        stickerControlLayoutBinding.stickerRecyclerView.run {
            layoutManager = linearLayoutManager
            this.adapter = adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (!userScroll) return
                    // Keep the selected tab in sync with the visible sticker group
                    val pos = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
                    // The ranges mirror the jump indices. For example, pos 40 falls in 36..40 and
                    // gives tab 3, whose jump target is 36.
                    val tabPos = if (pos in 0..8) {
                        0
                    } else if (pos in 9..18) {
                        1
                    } else if (pos in 19..35) {
                        2
                    } else if (pos in 36..40) {
                        3
                    } else if (pos in 41..50) {
                        4
                    } else if (pos in 51..62) {
                        5
                    } else if (pos in 63..68) {
                        6
                    } else if (pos in 69..76) {
                        7
                    } else if (pos in 77..84) {
                        8
                    } else
                        9

                    // Skipping a tab that is already selected avoids repeating the selection
                    // callback on every scroll frame.
                    if (tabPos != stickerControlLayoutBinding.tabLayout.selectedTabPosition)
                        stickerControlLayoutBinding.tabLayout.getTabAt(tabPos)?.select()
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Only a finger drag sets the flag, and scrollToPosition does not start a
                    // drag, so jumps made by a tab leave it false. The flag clears at IDLE, after
                    // any fling has settled.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        userScroll = true
                    } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        userScroll = false
                    }
                }
            })
        }
        // Stickers come first and emoji strings follow, so the index tables above depend on this
        // combined order and on the size of each group.
        val list = stickers + resources.getStringArray(R.array.photo_editor_emoji)
        adapter.submitList(list)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.close -> findNavController().navigateUp()
            R.id.save -> saveLayerPhoto()
        }
    }

    override fun onColorPicked(color: Int) {
        when (args.layerType) {
            Layer.Brush -> {
                // The adapter supplies a resource id, which is resolved here to a color int.
                photoEditor.brushColor = ContextCompat.getColor(requireContext(), color)
            }
            Layer.Text -> {
                textColorInt.set(ContextCompat.getColor(requireContext(), color))
            }
            else -> {
            }
        }
    }

    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        // Value changes made by code are ignored, so only user drags reach the editor.
        if (!fromUser) return
        when (slider.id) {
            R.id.size_slider -> photoEditor.brushSize = value
            // Opacity receives the slider value truncated to Int; for example, 37.8 becomes 37.
            R.id.alpha_slider -> photoEditor.setOpacity(value.toInt())
        }
    }

    private fun saveLayerPhoto() {
        _binding.progressbar.show()
        // Touch input stays off until the save callback turns it back on; onDestroy also turns it
        // on if the screen goes away first.
        switchUserInteraction(false)
        val externalFile = requireContext().createExternalCachePNG()
        photoEditor.saveAsFile(externalFile.absolutePath, object : PhotoEditor.OnSaveListener {
            override fun onSuccess(imagePath: String) {
                _binding.progressbar.hide()
                switchUserInteraction(true)
                // With singleFeature set, the preview screen opens with the edit view as the
                // shared element; otherwise the saved path is returned to the caller as an Action.
                if (args.singleFeature) {
                    val extras = FragmentNavigatorExtras(
                        _binding.photoEditView to getString(R.string.shared_element)
                    )
                    findNavController().navigate(
                        MobileNavigationDirections.actionGlobalPreviewFragment(imagePath),
                        extras
                    )
                } else {
                    // When previousBackStackEntry is null, nothing is stored, but navigateUp still
                    // runs.
                    findNavController().previousBackStackEntry?.savedStateHandle?.set(
                        "origin", Action(imagePath)
                    )
                    findNavController().navigateUp()
                }
            }

            // On failure only the progress bar and touch input are restored; the screen stays open
            // and shows no message.
            override fun onFailure(exception: Exception) {
                _binding.progressbar.hide()
                switchUserInteraction(true)
            }
        })
    }

    override fun onDestroy() {
        // Turns touch input back on in case a save was still running when the fragment was
        // destroyed.
        switchUserInteraction(true)
        super.onDestroy()
    }
}
