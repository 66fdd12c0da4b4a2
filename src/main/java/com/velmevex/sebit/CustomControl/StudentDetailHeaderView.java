/*
 * Shows a student's header: the avatar loaded with Glide over a tinted user placeholder, the full
 * name, the group name, and a send-message button that is visible only to teachers. initViews
 * inflates the layout and finds the views. updateView fills them from a student profile each time
 * it is called.
 */
package com.velmevex.sebit.CustomControl;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.velmevex.sebit.Model.Teacher.MStudentProfile;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.UtilsKotlin;

public class StudentDetailHeaderView extends LinearLayout {
    private ImageView avatarImageView;
    private TextView usernameTextView;
    private TextView groupNameTextView;

    public StudentDetailHeaderView(Context context) {
        super(context);
        initViews(context);
    }

    public StudentDetailHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public StudentDetailHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public StudentDetailHeaderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    private void initViews(Context context) {
        inflate(context, R.layout.layout_student_detail_header, this);

        avatarImageView = (ImageView) findViewById(R.id.avatarImageView);
        usernameTextView = (TextView) findViewById(R.id.userNameTextView);
        groupNameTextView = (TextView) findViewById(R.id.groupNameTextView);
    }

    public void updateView(MStudentProfile student, boolean isTeacher, OnClickListener onAddTodoClickListener) {
        // The tint is set on the placeholder drawable only, so the loaded avatar keeps its colours.
        Drawable placeholder = getContext().getDrawable(R.drawable.ic_svg_user).mutate();
        placeholder.setTintList(ColorStateList.valueOf(UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_main_text_variant_1)));
        // Glide shows the tinted placeholder while the avatar path is loading and then puts the
        // image into the avatar view.
        Glide.with(getContext()).load(student.getFullAvatarPath()).placeholder(placeholder).into(avatarImageView);
        // First name and surname are joined with a single space.
        usernameTextView.setText(student.name + " " + student.surname);
        groupNameTextView.setText(student.sharedGroupName);

        findViewById(R.id.sendMessageButton).setVisibility(isTeacher ? VISIBLE : GONE);
        // The given listener is attached whether or not the button is visible, and it replaces any
        // earlier one on each call.
        findViewById(R.id.sendMessageButton).setOnClickListener(onAddTodoClickListener);
    }
}
