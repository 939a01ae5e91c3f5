/*
 * Serves as two things depending on which constructor built it: a view binding over a row layout
 * with a thumbnail and three text views, and a Room data access object for the mbid table. The
 * five Object fields are shared slots: bind() fills them with views, while the RoomDatabase
 * constructor fills them with the database and its adapters. Each method casts the slots it needs,
 * so getRoot works only on a bound instance, and the query, insert and delete methods work only on
 * a database-built one; using the wrong kind throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.text.ParcelableSpan;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synelix.mbid.loginsdk.data.model.MbId;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import lanmevia.mb32.R;

public final class MbIdDao implements ViewBinding {
    /**
     * Either the root LinearLayout (bound) or the RoomDatabase (database-built); getRoot and every
     * query cast it.
     */
    public Object primary;
    /**
     * Thumbnail ImageView when bound, or the InsertAdapter that insertMbIds casts to
     * EntityInsertionAdapter.
     */
    public Object insertAdapter;
    public Object appInfo;
    /**
     * Subtitle TextView when bound, or the DeleteAdapter built with 1 that deleteMbIds casts to
     * EntityDeletionOrUpdateAdapter.
     */
    public Object deleteAdapter;
    public Object binaries;

    /**
     * Looks up the four children in a fixed order and stops at the first missing one; id always
     * holds the last ID tried, so the exception names exactly the view that was absent.
     */
    public static MbIdDao bind(View rootView) {

        int id = R.id.iv_thumbnail;
        ImageView thumbnailImageView = ViewBindings.findChildViewById(rootView, id);
        if (thumbnailImageView != null) {
            id = R.id.tv_subscript;
            TextView subscriptTextView = ViewBindings.findChildViewById(rootView, id);
            if (subscriptTextView != null) {
                id = R.id.tv_subtitle;
                TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
                if (subtitleTextView != null) {
                    id = R.id.tv_title;
                    TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
                    if (titleTextView != null) {
                        // The root must be a LinearLayout or this cast throws; the views are
                        // passed in the order the general constructor stores them.
                        return new MbIdDao((LinearLayout) rootView, thumbnailImageView,
                                subscriptTextView, subtitleTextView, titleTextView);
                    }
                }
            }
        }

        // Turns the failing numeric ID into its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Stores the five values positionally, with no type checks; the callers decide what each slot
     * means.
     */
    public MbIdDao(Object iconsLength, Object styleBuilder, Object iconicsPlugins,
            Object possibleIconsLengths, Object iconicsLengthMap) {
        this.primary = iconsLength;
        this.insertAdapter = styleBuilder;
        this.appInfo = iconicsPlugins;
        this.deleteAdapter = possibleIconsLengths;
        this.binaries = iconicsLengthMap;
    }

    /**
     * Returns the row with the highest id, or null when the table is empty, because the query
     * sorts by id descending and only the first cursor row is read.
     */
    public final MbId queryMbId() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM mbid WHERE 1=1 ORDER BY id DESC", 0);
        ((RoomDatabase) this.primary).assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query((RoomDatabase) this.primary, _statement, false);
        try {
            // Column indexes are resolved by name once, before reading, and a missing column
            // throws instead of reading a wrong index.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfEncryptToken = CursorUtil.getColumnIndexOrThrow(_cursor, "encryptToken");
            final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
            final MbId _result;
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpUuid;
                // Each text column is read as null when SQL NULL rather than letting getString
                // decide, so MbId gets an explicit null.
                if (_cursor.isNull(_cursorIndexOfUuid)) {
                    _tmpUuid = null;
                } else {
                    _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                }
                final String _tmpUsername;
                if (_cursor.isNull(_cursorIndexOfUsername)) {
                    _tmpUsername = null;
                } else {
                    _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
                }
                final String _tmpEmail;
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                    _tmpEmail = null;
                } else {
                    _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                }
                final String _tmpEncryptToken;
                if (_cursor.isNull(_cursorIndexOfEncryptToken)) {
                    _tmpEncryptToken = null;
                } else {
                    _tmpEncryptToken = _cursor.getString(_cursorIndexOfEncryptToken);
                }
                final String _tmpToken;
                if (_cursor.isNull(_cursorIndexOfToken)) {
                    _tmpToken = null;
                } else {
                    _tmpToken = _cursor.getString(_cursorIndexOfToken);
                }
                _result = new MbId(_tmpId, _tmpUuid, _tmpUsername, _tmpEmail, _tmpEncryptToken, _tmpToken);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }

    }

    /**
     * Inserts all given rows in one transaction: if the adapter throws, setTransactionSuccessful
     * is skipped and endTransaction rolls every row back.
     */
    public final void insertMbIds(final MbId... users) {
        ((RoomDatabase) primary).assertNotSuspendingTransaction();
        ((RoomDatabase) primary).beginTransaction();
        try {
            ((EntityInsertionAdapter) this.insertAdapter).insert(users);
            ((RoomDatabase) primary).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) primary).endTransaction();
        }
    }

    /**
     * Deletes all given rows atomically, the same way insertMbIds inserts; the affected-row count
     * from handleMultiple is discarded.
     */
    public final void deleteMbIds(final MbId... users) {
        ((RoomDatabase) this.primary).assertNotSuspendingTransaction();
        ((RoomDatabase) this.primary).beginTransaction();
        try {
            ((EntityDeletionOrUpdateAdapter) this.deleteAdapter).handleMultiple(users);
            ((RoomDatabase) this.primary).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) this.primary).endTransaction();
        }
    }

    /**
     * Builds the database-side collaborators; the two DeleteAdapter instances differ only by the
     * int passed, and the second one is what deleteMbIds uses.
     */
    public MbIdDao(RoomDatabase roomDatabase) {
        this.primary = roomDatabase;
        this.insertAdapter = new InsertAdapter(this, roomDatabase, 0);
        this.appInfo = new DeleteAdapter(roomDatabase, 0);
        this.deleteAdapter = new DeleteAdapter(roomDatabase, 1);
        this.binaries = new QueryAdapter(roomDatabase);
    }

    @Override
    public final View getRoot() {
        return (View) this.primary;
    }
}
