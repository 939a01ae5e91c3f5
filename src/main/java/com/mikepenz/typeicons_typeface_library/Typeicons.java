/*
 * Supplies the Typeicons icon font through the FontProvider interface. Glyph lookup by name goes
 * straight to the Typeicon enum. The name-to-character table and the Typeface are built on first
 * use and cached in static fields, so every instance shares them. getIconCount reads its size from
 * the table, and getTypeface needs a Context only for the call that loads the font.
 */
package com.mikepenz.typeicons_typeface_library;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;

import unnamed.FontProvider;
import unnamed.IconGlyph;

public class Typeicons implements FontProvider {
    private static final String TTF_FILE = "typeicons-font-v2.0.7.1.ttf";

    /**
     * Stays null until a load succeeds; once set, it is returned without touching the Context
     * again.
     */
    private static Typeface typeface = null;
    private static HashMap<String, Character> mChars;

    @Override
    public IconGlyph getIcon(String key) {
        // Enum valueOf throws IllegalArgumentException for an unknown name and
        // NullPointerException for null, rather than returning null.
        return Typeicon.valueOf(key);
    }

    public HashMap<String, Character> getCharacters() {
        if (mChars == null) {
            // The map is filled locally and assigned to mChars only when complete.
            HashMap<String, Character> aChars = new HashMap<String, Character>();
            for (Typeicon v : Typeicon.values()) {
                // Enum constant names are unique, so the map size equals the number of Typeicon
                // constants.
                aChars.put(v.name(), v.character);
            }
            mChars = aChars;
        }
        return mChars;
    }

    @Override
    public String getMappingPrefix() {
        return "typ";
    }

    public String getFontName() {
        return "Typeicons";
    }

    public String getVersion() {
        return "2.0.7.1";
    }

    public int getIconCount() {
        return getCharacters().size();
    }

    public Collection<String> getIcons() {
        // A new list is built on every call, in enum declaration order, so callers may modify it
        // freely.
        Collection<String> icons = new LinkedList<String>();
        for (Typeicon value : Typeicon.values()) {
            icons.add(value.name());
        }
        return icons;
    }

    public String getAuthor() {
        return "Jamie Example";
    }

    public String getUrl() {
        return "http://typicons.com/";
    }

    public String getDescription() {
        return "336 pixel perfect, all-purpose vector icons";
    }

    public String getLicense() {
        return "SIL OPEN FONT LICENSE";
    }

    public String getLicenseUrl() {
        return "http://scripts.sil.org/cms/scripts/page.php?item_id=OFL_web";
    }

    @Override
    public Typeface getTypeface(Context context) {
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + TTF_FILE);
            } catch (Exception e) {
                // The failure is not cached, so a later call tries to load the asset again.
                return null;
            }
        }
        return typeface;
    }
}
