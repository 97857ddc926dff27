/*
 * Searches the places table through Room's low-level query helpers and joins each hit with its
 * zone and its country. searchPlaces reads the matching rows twice. The first pass gathers the
 * distinct parent ids and country codes, loadZones and loadCountries then fill those keyed maps
 * with batched IN queries, and the second pass builds one PlaceState per row from the Place and
 * the looked-up zone and country. Keys with no matching row stay mapped to null, which leaves that
 * PlaceState with null details or info.
 */
package app.place.search;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import place.Place;
import place.PlaceDetails;
import place.PlaceInfo;
import place.PlaceState;

import androidx.collection.LongSparseArray;

import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

public final class RoomPlaceSearchSource implements PlaceSearchSource {

    private final RoomDatabase database;

    public RoomPlaceSearchSource(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public List<PlaceState> searchPlaces(String query) {
        // Each name column matches when it starts with the query or when any word after a space
        // starts with it. For the query "york", "York" matches the first pattern and "New York"
        // the second. The 100 most populous matches are returned, and the same query fills all
        // four placeholders.
        final String _sql = "SELECT * FROM places WHERE\n" +
                "        name LIKE ? || '%' OR\n" +
                "        name LIKE '% ' || ? || '%' OR\n" +
                "        ascii_name LIKE ? || '%' OR\n" +
                "        ascii_name LIKE '% ' || ? || '%'\n" +
                "        ORDER BY population DESC LIMIT 100";
        // Acquires a pooled statement with room for four arguments; the finally block releases it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        // A null query is bound as SQL NULL. NULL concatenated with '%' is NULL, so no LIKE
        // succeeds and the result list comes back empty.
        if (query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, query);
        }
        _argIndex = 2;
        if (query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, query);
        }
        _argIndex = 3;
        if (query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, query);
        }
        _argIndex = 4;
        if (query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, query);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, true, null);
        try {
            // Columns are looked up by name, and a missing column throws instead of reading the
            // wrong field.
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfCityName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "city_name");
            final int _cursorIndexOfParent = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
            final int _cursorIndexOfCountryCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
            final int _cursorIndexOfPopulation = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "population");
            final int _cursorIndexOfAsciiName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ascii_name");
            final int _cursorIndexOfAsciiCityName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ascii_city_name");
            // Both maps start with null values. They only collect distinct keys here and are
            // filled by the load methods. Rows sharing a parent or a country code collapse to one
            // key, so each zone and each country is fetched once.
            final androidx.collection.LongSparseArray<PlaceDetails> _collectionZones = new androidx.collection.LongSparseArray<PlaceDetails>();
            final androidx.collection.ArrayMap<String, PlaceInfo> _collectionCountries = new androidx.collection.ArrayMap<String, PlaceInfo>();
            while (_cursor.moveToNext()) {
                final long _key = _cursor.getLong(_cursorIndexOfParent);
                _collectionZones.put(_key, null);
                final String _key_1 = _cursor.getString(_cursorIndexOfCountryCode);
                _collectionCountries.put(_key_1, null);
            }
            // Rewinds to before the first row so that the second loop's moveToNext visits every
            // row again.
            _cursor.moveToPosition(-1);
            loadZones(_collectionZones);
            loadCountries(_collectionCountries);
            // Presized to the row count, since each row adds exactly one PlaceState.
            final List<PlaceState> _result = new ArrayList<PlaceState>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Place _item;
                final boolean _isNull;
                // A row whose columns are all null gives a null Place, but its PlaceState is still
                // added.
                if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfCityName) && _cursor.isNull(_cursorIndexOfParent) && _cursor.isNull(_cursorIndexOfCountryCode) && _cursor.isNull(_cursorIndexOfPopulation) && _cursor.isNull(_cursorIndexOfAsciiName) && _cursor.isNull(_cursorIndexOfAsciiCityName)) {
                    _isNull = true;
                } else {
                    _isNull = false;
                }
                if (_isNull) {
                    _item = null;
                } else {
                    final int _tmpId;
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                    final String _tmpName;
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                    }
                    final String _tmpCityName;
                    if (_cursor.isNull(_cursorIndexOfCityName)) {
                        _tmpCityName = null;
                    } else {
                        _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
                    }
                    final int _tmpParent;
                    // Parent is read as an int for the Place but as a long when it serves as the
                    // zone key below.
                    _tmpParent = _cursor.getInt(_cursorIndexOfParent);
                    final String _tmpCountryCode;
                    if (_cursor.isNull(_cursorIndexOfCountryCode)) {
                        _tmpCountryCode = null;
                    } else {
                        _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
                    }
                    final int _tmpPopulation;
                    _tmpPopulation = _cursor.getInt(_cursorIndexOfPopulation);
                    final String _tmpAsciiName;
                    if (_cursor.isNull(_cursorIndexOfAsciiName)) {
                        _tmpAsciiName = null;
                    } else {
                        _tmpAsciiName = _cursor.getString(_cursorIndexOfAsciiName);
                    }
                    final String _tmpAsciiCityName;
                    if (_cursor.isNull(_cursorIndexOfAsciiCityName)) {
                        _tmpAsciiCityName = null;
                    } else {
                        _tmpAsciiCityName = _cursor.getString(_cursorIndexOfAsciiCityName);
                    }
                    _item = new Place(_tmpId, _tmpName, _tmpCityName, _tmpParent, _tmpCountryCode, _tmpPopulation, _tmpAsciiName, _tmpAsciiCityName);
                }
                // The keys are read again from the same row, so they match those collected in the
                // first pass. A key that found no database row yields null here.
                final long _tmpKey = _cursor.getLong(_cursorIndexOfParent);
                final PlaceDetails _tmpZone = _collectionZones.get(_tmpKey);
                final String _tmpKey_1 = _cursor.getString(_cursorIndexOfCountryCode);
                final PlaceInfo _tmpCountry = _collectionCountries.get(_tmpKey_1);
                final PlaceState _item_1 = new PlaceState();
                _item_1.place = _item;
                _item_1.setDetails(_tmpZone);
                _item_1.setInfo(_tmpCountry);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            // The cursor is closed and the statement released whether the mapping succeeds or
            // throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Replaces each null value in the map with the PlaceInfo for that country code, reading the
     * code and name from the countries table.
     */
    private void loadCountries(androidx.collection.ArrayMap<String, PlaceInfo> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Large key sets are loaded in chunks of 999
        if (_map.size() > 999) {
            androidx.collection.ArrayMap<String, PlaceInfo> _tmpInnerMap = new androidx.collection.ArrayMap<String, PlaceInfo>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    loadCountries(_tmpInnerMap);
                    _map.putAll((java.util.Map<String, PlaceInfo>) _tmpInnerMap);
                    _tmpInnerMap = new androidx.collection.ArrayMap<String, PlaceInfo>(999);
                    _tmpIndex = 0;
                }
            }
            // Handles the last, partial chunk. With exactly 1998 keys no partial chunk remains and
            // this step is skipped; with 1000 keys it loads the single leftover key.
            if (_tmpIndex > 0) {
                loadCountries(_tmpInnerMap);
                _map.putAll((java.util.Map<String, PlaceInfo>) _tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `code`,`name` FROM `countries` WHERE `code` IN (");
        final int _inputSize = __mapKeySet.size();
        // Appends one placeholder per key, so three codes give three bound arguments.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            // A null country code is bound as NULL, which IN never matches, so that key keeps a
            // null value.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(this.database, _stmt, false, null);
        try {
            final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "code");
            // If the result has no code column, nothing is filled and every value stays null.
            if (_itemKeyIndex == -1) {
                return;
            }
            // These fixed positions follow the column order of the SELECT above.
            final int _cursorIndexOfCode = 0;
            final int _cursorIndexOfName = 1;
            while (_cursor.moveToNext()) {
                final String _tmpKey = _cursor.getString(_itemKeyIndex);
                // Only rows whose code was requested update the map.
                if (_map.containsKey(_tmpKey)) {
                    final PlaceInfo _item_1;
                    final String _tmpCode;
                    if (_cursor.isNull(_cursorIndexOfCode)) {
                        _tmpCode = null;
                    } else {
                        _tmpCode = _cursor.getString(_cursorIndexOfCode);
                    }
                    final String _tmpName;
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                    }
                    _item_1 = new PlaceInfo(_tmpCode, _tmpName);
                    _map.put(_tmpKey, _item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Performs the same batched lookup as loadCountries, but keys the map by parent id in a
     * LongSparseArray and reads the id, name, short name and ascii name from zones.
     */
    private void loadZones(LongSparseArray<PlaceDetails> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Large key sets are loaded in chunks of 999
        if (_map.size() > 999) {
            LongSparseArray<PlaceDetails> _tmpInnerMap = new LongSparseArray<PlaceDetails>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    loadZones(_tmpInnerMap);
                    _map.putAll(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<PlaceDetails>(999);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                loadZones(_tmpInnerMap);
                _map.putAll(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `id`,`name`,`name_short`,`ascii_name` FROM `zones` WHERE `id` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // The ids are long keys, so none is bound as NULL.
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(this.database, _stmt, false, null);
        try {
            final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "id");
            // Without an id column the lookup stops and all zones stay null.
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfName = 1;
            final int _cursorIndexOfNameShort = 2;
            final int _cursorIndexOfAsciiName = 3;
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                // Rows whose id is not in the map are ignored.
                if (_map.containsKey(_tmpKey)) {
                    final PlaceDetails _item_1;
                    final int _tmpId;
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                    final String _tmpName;
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                    }
                    final String _tmpName2;
                    if (_cursor.isNull(_cursorIndexOfNameShort)) {
                        _tmpName2 = null;
                    } else {
                        _tmpName2 = _cursor.getString(_cursorIndexOfNameShort);
                    }
                    final String _tmpAsciiName;
                    if (_cursor.isNull(_cursorIndexOfAsciiName)) {
                        _tmpAsciiName = null;
                    } else {
                        _tmpAsciiName = _cursor.getString(_cursorIndexOfAsciiName);
                    }
                    _item_1 = new PlaceDetails(_tmpId, _tmpName, _tmpName2, _tmpAsciiName);
                    _map.put(_tmpKey, _item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Returns the immutable empty list from Collections.
     */
    public static List<Class<?>> emptyClassList() {
        return Collections.emptyList();
    }

}
