/*
 * Lets the user pick one of eight file-type filters and hands the choice back to the launching
 * activity as an Intent extra. show() puts the current type into the arguments and opens the
 * fragment through SimpleActivity with a request code. onActivityCreated reads that type into
 * selectedType, with a default of 1, and onResume marks the matching row's check icon. Tapping a
 * row sets selectedType, stores it with RESULT_OK on the host activity and finishes the fragment.
 * The back button finishes without setting any result.
 */
package com.belrozo.videobox.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.belrozo.videobox.SimpleActivity;

import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.videomeetings.R;

/**
 * 文件类型选择
 */
public class FileTypeFilterFragment extends ZMDialogFragment implements View.OnClickListener {
	
	/**
	 * Key for the incoming type in the arguments, and also for the saved instance state.
	 */
	private static final String KEY_FILE_TYPE = "fileType";
	/**
	 * Extra key under which returnResult puts the chosen type in the result Intent.
	 */
	public static final String KEY_SELECTED_FILE_TYPE = "selectedFileType";
	
	private ImageButton backButton;
	
	private LinearLayout panelAllType;
	private ImageView imgAllType;
	private LinearLayout panelImage;
	private ImageView imgImage;
	private LinearLayout panelVideo;
	private ImageView imgVideo;
	private LinearLayout panelDocument;
	private ImageView imgDocument;
	private LinearLayout panelPresentation;
	private ImageView imgPresentation;
	private LinearLayout panelSpreadSheet;
	private ImageView imgSpreadSheet;
	private LinearLayout panelWhiteboard;
	private ImageView imgWhiteboard;
	private LinearLayout panelOther;
	private ImageView imgOther;
	
	/**
	 * Chosen filter as a number from 1 to 8, in row order: 1 is all types, then image, video,
	 * document, presentation, spreadsheet, whiteboard and other (8).
	 */
	private int selectedType;
	
	/**
	 * A null parent opens nothing. The type sent here becomes the row that is marked when the
	 * fragment resumes.
	 */
	public static void show(Fragment parent, int intgerType, int requestCode) {
		if(parent == null) return;
		Bundle args = new Bundle();
		args.putInt(KEY_FILE_TYPE, intgerType);
		
		SimpleActivity.show(parent, FileTypeFilterFragment.class.getName(), args, requestCode, 3, false, 1);
	}
	
	/**
	 * Sets the result only while the fragment is attached to an activity, but it always finishes
	 * the fragment.
	 */
	private void returnResult() {
		Intent intent = new Intent();
		intent.putExtra(KEY_SELECTED_FILE_TYPE, selectedType);
		Activity activity = getActivity();
		if(activity != null) activity.setResult(Activity.RESULT_OK, intent);
		dismiss();
	}
	
	/**
	 * Only makes the icon for the current type visible and never hides the others. Any value
	 * outside 1 to 8 marks no row. Each icon is null-checked, because onCreateView may not have
	 * found it in the layout.
	 */
	private void updateTypeIcons() {
		switch (selectedType) {
		case 1:
			if( imgAllType != null)
				imgAllType.setVisibility(View.VISIBLE);
			break;
		case 2:
			if( imgImage != null)
				imgImage.setVisibility(View.VISIBLE);
			break;
		case 3:
			if( imgVideo != null)
				imgVideo.setVisibility(View.VISIBLE);
			break;
		case 4:
			if( imgDocument != null)
				imgDocument.setVisibility(View.VISIBLE);
			break;
		case 5:
			if( imgPresentation != null)
				imgPresentation.setVisibility(View.VISIBLE);
			break;
		case 6:
			if( imgSpreadSheet != null)
				imgSpreadSheet.setVisibility(View.VISIBLE);
			break;
		case 7:
			if( imgWhiteboard != null)
				imgWhiteboard.setVisibility(View.VISIBLE);
			break;
		case 8:
			if( imgOther != null)
				imgOther.setVisibility(View.VISIBLE);
			break;

		default:
			break;
		}
	}
	
	@Override
	public void dismiss() {
		finishFragment(true);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// Without arguments, selectedType keeps its previous value, which is 0 on a fresh
		// instance. In that case updateTypeIcons marks nothing.
		Bundle args = getArguments();
		if(args != null) {
			// 1 is the fallback when the key is missing, so the "all types" row is preselected.
			selectedType = args.getInt(KEY_FILE_TYPE, 1);
		}
		
	}
	
	@Override
	public void onClick(View view) {
		if(view == null) return;
		
		if(view == backButton) {
			goBack();
			return;
		} 
		// The panels are matched by identity with the views bound in onCreateView. A view that
		// matches none of them leaves selectedType as it was, and that value is still returned
		// below.
		if(view == panelAllType) {
			selectedType = 1;
		} else if(view == panelImage) {
			selectedType = 2;
		} else if(view == panelVideo) {
			selectedType = 3;
		} else if(view == panelDocument) {
			selectedType = 4;
		} else if(view == panelPresentation) {
			selectedType = 5;
		} else if(view == panelSpreadSheet) {
			selectedType = 6;
		} else if(view == panelWhiteboard) {
			selectedType = 7;
		} else if(view == panelOther) {
			selectedType = 8;
		}
		
		// Every tap other than back ends here. For example, tapping panelVideo returns 3 and
		// closes the screen.
		returnResult();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.zm_mm_search_filter_file_type_fragment, container, false);
		
		backButton = (ImageButton)view.findViewById(R.id.btnBack);
		
		panelAllType = (LinearLayout)view.findViewById(R.id.panelAllType);
		imgAllType = (ImageView)view.findViewById(R.id.imgAllType);
		panelImage = (LinearLayout)view.findViewById(R.id.panelImage);
		imgImage = (ImageView)view.findViewById(R.id.imgImage);
		panelVideo = (LinearLayout)view.findViewById(R.id.panelVideo);
		imgVideo = (ImageView)view.findViewById(R.id.imgVideo);
		panelDocument = (LinearLayout)view.findViewById(R.id.panelDocument);
		imgDocument = (ImageView)view.findViewById(R.id.imgDocument);
		panelPresentation = (LinearLayout)view.findViewById(R.id.panelPresentation);
		imgPresentation = (ImageView)view.findViewById(R.id.imgPresentation);
		panelSpreadSheet = (LinearLayout)view.findViewById(R.id.panelSpreadSheet);
		imgSpreadSheet = (ImageView)view.findViewById(R.id.imgSpreadSheet);
		panelWhiteboard = (LinearLayout)view.findViewById(R.id.panelWhiteboard);
		imgWhiteboard = (ImageView)view.findViewById(R.id.imgWhiteboard);
		panelOther = (LinearLayout)view.findViewById(R.id.panelOther);
		imgOther = (ImageView)view.findViewById(R.id.imgOther);
		
		// Listeners are attached only to views found in the layout, so a missing row simply cannot
		// be tapped.
		if(backButton != null)
			backButton.setOnClickListener(this);
		if(panelAllType != null)
			panelAllType.setOnClickListener(this);
		if(panelImage != null)
			panelImage.setOnClickListener(this);
		if(panelVideo != null)
			panelVideo.setOnClickListener(this);
		if(panelDocument != null)
			panelDocument.setOnClickListener(this);
		if(panelPresentation != null)
			panelPresentation.setOnClickListener(this);
		if(panelSpreadSheet != null)
			panelSpreadSheet.setOnClickListener(this);
		if(panelWhiteboard != null)
			panelWhiteboard.setOnClickListener(this);
		if(panelOther != null)
			panelOther.setOnClickListener(this);
		
		// Puts back the type stored by onSaveInstanceState when the fragment is recreated.
		if(savedInstanceState != null) {
			selectedType = savedInstanceState.getInt(KEY_FILE_TYPE);
		}
		
		return view;
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The icons are refreshed on every resume because selectedType may have been set after the
		// views were bound.
		updateTypeIcons();
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Written under the same key that onCreateView reads back.
		outState.putInt(KEY_FILE_TYPE, selectedType);
	}
	
	private void goBack() {
		dismiss();
	}
}
