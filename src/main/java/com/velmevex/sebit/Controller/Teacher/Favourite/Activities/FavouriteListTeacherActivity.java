/*
 * Shows a teacher a list of assigned favourite-list homework sets, loaded from the server and
 * filtered on the client by end date, with actions on each row. loadData picks one of two
 * TeacherAPI requests from the current filter. Both requests report back to this activity's
 * onGetData or onFail, which fill the shared assignmentSets list that the inner adapter reads. The
 * filter dialog calls onFilter, which stores the owner mode, owner ID and status and then reloads.
 * Each row can expand a strip of actions for changing dates, cancelling, inspecting, reporting or
 * copying. Copying runs a chain of four nested requests that fills AppDelegate's
 * newFavouriteContent before CreateFavouriteActivity is started.
 */
package com.velmevex.sebit.Controller.Teacher.Favourite.Activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Controller.Common.ModuleGroup.ModuleContainerActivity;
import com.velmevex.sebit.Controller.Dialogs.LovelyDialog.LovelyDialog;
import com.velmevex.sebit.Controller.Dialogs.LovelyDialog.LovelyDialogButton;
import com.velmevex.sebit.Controller.Dialogs.LovelyDialog.LovelyDialogOnClickListener;
import com.velmevex.sebit.Controller.Dialogs.LovelyDialog.LovelyDialogType;
import com.velmevex.sebit.Controller.Teacher.Favourite.Dialog.ChangeFavouriteDateDialog;
import com.velmevex.sebit.Controller.Teacher.Favourite.Dialog.FavouriteFilterDialog;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Enums.ModuleMode;
import com.velmevex.sebit.Model.Enums.ToastType;
import com.velmevex.sebit.Model.Favourite.MAssignedFavouriteListResult;
import com.velmevex.sebit.Model.Favourite.MFavouriteListResult;
import com.velmevex.sebit.Model.Favourite.MFavouriteListWithAssignmentSet;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Model.MCourseInfoContentResult;
import com.velmevex.sebit.Model.MCourseResult;
import com.velmevex.sebit.Model.Teacher.MNewFavouriteContent;
import com.velmevex.sebit.Network.APIManager.OnGetMBaseResultListener;
import com.velmevex.sebit.Network.Apis.CourseAPI;
import com.velmevex.sebit.Network.Apis.Listeners.Course.OnCourseInfoContentResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Course.OnCourseResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Course.OnFavouriteListResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.User.OnAssignedFavouriteListSetListener;
import com.velmevex.sebit.Network.Apis.TeacherAPI;
import com.velmevex.sebit.Network.Apis.UserAPI;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.CacheManager;
import com.velmevex.sebit.Utils.ToastManager;
import com.velmevex.sebit.Utils.Utils;

import java.util.ArrayList;

/**
 * The activity is its own click listener for the filter bar, its own result listener for both list
 * requests and its own filter callback, so all three feed the same fields.
 */
public class FavouriteListTeacherActivity extends BaseActivity implements View.OnClickListener, OnAssignedFavouriteListSetListener, FavouriteFilterDialog.OnFavouriteFilterListener
{

    /**
     * True lists the signed-in teacher's own sets. False lists the sets of selectedOwnerID, shows
     * owner names on rows and limits the row options. It starts true, so the first load uses the
     * own-sets request.
     */
    private boolean showOnlyMyHw = true;
    /**
     * Owner passed to the other-teacher request; it stays null until onFilter sets it.
     */
    private String selectedOwnerID = null;
    private AssignmentAdapter adapter;
    private TextView filterInfoTextView;
    /**
     * Rows currently shown. onGetData rebuilds it and the adapter reads it by position, so it must
     * change only together with a notifyDataSetChanged call.
     */
    private final ArrayList<MFavouriteListWithAssignmentSet> assignmentSets = new ArrayList<>();
    /**
     * Static, so every instance of this activity shares it. When it is true, the next onResume
     * clears it and reloads the list.
     */
    public static boolean reload;
    /**
     * Date filter applied in onGetData. 0 keeps every set, 1 keeps sets whose endDate is at or
     * after server time, and 2 keeps sets whose endDate is before it. Any other value leaves the
     * list empty.
     */
    public int status = 0;
    /**
     * Filled step by step inside the copy chain in the row click handler, and read when the new
     * content is built at the end of that chain.
     */
    String courseSubjectId,baslikId,courseId,courseSubSubjectId,originID,courseName,title;
    /**
     * Sub-subjects returned by the last teacher course-content request in the copy chain.
     */
    private ArrayList<MCourseInfoContentResult.MSubSubject> courseContents = new ArrayList<>();
    /**
     * Content objects from that request whose IDs are among the copied list's resource IDs.
     */
    public ArrayList<MCourseInfoContentResult.MMasterContentObject> masterContentObjects = new ArrayList<>();
    /**
     * IDs of every sub-subject in courseContents, rebuilt on each copy.
     */
    private final ArrayList<String> idList = new ArrayList<>();
    /**
     * Resource IDs of the favourite list being copied. It is cleared and refilled before the
     * course lookup, then used to pick content objects.
     */
    private final ArrayList<String> choicedResourceIdList = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_teacher_favourite_list);

        // initViews both wires the views and starts the first load, so onCreate needs nothing
        // after it.
        initViews();
    }

    @Override
    protected void initViews()
    {
        showBackButton();
        // A tap anywhere on the filter bar opens the filter dialog through onClick below.
        findViewById(R.id.filterInfoBar).setOnClickListener(this);
        filterInfoTextView = (TextView) findViewById(R.id.filterInfoTextView);
        // The initial text matches the default own-sets mode; onFilter replaces it with the
        // dialog's filter text.
        filterInfoTextView.setText("Ödevleriniz listeleniyor!");

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter is kept in a field so onGetData can notify it.
        recyclerView.setAdapter(adapter = new AssignmentAdapter());

        loadData();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // The list reloads only when the static flag was raised, so a plain resume keeps the
        // current list without a new request.
        if (reload)
        {
            // The flag is cleared before loading so a second resume doesn't request again.
            reload = false;
            loadData();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_general_create, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The create item also reaches super below. The two shared AppDelegate fields are nulled
        // first so no earlier content or student selection is left in them when
        // CreateFavouriteActivity opens.
        if (item.getItemId() == R.id.menuActionCreate)
        {
            AppDelegate.getAppDelegate().newFavouriteContent = null;
            AppDelegate.getAppDelegate().groupStudentSelection = null;
            startActivity(new Intent(this, CreateFavouriteActivity.class));
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v)
    {

        // Only the filter bar registers this listener, so every click here opens the filter
        // dialog, which reports back through onFilter.
        FavouriteFilterDialog.show(this, this);
    }

    public void loadData()
    {
        // The progress dialog stays up until onGetData or onFail dismisses it.
        showProgressDialog(false);
        hideErrorView();

        // Both requests pass this activity as the listener, so their results reach the same
        // onGetData and onFail.
        if (showOnlyMyHw)
        {
            TeacherAPI.getAssignedFavouriteListSet(this);
        }
        else
        {
            TeacherAPI.getFavouriteListAssignmentSetOfTeacher(selectedOwnerID, this);
        }
    }

    @Override
    public void onGetData(MAssignedFavouriteListResult result)
    {
        assignmentSets.clear();
        // Filtering compares end dates against AppPrefManager's server time rather than device
        // time. Example: with now = 1000, a set ending at 1000 is kept by status 1 and dropped by
        // status 2. A set ending at 999 goes the other way.
        long now = AppPrefManager.getServerTime();

        if (status == 0)
        {
            // Status 0 keeps all sets unfiltered.
            assignmentSets.addAll(result.favouriteListWithAssignmentSets);
        }
        else if (status == 1)
        {
            for (MFavouriteListWithAssignmentSet set : result.favouriteListWithAssignmentSets)
            {
                if (set.endDate >= now)
                {
                    assignmentSets.add(set);
                }
            }
        }
        else if (status == 2)
        {
            for (MFavouriteListWithAssignmentSet set : result.favouriteListWithAssignmentSets)
            {
                if(set.endDate < now)
                {
                    assignmentSets.add(set);
                }
            }
        }

        // prepareData is called on each kept set before the adapter is notified, so rows bind
        // after it has run.
        for (MFavouriteListWithAssignmentSet set : assignmentSets)
        {
            set.prepareData();
        }

        // A full notify is used because the list is cleared and refilled rather than edited in
        // place.
        adapter.notifyDataSetChanged();
        dismissProgressDialog();
    }

    @Override
    public void onFail(HTTPStatusCode errorCode)
    {
        dismissProgressDialog();
        // A no-items result gets its own message with code 0. Any other error shows a generic
        // message with the HTTP code value. Both appear in containerLayout through the error view,
        // which loadData hides again on the next load.
        if (errorCode == HTTPStatusCode.noItemFound)
        {
            showErrorView(R.id.containerLayout, "Listelenecek ödev bulunmadı!", 0, null);
        }
        else
        {
            showErrorView(R.id.containerLayout, "Bir hata meydana geldi!", errorCode.getValue(), null);
        }
    }

    /**
     * Binds assignmentSets by position into a single row layout; the adapter holds no data of its
     * own.
     */
    private class AssignmentAdapter extends RecyclerView.Adapter
    {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            return new AssignmentHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_teacher_favourite_item, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
        {
            ((AssignmentHolder) holder).updateView(assignmentSets.get(position));
        }

        @Override
        public int getItemCount()
        {
            return assignmentSets.size();
        }

        /**
         * Represents one row: a collapsed header with an option toggle, plus a strip of action
         * buttons. The holder is its own listener for all of them and for the row itself.
         */
        private class AssignmentHolder extends RecyclerView.ViewHolder implements View.OnClickListener
        {

            /**
             * The set from the last bind. Click handlers act on it, so actions follow the row's
             * current data after the holder is recycled.
             */
            private MFavouriteListWithAssignmentSet assignmentSet;
            private final VelmevexFontImageView openOptionButton;

            private final TextView favNameTextView, dateTextView, courseNameTextView, statusTextView, ownerNameTextView;
            private final LinearLayout reportButton, changeDateButton, cancelButton, inspectButton,copyButton;

            public AssignmentHolder(View itemView)
            {
                super(itemView);

                itemView.findViewById(R.id.openOptionButton).setOnClickListener(this);
                // A tap on the row body matches none of the switch cases below, so it only
                // collapses the options.
                itemView.setOnClickListener(this);

                openOptionButton = (VelmevexFontImageView) itemView.findViewById(R.id.openOptionButton);
                favNameTextView = (TextView) itemView.findViewById(R.id.favNameTextView);
                dateTextView = (TextView) itemView.findViewById(R.id.tvDate);
                courseNameTextView = (TextView) itemView.findViewById(R.id.courseNameTextView);
                statusTextView = (TextView) itemView.findViewById(R.id.statusTextView);
                ownerNameTextView = (TextView) itemView.findViewById(R.id.ownerNameTextView);

                reportButton = (LinearLayout) itemView.findViewById(R.id.reportButton);
                changeDateButton = (LinearLayout) itemView.findViewById(R.id.changeDateButton);
                cancelButton = (LinearLayout) itemView.findViewById(R.id.cancelButton);
                inspectButton = (LinearLayout) itemView.findViewById(R.id.inspectButton);
                copyButton = (LinearLayout) itemView.findViewById(R.id.copyButton);

                reportButton.setOnClickListener(this);
                changeDateButton.setOnClickListener(this);
                cancelButton.setOnClickListener(this);
                inspectButton.setOnClickListener(this);
                copyButton.setOnClickListener(this);
            }

            /**
             * Called from onBindViewHolder with the set at the row's position.
             */
            private void updateView(MFavouriteListWithAssignmentSet assignmentSet)
            {
                this.assignmentSet = assignmentSet;

                favNameTextView.setText(assignmentSet.getHtmlFreeLectureName());
                dateTextView.setText(assignmentSet.getStartEndFullDateForTeacher());

                courseNameTextView.setText(assignmentSet.fullCrsName);
                statusTextView.setText(assignmentSet.status.toStringForTeacher());
                
                // Owner names are shown only when listing another teacher's sets. The else branch
                // blanks the text so a recycled row doesn't keep a previous name.
                if (!showOnlyMyHw)
                {
                    ownerNameTextView.setText(assignmentSet.ownerName);
                }
                else
                {
                    ownerNameTextView.setText("");
                }

                // Holders are reused across positions, so each bind collapses the options. Without
                // this, an expanded strip would carry over to another set.
                closeOption();
            }

            @Override
            public void onClick(View v)
            {
                switch (v.getId())
                {
                    case R.id.changeDateButton:
                        ChangeFavouriteDateDialog.show(FavouriteListTeacherActivity.this, assignmentSet);
                        break;

                    case R.id.inspectButton:
                        ModuleContainerActivity.startActivity(getContext(), assignmentSet.favouriteListID, ModuleMode.FavoriteListMode);
                        break;

                    case R.id.openOptionButton:
                        // The toggle is hidden while the strip is expanded, so this case only
                        // opens it. Closing happens through the other buttons or a rebind.
                        if (openOptionButton.getVisibility() == View.VISIBLE)
                        {
                            openOption();
                        }
                        break;

                    case R.id.cancelButton:
                        cancelAssignmentConfirm(assignmentSet);
                        break;

                    case R.id.reportButton:
                        FavouriteReportActivity.open(FavouriteListTeacherActivity.this, assignmentSet);
                        break;
                }


                // Copy is handled after the switch. It requests data asynchronously and opens
                // CreateFavouriteActivity only once the whole chain succeeds.
                if (v.getId() == R.id.copyButton)
                {

                    // An origin ID containing a comma gets an information dialog with one okay
                    // button instead of a copy. The return also skips closeOption at the end, so
                    // the option strip stays open.
                    if(assignmentSet.originId != null && assignmentSet.originId.contains(","))
                    {
                        ArrayList<LovelyDialogButton> dialogButtons = new ArrayList<>();
                        dialogButtons.add(new LovelyDialogButton(R.string.okay, R.drawable.blue_button_background, 0));
                        LovelyDialog.show(FavouriteListTeacherActivity.this, LovelyDialogType.info, R.string.information, R.string.karma_test_odev_icin_web_kullanin,dialogButtons, new LovelyDialogOnClickListener()
                        {
                            @Override
                            public void onClick(int tagId)
                            {

                            }
                        });
                        return;
                    }

                    // The shared fields are cleared before the chain so that the null check near
                    // its end normally creates a new MNewFavouriteContent.
                    AppDelegate.getAppDelegate().newFavouriteContent = null;
                    AppDelegate.getAppDelegate().groupStudentSelection = null;
                    final Intent intent = new Intent(getContext(), CreateFavouriteActivity.class);
                    // The intent is built now but started only from the innermost callback; it
                    // carries the set as an extra.
                    intent.putExtra("assignmentSet", assignmentSet);

                    // Kept as a final local so the nested callbacks can match assigned sets
                    // against it.
                    final String favouriteListID = assignmentSet.favouriteListID;

                    CourseAPI.getFavouriteListWithResources(favouriteListID, new OnFavouriteListResultListener()
                    {
                        @Override
                        public void onGetData(MFavouriteListResult result)
                        {
                            // Only the first favourite list in the result is used, so the result
                            // must hold at least one, with its courseName, name and resourceList.
                            courseName = result.favouriteLists.get(0).courseName;
                            title = result.favouriteLists.get(0).name;
                            choicedResourceIdList.clear();
                            for (int i = 0; i < result.favouriteLists.get(0).resourceList.size(); i++)
                            {
                                choicedResourceIdList.add(result.favouriteLists.get(0).resourceList.get(i).resourceID);
                            }

                            // Step two: find the course to read childID and currNodeID from.
                            CacheManager.getManager().getCourse(new OnCourseResultListener()
                            {
                                @Override
                                public void onGetData(MCourseResult result)
                                {
                                    for (int i = 0; i < result.courses.size(); i++)
                                    {
                                        // Courses are matched by comparing id with the list's
                                        // courseName value. The loop has no break, so each
                                        // matching course starts its own next request.
                                        if (result.courses.get(i).id.equals(courseName))
                                        {
                                            courseId = result.courses.get(i).childID;
                                            baslikId = result.courses.get(i).currNodeID;

                                            // Step three: fetch this teacher's assigned sets,
                                            // sorted by create date descending, to find the unit
                                            // and origin IDs for the copied list.
                                            UserAPI.getAssignedFavouriteListSetForTeacher("createdate", "desc", new OnAssignedFavouriteListSetListener()
                                            {
                                                @Override
                                                public void onGetData(MAssignedFavouriteListResult result)
                                                {
                                                    // A null, missing or empty result ends the chain
                                                    // without opening anything.
                                                    if (result!=null && result.favouriteListWithAssignmentSets!=null && result.favouriteListWithAssignmentSets.size()>0)
                                                    {
                                                        for (int i = 0; i < result.favouriteListWithAssignmentSets.size(); i++)
                                                        {
                                                            // The first assigned set with this favouriteListID
                                                            // triggers the content request and the
                                                            // startActivity call.
                                                            if(result.favouriteListWithAssignmentSets.get(i).favouriteListID.equals(favouriteListID))
                                                            {
                                                                // unitId becomes the subject ID, subjectOriginId the
                                                                // origin ID, and originId the sub-subject ID passed
                                                                // to the content request.
                                                                courseSubjectId = result.favouriteListWithAssignmentSets.get(i).unitId;
                                                                originID = result.favouriteListWithAssignmentSets.get(i).subjectOriginId;
                                                                courseSubSubjectId = result.favouriteListWithAssignmentSets.get(i).originId;


                                                                // Step four: load the teacher course content for
                                                                // that origin and sub-subject. It supplies the
                                                                // sub-subjects and their content objects.
                                                                CacheManager.getManager().getTeacherCourseContent(originID, courseSubSubjectId, new OnCourseInfoContentResultListener()
                                                                {
                                                                    @Override
                                                                    public void onGetData(MCourseInfoContentResult result)
                                                                    {
                                                                        courseContents = result.subSubjects;


                                                                        // idList and masterContentObjects are fields that
                                                                        // are cleared here and then assigned by reference
                                                                        // into newFavouriteContent. A later copy run
                                                                        // therefore clears and refills the same lists that
                                                                        // content points to.
                                                                        idList.clear();
                                                                        for (int i = 0; i < courseContents.size(); i++)
                                                                        {
                                                                            idList.add(courseContents.get(i).id);
                                                                        }

                                                                        MNewFavouriteContent newFavouriteContent = AppDelegate.getAppDelegate().newFavouriteContent;
                                                                        if (newFavouriteContent == null)
                                                                        {
                                                                            newFavouriteContent = new MNewFavouriteContent();
                                                                        }

                                                                        newFavouriteContent.coursename = courseName;
                                                                        newFavouriteContent.title = title;
                                                                        newFavouriteContent.courseID = courseId;
                                                                        newFavouriteContent.courseSubjectID = courseSubjectId;
                                                                        newFavouriteContent.originID = originID;
                                                                        newFavouriteContent.courseSubSubjectID = courseSubSubjectId;

                                                                        newFavouriteContent.subSubjectIdList = idList;

                                                                        MCourseInfoContentResult.MMasterContentObject m = courseContents.isEmpty() || courseContents.get(0).contents.isEmpty() ? null : courseContents.get(0).contents.get(0).content;

                                                                        masterContentObjects.clear();
                                                                        for (int i = 0; i < courseContents.size(); i++)
                                                                        {
                                                                            for (int j = 0; j < courseContents.get(i).contents.size(); j++)
                                                                            {
                                                                                // Example: with resource IDs [a, c] and contents a,
                                                                                // b, c spread over two sub-subjects, only a and c
                                                                                // are kept, in sub-subject order and then content
                                                                                // order.
                                                                                if (choicedResourceIdList.contains(courseContents.get(i).contents.get(j).content.id))
                                                                                {
                                                                                    masterContentObjects.add(courseContents.get(i).contents.get(j).content);
                                                                                }
                                                                            }
                                                                        }

                                                                        newFavouriteContent.contents = masterContentObjects;
                                                                        // The content is stored back in AppDelegate before
                                                                        // the activity starts, so it is in place when
                                                                        // CreateFavouriteActivity opens.
                                                                        AppDelegate.getAppDelegate().newFavouriteContent = newFavouriteContent;

                                                                        startActivity(intent);
                                                                    }

                                                                    @Override
                                                                    public void onFail(HTTPStatusCode errorCode)
                                                                    {

                                                                    }
                                                                });
                                                                // The loop stops at the first match. With the
                                                                // descending sort, this is the most recently created
                                                                // set for the list.
                                                                break;
                                                            }
                                                        }
                                                    }


                                                }

                                                @Override
                                                public void onFail(HTTPStatusCode errorCode)
                                                {

                                                }
                                            });
                                        }
                                    }

                                }

                                @Override
                                public void onFail(HTTPStatusCode errorCode)
                                {

                                }
                            });
                        }

                        // A failure at any step ends the chain with no message. No progress dialog
                        // was shown for copying, so nothing needs dismissing.
                        @Override
                        public void onFail(HTTPStatusCode errorCode)
                        {

                        }
                    });

                }

                // Every button except the toggle collapses the strip once its action has started,
                // and so does a tap on the row itself.
                if (v.getId() != R.id.openOptionButton)
                {
                    closeOption();
                }
            }

            /**
             * Which buttons appear depends on the owner mode. Every button starts hidden because
             * closeOption ran on bind.
             */
            private void openOption()
            {
                if (showOnlyMyHw)
                {
                    // Reports appear only once the set has started by server time. For example,
                    // startDate 500 with server time 1000 shows the button, while startDate 1500
                    // doesn't.
                    if (assignmentSet.startDate < AppPrefManager.getServerTime())
                    {
                        reportButton.setVisibility(View.VISIBLE);
                    }

                    changeDateButton.setVisibility(View.VISIBLE);
                    cancelButton.setVisibility(View.VISIBLE);
                    inspectButton.setVisibility(View.VISIBLE);
                    copyButton.setVisibility(View.VISIBLE);

                }
                else
                {
                    // For another teacher's sets, cancel stays hidden from closeOption and
                    // change-date is hidden explicitly, so only report, inspect and copy can
                    // appear.
                    if (assignmentSet.startDate < AppPrefManager.getServerTime())
                        reportButton.setVisibility(View.VISIBLE);

                    inspectButton.setVisibility(View.VISIBLE);
                    copyButton.setVisibility(View.VISIBLE);
                    changeDateButton.setVisibility(View.GONE);
                }

                // Hiding the toggle marks the row as expanded, which the openOptionButton case
                // checks.
                openOptionButton.setVisibility(View.GONE);
            }

            /**
             * Resets the row to its collapsed state: every action hidden and the toggle visible.
             */
            private void closeOption()
            {
                reportButton.setVisibility(View.GONE);
                changeDateButton.setVisibility(View.GONE);
                cancelButton.setVisibility(View.GONE);
                inspectButton.setVisibility(View.GONE);
                copyButton.setVisibility(View.GONE);

                openOptionButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Asks for confirmation first. Only the positive button calls cancelAssignment; the negative
     * one does nothing.
     */
    private void cancelAssignmentConfirm(final MFavouriteListWithAssignmentSet assignmentSet)
    {
        Utils.showAlertWithOkay(this, "Uyarı", "Bu ödevi iptal etmek istediğinize emin misiniz?", "EVET", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                cancelAssignment(assignmentSet);
            }
        }, "HAYIR", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
            }
        });
    }

    /**
     * Cancels by assignmentID, not by favouriteListID.
     */
    private void cancelAssignment(MFavouriteListWithAssignmentSet assignmentSet)
    {
        showProgressDialog(false);
        TeacherAPI.cancelAssignedFavouriteList(assignmentSet.assignmentID, new OnGetMBaseResultListener()
        {
            @Override
            public void onGetResponse(MBaseResult result)
            {
                // On success the progress dialog stays up and loadData shows it again, leaving
                // onGetData or onFail to dismiss it. On failure it is dismissed here and the
                // server result is shown as an error toast.
                if (result.success)
                {
                    ToastManager.show("Ödeviniz başarıyla silinmiştir!", ToastType.SUCCESS);

                    loadData();
                }
                else
                {
                    dismissProgressDialog();
                    ToastManager.showRequestError(result);
                }
            }
        });
    }

    /**
     * Called by the filter dialog. All three values are stored before loadData, because both the
     * choice of request and onGetData's status filter read them. The status filter runs on the
     * client, yet a change of status alone still triggers a new request.
     */
    @Override
    public void onFilter(boolean showOnlyMyHw, String ownerID, int status, String filterText)
    {
        this.showOnlyMyHw = showOnlyMyHw;
        this.selectedOwnerID = ownerID;
        filterInfoTextView.setText(filterText);
        this.status = status;

        loadData();
    }

}
