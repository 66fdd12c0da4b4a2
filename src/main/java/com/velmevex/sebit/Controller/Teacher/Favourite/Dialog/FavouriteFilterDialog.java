/*
 * Bottom sheet where a teacher picks which assignments to list: their own or the school's, an
 * optional single teacher, a status and a date range. `show` sets the default locale, wires in the
 * activity and listener, starts loading the teacher list from `CacheManager`, and then displays
 * the sheet. Spinner callbacks keep the current choices in fields. The filter button dismisses the
 * sheet and passes `showOnlyMyHw`, `selectedOwnerID`, `status` and `filterText` to the listener.
 * Dates chosen in the picker are stored in `startDate` and `endDate` and shown on the two date
 * buttons.
 */
package com.velmevex.sebit.Controller.Teacher.Favourite.Dialog;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Bases.BaseBottomSheetDialog;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Teacher.MTeacher;
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnTeacherListListener;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.CacheManager;
import com.velmevex.sebit.Utils.Date.CompDate;
import com.velmevex.sebit.Utils.Date.DateManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class FavouriteFilterDialog extends BaseBottomSheetDialog implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
	private Spinner teacherSpinner;
	private Spinner statusSpinner;
	private TextView buttonStartDate;
	private TextView buttonEndDate;

	private Date startDate;
	private Date endDate;

	private OnFavouriteFilterListener listener;

	/**
	 * True when the first entry of the who-is spinner is selected.
	 */
	private boolean showOnlyMyHw;

	/**
	 * Null means no single teacher is chosen: either the first "all teachers" entry or the
	 * own-homework mode.
	 */
	private String selectedOwnerID;

	/**
	 * Position in the status spinner, 0 to 2, in the order the items are added in
	 * `prepareStatusSpinner`.
	 */
	private int status;
	private String filterText;

	/**
	 * Filled asynchronously by `loadTeachers`. Entry i appears at teacher spinner position i + 1,
	 * because position 0 is the "all teachers" item.
	 */
	private final ArrayList<MTeacher> teachers = new ArrayList<>();

	public static void show(BaseActivity activity, OnFavouriteFilterListener listener) {
		// Changes the default locale for the whole process to Turkish before the dialog is built,
		// which also affects later date and number formatting.
		Locale.setDefault(new Locale("tr"));
		// When the activity is null or `isSavedInstanceSafe` returns false, nothing is created and
		// the listener is never called.
		if (activity != null && activity.isSavedInstanceSafe()) {
			FavouriteFilterDialog favouriteFilterDialog = new FavouriteFilterDialog();
			favouriteFilterDialog.activity = activity;
			favouriteFilterDialog.listener = listener;
			favouriteFilterDialog.setCancelable(true);
			// Loading starts before the sheet is shown, so the list may already be filled by the
			// time the school option is picked.
			favouriteFilterDialog.loadTeachers();
			favouriteFilterDialog.show(activity.getSupportFragmentManager(), "FavouriteFilterDialog");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.dialog_favourite_filter_layout, container, false);

		initView();

		return rootView;
	}

	private void initView() {
		statusSpinner = rootView.findViewById(R.id.statusSpinner);

		final Spinner whoIsSpinner = rootView.findViewById(R.id.whoIsSpinner);
		ArrayAdapter<String> whoIsAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_item,
				getResources().getStringArray(R.array.filter_favourite_list_type));
		whoIsAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
		whoIsSpinner.setAdapter(whoIsAdapter);
		teacherSpinner = rootView.findViewById(R.id.teacherSpinner);

		whoIsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				((TextView) view).setTextColor(Color.WHITE);
				// Position 0 of the who-is array means the teacher's own assignments.
				showOnlyMyHw = position == 0;

				if (showOnlyMyHw) { //Bu hocanın verdiği tüm ödevler
					teacherSpinner.setVisibility(View.GONE);
					filterText = "Ödevleriniz listeleniyor...";
				} else {
					// If the teacher list is still empty (not yet loaded, failed or empty), the
					// teacher spinner stays hidden and `filterText` keeps its previous value.
					if (teachers.size() > 0) {
						// The adapter is rebuilt each time the school option is chosen, so it
						// always reflects the current contents of `teachers`.
						prepareTeacherSpinner();
						teacherSpinner.setVisibility(View.VISIBLE);
						filterText = "Okulunuzdaki ödevler listeleniyor...";
					}
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		teacherSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				((TextView) view).setTextColor(Color.WHITE);

				// Positions are offset by one because of the leading "all teachers" item: position
				// 3 maps to `teachers.get(2)`.
				if (position == 0) {
					selectedOwnerID = null;
					filterText = "Okulunuzdaki ödevler listeleniyor...";
				} else {
					selectedOwnerID = teachers.get(position - 1).id;
					filterText = teachers.get(position - 1).nameAndSurname + " ödevleri listeleniyor...";
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		buttonStartDate = rootView.findViewById(R.id.buttonStartDate);
		buttonEndDate = rootView.findViewById(R.id.buttonEndDate);
		buttonStartDate.setOnClickListener(this);
		buttonEndDate.setOnClickListener(this);

		// Default range comes from `DateManager.getDayNextPrev` with offsets -8 and -1, and is
		// shown on the buttons in dd.MM.yyyy form.
		startDate = DateManager.getDayNextPrev(-8);
		endDate = DateManager.getDayNextPrev(-1);

		buttonStartDate.setText(DateManager.convertDateTo(startDate, "dd.MM.yyyy"));
		buttonEndDate.setText(DateManager.convertDateTo(endDate, "dd.MM.yyyy"));

		rootView.findViewById(R.id.filterButton).setOnClickListener(this);
		((CheckBox) rootView.findViewById(R.id.checkBoxDateFilter)).setOnCheckedChangeListener(this);

		prepareStatusSpinner();
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The checkbox only shows or hides the date row; it does not change the stored dates.
		int visibility = isChecked ? View.VISIBLE : View.GONE;
		rootView.findViewById(R.id.layDateFilter).setVisibility(visibility);
	}

	private void loadTeachers() {
		CacheManager.getManager().getTeachers(new OnTeacherListListener() {
			@Override
			public void onGetData(ArrayList<MTeacher> result) {
				// Replaces rather than appends. On failure the list stays as it was, so the
				// teacher spinner does not appear.
				teachers.clear();
				teachers.addAll(result);
			}

			@Override
			public void onFail(HTTPStatusCode statusCode) {
			}
		});
	}

	private void prepareTeacherSpinner() {
		ArrayList<String> items = new ArrayList<>();
		items.add("Tüm Öğretmenler");

		for (MTeacher teacher : teachers)
			items.add(teacher.nameAndSurname);

		ArrayAdapter<String> teacherAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_item, items);
		teacherAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
		teacherSpinner.setAdapter(teacherAdapter);
	}

	private void prepareStatusSpinner() {
		ArrayList<String> items = new ArrayList<>();
		items.add("Tüm Ödevler");
		items.add("Aktif ve Başlamamış Ödevler");
		items.add("Süresi Geçmiş Ödevler");

		ArrayAdapter<String> statusAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_item, items);
		statusAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
		statusSpinner.setAdapter(statusAdapter);
		// Only the position is kept, so the item order above defines the meaning of each status
		// value.
		statusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				status = position;
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.filterButton) {
			// The sheet is dismissed before the callback, then the current field values are
			// delivered as they stand.
			dismiss();
			if (listener != null) listener.onFilter(showOnlyMyHw, selectedOwnerID, status, filterText);
		} else if (v.getId() == R.id.buttonStartDate) {
			datePick(true);
		} else if (v.getId() == R.id.buttonEndDate) {
			datePick(false);
		}
	}

	private void datePick(final boolean isStartDate) {
		// The picker opens on the currently stored start or end date. `CompDate` holds a 1-based
		// month, hence the minus one for `DatePickerDialog`'s 0-based month.
		CompDate compDate = new CompDate(isStartDate ? startDate : endDate);

		DatePickerDialog datePicker = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
				// The picker's month is 0-based: day 5 with month index 2 formats as "05.03."
				// followed by the year.
				String date = String.format("%02d.%02d.%d", dayOfMonth, month + 1, year);
				if (isStartDate) {
					buttonStartDate.setText(date);
					// The label is parsed back with the same pattern, so the stored Date and the
					// button text always agree.
					startDate = DateManager.convertStringToDate(date, "dd.MM.yyyy");
				} else {
					endDate = DateManager.convertStringToDate(date, "dd.MM.yyyy");
					buttonEndDate.setText(String.format("%02d.%02d.%d", dayOfMonth, month + 1, year));
				}
			}
		}, compDate.year, compDate.month - 1, compDate.day);

		// The picker handles its own buttons so the positive one delivers the chosen date
		datePicker.setButton(DialogInterface.BUTTON_POSITIVE, "Seç", datePicker);
		datePicker.setButton(DialogInterface.BUTTON_NEGATIVE, "İptal", datePicker);

		datePicker.show();
	}

	/**
	 * `showOnlyTeacher` receives the dialog's `showOnlyMyHw` value, followed by the owner id, the
	 * status position and the message text.
	 */
	public interface OnFavouriteFilterListener {
		void onFilter(boolean showOnlyTeacher, String selectedOwnerID, int status, String filterText);
	}
}
