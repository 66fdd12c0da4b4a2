/*
 * Shows a dialog at the bottom of the screen, with no dimming, that lists question numbers 1 to
 * listSize and reports the user's choice through the activity-scoped
 * TestRegulationSharedViewModel. Arguments are read in onCreate, and onViewCreated then builds the
 * list and wires up the adapter and drag helper. Tapping a row posts the clicked value to
 * currentItemIndexVtwo and dismisses the dialog. Only the current question's row can be dragged,
 * and dropping it also dismisses the dialog. On destroy the dialog clears its visibility flag and
 * posts the final drag position to changeQuestionIndex if it changed.
 */
package com.velmevex.sebit.Controller.Teacher.Fragments

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velmevex.sebit.R
import com.velmevex.sebit.Utils.DimentionManager
import com.velmevex.sebit.Viewmodels.TestRegulationSharedViewModel

class DialogSpinnerFragment : DialogFragment() {

    private var rootView: View? = null
    private var recyclerView: RecyclerView? = null
    private var adapter : RecyclerViewAdapter? = null
    private var listSize: Int = 0
    var from: Int? = null
    /**
     * `to` holds the adapter position of the last drag target; onViewCreated seeds it with
     * currentItemIndex, so onDestroy posts nothing unless a drag moved the row.
     */
    var to: Int? = null
    var currentItemIndex: Int? = null
    private val viewModel : TestRegulationSharedViewModel by activityViewModels()
    /**
     * Labels are 1-based strings while adapter positions are 0-based: listSize 3 gives "1", "2",
     * "3", and position 0 shows "1".
     */
    val list = mutableListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, listSize stays 0, which gives an empty list, and currentItemIndex
        // stays null.
        arguments?.let {
            listSize = requireArguments().getInt(LIST_SIZE)
            currentItemIndex = requireArguments().getInt(CURRENT_ITEM_INDEX)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_dialog_spinner, container, false)
        }
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // With bottom gravity, params.y lifts the dialog 80 dp above the bottom edge of the
        // screen.
        dialog!!.window!!.setGravity(Gravity.BOTTOM)
        val params: WindowManager.LayoutParams = dialog!!.window!!.attributes
        params.y = DimentionManager.dpToPx(80)
        dialog!!.window!!.attributes = params

        return rootView
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
        // Tells observers of the shared view model that the dialog is showing; onDestroy sets this
        // back to false.
        viewModel.questionIndexChangeInformatOnVisibility.value = true
        to = currentItemIndex

        setUpList()
        setUpRecyclerView()

    }

    private  fun initViews(){
        recyclerView = rootView?.findViewById(R.id.recyclerView)
    }

    private fun setUpList() {
        for (i in 1..listSize) {
            list.add("$i")
        }
    }

    private fun setUpRecyclerView() {
        itemTouchHelper.attachToRecyclerView(recyclerView)
        adapter = RecyclerViewAdapter(currentItemIndex)

        adapter?.setOnItemClickListener {
            viewModel.currentItemIndexVtwo.value = it
            dismiss()
        }

        adapter?.differ?.submitList(list)

        recyclerView!!.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        recyclerView?.adapter = adapter

        // Scrolls the current question into view, or to the top when currentItemIndex is null.
        recyclerView?.scrollToPosition(currentItemIndex?:0)
    }

    private val itemTouchHelper by lazy {
        val simpleItemTouchCallback = object : ItemTouchHelper.SimpleCallback(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0
        ) {

            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                super.onSelectedChanged(viewHolder, actionState)
                // Starting a drag reveals the row's cvLayoutTop card; returning to idle after a
                // drop dismisses the dialog, and onDestroy then reports the new position.
                when (actionState) {
                    ItemTouchHelper.ACTION_STATE_DRAG -> {
                        viewHolder?.itemView?.findViewById<CardView>(R.id.cvLayoutTop)?.visibility =
                            View.VISIBLE
                    }

                    ItemTouchHelper.ACTION_STATE_IDLE -> {
                        dismiss()
                    }
                }
            }

            // Only the item matching the current question can be dragged
            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                val listItem = list[viewHolder.bindingAdapterPosition]
                // Row text is compared with currentItemIndex plus one to match the 1-based labels,
                // so index 4 makes only row "5" draggable. A null index gives the string "null",
                // so no row can be dragged. Other rows get directions only for the idle state,
                // which does not start a drag.
                val currentItemIndexToString = currentItemIndex?.plus(1).toString()
                val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
                if (listItem != currentItemIndexToString) {
                    return ItemTouchHelper.Callback.makeFlag(ItemTouchHelper.ACTION_STATE_IDLE, dragFlags)
                }
                return ItemTouchHelper.Callback.makeFlag(ItemTouchHelper.ACTION_STATE_DRAG, dragFlags)
            }

            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                super.clearView(recyclerView, viewHolder)
                // Hides the card that was shown when the drag started, once the row settles.
                viewHolder.itemView?.findViewById<CardView>(R.id.cvLayoutTop)?.visibility = View.INVISIBLE
            }

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolderFrom: RecyclerView.ViewHolder,
                viewHolderTo: RecyclerView.ViewHolder
            ): Boolean {
                val adapter = recyclerView.adapter as RecyclerViewAdapter
                // Runs for each step of a drag, so from and to end up as the last step's
                // positions; onDestroy reports `to`.
                from = viewHolderFrom.bindingAdapterPosition
                to = viewHolderTo.bindingAdapterPosition
                if (from != null && to != null) {
                    adapter.moveItem(from!!, to!!)
                    adapter.notifyItemMoved(from!!, to!!)
                }
                return true
            }

            // Swipe directions are 0 in the callback, so no swipe starts here.
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            }
        }
        ItemTouchHelper(simpleItemTouchCallback)
    }

    override fun onDestroy() {
        viewModel.questionIndexChangeInformatOnVisibility.value = false
        // Only a changed position is posted, so closing by a tap or without a drag leaves
        // changeQuestionIndex untouched.
        if(currentItemIndex != to){
            viewModel.changeQuestionIndex.value = to
        }
        super.onDestroy()
    }

    companion object {
        private const val LIST_SIZE = "listSize"
        private const val CURRENT_ITEM_INDEX = "currentItemIndex"
        var itemList: ArrayList<Int> = arrayListOf()
        fun newInstance(listSize: Int, currentItemIndex: Int) =
            DialogSpinnerFragment().apply {
                arguments = Bundle().apply {
                    putInt(LIST_SIZE, listSize)
                    putInt(CURRENT_ITEM_INDEX, currentItemIndex)
                }
            }
    }

}
