/*
 * Builds one search result section from a resources entry, choosing its kind by the key the entry
 * holds: nodes, eventList, exams, learningObjectList or approachToQuestions, tested in that order
 * so the first match wins. Each kind has a parse method that maps one JSON element to a SearchItem
 * with its content type and font icon. Parsing sections and exam items also overwrites the static
 * reference label, so after a full parse it holds the label of whatever was handled last. Parse
 * errors are thrown to the caller as JSONException or runtime exceptions.
 */
package com.velmevex.sebit.Model.NewSearch;

import com.velmevex.sebit.Model.Enums.CoursePrefix;
import com.velmevex.sebit.Model.Enums.ExamState;
import com.velmevex.sebit.Model.Enums.ExamType;
import com.velmevex.sebit.Utils.AppPrefManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchResultSection {

	public String title;
	public String captionTitle;
	public ArrayList<SearchItem> items = new ArrayList<>();
	public int sortOrder;
	public int totalRecords;
	/**
	 * Static and written with no lock, so it is shared by all sections and threads; its value
	 * depends on parse order, not on any one section.
	 */
	public static String reference;
	public static SearchResultSection parse(JSONObject resultItem) throws JSONException {
		SearchResultSection searchResultSection = new SearchResultSection();
		// getInt throws when totalRecords is missing, so every entry needs that key even when its
		// list is empty.
		searchResultSection.totalRecords = resultItem.getInt("totalRecords");
		if (resultItem.has("nodes")) {
			searchResultSection.title = "Konular";
            reference = "Konu";
			// A present but null key leaves items empty, while title and reference are still set.
			if(!resultItem.isNull("nodes"))
			{
				JSONArray returnedJsonKonular = resultItem.getJSONArray("nodes");
				for (int i = 0; i < returnedJsonKonular.length(); i++) {
					// optJSONObject returns null for elements that are not objects, and those are
					// skipped here; the other branches use getJSONObject and throw instead.
					JSONObject jsonKonu = returnedJsonKonular.optJSONObject(i);

					if(jsonKonu != null)
						searchResultSection.items.add(parseSearchItemForKonu(jsonKonu));
				}
			}

		} else if (resultItem.has("eventList")) {
			searchResultSection.title = "Konu Anlatımı";
            reference = "Konu Anlatımı";
			if(!resultItem.isNull("eventList"))
			{
				JSONArray returnedJsonKonuAnlatimlari = resultItem.getJSONArray("eventList");
				for (int i = 0; i < returnedJsonKonuAnlatimlari.length(); i++) {
					JSONObject jsonKonuAnlatimi = returnedJsonKonuAnlatimlari.getJSONObject(i);
					searchResultSection.items.add(parseSearchItemForKonuAnlatimi(jsonKonuAnlatimi));
				}
			}
		} else if (resultItem.has("exams")) {

			// The comparison with the text "null" covers a JSON null read back as a string; when
			// the type is missing or null, the title stays null, no items are read and reference
			// keeps its earlier value.
			if (resultItem.has("examType") && resultItem.getString("examType") != null && !"null".equals(resultItem.getString("examType"))) {

				// The exam type arrives as a numeric string, for example "3" is parsed to 3 and
				// looked up through ExamType.getByValue; a non-numeric string throws
				// NumberFormatException, which is not a JSONException.
				ExamType type = ExamType.getByValue(Integer.parseInt(resultItem.getString("examType")));
				searchResultSection.title = type.toSearchStringFullName();

				if(!resultItem.isNull("exams"))
				{
					JSONArray returnedJsonKonuAnlatimlari = resultItem.getJSONArray("exams");
					for (int i = 0; i < returnedJsonKonuAnlatimlari.length(); i++) {
						JSONObject jsonMexamItem = returnedJsonKonuAnlatimlari.getJSONObject(i);
						// The resolved section type is passed to every item, so all items in an
						// exam section share that type.
						searchResultSection.items.add(parseSearchItemForExam(jsonMexamItem, type));
					}
				}
			}
		} else if (resultItem.has("learningObjectList")) {
			searchResultSection.title = "Ek Materyaller";
            reference = "Ek Materyaller";
			if(!resultItem.isNull("learningObjectList"))
			{
				JSONArray returnedJsonEkMaterials = resultItem.getJSONArray("learningObjectList");
				for (int i = 0; i < returnedJsonEkMaterials.length(); i++) {
					JSONObject jsonEkMaterial = returnedJsonEkMaterials.getJSONObject(i);
					searchResultSection.items.add(parseSearchItemForInteractive(jsonEkMaterial));
				}
			}

		} else if (resultItem.has("approachToQuestions")) {

			// Title and reference both take the same enum label here.
			searchResultSection.title = ExamType.SORULARA_YAKLASIM.toSearchStringFullName();
            reference =ExamType.SORULARA_YAKLASIM.toSearchStringFullName();

			if(!resultItem.isNull("approachToQuestions"))
			{
				JSONArray returnedJsonEkMaterials = resultItem.getJSONArray("approachToQuestions");
				for (int i = 0; i < returnedJsonEkMaterials.length(); i++) {
					JSONObject jsonEkMaterial = returnedJsonEkMaterials.getJSONObject(i);
					searchResultSection.items.add(parseSearchItemForATQ(jsonEkMaterial));
				}
			}

		}
		return searchResultSection;
	}

	/**
	 * Reads a nodes element; courseID keeps the raw coursename code while courseName holds the
	 * full name looked up through CoursePrefix, and locked must be present or getBoolean throws.
	 */
	public static SearchItem parseSearchItemForKonu(JSONObject jsonKonu) throws JSONException {
		SearchItem item = new SearchItem();
		item.title = jsonKonu.getString("name");

		item.courseName = CoursePrefix.valueOf(jsonKonu.getString("coursename")).getFullName();
		item.courseID = jsonKonu.getString("coursename");
		item.originID = jsonKonu.getString("origin");
		item.contentType = ExamType.Konular;
		item.subjectID = jsonKonu.getString("id");
		item.fontIcon = item.contentType.toFontIcon();
		item.locked = jsonKonu.getBoolean("locked");

		return item;
	}

	/**
	 * Reads an eventList element; a course read as the text "null" gives an empty courseName,
	 * while courseID still stores that text.
	 */
	public static SearchItem parseSearchItemForKonuAnlatimi(JSONObject jsonKonuAnlatimi) throws JSONException {
		SearchItem item = new SearchItem();
		item.title = jsonKonuAnlatimi.getJSONObject("event").getString("title").trim();
		item.subjectName = jsonKonuAnlatimi.getString("schoolSubjectName");
		item.courseName = (jsonKonuAnlatimi.getString("course") != null && !"null".equals(jsonKonuAnlatimi.getString("course"))) ? CoursePrefix.valueOf(jsonKonuAnlatimi.getString("course")).getFullName() : "";
		item.courseID = jsonKonuAnlatimi.getString("course");
		item.originID = jsonKonuAnlatimi.getString("originSubjectId");
		item.subjectID = jsonKonuAnlatimi.getString("schoolSubjectId");
		item.moduleItemID = jsonKonuAnlatimi.getString("sectionId");
		item.contentType = ExamType.KOA;
		item.fontIcon = item.contentType.toFontIcon();
		item.locked = jsonKonuAnlatimi.getBoolean("islock");
		item.showExtracurricularWarning = jsonKonuAnlatimi.getBoolean("showExtracurricularWarning");
		return item;
	}

	/**
	 * Maps the same fields as parseSearchItemForKonuAnlatimi; only the content type, and with it
	 * the font icon, differ.
	 */
	public static SearchItem parseSearchItemForATQ(JSONObject jsonKonuAnlatimi) throws JSONException {
		SearchItem item = new SearchItem();
		item.title = jsonKonuAnlatimi.getJSONObject("event").getString("title").trim();
		item.subjectName = jsonKonuAnlatimi.getString("schoolSubjectName");
		item.courseName = (jsonKonuAnlatimi.getString("course") != null && !"null".equals(jsonKonuAnlatimi.getString("course"))) ? CoursePrefix.valueOf(jsonKonuAnlatimi.getString("course")).getFullName() : "";
		item.courseID = jsonKonuAnlatimi.getString("course");
		item.originID = jsonKonuAnlatimi.getString("originSubjectId");
		item.subjectID = jsonKonuAnlatimi.getString("schoolSubjectId");
		item.moduleItemID = jsonKonuAnlatimi.getString("sectionId");
		item.contentType = ExamType.SORULARA_YAKLASIM;
		item.fontIcon = item.contentType.toFontIcon();
		item.locked = jsonKonuAnlatimi.getBoolean("islock");
		item.showExtracurricularWarning = jsonKonuAnlatimi.getBoolean("showExtracurricularWarning");
		return item;
	}

	/**
	 * Builds an exam item; course and subject fields come only from the first entry of nodeList
	 * and stay null when nodeList is missing or empty.
	 */
	public static SearchItem parseSearchItemForExam(JSONObject jsonExam, ExamType type) throws JSONException {
		SearchItem item = new SearchItem();

		JSONObject jsonSubject = null;

		if (jsonExam.has("nodeList") && jsonExam.getJSONArray("nodeList").length() > 0) {
			jsonSubject = jsonExam.getJSONArray("nodeList").getJSONObject(0);
		}

		if (jsonSubject != null) {
			item.courseName = (jsonSubject.getString("coursename") != null && !"null".equals(jsonSubject.getString("coursename"))) ? CoursePrefix.valueOf(jsonSubject.getString("coursename")).getFullName() : "";
			item.courseID = jsonSubject.getString("coursename");
			item.subjectName = jsonSubject.getString("name");
			item.originID = jsonSubject.getString("origin");
			item.subjectID = jsonSubject.getString("id");
		}

		// Besides the title, each named case sets the shared reference label; the default case
		// leaves reference as it was.
		switch (type) {
			case WorkQuestion:
                reference = "Kritik Soru";
				// For this type and the next, the title is built from the first child node's name;
				// with no nodeList the title stays null.
				if (jsonSubject != null){
					item.title = "Kritik Sorular - " + jsonSubject.getJSONArray("childNodes").getJSONObject(0).getString("name");
				}
				break;
			case OSYMQuestion:
                reference = "ÖSYM Sorusu";
				if (jsonSubject != null){
					item.title = "ÖSYM Soruları - " + jsonSubject.getJSONArray("childNodes").getJSONObject(0).getString("name");
				}
				break;
			case KA:
				// 9. ve 10. sınıfta SBT yetkisi olmayan öğrenciler ile öğretmenler için farklı başlık kullanılır
				if ((AppPrefManager.isUserStudent() && !AppPrefManager.getAuthValue("ROLE_EXAM_SBT")
                        && (AppPrefManager.getUserClassroom() == 9 || AppPrefManager.getUserClassroom() == 10)) ||
						(AppPrefManager.isUserTeacher() && (AppPrefManager.getUserClassroom() == 9 || AppPrefManager.getUserClassroom() == 10))) {
                    reference = "Konu Anlatımlı Soru Bankası Testi";
                }else {
                    // Every other user gets this label, including students in classroom 9 or 10
                    // who hold ROLE_EXAM_SBT.
                    reference = "Konu Anlatımı Testi";
                }
				item.title = jsonExam.getString("title");
				break;
			case KK:
                reference = "Konu Kavrama Testi";
				item.title = jsonExam.getString("title");
				break;
			case AL:
                reference = "Alıştırma";
				item.title = jsonExam.getString("title");
				break;
			case SB:
                reference = "Soru Bankası Testi";
                item.title = jsonExam.getString("title");
				break;
			default:
				item.title = jsonExam.getString("title");
				break;

		}
		// A missing examShortName keeps the default empty string; only a null or the text "null"
		// becomes "-".
		if (jsonExam.has("examShortName"))
			item.examShortDesc = jsonExam.getString("examShortName");

		if (item.examShortDesc == null || item.examShortDesc.equals("null"))
			item.examShortDesc ="-";

		item.examID = jsonExam.getString("id");
		// moduleItemID repeats the exam id, whereas event and approach items take it from
		// sectionId.
		item.moduleItemID = jsonExam.getString("id");
		// The state comes from the numeric id inside the nested state object; a missing state
		// object throws.
		item.examState = ExamState.getTypeWithInt(jsonExam.getJSONObject("state").getInt("id"));
		item.contentType = type;
		item.fontIcon = item.contentType.toFontIcon();
		item.locked = jsonExam.getBoolean("locked");
		item.showExtracurricularWarning = jsonExam.getBoolean("showExtracurricularWarning");
		// examPdfURL stays null when pdfURL is absent.
		if (jsonExam.has("pdfURL"))
			item.examPdfURL = jsonExam.getString("pdfURL");
		return item;
	}

	/**
	 * Builds an item from a learningObjectList element; each getJSONArray call throws if its array
	 * key is missing.
	 */
	public static SearchItem parseSearchItemForInteractive(JSONObject jsonEkMaterial) throws JSONException {
		SearchItem item = new SearchItem();
		item.title = jsonEkMaterial.getString("title").trim();


		JSONArray learningObjectNodes = jsonEkMaterial.getJSONArray("learningObjectNodes");
		JSONArray thumbnails = jsonEkMaterial.getJSONArray("thumbnails");
		if (thumbnails != null && thumbnails.length() > 0) {
			// Each thumbnail overwrites learningObjectId and thumbnailURL when it has those keys,
			// so the last entry holding a key wins; with two thumbnails that both have launchURL,
			// the second URL is kept.
			for (int ix = 0; ix < thumbnails.length(); ix++) {
				JSONObject thumbnail = thumbnails.getJSONObject(ix);
				if (thumbnail.has("learningObjectId"))
					item.learningObjectId = thumbnail.getString("learningObjectId");
				if (thumbnail.has("launchURL"))
					item.thumbnailURL = thumbnail.getString("launchURL");
			}
		}
		if (learningObjectNodes != null && learningObjectNodes.length() > 0) {
			// The node fields follow the same last-one-wins rule; locked stays false if no node
			// carries it.
			for (int ix = 0; ix < learningObjectNodes.length(); ix++) {
				JSONObject learningObjectNode = learningObjectNodes.getJSONObject(ix);

				if (learningObjectNode.has("id"))
					item.originID = learningObjectNode.getString("id");
				if (learningObjectNode.has("schoolNodeId"))
					item.subjectID = learningObjectNode.getString("schoolNodeId");
				if (learningObjectNode.has("name"))
					item.subjectName = learningObjectNode.getString("name");
				if (learningObjectNode.has("courseName"))
					item.courseName = CoursePrefix.valueOf(learningObjectNode.getString("courseName")).getFullName();
				if (learningObjectNode.has("locked"))
					item.locked = learningObjectNode.getBoolean("locked");
			}
		}
		item.launchURL = jsonEkMaterial.getString("launchURL");
		// Additional materials get the AL type, the same one AL exams get in
		// parseSearchItemForExam, so both share a font icon.
		item.contentType = ExamType.AL;
		item.fontIcon = item.contentType.toFontIcon();

		return item;
	}

}
