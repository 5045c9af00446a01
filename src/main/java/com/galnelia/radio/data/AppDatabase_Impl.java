/*
 * Supplies the concrete SQLite database behind AppDatabase, with a single `stations` table, and
 * hands out the DAO for it. createOpenHelper builds a FrameworkSQLiteOpenHelper around a
 * RoomOpenHelper delegate that creates, drops and checks that table. onOpen stores the open handle
 * and starts the invalidation tracker from createInvalidationTracker, which watches only
 * `stations`. clearAllTables empties the table in a transaction and then compacts the file.
 * stationDao lazily builds one StationDao_Impl that shares this database, and
 * getRequiredTypeConverters reports that DAO's converter needs.
 */
package com.galnelia.radio.data;


import android.content.Context;
import android.database.Cursor;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.collections.builders.MapBuilder;
import kotlin.collections.builders.SetBuilder;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Written once, under the lock in stationDao(), and read without the lock on its fast path;
     * volatile lets other threads see the finished instance rather than a stale null.
     */
    private volatile StationDao _stationDao;

    @Override
    public void clearAllTables() {
        // Callers must be off the main thread; this check runs before any database work starts.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = ((FrameworkSQLiteOpenHelper) super.getOpenHelper()).getWritableDatabase();
        try {
            // The delete commits only if execSQL returns normally; an exception skips
            // setTransactionSuccessful, so endTransaction rolls the delete back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `stations`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                // VACUUM cannot run inside a transaction, so it has to come after endTransaction.
                // It is skipped whenever _db.inTransaction() is true.
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the schema declares no shadow tables and no views, so writes
        // to `stations` are the only changes the tracker reports.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "stations");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
        // The 1 is the schema version; the hash literal that createAllTables stores in
        // room_master_table is the same one passed after this delegate as both the identity hash
        // and the legacy hash.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase db) {
                // Column order and types must match the expected map in onValidateSchema: id is
                // the TEXT primary key, logoUrl is the only nullable column, and isFavorite and
                // lastPlayed are INTEGER.
                db.execSQL("CREATE TABLE IF NOT EXISTS `stations` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `streamUrl` TEXT NOT NULL, `category` TEXT NOT NULL, `country` TEXT NOT NULL, `description` TEXT NOT NULL, `logoUrl` TEXT, `isFavorite` INTEGER NOT NULL, `lastPlayed` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed id with INSERT OR REPLACE keeps room_master_table at one row,
                // overwriting any earlier value instead of adding a second.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7bc1f3b72c2517db4f48f026b422ba01')");
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase db) {
                // After the drop each registered callback is told of the destructive migration;
                // mCallbacks is null when none were registered, so the null check guards the loop.
                db.execSQL("DROP TABLE IF EXISTS `stations`");
                final List _callbacks = AppDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    final Iterator _iterator = _callbacks.iterator();
                    while (_iterator.hasNext()) {
                        ((RoomDatabase.Callback) _iterator.next()).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(final SupportSQLiteDatabase db) {
                // Only forwards the event to registered callbacks; the tables themselves are
                // created in createAllTables.
                final List _callbacks = AppDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    final Iterator _iterator = _callbacks.iterator();
                    while (_iterator.hasNext()) {
                        ((RoomDatabase.Callback) _iterator.next()).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase db) {
                // The handle is stored and the tracker initialised before any user callback runs,
                // so a callback that queries or observes in onOpen finds both ready.
                AppDatabase_Impl.this.mDatabase = db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(db);
                final List _callbacks = AppDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    final Iterator _iterator = _callbacks.iterator();
                    while (_iterator.hasNext()) {
                        ((RoomDatabase.Callback) _iterator.next()).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(final SupportSQLiteDatabase db) {
                Intrinsics.checkNotNullParameter(db, "db");
                final List<String> _sqLiteMasterTableNames = CollectionsKt.createListBuilder();
                // Trigger names are gathered into a list and the cursor is closed before any DROP
                // runs, so no trigger is dropped while the cursor over sqlite_master is still
                // being read.
                final Cursor cursor_ = db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
                try {
                    while (cursor_.moveToNext()) {
                        _sqLiteMasterTableNames.add(cursor_.getString(0));
                    }
                } catch (final Throwable $ex) {
                    // On failure closeFinally closes the cursor and attaches any close error to
                    // the original one before it propagates; on success the cursor is closed with
                    // a null cause just below.
                    try {
                        throw $ex;
                    } finally {
                        CloseableKt.closeFinally(cursor_, $ex);
                    }
                }
                CloseableKt.closeFinally(cursor_, null);
                for (final ListIterator i = CollectionsKt.build(_sqLiteMasterTableNames).listIterator(0); i.hasNext();) {
                    final String name = (String) i.next();
                    Intrinsics.checkNotNullExpressionValue(name, "triggerName");
                    // The match is case-sensitive (ignoreCase is false): a trigger named
                    // room_fts_content_sync_x is dropped, while my_trigger or
                    // ROOM_FTS_CONTENT_SYNC_x is left in place.
                    if (StringsKt.startsWith(name, "room_fts_content_sync_", false)) {
                        db.execSQL("DROP TRIGGER IF EXISTS ".concat(name));
                    }
                }
            }

            // Nothing to rebuild after a migration, since onPreMigrate drops only triggers and the
            // schema declares none.
            @Override
            public void onPostMigrate(final SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
                final HashMap<String, TableInfo.Column> _columnsStations = new HashMap<String, TableInfo.Column>(9);
                // As in the reading loop below, the fourth argument is the primary key position (1
                // only for id, 0 elsewhere) and the third is NOT NULL.
                _columnsStations.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsStations.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsStations.put("streamUrl", new TableInfo.Column("streamUrl", "TEXT", true, 0, null, 1));
                _columnsStations.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, 1));
                _columnsStations.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, 1));
                _columnsStations.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
                // The only column built with NOT NULL false, matching the one nullable column in
                // the CREATE TABLE.
                _columnsStations.put("logoUrl", new TableInfo.Column("logoUrl", "TEXT", false, 0, null, 1));
                _columnsStations.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, 1));
                _columnsStations.put("lastPlayed", new TableInfo.Column("lastPlayed", "INTEGER", true, 0, null, 1));
                // No foreign keys are expected, so any foreign key found on the live table makes
                // the comparison fail.
                final HashSet<TableInfo.ForeignKey> _foreignKeysStations = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesStations = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoStations = new TableInfo("stations", _columnsStations, _foreignKeysStations, _indicesStations);
                Intrinsics.checkNotNullParameter(db, "database");

                // columns of the existing table
                final Cursor _columnsCursor = db.query("PRAGMA table_info(`stations`)");
                Map _existingColumns;
                try {
                    if (_columnsCursor.getColumnCount() <= 0) {
                        _existingColumns = MapsKt.emptyMap();
                    } else {
                        final int _nameColumn = _columnsCursor.getColumnIndex("name");
                        final int _typeColumn = _columnsCursor.getColumnIndex("type");
                        final int _notNullColumn = _columnsCursor.getColumnIndex("notnull");
                        final int _pkColumn = _columnsCursor.getColumnIndex("pk");
                        final int _defaultValueColumn = _columnsCursor.getColumnIndex("dflt_value");
                        final MapBuilder _columnsBuilder = new MapBuilder();
                        while (_columnsCursor.moveToNext()) {
                            final String _name = _columnsCursor.getString(_nameColumn);
                            final String _type = _columnsCursor.getString(_typeColumn);
                            // SQLite reports notnull as 1 or 0, so any nonzero value counts as NOT
                            // NULL.
                            final boolean _notNull = _columnsCursor.getInt(_notNullColumn) != 0;
                            final int _primaryKeyPosition = _columnsCursor.getInt(_pkColumn);
                            final String _defaultValue = _columnsCursor.getString(_defaultValueColumn);
                            Intrinsics.checkNotNullExpressionValue(_name, "name");
                            Intrinsics.checkNotNullExpressionValue(_type, "type");
                            // Keys are column names, so the built map is compared by name rather
                            // than by position in the table.
                            _columnsBuilder.put(_name, new TableInfo.Column(_name, _type, _notNull, _primaryKeyPosition, _defaultValue, 2));
                        }
                        _existingColumns = _columnsBuilder.build();
                    }
                } catch (final Throwable $ex) {
                    try {
                        throw $ex;
                    } finally {
                        CloseableKt.closeFinally(_columnsCursor, $ex);
                    }
                }
                CloseableKt.closeFinally(_columnsCursor, null);

                // foreign keys of the existing table
                final Cursor _foreignKeyCursor = db.query("PRAGMA foreign_key_list(`stations`)");
                Set _existingForeignKeys;
                try {
                    // Foreign keys are read in two passes: the first collects every (id, seq,
                    // from, to) row into a sorted list, and the second emits one ForeignKey for
                    // each row whose seq is 0.
                    final int _idColumn = _foreignKeyCursor.getColumnIndex("id");
                    final int _seqColumn = _foreignKeyCursor.getColumnIndex("seq");
                    final int _tableColumn = _foreignKeyCursor.getColumnIndex("table");
                    final int _onDeleteColumn = _foreignKeyCursor.getColumnIndex("on_delete");
                    final int _onUpdateColumn = _foreignKeyCursor.getColumnIndex("on_update");
                    final int _referenceIdColumn = _foreignKeyCursor.getColumnIndex("id");
                    final int _referenceSeqColumn = _foreignKeyCursor.getColumnIndex("seq");
                    final int _fromColumn = _foreignKeyCursor.getColumnIndex("from");
                    final int _toColumn = _foreignKeyCursor.getColumnIndex("to");
                    final List _referencesBuilder = CollectionsKt.createListBuilder();
                    while (_foreignKeyCursor.moveToNext()) {
                        final int _referenceId = _foreignKeyCursor.getInt(_referenceIdColumn);
                        final int _referenceSeq = _foreignKeyCursor.getInt(_referenceSeqColumn);
                        final String _from = _foreignKeyCursor.getString(_fromColumn);
                        Intrinsics.checkNotNullExpressionValue(_from, "cursor.getString(fromColumnIndex)");
                        final String _to = _foreignKeyCursor.getString(_toColumn);
                        Intrinsics.checkNotNullExpressionValue(_to, "cursor.getString(toColumnIndex)");
                        _referencesBuilder.add(new TableInfo.ForeignKeyWithSequence(_referenceId, _referenceSeq, _from, _to));
                    }
                    // Sorting orders the entries by key id and then by seq; a two-column key with
                    // id 0 and rows seq 0 (a to x) and seq 1 (b to y) yields columns [a, b]
                    // matched to [x, y].
                    final Iterable _references = CollectionsKt.sorted(CollectionsKt.build(_referencesBuilder));
                    // Rewinds to before the first row so the second loop reads the same rows again
                    // from the start.
                    _foreignKeyCursor.moveToPosition(-1);
                    final SetBuilder _foreignKeysBuilder = new SetBuilder();
                    while (_foreignKeyCursor.moveToNext()) {
                        // only the first row of each foreign key describes it
                        if (_foreignKeyCursor.getInt(_seqColumn) != 0) {
                            continue;
                        }
                        final int _id = _foreignKeyCursor.getInt(_idColumn);
                        final ArrayList<String> _columns = new ArrayList<String>();
                        final ArrayList<String> _referenceColumns = new ArrayList<String>();
                        final ArrayList<TableInfo.ForeignKeyWithSequence> _matchingReferences = new ArrayList<TableInfo.ForeignKeyWithSequence>();
                        // Picks the sorted entries of this key's id, so the column lists come out
                        // in seq order whatever order the cursor returned the rows in.
                        for (final Object _reference : _references) {
                            if (((TableInfo.ForeignKeyWithSequence) _reference).getId() == _id) {
                                _matchingReferences.add((TableInfo.ForeignKeyWithSequence) _reference);
                            }
                        }
                        for (final TableInfo.ForeignKeyWithSequence _reference : _matchingReferences) {
                            _columns.add(_reference.getFrom());
                            _referenceColumns.add(_reference.getTo());
                        }
                        // Table name and ON DELETE and ON UPDATE actions come only from the seq-0
                        // row, the one row per key that this loop keeps.
                        final String _table = _foreignKeyCursor.getString(_tableColumn);
                        Intrinsics.checkNotNullExpressionValue(_table, "cursor.getString(tableColumnIndex)");
                        final String _onDelete = _foreignKeyCursor.getString(_onDeleteColumn);
                        Intrinsics.checkNotNullExpressionValue(_onDelete, "cursor.getString(onDeleteColumnIndex)");
                        final String _onUpdate = _foreignKeyCursor.getString(_onUpdateColumn);
                        Intrinsics.checkNotNullExpressionValue(_onUpdate, "cursor.getString(onUpdateColumnIndex)");
                        _foreignKeysBuilder.add(new TableInfo.ForeignKey(_table, _onDelete, _onUpdate, _columns, _referenceColumns));
                    }
                    _existingForeignKeys = SetsKt.build(_foreignKeysBuilder);
                } catch (final Throwable $ex) {
                    try {
                        throw $ex;
                    } finally {
                        CloseableKt.closeFinally(_foreignKeyCursor, $ex);
                    }
                }
                CloseableKt.closeFinally(_foreignKeyCursor, null);

                // indices of the existing table; null when they cannot be read
                final Cursor _indexListCursor = db.query("PRAGMA index_list(`stations`)");
                // Stays null when index_list lacks a needed result column or when any index's
                // details cannot be read; a partial set is never returned.
                Set _existingIndices = null;
                try {
                    final int _nameColumn = _indexListCursor.getColumnIndex("name");
                    final int _originColumn = _indexListCursor.getColumnIndex("origin");
                    final int _uniqueColumn = _indexListCursor.getColumnIndex("unique");
                    // getColumnIndex returns -1 for a missing column, and all three are needed
                    // before reading any index.
                    if (_nameColumn != -1 && _originColumn != -1 && _uniqueColumn != -1) {
                        final SetBuilder _indicesBuilder = new SetBuilder();
                        boolean _allIndicesRead = true;
                        while (_indexListCursor.moveToNext()) {
                            // only indices created by CREATE INDEX
                            if (!Intrinsics.areEqual("c", _indexListCursor.getString(_originColumn))) {
                                continue;
                            }
                            final String _indexName = _indexListCursor.getString(_nameColumn);
                            // Only the value 1 marks an index as unique.
                            final boolean _unique = _indexListCursor.getInt(_uniqueColumn) == 1;
                            Intrinsics.checkNotNullExpressionValue(_indexName, "name");
                            final Cursor _indexInfoCursor = db.query("PRAGMA index_xinfo(`" + _indexName + "`)");
                            TableInfo.Index _index = null;
                            try {
                                final int _seqnoColumn = _indexInfoCursor.getColumnIndex("seqno");
                                final int _cidColumn = _indexInfoCursor.getColumnIndex("cid");
                                final int _columnNameColumn = _indexInfoCursor.getColumnIndex("name");
                                final int _descColumn = _indexInfoCursor.getColumnIndex("desc");
                                if (_seqnoColumn != -1 && _cidColumn != -1 && _columnNameColumn != -1
                                        && _descColumn != -1) {
                                    // TreeMaps keyed by seqno return their values in index column
                                    // order: rows arriving as seqno 1 to b and then 0 to a give
                                    // columns [a, b].
                                    final TreeMap<Integer, String> _columnsMap = new TreeMap<Integer, String>();
                                    final TreeMap<Integer, String> _ordersMap = new TreeMap<Integer, String>();
                                    while (_indexInfoCursor.moveToNext()) {
                                        // negative ids belong to the row id, not to a column
                                        if (_indexInfoCursor.getInt(_cidColumn) < 0) {
                                            continue;
                                        }
                                        final int _seqno = _indexInfoCursor.getInt(_seqnoColumn);
                                        final String _columnName = _indexInfoCursor.getString(_columnNameColumn);
                                        // A desc value above zero means a descending column; zero
                                        // gives ASC.
                                        final String _order = _indexInfoCursor.getInt(_descColumn) > 0 ? "DESC" : "ASC";
                                        Intrinsics.checkNotNullExpressionValue(_columnName, "columnName");
                                        _columnsMap.put(_seqno, _columnName);
                                        _ordersMap.put(_seqno, _order);
                                    }
                                    final Collection<String> _columnNames = _columnsMap.values();
                                    Intrinsics.checkNotNullExpressionValue(_columnNames, "columnsMap.values");
                                    final List _indexColumns = CollectionsKt.toList((Iterable) _columnNames);
                                    final Collection<String> _orders = _ordersMap.values();
                                    Intrinsics.checkNotNullExpressionValue(_orders, "ordersMap.values");
                                    final List _indexOrders = CollectionsKt.toList((Iterable) _orders);
                                    _index = new TableInfo.Index(_indexName, _unique, _indexColumns, _indexOrders);
                                }
                            } catch (final Throwable $ex) {
                                try {
                                    throw $ex;
                                } finally {
                                    CloseableKt.closeFinally(_indexInfoCursor, $ex);
                                }
                            }
                            CloseableKt.closeFinally(_indexInfoCursor, null);
                            // A null index means its xinfo lacked a needed result column; the loop
                            // stops and the flag keeps the whole index set null.
                            if (_index == null) {
                                _allIndicesRead = false;
                                break;
                            }
                            _indicesBuilder.add(_index);
                        }
                        if (_allIndicesRead) {
                            _existingIndices = SetsKt.build(_indicesBuilder);
                        }
                    }
                } catch (final Throwable $ex) {
                    try {
                        throw $ex;
                    } finally {
                        CloseableKt.closeFinally(_indexListCursor, $ex);
                    }
                }
                CloseableKt.closeFinally(_indexListCursor, null);

                // The live description uses the three results read above, with indices possibly
                // null.
                final TableInfo _existingStations = new TableInfo("stations", _existingColumns, _existingForeignKeys, _existingIndices);
                // On a mismatch the message names the table and its entity class and prints both
                // the expected and the found descriptions.
                if (!_infoStations.equals(_existingStations)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "stations(com.galnelia.radio.data.StationEntity).\n Expected:\n" + _infoStations + "\n Found:\n" + _existingStations);
                }
                // Reached only when the live table matches the expected description.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "7bc1f3b72c2517db4f48f026b422ba01", "7bc1f3b72c2517db4f48f026b422ba01");
        final Context context = configuration.context;
        Intrinsics.checkNotNullParameter(context, "context");
        // The helper opens the file given by configuration.name and routes create, upgrade and
        // open events to the RoomOpenHelper built above.
        return new FrameworkSQLiteOpenHelper(context, configuration.name, _openCallback, false, false);
    }

    @Override
    public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No automatic migrations exist, so a new empty list is returned whatever specs are passed
        // in.
        return new ArrayList<Migration>();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration spec classes are required, since getAutoMigrations supplies no
        // migrations that would need them.
        final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // The map has one entry: StationDao maps to the converter classes that StationDao_Impl
        // reports.
        _typeConvertersMap.put(StationDao.class, StationDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public StationDao stationDao() {
        // Double-checked locking: the unlocked read serves every call after the first, and the
        // second check inside the lock stops two racing threads from each building a DAO, so both
        // receive the same instance tied to this database.
        if (_stationDao != null) {
            return _stationDao;
        } else {
            synchronized(this) {
                if(_stationDao == null) {
                    _stationDao = new StationDao_Impl(this);
                }
                return _stationDao;
            }
        }
    }
}
