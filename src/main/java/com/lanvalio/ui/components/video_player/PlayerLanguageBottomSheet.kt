/*
 * Shows the given audio languages in a list inside a bottom sheet. The adapter reports a tapped
 * row through its Listener to selectedLanguage, which marks the row, hands the language to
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
import com.lanvalio.data.models.video_details.VideoLanguageModel
import com.lanvalio.databinding.PlayerLanguageBottomSheetBinding
import com.lanvalio.ui.adapters.VideoLanguagesAdapter
import com.lanvalio.ui.base.BaseBottomSheet

/**
 * The stream's audio languages; a choice is marked, handed on and closes the sheet.
 */
class PlayerLanguageBottomSheet(
    private val languages: List<VideoLanguageModel> = emptyList(),
    private val onSelected: (VideoLanguageModel) -> Unit = {}
) : BaseBottomSheet(), VideoLanguagesAdapter.Listener {

    private lateinit var binding: PlayerLanguageBottomSheetBinding
    // Built with the sheet itself as its listener, so row taps come back into selectedLanguage.
    private val adapter = VideoLanguagesAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the framework (a turn, a restored process) without its arguments: closed.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PlayerLanguageBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        super.initView()
        binding.rvLanguage.layoutManager = LinearLayoutManager(requireContext())
        binding.rvLanguage.adapter = adapter
        // Filled from the constructor list each time the view is built; an empty list gives an
        // empty sheet.
        adapter.update(languages)
    }

    override fun selectedLanguage(language: VideoLanguageModel) {
        adapter.selectItem(language)
        // The row is marked before the callback runs, and dismiss comes after it, so onSelected
        // still runs while the sheet is attached.
        onSelected(language)
        dismiss()
    }
}
