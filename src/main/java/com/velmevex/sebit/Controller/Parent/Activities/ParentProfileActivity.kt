/*
 * Shows a parent's profile screen with the parent's name, the children with one marked as the
 * active student, the current theme, phone and email, and a block of app and device details that
 * can be opened and closed. All data comes from the session user in AppDelegate. initViews fills
 * every view and is run again after each UserAPI.getUserInfo refresh, so the screen shows the new
 * data. Phone verification and contact edits both need a CheckPasswordDialog success before any
 * API call. Picking a child only changes the local selected flags until onClickSaveChanges calls
 * ParentAPI.changeChild, stores the student, classroom and theme in AppPrefManager, and recreates
 * the activity.
 */
package com.velmevex.sebit.Controller.Parent.Activities

import android.animation.Animator
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.velmevex.sebit.Bases.BaseActivity
import com.velmevex.sebit.Controller.Common.LoginGroup.ResetPasswordActivity
import com.velmevex.sebit.Controller.Dialogs.CheckPasswordDialog
import com.velmevex.sebit.Controller.Dialogs.CheckPasswordDialogListener
import com.velmevex.sebit.Controller.Dialogs.EditContactInfoDialog
import com.velmevex.sebit.Controller.Dialogs.EditContactInfoDialogListener
import com.velmevex.sebit.Controller.Dialogs.LovelyDialog.LovelyDialog
import com.velmevex.sebit.Controller.Dialogs.LovelyDialog.LovelyDialogButton
import com.velmevex.sebit.Controller.Dialogs.LovelyDialog.LovelyDialogType
import com.velmevex.sebit.Controller.Dialogs.ThemesPopupDialog
import com.velmevex.sebit.Controller.Student.Fragments.PinCodeDialogV2
import com.velmevex.sebit.Model.Enums.HTTPStatusCode
import com.velmevex.sebit.Model.Enums.ToastType
import com.velmevex.sebit.Model.MBaseResult
import com.velmevex.sebit.Model.Theme
import com.velmevex.sebit.Model.User.MUserChild
import com.velmevex.sebit.Network.APIManager.OnGetMBaseResultListener
import com.velmevex.sebit.Network.Apis.FrontEndAPI
import com.velmevex.sebit.Network.Apis.ParentAPI
import com.velmevex.sebit.Network.Apis.UserAPI
import com.velmevex.sebit.R
import com.velmevex.sebit.Utils.AppDelegate
import com.velmevex.sebit.Utils.AppPrefManager
import com.velmevex.sebit.Utils.DeviceUtils
import com.velmevex.sebit.Utils.VelmevexGlideModule
import com.velmevex.sebit.Utils.ToastManager
import com.velmevex.sebit.Utils.Utils
import com.velmevex.sebit.databinding.ActivityParentProfileBinding
import com.velmevex.sebit.databinding.ItemChildBinding

class ParentProfileActivity : BaseActivity() {

    private lateinit var binding: ActivityParentProfileBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated and set as content before initViews, because initViews
        // reads and writes its views.
        binding = ActivityParentProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        showBackButton()
        initViews()
    }

    override fun initViews() {
        // With no session user the method returns at once, so no field is filled and no listener
        // is attached.
        val user = AppDelegate.getSession().user ?: return

        binding.nameTextView.text = user.userFullName
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = StudentsAdapter()
        }

        // Marks the child whose id matches the user's current child as selected and loads the
        // list. If no child matches, the adapter gets no list and stays empty.
        user.children.find { it.id == user.child.id }?.let {
            selectedChild(it)
        }

        // The stored theme value is used as an ordinal index into Theme.values(). Index 2, for
        // example, picks the third declared theme for the title and icon.
        val themeId = AppPrefManager.getAppTheme().toInt()
        val theme = Theme.values()[themeId]
        binding.themeText.text = theme.getThemeTitle()
        binding.themeImage.setImageResource(theme.getThemeDrawable())

        // The verify link is hidden when there is no number, when the number is already validated,
        // or when it is not exactly 10 characters long. Only an unvalidated 10-character number
        // shows it.
        if ((user.mobilePhone == null || user.mobilePhoneValidate || user.mobilePhone.length != 10)) {
            binding.tvVerifyPhoneNumber.visibility = View.GONE
        } else {
            binding.tvVerifyPhoneNumber.visibility = View.VISIBLE
        }

        // The click handler checks the number again and also requires a leading "5". Any other
        // number goes straight to the invalid-number dialog at the end, with no password prompt.
        binding.tvVerifyPhoneNumber.setOnClickListener {
            if (user.mobilePhone.length == 10 && user.mobilePhone.startsWith("5")) {
                this.let { context ->
                    CheckPasswordDialog.show(
                        context.supportFragmentManager,
                        object : CheckPasswordDialogListener {
                            // A null or false result from the password check falls to the else
                            // branch, which reports too many failed attempts. Only true starts the
                            // GSM request.
                            override fun isSucceed(result: Boolean?) {
                                if (result == true) {
                                    showProgressDialog(false)
                                    // The progress dialog is shown before the request, and every
                                    // branch of the response dismisses it first, so it never stays
                                    // on screen after a reply.
                                    FrontEndAPI.setGsm(user.mobilePhone, object :
                                        OnGetMBaseResultListener {
                                        override fun onGetResponse(result: MBaseResult?) {
                                            dismissProgressDialog()

                                            // On success a PIN code dialog is opened for the same
                                            // number. Its callback gets true only when the code is
                                            // confirmed.
                                            if (result != null && result.success) {
                                                PinCodeDialogV2.show(
                                                    context.supportFragmentManager,
                                                    user.mobilePhone
                                                ) {
                                                    if (it == true) {
                                                        showProgressDialog(false)
                                                        // After a confirmed PIN, the user is fetched again
                                                        // so the session holds the validated number.
                                                        // initViews then redraws the screen, which also
                                                        // hides the verify link, and the username dialog
                                                        // shows the refreshed number.
                                                        UserAPI.getUserInfo {
                                                            dismissProgressDialog()
                                                            initViews()
                                                            showUpdatedGsmDialog(
                                                                AppDelegate.getSession().user.mobilePhone.toString()
                                                            )
                                                        }
                                                    } else {
                                                        // A PIN dialog result other than true shows a
                                                        // generic error dialog with one okay button whose
                                                        // callback does nothing.
                                                        val listButtons =
                                                            java.util.ArrayList<LovelyDialogButton>().apply {
                                                                add(
                                                                    LovelyDialogButton(
                                                                        R.string.okay,
                                                                        R.drawable.blue_button_background,
                                                                        0
                                                                    )
                                                                )
                                                            }

                                                        LovelyDialog.show(
                                                            context,
                                                            LovelyDialogType.error,
                                                            "Dikkat!",
                                                            "Beklenmedik bir hata gerçekleşti. Daha sonra tekrar deneyin.",
                                                            listButtons
                                                        ) { }
                                                    }
                                                }
                                            } else {
                                                // The operation code selects the message.
                                                // INVALID_DATA_FORMAT asks for a valid number
                                                // through the edit step, and ALREADY_EXIST_GSM says
                                                // the number is in use. Any other failure, including
                                                // a null result, shows the generic error.
                                                if (result?.operationCode == HTTPStatusCode.INVALID_DATA_FORMAT) {
                                                    showLovelyDialog("Geçersiz telefon numarası! Lütfen \"Düzenle\" adımından geçerli telefon numarası girin.")
                                                } else if (result?.operationCode == HTTPStatusCode.ALREADY_EXIST_GSM) {
                                                    showLovelyDialog("Bu telefon numarası daha önce kullanılmıştır.")
                                                } else {
                                                    val listButtons =
                                                        java.util.ArrayList<LovelyDialogButton>().apply {
                                                            add(
                                                                LovelyDialogButton(
                                                                    R.string.okay,
                                                                    R.drawable.blue_button_background,
                                                                    0
                                                                )
                                                            )
                                                        }
                                                    LovelyDialog.show(
                                                        context,
                                                        LovelyDialogType.error,
                                                        "Dikkat!",
                                                        "Beklenmedik bir hata gerçekleşti. Daha sonra tekrar deneyin.",
                                                        listButtons
                                                    ) { }
                                                }
                                            }
                                        }
                                    })
                                } else {
                                    // Reached when the password check is not true. The message
                                    // tells the user there were too many wrong tries.
                                    val listButtons = java.util.ArrayList<LovelyDialogButton>().apply {
                                        add(LovelyDialogButton(R.string.okay, R.drawable.blue_button_background, 0))
                                    }

                                    LovelyDialog.show(
                                        context,
                                        LovelyDialogType.error,
                                        "Dikkat!",
                                        "Çok sayıda hatalı deneme yaptın. Lütfen daha sonra tekrar dene.",
                                        listButtons
                                    ) { }
                                }
                            }
                        })
                }
            } else {
                showLovelyDialog("Geçersiz telefon numarası! Lütfen \"Düzenle\" adımından geçerli telefon numarası girin.")
            }
        }

        // Formats a 10-digit number as (xxx) xxx-xx-xx
        val regex = Regex("^(\\d{3})(\\d{3})(\\d{2})(\\d{2})$")
        // A 10-digit number is split into 3-3-2-2 groups, so "5321234567" shows as "(532)
        // 123-45-67". Strings that do not match are shown unchanged, and a null number shows "—".
        binding.cellPhoneText.text = user.mobilePhone
            ?.replace(regex, "($1) $2-$3-$4") ?: "—"

        // A null, empty or whitespace-only email is shown as "—".
        binding.emailText.text = user.email?.takeIf { !it.isBlank() } ?: "—"

        // trimIndent strips the shared leading indentation, so each label starts at column zero in
        // the text view.
        val deviceInfo = """
                Uygulama Versiyonu: ${Utils.getAppVersionName()}
                Üretici: ${Build.MANUFACTURER}
                Marka: ${Build.BRAND}
                Model: ${Build.MODEL}
                İşletim Sistemi Versiyonu: ${Build.VERSION.SDK_INT}
                Toplam Alan: ${DeviceUtils.getTotalInternalMemorySize()}
                Kullanılabilir Alan: ${DeviceUtils.getAvailableInternalMemorySize()}
                """.trimIndent()
        binding.deviceInfo.text = deviceInfo

        // The open/closed flag lives only in this closure. Each initViews run installs a new
        // listener whose flag starts at false.
        var isDeviceInfoVisible = false
        // When closing, the details are hidden and the arrow is turned to 90 degrees. When
        // opening, they are shown and the arrow is turned back to 0.
        binding.layoutAppInfoHeader.setOnClickListener {
            if (isDeviceInfoVisible) {
                binding.deviceInfo.visibility = View.GONE
                rotateRight(binding.openLayoutArrow)
            } else {
                binding.deviceInfo.visibility = View.VISIBLE
                rotateDown(binding.openLayoutArrow)
                // The scroll is delayed by 200 ms so the newly visible text has been laid out
                // before scrolling to the bottom. Without the delay the view would only scroll to
                // the old bottom.
                binding.layoutsScrollView.postDelayed({
                    binding.layoutsScrollView.fullScroll(View.FOCUS_DOWN)
                }, 200)
            }
            isDeviceInfoVisible = !isDeviceInfoVisible
        }

        // With one child there is nothing to switch to, so the save button is only made visible
        // when there are two or more. It is enabled when an unselected child is tapped.
        if (user.children.size > 1) {
            binding.saveButton.visibility = View.VISIBLE
        }
    }

    /**
     * Clears every selected flag, then sets it on the child with the same id, so at most one child
     * is selected. The flags are changed on the session user's own objects.
     */
    fun selectedChild(child: MUserChild) {
        val user = AppDelegate.getSession().user ?: return
        user.children.forEach { it.selected = false }
        user.children.find { it.id == child.id }?.selected = true

        // A new list instance is submitted because ListAdapter ignores submitList when given the
        // list it already holds, so no diff or rebind would happen.
        val children = arrayListOf<MUserChild>()
        children.addAll(user.children)

        (binding.recyclerView.adapter as StudentsAdapter).submitList(children)
    }

    fun onClickChangePassword(view: View) {
        // The extra tells ResetPasswordActivity to ask for the old password as well.
        startActivity(Intent(this, ResetPasswordActivity::class.java).apply {
            putExtra("showOldPassword", true)
        })
    }

    fun onClickEditContactInfoButton(view: View) {
        // Contact details can only be edited after the password check returns true. Any other
        // result shows the too-many-attempts error.
        CheckPasswordDialog.show(supportFragmentManager, object : CheckPasswordDialogListener {
            override fun isSucceed(result: Boolean?) {
                if (result == true) {
                    EditContactInfoDialog.show(supportFragmentManager, object : EditContactInfoDialogListener {
                        override fun isSucceed(phoneNumberSucceed: Boolean?, emailSucceed: Boolean?) {
                            // If either field was updated, the user is fetched again and the
                            // screen is rebuilt. Phone only shows the username dialog, email only
                            // shows a success toast, and both at once show neither, only the
                            // refresh.
                            if (phoneNumberSucceed == true || emailSucceed == true) {
                                showProgressDialog(false)
                                UserAPI.getUserInfo {
                                    dismissProgressDialog()
                                    initViews()
                                    if (phoneNumberSucceed == true && emailSucceed == false) {
                                        showUpdatedGsmDialog(AppDelegate.getSession().user.mobilePhone)
                                    } else if (phoneNumberSucceed == false && emailSucceed == true) {
                                        ToastManager.show("Bilgileriniz başarıyla güncellendi!", ToastType.SUCCESS)
                                    }
                                }
                            } else {
                                // Reached when neither update is reported as true, null included,
                                // and shows the generic error dialog.
                                val listButtons = java.util.ArrayList<LovelyDialogButton>().apply {
                                    add(LovelyDialogButton(R.string.okay, R.drawable.blue_button_background, 0))
                                }
                                LovelyDialog.show(this@ParentProfileActivity, LovelyDialogType.error, "Dikkat!", "Beklenmedik bir hata gerçekleşti. Daha sonra tekrar deneyin.", listButtons) {}
                            }
                        }
                    })
                } else {
                    val listButtons = java.util.ArrayList<LovelyDialogButton>().apply {
                        add(LovelyDialogButton(R.string.okay, R.drawable.blue_button_background, 0))
                    }
                    LovelyDialog.show(this@ParentProfileActivity, LovelyDialogType.error, "Dikkat!", "Çok sayıda hatalı deneme yaptın. Lütfen daha sonra tekrar dene.", listButtons) {}
                }
            }
        })
    }

    /**
     * Tells the user the verified number can be used as the username at login. The success toast
     * appears only from the dialog's button callback, after the user closes it.
     */
    fun showUpdatedGsmDialog(mobilePhone: String) {
        val listButtons = java.util.ArrayList<LovelyDialogButton>().apply {
            add(LovelyDialogButton(R.string.okay, R.drawable.blue_button_background, 0))
        }
        LovelyDialog.show(
            this@ParentProfileActivity,
            LovelyDialogType.info,
            "Kullanıcı Adı",
            "Sistemimizde doğrulanmış olan $mobilePhone nolu telefon numaranı Velmevex'a girişte kullanıcı adı olarak kullanabilirsin.",
            listButtons
        ) {
            ToastManager.show("Bilgileriniz başarıyla güncellendi!", ToastType.SUCCESS)
        }
    }

    private fun activateSaveButton() {
        // Enables the save button and restores full opacity, undoing the disabled 0.5 alpha set
        // after a save.
        binding.saveButton.isEnabled = true
        binding.saveButton.alpha = 1F
    }

    fun onClickChangeTheme(view: View) {
        // Opens the theme picker for the session user's classroom id.
        ThemesPopupDialog.show(this, AppDelegate.getSession().user.classroom.toLong(), null)
    }

    fun onClickSaveChanges(view: View) {
        showProgressDialog(false)
        (binding.recyclerView.adapter as StudentsAdapter).getSelectedItem()?.let { selectedChild ->
            ParentAPI.changeChild(selectedChild.id) { result ->
                dismissProgressDialog()
                // On success the save button is disabled and dimmed so the same change cannot be
                // sent twice. On failure only the progress dialog is dismissed.
                if (result.success) {
                    binding.saveButton.isEnabled = false
                    binding.saveButton.alpha = 0.5F
                    showProgressDialog(false)
                    // The user is fetched again before the preferences are written, and recreate
                    // runs last so the rebuilt activity reads the new student, classroom and the
                    // theme stored for that classroom.
                    UserAPI.getUserInfo {
                        dismissProgressDialog()
                        AppPrefManager.setDefaultStudentID(selectedChild.id)
                        AppPrefManager.setDefaultStudentClassroom(selectedChild.classroom.id)
                        // The theme saved for the new classroom becomes the app theme, so the
                        // recreated screen uses it.
                        AppPrefManager.setAppTheme(AppPrefManager.getAppThemeForClassroom(selectedChild.classroom.id.toLong()).toInt())
                        recreate()
                    }
                }
            }
        }
    }

    private fun rotateRight(view: View) {
        // Turns the view to an absolute 90 degrees over 500 ms at constant speed. Repeated calls
        // while already at 90 change nothing.
        val animation = view.animate()
        animation.rotation(90f)
            .setInterpolator(LinearInterpolator())
            .setStartDelay(0)
            .setDuration(500)
            .setListener(object : Animator.AnimatorListener {
                // Every callback is empty, so the animation does nothing besides the rotation.
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            .start()
    }

    private fun rotateDown(view: View) {
        // Turns the view back to an absolute 0 degrees with the same timing as rotateRight.
        val animation = view.animate()
        animation.rotation(0f)
            .setInterpolator(LinearInterpolator())
            .setStartDelay(0)
            .setDuration(500)
            .setListener(object : Animator.AnimatorListener {
                // Every callback is empty, so the animation does nothing besides the rotation.
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            .start()
    }

    /**
     * Declared inner so its rows can call the activity's selectedChild and activateSaveButton and
     * load images with the activity as the Glide context.
     */
    private inner class StudentsAdapter : ListAdapter<MUserChild, RecyclerView.ViewHolder>(
        StudentsDiffCallback()
    ) {
        /**
         * Returns the first child in the shown list with its selected flag set, or null when none
         * is selected.
         */
        fun getSelectedItem(): MUserChild? {
            return currentList.find { it.selected }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val binding = ItemChildBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return StudentsViewHolder(binding)
        }

        /**
         * The cast holds because onCreateViewHolder only ever returns StudentsViewHolder.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as StudentsViewHolder).apply {
                updateView(getItem(position))
            }
        }

        private inner class StudentsViewHolder(
            private val binding: ItemChildBinding
        ) : RecyclerView.ViewHolder(binding.root) {

            private var mUserChild: MUserChild? = null

            fun updateView(mUserChild: MUserChild) {
                // Every view is set on each bind, since a recycled holder keeps the state of the
                // row it showed before.
                binding.nameTextView.text = mUserChild.nameAndSurname

                // The checkbox background follows the child's selected flag. A row is only redrawn
                // when the adapter rebinds it after a submitList.
                if (mUserChild.selected) {
                    binding.ivCheckbox.background = ContextCompat.getDrawable(
                        itemView.context,
                        R.drawable.checkbox_selected
                    )
                } else {
                    binding.ivCheckbox.background = ContextCompat.getDrawable(
                        itemView.context,
                        R.drawable.checkbox_unselected
                    )
                }

                // With a single child the checkbox is INVISIBLE rather than GONE, so the row keeps
                // its layout space.
                if (currentList.size > 1) {
                    binding.ivCheckbox.visibility = View.VISIBLE
                } else {
                    binding.ivCheckbox.visibility = View.INVISIBLE
                }

                // The avatar URL is the session file server URL joined to the child's avatar path,
                // passed through VelmevexGlideModule.getUrl. The ic_user drawable is shown until
                // the image loads.
                Glide.with(this@ParentProfileActivity)
                    .load(
                        VelmevexGlideModule.getUrl(AppDelegate.getSession().fileServerUrl + mUserChild.avatarPath)
                    )
                    .placeholder(R.drawable.ic_user)
                    .into(binding.avatarImageView)

                // Tapping a child that is already selected does nothing. Tapping another one
                // enables save and moves the selection, but nothing is sent until
                // onClickSaveChanges.
                binding.parentLayout.setOnClickListener {
                    if (!mUserChild.selected) {
                        activateSaveButton()

                        selectedChild(mUserChild)
                    }
                }
            }
        }
    }

    /**
     * Items are matched with MUserChild equality. Contents always count as changed, because
     * selectedChild flips flags on the same objects, so old and new items look alike and would
     * otherwise never be rebound.
     */
    class StudentsDiffCallback : DiffUtil.ItemCallback<MUserChild>() {
        override fun areItemsTheSame(oldItem: MUserChild, newItem: MUserChild): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: MUserChild, newItem: MUserChild): Boolean {
            // Returning false makes DiffUtil rebind every matched row on each submitList, so the
            // checkbox drawables follow the new selection.
            return false
        }
    }

}
