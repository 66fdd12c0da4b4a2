/*
 * Drives a chat-style assistant screen. The fragment collects a flow of outcomes from its view
 * model and shows a progress card while a request runs. On success it rebuilds the message list
 * from the result's log, with the result itself added last. Each message row joins its text pieces
 * with HTML breaks and, for the newest message not yet animated, types the text out before showing
 * its action buttons in a wrapping flex list. Tapping an action either opens the review screen or
 * sends the next assistant request, and that request's outcome returns through the same collector.
 */
package com.velmevex.sebit.Controller.Student.ReportAssistant

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.addCallback
import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.velmevex.sebit.Bases.BaseActivity
import com.velmevex.sebit.Bases.BaseFragment
import com.velmevex.sebit.Controller.Student.Review.ReviewActivity
import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Utils.hide
import com.velmevex.sebit.Utils.show
import com.velmevex.sebit.databinding.FragmentReportAssistantBinding
import com.velmevex.sebit.databinding.ItemActionBigBinding
import com.velmevex.sebit.databinding.ItemActionBinding
import com.velmevex.sebit.databinding.ItemActionSelectedBinding
import com.velmevex.sebit.databinding.ItemReportAssistantMessageBinding

class ReportAssistantFragment : BaseFragment() {

    /**
     * Holds the view binding only while a view exists. The getter below throws if used before
     * onViewCreated or after onDestroyView.
     */
    private var _binding: FragmentReportAssistantBinding? = null
    private val binding get() = _binding!!

    /**
     * Scoped to this fragment by viewModels(), so the same instance and its flow outlive view
     * recreation.
     */
    val viewModel: ReportAssistantViewModel by viewModels()

    companion object {
        @JvmStatic
        fun newInstance() = ReportAssistantFragment().also {
            it.arguments = Bundle()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflates only when rootView is unset; later calls return the already inflated view, so
        // the layout is built once per fragment instance.
        if (rootView == null) {
            _binding = FragmentReportAssistantBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rebinds on every view creation because onDestroyView clears _binding while rootView may
        // still hold the reused view.
        _binding = FragmentReportAssistantBinding.bind(view)
        initViews()
        initOnBackPressCallBack()
        // The recycler setup must come before the collectors, because the success branch casts the
        // recycler's adapter to the message adapter.
        setUpRecyclerview()
        initCollectors()
    }

    private fun initViews() {

    }

    private fun initOnBackPressCallBack() {
        // Tied to the fragment's lifecycle. It disables itself and then finishes the whole host
        // activity, so back never pops within the fragment.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            isEnabled = false
            requireActivity().finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment keeps no view references past the view's lifetime.
        _binding = null
    }

    /**recyclerview*/
    private fun setUpRecyclerview() {
        binding.recyclerView.apply {
            val mLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            mLayoutManager.reverseLayout = false
            // stackFromEnd keeps a short list of messages pinned to the bottom, as in a chat.
            mLayoutManager.stackFromEnd = true
            layoutManager = mLayoutManager
            adapter = VelmevexAssistantMessageAdapter()
            // After every insertion it scrolls to the newest row. post delays the scroll until the
            // inserted rows have been laid out.
            adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    super.onItemRangeInserted(positionStart, itemCount)
                    post {
                        // With zero items, itemCount - 1 is -1, so the guard scrolls to 0 instead.
                        smoothScrollToPosition(if (adapter!!.itemCount - 1 >= 0) adapter!!.itemCount - 1 else 0)
                    }
                }
            })
        }
    }

    private fun initCollectors() {
        // Collection runs only while the view is resumed and is cancelled when the view lifecycle
        // ends, so binding is valid inside it.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.getVelmevexAssistant.collect { outcome ->
                when (outcome) {
                    is Outcome.PROGRESS -> {
                        binding.cardView.show()
                    }
                    is Outcome.SUCCESS -> {
                        dismissProgressDialog()
                        binding.cardView.hide()
                        // A safe cast, so data of any other type ends this branch without changing
                        // the list.
                        val response = outcome.data as? MVelmevexAssistantResult
                        response?.let {
                            // Log entries come first and the current result comes last. For
                            // example, a log of 2 earlier messages gives 3 rows, and row 2 becomes
                            // the one that animates. submitList replaces the whole list each time.
                            val list = arrayListOf<MVelmevexAssistantResult>()
                            it.log?.let { it1 -> list.addAll(it1) }
                            list.add(it)
                            (binding.recyclerView.adapter as VelmevexAssistantMessageAdapter).submitList(list)
                        }
                    }
                    is Outcome.FAILURE -> {
                        // A null error code is passed as 0. The retry callback is empty.
                        dismissProgressDialog()
                        binding.cardView.hide()
                        (requireActivity() as BaseActivity).showErrorView(
                            outcome.code ?: 0,
                        ) {

                        }
                    }
                    else -> {
                        // Any outcome other than progress, success or failure triggers the first
                        // request, with the positional first argument and status both "1".
                        viewModel.getVelmevexAssistant("1", status = "1")
                    }
                }
            }
        }
    }

    /**
     * An inner class, so its holders can reach the fragment's viewModel when actions are tapped.
     */
    inner class VelmevexAssistantMessageAdapter :
        ListAdapter<MVelmevexAssistantResult, RecyclerView.ViewHolder>(
            VelmevexAssistantMessageDiffCallback()
        ) {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return VelmevexAssistantMessageViewHolder(
                ItemReportAssistantMessageBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }

        /**
         * Passes the adapter's itemCount so the holder can tell whether it is binding the last
         * row.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as VelmevexAssistantMessageViewHolder).updateView(
                getItem(position),
                itemCount
            )
        }

        private inner class VelmevexAssistantMessageViewHolder(private val binding: ItemReportAssistantMessageBinding) :
            RecyclerView.ViewHolder(binding.root) {

            /**
             * Set on every bind and read later by the action click handlers, which fall back to
             * this message's paramList.
             */
            private lateinit var mVelmevexAssistantResult: MVelmevexAssistantResult

            fun updateView(
                mVelmevexAssistantResult: MVelmevexAssistantResult,
                itemCount: Int
            ) {
                this.mVelmevexAssistantResult = mVelmevexAssistantResult
                val text = StringBuilder()
                // Inserts a double break between pieces but not after the last one, so ["A", "B",
                // "C"] becomes A<br><br>B<br><br>C.
                mVelmevexAssistantResult.text.forEachIndexed { index, value ->
                    text.append(value)
                    if (index != mVelmevexAssistantResult.text.size - 1) {
                        text.append("<br><br>")
                    }
                }
                val parsedText = text.toString()
                // Animates only the last row, and only once. Because the listener sets
                // animationShowed, rebinding the same object through scrolling or a new submission
                // takes the plain branch.
                if (itemCount - 1 == bindingAdapterPosition && !mVelmevexAssistantResult.animationShowed) {
                    setUpSubRecylerView()
                    (binding.recyclerView.adapter as ActionAdapter).submitList(emptyList())
                    binding.tvMessage.setCharacterDelay(10)
                    // When the animation ends, marks the message as shown and only then reveals
                    // its actions.
                    binding.tvMessage.setAnimationListener {
                        mVelmevexAssistantResult.animationShowed = true
                        (binding.recyclerView.adapter as ActionAdapter).submitList(
                            mVelmevexAssistantResult.action
                        )
                    }
                    // Flag 0 parses the joined string as HTML in legacy mode, so the breaks become
                    // line breaks.
                    binding.tvMessage.animateText(HtmlCompat.fromHtml(parsedText, 0))

                } else {
                    // Rows that are not animated show their full text at once, with their actions
                    // already visible.
                    binding.tvMessage.text = HtmlCompat.fromHtml(parsedText, 0)
                    setUpSubRecylerView()
                    (binding.recyclerView.adapter as ActionAdapter).submitList(
                        mVelmevexAssistantResult.action
                    )
                }
            }

            /**
             * Builds a new flex layout manager and action adapter on every bind. Both branches
             * above call it before casting the adapter to ActionAdapter.
             */
            fun setUpSubRecylerView() {
                binding.recyclerView.apply {
                    val flexboxlayoutmanager =
                        FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
                    flexboxlayoutmanager.justifyContent = JustifyContent.FLEX_START
                    layoutManager = flexboxlayoutmanager
                    adapter = ActionAdapter()
                }
            }

            /**
             * Compares by equality for both identity and content, so an action that changes counts
             * as one item removed and another added.
             */
            inner class ActionDiffCallback : DiffUtil.ItemCallback<MAction>() {
                override fun areItemsTheSame(oldItem: MAction, newItem: MAction): Boolean {
                    return oldItem == newItem
                }

                override fun areContentsTheSame(oldItem: MAction, newItem: MAction): Boolean {
                    return oldItem == newItem
                }
            }

            private inner class ActionAdapter :
                ListAdapter<MAction, RecyclerView.ViewHolder>(ActionDiffCallback()) {

                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): RecyclerView.ViewHolder {
                    // The view type is the action's typeId: 0 uses the selected layout, 1 the
                    // regular layout, and every other value the big layout.
                    when (viewType) {
                        0 -> {
                            return ActionSelectedViewHolder(
                                ItemActionSelectedBinding.inflate(
                                    LayoutInflater.from(parent.context),
                                    parent,
                                    false
                                )
                            )
                        }

                        1 -> {
                            return ActionViewHolder(
                                ItemActionBinding.inflate(
                                    LayoutInflater.from(parent.context),
                                    parent,
                                    false
                                )
                            )
                        }

                        else -> {
                            return ActionBigViewHolder(
                                ItemActionBigBinding.inflate(
                                    LayoutInflater.from(parent.context),
                                    parent,
                                    false
                                )
                            )
                        }
                    }
                }

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    when (holder.itemViewType) {
                        0 -> {
                            (holder as ActionSelectedViewHolder).updateView(getItem(position))
                        }

                        1 -> {
                            (holder as ActionViewHolder).updateView(getItem(position))
                        }
                        else -> {
                            (holder as ActionBigViewHolder).updateView(
                                getItem(position),
                                holder.itemViewType
                            )
                        }
                    }
                }

                /**
                 * The row layout follows the data's typeId, so the cases above match typeId values
                 * directly.
                 */
                override fun getItemViewType(position: Int): Int {
                    return getItem(position).typeId
                }

                /**
                 * Only typeIds other than 0 and 1 reach this holder. On tap it acts only for
                 * typeId 3 with subTypeId 1, or for typeId 2; every other typeId does nothing.
                 */
                private inner class ActionBigViewHolder(private val binding: ItemActionBigBinding) :
                    RecyclerView.ViewHolder(binding.root) {
                    /**
                     * Receives itemViewType as typeId, which getItemViewType set equal to the
                     * action's typeId.
                     */
                    fun updateView(mAction: MAction, typeId: Int) {
                        binding.tvName.text = mAction.name
                        binding.tvName.setOnClickListener {
                            when (typeId) {
                                3 -> {
                                    when (mAction.subTypeId) {
                                        1 -> {
                                            // activity!! throws if the fragment is detached when
                                            // the tap happens. The extra asks the review screen
                                            // for section 1.
                                            activity!!.startActivity(
                                                Intent(activity as Context, ReviewActivity::class.java).apply {
                                                    putExtra("section", 1)
                                                }
                                            )
                                        }
                                    }
                                }
                                2 -> {
                                    // An action without its own paramList reuses the paramList of
                                    // the message this holder was last bound to. That message
                                    // comes from the outer holder's mVelmevexAssistantResult, not
                                    // from the action.
                                    if (mAction.paramList == null) {
                                        // Arguments go in a fixed order: location, originId,
                                        // parentId, process, status, step, then the action's id
                                        // and name. Each param field is passed through toString().
                                        viewModel.getVelmevexAssistant(
                                            mVelmevexAssistantResult.paramList.location.toString(),
                                            mVelmevexAssistantResult.paramList.originId.toString(),
                                            mVelmevexAssistantResult.paramList.parentId.toString(),
                                            mVelmevexAssistantResult.paramList.process.toString(),
                                            mVelmevexAssistantResult.paramList.status.toString(),
                                            mVelmevexAssistantResult.paramList.step.toString(),
                                            mAction.id,
                                            mAction.name,
                                        )
                                    } else {
                                        viewModel.getVelmevexAssistant(
                                            mAction.paramList.location.toString(),
                                            mAction.paramList.originId.toString(),
                                            mAction.paramList.parentId.toString(),
                                            mAction.paramList.process.toString(),
                                            mAction.paramList.status.toString(),
                                            mAction.paramList.step.toString(),
                                            mAction.id,
                                            mAction.name,
                                        )
                                    }
                                }
                            }
                        }

                    }
                }
                private inner class ActionSelectedViewHolder(private val binding: ItemActionSelectedBinding) :
                    RecyclerView.ViewHolder(binding.root) {
                    /**
                     * Shows only the name and sets no click listener, so selected actions cannot
                     * be tapped.
                     */
                    fun updateView(mAction: MAction) {
                        binding.tvName.text = mAction.name
                    }
                }
                private inner class ActionViewHolder(private val binding: ItemActionBinding) :
                    RecyclerView.ViewHolder(binding.root) {
                    fun updateView(mAction: MAction) {
                        binding.tvName.text = mAction.name
                        // Every regular action sends a request when tapped. Like typeId 2 in the
                        // big layout, it falls back to the bound message's paramList when the
                        // action has none.
                        binding.tvName.setOnClickListener {
                            if (mAction.paramList == null) {
                                viewModel.getVelmevexAssistant(
                                    mVelmevexAssistantResult.paramList.location.toString(),
                                    mVelmevexAssistantResult.paramList.originId.toString(),
                                    mVelmevexAssistantResult.paramList.parentId.toString(),
                                    mVelmevexAssistantResult.paramList.process.toString(),
                                    mVelmevexAssistantResult.paramList.status.toString(),
                                    mVelmevexAssistantResult.paramList.step.toString(),
                                    mAction.id,
                                    mAction.name,
                                )
                            } else {
                                viewModel.getVelmevexAssistant(
                                    mAction.paramList.location.toString(),
                                    mAction.paramList.originId.toString(),
                                    mAction.paramList.parentId.toString(),
                                    mAction.paramList.process.toString(),
                                    mAction.paramList.status.toString(),
                                    mAction.paramList.step.toString(),
                                    mAction.id,
                                    mAction.name,
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Equality for both checks means an edited message is treated as a removal plus an insertion.
     * That insertion also fires the fragment's scroll-to-bottom observer.
     */
    class VelmevexAssistantMessageDiffCallback : DiffUtil.ItemCallback<MVelmevexAssistantResult>() {
        override fun areItemsTheSame(
            oldItem: MVelmevexAssistantResult,
            newItem: MVelmevexAssistantResult
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: MVelmevexAssistantResult,
            newItem: MVelmevexAssistantResult
        ): Boolean {
            return oldItem == newItem
        }
    }
}
