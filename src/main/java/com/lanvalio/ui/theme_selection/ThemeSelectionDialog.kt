/*
 * Shows a dialog that previews one theme and lets the user confirm or cancel it. After the view is
 * created, the dialog gets a view model scoped to the hosting activity, fills its views from the
 * theme that view model reports as selected, and wires the two buttons. On start it reads the
 * tablet flag, orientation and physical screen diagonal, fills the views again with those flags
 * set, and sizes the window as fractions of the screen. Confirming logs the theme, passes its id
 * to the view model and the theme manager, tells the listener to refresh and closes the dialog.
 */
package com.lanvalio.ui.theme_selection

import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.lanvalio.R
import com.lanvalio.LanvaLioApplication
import com.lanvalio.data.models.ThemeDto
import com.lanvalio.databinding.ThemeSelectionDialogBinding
import com.lanvalio.internal.DeviceScreen
import com.lanvalio.internal.managers.AnalyticsManager
import com.lanvalio.internal.managers.ThemeManager
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import kotlin.math.sqrt

class ThemeSelectionDialog: DialogFragment(), DIAware {

    private lateinit var themeSelectionDialogBinding: ThemeSelectionDialogBinding
    /**
     * The injected members below resolve lazily from the container reached through the application
     * context rather than through the hosting activity.
     */
    override val di: DI by closestDI { LanvaLioApplication.context }
    private val viewModelFactory: ThemeSelectionViewModelFactory by di.instance()
    private lateinit var viewModel: ThemeSelectionViewModel
    private val themeManager: ThemeManager by instance()
    private val analyticsManager: AnalyticsManager by instance()
    private var listener: Listener? = null
    /**
     * These are the window fractions used on non-tablet devices; on tablets onStart overwrites
     * widthRatio and uses fixed height fractions instead.
     */
    private var heightRatio = 0.76f
    private var widthRatio = 0.777f
    /**
     * This is nullable because the safe-call chain in onStart can yield null, so it is always
     * compared with == true.
     */
    private var isTablet: Boolean? = false
    private var isLandscape: Boolean? = false
    private var is7inchTablet = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A transparent window background leaves only the inflated layout's own shape visible
        // around the content.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        inflater.inflate(R.layout.theme_selection_dialog, container, false)

        return (ThemeSelectionDialogBinding.inflate(inflater, container, false).also {
            themeSelectionDialogBinding = it
        }).root
    }

    override fun onStart() {
        super.onStart()
        isTablet = context?.resources?.getBoolean(R.bool.is_tablet)
        context?.resources?.apply {
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
                isLandscape = true
        }
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val screenWidthPixel = displayMetrics.widthPixels
        val screenHeightPixel = displayMetrics.heightPixels
        val xdpi = displayMetrics.xdpi
        val ydpi = displayMetrics.ydpi
        // Physical screen size in inches
        val width = screenWidthPixel / xdpi
        val height = screenHeightPixel / ydpi
        val diagonal = sqrt((width * width + height * height).toDouble())
        // For example, 1080x1920 px at 400 dpi gives 2.7 x 4.8 inches and a diagonal of about
        // 5.51, which is under 7, so the flag is set.
        if (diagonal < 7.0) {
            is7inchTablet = true
        }
        // This relies on viewModel having been assigned in onViewCreated, which runs before
        // onStart. The second setupView call now sees the orientation and size flags.
        viewModel.getSelectedTheme()?.let { setupView(it) }
        if (isTablet == true) {
            // For example, a 1920 px wide landscape tablet gets 1920 * 0.47 = 902.4, truncated to
            // a 902 px wide window.
            widthRatio = if (isLandscape == true) 0.47f
            else 0.6263f
            if (isLandscape == true) {
                if (is7inchTablet)
                    dialog?.window?.setLayout(
                        (DeviceScreen.getScreenWidth(requireActivity()) * widthRatio).toInt(), (DeviceScreen.getScreenHeight(requireActivity()) * 0.9).toInt()
                    )
                else
                    dialog?.window?.setLayout(
                        (DeviceScreen.getScreenWidth(requireActivity()) * widthRatio).toInt(), (DeviceScreen.getScreenHeight(requireActivity()) * 0.76).toInt()
                    )


            } else {
                dialog?.window?.setLayout(
                    (DeviceScreen.getScreenWidth(requireActivity()) * widthRatio).toInt(), (DeviceScreen.getScreenHeight(requireActivity()) * 0.65).toInt()
                )
            }

        } else {
            dialog?.window?.setLayout(
                (DeviceScreen.getScreenWidth(requireActivity()) * widthRatio).toInt(), (DeviceScreen.getScreenHeight(requireActivity()) * heightRatio).toInt()
            )
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoping the view model to the activity gives this dialog the instance the activity
        // already holds, so it reads the theme selected elsewhere.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(ThemeSelectionViewModel::class.java)
        viewModel.getSelectedTheme()?.let {
            setupView(it)
        }
        setupClickListeners()
    }

    private fun setupView(selectedTheme: ThemeDto) {
        themeSelectionDialogBinding.apply {
            root.setStrokeColor(selectedTheme.selected_indicator_page)
            // A default theme always shows the fixed app logo, and any other theme shows its own
            // logo resource.
            if(selectedTheme.is_default)
                ivLogo.setImageResource(R.drawable.ic_lanvalio_theme)
            else
                ivLogo.setImageResource(selectedTheme.theme_logo)
                // is7inchTablet and isLandscape are only set in onStart, which runs after
                // onViewCreated on first show, so the first call here sees their initial false;
                // onStart calls this again once they are set.
                if(is7inchTablet&& isLandscape == true) {
                    (ivPreview.layoutParams as ConstraintLayout.LayoutParams).matchConstraintPercentHeight = 0.24f
                    // This resize sits outside the is_default branch, so it applies to every
                    // theme. requestLayout is needed because changing layoutParams in place does
                    // not trigger a new layout pass.
                    ivPreview.requestLayout()
                } else if (isLandscape == true) {
                (ivPreview.layoutParams as ConstraintLayout.LayoutParams).matchConstraintPercentHeight = 0.39f
                ivPreview.requestLayout()
            }
            ivPreview.setImageResource(selectedTheme.theme_preview)
            tvTheme.text = selectedTheme.theme_name
            tvTheme.setTextColor(selectedTheme.selected_item_color)
            btConfirm.setTextColor(selectedTheme.button_text_color)
            btConfirm.setGradient(selectedTheme.gradient_start, selectedTheme.gradient_end)
            upperTriangle.setBorderStrokeColor(selectedTheme.selected_indicator_page)
            bottomTriangle.setBorderStrokeColor(selectedTheme.selected_indicator_page)
        }
    }

    private fun setupClickListeners() {
        themeSelectionDialogBinding.apply {
            btConfirm.setOnClickListener {
                // Each step re-reads the selected theme. If none is selected, all three steps are
                // skipped, but the listener is still told to refresh and the dialog still closes.
                viewModel.getSelectedTheme()?.let { analyticsManager.logEventThemeConfirmed(it) }
                viewModel.getSelectedTheme()?.let { viewModel.updateUserSelectedTheme(it.theme_id) }
                viewModel.getSelectedTheme()?.let {
                   themeManager.setSelectedTheme(it.theme_id)
                }
                // The host is notified before dismiss, so it can redraw with the newly stored
                // theme.
                listener?.refreshFragment()
                dismiss()
            }

            tvCancel.setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * The host must call this to receive refreshFragment after a confirm. Without it, confirming
     * only stores the theme.
     */
    fun setListener(listener: Listener) {
        this.listener = listener
    }

    interface Listener {
        fun refreshFragment()
        fun showAppLoader()
        fun hideAppLoader()
    }
}
