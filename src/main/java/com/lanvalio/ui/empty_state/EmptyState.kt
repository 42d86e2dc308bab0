/*
 * Builds a full-screen placeholder view for one of several empty or error situations and hands its
 * single button click back to the caller. The constructor inflates the layout, binds it, and fills
 * image, texts, background and click handler from the chosen StateType in one pass. The caller
 * then decides when the view is shown by calling attach and detach, which add it to and remove it
 * from the parent given at construction. Clicks reach the Listener, which is told whether the
 * press means going back to home.
 */
package com.lanvalio.ui.empty_state

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lanvalio.R
import com.lanvalio.databinding.EmptyStateBinding
import com.lanvalio.internal.getColor
import com.lanvalio.internal.getString
import com.lanvalio.internal.hide
import java.util.Locale

/**
 * The type is fixed at construction, so showing a different state means building a new EmptyState.
 * The root may be null; the view is then still built, but attach and detach do nothing.
 */
class EmptyState(
    val type: StateType,
    val context: Context,
    val root: ViewGroup?,
    val listener: Listener
) {

    /**
     * Set once in init and never replaced, so callers may also place it in a layout by hand
     * instead of using attach.
     */
    lateinit var view: View
    private lateinit var emptyStateBinding: EmptyStateBinding

    companion object {
        /**
         * Nested in the companion object, so code outside the class reaches it through EmptyState.
         */
        enum class StateType {
            SomethingWentWrong,
            NoInternet,
            Login,
            Webview,
            Dashboard,
            Reminders,
            Favorites,
            Followings,
            ActiveDevices,
            Search,
            MaxUsers,
            WrongRegion
        }
    }

    init {
        // Inflating with attachToRoot false lets root supply layout parameters without adding the
        // view yet; adding waits for attach.
        view = LayoutInflater.from(context).inflate(R.layout.empty_state, root, false)
        emptyStateBinding = EmptyStateBinding.bind(view)
        // Runs inside init, so every field the branches read is already set before any branch
        // runs.
        setData()
    }


    /**
     * Each branch sets only what it needs and leaves the rest of the layout as inflated. Dashboard
     * sets no button text and hides the image, Search keeps the layout's background, and MaxUsers
     * leaves the subtitle text untouched.
     */
    private fun setData() {
        val imageView = emptyStateBinding.imageView
        val btRefresh = emptyStateBinding.btRefresh
        // The when covers every StateType, so a new enum value must get a branch here or the build
        // fails.
        when (type) {
            StateType.SomethingWentWrong -> {
                imageView.setImageSource(R.drawable.ic_warning_sign)
                btRefresh.text = getString(R.string.try_again, context)
                emptyStateBinding.emptyState.setBackgroundColor(getColor(R.color.colorPrimary))
                // Locale.ROOT keeps upper-casing the same on every device language; under a
                // Turkish locale, for example, a plain lowercase i would otherwise become a dotted
                // capital.
                emptyStateBinding.tvTitle.text =
                    getString(R.string.empty_state_error_title, context).uppercase(Locale.ROOT)
                emptyStateBinding.tvSubtitle.text =
                    getString(R.string.empty_state_error_subtitle, context)
                btRefresh.setOnClickListener {
                    listener.clickedButton()
                }
            }
            StateType.NoInternet -> {
                imageView.setImageSource(R.drawable.ic_no_net)
                btRefresh.text = getString(R.string.try_again, context)
                emptyStateBinding.emptyState.setBackgroundColor(getColor(R.color.colorPrimary))
                emptyStateBinding.tvTitle.text =
                    getString(R.string.empty_state_internet_title, context).uppercase(Locale.ROOT)
                emptyStateBinding.tvSubtitle.text =
                    getString(R.string.empty_state_internet_subtitle, context)
                btRefresh.setOnClickListener {
                    listener.clickedButton()
                }
            }
            StateType.Login -> {
                imageView.setImageSource(R.drawable.ic_warning_sign)
                btRefresh.text = getString(R.string.try_again, context)
                emptyStateBinding.emptyState.setBackgroundColor(getColor(R.color.colorPrimary))
                emptyStateBinding.tvTitle.text =
                    getString(R.string.empty_state_error_title, context).uppercase(Locale.ROOT)
                emptyStateBinding.tvSubtitle.text =
                    getString(R.string.empty_state_login_subtitle, context)
                btRefresh.setOnClickListener {
                    listener.clickedButton()
                }
            }
            StateType.Webview -> {
                imageView.setImageSource(R.drawable.ic_warning_sign)
                btRefresh.text = getString(R.string.try_again, context)
                emptyStateBinding.emptyState.setBackgroundColor(getColor(R.color.colorPrimary))
                emptyStateBinding.tvTitle.text =
                    getString(R.string.empty_state_error_title, context).uppercase(Locale.ROOT)
                // An empty subtitle makes the check at the end of setData hide the subtitle view,
                // so this state shows only the title.
                emptyStateBinding.tvSubtitle.text = ""
                btRefresh.setOnClickListener {
                    listener.clickedButton()
                }
            }
            // The image is hidden rather than replaced, and the button keeps whatever text the
            // layout gives it.
            StateType.Dashboard -> {
                emptyStateBinding.emptyState.setBackgroundColor(getColor(R.color.colorPrimary))
                imageView.hide()
                emptyStateBinding.tvTitle.text =
                    getString(R.string.empty_state_dashboard_title, context).uppercase(Locale.ROOT)
                emptyStateBinding.tvSubtitle.text =
                    getString(R.string.empty_state_dashboard_subtitle, context)
                btRefresh.setOnClickListener {
                    listener.clickedButton()
                }
            }
            // Unlike most branches, the title is not upper-cased and no background colour is set.
            StateType.Search -> {
                imageView.setImageSource(R.drawable.lb_ic_in_app_search)
                btRefresh.text =
                    getString(R.string.empty_state_back_to_home, context)
                emptyStateBinding.tvTitle.text =
                    getString(R.string.empty_state_no_results, context)
                emptyStateBinding.tvSubtitle.text =
                    getString(R.string.empty_state_different_keywords, context)
                btRefresh.setOnClickListener {
                    listener.clickedButton()
                }
            }
            // No subtitle is set here, so its visibility depends on the layout's own subtitle text
            // when the check below runs.
            StateType.MaxUsers -> {
                imageView.setImageSource(R.drawable.empty_state_max_users)
                emptyStateBinding.emptyState.setBackgroundColor(getColor(R.color.colorPrimary))
                btRefresh.text = getString(R.string.empty_state_back_to_home, context)
                emptyStateBinding.tvTitle.text =
                    getString(R.string.empty_state_max_limit_users, context).uppercase(Locale.ROOT)
                btRefresh.setOnClickListener {
                    // This is the only branch that passes true, letting the listener tell a
                    // go-home press apart from a retry.
                    listener.clickedButton(true)
                }
            }
            StateType.WrongRegion -> {
                imageView.setImageSource(R.drawable.empty_state_max_users)
                emptyStateBinding.emptyState.setBackgroundColor(getColor(R.color.colorPrimary))
                btRefresh.text = getString(R.string.empty_state_wrong_region_continue, context)
                emptyStateBinding.tvTitle.text =
                    getString(R.string.empty_state_wrong_region_title, context).uppercase(Locale.ROOT)
                emptyStateBinding.tvSubtitle.text =
                    getString(R.string.empty_state_wrong_region_subtitle, context)
                btRefresh.setOnClickListener {
                    listener.clickedButton()
                }
            }
            StateType.Reminders -> {
                emptyStateBinding.emptyState.setBackgroundColor(getColor(R.color.colorPrimary))
                imageView.setImageSource(R.drawable.empty_state_bell)
                btRefresh.text = getString(R.string.back_to_home, context)
                emptyStateBinding.tvTitle.text =
                    getString(R.string.empty_state_reminders_title, context).uppercase(Locale.ROOT)
                emptyStateBinding.tvSubtitle.text =
                    getString(R.string.empty_state_reminders_subtitle, context)
                btRefresh.setOnClickListener {
                    listener.clickedButton()
                }
            }
            StateType.ActiveDevices -> {
                emptyStateBinding.emptyState.setBackgroundColor(getColor(R.color.colorPrimary))
                imageView.setImageSource(R.drawable.ic_devices)
                btRefresh.text = getString(R.string.back_to_home, context)
                emptyStateBinding.tvTitle.text =
                    getString(R.string.empty_state_active_device_title, context)
                        .uppercase(Locale.ROOT)
                emptyStateBinding.tvSubtitle.text =
                    getString(R.string.empty_state_active_device_subtitle, context)
                btRefresh.setOnClickListener {
                    listener.clickedButton()
                }
            }
            StateType.Favorites -> {
                emptyStateBinding.emptyState.setBackgroundColor(getColor(R.color.colorPrimary))
                imageView.setImageSource(R.drawable.empty_state_favorite)
                btRefresh.text = getString(R.string.back_to_home, context)
                emptyStateBinding.tvTitle.text =
                    getString(R.string.empty_state_favorites_title, context).uppercase(Locale.ROOT)
                emptyStateBinding.tvSubtitle.text =
                    getString(R.string.empty_state_favorites_subtitle, context)
                btRefresh.setOnClickListener {
                    listener.clickedButton()
                }
            }
            StateType.Followings -> {
                emptyStateBinding.emptyState.setBackgroundColor(getColor(R.color.colorPrimary))
                imageView.setImageSource(R.drawable.ic_add_followings)
                btRefresh.text = getString(R.string.add_league_team, context)
                emptyStateBinding.tvTitle.text =
                    getString(R.string.empty_state_followings_title, context)
                        .uppercase(Locale.ROOT)
                emptyStateBinding.tvSubtitle.text =
                    getString(R.string.empty_state_followings_subtitle, context)
                btRefresh.setOnClickListener {
                    listener.clickedButton()
                }
            }
        }
        // Runs after whichever branch was taken, so a state with no subtitle does not leave an
        // empty gap in the layout; GONE also frees the space the subtitle would take.
        emptyStateBinding.tvSubtitle.visibility =
            if (emptyStateBinding.tvSubtitle.text.toString().isNotEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Both the parameter and the body have defaults, so an implementer may override nothing. The
     * argument is nullable, yet this class passes either false or true.
     */
    interface Listener {
        fun clickedButton(isBackToHome: Boolean? = false) {}
    }

    /**
     * Can be called again safely because it always removes the view first.
     */
    fun attach() {
        // A view that already has a parent cannot be added again without an exception, so removing
        // it first lets attach be called repeatedly.
        detach()
        root?.addView(view)
    }

    /**
     * Removes the view only from the root given at construction; with a null root nothing happens.
     */
    fun detach() {
        if (view.rootView != null) {
            root?.removeView(view)
        }
    }
}
