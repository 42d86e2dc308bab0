/*
 * Shows the given video qualities in a list inside a bottom sheet. The adapter reports a tapped
 * row through its Listener to selectedQuality, which marks the row, hands the quality to
 * onSelected and closes the sheet. The constructor arguments are not saved anywhere, so a sheet
 * the framework rebuilds from saved state closes itself in onCreate rather than showing an empty
 * list.
 */
package com.lanvalio.ui.components.video_player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanvalio.data.models.video_details.VideoQualityModel
import com.lanvalio.databinding.PlayerQualityBottomSheetBinding
import com.lanvalio.ui.adapters.VideoQualityAdapter
import com.lanvalio.ui.base.BaseBottomSheet

/**
 * The stream's video qualities ("Auto" first); a choice is marked, handed on and closes the sheet.
 */
class PlayerQualityBottomSheet(
    private val qualities: List<VideoQualityModel> = emptyList(),
    private val onSelected: (VideoQualityModel) -> Unit = {}
) : BaseBottomSheet(), VideoQualityAdapter.Listener {

    private lateinit var binding: PlayerQualityBottomSheetBinding
    // Built with the sheet itself as its listener, so row taps come back into selectedQuality.
    private val adapter = VideoQualityAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the framework (a turn, a restored process) without its arguments: closed.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PlayerQualityBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        super.initView()
        binding.rvQuality.layoutManager = LinearLayoutManager(requireContext())
        binding.rvQuality.adapter = adapter
        // Filled from the constructor list each time the view is built; an empty list gives an
        // empty sheet.
        adapter.update(qualities)
    }

    override fun selectedQuality(quality: VideoQualityModel) {
        adapter.selectItem(quality)
        // The row is marked before the callback runs, and dismiss comes after it, so onSelected
        // still runs while the sheet is attached.
        onSelected(quality)
        dismiss()
    }
}
