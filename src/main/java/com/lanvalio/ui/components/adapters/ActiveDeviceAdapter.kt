/*
 * Shows a list of ActiveDeviceDto entries, one card per device with its type, IP address and UUID.
 * A caller replaces the whole list through update, which redraws every row. Each row's remove
 * button hands its item to the Listener and then rebinds that row; the adapter itself never
 * removes anything from items.
 */
package com.lanvalio.ui.components.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.lanvalio.R
import com.lanvalio.data.models.ActiveDeviceDto
import com.lanvalio.databinding.ActiveDeviceItemLayoutBinding
import com.lanvalio.internal.AssetItemType
import com.lanvalio.internal.CommonUtilities

/**
 * Silences the lint warning raised by the notifyDataSetChanged call in update.
 */
@SuppressLint("NotifyDataSetChanged")
data class ActiveDeviceAdapter(
    private val context: Context,
    val listener: Listener
) : RecyclerView.Adapter<ActiveDeviceAdapter.ViewHolder>() {

    private lateinit var activeDeviceItemLayoutBinding: ActiveDeviceItemLayoutBinding
    /**
     * Starts empty, so getItemCount returns 0 until the first update.
     */
    var items = emptyList<ActiveDeviceDto>()
        private set
    private var isEditable: Boolean = false

    /**
     * Returns the same list reference as items, not a copy.
     */
    val removeItems get() = items

    fun update(itemsViewModels: List<ActiveDeviceDto>) {
        items = itemsViewModels
        notifyDataSetChanged()
    }

    class ViewHolder(view: ActiveDeviceItemLayoutBinding) : RecyclerView.ViewHolder(view.root) {
        val mainView: CardView = view.activeDeviceItemLayout
        val deviceType: AppCompatTextView = view.deviceType
        val deviceIpAddress: AppCompatTextView = view.deviceIpAddress
        val deviceUUID: AppCompatTextView = view.deviceUUID
        val btRemoveActiveDevice: MaterialButton = view.btRemoveActiveDevice
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // When the row's uuid equals this device's ID, the current label is appended to the type;
        // with a null type on this device, only that label shows.
        val current = if (item.uuid == CommonUtilities.getDeviceID()) context.getString(R.string.current)
        else ""
        holder.deviceType.text = "${item.type ?: ""}$current"
        holder.deviceIpAddress.text = context.getString(R.string.ip, item.ipAddress)
        holder.deviceUUID.text = context.getString(R.string.uuid, item.uuid)
        holder.btRemoveActiveDevice.setOnClickListener {
            listener.removeActiveDeviceDialogButton(item)
            // Rebinds only this row; the list stays unchanged until the caller calls update.
            notifyItemChanged(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(R.layout.active_device_item_layout, parent, false)
        // The field is overwritten on each inflation; each ViewHolder keeps its own binding.
        activeDeviceItemLayoutBinding = ActiveDeviceItemLayoutBinding.bind(view)
        return ViewHolder(activeDeviceItemLayoutBinding)
    }

    /**
     * Every row reports the same type, so onCreateViewHolder ignores viewType.
     */
    override fun getItemViewType(position: Int): Int {
        return AssetItemType.EDITABLE.value
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun interface Listener {
        fun removeActiveDeviceDialogButton(item: ActiveDeviceDto)
    }
}
