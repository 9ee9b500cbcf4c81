/*
 * Shows a bottom sheet that lists the device's SIM accounts, with a message built from the
 * selected SIM's name and the default outgoing SIM's name. The layout is inflated in onCreateView
 * and filled in onViewCreated. onViewCreated reads selectedSim, so a caller must assign
 * selectedSim before the view is created. Each SIM row comes from its own item binding and is
 * appended to simsLayout in the order getSimAccounts returns.
 */
package app.brinonex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenvovo.phoneapp.R
import app.fragments.actions.DialogActionHandler
import utils.ViewUtils
import app.ui.binding.CallbackSimBinding
import app.ui.binding.ItemSimBinding
import app.adapters.TypedClickListener
import app.helpers.PermissionHelper
import ui.base.BaseBottomSheet
import app.util.CallRecordItem
import calls.ContactCallHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CallCallbackFragment : BaseBottomSheet() {
    private lateinit var binding: CallbackSimBinding
    /**
     * Read only in onViewCreated; if it is still null there, a null name is passed into the
     * message format.
     */
    var selectedSim: CallRecordItem? = null
    @Inject
    lateinit var simHelper: DialogActionHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupBottomSheet()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CallbackSimBinding.inflate(layoutInflater, null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val sim1Icon = PermissionHelper.getDrawable(requireContext(), R.drawable.dual_sim_1_line)!!
        val sim2Icon = PermissionHelper.getDrawable(requireContext(), R.drawable.dual_sim_2_line)!!
        val default = PermissionHelper.getDrawable(requireContext(), R.drawable.sim_card_2_fill)!!
        val simList = ContactCallHelper.getSimAccounts(requireContext())
        // Matches each account's handle id against the telecom default outgoing account. If there
        // is no default, or no account matches, this is null.
        val userDefaultSim =
            simList.find {
                it.handle.id == ContactCallHelper.getTelecomHelper(requireContext())
                    .getDefaultOutgoingAccount(null)?.id
            }
        binding.message.text =
            getString(R.string.sim_call_back_info, selectedSim?.name, userDefaultSim?.name)
        binding.checkbox.setOnCheckedChangeListener(SimCheckChangeListener(this))
        simList.forEach { sim ->
            val itemBinding = ItemSimBinding.inflate(layoutInflater, null, false)
            val itemView = itemBinding.root
            val simName = itemBinding.simName
            val simLabel = itemBinding.simLabel
            val icon = itemBinding.icon
            itemView.setOnClickListener(object : TypedClickListener<CallRecordItem>(sim) {
                override fun onClick(v: View, data: CallRecordItem) {
                    // A click on any row closes the sheet, allowing state loss so the dismiss can
                    // still run after state is saved.
                    dismissAllowingStateLoss()
                }
            })
            simName.text = sim.name
            simLabel.text = sim.label
            // Rows whose label is empty hide the label view.
            ViewUtils.beVisibleIf(simLabel, simLabel.text.isNotEmpty())
            // Slots 1 and 2 get their dual-SIM icons. Any other slot, for example 0 or 3, falls
            // back to the filled SIM card icon.
            icon.setImageDrawable(
                when (sim.slot) {
                    1 -> {
                        sim1Icon
                    }
                    2 -> {
                        sim2Icon
                    }
                    else -> {
                        default
                    }
                }
            )
            // Colors the chosen icon with the SIM's own color.
            ViewUtils.applyTint(icon, sim.color)
            binding.simsLayout.addView(itemView)
        }
    }
}
