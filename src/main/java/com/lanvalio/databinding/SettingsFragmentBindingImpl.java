/*
 * Binds the settings screen layout to a SettingsViewModel and wires one click handler. The public
 * constructor has mapBindings fill a 76-slot view array, using sViewsWithIds to place views found
 * by id at fixed indexes. The private constructor then passes the typed views to the superclass,
 * clears the binding tags, creates mCallback1 and calls invalidateAll. mDirtyFlags, always read
 * and written inside synchronized(this), records pending work; executeBindings consumes it and
 * attaches mCallback1 to tvClearCache only when bit 0x2 is set. A click reaches
 * _internalCallbackOnClick, which calls clearCash on the current view model if one is set.
 */
package com.lanvalio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvalio.R;
import com.lanvalio.ui.settings.SettingsViewModel;

public class SettingsFragmentBindingImpl extends SettingsFragmentBinding implements com.lanvalio.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because the layout maps no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view resource id to its slot in the bindings array; the entries cover slots 2 through
     * 75, and slots 0 and 1 are filled without an entry here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clProfile, 2);
        sViewsWithIds.put(R.id.tvProfileTitle, 3);
        sViewsWithIds.put(R.id.ivProfile, 4);
        sViewsWithIds.put(R.id.tvProfileSubtitle, 5);
        sViewsWithIds.put(R.id.lytReminders, 6);
        sViewsWithIds.put(R.id.ivReminders, 7);
        sViewsWithIds.put(R.id.tvReminders, 8);
        sViewsWithIds.put(R.id.clSettings, 9);
        sViewsWithIds.put(R.id.tvSettingsTitle, 10);
        sViewsWithIds.put(R.id.lytChooseYourTheme, 11);
        sViewsWithIds.put(R.id.ivChooseYourTheme, 12);
        sViewsWithIds.put(R.id.tvChooseTheme, 13);
        sViewsWithIds.put(R.id.ivSelectedTheme, 14);
        sViewsWithIds.put(R.id.lytPlansPayment, 15);
        sViewsWithIds.put(R.id.ivPlansPayment, 16);
        sViewsWithIds.put(R.id.tvPlansPayment, 17);
        sViewsWithIds.put(R.id.lytActiveDevices, 18);
        sViewsWithIds.put(R.id.ivActiveDevices, 19);
        sViewsWithIds.put(R.id.tvActiveDevices, 20);
        sViewsWithIds.put(R.id.lytChangeRegion, 21);
        sViewsWithIds.put(R.id.ivChangeRegion, 22);
        sViewsWithIds.put(R.id.tvChangeRegion, 23);
        sViewsWithIds.put(R.id.lytChangeLanguage, 24);
        sViewsWithIds.put(R.id.ivChangeLanguage, 25);
        sViewsWithIds.put(R.id.tvChangeLanguage, 26);
        sViewsWithIds.put(R.id.lytPushNotification, 27);
        sViewsWithIds.put(R.id.ivPushNotification, 28);
        sViewsWithIds.put(R.id.tvPushNotification, 29);
        sViewsWithIds.put(R.id.swNotifications, 30);
        sViewsWithIds.put(R.id.lytAutoPlayVideo, 31);
        sViewsWithIds.put(R.id.ivAutoPlayVideo, 32);
        sViewsWithIds.put(R.id.tvAutoPlayVideo, 33);
        sViewsWithIds.put(R.id.swAutoPlayVideo, 34);
        sViewsWithIds.put(R.id.lytClearSearchHistory, 35);
        sViewsWithIds.put(R.id.ivClearSearchHistory, 36);
        sViewsWithIds.put(R.id.tvClearSearchHistory, 37);
        sViewsWithIds.put(R.id.lytClearCache, 38);
        sViewsWithIds.put(R.id.ivClearCache, 39);
        sViewsWithIds.put(R.id.clHelp, 40);
        sViewsWithIds.put(R.id.tvHelpTitle, 41);
        sViewsWithIds.put(R.id.lytContactUs, 42);
        sViewsWithIds.put(R.id.ivContactUs, 43);
        sViewsWithIds.put(R.id.tvContactUs, 44);
        sViewsWithIds.put(R.id.lytSupportRequest, 45);
        sViewsWithIds.put(R.id.ivSupportRequest, 46);
        sViewsWithIds.put(R.id.tvSupportRequest, 47);
        sViewsWithIds.put(R.id.lytGiveFeedback, 48);
        sViewsWithIds.put(R.id.ivGiveFeedback, 49);
        sViewsWithIds.put(R.id.tvGiveFeedback, 50);
        sViewsWithIds.put(R.id.lytFaq, 51);
        sViewsWithIds.put(R.id.ivFaq, 52);
        sViewsWithIds.put(R.id.tvFaq, 53);
        sViewsWithIds.put(R.id.clLegal, 54);
        sViewsWithIds.put(R.id.tvLegalTitle, 55);
        sViewsWithIds.put(R.id.lytGeneralTermsAndConditions, 56);
        sViewsWithIds.put(R.id.ivGeneralTermsAndConditions, 57);
        sViewsWithIds.put(R.id.tvGeneralTermsAndConditions, 58);
        sViewsWithIds.put(R.id.lytSubTermsAndConditions, 59);
        sViewsWithIds.put(R.id.ivSubTermsAndConditions, 60);
        sViewsWithIds.put(R.id.tvSubTermsAndConditions, 61);
        sViewsWithIds.put(R.id.lytPrivacy, 62);
        sViewsWithIds.put(R.id.ivPrivacy, 63);
        sViewsWithIds.put(R.id.tvPrivacy, 64);
        sViewsWithIds.put(R.id.lytAboutUs, 65);
        sViewsWithIds.put(R.id.ivAboutUs, 66);
        sViewsWithIds.put(R.id.tvAboutUs, 67);
        sViewsWithIds.put(R.id.clLogout, 68);
        sViewsWithIds.put(R.id.ivLogout, 69);
        sViewsWithIds.put(R.id.tvLog, 70);
        sViewsWithIds.put(R.id.clDelete, 71);
        sViewsWithIds.put(R.id.ivDeleteAccount, 72);
        sViewsWithIds.put(R.id.tvDeleteAccount, 73);
        sViewsWithIds.put(R.id.tvAppVersion, 74);
        sViewsWithIds.put(R.id.tvVersion, 75);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * The 76 is the array size: the highest slot index used is 75 (tvVersion), so adding a view
     * with a new slot requires raising this count to match.
     */
    public SettingsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 76, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the array filled by mapBindings and hands each slot to the superclass constructor
     * in that constructor's parameter order.
     */
    private SettingsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, which matches onFieldChange never
        // reporting a change. Each cast must match the view type in the layout, or construction
        // fails with ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[71]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[54]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[68]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[66]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[39]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[36]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[43]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[72]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[52]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[57]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[49]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[69]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[63]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[60]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[65]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[56]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[62]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[59]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (com.lanvalio.ui.components.themes.ThemedSwitch) bindings[34]
            , (com.lanvalio.ui.components.themes.ThemedSwitch) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[67]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (android.widget.TextView) bindings[74]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[73]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[53]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[58]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[50]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[55]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[70]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[64]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[61]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[47]
            , (android.widget.TextView) bindings[75]
            );
        // Clearing the tags on tvClearCache and the root leaves those views' tags free once
        // binding has found them.
        this.tvClearCache.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding on the root view so the binding can later be retrieved from the
        // view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.lanvalio.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x2, so the first executeBindings pass attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the initial all-ones value with only bit 0x2,
                // which is the bit executeBindings acts on.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including 0x1 from setSettingsViewModel, even
            // though a pass with only 0x1 set changes nothing.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the settings view model; the cast throws ClassCastException for another
        // type, and any other id returns false to report that the variable was not accepted.
        if (1 == variableId) {
            setSettingsViewModel((SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets only bit 0x1, so the rebind it requests does not reattach the listener. This is enough
     * because the click handler reads mSettingsViewModel when a click happens, not when the
     * listener is bound.
     */
    public void setSettingsViewModel(@Nullable SettingsViewModel SettingsViewModel) {
        this.mSettingsViewModel = SettingsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so bits set by another thread during the
        // pass are kept for the next pass and are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x2 from invalidateAll triggers the work. For example, flags of 0x1 after a
        // view model change give 0x1 & 0x2 = 0, so the pass does nothing.
        if ((dirtyFlags & 0x2L) != 0) {

            this.tvClearCache.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the field once into a local, so the null check and the call use the same
        // reference. sourceId is not checked because 1 is the only callback id created.
        com.lanvalio.ui.settings.SettingsViewModel settingsViewModel = mSettingsViewModel;
        // settingsViewModel != null
        boolean settingsViewModelJavaLangObjectNull = false;



        settingsViewModelJavaLangObjectNull = (settingsViewModel) != (null);
        // With no view model set, a click on tvClearCache does nothing.
        if (settingsViewModelJavaLangObjectNull) {




            settingsViewModel.clearCash();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): settingsViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
