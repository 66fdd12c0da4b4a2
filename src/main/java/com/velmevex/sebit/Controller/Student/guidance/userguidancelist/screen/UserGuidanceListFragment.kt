/*
 * Shows a list of guidance programs in a RecyclerView, sorted by descending lower point, together
 * with the rank at which the user's own point falls among them, and lets a student delete rows by
 * swiping. onViewCreated binds the view, hands the point range to the activity-scoped
 * GuidancePreferenceSharedViewModel, builds the adapter and swipe handling, starts the flow
 * collectors, and then requests both the user's list and the suggested lists.
 * prepareAdapterWithNewList loads a list into the adapter, and checkListUpdateView switches
 * between the list and the empty state. A spinner switches between the user's own list and other
 * users' suggested lists, and each swipe deletion renumbers the remaining rows and sends the whole
 * list back through the view model.
 */
package com.velmevex.sebit.Controller.Student.guidance.userguidancelist.screen

import androidx.recyclerview.widget.LinearLayoutManager
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velmevex.sebit.Bases.BaseActivity
import com.velmevex.sebit.Controller.Student.Activities.TargetListActivity
import com.velmevex.sebit.Controller.Student.guidance.GuidanceBaseFragment
import com.velmevex.sebit.Controller.Student.guidance.GuidancePreferenceSharedViewModel
import com.velmevex.sebit.Controller.Student.guidance.utils.GuidanceDetailBottomSheet
import com.velmevex.sebit.Controller.Student.guidance.wizard.preference.welcome.screen.PreferenceWelcomeFragment
import com.velmevex.sebit.CustomControl.BottomSheetYesNo
import com.velmevex.sebit.CustomControl.SwipeControl.SwipeController
import com.velmevex.sebit.CustomControl.SwipeControl.SwipeControllerActions
import com.velmevex.sebit.CustomControl.YesNoButtonAdapter
import com.velmevex.sebit.Model.Guidance.MGuidance
import com.velmevex.sebit.Model.Guidance.MUserWithGuidanceListResult
import com.velmevex.sebit.R
import com.velmevex.sebit.Utils.AppPrefManager
import com.velmevex.sebit.Utils.hide
import com.velmevex.sebit.databinding.FragmentUserGuidanceListBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * studentID, startPointForFilter and endPointForFilter are held in constructor fields and, through
 * newInstance, in the arguments, from which a recreated fragment reads them back in onCreate. The
 * point range is handed to the shared view model on every onViewCreated. A null studentID is sent
 * as an empty string when the list is requested.
 */
class UserGuidanceListFragment(
    var studentID: String? = null,
    private var startPointForFilter: Double? = null,
    private var endPointForFilter: Double? = null
) : GuidanceBaseFragment() {

    companion object {
        fun newInstance(
            studentId: String?, startPointForFilter: Double?, endPointForFilter: Double?
        ): UserGuidanceListFragment {
            // The values go both into the constructor fields and into the arguments, so this
            // instance can use them at once, while a recreated instance gets them back in
            // onCreate.
            val fragment = UserGuidanceListFragment(studentId, startPointForFilter, endPointForFilter)
            fragment.arguments = Bundle().apply {
                putString("studentID", studentId)
                // Bundle.putDouble takes a primitive double, so the nullable Doubles are stored as
                // Serializable, which lets null survive the round trip.
                putSerializable("startPointForFilter", startPointForFilter)
                putSerializable("endPointForFilter", endPointForFilter)
            }
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment that the system recreates is built without these values; they are read back
        // from the arguments that newInstance put them in.
        arguments?.let {
            // A field is filled from the arguments only if it is still null, so a value passed to
            // the constructor wins over the stored one.
            if (studentID == null) studentID = it.getString("studentID")
            if (startPointForFilter == null) startPointForFilter = it.getSerializable("startPointForFilter") as Double?
            if (endPointForFilter == null) endPointForFilter = it.getSerializable("endPointForFilter") as Double?
        }
    }

    private var _binding: FragmentUserGuidanceListBinding? = null
    /**
     * The !! throws a NullPointerException if this is read after onDestroyView and before the next
     * onViewCreated has bound the view again.
     */
    val binding: FragmentUserGuidanceListBinding get() = _binding!!

    val userGuidanceList: ArrayList<MGuidance> = ArrayList()
    val viewModel: GuidancePreferenceSharedViewModel by activityViewModels()
    /**
     * This is assigned in initViews, which onViewCreated runs before collectFlows, so the
     * collectors and the swipe handler always find it set.
     */
    lateinit var userGuidanceListAdapter: UserGuidanceListAdapter

    /**
     * This holds the adapter position and the item of the most recent swipe deletion; it is
     * overwritten on each swipe.
     */
    var lastRemovedItemPositionDataPair: Pair<Int, MGuidance>? = null
    var userPoint = 0.0
    var userPointName = ""

    /**
     * updateGuidanceSpinner builds its entries from this list, and its order fixes spinner
     * positions 1..n.
     */
    val suggestionGuidanceList: ArrayList<MUserWithGuidanceListResult.MUserWithGuidanceList> = ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The inflated root view is kept and returned again when the view is recreated, which is
        // why onViewCreated binds it again after onDestroyView has cleared _binding.
        if (rootView == null) {
            _binding = FragmentUserGuidanceListBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentUserGuidanceListBinding.bind(view)
        //Set Point Range For Filtering From App In Entry Flow Of User
        viewModel.setPointRange(startPointForFilter, endPointForFilter)
        showActionBar()
        initViews()
        // The collectors are started before the two requests below are sent, and the point range
        // is already set when those requests go out.
        collectFlows()

        //First We Get User Suggestion List (Up To User Choice)
        getUserSuggestionProgramList()
        getUserProgramList()
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // User info is requested again on every resume; the result arrives through the
        // viewModel.userInfo collector started in collectFlows.
        viewModel.getUserInfo_2()
    }

    private fun initViews() {
        userGuidanceListAdapter = UserGuidanceListAdapter(contextWrapper = ContextWrapper(context))
        userGuidanceListAdapter.onInfoButtonClicked = {
            GuidanceDetailBottomSheet.show(
                activity = baseActivity, guidance = it
            )
        }

        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = userGuidanceListAdapter
        // The edit button and the empty-list button both open the same preference welcome screen.
        binding.editGuidance.setOnClickListener {
            openEditFragment()

        }

        binding.noListItemButton.setOnClickListener {
            openEditFragment()
        }

        when {
            // Swipe deletion is attached only for students, and only if the fragment still has a
            // context; for other users the bottom bar is hidden and rows can't be removed.
            AppPrefManager.isUserStudent() -> {
                context?.let {
                    val deleteFromListString = "Sil"
                    val deleteFromListColor = ContextCompat.getColor(it, R.color.colorRed)

                    //Kaydırmayla Silme
                    val callback: ItemTouchHelper.Callback = SwipeController(
                        userGuidanceListAdapter,
                        null,
                        ContextCompat.getColor(it, R.color.colorOrange),
                        deleteFromListString,
                        deleteFromListColor,
                        swipeControllerActions
                    )
                    val itemTouchHelper = ItemTouchHelper(callback)
                    itemTouchHelper.attachToRecyclerView(recyclerView)
                }
            }
            else -> {
                binding.bottomBar.visibility = View.GONE
            }
        }

        //Open the target nets list
        binding.tvTargetNets.setOnClickListener {
            binding.layoutTop.hide()
            // TargetListActivity is started with TAG_TARGET_NET set to true.
            val intent = Intent(requireContext(), TargetListActivity::class.java)
            intent.putExtra("TAG_TARGET_NET", true)
            startActivity(intent)
        }
    }

    private fun openEditFragment() {
        baseActivity.navigateToFragment(PreferenceWelcomeFragment.newInstance(), true)
    }


    private val swipeControllerActions = object : SwipeControllerActions() {
        override fun onRightClicked(position: Int) {
            // A swipe at the adapter position equal to userRankAmongList is ignored; any other
            // position is converted with getListPosition before guidanceArrayList is indexed.
            if (position != userGuidanceListAdapter.userRankAmongList) {
                val removedGuidance = userGuidanceListAdapter.guidanceArrayList[userGuidanceListAdapter.getListPosition(position)]
                lastRemovedItemPositionDataPair = Pair(position, removedGuidance)
                removeItemFromList(position)


                // This runs right after the removal, so deleting the last row switches the screen
                // to the empty state before the save call is made.
                checkListUpdateView()

                // The whole remaining list is saved, not just the removed item. The result comes
                // back on saveNewGuidanceListResult.
                viewModel.callSaveNewListApi(userGuidanceListAdapter.guidanceArrayList)
            }


        }
    }


    private fun removeItemFromList(adapterPosition: Int) {
        //Pozisyona göre listeden item'ı çıkar
        val listPosition = userGuidanceListAdapter.getListPosition(adapterPosition)
        // The item must leave the backing list before notifyItemRemoved, so the adapter's count
        // already matches when the animation runs.
        userGuidanceListAdapter.guidanceArrayList.removeAt(listPosition)

        //Silme işlemini animasyonlu yap
        userGuidanceListAdapter.notifyItemRemoved(adapterPosition)

        //Eğer eksiltme yaparken listeyi effect ediyorsak calculatewithuserrank ı yenile
        userGuidanceListAdapter.userRankAmongList = findUserRankFromList(userGuidanceListAdapter.guidanceArrayList, userGuidanceListAdapter.point)

        //Listin içinde geçen güncel item sayısını al
        val listSize = userGuidanceListAdapter.guidanceArrayList.size
        // Rows after the removed one are renumbered so that choiceOrder stays 1..n without gaps.
        // Example: with four items, removing list position 1 moves the old third and fourth items
        // to indices 1 and 2, which get orders 2 and 3.
        for (i in listPosition until listSize) {
            userGuidanceListAdapter.guidanceArrayList[i].choiceOrder = i + 1


        }
        // The rank and the order numbers are updated before this call, so every row from the
        // removed position to the end is rebound with the new values. Example: itemCount 5 and
        // adapterPosition 2 rebinds 3 rows.
        userGuidanceListAdapter.notifyItemRangeChanged(adapterPosition, (userGuidanceListAdapter.itemCount) - adapterPosition)
    }

    private fun collectFlows() {
        // The block waits until the view lifecycle reaches RESUMED; all child collectors share its
        // scope and are cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            launch { collectUserGuidance(this) }
            launch { collectSuggestionGuidanceList() }
            launch { collectSaveNewGuidanceList() }
            launch { viewModel.userInfo.collect(UserInfoCollector(this@UserGuidanceListFragment)) }
            launch { SaveUserTargetStageCollection(this@UserGuidanceListFragment).collect() }
            launch { TargetNetCalculationCollection(this@UserGuidanceListFragment).collect() }
            launch { UserCaseCollection(this@UserGuidanceListFragment).collect() }
            launch { UserStepCollection(this@UserGuidanceListFragment).collect() }
        }
    }


    fun checkListUpdateView() {
        when {
            // The student branch shows the no-list layout with its edit button, while other users
            // get a message through showErrorView.
            userGuidanceListAdapter.guidanceArrayList.isEmpty() -> {
                binding.recyclerView.visibility = View.GONE
                if (AppPrefManager.isUserStudent()) {
                    binding.noListItemLayout.visibility = View.VISIBLE
                } else {
                    showErrorView(
                        R.id.my_guidance_list,
                        "Henüz tercih listesinde bir program bulunmamaktadır.",
                        0,
                        null
                    )
                }
            }
            else -> {
                binding.recyclerView.visibility = View.VISIBLE
                binding.noListItemLayout.visibility = View.GONE
            }
        }

    }

    /**
     * The adapter shows a copy of guidanceList in descending lowerPoint order, numbered in that
     * order. Example: lowerPoints [300, 450, 400] are shown as 450, 400, 300, numbered 1, 2, 3.
     */
    fun prepareAdapterWithNewList(guidanceList: ArrayList<MGuidance>, userCurrentPoint: Double, userCurrentPointName: String?) {
        //Choice order follows the descending order of the lower points
        val sortedList = ArrayList(guidanceList.sortedByDescending { it.lowerPoint })
        // sortedByDescending builds a new list but holds the same MGuidance objects, so
        // choiceOrder is written onto the caller's items as well.
        sortedList.forEachIndexed { index, item ->
            item.choiceOrder = index + 1
        }
        userGuidanceListAdapter.point = userCurrentPoint
        userGuidanceListAdapter.userPointName = userCurrentPointName

        // The adapter gets its own ArrayList, so later swipe removals don't change the list the
        // caller passed in.
        userGuidanceListAdapter.guidanceArrayList = sortedList

        // The rank is computed on the sorted list the adapter shows.
        userGuidanceListAdapter.userRankAmongList = findUserRankFromList(sortedList, userCurrentPoint)

        userGuidanceListAdapter.notifyDataSetChanged()
    }

    //current user list
    // -> it can be user's own selected list bu also we can display other person's preferred
    //list to compare to current user
    fun findUserRankFromList(list: ArrayList<MGuidance>, userPoint: Double): Int {
        // On a list sorted by descending lowerPoint, the first item at or below userPoint marks
        // where the user's point fits. Example: for [450, 400, 300], a point of 420 gives 1, 500
        // gives 0, and 250 matches nothing, giving size 3. An equal lowerPoint places the user
        // before that item, and an empty list gives 0.
        val positionOfUserToAddToList = list.indexOfFirst { item ->
            item.lowerPoint <= userPoint
        }

        //0.size ise userpoints en altta demektir
        //0 ise userpoints en üsttedir
        //aradaysa direk listeye bu olan pozisyona ekliyebilirsin, ekleyince dioğal olarak sona sağa kayacaktır
        return if (positionOfUserToAddToList == -1) list.size else positionOfUserToAddToList
    }

    fun updateGuidanceSpinner() {
        // The getter is read once into a local, so the !! check runs a single time for the whole
        // method.
        val binding = binding
        if (suggestionGuidanceList.isEmpty()) {
            binding.guidanceSpinner.visibility = View.GONE
        } else {
            binding.guidanceSpinner.visibility = View.VISIBLE
            val list = ArrayList<String>()
            list.add("Benim Tercih Listem")
            for (suggestion in suggestionGuidanceList) {
                list.add("Önerilen Liste (" + suggestion.userName + " " + suggestion.userSurname + ")")
            }
            // Without a context, the spinner is given a null adapter.
            val adapter = context?.let { ArrayAdapter(it, R.layout.spinner_item, list) }
            adapter?.setDropDownViewResource(R.layout.spinner_dropdown_item)
            binding.guidanceSpinner.adapter = adapter
            binding.guidanceSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    //First entry is the user's own list, the others are the suggested lists
                    if (position == 0) {
                        // Choosing the user's own list sends a fresh request through the view
                        // model rather than reusing earlier data.
                        getUserProgramList()
                    } else {
                        // Spinner entries are offset by one because of the leading own-list entry.
                        // Example: with two suggestions, position 2 maps to
                        // suggestionGuidanceList[1].
                        val suggestion = suggestionGuidanceList[position - 1]
                        // A suggested list is ranked against the current user's point and point
                        // name taken from the adapter, not against the point of the user who
                        // suggested it.
                        prepareAdapterWithNewList(
                            ArrayList(suggestion.guidanceList),
                            userGuidanceListAdapter.point,
                            userGuidanceListAdapter.userPointName
                        )
                        checkListUpdateView()
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
        }
    }

    /**
     * This runs when the view is created and again whenever the spinner returns to position 0, and
     * each call sends a new request.
     */
    fun getUserProgramList() {
        viewModel.getUserGuidance(studentId = studentID ?: "")
    }

    fun getUserSuggestionProgramList() {
        viewModel.getUserSuggestionGuidanceList()
    }

}
