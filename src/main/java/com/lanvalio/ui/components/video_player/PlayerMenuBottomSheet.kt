package com.lanvalio.ui.components.video_player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.lanvalio.databinding.PlayerMenuBottomsheetBinding
import com.lanvalio.ui.base.BaseBottomSheet

/**
 * The player's menu: quality and audio language (only when the stream's tracks are known) and
 * share; a choice closes the menu and is handed to the listener.
 */
class PlayerMenuBottomSheet(
    private val hasTracks: Boolean = false,
    private var listener: Listener? = null
) : BaseBottomSheet() {

    interface Listener {
        fun clickedQuality()
        fun clickedAudio()
        fun clickedShare()
    }

    private lateinit var binding: PlayerMenuBottomsheetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the framework (a turn, a restored process) without its arguments: closed.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PlayerMenuBottomsheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        super.initView()
        binding.llQuality.isVisible = hasTracks
        binding.llAudio.isVisible = hasTracks
    }

    override fun manageEvents() {
        super.manageEvents()
        binding.llQuality.setOnClickListener { choose { it.clickedQuality() } }
        binding.llAudio.setOnClickListener { choose { it.clickedAudio() } }
        binding.llShare.setOnClickListener { choose { it.clickedShare() } }
    }

    private fun choose(action: (Listener) -> Unit) {
        val chosen = listener
        dismiss()
        chosen?.let(action)
    }

    override fun onDestroyView() {
        listener = null
        super.onDestroyView()
    }
}
