/*
 * Runs the onboarding step where a student picks one university and then one program, and adds
 * that program to their saved guidance list. University data is fetched when the view is first
 * built. Choosing a university builds a filter and fetches its programs, and the program button
 * only opens a dialog once both have arrived. Confirming reads the user's existing guidance list,
 * appends the chosen program and saves it, then walks a callback chain of target-stage, optional
 * target-net and user-case calls before marking step 2. Skipping shows a message and moves on
 * without saving.
 */
package com.velmevex.sebit.Controller.Student.Personalization;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velmevex.sebit.Controller.Dialogs.FilterMultipleSelectionDialog;
import com.velmevex.sebit.Controller.Student.Activities.BadgeLinksActivity;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Enums.ToastType;
import com.velmevex.sebit.Model.Guidance.MGuidance;
import com.velmevex.sebit.Model.Guidance.MUserWithGuidanceListResult;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Model.MFilterDialogItem;
import com.velmevex.sebit.Model.MGuidanceFilter;
import com.velmevex.sebit.Model.MListGuidanceParametersResult;
import com.velmevex.sebit.Model.MListGuidanceResult;
import com.velmevex.sebit.Model.MUniversityListResult;
import com.velmevex.sebit.Model.MUserTargetStageResult;
import com.velmevex.sebit.Network.APIManager.OnGetMBaseResultListener;
import com.velmevex.sebit.Network.Apis.GuidanceAPI;
import com.velmevex.sebit.Network.Apis.Listeners.Guidance.OnListGuidanceParametersListener;
import com.velmevex.sebit.Network.Apis.Listeners.Guidance.OnListGuidanceResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Guidance.OnUniversityListResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Guidance.OnUserWithGuidanceListResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.User.OnUserTargetStageResultListener;
import com.velmevex.sebit.Network.Apis.UserAPI;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.ToastManager;

import java.util.ArrayList;

public class PersonalizationOnBoard2Fragment extends BasePersonalizationOnBoardFragment implements View.OnClickListener, FilterMultipleSelectionDialog.OnFilterChangedListener {

    /**
     * Filled by getUniversities, which clears and refills it on each successful fetch, so a repeat
     * fetch never duplicates entries.
     */
    public ArrayList<MUniversityListResult.MUniversity> universities = new ArrayList<>();
    /**
     * The program that confirming appends to the guidance list. didSelectItems replaces it
     * whenever it sets selectedProgramID, so the two refer to the same program.
     */
    private MGuidance guidance = new MGuidance();
    /**
     * Programs for the selected university. It is cleared whenever the university changes, so a
     * list from the previous university can't be offered.
     */
    private final ArrayList<MGuidance> programList = new ArrayList<>();
    private TextView chooseProgramButton, chooseUniButton, infoTextView;
    private static final MListGuidanceParametersResult parametersResult = null;
    /**
     * Null until the first university pick, then created fresh on each pick. getProgramList writes
     * to it, and the program button only reaches that call after selectedUniversityID is set,
     * which happens together with this filter.
     */
    private MGuidanceFilter filter;
    /**
     * Null means nothing is chosen, and okayButton checks both before saving. selectedUniversityID
     * is also reset to null when the chosen university yields no programs.
     */
    private String selectedUniversityID, selectedProgramID;

    public static PersonalizationOnBoard2Fragment newInstance() {

        PersonalizationOnBoard2Fragment fragment = new PersonalizationOnBoard2Fragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept when the view is re-created, so views are wired and data
        // loaded only once, and any selection survives going back to this page.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_personalization_on_board2, container, false);
            initViews();
            loadParameters();
        }
        return rootView;
    }

    private void initViews() {
        setUpDefaults();
        chooseProgramButton = rootView.findViewById(R.id.chooseProgramButton);
        chooseUniButton = rootView.findViewById(R.id.chooseUniButton);
        infoTextView = rootView.findViewById(R.id.infoTextView);
        chooseUniButton.setOnClickListener(this);
        chooseProgramButton.setOnClickListener(this);
        rootView.findViewById(R.id.okayButton).setOnClickListener(this);
        rootView.findViewById(R.id.skipV1Button).setOnClickListener(this);

        // When hosted inside BadgeLinksActivity the skip option is hidden. INVISIBLE keeps its
        // space in the layout.
        if (getActivity() instanceof BadgeLinksActivity) {
            rootView.findViewById(R.id.skipV1Button).setVisibility(View.INVISIBLE);
        }

    }


    public void loadParameters() {
        // On success this only leads on to the university fetch. On failure nothing is fetched,
        // and the list stays empty until a tap on the university button calls getUniversities.
        GuidanceAPI.getListGuidanceParameters(new OnListGuidanceParametersListener() {
            @Override
            public void onGetData(MListGuidanceParametersResult result) {
                getUniversities();
            }

            @Override
            public void onFail(HTTPStatusCode httpStatusCode) {
            }
        });
    }

    private void getUniversities() {
        GuidanceAPI.getUniversityList(new OnUniversityListResultListener() {
            @Override
            public void onGetData(MUniversityListResult result) {
                universities.clear();
                universities.addAll(result.universities);
            }

            @Override
            public void onFail(HTTPStatusCode httpStatusCode) {
            }
        });
    }

    private void getProgramList() {

        // The point range is set to 0 to 560 on every request, overwriting anything previously set
        // on the filter.
        filter.lowestPoint = 0;
        filter.highestPoint = 560;
        GuidanceAPI.getListGuidance(filter, new OnListGuidanceResultListener() {
            @Override
            public void onGetData(MListGuidanceResult result) {
                programList.clear();
                programList.addAll(result.guidance);
                // An empty answer rolls back the university choice, so a later tap on the program
                // button asks for a university again instead of fetching for this one.
                if (programList.size() == 0) {
                    selectedUniversityID = null;
                    chooseUniButton.setText("Seçiniz!");
                    ToastManager.show("Puan türünüze uygun program bulunmamaktadır. Lütfen farklı bir üniversite seçiniz!", ToastType.INFO);

                }
            }

            @Override
            public void onFail(HTTPStatusCode httpStatusCode) {

            }
        });
    }

    private ArrayList<MFilterDialogItem> getProgramItems() {
        ArrayList<MFilterDialogItem> programItems = new ArrayList<>();

        ArrayList<String> itemsTitle = new ArrayList<>();
        ArrayList<String> itemsId = new ArrayList<>();

        // Entries are deduplicated by program name, keeping the first ID seen. For example,
        // [A/id1, A/id2, B/id3] gives items (id1, A) and (id3, B). An empty list starts a fetch
        // and returns no items, so the caller shows no dialog and the user must tap again once the
        // programs arrive.
        if (programList.size() > 0) {
            for (MGuidance programItem : programList) {
                if (!itemsTitle.contains(programItem.programName)) {
                    itemsTitle.add(programItem.programName);
                    itemsId.add(programItem.guidenceID);
                }

            }
            for (int i = 0; i < itemsTitle.size(); i++) {
                programItems.add(new MFilterDialogItem(itemsId.get(i), itemsTitle.get(i), false));
            }
        } else {
            ToastManager.show("Program listesi alınıyor lütfen bekleyiniz!", ToastType.INFO);
            getProgramList();
        }

        return programItems;
    }

    private ArrayList<MFilterDialogItem> getUniversityItems() {
        ArrayList<MFilterDialogItem> uniItems = new ArrayList<>();


        // As in getProgramItems, an empty list triggers a fetch and returns nothing. A tap before
        // the data arrives only shows a wait message.
        if (universities.size() > 0) {
            for (MUniversityListResult.MUniversity universityItem : universities) {
                uniItems.add(new MFilterDialogItem(universityItem.id, universityItem.universityName, false));
            }
        } else {
            getUniversities();
            ToastManager.show("Üniversite listesi alınıyor lütfen bekleyiniz!", ToastType.INFO);
        }
        return uniItems;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.chooseProgramButton:

                // The program dialog opens only when a university is chosen and its programs have
                // loaded. The dialog gets a freshly built item list.
                if (selectedUniversityID != null) {
                    if (getProgramItems().size() != 0) {
                        FilterMultipleSelectionDialog.show(getBaseActivity(), getProgramItems(), true, true, v.getId(), this);

                    }

                } else {
                    ToastManager.show("Lütfen ilk önce üniversiteyi seçiniz!", ToastType.INFO);
                }
                break;
            case R.id.chooseUniButton:
                if (getUniversityItems().size() > 0) {
                    FilterMultipleSelectionDialog.show(getBaseActivity(), getUniversityItems(), true, true, v.getId(), this);
                }
                break;
            case R.id.okayButton:
                // Both IDs must be set. A non-null selectedProgramID implies that guidance holds
                // the matching program.
                if (selectedUniversityID == null) {
                    ToastManager.show("Lütfen üniversiteyi seçiniz!", ToastType.INFO);
                    return;
                }
                if (selectedProgramID == null) {
                    ToastManager.show("Lütfen programı seçiniz!", ToastType.INFO);
                    return;
                }
                saveData();
                break;
            case R.id.skipV1Button:
                skip();
        }
    }

    public void saveData() {
        // The step advance and the view switch happen up front, and nothing below undoes them if a
        // later call fails.
        skipToNext(0);
        rootView.findViewById(R.id.layContainer).setVisibility(View.GONE);
        rootView.findViewById(R.id.infoTextView).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.infoTextViewV1).setVisibility(View.GONE);
        infoTextView.setText("\"Tercih Listem\" bölümünden istediğin zaman değişiklik yapabilirsin.");


        // Reads the user's current list first, so the save below adds to it rather than replacing
        // it. Only the first returned list is used. An invalid or empty result still saves a list
        // that holds just the chosen program.
        GuidanceAPI.getUserGuidanceList("", null, new OnUserWithGuidanceListResultListener() {
            @Override
            public void onGetData(MUserWithGuidanceListResult result) {
                ArrayList<MGuidance> updatedList = new ArrayList<>();
                if (result.isValid() && result.userWithGuidanceLists.size() > 0) {
                    MUserWithGuidanceListResult.MUserWithGuidanceList userGuidances = result.userWithGuidanceLists.get(0);
                    if (userGuidances.guidanceList != null) {
                        updatedList.addAll(userGuidances.guidanceList);
                    }
                }
                updatedList.add(guidance);
                updateGuidance(updatedList);
            }

            @Override
            public void onFail(HTTPStatusCode httpStatusCode) {
            }
        });


    }

    private void updateGuidance(ArrayList<MGuidance> updatedList) {
        // Each call starts only after the previous one succeeds. Any failure or unsuccessful
        // result ends the chain silently and leaves the case and step flags unset. Users for whom
        // isUserSDS is true skip the target-net call.
        GuidanceAPI.saveUserGuidanceList(updatedList, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult mBaseResult) {
                if (mBaseResult.success) {
                    UserAPI.saveUserTargetStage(new OnUserTargetStageResultListener() {
                        @Override
                        public void onGetData(MUserTargetStageResult result) {
                            if (!isUserSDS()) {
                                UserAPI.setTargetNetCalculation(new OnGetMBaseResultListener() {
                                    @Override
                                    public void onGetResponse(MBaseResult mBaseResult) {
                                        if (mBaseResult.success) {
                                            setUserCaseDone();
                                        }
                                    }
                                });
                            } else {
                                setUserCaseDone();
                            }
                        }

                        @Override
                        public void onFail(HTTPStatusCode httpStatusCode) {
                        }
                    });
                }
            }
        });
    }

    /** The chain's last call, for SDS and other users alike. */
    private void setUserCaseDone() {
        // The local user is changed only after the server confirms the case. step2 is set, and
        // updateUserSteps called, only when the flag was still false.
        UserAPI.setUserCase("1", new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult mBaseResult) {
                if (mBaseResult.success) {
                    user.userCase = 1;

                    if (!user.userStep.step2) {
                        user.userStep.step2 = true;
                        updateUserSteps();
                    }

                }
            }
        });
    }

    public void skip() {
        rootView.findViewById(R.id.layContainer).setVisibility(View.GONE);
        rootView.findViewById(R.id.infoTextView).setVisibility(View.VISIBLE);
        infoTextView.setText(String.format(getString(R.string.hedef_user_tercih_listesi_message), user.pointTypeName));
        // Advances with 4, rather than the 0 used after saving. Nothing is saved on this path.
        skipToNext(4);
    }

    @Override
    public void didSelectItems(ArrayList<String> selectedValue, String singleValue, int id) {
        switch (id) {
            case R.id.chooseProgramButton:
                chooseProgramButton.setText(singleValue);
                // Only the first selected ID is used. Program items carry the first ID per name,
                // so the loop finds that program. If nothing matches, guidance and
                // selectedProgramID keep their previous values even though the label has changed.
                String selectedId = selectedValue.get(0);
                for (MGuidance r : programList) {
                    if (r.guidenceID.equals(selectedId)) {
                        guidance = r;
                        selectedProgramID = r.guidenceID;
                        break;
                    }
                }
                break;
            case R.id.chooseUniButton:
                // A new filter on each pick drops any earlier filter state. All selected IDs go
                // into the filter, but selectedUniversityID keeps only the first. The program
                // choice and list are reset before the fetch, so a program from the old university
                // can't be confirmed.
                filter = new MGuidanceFilter();
                selectedUniversityID = selectedValue.get(0);
                filter.setSelectedUniversityIDs(selectedValue);
                selectedProgramID = null;
                programList.clear();
                chooseProgramButton.setText("Seçiniz");
                chooseUniButton.setText(singleValue);
                getProgramList();
                break;
        }
    }


}
