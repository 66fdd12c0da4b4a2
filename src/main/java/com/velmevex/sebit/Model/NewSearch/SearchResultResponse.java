/*
 * Turns a raw search response string into sections by handing each element of its resources array
 * to SearchResultSection.parse. Sections with no records are dropped, and the records of the kept
 * ones add up into totalRecords.
 */
package com.velmevex.sebit.Model.NewSearch;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchResultResponse {

	public ArrayList<SearchResultSection> sections = new ArrayList<>();
	public int totalRecords = 0;
	public String searchSubjectName = "";

	/**
	 * Returns an empty response when the resources key is missing, and null when anything throws,
	 * including a malformed string or a failing section, so one bad section loses the whole
	 * result.
	 */
	public static SearchResultResponse parse(String response) {
		try {
			SearchResultResponse searchResultResponse = new SearchResultResponse();
			JSONObject json = new JSONObject(response);

			if (json.has("resources")) {
				JSONArray resources = json.getJSONArray("resources");

				for (int ix = 0; ix < resources.length(); ix++) {

					SearchResultSection section = SearchResultSection.parse(resources.getJSONObject(ix));

					// Example: sections with 3, 0 and 5 records give two sections and a
					// totalRecords of 8.
					if (section.totalRecords > 0) {
						searchResultResponse.totalRecords += section.totalRecords;
						searchResultResponse.sections.add(section);
					}
				}
			}

			return searchResultResponse;
		} catch (Exception exc) {
			exc.printStackTrace();
			return null;
		}
	}
}
