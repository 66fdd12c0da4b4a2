/*
 * Shows the guidance wizard's preference steps as a drag-to-reorder list, so the user can set
 * their order before the wizard starts. On first creation, initViews builds the adapter from the
 * saved order, or from the default map's key order if none is saved. Drag moves, the reset link
 * and the start button all work on the adapter's preferencesArrayList. The start button copies
 * that list into WizardSharedStaticObjects, sends the type values to FrontEndAPI, sets the step
 * index to zero and opens the first wizard fragment.
 */
package com.velmevex.sebit.Controller.Student.guidance.wizard.preference.priority.screen

import androidx.recyclerview.widget.LinearLayoutManager
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.velmevex.sebit.Controller.Student.guidance.GuidanceBaseFragment
import com.velmevex.sebit.Controller.Student.guidance.GuidancePreferenceSharedViewModel
import com.velmevex.sebit.Controller.Student.guidance.utils.WizardClassType
import com.velmevex.sebit.Controller.Student.guidance.utils.WizardSharedStaticObjects
import com.velmevex.sebit.Controller.Student.guidance.wizard.preference.educationstyle.screen.PreferenceEducationStyleFragment
import com.velmevex.sebit.Controller.Student.guidance.wizard.preference.pointtype.screen.PreferencePointTypeFragment
import com.velmevex.sebit.Controller.Student.guidance.wizard.preference.program.screen.PreferenceProgramFragment
import com.velmevex.sebit.Controller.Student.guidance.wizard.preference.province.screen.PreferenceProvinceFragment
import com.velmevex.sebit.Controller.Student.guidance.wizard.preference.scholarship.screen.PreferenceScholarshipFragment
import com.velmevex.sebit.Controller.Student.guidance.wizard.preference.score_interval.screen.PreferenceScoreIntervalFragment
import com.velmevex.sebit.Controller.Student.guidance.wizard.preference.university.screen.PreferenceUniversityFragment
import com.velmevex.sebit.Network.Apis.FrontEndAPI
import com.velmevex.sebit.R
import com.velmevex.sebit.Utils.AppPrefManager
import com.velmevex.sebit.databinding.FragmentPreferenceGuidancePriorityBinding
import kotlin.math.abs
import kotlin.math.min

class GuidancePreferencePriorityFragment : GuidanceBaseFragment() {

    private var _binding: FragmentPreferenceGuidancePriorityBinding? = null
    /**
     * Throws if read after onDestroyView has cleared _binding, and before onViewCreated has set it
     * again.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the activity, so the filter and the selected point types are shared with the other
     * wizard screens.
     */
    private val viewModel: GuidancePreferenceSharedViewModel by activityViewModels()
    private lateinit var priorityAdapter: PriorityAdapter

    /**
     * The declaration order of these keys is the default step order used for the initial list, the
     * reset action and checkIfNeedResetTextView.
     */
    private val defaultFragmentMap = mapOf(
        WizardClassType.FRAGMENT_PROVINCE to PreferenceProvinceFragment::class.java,
        WizardClassType.FRAGMENT_UNIVERSITY to PreferenceUniversityFragment::class.java,
        WizardClassType.FRAGMENT_PROGRAM to PreferenceProgramFragment::class.java,
        WizardClassType.FRAGMENT_SCORE_INTERVAL to PreferenceScoreIntervalFragment::class.java,
        WizardClassType.FRAGMENT_SCHOLARSHIP to PreferenceScholarshipFragment::class.java,
        WizardClassType.FRAGMENT_EDUCATION_STYLE to PreferenceEducationStyleFragment::class.java,
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this.hideActionBar()
        // rootView is created once and reused, so returning to this fragment shows the same view
        // with its adapter state kept.
        if (rootView == null) {
            _binding =
                FragmentPreferenceGuidancePriorityBinding.inflate(layoutInflater, container, false)
            rootView = binding.root
        }
        return rootView!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds again on every view creation, because onDestroyView nulls _binding while rootView
        // stays alive.
        _binding = FragmentPreferenceGuidancePriorityBinding.bind(view)

        // An initialized adapter means the view is already set up, so only the filter is reset
        // (keeping the point type) instead of rebuilding the list.
        if (::priorityAdapter.isInitialized) {
            viewModel.resetFilterWithoutPointType()
        } else {
            initViews()
        }
    }

    private fun initViews() {
        WizardClassType.initializeStrings(baseActivity.applicationContext)
        binding.apply {
            priorityAdapter = PriorityAdapter(
                WizardSharedStaticObjects.userOrderWizardClassNames
                    ?: ArrayList(
                        defaultFragmentMap.keys
                    )
            )

            // Hides the reset link at once when the starting order already matches the default.
            checkIfNeedResetTextView()

            val callBack = object : ItemTouchHelper.Callback() {
                override fun getMovementFlags(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder
                ): Int {
                    // Only vertical drags are allowed, and the swipe flags are zero, so rows
                    // cannot be swiped away.
                    val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
                    return makeMovementFlags(dragFlags, 0)
                }

                override fun onMove(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                    target: RecyclerView.ViewHolder
                ): Boolean {
                    val fromPosition = viewHolder.bindingAdapterPosition
                    val toPosition = target.bindingAdapterPosition

                    // Remove-then-insert moves one item: for [A,B,C] with from=0 and to=2, the
                    // list becomes [B,C] and then [B,C,A].
                    val wizard = priorityAdapter.preferencesArrayList.removeAt(fromPosition)
                    priorityAdapter.preferencesArrayList.add(toPosition, wizard)

                    priorityAdapter.notifyItemMoved(fromPosition, toPosition)
                    // Rebinds every row between the two positions: from=3 and to=1 gives start 1
                    // and count 3. The non-null payload reaches onBindViewHolder's payload list.
                    priorityAdapter.notifyItemRangeChanged(
                        min(fromPosition, toPosition),
                        abs(fromPosition - toPosition) + 1,
                        Any()
                    )

                    // Re-checks after every move, so dragging back into the default order hides
                    // the reset link again.
                    checkIfNeedResetTextView()
                    return true
                }

                // Left empty because swiping is disabled in getMovementFlags.
                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
                override fun isLongPressDragEnabled(): Boolean {
                    return true
                }
            }

            val itemTouchHelper = ItemTouchHelper(callBack)
            // Lets the adapter start a drag itself, in addition to the long-press drag.
            priorityAdapter.onStartDrag = { viewHolder ->
                itemTouchHelper.startDrag(viewHolder)
            }
            itemTouchHelper.attachToRecyclerView(priorityRecyclerView)
            priorityRecyclerView.layoutManager = LinearLayoutManager(context)
            priorityRecyclerView.adapter = priorityAdapter

            preferencePointTypeInfoTextView.text = preferencePointTypeInfoText()

            changePointTypeTextView.setOnClickListener {
                baseActivity.navigateToFragment(PreferencePointTypeFragment(), true)
            }

            resetTextView.setOnClickListener {
                // The list object is kept and only its contents are replaced with the default
                // order, then every row is rebound.
                priorityAdapter.preferencesArrayList.apply {
                    clear()
                    addAll(defaultFragmentMap.keys)
                    priorityAdapter.notifyItemRangeChanged(0, size)
                }
                it.visibility = View.GONE
            }

            // Publishes the type-to-fragment-class map that the shared wizard objects use to
            // create fragments.
            WizardSharedStaticObjects.wizardClasses = defaultFragmentMap
            startToChooseButton.setOnClickListener {
                // Stores a reference to the adapter's own list, not a copy.
                WizardSharedStaticObjects.userOrderWizardClassNames =
                    priorityAdapter.preferencesArrayList
                FrontEndAPI.setPreferenceOrder(
                    WizardSharedStaticObjects.userOrderWizardClassNames?.map { wizardClassType ->
                        wizardClassType.type
                    }
                )

                // The index must be reset before nextFragment is called, so the wizard starts
                // again from the first step in the chosen order.
                WizardSharedStaticObjects.nextFragmentIndex = 0
                baseActivity.navigateToFragment(
                    WizardSharedStaticObjects.nextFragment(),
                    true
                )
            }
        }
    }

    /**
     * With exactly one selected ID equal to the user's default, this gives the default-type
     * message. Otherwise the names come from selectedSharedPointTypes with "Y-" removed. The last
     * ", " becomes " ve ", so [A, B, C] gives "A, B ve C". An empty or single-name list has no ",
     * ", so it is left unchanged.
     */
    private fun preferencePointTypeInfoText(): CharSequence {
        return if (viewModel.filter.selectedPointTypeIDs.size == 1 && viewModel.filter.selectedPointTypeIDs[0] == AppPrefManager.getUserDefaultPointTypeID()) {
            val pointTypeName = AppPrefManager.getUserDefaultPointTypeName()
            getString(R.string.wizard_default_point_type_info_text, pointTypeName.replace("Y-", ""))
        } else {
            var pointTypeNames = TextUtils.join(
                ", ",
                viewModel.selectedSharedPointTypes
                    .map { it.name.replace("Y-", "") }
            )
            val lastIndex = pointTypeNames.lastIndexOf(", ")
            if (lastIndex != -1) {
                pointTypeNames = pointTypeNames.replaceRange(lastIndex, lastIndex + 2, " ve ")
            }
            getString(R.string.wizard_selected_point_type_info, pointTypeNames)
        }
    }

    /**
     * Compares the type values in order, so the same items in a different order still show the
     * reset link.
     */
    private fun checkIfNeedResetTextView() {
        val current = priorityAdapter.preferencesArrayList.map { it.type }
        val default = defaultFragmentMap.keys.map { it.type }
        if (current == default) {
            binding.resetTextView.visibility = View.GONE
        } else {
            binding.resetTextView.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the text after returning from the point-type screen that
        // changePointTypeTextView opens.
        binding.preferencePointTypeInfoTextView.text = preferencePointTypeInfoText()
    }

    override fun onDestroyView() {
        // Only the binding is dropped here. rootView survives, and onViewCreated binds it again.
        _binding = null
        super.onDestroyView()
    }

    companion object {
        fun newInstance() = GuidancePreferencePriorityFragment()
    }
}
