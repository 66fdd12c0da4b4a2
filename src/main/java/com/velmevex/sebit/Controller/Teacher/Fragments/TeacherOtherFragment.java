/*
 * Shows the teacher's profile header and a short menu offering feedback and logout. The header
 * shows the avatar, full name and default school name. The name and school text are set once, when
 * the view is first built, from the session. The avatar is reloaded on every resume, so a changed
 * avatar path shows when the user returns. The list menu layout delivers menu taps to
 * onMenuItemSelected.
 */
package com.velmevex.sebit.Controller.Teacher.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.velmevex.sebit.Bases.BaseFragment;
import com.velmevex.sebit.Controller.Common.LoginGroup.LoginActivity;
import com.velmevex.sebit.Controller.Dialogs.FeedbackDialog;
import com.velmevex.sebit.Controller.Dialogs.LovelyDialog.LovelyDialogOnClickListener;
import com.velmevex.sebit.Controller.Dialogs.LovelyDialog.LovelyDialogType;
import com.velmevex.sebit.Controller.Teacher.Activities.TeacherTabbarActivity;
import com.velmevex.sebit.CustomControl.ListMenuLinearLayout;
import com.velmevex.sebit.Model.Enums.MenuType;
import com.velmevex.sebit.Model.Teacher.MSchool;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.AppPrefManager;

import de.hdodenhof.circleimageview.CircleImageView;

public class TeacherOtherFragment extends BaseFragment implements ListMenuLinearLayout.OnItemSelectedListener {

    private CircleImageView profileImageView;

    public static TeacherOtherFragment newInstance() {
        TeacherOtherFragment fragment = new TeacherOtherFragment();

        Bundle args = new Bundle();

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built once and reused, so the name and school text are not refreshed on
        // later returns to this fragment.
        if(rootView == null){
            rootView = inflater.inflate(R.layout.fragment_teacher_other, container, false);
            initViews();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Shows the placeholder icon until the session's avatar path loads.
        Glide.with(this)
                .load(AppDelegate.getSession().getUserAvatarPath())
                .placeholder(R.drawable.ic_svg_user)
                .into(profileImageView);

    }

    private void initViews() {
        ListMenuLinearLayout listMenu = rootView.findViewById(R.id.listMenu);
        profileImageView = rootView.findViewById(R.id.profileImageView);
        TextView userNameTextView = rootView.findViewById(R.id.userNameTextView);
        TextView schoolNameTextView = rootView.findViewById(R.id.schoolNameTextView);

        // The listener is set before the items, so the menu can report taps as soon as it is
        // filled.
        listMenu.setListener(this);
        // Items come from MenuType.generateItemsForTeacherOther; only FEEDBACK and LOGOUT have
        // handlers below.
        listMenu.setMenuItems(MenuType.generateItemsForTeacherOther());

        MSchool defaultSchool = AppDelegate.getSession().getDefaultSchool();

        userNameTextView.setText(AppDelegate.getSession().getUserFullname());

        // Without a session default school, the school text keeps whatever the layout defines.
        if(defaultSchool != null){
            schoolNameTextView.setText(defaultSchool.name);
        }
    }

    @Override
    public void onMenuItemSelected(MenuType item) {
        // Casts the hosting activity to TeacherTabbarActivity and returns when the fragment has no
        // hosting activity.
        final TeacherTabbarActivity activity = (TeacherTabbarActivity) getBaseActivity();

        if(activity == null){
            return;
        }

        switch (item){
            case FEEDBACK:
                FeedbackDialog.show(getBaseActivity(), true);
                break;
            case LOGOUT:
                activity.showLovelyDialogWithListener("Uyarı!", getString(R.string.are_you_sure_to_logout), LovelyDialogType.warning, getString(R.string.okay), "İptal", new LovelyDialogOnClickListener() {
                    @Override
                    public void onClick(int tag) {

                        // Only a dialog tag of 1 logs out. Logout clears preferences and the
                        // session, opens login and finishes the hosting activity.
                        if(tag == 1) {
                            AppPrefManager.logout();
                            AppDelegate.getSession().logout();
                            startActivity(new Intent(activity, LoginActivity.class));
                            activity.finish();
                        }
                    }
                });
                break;
        }
    }
}
