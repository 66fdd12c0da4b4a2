/*
 * Lets the user pick a point type from a list fetched from the server, with the type named by
 * pointName preselected. Tapping a type updates pointName and pointTypeId and relabels the save
 * button. Saving sends the id to changePointType, and on success reloads user info and returns to
 * the splash screen. In first-choice mode the Cancel button is hidden and a fixed welcome text
 * replaces the formatted info message. The dialog cannot be cancelled by outside touches.
 */
package com.velmevex.sebit.Controller.Dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Bases.BaseDialog;
import com.velmevex.sebit.CustomControl.PointTypeView;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Enums.ToastType;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Model.MListGuidanceParametersResult;
import com.velmevex.sebit.Model.Teacher.MPointTypeListResult;
import com.velmevex.sebit.Network.APIManager.OnGetResponseListener;
import com.velmevex.sebit.Network.Apis.Listeners.OnRequestStatusListener;
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnPointTypeListResultListener;
import com.velmevex.sebit.Network.Apis.UserAPI;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.GsonManager;
import com.velmevex.sebit.Utils.ToastManager;

import java.util.ArrayList;

public class ChangePointTypeDialog extends BaseDialog implements View.OnClickListener {

    private LinearLayout pointTypesContainer;
    private TextView btnCancel;
    private TextView btnSave;
    /**
     * Id sent on save. It stays null until a loaded type matches pointName or the user taps a
     * type.
     */
    private String pointTypeId;
    /**
     * Short name of the chosen type. It feeds the save button label and the info text.
     */
    public String pointName;
    public MListGuidanceParametersResult.MPointType pointType;

    /**
     * When true, the user must choose a type, so there is no Cancel button.
     */
    private boolean isFirstPointChoose = false;

    public static void show(BaseActivity activity, String pointName, boolean isFirstPointChoose){
        ChangePointTypeDialog dialog = new ChangePointTypeDialog();
        dialog.isFirstPointChoose = isFirstPointChoose;
        dialog.activity = activity;
        dialog.pointName = pointName;
        dialog.fullWidth = true;
        dialog.show(activity.getSupportFragmentManager(), "ChangePointTypeDialog");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_change_point_type, container, false);
        setCancelable(false);
        // Views are bound before the fetch starts, so pointTypesContainer exists when the callback
        // adds rows.
        initViews();
        getPointTypes();
        return rootView;
    }

    private void initViews(){
        TextView infoTextView = rootView.findViewById(R.id.tvInfo);

        pointTypesContainer = rootView.findViewById(R.id.pointTypesContainer);

        btnSave = rootView.findViewById(R.id.btnSave);
        btnSave.setOnClickListener(this);

        rootView.findViewById(R.id.btnCancel).setOnClickListener(this);

        if(isFirstPointChoose){
            rootView.findViewById(R.id.btnCancel).setVisibility(View.GONE);
            infoTextView.setText("EBA Akademik Destek sistemine hoş geldin.\n" +
                    "Sana özel içerik sunabilmek ve seni doğru yönlendirebilmek için çalışmak istediğin puan türünü seçmelisin. " +
                    "Bu yıl yapacağın çalışmayı belirleyeceğinden puan türü seçimini iyi düşünerek yapmalısın.\n" +
                    "Başarılı bir eğitim yılı geçirmeni ve hedeflerine kolayca ulaşabilmeni dileriz.");
        } else {
            // The full name comes from getPointTypeFullName. For example, "EA" gives "EŞİT AĞIRLIK
            // (EA)" and any unlisted name gives an empty string.
            infoTextView.setText(String.format(getString(R.string.point_type_change_info_message), getPointTypeFullName()));
        }

        // A null pointName gives the label an empty string in place of the type name.
        btnSave.setText(String.format(
                getString(R.string.point_type_change_save_button),
                pointName == null ? "" : this.pointName));
    }

    /**
     * Adds one PointTypeView per item in server order. Each item whose name equals pointName is
     * selected, and the last such item's id is kept.
     */
    private void setUpPointTypeViews(ArrayList<MListGuidanceParametersResult.MPointType> pointTypes){
        for (MListGuidanceParametersResult.MPointType pointType : pointTypes) {
            PointTypeView pointTypeView = new PointTypeView(getContext(), pointType);

            pointTypesContainer.addView(pointTypeView);
            if(pointType.name.equals(pointName)){
                pointTypeId = pointType.id;
                pointTypeView.setSelected(true);
            }

            else pointTypeView.setSelected(false);

            pointTypeView.setOnClickListener(this);
        }
    }

    private void getPointTypes(){
        UserAPI.getPointTypes(new OnPointTypeListResultListener() {
            @Override
            public void onGetData(MPointTypeListResult pointTypeListResult) {
                setUpPointTypeViews(pointTypeListResult.pointTypes);
            }

            @Override
            public void onFail(HTTPStatusCode code) {
                // If the list cannot be loaded, the dialog closes.
                dismiss();
            }
        });
    }

    private String getPointTypeFullName() {
        switch (this.pointName){
            case "SAY":
                return "SAYISAL (SAY)";
            case "SÖZ":
                return "SÖZEL (SÖZ)";
            case "EA":
                return "EŞİT AĞIRLIK (EA)";
            default:
                return "";
        }
    }

    private void deselectAllViews(){
        // Clears the selection on every row, so only the row tapped next stays selected.
        for (int i = 0; i < pointTypesContainer.getChildCount(); i++) {
            pointTypesContainer.getChildAt(i).setSelected(false);
        }
    }

    private void savePointType(){
        // Shows the activity's progress dialog; every response branch below dismisses it first.
        activity.showProgressDialog(false);

        UserAPI.changePointType(pointTypeId, new OnGetResponseListener() {
            @Override
            public void onGetResponse(boolean success, String response, int status) {
                activity.dismissProgressDialog();

                if (success) {
                    MBaseResult result = GsonManager.parse(response, MBaseResult.class);

                    if(result != null && result.responseValueSuccess){
                        ToastManager.show("Puan türü başarıyla kaydedildi.", ToastType.SUCCESS);

                        // Navigates to the splash screen once user info returns, whether or not
                        // that reload succeeded.
                        UserAPI.getUserInfo(new OnRequestStatusListener() {
                            @Override
                            public void onGetResponse(boolean success) {
                                activity.navigateToSplash();
                            }
                        });
                    } else {
                        // On any failure the dialog stays open so the user can try again. The
                        // server's message is used when the body parsed, otherwise a generic
                        // error.
                        ToastManager.show(result != null ? result.operationMessage : "Bir hata meydana geldi. Lütfen tekrar deneyiniz.", ToastType.ERROR);
                    }
                } else {
                    ToastManager.show("Bir hata meydana geldi. Lütfen tekrar deneyiniz.", ToastType.ERROR);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Point-type rows are handled before the id switch and return early, so a row tap never
        // reaches the button cases.
        if (v instanceof PointTypeView) {
            deselectAllViews();
            v.setSelected(true);
            PointTypeView pointTypeView =((PointTypeView) v);

            this.pointName = pointTypeView.pointType.name;
            this.pointTypeId = pointTypeView.pointType.id;

            btnSave.setText(String.format(
                    getString(R.string.point_type_change_save_button),
                    pointName == null ? "" : this.pointName));

            return;
        }

        switch (v.getId()) {
            case R.id.btnCancel:
                dismiss();
                break;
            case R.id.btnSave:
                savePointType();
                break;
        }
    }
}
