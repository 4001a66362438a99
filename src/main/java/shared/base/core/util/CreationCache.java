/*
 * Stores a list of file paths as one JSON array string under the "Creations" preference key.
 * addCreation reads the whole list, appends to it and writes the whole list back.
 */
package shared.base.core.util;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

import app.base.common.util.SharedPrefs;

/**
 * The paths of the user's creations, in the order they were made, kept in the preferences.
 */
public class CreationCache {

    public static List<String> getCreations() {
        List<String> creations = new ArrayList<>();
        try {
            // A missing key reads as an empty array. If the stored value is malformed, the error
            // is logged and the method returns whatever was read before the error, possibly
            // nothing.
            JSONArray array = new JSONArray(SharedPrefs.getInstance().getString("Creations", "[]"));
            for (int i = 0; i < array.length(); i++) creations.add(array.getString(i));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return creations;
    }

    public static void saveCreations(List<String> creations) {
        SharedPrefs.getInstance().putString("Creations", new JSONArray(creations).toString());
    }

    public static void addCreation(String path) {
        List<String> creations = getCreations();
        // Duplicates are kept, so adding the same path twice lists it twice, in the order added.
        creations.add(path);
        saveCreations(creations);
    }
}
