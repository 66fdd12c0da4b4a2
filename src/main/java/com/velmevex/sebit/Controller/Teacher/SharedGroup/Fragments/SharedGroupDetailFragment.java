/*
 * Shows one shared group's header and its member students, and offers actions on that group. The
 * group comes in through newInstance. The view is built once and kept in rootView, and initViews
 * fills the header and then calls loadData, which asks CacheManager for the group's students and
 * copies them into the list that StudentAdapter reads. The homework, message and extra-study
 * buttons first put a fresh MGroupStudentSelection into AppDelegate and fetch its groups, then
 * open the matching activity. Deleting asks for confirmation, calls TeacherAPI, sets
 * SharedGroupsFragment.updateData so the list reloads on its next resume, and pops this fragment
 * on success.
 */
package com.velmevex.sebit.Controller.Teacher.SharedGroup.Fragments;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Bases.BaseFragment;
import com.velmevex.sebit.Controller.Common.Messages.NewMessageActivity;
import com.velmevex.sebit.Controller.Teacher.ExtraStudy.Activities.CreateExtraStudyActivity;
import com.velmevex.sebit.Controller.Teacher.Favourite.Activities.CreateFavouriteActivity;
import com.velmevex.sebit.Controller.Teacher.Student.StudentDetailActivity;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Enums.ToastType;
import com.velmevex.sebit.Model.Teacher.MGroupStudentSelection;
import com.velmevex.sebit.Model.Teacher.MSharedGroup;
import com.velmevex.sebit.Model.Teacher.MStudent;
import com.velmevex.sebit.Network.Apis.Listeners.OnRequestStatusListener;
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnUsersOfSharedGroupResultListener;
import com.velmevex.sebit.Network.Apis.TeacherAPI;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.CacheManager;
import com.velmevex.sebit.Utils.GsonManager;
import com.velmevex.sebit.Utils.ToastManager;
import com.velmevex.sebit.Utils.Utils;
import com.velmevex.sebit.Utils.UtilsKotlin;

import java.util.ArrayList;

public class SharedGroupDetailFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Only loadData's success callback fills this list, and StudentAdapter reads it by position;
     * it is cleared before each refill so a repeated load does not duplicate rows.
     */
    private final ArrayList<MStudent> students = new ArrayList<>();

    /**
     * Stays null when neither newInstance nor the arguments supplied a group, and initViews then
     * stops before binding anything.
     */
    private MSharedGroup sharedGroup;

    public SharedGroupDetailFragment() {
        // Required empty public constructor
    }

    public static SharedGroupDetailFragment newInstance(MSharedGroup sharedGroup) {
        SharedGroupDetailFragment fragment = new SharedGroupDetailFragment();
        Bundle args = new Bundle();
        // The group is held in this field, and as JSON in the arguments bundle, from which a
        // fragment rebuilt through the empty constructor reads it back in onCreate.
        fragment.sharedGroup = sharedGroup;
        args.putString("sharedGroup", GsonManager.manager().toJson(sharedGroup));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // newInstance already sets the field, so the JSON is parsed only for an instance made
        // through the empty constructor; with no arguments the group stays null.
        if (sharedGroup == null && getArguments() != null) {
            sharedGroup = GsonManager.parse(getArguments().getString("sharedGroup"), MSharedGroup.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // rootView outlives a destroyed view, so inflation and initViews, including its loadData
        // call, run once per fragment instance and not on every onCreateView.
        if (rootView == null) {

            rootView = inflater.inflate(R.layout.fragment_shared_group_detail, container, false);

            initViews();
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        BaseActivity baseActivity = getBaseActivity();
        if (baseActivity != null) {
            // This runs on every resume, so the title is set again each time this fragment comes
            // back to the front.
            baseActivity.setTitle("Öğrencilerim");
        }
    }

    private void initViews() {

        // Returning here leaves the inflated layout with no listeners, header text or list
        // adapter.
        if (sharedGroup == null) {
            return;
        }

        TextView groupNameTextView = rootView.findViewById(R.id.groupNameTextView);
        TextView numberOfStudentsTextView = rootView.findViewById(R.id.numberOfStudentsTextView);
        VelmevexFontImageView groupIcon = rootView.findViewById(R.id.groupIcon);

        rootView.findViewById(R.id.sendHwButton).setOnClickListener(this);
        rootView.findViewById(R.id.sendMessageButton).setOnClickListener(this);
        rootView.findViewById(R.id.scheduleExtraStudyButton).setOnClickListener(this);
        rootView.findViewById(R.id.deleteStudyGroupButton).setOnClickListener(this);
        // The delete button is hidden for school groups, so only a group with schoolGroup false
        // can be deleted from this screen.
        rootView.findViewById(R.id.deleteStudyGroupButton).setVisibility(sharedGroup.schoolGroup ? View.GONE : View.VISIBLE);

        groupNameTextView.setText(sharedGroup.name);
        // The count comes from the group object and not from students.size(), so it shows before
        // loadData finishes.
        numberOfStudentsTextView.setText(sharedGroup.headCount + " Öğrenci");

        // The tint attribute and the icon glyph both depend on schoolGroup, the same rule the row
        // in SharedGroupsFragment uses.
        groupIcon.setBackgroundTintList(ColorStateList.valueOf(UtilsKotlin.Companion.getColorFromAttr(getContext(), sharedGroup.schoolGroup ? R.attr.color_primary_variant_2 : R.attr.color_primary_variant_1)));
        groupIcon.setFontIcon(sharedGroup.schoolGroup ? "\uea05" : "\uea09");

        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter starts with an empty list and is filled once loadData's callback notifies
        // it.
        recyclerView.setAdapter(new StudentAdapter());

        loadData();
    }

    private void loadData() {

        // Both callbacks dismiss this progress view, so it never outlives the request.
        showInPageProgressView();

        CacheManager.getManager().getUsersOfSharedGroup(sharedGroup, new OnUsersOfSharedGroupResultListener() {
            @Override
            public void onGetData(@NonNull ArrayList<MStudent> result) {
                // The adapter is looked up again through the RecyclerView because this fragment
                // keeps no field for it.
                students.clear();
                students.addAll(result);
                ((RecyclerView) rootView.findViewById(R.id.recyclerView)).getAdapter().notifyDataSetChanged();
                dismissInPageProgressView();
            }

            @Override
            public void onFail(@Nullable HTTPStatusCode statusCode) {
                // On failure the list stays as it was, which is empty on the first load, and no
                // message is shown.
                dismissInPageProgressView();
            }
        });
    }

    @Override
    public void onClick(View view) {

        // Each button passes a key string, and getGroupsAndNavigateTo compares it against these
        // exact values to pick the screen.
        switch (view.getId()) {

            case R.id.sendHwButton:
                getGroupsAndNavigateTo("hw");
                break;

            case R.id.sendMessageButton:
                getGroupsAndNavigateTo("message");
                break;

            case R.id.scheduleExtraStudyButton:
                getGroupsAndNavigateTo("extraStudy");
                break;

            case R.id.deleteStudyGroupButton:
                confirmDeleteGroup();
                break;
        }
    }

    private void getGroupsAndNavigateTo(String navigate) {

        showInPageProgressView();

        // Any leftover content is cleared and the selection replaced before the fetch, so the
        // opened screen does not see state from an earlier run.
        AppDelegate.getAppDelegate().newFavouriteContent = null;
        AppDelegate.getAppDelegate().groupStudentSelection = new MGroupStudentSelection(sharedGroup.id, false);
        AppDelegate.getAppDelegate().groupStudentSelection.fetchGroups(new OnRequestStatusListener() {
            @Override
            public void onGetResponse(boolean success) {

                // If the fragment is no longer visible when the response arrives, nothing else
                // runs, so no screen is opened from a fragment the user has left.
                if (!isVisible()) {
                    return;
                }

                dismissInPageProgressView();

                if (success) {

                    // A key other than these three opens nothing, although the progress view is
                    // already dismissed.
                    if (navigate.equals("message")) {
                        startActivity(new Intent(getContext(), NewMessageActivity.class));
                    } else if (navigate.equals("hw")) {
                        startActivity(new Intent(getContext(), CreateFavouriteActivity.class));
                    } else if (navigate.equals("extraStudy")) {
                        startActivity(new Intent(getContext(), CreateExtraStudyActivity.class));
                    }

                } else {
                    // On failure the selection is dropped from AppDelegate before the error toast
                    // is shown.
                    AppDelegate.getAppDelegate().groupStudentSelection = null;
                    ToastManager.show("Bir hata meydana geldi. Lütfen daha sonra tekrar deneyiniz!", ToastType.ERROR);
                }
            }
        });
    }

    private void confirmDeleteGroup() {
        // Only the positive button calls deleteGroup; the negative handler does nothing.
        Utils.showAlertWithOkay(getContext(), "Uyarı", "Grubu silmek istediğinize emin misiniz?", "Sil", (dialogInterface, i) -> {
            deleteGroup();
        }, "Vazgeç", (dialogInterface, i) -> {
        });
    }

    private void deleteGroup() {

        showInPageProgressView();

        TeacherAPI.deleteTeacherGroup(sharedGroup.id, result -> {
            dismissInPageProgressView();
            // The flag is set whatever the result, so the group list refetches on its next resume
            // even after a failed delete.
            SharedGroupsFragment.updateData = true;
            if (result.success) {
                BaseActivity baseActivity = getBaseActivity();
                if (baseActivity != null) {
                    // Popping returns to the previous fragment; when that is SharedGroupsFragment,
                    // the flag set above makes its onResume reload.
                    baseActivity.popFragment();
                }
            } else {
                ToastManager.show("Bir hata meydana geldi. Lütfen sonra tekrar deneyiniz.", ToastType.ERROR);
            }
        });
    }

    /**
     * Reads the outer students list directly. It resolves its colours once, when initViews
     * constructs it, from the fragment context's theme attributes.
     */
    private class StudentAdapter extends RecyclerView.Adapter {

        private final int darkColor = UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_container_bg_variant_1);
        private final int avatarDarkColor = UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_main_text_variant_2);
        private final int lightColor = UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_container_bg_variant_1);
        private final int avatarLightColor = UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_main_text_variant_2);

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new StudentViewHolder(LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.layout_list_shared_group_student_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((StudentViewHolder) holder).updateView(students.get(position), position);
        }

        @Override
        public int getItemCount() {
            return students.size();
        }

        private class StudentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            /**
             * Set on every bind, so a recycled holder's click opens the student it currently
             * shows.
             */
            private MStudent student;

            private final ImageView avatarImageView;
            private final TextView usernameTextView;

            public StudentViewHolder(@NonNull View itemView) {
                super(itemView);
                itemView.setOnClickListener(this);

                avatarImageView = itemView.findViewById(R.id.avatarImageView);
                usernameTextView = itemView.findViewById(R.id.userNameTextView);
            }

            private void updateView(MStudent student, int position) {
                this.student = student;
                // Position parity picks the background here and the avatar tint below: an even
                // position uses darkColor and avatarDarkColor, and position 3 uses lightColor and
                // avatarLightColor.
                itemView.setBackgroundColor(position % 2 == 0 ? darkColor : lightColor);
                usernameTextView.setText(student.nameAndSurname);
                // The tint applies to the placeholder only, so the loaded avatar keeps its colours.
                Drawable placeholder = getContext().getDrawable(R.drawable.ic_svg_user).mutate();
                placeholder.setTintList(ColorStateList.valueOf(position % 2 == 0 ? avatarDarkColor : avatarLightColor));
                // Glide shows the tinted placeholder until the avatar loads into the image view.
                Glide.with(getContext())
                        .load(student.getFullAvatarPath())
                        .placeholder(placeholder)
                        .into(avatarImageView);
            }

            @Override
            public void onClick(View view) {
                // Before opening the detail screen, the student id and the teacher's default
                // classroom are stored as defaults; the cast narrows the stored classroom value to
                // int.
                AppPrefManager.setDefaultStudentID(student.id);
                AppPrefManager.setDefaultStudentClassroom((int) AppPrefManager.getTeacherDefaultClassroom());
                StudentDetailActivity.openActivity(getContext(), student.id);
            }
        }
    }
}
