/*
 * Shows a per-student report for one favourite assignment set. `open` packs the set into the
 * intent as JSON. `onCreate` parses it back, runs `prepareData` and then `initViews`, which fills
 * the header, attaches the adapter and starts `loadData`. `TeacherAPI` answers through this
 * activity's `onGetData` or `onFail`. `onGetData` refills the shared `students` list, which the
 * inner adapter reads directly for its row count and for binding each row.
 */
package com.velmevex.sebit.Controller.Teacher.Favourite.Activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.CustomControl.ErrorView;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Favourite.MFavouriteListWithAssignmentSet;
import com.velmevex.sebit.Model.Teacher.MUserReportModelList;
import com.velmevex.sebit.Model.Teacher.MUserReportModelListResult;
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnUserReportModelListResultListener;
import com.velmevex.sebit.Network.Apis.TeacherAPI;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.Date.DateManager;
import com.velmevex.sebit.Utils.GsonManager;
import com.velmevex.sebit.Utils.Utils;
import com.velmevex.sebit.Utils.UtilsKotlin;

import java.util.ArrayList;

public class FavouriteReportActivity extends BaseActivity implements OnUserReportModelListResultListener {
	private ReportAdapter adapter;
	/**
	 * Set once in `onCreate` from the intent extra, then read by `initViews` and by every
	 * `loadData` call, including retries from the error view.
	 */
	private MFavouriteListWithAssignmentSet assignmentSet;

	/**
	 * Kept as one final instance because the adapter reads it by reference; updates happen in
	 * place rather than by reassigning the list.
	 */
	private final ArrayList<MUserReportModelList> students = new ArrayList<>();

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		setContentView(R.layout.activity_favourite_report);
		// The extra key must match the one written in `open`. `prepareData` has to run before
		// `initViews`, because the header reads fields of the set right after.
		assignmentSet = GsonManager.parse(getIntent().getStringExtra("assignmentSet"), MFavouriteListWithAssignmentSet.class);
		assignmentSet.prepareData();

		initViews();
	}

	/**
	 * Counterpart of `onCreate`: the set travels as a JSON string and is parsed into a new object
	 * on the other side.
	 */
	public static void open(Context context, MFavouriteListWithAssignmentSet assignmentSet) {
		Intent intent = new Intent(context, FavouriteReportActivity.class);
		intent.putExtra("assignmentSet", GsonManager.manager().toJson(assignmentSet));
		context.startActivity(intent);
	}

	@Override
	protected void initViews() {
		showBackButton();

		final TextView courseNameTextView = findViewById(R.id.courseNameTextView);
		final TextView favNameTextView = findViewById(R.id.favNameTextView);
		final TextView dateTextView = findViewById(R.id.tvDate);
		final RecyclerView recyclerView = findViewById(R.id.recyclerView);

		recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		// The adapter is stored before `loadData` runs, so `onGetData` can always call
		// `notifyDataSetChanged` on it.
		recyclerView.setAdapter(adapter = new ReportAdapter());

		courseNameTextView.setText(assignmentSet.fullCrsName);
		favNameTextView.setText(assignmentSet.getHtmlFreeLectureName());
		// `endDate` is held as a double and converted by `DateManager` into a day, full month name
		// and year label.
		dateTextView.setText(DateManager.convertDoubleDateTo(assignmentSet.endDate, "dd MMMM yyyy"));

		loadData();
	}

	private void loadData() {
		// The progress dialog opened here is closed in both callbacks, on success and on failure.
		showProgressDialog(false);
		TeacherAPI.getHomeworkReportOfTheStudents(assignmentSet.ownerId, assignmentSet.assignmentGroupIdList, assignmentSet.assignmentID, this);
	}

	@Override
	public void onGetData(MUserReportModelListResult result) {
		dismissProgressDialog();
		// Clearing first replaces the rows instead of appending, so a retry after a failure does
		// not duplicate students.
		students.clear();
		students.addAll(result.userReportModelLists);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onFail(HTTPStatusCode statusCode) {
		dismissProgressDialog();
		// Try again re-runs `loadData` with the same owner, group list and assignment id.
		showErrorView("Bir hata meydana geldi. Lütfen tekrar deneyiniz!", statusCode.getValue(), new ErrorView.OnTryAgainListener() {
			@Override
			public void tryAgain() {
				loadData();
			}
		});
	}

	private class ReportAdapter extends RecyclerView.Adapter {
		private final int darkColor = UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_container_bg_variant_1);
		private final int lightColor = UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_container_bg_variant_1);

		@NonNull
		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			return new ReportViewHolder(LayoutInflater.from(parent.getContext())
					.inflate(R.layout.layout_list_favourite_report_item, parent, false));
		}

		@Override
		public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
			((ReportViewHolder) holder).updateView(students.get(position), (position % 2 == 0) ? darkColor : lightColor);
		}

		@Override
		public int getItemCount() {
			return students.size();
		}

		private class ReportViewHolder extends RecyclerView.ViewHolder {
			private final ImageView avatarImageView;
			private final TextView userNameTextView;
			private final TextView userSharedGroupTextView;
			private final TextView progressTextView;
			private final TextView performanceTextView;
			private final TextView statusTextView;

			private final LinearLayout performanceContainer;
			private final LinearLayout userInfoContainer;
			private final LinearLayout progressContainer;

			public ReportViewHolder(@NonNull View itemView) {
				super(itemView);

				avatarImageView = itemView.findViewById(R.id.avatarImageView);
				userNameTextView = itemView.findViewById(R.id.userNameTextView);
				userSharedGroupTextView = itemView.findViewById(R.id.userSharedGroupTextView);
				progressTextView = itemView.findViewById(R.id.progressTextView);
				performanceTextView = itemView.findViewById(R.id.performanceTextView);
				statusTextView = itemView.findViewById(R.id.statusTextView);

				performanceContainer = itemView.findViewById(R.id.performanceContainer);
				userInfoContainer = itemView.findViewById(R.id.userInfoContainer);
				progressContainer = itemView.findViewById(R.id.progressContainer);
			}

			private void updateView(MUserReportModelList userReportModelList, int bgColor) {
				progressContainer.setBackgroundColor(bgColor);
				userInfoContainer.setBackgroundColor(bgColor);
				performanceContainer.setBackgroundColor(bgColor);

				// A missing user gives an empty name; a missing user or shared group gives "-" for
				// the group label.
				if (userReportModelList.user != null)
					userNameTextView.setText(userReportModelList.user.getUserFullName());
				else
					userNameTextView.setText("");

				if (userReportModelList.user != null && userReportModelList.user.sharedGroup != null)
					userSharedGroupTextView.setText(userReportModelList.user.sharedGroup.name);
				else
					userSharedGroupTextView.setText("-");

				// The status text is shown exactly as the report supplies it.
				statusTextView.setText(userReportModelList.status);

				// The cast truncates, so 45.9 shows as "%45", while any ratio below 1 becomes 0
				// and shows "-".
				int completionRatio = (int) userReportModelList.completionRatio;
				if (completionRatio == 0)
					progressTextView.setText("-");
				else
					progressTextView.setText("%" + completionRatio);

				// When there is no user, a null model is passed to Glide, and the placeholder
				// drawable is set for the avatar.
				Glide.with(FavouriteReportActivity.this)
						.load(userReportModelList.user != null ? userReportModelList.user.getFullAvatarPath() : null)
						.placeholder(R.drawable.ic_svg_user)
						.into(avatarImageView);

				if (userReportModelList.completionRatio != 0) {
					double complRatio = userReportModelList.completionRatio;
				}
				// The background is chosen from `examPerformance` with 100 as the first argument,
				// and it is set even when the performance is negative.
				performanceTextView.setBackgroundResource(Utils.getBackgroundByColor(100, userReportModelList.examPerformance));

				// A negative performance means there is no score and shows "-". Otherwise "%%%.0f"
				// prints a literal percent sign and the rounded value, so 87.6 becomes "%88".
				if (userReportModelList.examPerformance < 0)
					performanceTextView.setText("-");
				else
					performanceTextView.setText(String.format("%%%.0f", userReportModelList.examPerformance));
			}
		}
	}
}
