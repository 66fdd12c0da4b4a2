/*
 * Lists the teacher report categories as a collapsible list and opens the matching report screen
 * when a row is tapped. A category appears only when its preference flag is true. prepareItems
 * rebuilds the shared items list from category headers, plus the sub-report rows under the one
 * expanded header, and the adapter reads that list directly. Tapping a header toggles its
 * showSubItems flag, rebuilds the list and redraws it, so at most one category is open at a time.
 * The flag lives on enum constants, so the expanded state is shared by every use of MainReportType
 * in the process.
 */
package com.velmevex.sebit.Controller.Teacher.Report;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Controller.Teacher.Report.CourseSufficent.TeacherReportCourseSufficientActivity;
import com.velmevex.sebit.Controller.Teacher.Report.StudentSufficient.TeacherReportStudentSufficientActivity;
import com.velmevex.sebit.Model.Enums.MainReportType;
import com.velmevex.sebit.Model.Enums.ReportType;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppPrefManager;

import java.util.ArrayList;

public class TeacherReportTypesActivity extends BaseActivity {
    /**
     * Holds MainReportType headers and ReportType rows together as Object, so getItemViewType
     * picks each row's layout by checking the element's type. It is cleared and refilled in place,
     * never replaced, and each change must be followed by notifyDataSetChanged before the list is
     * drawn again.
     */
    private final ArrayList<Object> items = new ArrayList<>();
    /**
     * Kept as a field so the header view holder can tell the adapter to redraw after prepareItems
     * has rebuilt items.
     */
    private ReportTypeAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_report_types);
        initViews();
    }

    @Override
    protected void initViews() {
        showBackButton();

        final RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // NONE matches none of the five categories added below, so this resets the flag on every
        // other type and fills the list with collapsed headers only. This runs before the adapter
        // is attached, so the first layout already has rows.
        prepareItems(MainReportType.NONE);
        recyclerView.setAdapter(adapter = new ReportTypeAdapter());
    }

    /**
     * Rebuilds items after a tap on mainReportType. Every other type is collapsed first, then the
     * five categories are checked in a fixed order and each is added only if its preference is
     * true. The given type's sub-reports are inserted right after its own header when its flag is
     * set. Example: with all five enabled and OGRENCI_HEDEF_REPORT expanded, the list is
     * YETERLILIK_SEVIYE_REPORT, OGRENCI_HEDEF_REPORT, its sub-items, then the other three headers.
     */
    private void prepareItems(final MainReportType mainReportType) {
        items.clear();
        // Clearing the other flags keeps only one section open. Without it, a section opened
        // earlier would keep its expanded arrow even though its sub-items are no longer added,
        // because sub-items are only added for the type passed in.
        for (MainReportType type : MainReportType.values()) {
            if (type != mainReportType) {
                type.showSubItems = false;
            }
        }

        // A missing preference counts as false, so a category that was never enabled stays hidden
        // along with all its sub-reports.
        if (AppPrefManager.getBool(MainReportType.YETERLILIK_SEVIYE_REPORT.prefKey(), false)) {
            final MainReportType itemMain = MainReportType.YETERLILIK_SEVIYE_REPORT;
            items.add(itemMain);
            if (itemMain == mainReportType) {
                itemMain.showSubItems = mainReportType.showSubItems;
                if (itemMain.showSubItems) {
                    items.addAll(itemMain.getSubItems());
                }
            }
        }

        if (AppPrefManager.getBool(MainReportType.OGRENCI_HEDEF_REPORT.prefKey(), false)) {
            final MainReportType itemMain = MainReportType.OGRENCI_HEDEF_REPORT;
            items.add(itemMain);
            if (itemMain == mainReportType) {
                itemMain.showSubItems = mainReportType.showSubItems;
                if (itemMain.showSubItems) {
                    items.addAll(itemMain.getSubItems());
                }
            }
        }

        if (AppPrefManager.getBool(MainReportType.DENEME_SINAVLARI_REPORT.prefKey(), false)) {
            final MainReportType itemMain = MainReportType.DENEME_SINAVLARI_REPORT;
            items.add(itemMain);
            if (itemMain == mainReportType) {
                itemMain.showSubItems = mainReportType.showSubItems;
                if (itemMain.showSubItems) {
                    items.addAll(itemMain.getSubItems());
                }
            }

        }

        if (AppPrefManager.getBool(MainReportType.GELISIM_REPORT.prefKey(), false)) {
            final MainReportType itemMain = MainReportType.GELISIM_REPORT;
            items.add(itemMain);
            if (itemMain == mainReportType) {
                itemMain.showSubItems = mainReportType.showSubItems;
                if (itemMain.showSubItems) {
                    items.addAll(itemMain.getSubItems());
                }
            }
        }

        if (AppPrefManager.getBool(MainReportType.OGRENCI_KULLANIM_REPORT.prefKey(), false)) {
            final MainReportType itemMain = MainReportType.OGRENCI_KULLANIM_REPORT;
            items.add(itemMain);
            if (itemMain == mainReportType) {
                itemMain.showSubItems = mainReportType.showSubItems;
                if (itemMain.showSubItems) {
                    items.addAll(itemMain.getSubItems());
                }
            }
        }
    }

    /**
     * Deneme sınavı raporları
     */
    public void openTrialExamReport(View view) {
        // Offers the two trial exam reports as a list dialog. The clicked index picks the screen:
        // 0 opens the point-based report and any other index opens the course-based one.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        final String[] items = {"Puan Bazlı Rapor", "Ders Bazlı Rapor"};
        builder.setTitle("")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int item) {
                        if (item == 0) {
                            startActivity(new Intent(TeacherReportTypesActivity.this, TeacherTrialPointReportActivity.class));
                        } else {
                            startActivity(new Intent(TeacherReportTypesActivity.this, TeacherTrialCourseReportActivity.class));
                        }
                    }
                });
        builder.create();
        builder.show();


    }

    /**
     * Opens the student sufficiency report directly; this is the same screen the
     * YETERLILIK_OGRENCI_YETERLILIK_SEVIYESI row opens.
     */
    public void openStudentSufficientLevelReport(View view) {
        startActivity(new Intent(TeacherReportTypesActivity.this, TeacherReportStudentSufficientActivity.class));
    }

    /**
     * Binds the mixed items list. View type 1 is a MainReportType header using the layout with an
     * arrow; view type 2 is any other element, bound as a ReportType using the plain row layout.
     */
    private class ReportTypeAdapter
            extends RecyclerView.Adapter {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == 1) {
                return new MainReportViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_main_report_type_item, parent, false));
            } else {
                return new ReportViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_report_type_item, parent, false));
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Checking the holder class is enough to choose the cast, because onCreateViewHolder
            // built that holder from getItemViewType for this same position.
            if (holder instanceof MainReportViewHolder) {
                ((MainReportViewHolder) holder).updateView((MainReportType) items.get(position));
            } else {
                ((ReportViewHolder) holder).updateView((ReportType) items.get(position));
            }
        }

        @Override
        public int getItemViewType(int position) {
            if (items.get(position) instanceof MainReportType) {
                return 1;
            } else {
                return 2;
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Row for one sub-report; a tap acts on whichever ReportType was bound to it last, since
         * holders are reused for different positions.
         */
        private class ReportViewHolder
                extends RecyclerView.ViewHolder
                implements View.OnClickListener {
            public ReportType reportType;
            public TextView titleTextView;

            public ReportViewHolder(View itemView) {
                super(itemView);
                itemView.setOnClickListener(this);
                titleTextView = itemView.findViewById(R.id.titleTextView);
            }

            public void updateView(ReportType reportType) {
                this.reportType = reportType;
                titleTextView.setText(reportType.toString());
            }

            @Override
            public void onClick(View v) {
                // Only these four report types open a screen; a tap on any other ReportType row
                // does nothing.
                switch (this.reportType) {
                    case YETERLILIK_KONU_YETERLILIK_SEVIYESI:
                        startActivity(new Intent(TeacherReportTypesActivity.this, TeacherReportCourseSufficientActivity.class));
                        break;
                    case YETERLILIK_OGRENCI_YETERLILIK_SEVIYESI:
                        startActivity(new Intent(TeacherReportTypesActivity.this, TeacherReportStudentSufficientActivity.class));
                        break;

                    case DENEME_PUAN_BAZLI_RAPOR:
                        startActivity(new Intent(TeacherReportTypesActivity.this, TeacherTrialPointReportActivity.class));
                        break;
                    case DENEME_DERS_BAZLI_RAPOR:
                        startActivity(new Intent(TeacherReportTypesActivity.this, TeacherTrialCourseReportActivity.class));
                        break;

                }
            }
        }

        private class MainReportViewHolder
                extends RecyclerView.ViewHolder
                implements View.OnClickListener {
            public MainReportType reportType;
            public TextView titleTextView;
            public ImageView imgArrow;

            public MainReportViewHolder(View itemView) {
                super(itemView);
                itemView.setOnClickListener(this);
                titleTextView = itemView.findViewById(R.id.titleTextView);
                imgArrow = itemView.findViewById(R.id.imgArrow);
            }

            public void updateView(MainReportType reportType) {
                this.reportType = reportType;
                titleTextView.setText(reportType.toString());
                // The arrow is left unrotated when the section is expanded and turned by -90
                // degrees when it is collapsed; this is reset on every bind because holders are
                // recycled.
                imgArrow.setRotation(reportType.showSubItems ? 0 : -90);
            }

            @Override
            public void onClick(View v) {
                // The flag is flipped before prepareItems runs because prepareItems reads it to
                // decide whether to add sub-items. Tapping the open header sets it to false and
                // collapses the section; tapping another header opens that one and closes the
                // rest.
                reportType.showSubItems = !reportType.showSubItems;
                prepareItems(reportType);
                // The list can change length anywhere, so the whole adapter is refreshed rather
                // than a range of items.
                adapter.notifyDataSetChanged();
            }
        }
    }
}
