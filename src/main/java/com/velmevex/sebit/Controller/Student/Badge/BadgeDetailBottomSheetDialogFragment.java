/*
 * Shows one badge's details in a bottom sheet and, when its link is tapped, opens the screen that
 * the badge's page value maps to. show() builds the sheet and stores the badge; onCreate restores
 * it from the arguments JSON when the system recreated the sheet; onCreateView inflates once and
 * fills the views in initViews; onClick maps the page to an activity. The Context captured in
 * onAttach is what onClick uses to start activities, including the subject-of-the-day module that
 * opens after the sheet is dismissed.
 */
package com.velmevex.sebit.Controller.Student.Badge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Controller.Common.ModuleGroup.ModuleContainerActivity;
import com.velmevex.sebit.Controller.Student.Activities.BadgeLinksActivity;
import com.velmevex.sebit.Controller.Student.Activities.StudentProfileActivity;
import com.velmevex.sebit.Controller.Student.Personalization.PersonalizationOnBoardVtwoActivity;
import com.velmevex.sebit.Controller.Student.Review.ReviewActivity;
import com.velmevex.sebit.Controller.Student.guidance.GuidanceActivity;
import com.velmevex.sebit.CustomControl.BadgeIconView;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.Model.Badge.MBadgeItem;
import com.velmevex.sebit.Model.Enums.BadgeItemPage;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Enums.ModuleMode;
import com.velmevex.sebit.Model.MStudentDashboardResult;
import com.velmevex.sebit.Network.Apis.CourseAPI;
import com.velmevex.sebit.Network.Apis.Listeners.OnStudentDashboardListener;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.Date.DateManager;
import com.velmevex.sebit.Utils.GsonManager;

public class BadgeDetailBottomSheetDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    private MBadgeItem badgeItem;
    private View rootView;
    private Context context;

    /**
     * Does nothing unless isSavedInstanceSafe() returns true and badgeItem is non-null; the
     * fragment tag is the class name.
     */
    public static void show(BaseActivity activity, MBadgeItem badgeItem) {
        if (activity.isSavedInstanceSafe() && badgeItem != null) {
            BadgeDetailBottomSheetDialogFragment bottomSheetFragment = new BadgeDetailBottomSheetDialogFragment();
            // The badge is held in a field, and as JSON in the arguments bundle for a sheet that
            // the system recreates; every later method expects it to be non-null.
            bottomSheetFragment.badgeItem = badgeItem;
            Bundle bundle = new Bundle();
            bundle.putString("badgeItem", GsonManager.manager().toJson(badgeItem));
            bottomSheetFragment.setArguments(bundle);
            bottomSheetFragment.show(activity.getSupportFragmentManager(), "BadgeDetailBottomSheetDialogFragment");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the system rebuilt the sheet through the no-argument constructor instead of
        // show(), so MBadgeItem.parse reads the JSON that show() put in the arguments.
        if (badgeItem == null) {
            badgeItem = MBadgeItem.parse(getArguments().getString("badgeItem"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // rootView is kept across view recreation, so the layout is inflated and initViews runs
        // only once per fragment instance; later calls return the same view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.dialog_badge_deatail_layout, container, false);
            initViews();
        }
        return rootView;
    }

    /**
     * The navigate link's visibility is set in three passes below, each able to override the one
     * before, so their order matters.
     */
    public void initViews() {
        BadgeIconView badgeIconView = rootView.findViewById(R.id.badgeIconView);
        VelmevexFontImageView successIcon = rootView.findViewById(R.id.ivSuccess);
        TextView titleTextView = rootView.findViewById(R.id.titleTextView);
        TextView descriptionTextView = rootView.findViewById(R.id.descriptionTextView);
        TextView criteriaTextView = rootView.findViewById(R.id.criteriaTextView);
        TextView addressingTextView = rootView.findViewById(R.id.addressingTextView);
        TextView navigateBadgeScreenTextView = rootView.findViewById(R.id.navigateBadgeScreenTextView);
        VelmevexFontImageView navigateBadgeScreenTextViewIcon = rootView.findViewById(R.id.navigateBadgeScreenTextViewIcon);

        badgeIconView.updateView(badgeItem);
        titleTextView.setText(badgeItem.title);
        descriptionTextView.setText(badgeItem.description);
        criteriaTextView.setText(badgeItem.criteria);
        // For an earned badge this text is replaced just below.
        addressingTextView.setText(badgeItem.addressing);

        // Earned badge: the link and its icon are hidden but keep their space, and the addressing
        // text becomes the award date, formatted with the dd MMMM yyyy pattern, followed by a
        // fixed congratulation sentence.
        if (badgeItem.given) {
            navigateBadgeScreenTextView.setVisibility(View.INVISIBLE);
            navigateBadgeScreenTextViewIcon.setVisibility(View.INVISIBLE);
            addressingTextView.setText(
                    DateManager.convertDateTo(DateManager.convertDoubleDate(badgeItem.givenDate), "dd MMMM yyyy") + " tarihinde bu rozeti kazandın. Tebrikler."
            );
            successIcon.setVisibility(View.VISIBLE);
        }

        else {

            navigateBadgeScreenTextView.setVisibility(View.VISIBLE);
            navigateBadgeScreenTextViewIcon.setVisibility(View.VISIBLE);

        }

        // Runs after the earned check, so a missing page makes the link GONE even for an earned
        // badge; for example, earned with page null goes INVISIBLE then GONE.
        if (badgeItem.page != null) {
            navigateBadgeScreenTextView.setText(badgeItem.page.getText());
        }
        else {
            navigateBadgeScreenTextView.setVisibility(View.GONE);
            navigateBadgeScreenTextViewIcon.setVisibility(View.GONE);
        }

        // Last pass: BOS and NET_HEDEFLER keep their page text but end INVISIBLE whatever the
        // earned state; a null page never matches here, so GONE from the previous pass stands.
        if (badgeItem.page == BadgeItemPage.BOS || badgeItem.page == BadgeItemPage.NET_HEDEFLER) {
            navigateBadgeScreenTextView.setVisibility(View.INVISIBLE);
            navigateBadgeScreenTextViewIcon.setVisibility(View.INVISIBLE);
        }

        // The listener is attached whatever the final visibility is.
        navigateBadgeScreenTextView.setOnClickListener(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for onClick, which still uses it after dismiss() has been called.
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // Only the TESTLER and exam cases below use this intent, which targets BadgeLinksActivity.
        Intent intent = new Intent(getContext(), BadgeLinksActivity.class);

        // Switching on a null enum throws, so a null page only closes the sheet.
        if(badgeItem.page == null){
            dismiss();
            return;
        }

        // Each handled case dismisses the sheet before navigating; page values with no case, such
        // as BOS and NET_HEDEFLER, do nothing and leave the sheet open.
        switch (badgeItem.page) {
            case ANA_HEDEF:
                dismiss();
                PersonalizationOnBoardVtwoActivity.Companion.newInstance(context);
                break;
            case TERCIH_LISTESI:
                dismiss();
                context.startActivity(new Intent(getContext(), GuidanceActivity.class));
                break;
            case DIPLOMA_NOTU:
            // These three pages all lead to the student profile.
            case DERS_PROGRAMI:
            case PROFIL_FOTOGRAFI:
                dismiss();
                context.startActivity(new Intent(getContext(), StudentProfileActivity.class));
                break;
            case YKS_NETLERI:
                dismiss();
                PersonalizationOnBoardVtwoActivity.Companion.newInstance(context, PersonalizationOnBoardVtwoActivity.Page.PERSONALIZATION_ONBOARD_33_FRAGMENT);
                break;
            case CALISMA_STRATEJISI:
                dismiss();
                PersonalizationOnBoardVtwoActivity.Companion.newInstance(context, PersonalizationOnBoardVtwoActivity.Page.PERSONALIZATION_ONBOARD_55_FRAGMENT);
                break;
            // Section 0 of the tests tab; the exam cases below send the same extras with section
            // 1.
            case TESTLER:

                dismiss();
                intent.putExtra("ilgiliFragment", "ExamFragment");
                intent.putExtra("tabbarItem", "tabTests");
                intent.putExtra("section", 0);
                context.startActivity(intent);
                break;
            case SINAV_BASLAT:
            case DENEME_SINAVLARI:
            case SINAV_SAYFASI:
                dismiss();
                intent.putExtra("ilgiliFragment", "ExamFragment");
                intent.putExtra("tabbarItem", "tabTests");
                intent.putExtra("section", 1);
                context.startActivity(intent);
                break;
            // The sheet closes at once and navigation waits on the network reply; onFail is empty,
            // so on failure nothing opens.
            case GUNUN_KONUSU:
                dismiss();
                CourseAPI.getSubjectOfDay(new OnStudentDashboardListener() {
                    @Override
                    public void onFail(HTTPStatusCode statusCode) {

                    }

                    @Override
                    public void onGetData(MStudentDashboardResult result) {
                        // Uses only the first course and needs its activeNode; the module opens in
                        // Lecture mode at that node's current content.
                        if (context != null && result.courses != null && !result.courses.isEmpty() && result.courses.get(0).activeNode != null) {
                            ModuleContainerActivity.startActivity(context, result.courses.get(0).id, result.courses.get(0).activeNode.originId,
                                    result.courses.get(0).activeNode.currentContent.id, ModuleMode.Lecture);
                        }
                    }
                });

                break;
            case DERS_EKSIKLERI:
                dismiss();
                context.startActivity(new Intent(getContext(), ReviewActivity.class));
                break;
        }
    }
}
