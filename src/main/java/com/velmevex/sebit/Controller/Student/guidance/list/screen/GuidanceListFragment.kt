/*
 * Shows a paged, filterable list of guidance programs and lets the student build a working
 * selection of at most 24 of them, which is compared against the last saved selection and saved
 * through the shared view model. The view model's three result flows drive the screen. The saved
 * user list arrives first and sets both the baseline and the working copy. Only after that do page
 * results start to be collected, so each row's added flag is computed against the saved list. Add
 * and remove taps change only the working copy, toggling a save bar. Saving makes the working copy
 * the new baseline and may pop back to the first screen.
 */
package com.velmevex.sebit.Controller.Student.guidance.list.screen

import androidx.recyclerview.widget.LinearLayoutManager
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.velmevex.sebit.Controller.Student.guidance.GuidanceBaseFragment
import com.velmevex.sebit.Controller.Student.guidance.GuidancePreferenceSharedViewModel
import com.velmevex.sebit.Controller.Student.guidance.dialogs.FilterGuidanceDialog
import com.velmevex.sebit.Controller.Student.guidance.utils.GuidanceDetailBottomSheet
import com.velmevex.sebit.Model.Enums.HTTPStatusCode
import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Model.Guidance.MGuidance
import com.velmevex.sebit.Model.MGuidanceFilter
import com.velmevex.sebit.Model.MListGuidanceParametersResult
import com.velmevex.sebit.R
import com.velmevex.sebit.Utils.ToastManager
import com.velmevex.sebit.Utils.Utils
import com.velmevex.sebit.databinding.FragmentGuidanceListBinding
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch

/**
 * Registers itself as the filter dialog's listener so that a confirmed filter restarts paging from
 * page 1.
 */
class GuidanceListFragment : GuidanceBaseFragment(), FilterGuidanceDialog.OnGuidanceFilterChangedListener {

    private var _binding: FragmentGuidanceListBinding? = null
    /**
     * Throws if read while _binding is null, which is the case after onDestroyView.
     */
    private val binding get() = _binding!!
    private val viewModel by activityViewModels<GuidancePreferenceSharedViewModel>()
    lateinit var adapter: GuidanceListAdapter


    /**
     * Set only by the save button, and cleared and acted on when a save succeeds with an accepted
     * operation code.
     */
    var isPopToFirst = false
    /**
     * Holds the listHasChanged value from the previous updateBottomSaveChangesLayout call, used to
     * tell whether the save bar is changing state.
     */
    private var  shouldAnimateSaveChangesLayout: Boolean = false
    /**
     * Baseline of the last loaded or saved selection; the working copy below is compared against
     * it by id.
     */
    var userGuidanceList: List<MGuidance> = arrayListOf()
    var tempUserGuidanceList = mutableListOf<MGuidance>()

    /**
     * Upper limit on the working copy, checked only when adding, and also shown in the selection
     * counter text.
     */
    private val maxGuidanceCount = 24
    /**
     * Stays -1 until a page arrives, so the adapter's size is never below it and onLastItemBind
     * requests no further pages before then.
     */
    var totalRecords = -1


    companion object {
        fun newInstance(): GuidanceListFragment {
            return GuidanceListFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        hideActionBar()
        // The root view is inflated once and reused if the fragment's view is recreated;
        // onViewCreated rebinds _binding to it because onDestroyView nulls the binding.
        if (rootView == null) {
            _binding = FragmentGuidanceListBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentGuidanceListBinding.bind(view)
        initViews()
        callApis()
        collectFlows()
    }

    private fun callApis() {
        // Replaces any earlier outcome with EMPTY, which the collector ignores, so an earlier
        // page's SUCCESS is not appended again to the freshly cleared adapter list.
        viewModel.guidanceListSinglePageResult.value = Outcome.EMPTY
        adapter.guidanceList.clear()
        viewModel.getOnePageGuidanceList(page = 1)
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    private fun initViews() {
        // initialize selected programs text view
        binding.guidanceSelectsTextView.text = getString(R.string.guidance_selected_text, maxGuidanceCount, 0)
        // initialize recycler view
        adapter = GuidanceListAdapter(contextWrapper = ContextWrapper(context)).apply {
            onAddRemoveButtonListener = {
                onGuidanceAddOrRemoveButtonClicked(it)
            }
            onInfoButtonClickedListener = {
                onGuidanceInfoButtonClicked(it)
            }
            // Paging trigger. For example, with 50 total records and 20 rows loaded, binding the
            // last row requests the next page; once 50 are loaded nothing more is requested.
            onLastItemBind = {
                if (adapter.guidanceList.size < totalRecords) {
                    getGuidanceListNextPage()
                }
            }
        }

        binding.guidanceRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.guidanceRecyclerView.adapter = adapter
        binding.guidanceRecyclerView.visibility = View.GONE

        binding.guidanceListSaveButton.setOnClickListener {
            isPopToFirst = true
            postNewUserGuidanceList()
        }

        // Filter parameters are passed only when the parameter result is SUCCESS; otherwise the
        // dialog receives null.
        binding.filterInfoBar.root.setOnClickListener {
            FilterGuidanceDialog.show(
                baseActivity,
                viewModel.filter,
                (viewModel.guidanceParameterResult.value as? Outcome.SUCCESS<*>)?.data as MListGuidanceParametersResult?,
                this
            )
        }
    }

    /**
     * The filter dialog's listener; a dialog that the system recreated finds it as the fragment in
     * its host's container.
     */
    override fun didFilterChanged(filter: MGuidanceFilter?) {
        // A null filter throws here.
        viewModel.filter = filter!!
        // Data rows start at adapter position 1 after a header, so the removal covers positions 1
        // to size; it must run before the clear, because clearing makes the size 0.
        adapter.notifyItemRangeRemoved(1, adapter.guidanceList.size)
        adapter.guidanceList.clear()
        viewModel.getOnePageGuidanceList(page = 1)
    }

    private fun onGuidanceAddOrRemoveButtonClicked(listPosition: Int) {
        // listPosition indexes guidanceList, while the adapter position is one higher because of
        // the header row.
        val guidance = adapter.guidanceList[listPosition]
        if (guidance.isAdded) {
            tempUserGuidanceList.remove(guidance)
            guidance.isAdded = false
            // update the added section
            adapter.notifyItemChanged(listPosition + 1)
            updateBottomSaveChangesLayout()
        } else {
            // Adding a program beyond the cap only shows an alert; the working copy and the row
            // stay unchanged.
            if (tempUserGuidanceList.size >= maxGuidanceCount) {
                // show alert
                Utils.showAlertWithOkay(
                context,
                    "Uyarı!",
                    "ÖSYM, en fazla $maxGuidanceCount programa kadar tercih yapmana izin vermekte."
                ) { _, _ -> }
            } else {
                tempUserGuidanceList.add(guidance)
                guidance.isAdded = true
                // update the list section
                adapter.notifyItemChanged(listPosition + 1)
                updateBottomSaveChangesLayout()
            }
        }
    }

    private fun updateBottomSaveChangesLayout() {
        // update text
        val listHasChanged = checkUserGuidanceListHasChanged()
        // While the selection differs from the baseline, the save bar slides in and the counter
        // shows the working copy's size; otherwise it slides out and is hidden.
        if (listHasChanged) {
            val bottomInAnim = AnimationUtils.loadAnimation(context, R.anim.zm_bottom_in)
            bottomInAnim.reset()
            binding.saveChangesLayout.clearAnimation()
            binding.saveChangesLayout.startAnimation(bottomInAnim)

            binding.saveChangesLayout.animation = bottomInAnim
            binding.saveChangesLayout.visibility = View.VISIBLE
            binding.guidanceSelectsTextView.text = getString(R.string.guidance_selected_text, maxGuidanceCount, tempUserGuidanceList.size)
        } else {
            val bottomOutAnim = AnimationUtils.loadAnimation(context, R.anim.zm_bottom_out)
            bottomOutAnim.reset()
            binding.saveChangesLayout.animation = bottomOutAnim
            binding.saveChangesLayout.visibility = View.GONE
        }
        // The xor is true only when listHasChanged differs from the previous call. For example, a
        // change from false to true keeps the slide-in animation, while true followed by true
        // clears it so the bar does not animate again on every tap.
        val doAnimation = shouldAnimateSaveChangesLayout xor listHasChanged
        shouldAnimateSaveChangesLayout = !doAnimation
        if (!doAnimation) {
            binding.saveChangesLayout.clearAnimation()
            binding.saveChangesLayout.animate()
        }
        shouldAnimateSaveChangesLayout = listHasChanged
    }

    /**
     * Sizes are compared first, then ids. For example, saved ids [1,2] and working ids [2,3] have
     * equal sizes, but containsAll fails, so the result is true.
     */
    private fun checkUserGuidanceListHasChanged(): Boolean {
        // check for size
        if (userGuidanceList.size != tempUserGuidanceList.size) {
            return true
        }
        // check for content
        val userGuidanceIds = userGuidanceList.map { it.id }
        val tempUserGuidanceIds = tempUserGuidanceList.map { it.id }
        return !userGuidanceIds.containsAll(tempUserGuidanceIds)
    }

    private fun onGuidanceInfoButtonClicked(listPosition: Int) {
        GuidanceDetailBottomSheet.show(baseActivity, adapter.guidanceList[listPosition])
    }

    private fun collectFlows() {
        // Collection is suspended whenever the fragment is not resumed.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            // The deferred acts as a gate: the first two collectors start at once, and the page
            // collector starts only after the user list has been loaded.
            CompletableDeferred<Unit>().run {
                // user guidance list
                launch {
                    viewModel.userGuidanceResult.collect { outcome ->
                        when (outcome) {
                            is Outcome.PROGRESS -> {
                                showProgressDialog(false)
                                binding.saveChangesLayout.visibility = View.GONE
                            }
                            is Outcome.SUCCESS -> {
                                dismissProgressDialog()
                                outcome.data?.run {
                                    // save user guidance list
                                    val currentUserGuidances = userWithGuidanceLists[0]?.guidanceList
                                    if (currentUserGuidances != null) {
                                        userGuidanceList = currentUserGuidances
                                        // The working copy is a separate list, so add and remove
                                        // taps do not alter the baseline.
                                        tempUserGuidanceList = userGuidanceList.toMutableList()
                                    } else {
                                        userGuidanceList = arrayListOf()
                                        tempUserGuidanceList = arrayListOf()
                                    }
                                    binding.saveChangesLayout.visibility = View.GONE
                                    // Opens the gate for the page collector; a later SUCCESS calls
                                    // complete again, which has no effect on an already completed
                                    // deferred.
                                    complete(Unit)
                                }
                            }
                            is Outcome.FAILURE -> {
                                dismissProgressDialog()
                                showErrorView(
                                    "Veriler alınırken bir hata meydana geldi. Tekrar dene",
                                    outcome.code ?: 0
                                ) { getUserGuidanceList() }
                            }
                            else -> {}
                        }
                    }
                }
                // save modifications
                launch {
                    viewModel.saveNewGuidanceListResult.collect { outcome ->
                        when (outcome) {
                            is Outcome.PROGRESS -> {
                                showProgressDialog(false)
                                binding.saveChangesLayout.visibility = View.GONE
                            }
                            is Outcome.SUCCESS -> {
                                dismissProgressDialog()
                                outcome.data?.apply {
                                    // Both the ok code and exam1001 count as a successful save;
                                    // any other code is reported through a toast.
                                    if (operationCode?.value == HTTPStatusCode.ok.value || operationCode == HTTPStatusCode.exam1001) {
                                        // Makes the baseline a copy of what was saved, so
                                        // checkUserGuidanceListHasChanged returns false until the
                                        // next tap.
                                        userGuidanceList = tempUserGuidanceList.toMutableList()
                                        if (isPopToFirst) {
                                            isPopToFirst = false
                                            baseActivity.popToFirst()
                                        }
                                    } else {
                                        ToastManager.showRequestError(this)
                                    }
                                }
                            }
                            is Outcome.FAILURE -> {
                                dismissProgressDialog()
                                showErrorView(
                                    "Veriler kaydedilirken bir hata meydana geldi, lütfen tekrar dene.",
                                    outcome.code ?: 0
                                ) { postNewUserGuidanceList() }
                            }
                            else -> {}
                        }
                    }
                }
                // Suspends until the user list's SUCCESS completes the deferred, so that isAdded
                // below is matched against a loaded baseline.
                await()

                // guidance one page results
                launch {
                    viewModel.guidanceListSinglePageResult.collect { outcome ->
                        when (outcome) {
                            is Outcome.PROGRESS -> {
                                showInPageProgressView()
                            }
                            is Outcome.SUCCESS -> {
                                dismissInPageProgressView()
                                outcome.data?.apply {
                                    totalRecords = this.totalRecord
                                    binding.filterInfoBar.filterInfoTextView.text =
                                        getString(R.string.result_found_text, totalRecords)
                                    // Flags are set by id match against the saved baseline rather
                                    // than the working copy.
                                    this.guidance.forEach {
                                        it.isAdded = userGuidanceList.any { guidance ->
                                            guidance.id == it.id
                                        }
                                    }
                                    adapter.guidanceList.addAll(this.guidance)
                                    // Refreshes the header row at position 0, passing whether any
                                    // records were found as the payload.
                                    adapter.notifyItemChanged(0, totalRecords > 0)
                                    // The new rows are taken to be the last ones the adapter
                                    // reports. For example, if the adapter reports 31 items after
                                    // a 10-row page, the inserted range starts at 21.
                                    adapter.notifyItemRangeInserted(adapter.itemCount - guidance.size, guidance.size)
                                    if (binding.guidanceRecyclerView.visibility != View.VISIBLE) {
                                        binding.guidanceRecyclerView.visibility = View.VISIBLE
                                    }
                                }
                            }
                            is Outcome.FAILURE -> {
                                dismissInPageProgressView()
                                showErrorView(
                                    "Veriler alınırken bir hata meydana geldi. Tekrar dene.",
                                    outcome.code ?: 0
                                ) {
                                    // The retry asks for the next page without a page number,
                                    // leaving the choice of page to the view model.
                                    getGuidanceListNextPage()
                                }
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
    }

    fun getUserGuidanceList() {
        // Requests the user's saved list with an empty string argument; its result reaches the
        // first collector.
        viewModel.getUserGuidance("")
    }

    fun getGuidanceListNextPage() {
        viewModel.getOnePageGuidanceList()
    }

    fun postNewUserGuidanceList() {
        // Sends the working copy itself, not a copy; on success the baseline is replaced by a copy
        // of it.
        viewModel.callSaveNewListApi(tempUserGuidanceList)
    }
}
