/*
 * Shows the student's list of live lessons (webinars) from an activity-scoped shared view model,
 * with a dismissible promo banner card, a filter info bar and pull-to-refresh. Every resume or
 * refresh asks the view model to reload; collectors started in onViewCreated turn each Outcome
 * into progress dialogs, info and error views, or a new adapter list. Each row picks its button
 * from the webinar's userState and the server time, then registers, opens details, or calls
 * goToWebinar. goToWebinar requests one webinar and keeps a single collector in job that plays the
 * replay or opens the live room URL.
 */
package com.velmevex.sebit.Controller.Student.Fragments

import android.animation.Animator
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.velmevex.sebit.Bases.BaseFragment
import com.velmevex.sebit.Controller.Common.VideoPlayerActivity
import com.velmevex.sebit.Model.DersLab.MGetAllWebinarsResult
import com.velmevex.sebit.Model.DersLab.MWebinar
import com.velmevex.sebit.Model.DersLab.MWebinarBanner
import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Model.Enums.ToastType
import com.velmevex.sebit.Network.Apis.FrontEndAPI
import com.velmevex.sebit.R
import com.velmevex.sebit.Utils.AppPrefManager
import com.velmevex.sebit.Utils.Date.DateManager
import com.velmevex.sebit.Utils.ToastManager
import com.velmevex.sebit.Utils.Utils
import com.velmevex.sebit.Viewmodels.DersLabSharedViewModel
import com.velmevex.sebit.databinding.FragmentDerslabBinding
import com.velmevex.sebit.databinding.ItemDerslabBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class DersLabFragment : BaseFragment(),
	SwipeRefreshLayout.OnRefreshListener {
	/**
	 * Cleared in onDestroyView, so reading binding after that throws.
	 */
	private var _binding: FragmentDerslabBinding? = null

	private val binding
		get() = _binding!!

	/**
	 * Only the most recent goToWebinar collector is kept here, so earlier ones can be cancelled.
	 */
	var job: Job? = null

	/**
	 * Scoped to the host activity, so its flows and data outlive this fragment's view.
	 */
	private val viewModel by activityViewModels<DersLabSharedViewModel>()

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// rootView comes from BaseFragment and is inflated only once, so the same view is reused
		// when the fragment's view is recreated.
		if (rootView == null) {
			_binding = FragmentDerslabBinding.inflate(inflater, container, false)
			rootView = binding.root
		}
		return rootView
	}

	override fun onViewCreated(
		view: View,
		savedInstanceState: Bundle?
	) {
		super.onViewCreated(view, savedInstanceState)

		// Rebinds to the kept view because onDestroyView nulls _binding but not rootView.
		_binding = FragmentDerslabBinding.bind(view)

		initViews()
		setUpRecyclerview()
		initCollectors()
	}

	override fun onResume() {
		super.onResume()
		setTitle(R.string.derslab)
		// Reloading here means that coming back from details, the browser or the player refreshes
		// the rows' states.
		viewModel.loadAllWebinars()
	}

	override fun onDestroyView() {
		// Collapses the banner and resets the arrow, because the view is reused and initViews
		// resets cvState to false.
		binding.motionLayout.transitionToStart()
		binding.ivArrow.rotateUp {}
		super.onDestroyView()
		_binding = null
	}

	companion object {
		@JvmStatic
		fun newInstance(): DersLabFragment {
			val fragment = DersLabFragment()
			val args = Bundle()
			fragment.arguments = args
			return fragment
		}
	}

	override fun onRefresh() {
		// The swipe spinner is hidden at once; loading is shown by the progress dialog on PROGRESS
		// instead.
		binding.swipeRefreshLayout.isRefreshing = false
		viewModel.loadAllWebinars()
	}

	private fun initViews() {
		binding.filterInfoBar.filterInfoTextView.text = "Tüm Dersler için Aktif Canlı Cersler listeleniyor"
		binding.filterInfoBar.root.setOnClickListener {
			DersLabBottomSheetFilterFragment.show(requireActivity().supportFragmentManager)
		}

		binding.swipeRefreshLayout.setOnRefreshListener(this)

		// Local flag captured by the click listener; it must match the motion layout, which starts
		// collapsed.
		var cvState = false
		binding.laoutChildOfCV.setOnClickListener {
			if (!cvState) {
				cvState = true
				binding.motionLayout.transitionToEnd()
				binding.ivArrow.rotateDown {}
			} else {
				cvState = false
				binding.motionLayout.transitionToStart()
				binding.ivArrow.rotateUp {}
			}
		}

		val webinarBanner = AppPrefManager.getWebinarBanner()
		if (webinarBanner != null) {

			MWebinarBanner.parse(webinarBanner)?.apply {
				// The banner shows only when enabled and the server time is before
				// autoClosingDate, so a closing time equal to the server time hides it; if parsing
				// fails, the card keeps its layout defaults.
				binding.cv.visibility = if (isShow && AppPrefManager.getServerTime() < autoClosingDate)
					View.VISIBLE
				else
					View.GONE
				binding.tvDescription.text = description
				binding.tvTitle.text = title
				binding.tvReviewPackageButton.text = buttonText
				binding.tvReviewPackageButton.setOnClickListener {
					openUrl(buttonUrl)
				}
			}
		}
	}

	private fun initCollectors() {
		// launchWhenResumed pauses collection while the view is not resumed, and the view
		// lifecycle ends it with the view.
		viewLifecycleOwner.lifecycleScope.launchWhenResumed {
			viewModel.allWebinars.collect { event ->
				when (event) {
					is Outcome.PROGRESS -> showProgressDialog(false)
					is Outcome.SUCCESS  -> {
						dismissProgressDialog()
						// With null data the dialog is dismissed and the list and views are left
						// as they were.
						val data = event.data as MGetAllWebinarsResult?
						if (data != null) {
							// The list is also emptied so no old rows remain under the info view.
							if (data.webinars == null || data.webinars.isEmpty()) {
								showInfoView(
									binding.subContainer.id,
									"Canlı ders bulunamadı."
								)
								(binding.recyclerView.adapter as DersLabAdapter).submitList(emptyList())
							} else {
								hideErrorView()
								(binding.recyclerView.adapter as DersLabAdapter).submitList(data.webinars)
							}
						}
					}
					is Outcome.FAILURE  -> {
						dismissProgressDialog()
						showErrorView(
							"Veriler alınırken bir hata meydana geldi.",
							event.code ?: 0
						) {
							// The retry action on the error view simply reloads the whole list.
							viewModel.loadAllWebinars()
						}
					}
					is Outcome.EMPTY    -> {}
				}
			}
		}

		viewLifecycleOwner.lifecycleScope.launchWhenResumed {
			viewModel.register.collect { event ->
				when (event) {
					is Outcome.PROGRESS -> showProgressDialog(false)
					is Outcome.SUCCESS  -> {
						dismissProgressDialog()
						// After a successful registration the list is reloaded so the row shows
						// its new userState and button.
						if (event.data != null) {
							ToastManager.show("Kayıt Başarılı.", ToastType.SUCCESS)
							viewModel.loadAllWebinars()
						}
					}
					is Outcome.FAILURE  -> {
						dismissProgressDialog()
						ToastManager.show("Bir hata meydana geldi. Lütfen tekrar deneyiniz!", ToastType.DANGER)
						// Reloading after a failure rebinds the row whose button was disabled when
						// it was tapped.
						viewModel.loadAllWebinars()
					}
					is Outcome.EMPTY    -> {}
				}
			}
		}

		viewLifecycleOwner.lifecycleScope.launchWhenResumed {
			// Each emitted filter text replaces the default text set in initViews.
			viewModel.filterText.collect { filterText ->
				binding.filterInfoBar.filterInfoTextView.text = filterText
			}
		}
	}

	private fun goToWebinar(webinarId: String) {
		// The request is made first, and then a fresh collector for the view model's webinar flow
		// is started.
		viewModel.getWebinar(webinarId)

		// Stopping the previous collector keeps earlier taps from also opening a player or
		// browser.
		if (job?.isActive == true) {
			job!!.cancelChildren()
			job!!.cancel()
		}

		// Unlike the list collectors this one uses launch, so it runs until the next goToWebinar
		// call or until the view is destroyed.
		job = viewLifecycleOwner.lifecycleScope.launch {
			viewModel.webinar.collect { event ->
				when (event) {
					is Outcome.PROGRESS -> showProgressDialog(false)
					is Outcome.SUCCESS  -> {
						dismissProgressDialog()
						val data = event.data as MWebinar?
						if (data != null) {
							// An end time already past means the session is over, so the replay
							// plays in VideoPlayerActivity; otherwise the live room URL opens
							// outside the app.
							if (data.endDate < AppPrefManager.getServerTime())
								VideoPlayerActivity.instance(
									requireContext(),
									Utils.videoURLfromKapiService(data.replay_room_url),
									data.title
								)
							else
								openUrl(data.live_room_url.toString())
						}
					}
					is Outcome.FAILURE  -> {
						dismissProgressDialog()
						showErrorView(
							"Veriler alınırken bir hata meydana geldi.",
							event.code ?: 0
						) {
							viewModel.getWebinar(webinarId)
						}
					}
					is Outcome.EMPTY    -> {}
				}
			}
		}
		job?.start()
	}

	private fun setUpRecyclerview() = binding.recyclerView.run {
		layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
		adapter = DersLabAdapter()
	}

	/**
	 * Opens the URL with whichever app handles ACTION_VIEW, in a new task.
	 */
	fun openUrl(url: String) {
		val uri = Uri.parse(url)
		if (uri != null) {
			val intent = Intent(Intent.ACTION_VIEW, uri)
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
			startActivity(intent)
		}
	}

	/**
	 * Turns the view to an absolute 180 degrees over one second with linear timing; the callback
	 * runs only on a normal end, not on cancel.
	 */
	private fun View.rotateUp(callback: () -> Unit) {
		this.animate()
			.rotation(180F)
			.setInterpolator(LinearInterpolator())
			.setStartDelay(0)
			.setDuration(1000)
			.setListener(
				object : Animator.AnimatorListener {
					override fun onAnimationEnd(animation: Animator) {
						callback()
					}
					override fun onAnimationCancel(animation: Animator) {}
					override fun onAnimationRepeat(animation: Animator) {}
					override fun onAnimationStart(animation: Animator) {}
				}
			)
			.start()
	}

	/**
	 * Same as rotateUp but back to 0 degrees, so repeated calls toggle between the two angles.
	 */
	private fun View.rotateDown(callback: () -> Unit) {
		this.animate()
			.rotation(0F)
			.setInterpolator(LinearInterpolator())
			.setStartDelay(0)
			.setDuration(1000)
			.setListener(
				object : Animator.AnimatorListener {
					override fun onAnimationEnd(animation: Animator) {
						callback()
					}
					override fun onAnimationCancel(animation: Animator) {}
					override fun onAnimationRepeat(animation: Animator) {}
					override fun onAnimationStart(animation: Animator) {}
				}
			)
			.start()
	}

	/**
	 * Inner class so its rows can reach viewModel, goToWebinar, getString and baseActivity.
	 */
	inner class DersLabAdapter :
		ListAdapter<MWebinar, RecyclerView.ViewHolder>(DersLabListDiffCallback()) {

		override fun onCreateViewHolder(
			parent: ViewGroup,
			viewType: Int
		): RecyclerView.ViewHolder =
			DersLabViewHolder(
				ItemDerslabBinding.inflate(
					LayoutInflater.from(parent.context),
					parent,
					false
				)
			)

		override fun onBindViewHolder(
			holder: RecyclerView.ViewHolder, position: Int
		) {
			// Every holder is a DersLabViewHolder because onCreateViewHolder creates only that
			// type.
			val viewHolder = holder as DersLabViewHolder
			val item = getItem(position)
			viewHolder.updateView(item)
		}

		private inner class DersLabViewHolder(
			private val binding: ItemDerslabBinding
		) : RecyclerView.ViewHolder(binding.root) {

			private var mWebinar: MWebinar? = null

			fun updateView(mWebinar: MWebinar) {
				this.mWebinar = mWebinar
				// The format puts the day and month on the first line and the time on the second.
				binding.tvDate.text = DateManager.convertDoubleDateTo(mWebinar.startDate.toDouble(), "dd MMMM\nHH.mm")
				binding.tvTitle.text = mWebinar.typeName
				binding.tvDescription.text = mWebinar.title
				// Holds the last presenter with role 1, or stays empty if there is none.
				var owner = ""
				for (presenter in mWebinar.presenterList) {
					if (presenter.role == 1)
						owner = "${presenter.name} ${presenter.surname}"
				}
				binding.tvOwner.text = owner
				// The duration in whole minutes: 5,400,000 ms between start and end gives 90, and
				// division drops any leftover seconds.
				binding.lengthTextView.text = ((mWebinar.endDate - mWebinar.startDate) / 60000).toString()

				// Any other userState value sets no button state, so a recycled row keeps whatever
				// its previous item set.
				when (mWebinar.userState) {
					-1    -> {
						binding.tvStartButton.text = getString(R.string.watch_recording)
						binding.tvAttendanceStatus.text = getString(R.string.you_did_not_register)
						if (mWebinar.replayVideo) {
							binding.tvStartButton.alpha = 1.0f
							binding.tvStartButton.isEnabled = true

							binding.tvStartButton.setOnClickListener {
								FrontEndAPI.setXapiActivity(
									"webinar",
									"replay",
									"completed",
									mWebinar.id,
									mWebinar.typeId.toString()
								)
								goToWebinar(mWebinar.id)
							}
						} else {
							binding.tvStartButton.alpha = 0.5f
							binding.tvStartButton.isEnabled = false
						}
					}

					// The register button is enabled and wired only in this branch.
					0     -> {
						binding.tvStartButton.text = getString(R.string.register_text)
						binding.tvAttendanceStatus.text = getString(R.string.available_for_register_text)
						binding.tvStartButton.alpha = 1.0f
						binding.tvStartButton.isEnabled = true

						binding.tvStartButton.setOnClickListener {
							// Disabled at once so repeated taps do not send more register requests
							// before the result and the reload arrive.
							binding.tvStartButton.alpha = 0.5f
							binding.tvStartButton.isEnabled = false
							viewModel.register(mWebinar.id)

							FrontEndAPI.setXapiActivity(
								"webinar",
								"register",
								"completed",
								mWebinar.id,
								mWebinar.typeId.toString()
							)
						}
					}

					1     -> {
						binding.tvStartButton.text = getString(R.string.start_text)
						binding.tvAttendanceStatus.text = getString(R.string.registered_text)

						// The live session can be joined from 15 minutes before its start until its end
						if (mWebinar.startDate - 15 * 60 * 1000 > AppPrefManager.getServerTime()) {
							binding.tvStartButton.alpha = 0.5f
							binding.tvStartButton.isEnabled = false
						} else if (mWebinar.startDate - 15 * 60 * 1000 < AppPrefManager.getServerTime() && AppPrefManager.getServerTime() < mWebinar.endDate) {
							binding.tvStartButton.alpha = 1.0f
							binding.tvStartButton.isEnabled = true

							binding.tvStartButton.setOnClickListener {
								FrontEndAPI.setXapiActivity(
									"webinar",
									"live",
									"completed",
									mWebinar.id,
									mWebinar.typeId.toString()
								)
								goToWebinar(mWebinar.id)
							}
						} else {
							// The session has ended (or the server time is exactly 15 minutes
							// before start), so only a replay can be offered.
							binding.tvStartButton.text = getString(R.string.watch_recording)
							if (!mWebinar.replayVideo) {
								binding.tvStartButton.alpha = 0.5f
								binding.tvStartButton.isEnabled = false
							} else {
								binding.tvStartButton.alpha = 1.0f
								binding.tvStartButton.isEnabled = true
								binding.tvStartButton.setOnClickListener {
									goToWebinar(mWebinar.id)
								}
							}
						}
					}

					// Shown like an open registration, but the button stays disabled.
					2     -> {
						binding.tvStartButton.text = getString(R.string.register_text)
						binding.tvAttendanceStatus.text = getString(R.string.available_for_register_text)
						binding.tvStartButton.alpha = 0.5f
						binding.tvStartButton.isEnabled = false
					}
				}

				// Details stay reachable whatever the userState, because this listener is set
				// after the when block.
				binding.tvDetailsButton.setOnClickListener {
					baseActivity.navigateToFragment(
						DersLabDetailFragment.newInstance(mWebinar.id),
						true
					)
				}
			}
		}
	}

	/**
	 * Both checks use MWebinar's equals, so any changed field makes DiffUtil treat the row as a
	 * different item rather than an updated one.
	 */
	class DersLabListDiffCallback :
		DiffUtil.ItemCallback<MWebinar>() {

		override fun areItemsTheSame(
			oldItem: MWebinar,
			newItem: MWebinar
		): Boolean = oldItem == newItem

		override fun areContentsTheSame(
			oldItem: MWebinar,
			newItem: MWebinar
		): Boolean = oldItem == newItem
	}
}
