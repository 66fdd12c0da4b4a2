/*
 * Shows one webinar loaded through the activity-scoped DersLabSharedViewModel. The id comes from
 * the fragment arguments, getWebinar asks the view model to load it, and collectFlows receives the
 * outcomes and calls setViewsRelatedWebinars to fill the screen. The start button's text, state
 * and action depend on userState and, for registered users, on the server time against the start
 * and end dates. Tapping a document stores its details, may ask for storage permission, and starts
 * a download that is saved to a file and reported in a notification. goToWebinar reloads the
 * webinar and opens either the replay player or the live room URL.
 */
package com.velmevex.sebit.Controller.Student.Fragments

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.velmevex.sebit.Bases.BaseFragment
import com.velmevex.sebit.Controller.Common.VideoPlayerActivity
import com.velmevex.sebit.Model.DersLab.MWebinar
import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Model.Enums.ToastType
import com.velmevex.sebit.Network.Apis.FrontEndAPI
import com.velmevex.sebit.R
import com.velmevex.sebit.Utils.AppPrefManager
import com.velmevex.sebit.Utils.Date.DateManager
import com.velmevex.sebit.Utils.ToastManager
import com.velmevex.sebit.Utils.Utils
import com.velmevex.sebit.Utils.UtilsKotlin
import com.velmevex.sebit.Viewmodels.DersLabSharedViewModel
import com.velmevex.sebit.databinding.FragmentDersLabDetailBinding
import java.io.IOException
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

private const val WEBINAR_ID = "webinarId"

class DersLabDetailFragment : BaseFragment() {
    private var _binding: FragmentDersLabDetailBinding? = null
    private val binding get() = _binding!!

    private val viewModel: DersLabSharedViewModel by activityViewModels()

    /**
     * Last webinar from a successful load that carried data; it stays null until one arrives, and
     * the question button does nothing while it is null.
     */
    var mWebinar: MWebinar? = null

    private lateinit var adapter: DersLabDocumentsAdapter

    /**
     * Read once from the arguments in onCreate; when it is null, getWebinar requests nothing.
     */
    private var webinarId: String? = null

    /**
     * The collector started by goToWebinar; a new call cancels a still-active one before starting
     * its own.
     */
    private var job: Job? = null

    // Notification
    private lateinit var notificationManager: NotificationManager
    private lateinit var notificationBuilder: NotificationCompat.Builder
    /**
     * Counter for download notification ids; each download takes the current value and moves it up
     * by one.
     */
    var notificationId = 1

    /**
     * The three downloading fields are set on every document tap and read later by the permission
     * result and the download collector. A tap made before an earlier download arrives therefore
     * replaces the name that collector will use.
     */
    var downloadingFileName: String? = null
    private var downloadingFileType: String? = null
    private var downloadingFileId: String? = null

    companion object {
        fun newInstance(webinarId: String): DersLabDetailFragment {
            val fragment = DersLabDetailFragment()
            val args = Bundle()
            // Stored under the same key that onCreate reads.
            args.putString("webinarId", webinarId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            webinarId = it.getString("webinarId")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated once and kept in rootView; later calls return that view without
        // inflating again.
        if (rootView == null) {
            _binding = FragmentDersLabDetailBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds again to whichever view is passed, so _binding points at it even when onCreateView
        // returned the kept view.
        _binding = FragmentDersLabDetailBinding.bind(view)
        initViews()
        // Every view creation, including one that reuses the kept view, asks for the webinar
        // again.
        getWebinar()
        // Flows
        collectFlows()
    }

    override fun onResume() {
        super.onResume()
        setTitle("Canlı Ders Detay")
    }

    private fun initViews() {
        // Pull-to-refresh only starts when the nested scroll view is at its top; while it can
        // still scroll up, the gesture scrolls it instead.
        binding.root.setOnChildScrollUpCallback { _, _ ->
            binding.allScreenNestedScrollView.canScrollVertically(-1)
        }

        binding.root.setOnRefreshListener {
            // The refresh spinner is stopped at once; loading is shown by the progress dialog from
            // the webinar flow instead.
            binding.root.isRefreshing = false
            getWebinar()
        }

        adapter = DersLabDocumentsAdapter()
        adapter.onClickedItemListener = { fileId, fileName, fileType ->
            downloadingFileName = fileName
            downloadingFileType = fileType
            downloadingFileId = fileId

            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.R) {
                // Below Android 11 the download goes through a storage permission check, and the
                // launcher's result callback starts the download once permission is granted.
                if (ContextCompat.checkSelfPermission(
                        baseActivity.context,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // Request permission if it hasn't been granted
                    requestPermissionLauncher.launch(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                } else {
                    // Permission has already been granted
                    downloadingFileId?.let { viewModel.downloadDocument(it) }
                }
            } else {
                // From Android 11 on, the download is requested without any permission check.
                downloadingFileId?.let { viewModel.downloadDocument(it) }
            }

        }
        // The layout manager the layout's app:layoutManager gave, which this build's layouts can't set.
        binding.documentsRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.documentsRecyclerView.adapter = adapter

    }

    /**
     * Registered as a property initializer, because the Activity Result API requires registration
     * before the fragment reaches STARTED.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                // Permission is granted, continue with the file download
                downloadingFileId?.let { viewModel.downloadDocument(it) }
            } else {
                // Permission is denied
                ToastManager.show(
                    "Resim yükleyebilmek için izin vermelisiniz",
                    ToastType.INFO
                )
            }
        }

    private fun collectFlows() {
        // These collectors pause while the view lifecycle is below RESUMED and end with the view.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            launch {
                viewModel.webinar.collect {
                    when (it) {
                        Outcome.PROGRESS -> {
                            // goToWebinar collects this same flow, so a load it starts also shows
                            // this dialog and is handled here too.
                            showProgressDialog(false)
                        }

                        Outcome.EMPTY -> {

                        }

                        is Outcome.FAILURE -> {
                            dismissProgressDialog()
                            showErrorView(
                                "Veriler alınırken bir hata meydana geldi.",
                                it.code ?: 0
                            ) {
                                // The error view's retry reloads by the argument id, the same way
                                // pull-to-refresh does.
                                getWebinar()
                            }
                        }

                        is Outcome.SUCCESS -> {
                            dismissProgressDialog()
                            // A success with null data dismisses the dialog but keeps whatever
                            // mWebinar already holds.
                            if (it.data != null) {
                                mWebinar = it.data
                                setViewsRelatedWebinars()
                            }
                        }
                    }
                }
            }

            launch {
                // The first value is the last registration's, which may be the list's, so only
                // the registrations sent from this screen are answered here.
                viewModel.register.drop(1).collect {
                    when (it) {
                        is Outcome.SUCCESS -> ToastManager.show("Kayıt Başarılı.", ToastType.SUCCESS)

                        is Outcome.FAILURE -> {
                            ToastManager.show("Bir hata meydana geldi. Lütfen tekrar deneyiniz!", ToastType.DANGER)
                            // Re-enables the start button that the register tap disabled, so the
                            // user can try again; a success leaves it disabled.
                            binding.startButtonTv.alpha = 1f
                            binding.startButtonTv.isEnabled = true
                        }

                        else -> {}
                    }
                }
            }

            launch {
                viewModel.downloadDocument.collect {
                    when (it) {
                        is Outcome.SUCCESS -> {
                            if (it.data != null) {

                                // use closes the response stream when the block ends, whether the
                                // save succeeds or throws.
                                it.data.byteStream().use { inputStream ->

                                    downloadingFileName?.let {
                                        // Post-increment: the first download is shown under id 1
                                        // and the counter becomes 2, so downloads started one
                                        // after another get separate notifications.
                                        val notificationIdToStart = notificationId++
                                        initNotificationChannel(
                                            fileName = it,
                                            notificationId = notificationIdToStart
                                        )
                                        try {

                                            // The callback switches to the UI thread before it
                                            // updates the notification and shows the toast.
                                            UtilsKotlin.downloadAndSaveFile(
                                                baseActivity.applicationContext,
                                                inputStream,
                                                downloadingFileName ?: "no_name_file.pdf"
                                            ) { succeedFileName, file, uri ->
                                                baseActivity.runOnUiThread {

                                                    // An empty reported name is treated as a failed save
                                                    // and thrown as an IOException.
                                                    if (succeedFileName.isEmpty()) {
                                                        throw IOException("File exists and cannot be overriding.")
                                                    }
                                                    showDownloadCompleteNotification(
                                                        fileName = succeedFileName,
                                                        notificationId = notificationIdToStart,
                                                        true
                                                    )
                                                    ToastManager.show(
                                                        getString(R.string.generic_file_download_to_downloads_folder_message),
                                                        ToastType.INFO,
                                                    )
                                                }
                                            }
                                        } catch (e: IOException) {
                                            // Marks the same notification as failed, using the id
                                            // taken for this download.
                                            showDownloadCompleteNotification(
                                                fileName = it,
                                                notificationId = notificationIdToStart,
                                                false
                                            )
                                        }

                                    }

                                }
                            }

                        }

                        is Outcome.PROGRESS -> {
                        }

                        is Outcome.FAILURE -> {

                        }

                        is Outcome.EMPTY -> {

                        }
                    }
                }
            }
        }
    }

    /**
     * Fills the screen from mWebinar; while mWebinar is null it only makes the root visible.
     */
    @SuppressLint("SetTextI18n")
    fun setViewsRelatedWebinars() {
        binding.root.visibility = View.VISIBLE
        mWebinar?.let { webinar ->
            webinar.id = if (webinarId.isNullOrBlank()) webinar.id else webinarId!!
            binding.dateTv.text =
                DateManager.convertDoubleDateTo(webinar.startDate.toDouble(), "dd MMMM yyyy")
            binding.typeNameTv.text = webinar.typeName
            binding.webinarTitleTv.text = webinar.title
            var ownerText = ""
            webinar.presenterList.forEach { presenter ->
                if (presenter.role == 1) {
                    // Only presenters with role 1 are shown; if several have it, the last one in
                    // the list wins, and if none has it the text stays empty.
                    ownerText = "${presenter.name} ${presenter.surname}"
                }
            }
            binding.ownerTv.text = ownerText
            binding.timeIntervalTv.text = getString(
                R.string.derslab_detail_date_hour_interval_text,
                DateManager.convertDoubleDateTo(webinar.startDate.toDouble(), "HH.mm"),
                DateManager.convertDoubleDateTo(webinar.endDate.toDouble(), "HH.mm")
            )
            binding.webinarDescriptionDetailTv.text = webinar.description
            binding.sendQuestionButton.setOnClickListener {
                onClickSendQuestionButton()
            }

            // userState decides the button: -1 offers the recording, 0 registers, 1 applies a time
            // window, and 2 shows register disabled. Any other value leaves the button as it was.
            when (webinar.userState) {
                -1 -> {
                    binding.startButtonTv.text = getString(R.string.watch_recording)
                    // Without a replay video the recording button is shown dimmed and disabled.
                    if (!webinar.replayVideo) {
                        binding.startButtonTv.alpha = 0.5f
                        binding.startButtonTv.isEnabled = false
                    } else {
                        binding.startButtonTv.alpha = 1f
                        binding.startButtonTv.isEnabled = true
                        binding.startButtonTv.setOnClickListener {
                            // Records the xAPI replay activity before opening the webinar.
                            FrontEndAPI.setXapiActivity("webinar", "replay", "completed", webinar.id, webinar.typeId.toString())
                            goToWebinar(webinar.id)
                        }
                    }
                }

                // Registering disables the button at once, so a second tap cannot send a second
                // register call. A failed registration enables it again.
                0 -> {
                    binding.startButtonTv.text = getString(R.string.register_text)
                    binding.startButtonTv.setOnClickListener {
                        binding.startButtonTv.alpha = 0.5f
                        binding.startButtonTv.isEnabled = false
                        viewModel.register(webinar.id)
                        FrontEndAPI.setXapiActivity("webinar", "register", "completed", webinar.id, webinar.typeId.toString())
                    }
                }

                1 -> {
                    binding.startButtonTv.text = getString(R.string.start_text)

                    binding.participantInfoTv.visibility = View.VISIBLE
                    // 15dk counter

                    if ((webinar.startDate - (15 * 60 * 1000L)) > AppPrefManager.getServerTime()) { // 15dk'dan erken
                        binding.startButtonTv.alpha = 0.5f
                        binding.startButtonTv.isEnabled = false
                        if (mWebinar != null && mWebinar!!.typeId == 1) {
                            binding.sendQuestionButton.visibility = View.VISIBLE
                        }
                    } else if (webinar.startDate - (15 * 60 * 1000L) < AppPrefManager.getServerTime() && AppPrefManager.getServerTime() < webinar.endDate) {
                        binding.startButtonTv.alpha = 1f
                        binding.startButtonTv.isEnabled = true
                        binding.startButtonTv.setOnClickListener {
                            FrontEndAPI.setXapiActivity("webinar", "live", "completed", webinar.id, webinar.typeId.toString())
                            goToWebinar(webinar.id)
                        }
                    } else {
                        // After endDate a registered user gets the same recording button as state
                        // -1, but without the xAPI call.
                        binding.startButtonTv.text = getString(R.string.watch_recording)
                        if (!webinar.replayVideo) {
                            binding.startButtonTv.alpha = 0.5f
                            binding.startButtonTv.isEnabled = false
                        } else {
                            binding.startButtonTv.alpha = 1f
                            binding.startButtonTv.isEnabled = true
                            binding.startButtonTv.setOnClickListener {
                                goToWebinar(webinar.id)
                            }
                        }
                    }
                }

                2 -> {
                    binding.startButtonTv.text = getString(R.string.register_text)
                    binding.startButtonTv.alpha = 0.5f
                    binding.startButtonTv.isEnabled = false
                }
            }
            // The adapter's own list is cleared and refilled, then the whole list is redrawn with
            // notifyDataSetChanged.
            adapter.documents.also { existingList ->
                existingList.clear()
                binding.allScreenNestedScrollView.isNestedScrollingEnabled = false
                if (!webinar.resources.isNullOrEmpty()) {
                    existingList.addAll(webinar.resources)
                }
                adapter.notifyDataSetChanged()
                // The documents section, title included, is hidden when the webinar has no
                // resources.
                binding.documentsWithTitleContainer.visibility =
                    if (existingList.isEmpty()) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * Passes the argument id unless it is blank, else the loaded webinar's id, along with the
     * start date formatted as day and month name.
     */
    private fun onClickSendQuestionButton() {
        mWebinar?.let {
            DersLabSendQuestionDialogFragment.show(
                baseActivity,
                baseActivity.supportFragmentManager,
                webinarId.takeUnless { id -> id.isNullOrBlank() } ?: it.id,
                it.title,
                DateManager.convertDoubleDateTo(it.startDate.toDouble(), "dd MMMM")
            )
        }
    }

    /**
     * Requests the webinar again and starts a one-off collector that opens it when the reload
     * succeeds.
     */
    private fun goToWebinar(webinarId: String) {
        viewModel.getWebinar(webinarId)

        // Cancelling any earlier collector first means only one pending open can be waiting for a
        // success.
        if (job?.isActive == true) {
            job?.cancelChildren()
            job?.cancel()
        }
        job = viewLifecycleOwner.lifecycleScope.launch {
            viewModel.webinar.collect {
                when (it) {
                    Outcome.PROGRESS -> {
                        showProgressDialog(false)
                    }
                    Outcome.EMPTY -> {}
                    is Outcome.FAILURE -> {
                        dismissProgressDialog()
                        showErrorView(
                            "Veriler alınırken bir hata meydana geldi.",
                            it.code ?: 0
                        ) {
                            viewModel.getWebinar(webinarId)
                        }
                    }
                    is Outcome.SUCCESS -> {
                        dismissProgressDialog()
                        if (it.data != null) {
                            // A webinar whose endDate is already before the server time opens its
                            // replay in the video player; otherwise the live room URL goes to
                            // whatever app handles it.
                            if (it.data.endDate < AppPrefManager.getServerTime()) {
                                VideoPlayerActivity.instance(
                                    requireContext(),
                                    Utils.videoURLfromKapiService(it.data.replay_room_url),
                                    it.data.title
                                )
                            } else {
                                openUrl("${it.data.live_room_url}")
                            }
                            // Cancels this collector after the first success with data, so later
                            // emissions of the flow do not open the webinar again.
                            this@launch.cancel()
                        }
                    }
                }
            }
        }
        job!!.start()
    }

    /**
     * Opens the URL with ACTION_VIEW in a new task; startActivity throws if no app can handle it.
     */
    fun openUrl(url: String) {
        val uri: Uri = Uri.parse(url)
        if (uri != null) {
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
    }

    /**
     * Asks for the webinar named by the argument id; the results arrive through viewModel.webinar.
     */
    fun getWebinar() {
        webinarId?.let {
            viewModel.getWebinar(it)
        }
    }

    /**
     * Must run before showDownloadCompleteNotification, since it sets the lateinit
     * notificationManager and notificationBuilder that method reuses.
     */
    fun initNotificationChannel(fileName: String, notificationId: Int) {
        notificationManager =
            baseActivity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notificationChannelId = "download_channel_id"
        // Create notification channel (required for Android Oreo and above)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from Android 8.0; creating one again with an existing id does
            // not add a second.
            val channel = NotificationChannel(
                notificationChannelId,
                "Download Channel",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(channel)
        }

        // setProgress(0, 0, true) shows an indeterminate bar while the download is being saved.
        notificationBuilder = NotificationCompat.Builder(baseActivity.context, notificationChannelId)
            .setContentTitle("Dosya İndirme")
            .setContentText("'${fileName}' indiriliyor...")
            .setSmallIcon(R.drawable.ic_notification)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setProgress(0, 0, true)
            .setOngoing(false)

        notificationManager.notify(notificationId, notificationBuilder.build())
    }

    /**
     * Rewrites the builder set up by initNotificationChannel and posts it under the same id,
     * replacing the in-progress notification.
     */
    fun showDownloadCompleteNotification(fileName: String, notificationId: Int, succeed: Boolean) {

        // Update the notification to show that the download is complete
        notificationBuilder.setProgress(0, 0, false)
        notificationBuilder.setOngoing(false)
        // Tapping the finished notification dismisses it.
        notificationBuilder.setAutoCancel(true)
        if (succeed) {
            notificationBuilder.setContentText("İndirme Tamamlandı: '${fileName}'")

            val intent = Intent(android.app.DownloadManager.ACTION_VIEW_DOWNLOADS)
            // Request code 0 with FLAG_UPDATE_CURRENT makes every success notification share one
            // PendingIntent, which opens the system downloads screen.
            val pendingIntent = PendingIntent.getActivity(
                baseActivity.context,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )

            notificationBuilder.setContentIntent(pendingIntent)
        } else {
            notificationBuilder.setContentText("İndirme başarısız: '${fileName}'")
        }

        notificationManager.notify(notificationId, notificationBuilder.build())
    }
}
