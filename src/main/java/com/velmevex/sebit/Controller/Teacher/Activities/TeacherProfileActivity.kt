/*
 * Shows the signed-in user's profile screen with school, name, phone, email, per-classroom theme
 * thumbnails, a calendar-sync switch, device details and the avatar, and lets the user change each
 * of them. initViews fills the views from the session user held by AppDelegate and attaches their
 * listeners, and it runs again whenever UserAPI.getUserInfo refreshes that session. A new avatar
 * goes through the popup, a permission check, the EasyImage picker, onActivityResult, a UCrop
 * square crop and imagePickerLauncher, and is uploaded only when Save runs updateAvatar. Phone
 * verification and contact editing both open CheckPasswordDialog first and only continue on
 * success. The calendar choice is stored on every toggle, and onResume reloads the avatar and
 * retries a picker that waited on the settings page.
 */
package com.velmevex.sebit.Controller.Teacher.Activities

import android.Manifest
import android.animation.Animator
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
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
import com.velmevex.sebit.Model.MAvatarRemoveResult
import com.velmevex.sebit.Model.MAvatarUploadResult
import com.velmevex.sebit.Model.MBaseResult
import com.velmevex.sebit.Model.Theme
import com.velmevex.sebit.Network.APIManager.OnGetMBaseResultListener
import com.velmevex.sebit.Network.Apis.AvatarAPI
import com.velmevex.sebit.Network.Apis.FrontEndAPI
import com.velmevex.sebit.Network.Apis.Listeners.OnAvatarRemoveResultListener
import com.velmevex.sebit.Network.Apis.Listeners.OnAvatarResultListener
import com.velmevex.sebit.Network.Apis.UserAPI
import com.velmevex.sebit.R
import com.velmevex.sebit.Utils.AppDelegate
import com.velmevex.sebit.Utils.AppPrefManager
import com.velmevex.sebit.Utils.BitmapHelper
import com.velmevex.sebit.Utils.CalendarSyncManager
import com.velmevex.sebit.Utils.DeviceUtils
import com.velmevex.sebit.Utils.ToastManager
import com.velmevex.sebit.Utils.Utils
import com.velmevex.sebit.Utils.UtilsKotlin
import com.velmevex.sebit.databinding.ActivityTeacherProfileBinding
import com.velmevex.sebit.databinding.LayoutChangeAvatarBinding
import com.yalantis.ucrop.UCrop
import pl.aprilapps.easyphotopicker.ChooserType
import pl.aprilapps.easyphotopicker.EasyImage
import pl.aprilapps.easyphotopicker.MediaFile
import pl.aprilapps.easyphotopicker.MediaSource

class TeacherProfileActivity : BaseActivity() {

    /**
     * Set in onCreate before initViews runs, so every handler below can use it without a null
     * check.
     */
    private lateinit var binding: ActivityTeacherProfileBinding
    /**
     * Built on first use by whichever of onClickChangeAvatar's two branches or onActivityResult
     * runs first, then reused, so its chooser title is the one from that first builder.
     */
    private var easyImage: EasyImage? = null
    /**
     * Output of the last successful crop, set by imagePickerLauncher and read by updateAvatar on
     * Save; null until a crop succeeds, and it is not cleared after an upload.
     */
    private var avatarUri: Uri? = null
    /**
     * Non-null only while the avatar popup is open; onClickChangeAvatar(View) builds a popup only
     * when it is null, and dismissAvatarPopup clears it.
     */
    private var popupAvatarWindow: PopupWindow? = null
    /**
     * Becomes true in cropImage and never goes back to false, so from then on onResume no longer
     * loads the session avatar over the local preview.
     */
    private var didUpdateImage: Boolean = false
    /**
     * Starts at -1 and grows by one with each activateSaveButton call, so the first call makes it
     * 0.
     */
    private var saveButtonFlags = -1

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, which
     * the Activity Result API requires; it receives only the UCrop result that cropImage launches.
     */
    private val imagePickerLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if (data != null) {
                // UCrop.getOutput reads the destination Uri back from the result intent, which is
                // the file cropImage created; a cancelled crop is not RESULT_OK, so the previous
                // avatarUri and preview stay.
                avatarUri = UCrop.getOutput(data)
                // Shows the cropped image as a preview only; nothing reaches the server until Save
                // calls updateAvatar.
                Glide.with(this)
                    .load(avatarUri)
                    .placeholder(R.drawable.ic_user)
                    .into(binding.avatarImageView)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before initViews, which reads binding on its first line.
        binding = ActivityTeacherProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        showBackButton()
        initViews()
    }

    /**
     * initViews runs again after each user-info refresh, so every listener here is replaced rather
     * than added. arrowState restarts from the device info's current visibility on each call.
     */
    override fun initViews() {
            // The stored theme number is used as an index into Theme.values(), so it must lie
            // between 0 and the enum's size minus one or this throws; classrooms 9 to 12 match the
            // four onClickChangeTheme handlers below.
            binding.themeImage9.setImageResource(Theme.values()[AppPrefManager.getAppThemeForClassroom(9L).toInt()].getThemeDrawable())
            binding.themeImage10.setImageResource(Theme.values()[AppPrefManager.getAppThemeForClassroom(10L).toInt()].getThemeDrawable())
            binding.themeImage11.setImageResource(Theme.values()[AppPrefManager.getAppThemeForClassroom(11L).toInt()].getThemeDrawable())
            binding.themeImage12.setImageResource(Theme.values()[AppPrefManager.getAppThemeForClassroom(12L).toInt()].getThemeDrawable())
            // Read from the session on each call, so after a getUserInfo refresh the new name,
            // phone and email appear.
            val teacher = AppDelegate.getSession().user
            binding.schoolNameTextView.text = teacher.schoolName
            binding.nameTextView.text = teacher.getUserFullName()
            // Splits ten digits into 3-3-2-2 groups: "5321234567" becomes "(532) 123-45-67". Any
            // other number has no match and is shown unchanged, and a null number shows a dash.
            val regex = "^(\\d{3})(\\d{3})(\\d{2})(\\d{2})$".toRegex()
            binding.cellPhoneText.text =
                teacher.mobilePhone?.replace(regex, "($1) $2-$3-$4") ?: "—"
            // A null, empty or whitespace-only email shows the dash.
            binding.emailText.text =
                if (!teacher.email.isNullOrBlank()) teacher.email else "—"
            // Loaded before the listener below is attached, so on the first call showing the
            // stored value does not enable Save or request permissions.
            binding.syncWithCalendarCheckBox.isChecked = AppPrefManager.syncWithCalendar()
            // Any toggle enables Save and runs updateCalendarSyncStatus, which stores the box's state.
            binding.syncWithCalendarCheckBox.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
                activateSaveButton()
                updateCalendarSyncStatus()
            }

            // The verify link shows only for a number that is non-null, not yet validated and
            // exactly 10 characters long; any other case hides it.
            if (teacher.mobilePhone != null && !teacher.mobilePhoneValidate && teacher.mobilePhone.length == 10) {
                binding.tvVerifyPhoneNumber.visibility = View.VISIBLE
            } else {
                binding.tvVerifyPhoneNumber.visibility = View.GONE
            }

            // The lambda keeps the teacher read on this call; a later initViews replaces the
            // listener with one holding the refreshed user.
            binding.tvVerifyPhoneNumber.setOnClickListener{
                // Tapping needs one more rule than showing the link: the number must also start
                // with "5". A 10-digit number such as "4121234567" shows the link, but tapping it
                // goes to the invalid-number dialog in the else branch.
                if (teacher.mobilePhone != null && teacher.mobilePhone.length == 10 && teacher.mobilePhone.startsWith("5")) {
                    // Steps run in order: password check, then FrontEndAPI.setGsm, then
                    // PinCodeDialogV2, then a user-info refresh; each step starts only from the
                    // success callback of the one before.
                    CheckPasswordDialog.show(
                        supportFragmentManager,
                        object : CheckPasswordDialogListener {
                            override fun isSucceed(succeed: Boolean?) {
                                if (succeed == true) {
                                    showProgressDialog(false)
                                    FrontEndAPI.setGsm(teacher.mobilePhone, object : OnGetMBaseResultListener {
                                        override fun onGetResponse(result: MBaseResult?) {
                                            dismissProgressDialog()
                                            // A null result counts as failure and goes to the else
                                            // branch, where neither operation code matches it, so
                                            // it ends in the generic error dialog.
                                            if (result?.success == true) {
                                                val phoneNumber = teacher.mobilePhone
                                                // The PIN dialog gets the same number that was sent
                                                // to setGsm; only a callback value of true counts as
                                                // success.
                                                PinCodeDialogV2.show(supportFragmentManager, phoneNumber) { result ->
                                                    if (result == true) {
                                                        showProgressDialog(false)
                                                        // Refreshes the session user first, so initViews
                                                        // shows the new validation state and the dialog
                                                        // reads the number back from the session rather than
                                                        // from the captured teacher.
                                                        UserAPI.getUserInfo { response ->
                                                            dismissProgressDialog()
                                                            initViews()
                                                            showUpdatedGsmDialog(AppDelegate.getSession().user.mobilePhone.toString())
                                                        }
                                                    }
                                                    else {
                                                        // Any PIN result other than true, including null,
                                                        // ends here in an error dialog with a single OK
                                                        // button.
                                                        val dialogButtons = ArrayList<LovelyDialogButton>()
                                                        dialogButtons.add(
                                                            LovelyDialogButton(
                                                                R.string.okay,
                                                                R.drawable.blue_button_background,
                                                                0
                                                            )
                                                        )
                                                        LovelyDialog.show(
                                                            this@TeacherProfileActivity,
                                                            LovelyDialogType.error,
                                                            "Dikkat!",
                                                            "Beklenmedik bir hata gerçekleşti. Daha sonra tekrar deneyin.",
                                                            dialogButtons
                                                        ) {}
                                                    }
                                                }
                                            }
                                            else {
                                                // setGsm's two known rejections, a bad number format
                                                // and a number already in use, each get their own
                                                // message through showLovelyDialog; every other code
                                                // falls to the generic error dialog.
                                                if (result?.operationCode == HTTPStatusCode.INVALID_DATA_FORMAT) {
                                                    showLovelyDialog("Geçersiz telefon numarası! Lütfen \"Düzenle\" adımından geçerli telefon numarası girin.")
                                                }
                                                else if (result?.operationCode == HTTPStatusCode.ALREADY_EXIST_GSM) {
                                                    showLovelyDialog("Bu telefon numarası daha önce kullanılmıştır.")
                                                }
                                                else {
                                                    val dialogButtons = ArrayList<LovelyDialogButton>()
                                                    dialogButtons.add(
                                                        LovelyDialogButton(
                                                            R.string.okay,
                                                            R.drawable.blue_button_background,
                                                            0
                                                        )
                                                    )
                                                    LovelyDialog.show(
                                                        this@TeacherProfileActivity,
                                                        LovelyDialogType.error,
                                                        "Dikkat!",
                                                        "Beklenmedik bir hata gerçekleşti. Daha sonra tekrar deneyin.",
                                                        dialogButtons
                                                    ) {}
                                                }
                                            }
                                        }
                                    })
                                }
                                else {
                                    // Reached when the password check reports false or null; the
                                    // flow stops here and setGsm is never called.
                                    val dialogButtons = ArrayList<LovelyDialogButton>()
                                    dialogButtons.add(
                                        LovelyDialogButton(
                                            R.string.okay,
                                            R.drawable.blue_button_background,
                                            0
                                        )
                                    )
                                    LovelyDialog.show(
                                        this@TeacherProfileActivity,
                                        LovelyDialogType.error,
                                        "Dikkat!",
                                        "Çok sayıda hatalı deneme yaptın. Lütfen daha sonra tekrar dene.",
                                        dialogButtons
                                    ) {}
                                }
                            }
                        }
                    )
                }
                else {
                    // Reached when the number is null, not 10 characters long or does not start
                    // with "5", so no password check runs.
                    showLovelyDialog("Geçersiz telefon numarası! Lütfen \"Düzenle\" adımından geçerli telefon numarası girin.")
                }
            }

            // trimIndent removes the indentation shared by these lines, so each entry starts at
            // the left edge; SDK_INT is the numeric API level, such as 33, not a release name.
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

            // Starts from the current visibility rather than from a fixed value, so a rerun of
            // initViews keeps the header in step with the panel that is already open or closed.
            var arrowState = binding.deviceInfo.visibility == View.VISIBLE

            binding.layoutAppInfoHeader.setOnClickListener {
                if (arrowState) {
                    binding.deviceInfo.visibility = View.GONE
                    // Hiding turns the arrow to 90 degrees; showing turns it back to 0, so the
                    // arrow angle tracks the panel state.
                    rotateRight(binding.openLayoutArrow)
                }
                else {
                    binding.deviceInfo.visibility = View.VISIBLE
                    rotateDown(binding.openLayoutArrow)
                    // The 200 ms delay gives the newly visible text time to be laid out, so
                    // fullScroll reaches the real bottom of the content.
                    binding.layoutsScrollView.postDelayed({
                        binding.layoutsScrollView.fullScroll(View.FOCUS_DOWN)
                    }, 200)
                }
                arrowState = !arrowState
            }
    }

    /**
     * Shared by the verification flow and the contact-edit flow; the dialog's callback shows the
     * success toast, so that toast follows this dialog instead of showing beside it.
     */
    fun showUpdatedGsmDialog(phoneNumber: String) {
        val dialogButtons = ArrayList<LovelyDialogButton>()
        dialogButtons.add(LovelyDialogButton(R.string.okay, R.drawable.blue_button_background, 0))
        LovelyDialog.show(this,
            LovelyDialogType.info,
            "Kullanıcı Adı",
            "Sistemimizde doğrulanmış olan ${phoneNumber} nolu telefon numaranı Examplo'ya girişte kullanıcı adı olarak kullanabilirsin.",
            dialogButtons
        ) {
            ToastManager.show("Bilgileriniz başarıyla güncellendi!", ToastType.SUCCESS)
        }
    }

    //Sync with calendar
    private fun updateCalendarSyncStatus() {
        // The preference is written on each toggle, before any permission answer, so Save is not
        // needed for this setting.
        AppPrefManager.setSyncWithCalendar(binding.syncWithCalendarCheckBox.isChecked)
        if (binding.syncWithCalendarCheckBox.isChecked) {
            // The request runs only when at least one of the two calendar permissions is missing;
            // when both are already granted nothing is requested and
            // CalendarSyncManager.shouldSync is not called from here.
            if (ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_CALENDAR
                ) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.READ_CALENDAR
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                Dexter.withContext(this)
                    .withPermissions(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR)
                    .withListener(object: MultiplePermissionsListener {
                        override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                            // Called on every report whether or not the permissions were granted;
                            // the report itself is not inspected.
                            CalendarSyncManager.shouldSync()
                        }

                        override fun onPermissionRationaleShouldBeShown(
                            permissions: MutableList<PermissionRequest>,
                            token: PermissionToken
                        ) {
                            // Unchecking here fires the change listener, which enables Save again
                            // and stores the box's off state through updateCalendarSyncStatus.
                            // Cancelling the token then reports to onPermissionsChecked.
                            binding.syncWithCalendarCheckBox.isChecked = false
                            AppPrefManager.setSyncWithCalendar(false)
                            token.cancelPermissionRequest()
                            ToastManager.show("Takvime erişim yetkisi vermezseniz eşleme yapılmayacaktır.", ToastType.ERROR)
                        }
                    }).check()
            }
        }
    }

    /**
     * Called from the checkbox listener in this file; it only raises the button, and
     * onClickSaveChanges lowers it again.
     */
    private fun activateSaveButton() {
        binding.saveButton.isEnabled = true
        binding.saveButton.alpha = 1f
        saveButtonFlags++
    }

    /**
     * Password check first, then the edit dialog; the screen refreshes only when the dialog
     * reports that the phone or the email changed.
     */
    fun onClickEditContactInfoButton(view: View) {
        CheckPasswordDialog.show(
            supportFragmentManager,
            object : CheckPasswordDialogListener {
                override fun isSucceed(succeed: Boolean?) {
                    if (succeed == true) {
                        EditContactInfoDialog.show(
                            supportFragmentManager,
                            object : EditContactInfoDialogListener {
                                override fun isSucceed(isPhoneNumberChanged: Boolean?,
                                                        isMailChanged: Boolean?) {
                                    // When both are true the views refresh but neither the phone
                                    // dialog nor the toast below appears, since each branch needs
                                    // the other flag to be exactly false.
                                    if (isPhoneNumberChanged == true || isMailChanged == true) {
                                        showProgressDialog(false)
                                        UserAPI.getUserInfo { result ->
                                            dismissProgressDialog()
                                            initViews()
                                            if (isPhoneNumberChanged == true && isMailChanged == false) {
                                                // Read back from the refreshed session, so the
                                                // dialog shows the number the server now holds.
                                                val phoneNumber = AppDelegate.getSession().user.mobilePhone
                                                showUpdatedGsmDialog(phoneNumber)
                                            }
                                            else if (isPhoneNumberChanged == false && isMailChanged == true) {
                                                ToastManager.show("Bilgileriniz başarıyla güncellendi!", ToastType.SUCCESS)
                                            }
                                        }
                                    } else {
                                        // Reached when neither flag is true, which includes null
                                        // flags and an edit with no change, and shows the generic
                                        // error dialog.
                                        val dialogButtons = ArrayList<LovelyDialogButton>()
                                        dialogButtons.add(
                                            LovelyDialogButton(
                                                R.string.okay,
                                                R.drawable.blue_button_background,
                                                0
                                            )
                                        )
                                        LovelyDialog.show(
                                            this@TeacherProfileActivity,
                                            LovelyDialogType.error,
                                            "Dikkat!",
                                            "Beklenmedik bir hata gerçekleşti. Daha sonra tekrar deneyin.",
                                            dialogButtons
                                        ) {}
                                    }
                                }
                            })
                    } else {
                        // Reached when the password check reports false or null; the edit dialog
                        // is never opened.
                        val dialogButtons = ArrayList<LovelyDialogButton>()
                        dialogButtons.add(
                            LovelyDialogButton(
                                R.string.okay,
                                R.drawable.blue_button_background,
                                0
                            )
                        )
                        LovelyDialog.show(
                            this@TeacherProfileActivity,
                            LovelyDialogType.error,
                            "Dikkat!",
                            "Çok sayıda hatalı deneme yaptın. Lütfen daha sonra tekrar dene.",
                            dialogButtons
                        ) {}
                    }
                }
            }
        )
    }

    fun onClickSyncWithCalendar(view: View) {
        // Flipping the box fires its change listener, so tapping this row acts the same as tapping
        // the box: Save is enabled and the new state is stored.
        binding.syncWithCalendarCheckBox.isChecked = !binding.syncWithCalendarCheckBox.isChecked
    }

    /**
     * Only the avatar is sent from here; the calendar choice was already stored on toggle. The
     * info toast shows at once and does not wait for the upload's result.
     */
    fun onClickSaveChanges(view: View) {
        binding.saveButton.isEnabled = false
        binding.saveButton.alpha = 0.5f
        updateAvatar()
        ToastManager.show("Yapmış olduğunuz değişiklikler kaydedildi.", ToastType.INFO)
        // Keeps the soft keyboard hidden after saving.
        this.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    /**
     * This does nothing when no crop result exists. The session avatarPath changes only when the
     * server returns a path, and onFail shows an error toast.
     */
    private fun updateAvatar() {
        if (avatarUri != null) {
            // avatarUri comes from Uri.fromFile in cropImage, so its path is the local file path
            // of the crop.
            val path = avatarUri!!.path
            // 300 by 300 matches the crop's maximum result size in cropImage.
            val imageBase64 = BitmapHelper.loadBitmapBase64(
                path,
                300,
                300,
                1,
                true
            )

            // When the bitmap cannot be encoded nothing is sent and no message is shown.
            if (imageBase64 != null) {
                AvatarAPI.updateAvatar(imageBase64, object : OnAvatarResultListener {
                    override fun onGetData(result: MAvatarUploadResult) {
                        if (result.path != null) {
                            // Only the session path changes; the image on screen already shows the
                            // local crop preview and is not reloaded here.
                            AppDelegate.getSession().user.avatarPath = result.path
                        }
                        // the uploaded avatar becomes the user's, as the students' profiles link it
                        UserAPI.updateAvatarID(result.id) {}
                    }

                    // Any failure code leads to the same generic error toast; the session avatar
                    // path stays as it was.
                    override fun onFail(error: HTTPStatusCode) {
                        ToastManager.show("Beklenmedik bir hata gerçekleşti. Daha sonra tekrar deneyin.", ToastType.ERROR)
                    }
                })
            }
        }
    }

    fun onClickChangePassword(view: View) {
        val intent = Intent(this, ResetPasswordActivity::class.java)
        // Started without waiting for a result, so nothing on this screen changes when that
        // activity closes.
        intent.putExtra("showOldPassword", true)
        startActivity(intent)
    }

    fun onClickChangeAvatar(v: View) {
        // A second tap while the popup is open does nothing; the field is cleared only by
        // dismissAvatarPopup.
        if (popupAvatarWindow == null) {
            val inflater =
                getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val avatarAdjusterBinding = LayoutChangeAvatarBinding.inflate(
                inflater
            )
            // The popup spans the full width and is four anchor heights tall; a 50 px high anchor
            // gives a 200 px popup. The last argument makes it non-focusable.
            popupAvatarWindow = PopupWindow(
                avatarAdjusterBinding.root, LinearLayout.LayoutParams.MATCH_PARENT, v.height * 4, false
            )

            // The answer arrives later, so the icon1 view may change visibility after the popup is
            // already on screen.
            FrontEndAPI.checkAvatarExists { result ->
                if (result.responseValueSuccess) {
                    avatarAdjusterBinding.icon1.visibility = View.VISIBLE
                }
                else {
                    avatarAdjusterBinding.icon1.visibility = View.GONE
                }
            }

            // The remove request is started and the popup closes at once; the avatar on screen
            // changes only if onClickDeleteAvatar's callback gets a default URL.
            avatarAdjusterBinding.linearRemove.setOnClickListener {
                onClickDeleteAvatar()
                dismissAvatarPopup()
            }

            // 2 = gallery, 3 = camera
            avatarAdjusterBinding.linearChoiceGallery.setOnClickListener {
                onClickChangeAvatar(2)
                dismissAvatarPopup()
            }

            avatarAdjusterBinding.linearChoiceCamera.setOnClickListener {
                onClickChangeAvatar(3)
                dismissAvatarPopup()
            }

            popupAvatarWindow?.animationStyle = R.anim.anim_avatar_menu

            // Shifted three anchor widths to the left and four anchor heights up from the
            // drop-down spot; with a popup four heights tall, its bottom lines up with the
            // anchor's bottom edge, before any repositioning by the window.
            popupAvatarWindow?.showAsDropDown(v, -(v.width * 3), -v.height * 4)
        }
    }

    /**
     * Opens the camera for type 3 or the gallery for type 2 when that source's permission is
     * already held; otherwise it asks through checkPermissions, which calls back here once the
     * needed permission is granted.
     */
    private fun onClickChangeAvatar(type: Int) {
        val cameraPermission = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.CAMERA
        )
        // From API 30 on, storage permission is not checked for the gallery and counts as granted.
        val galleryPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            PackageManager.PERMISSION_GRANTED
        } else {
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
        if (type == 3 && cameraPermission == PackageManager.PERMISSION_GRANTED) {
            if (easyImage == null) {
                easyImage = EasyImage.Builder(this)
                    .setFolderName("examplo")
                    .setCopyImagesToPublicGalleryFolder(false)
                    .allowMultiple(false)
                    .setChooserTitle("Kamera ile fotoğraf çek")
                    .setChooserType(ChooserType.CAMERA_AND_GALLERY)
                    .build()
            }
            // The captured photo returns through onActivityResult, which passes it to
            // easyImage.handleActivityResult.
            easyImage!!.openCameraForImage(this)
        }
        else if (type == 2 && galleryPermission == PackageManager.PERMISSION_GRANTED) {
            if (easyImage == null) {
                easyImage = EasyImage.Builder(this)
                    .setFolderName("examplo")
                    .setCopyImagesToPublicGalleryFolder(false)
                    .allowMultiple(false)
                    .setChooserTitle("Galeriden fotoğraf seç")
                    .setChooserType(ChooserType.CAMERA_AND_GALLERY)
                    .build()
            }
            // The picked image returns through onActivityResult, the same as the camera path.
            easyImage!!.openGallery(this)
        }
        else {
            checkPermissions(type)
        }
    }

    /**
     * Asks for camera and storage together for either type, then decides from the report whether
     * to open the picker, send the user to settings or show a toast.
     */
    private fun checkPermissions(type: Int) {
        Dexter.withContext(this)
            .withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport) {
                    // With everything granted, calling back into onClickChangeAvatar now passes
                    // its permission check and opens the picker.
                    if (multiplePermissionsReport.areAllPermissionsGranted()) {
                        onClickChangeAvatar(type)
                    } else {
                        val shouldShowDialogToSettingsPage =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                // From API 30 on, a permanently denied storage permission does not
                                // trigger the settings dialog, matching the gallery check above
                                // that ignores it there.
                                multiplePermissionsReport.deniedPermissionResponses.any {
                                    it.permissionName != Manifest.permission.READ_EXTERNAL_STORAGE && it.isPermanentlyDenied
                                }
                            } else {
                                multiplePermissionsReport.isAnyPermissionPermanentlyDenied
                            }

                        if (shouldShowDialogToSettingsPage) {
                            // Result 1 stores the type so onResume can retry the picker when the
                            // user comes back from settings; result 2 shows a toast; any other
                            // result does nothing.
                            UtilsKotlin.showDialogToGoToSettings(this@TeacherProfileActivity, R.string.need_camera_and_gallery_permission, Settings.ACTION_APPLICATION_DETAILS_SETTINGS) { result: Int? ->
                                if (result == 1) {
                                    avatarChangeType = type
                                }
                                else if (result == 2) {
                                    ToastManager.show("Lütfen kamera ve galeri erişim izni veriniz!", ToastType.INFO)
                                }
                            }
                        }
                        else {
                            // Handles a partial grant: on API 29, a granted camera with denied
                            // storage still opens the camera for type 3.
                            val cameraPermission = ContextCompat.checkSelfPermission(
                                this@TeacherProfileActivity, Manifest.permission.CAMERA
                            )
                            val galleryPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                PackageManager.PERMISSION_GRANTED
                            } else {
                                ContextCompat.checkSelfPermission(
                                    this@TeacherProfileActivity,
                                    Manifest.permission.READ_EXTERNAL_STORAGE
                                )
                            }

                            if (type == 3 && cameraPermission == PackageManager.PERMISSION_GRANTED) {
                                onClickChangeAvatar(type)
                            }
                            else if (type == 2 && galleryPermission == PackageManager.PERMISSION_GRANTED) {
                                onClickChangeAvatar(type)
                            }
                            else {
                                // The toast is posted 200 ms later on the main looper.
                                Handler(Looper.getMainLooper()).postDelayed({
                                    ToastManager.show("Lütfen kamera ve galeri erişim izni veriniz!", ToastType.INFO)
                                }, 200)
                            }
                        }
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    list: List<PermissionRequest>,
                    permissionToken: PermissionToken
                ) {
                    // Continues straight to the system prompt without showing any rationale screen
                    // of its own.
                    permissionToken.continuePermissionRequest()
                }
            }).check()
    }

    /**
     * Clearing the field lets the next tap on the avatar button build a fresh popup.
     */
    private fun dismissAvatarPopup() {
        if (popupAvatarWindow != null) {
            popupAvatarWindow!!.dismiss()
            popupAvatarWindow = null
        }
    }

    /**
     * The session path and the image change only when the server returns a default avatar URL; a
     * null URL or a failure leaves both as they were and shows nothing.
     */
    private fun onClickDeleteAvatar() {
        FrontEndAPI.removeAvatar(object : OnAvatarRemoveResultListener {
            override fun onGetData(result: MAvatarRemoveResult) {
                if (result.defaultAvatarUrl != null) {
                    // Stored in the session first and then loaded back from it, so onResume and
                    // this call show the same path.
                    AppDelegate.getSession().setUserAvatarPath(result.defaultAvatarUrl)
                    Glide.with(this@TeacherProfileActivity)
                        .load(AppDelegate.getSession().getUserAvatarPath())
                        .placeholder(R.drawable.ic_user)
                        .into(binding.avatarImageView)
                }
            }

            override fun onFail(error: HTTPStatusCode) {}
        })
    }

    /**
     * easyImage is null when the activity was recreated while a picker was open, so it is built
     * here too. The UCrop result does not arrive here; it goes through imagePickerLauncher.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (easyImage == null) {
            easyImage = EasyImage.Builder(this)
                .setFolderName("examplo")
                .setCopyImagesToPublicGalleryFolder(false)
                .allowMultiple(false)
                .setChooserTitle("Galeriden fotoğraf seç")
                .setChooserType(ChooserType.CAMERA_AND_GALLERY)
                .build()
        }
        try {
            easyImage!!.handleActivityResult(
                requestCode,
                resultCode,
                data,
                this,
                object : EasyImage.Callbacks {
                    override fun onMediaFilesPicked(imageFiles: Array<MediaFile>, source: MediaSource) {
                        // Only a single picked file is cropped; any other count is ignored.
                        if (imageFiles.size == 1) {
                            val imageUri = Uri.fromFile(imageFiles[0].file)
                            cropImage(imageUri)
                        }
                    }

                    override fun onImagePickerError(error: Throwable, source: MediaSource) {
                        error.printStackTrace()
                        // Errors are printed and sent to Crashlytics; the user sees no message.
                        FirebaseCrashlytics.getInstance().recordException(error);
                    }

                    override fun onCanceled(source: MediaSource) {}
                    })
        } catch (e: Exception) {
        }
    }

    /**
     * -1 means no picker is waiting; checkPermissions sets a type here before sending the user to
     * the settings page, and onResume consumes it.
     */
    private var avatarChangeType: Int = -1

    /**
     * didUpdateImage is set before the crop screen opens, because onResume runs when that screen
     * closes and would otherwise load the session avatar over the new preview; it stays true even
     * when the crop is cancelled.
     */
    private fun cropImage(sourceUri: Uri) {
        didUpdateImage = true
        // BitmapHelper creates the destination file that UCrop writes to and that
        // imagePickerLauncher later reads back.
        val file = BitmapHelper.createImageFile()
        val uCrop = UCrop.of(sourceUri, Uri.fromFile(file))
            .withAspectRatio(1.0f, 1.0f)
            .withMaxResultSize(300, 300)
        val intent = uCrop.getIntent(this)
        imagePickerLauncher.launch(intent)
    }

    override fun onResume() {
        super.onResume()
        // A pending type is retried once and then reset, so a later resume does not open the
        // picker again; the retry repeats the permission check, which asks again if the user still
        // did not grant it.
        if (avatarChangeType != -1) {
            onClickChangeAvatar(avatarChangeType)
            avatarChangeType = -1
        }
        // Reloaded on each resume until a crop starts, so an avatar path changed elsewhere appears
        // here.
        if (!didUpdateImage) {
            Glide.with(this)
                .load(AppDelegate.getSession().getUserAvatarPath())
                .placeholder(R.drawable.ic_user)
                .into(binding.avatarImageView)
        }
    }

    /**
     * Only this thumbnail is changed from the callback; initViews reads the classroom 9 theme back
     * through AppPrefManager.
     */
    fun onClickChangeTheme9(view: View) {
        ThemesPopupDialog.show(this, 9L) { _, theme ->
            binding.themeImage9.setImageResource(theme.getThemeDrawable())
        }
    }

    fun onClickChangeTheme10(view: View) {
        ThemesPopupDialog.show(this, 10L) { _, theme ->
            binding.themeImage10.setImageResource(theme.getThemeDrawable())
        }
    }

    fun onClickChangeTheme11(view: View) {
        ThemesPopupDialog.show(this, 11L) { _, theme ->
            binding.themeImage11.setImageResource(theme.getThemeDrawable())
        }
    }

    fun onClickChangeTheme12(view: View) {
        ThemesPopupDialog.show(this, 12L) { _, theme ->
            binding.themeImage12.setImageResource(theme.getThemeDrawable())
        }
    }

    /**
     * Rotates to an absolute angle of 90 degrees rather than by 90, so repeated calls or a tap
     * during the animation still end at 90.
     */
    private fun rotateRight(view: View) {
        view.animate().rotation(90f)
            .setInterpolator(LinearInterpolator())
            .setStartDelay(0)
            .setDuration(500)
            .setListener(object : Animator.AnimatorListener {
                // None of the listener's callbacks does anything.
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    /* No operation */
                }

                override fun onAnimationCancel(animation: Animator) {
                    /* No operation */
                }

                override fun onAnimationRepeat(animation: Animator) {
                    /* No operation */
                }
            })
            .start()
    }

    /**
     * Turns the arrow back to an absolute angle of 0 over 500 ms, the state initViews uses while
     * the device info is shown.
     */
    private fun rotateDown(view: View) {
        view.animate().rotation(0f)
            .setInterpolator(LinearInterpolator())
            .setStartDelay(0)
            .setDuration(500)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    /* No operation */
                }

                override fun onAnimationCancel(animation: Animator) {
                    /* No operation */
                }

                override fun onAnimationRepeat(animation: Animator) {
                    /* No operation */
                }
            })
            .start()
    }
}
