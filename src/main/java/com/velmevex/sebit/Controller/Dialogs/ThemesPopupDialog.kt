/*
 * Shows a dialog where the user picks a colour family and a light or dark mode, previews the
 * choice by recolouring the dialog itself, and stores it when applied. initView reads the stored
 * preferences, marks the current choice and, for teachers, hides colours already taken by other
 * classrooms. The colour buttons and the mode switch then update chosenTheme and isLightSelected,
 * and the apply handler reconciles the two before storing the result. The companion show sets the
 * classroom and the callback before the fragment is shown, and a dialog restored from saved state
 * closes itself because those fields are only set there. All recolouring goes through
 * changePopupTheme, which takes five colour resources per palette.
 */
package com.velmevex.sebit.Controller.Dialogs

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.forEach

import com.velmevex.sebit.Bases.BaseActivity
import com.velmevex.sebit.Bases.BaseDialog
import com.velmevex.sebit.CustomControl.ButtonWithFontIcon
import com.velmevex.sebit.Model.Theme
import com.velmevex.sebit.Network.Apis.FrontEndAPI
import com.velmevex.sebit.R
import com.velmevex.sebit.Utils.AppPrefManager
import com.velmevex.sebit.databinding.DialogThemesPopupBinding

/**
 * Holds its state in plain fields set by show(), not in arguments, so the fields exist only for
 * the instance that show() built.
 */
class ThemesPopupDialog : BaseDialog() {
    /**
     * Stays null until onCreateView inflates the layout; every view access goes through binding.
     */
    private var _binding: DialogThemesPopupBinding? = null
    /**
     * True while the dialog previews the light palette. It picks between the light and dark colour
     * resources and between the LIGHT and DARK theme constants in each colour button's click
     * handler.
     */
    private var isLightSelected = false
    /**
     * Optional callback run at the end of the apply handler with the classroom and the final
     * theme; it is null when the caller passes none.
     */
    private var returnData: ((classRoom: Long, theme: Theme) -> Unit)? = null
    /**
     * -1 means no specific classroom was given. initView then skips the per-classroom lookup, and
     * no classroom number compared in reserveClassSpecificThemes can equal it.
     */
    private var classroom: Long = -1
    /**
     * Throws if read while _binding is still null, so any method that uses views must run after
     * onCreateView.
     */
    private val binding get() = _binding!!
    /**
     * Starts from the app-wide theme; initView switches a teacher to the classroom's stored theme.
     * The stored number is used as an index into Theme.values(), so an out-of-range value throws.
     */
    private var chosenTheme = Theme.values()[AppPrefManager.getAppTheme().toInt()]
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // rootView is reused when already set. Inflation, and with it the assignment of _binding,
        // happens only on the first call.
        if (rootView == null) {
            _binding = DialogThemesPopupBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A non-null savedInstanceState means the system recreated the fragment with a fresh
        // instance whose classroom is -1 and whose returnData is null.
        super.onViewCreated(view, savedInstanceState)
        // A recreated dialog has lost its classroom and callback, so it is closed instead.
        if (savedInstanceState != null) {
            dismiss()
            return
        }
        // Runs only for a dialog freshly created through show(), so classroom and returnData are
        // already in place.
        initView()
    }


    /**
     * Order matters: chosenTheme must be settled before changePopupThemeOnModeChange, because that
     * method picks the palette family from chosenTheme.
     */
    @SuppressLint("SetTextI18n")
    fun initView() = with(binding) {
        // A teacher editing one classroom starts from that classroom's stored theme.
        if (AppPrefManager.isUserTeacher() && classroom != -1L) {
            // Uses the classroom's stored theme number as an index into Theme.values(), replacing
            // the app-wide theme that the field started from.
            chosenTheme = Theme.values()[AppPrefManager.getAppThemeForClassroom(classroom).toInt()]
        }
        // Previews with the light or dark side of the app-wide theme. This call also sets
        // isLightSelected, but the next line overwrites it with AppPrefManager.isLightTheme().
        changePopupThemeOnModeChange(Theme.values()[AppPrefManager.getAppTheme().toInt()].isLight())
        // From here on, colour buttons pick their variant from this stored flag until the switch
        // is toggled.
        isLightSelected = AppPrefManager.isLightTheme()
        // A checked switch means dark mode. It is set before the listener is attached, so this
        // initial value does not trigger a recolour.
        themeModeSwitch.isChecked = !AppPrefManager.isLightTheme()

        // The two icons mirror the switch: lightIcon shows in light mode and nightIcon in dark
        // mode.
        if (!AppPrefManager.isLightTheme()) {
            lightIcon.visibility = View.GONE
            nightIcon.visibility = View.VISIBLE
        } else {
            lightIcon.visibility = View.VISIBLE
            nightIcon.visibility = View.GONE
        }

        // Toggling recolours the dialog with chosenTheme's colour family in the new mode. For
        // example, with chosenTheme PURPLE_LIGHT, checking the switch applies purple_800,
        // purple_900, purple_700, purple_600 and purple_prime_500.
        themeModeSwitch.setOnCheckedChangeListener { _, isChecked ->
            changePopupThemeOnModeChange(isChecked.not())
            if (isChecked) {
                lightIcon.visibility = View.GONE
                nightIcon.visibility = View.VISIBLE
            } else {
                lightIcon.visibility = View.VISIBLE
                nightIcon.visibility = View.GONE
            }
        }

        // Hides every check icon first, so the icon that reserveClassSpecificThemes shows for the
        // edited classroom is the only one left visible. For non-teachers nothing here shows an
        // icon again.
        clearChosenButton()
        if (AppPrefManager.isUserTeacher()) {
            // Checks classrooms 9 through 12 in turn; each stored theme either marks this
            // classroom's colour or reserves that colour for another classroom.
            for (i in 9..12) reserveClassSpecificThemes(i.toLong())
        }

        // Listeners are attached last, after the initial state has been drawn.
        setOnClickListeners()
    }

    /**
     * Maps one classroom's stored theme to its colour button. Both the LIGHT and DARK constants of
     * a family select the same button.
     */
    @SuppressLint("SetTextI18n")
    private fun reserveClassSpecificThemes(classroomLocal: Long) = with(binding) {
        // The stored number indexes Theme.values() directly, so a value outside its range throws
        // here.
        when (Theme.values()[AppPrefManager.getAppThemeForClassroom(classroomLocal).toInt()]) {
            Theme.BLUE_LIGHT, Theme.BLUE_DARK -> {
                if (classroomLocal == classroom) {
                    blueButton.iconView.visibility = View.VISIBLE
                } else {
                    // Hiding the button keeps the user from picking a colour that another
                    // classroom already holds.
                    blueButton.visibility = View.GONE
                    blueChosenLayout.visibility = View.VISIBLE
                    blueClassroomName.text = "$classroomLocal. Sınıf"
                }
            }

            Theme.PURPLE_LIGHT, Theme.PURPLE_DARK -> {
                if (classroomLocal == classroom) {
                    purpleButton.iconView.visibility = View.VISIBLE
                } else {
                    purpleButton.visibility = View.GONE
                    purpleChosenLayout.visibility = View.VISIBLE
                    purpleClassroomName.text = "$classroomLocal. Sınıf"
                }
            }

            Theme.PINK_LIGHT, Theme.PINK_DARK -> {
                if (classroomLocal == classroom) {
                    pinkButton.iconView.visibility = View.VISIBLE
                } else {
                    pinkButton.visibility = View.GONE
                    pinkChosenLayout.visibility = View.VISIBLE
                    pinkClassroomName.text = "$classroomLocal. Sınıf"
                }
            }

            Theme.ROSE_LIGHT, Theme.ROSE_DARK -> {
                if (classroomLocal == classroom) {
                    roseButton.iconView.visibility = View.VISIBLE
                } else {
                    roseButton.visibility = View.GONE
                    roseChosenLayout.visibility = View.VISIBLE
                    roseClassroomName.text = "$classroomLocal. Sınıf"
                }
            }

            Theme.BRICK_LIGHT, Theme.BRICK_DARK -> {
                if (classroomLocal == classroom) {
                    brickButton.iconView.visibility = View.VISIBLE
                } else {
                    brickButton.visibility = View.GONE
                    brickChosenLayout.visibility = View.VISIBLE
                    brickClassroomName.text = "$classroomLocal. Sınıf"
                }
            }

            Theme.MUSTARD_LIGHT, Theme.MUSTARD_DARK -> {
                if (classroomLocal == classroom) {
                    mustardButton.iconView.visibility = View.VISIBLE
                } else {
                    mustardButton.visibility = View.GONE
                    mustardChosenLayout.visibility = View.VISIBLE
                    mustardClassroomName.text = "$classroomLocal. Sınıf"
                }
            }

            Theme.LIME_LIGHT, Theme.LIME_DARK -> {
                if (classroomLocal == classroom) {
                    limeButton.iconView.visibility = View.VISIBLE
                } else {
                    limeButton.visibility = View.GONE
                    limeChosenLayout.visibility = View.VISIBLE
                    limeClassroomName.text = "$classroomLocal. Sınıf"
                }
            }

            Theme.GREEN_LIGHT, Theme.GREEN_DARK -> {
                if (classroomLocal == classroom) {
                    greenButton.iconView.visibility = View.VISIBLE
                } else {
                    greenButton.visibility = View.GONE
                    greenChosenLayout.visibility = View.VISIBLE
                    greenClassroomName.text = "$classroomLocal. Sınıf"
                }
            }

            Theme.TURQUOISE_LIGHT, Theme.TURQUOISE_DARK -> {
                if (classroomLocal == classroom) {
                    turquoiseButton.iconView.visibility = View.VISIBLE
                } else {
                    turquoiseButton.visibility = View.GONE
                    turquoiseChosenLayout.visibility = View.VISIBLE
                    turquoiseClassroomName.text = "$classroomLocal. Sınıf"
                }
            }

            Theme.TEAL_LIGHT, Theme.TEAL_DARK -> {
                if (classroomLocal == classroom) {
                    tealButton.iconView.visibility = View.VISIBLE
                } else {
                    tealButton.visibility = View.GONE
                    tealChosenLayout.visibility = View.VISIBLE
                    tealClassroomName.text = "$classroomLocal. Sınıf"
                }
            }

            else -> {}
        }
    }


    /**
     * Each colour button does the same two steps: it previews its palette in the mode given by
     * isLightSelected at click time, then records the matching LIGHT or DARK theme and moves the
     * check icon to itself.
     */
    private fun setOnClickListeners() = with(binding) {
        purpleButton.setOnClickListener {
            // Arguments in order: the mode bar background (100 light, 800 dark), the button area
            // background (50/900), the root background (200/700), the title background (500/600),
            // and the accent prime_500, which is the same in both modes.
            changePopupTheme(
                if (isLightSelected) R.color.purple_100 else R.color.purple_800,
                if (isLightSelected) R.color.purple_50 else R.color.purple_900,
                if (isLightSelected) R.color.purple_200 else R.color.purple_700,
                if (isLightSelected) R.color.purple_500 else R.color.purple_600,
                R.color.purple_prime_500
            )

            onClickThemeButton(purpleButton, if (isLightSelected) Theme.PURPLE_LIGHT else Theme.PURPLE_DARK)
        }

        pinkButton.setOnClickListener {
            changePopupTheme(
                if (isLightSelected) R.color.pink_100 else R.color.pink_800,
                if (isLightSelected) R.color.pink_50 else R.color.pink_900,
                if (isLightSelected) R.color.pink_200 else R.color.pink_700,
                if (isLightSelected) R.color.pink_500 else R.color.pink_600,
                R.color.pink_prime_500
            )

            onClickThemeButton(pinkButton, if (isLightSelected) Theme.PINK_LIGHT else Theme.PINK_DARK)
        }

        roseButton.setOnClickListener {
            changePopupTheme(
                if (isLightSelected) R.color.rose_100 else R.color.rose_800,
                if (isLightSelected) R.color.rose_50 else R.color.rose_900,
                if (isLightSelected) R.color.rose_200 else R.color.rose_700,
                if (isLightSelected) R.color.rose_500 else R.color.rose_600,
                R.color.rose_prime_500
            )

            onClickThemeButton(roseButton, if (isLightSelected) Theme.ROSE_LIGHT else Theme.ROSE_DARK)
        }

        brickButton.setOnClickListener {
            changePopupTheme(
                if (isLightSelected) R.color.brick_100 else R.color.brick_800,
                if (isLightSelected) R.color.brick_50 else R.color.brick_900,
                if (isLightSelected) R.color.brick_200 else R.color.brick_700,
                if (isLightSelected) R.color.brick_500 else R.color.brick_600,
                R.color.brick_prime_500
            )

            onClickThemeButton(brickButton, if (isLightSelected) Theme.BRICK_LIGHT else Theme.BRICK_DARK)
        }

        mustardButton.setOnClickListener {
            changePopupTheme(
                if (isLightSelected) R.color.mustard_100 else R.color.mustard_800,
                if (isLightSelected) R.color.mustard_50 else R.color.mustard_900,
                if (isLightSelected) R.color.mustard_200 else R.color.mustard_700,
                if (isLightSelected) R.color.mustard_500 else R.color.mustard_600,
                R.color.mustard_prime_500
            )

            onClickThemeButton(mustardButton, if (isLightSelected) Theme.MUSTARD_LIGHT else Theme.MUSTARD_DARK)
        }

        limeButton.setOnClickListener {
            changePopupTheme(
                if (isLightSelected) R.color.lime_100 else R.color.lime_800,
                if (isLightSelected) R.color.lime_50 else R.color.lime_900,
                if (isLightSelected) R.color.lime_200 else R.color.lime_700,
                if (isLightSelected) R.color.lime_500 else R.color.lime_600,
                R.color.lime_prime_500
            )

            onClickThemeButton(limeButton, if (isLightSelected) Theme.LIME_LIGHT else Theme.LIME_DARK)
        }

        greenButton.setOnClickListener {
            changePopupTheme(
                if (isLightSelected) R.color.green_100 else R.color.green_800,
                if (isLightSelected) R.color.green_50 else R.color.green_900,
                if (isLightSelected) R.color.green_200 else R.color.green_700,
                if (isLightSelected) R.color.green_500 else R.color.green_600,
                R.color.green_prime_500
            )

            onClickThemeButton(greenButton, if (isLightSelected) Theme.GREEN_LIGHT else Theme.GREEN_DARK)
        }

        turquoiseButton.setOnClickListener {
            changePopupTheme(
                if (isLightSelected) R.color.turquoise_100 else R.color.turquoise_800,
                if (isLightSelected) R.color.turquoise_50 else R.color.turquoise_900,
                if (isLightSelected) R.color.turquoise_200 else R.color.turquoise_700,
                if (isLightSelected) R.color.turquoise_500 else R.color.turquoise_600,
                R.color.turquoise_prime_500
            )

            onClickThemeButton(turquoiseButton, if (isLightSelected) Theme.TURQUOISE_LIGHT else Theme.TURQUOISE_DARK)
        }

        tealButton.setOnClickListener {
            changePopupTheme(
                if (isLightSelected) R.color.teal_100 else R.color.teal_800,
                if (isLightSelected) R.color.teal_50 else R.color.teal_900,
                if (isLightSelected) R.color.teal_200 else R.color.teal_700,
                if (isLightSelected) R.color.teal_500 else R.color.teal_600,
                R.color.teal_prime_500
            )

            onClickThemeButton(tealButton, if (isLightSelected) Theme.TEAL_LIGHT else Theme.TEAL_DARK)
        }

        blueButton.setOnClickListener {
            changePopupTheme(
                if (isLightSelected) R.color.blue_100 else R.color.blue_800,
                if (isLightSelected) R.color.blue_50 else R.color.blue_900,
                if (isLightSelected) R.color.blue_200 else R.color.blue_700,
                if (isLightSelected) R.color.blue_500 else R.color.blue_600,
                R.color.blue_prime_500
            )

            onClickThemeButton(blueButton, if (isLightSelected) Theme.BLUE_LIGHT else Theme.BLUE_DARK)
        }

        // Closes without storing anything; chosenTheme and the switch state are discarded with the
        // dialog.
        cancelButton.setOnClickListener {
            dismiss()
        }

        // The apply handler makes the theme's light/dark side match the switch, stores it for the
        // classroom, and reports it. The dialog is dismissed first; the steps after that use
        // binding and fields, which are still held by this instance.
        applyButton.setOnClickListener {
            dismiss()
            // The flip is needed when the switch was toggled after a colour was picked, or when no
            // colour was picked and chosenTheme still holds the stored theme. For example,
            // PURPLE_LIGHT with the switch checked is reversed through getReverseTheme.
            if (themeModeSwitch.isChecked) {
                //Switch konumu KOYU mod
                if (chosenTheme.isLight()) {
                    chosenTheme = chosenTheme.getReverseTheme()
                }
            } else {
                //Switch konumu AÇIK mod
                if (!chosenTheme.isLight()) {
                    chosenTheme = chosenTheme.getReverseTheme()
                }
            }
            // Stored under the classroom id even when the classroom is -1.
            AppPrefManager.setAppThemeForClass(classroom, chosenTheme.ordinal)
            // Called after the local preference is written, with no arguments, so it works from
            // the stored configuration.
            FrontEndAPI.updateThemeConfig()
            // The whole app switches theme only for students and parents, or when a teacher edits
            // their default classroom. Otherwise only the per-classroom value changes.
            if (AppPrefManager.isUserStudent() || AppPrefManager.getTeacherDefaultClassroom() == classroom || AppPrefManager.isUserParent()) {
                AppPrefManager.setAppTheme(chosenTheme.ordinal)
                // Recreating the host activity makes it draw with the newly stored app theme; it
                // uses the activity field that show() set.
                activity.recreate()
            }
            // Runs after any recreate request, and receives the final theme after the flip.
            returnData?.invoke(classroom, chosenTheme)
        }
    }

    /**
     * Sets isLightSelected, then paints every text label black in light mode or white in dark
     * mode, then applies chosenTheme's palette in the requested mode. The colour family comes from
     * chosenTheme, while light or dark comes from the argument, so a TEAL_DARK choice can be
     * previewed with teal_100 and the other light colours.
     */
    private fun changePopupThemeOnModeChange(isLight: Boolean) = with(binding) {
        isLightSelected = isLight
        // The colour is resolved through binding.root.context rather than getColor, so it does not
        // fall back to 0.
        val color = ContextCompat.getColor(binding.root.context, if (isLight) R.color.black_1000 else R.color.white_1000)

        themeModeInfoText.setTextColor(color)
        purpleClassroomName.setTextColor(color)
        blueClassroomName.setTextColor(color)
        limeClassroomName.setTextColor(color)
        brickClassroomName.setTextColor(color)
        greenClassroomName.setTextColor(color)
        mustardClassroomName.setTextColor(color)
        pinkClassroomName.setTextColor(color)
        roseClassroomName.setTextColor(color)
        turquoiseClassroomName.setTextColor(color)
        tealClassroomName.setTextColor(color)
        purpleName.setTextColor(color)
        blueName.setTextColor(color)
        limeName.setTextColor(color)
        brickName.setTextColor(color)
        greenName.setTextColor(color)
        mustardName.setTextColor(color)
        pinkName.setTextColor(color)
        roseName.setTextColor(color)
        turquoiseName.setTextColor(color)
        tealName.setTextColor(color)

        // Same resource table as the button click handlers; keep the two in step when adding a
        // colour. A theme outside these families leaves the current palette unchanged.
        when (chosenTheme) {
            Theme.BLUE_LIGHT, Theme.BLUE_DARK -> {
                changePopupTheme(
                    if (isLight) R.color.blue_100 else R.color.blue_800,
                    if (isLight) R.color.blue_50 else R.color.blue_900,
                    if (isLight) R.color.blue_200 else R.color.blue_700,
                    if (isLight) R.color.blue_500 else R.color.blue_600,
                    R.color.blue_prime_500
                )
            }

            Theme.PURPLE_LIGHT, Theme.PURPLE_DARK -> {
                changePopupTheme(
                    if (isLight) R.color.purple_100 else R.color.purple_800,
                    if (isLight) R.color.purple_50 else R.color.purple_900,
                    if (isLight) R.color.purple_200 else R.color.purple_700,
                    if (isLight) R.color.purple_500 else R.color.purple_600,
                    R.color.purple_prime_500
                )
            }

            Theme.PINK_LIGHT, Theme.PINK_DARK -> {
                changePopupTheme(
                    if (isLight) R.color.pink_100 else R.color.pink_800,
                    if (isLight) R.color.pink_50 else R.color.pink_900,
                    if (isLight) R.color.pink_200 else R.color.pink_700,
                    if (isLight) R.color.pink_500 else R.color.pink_600,
                    R.color.pink_prime_500
                )
            }

            Theme.ROSE_LIGHT, Theme.ROSE_DARK -> {
                changePopupTheme(
                    if (isLight) R.color.rose_100 else R.color.rose_800,
                    if (isLight) R.color.rose_50 else R.color.rose_900,
                    if (isLight) R.color.rose_200 else R.color.rose_700,
                    if (isLight) R.color.rose_500 else R.color.rose_600,
                    R.color.rose_prime_500
                )
            }

            Theme.BRICK_LIGHT, Theme.BRICK_DARK -> {
                changePopupTheme(
                    if (isLight) R.color.brick_100 else R.color.brick_800,
                    if (isLight) R.color.brick_50 else R.color.brick_900,
                    if (isLight) R.color.brick_200 else R.color.brick_700,
                    if (isLight) R.color.brick_500 else R.color.brick_600,
                    R.color.brick_prime_500
                )
            }

            Theme.MUSTARD_LIGHT, Theme.MUSTARD_DARK -> {
                changePopupTheme(
                    if (isLight) R.color.mustard_100 else R.color.mustard_800,
                    if (isLight) R.color.mustard_50 else R.color.mustard_900,
                    if (isLight) R.color.mustard_200 else R.color.mustard_700,
                    if (isLight) R.color.mustard_500 else R.color.mustard_600,
                    R.color.mustard_prime_500
                )
            }

            Theme.LIME_LIGHT, Theme.LIME_DARK -> {
                changePopupTheme(
                    if (isLight) R.color.lime_100 else R.color.lime_800,
                    if (isLight) R.color.lime_50 else R.color.lime_900,
                    if (isLight) R.color.lime_200 else R.color.lime_700,
                    if (isLight) R.color.lime_500 else R.color.lime_600,
                    R.color.lime_prime_500
                )
            }

            Theme.GREEN_LIGHT, Theme.GREEN_DARK -> {
                changePopupTheme(
                    if (isLight) R.color.green_100 else R.color.green_800,
                    if (isLight) R.color.green_50 else R.color.green_900,
                    if (isLight) R.color.green_200 else R.color.green_700,
                    if (isLight) R.color.green_500 else R.color.green_600,
                    R.color.green_prime_500
                )
            }

            Theme.TURQUOISE_LIGHT, Theme.TURQUOISE_DARK -> {
                changePopupTheme(
                    if (isLight) R.color.turquoise_100 else R.color.turquoise_800,
                    if (isLight) R.color.turquoise_50 else R.color.turquoise_900,
                    if (isLight) R.color.turquoise_200 else R.color.turquoise_700,
                    if (isLight) R.color.turquoise_500 else R.color.turquoise_600,
                    R.color.turquoise_prime_500
                )
            }

            Theme.TEAL_LIGHT, Theme.TEAL_DARK -> {
                changePopupTheme(
                    if (isLight) R.color.teal_100 else R.color.teal_800,
                    if (isLight) R.color.teal_50 else R.color.teal_900,
                    if (isLight) R.color.teal_200 else R.color.teal_700,
                    if (isLight) R.color.teal_500 else R.color.teal_600,
                    R.color.teal_prime_500
                )
            }

            else -> {}
        }
    }

    /**
     * Applies one palette to the dialog. Each argument is a colour resource id, which getColor
     * resolves at call time.
     */
    private fun changePopupTheme(
        themeModeBgId: Int,
        themesBackgroundId: Int,
        backgroundColorId: Int,
        titleBackgroundColorId: Int,
        buttonColorId: Int
    ) = with(binding) {
        root.setBackgroundColor(getColor(backgroundColorId))
        allButtonsLayout.setBackgroundColor(getColor(themesBackgroundId))
        themeModeLayout.setBackgroundColor(getColor(themeModeBgId))
        titleTextView.setBackgroundColor(getColor(titleBackgroundColorId))
        // The cancel button gets the accent both as background tint and as text colour; the apply
        // button gets the tint only.
        cancelButton.backgroundTintList = colorTint(buttonColorId)
        cancelButton.setTextColor(getColor(buttonColorId))
        applyButton.backgroundTintList = colorTint(buttonColorId)
        // The track and the thumb share one tint, so the switch shows a single colour in both
        // states.
        themeModeSwitch.trackTintList = colorTint(buttonColorId)
        themeModeSwitch.thumbTintList = colorTint(buttonColorId)
        // Only lightIcon is tinted; nightIcon keeps its own colour.
        lightIcon.setColorFilter(getColor(buttonColorId))
    }

    /**
     * Moves the check mark to the clicked button and records its theme. Nothing is stored until
     * apply.
     */
    private fun onClickThemeButton(themeButton: ButtonWithFontIcon, theme: Theme) {
        // Clearing first keeps at most one check icon visible among the buttons this traversal
        // reaches.
        clearChosenButton()
        themeButton.iconView.visibility = View.VISIBLE
        chosenTheme = theme
    }

    /**
     * Walks exactly three levels: allButtonsLayout, its ViewGroup children, then their ViewGroup
     * children. Only ButtonWithFontIcon views at that third level have their icon hidden, so
     * buttons nested at any other depth are not reached.
     */
    private fun clearChosenButton() = with(binding) {
        allButtonsLayout.forEach { layout ->
            if (layout is ViewGroup) {
                layout.forEach {
                    if (it is ViewGroup) {
                        it.forEach { btn ->
                            if (btn is ButtonWithFontIcon) {
                                btn.iconView.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Resolves a colour resource with the fragment's context. When the fragment has no context, it
     * returns 0, which is a fully transparent colour.
     */
    private fun getColor(colorId: Int) = context?.let { ContextCompat.getColor(it, colorId) } ?: 0

    /**
     * Builds a state list with one colour for every state, so pressed or disabled views keep the
     * same tint.
     */
    private fun colorTint(colorId: Int): ColorStateList {
        return ColorStateList.valueOf(getColor(colorId))
    }

    companion object {
        /**
         * The only place that sets activity, fullWidth, classroom and returnData. A classRoom of
         * -1 means no specific classroom.
         */
        fun show(activity: BaseActivity?, classRoom: Long = -1, returnData: ((classRoom: Long, theme: Theme) -> Unit)? = null) {
            // Does nothing when activity is null or when isSavedInstanceSafe() returns false, so
            // calling it in those states shows no dialog and gives no error.
            if (activity != null && activity.isSavedInstanceSafe()) {
                ThemesPopupDialog().apply {
                    this.activity = activity
                    this.fullWidth = true
                    this.classroom = classRoom
                    this.returnData = returnData
                    // The fields are assigned before show() so they are in place when
                    // onViewCreated calls initView.
                    show(activity.supportFragmentManager, "themesPopupDialog")
                }
            }
        }
    }
}
