/*
 * Maps the stations table to StationEntity objects through Room: four suspend writes, three list
 * flows, a single-station flow and a one-shot suspend lookup. Each write goes through
 * CoroutinesRoom.execute with the transaction flag set and wraps its statement in
 * beginTransaction, setTransactionSuccessful and endTransaction, so a thrown exception leaves the
 * table unchanged. Insert and update go through the two entity adapters built in the constructor,
 * while the two deletes reuse shared prepared statements that are released after each use. Reads
 * bind their parameters first; a callable then opens a cursor, finds each column by name and
 * builds entities row by row, and the flows rerun that callable whenever Room reports a change to
 * the stations table.
 */
package com.galnelia.radio.data;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.CoroutinesRoomKt;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.TransactionElement;
import app.view.MergedLambda;
import androidx.room.QueryJob;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

import kotlinx.coroutines.flow.Flow;

public final class StationDao_Impl implements StationDao {
   /**
    * The database every call here runs on; the adapters and shared statements below are bound to
    * it as well.
    */
   private final RoomDatabase __db;
   /**
    * Binds one entity into the INSERT OR REPLACE statement of StationInsertionAdapter; only
    * insertStation uses it.
    */
   private final EntityInsertionAdapter __insertionAdapterOfStationEntity;
   /**
    * Binds one entity into StationUpdateAdapter's UPDATE keyed by id; only updateStation uses it.
    */
   private final EntityDeletionOrUpdateAdapter __updateAdapterOfStationEntity;
   /**
    * One DELETE-by-id statement reused across calls: acquire hands it out and release gives it
    * back, so deleteStation pairs each acquire with a release in a finally block.
    */
   private final SharedSQLiteStatement __preparedStmtOfDeleteStation;
   /**
    * Same acquire and release pattern, for a DELETE with no WHERE clause that empties the table.
    */
   private final SharedSQLiteStatement __preparedStmtOfClearAllStations;

   /**
    * Builds both adapters and both shared statements once per DAO; each shared statement takes its
    * SQL from its createQuery override.
    */
   public StationDao_Impl(RoomDatabase __db) {
      super();
      this.__db = __db;
      this.__insertionAdapterOfStationEntity = new StationInsertionAdapter(this, __db);
      this.__updateAdapterOfStationEntity = new StationUpdateAdapter(this, __db);
      // Parameter 1 of this SQL is the station id that deleteStation binds.
      this.__preparedStmtOfDeleteStation = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM stations WHERE id = ?";
         }
      };
      // With no WHERE clause every row is removed, whatever its id.
      this.__preparedStmtOfClearAllStations = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM stations";
         }
      };
   }

   /**
    * The true flag runs the callable as a write on Room's transaction dispatcher; the caller's
    * continuation resumes with Unit once call() returns, or with the exception if it throws.
    */
   @Override
   public Object insertStation(StationEntity station, Continuation continuation) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         public Unit call() {
            // setTransactionSuccessful is reached only if insert returns, so endTransaction in the
            // finally commits on success and rolls back when insert throws.
            StationDao_Impl.this.__db.beginTransaction();

            Unit result;
            try {
               // Because of OR REPLACE, inserting a station that conflicts on a key constraint
               // replaces the stored row instead of failing.
               StationDao_Impl.this.__insertionAdapterOfStationEntity.insert(station);
               StationDao_Impl.this.__db.setTransactionSuccessful();
               result = Unit.INSTANCE;
            } finally {
               StationDao_Impl.this.__db.endTransaction();
            }

            return result;
         }
      }, continuation);
   }

   /**
    * Same transaction pattern as insertStation, with the update adapter in place of the insertion
    * adapter.
    */
   @Override
   public Object updateStation(StationEntity station, Continuation continuation) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         public Unit call() {
            StationDao_Impl.this.__db.beginTransaction();

            Unit result;
            try {
               // handle returns the number of rows changed, which is dropped here; a station whose
               // id matches no row changes nothing and the caller still resumes with Unit.
               StationDao_Impl.this.__updateAdapterOfStationEntity.handle(station);
               StationDao_Impl.this.__db.setTransactionSuccessful();
               result = Unit.INSTANCE;
            } finally {
               StationDao_Impl.this.__db.endTransaction();
            }

            return result;
         }
      }, continuation);
   }

   /**
    * Deletes at most the rows whose id equals stationId, inside its own transaction.
    */
   @Override
   public Object deleteStation(String stationId, Continuation continuation) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         public Unit call() {
            // Binding happens before the transaction opens. A null id binds SQL NULL, and id =
            // NULL is never true in SQL, so deleteStation(null) removes no rows.
            SupportSQLiteStatement statement = StationDao_Impl.this.__preparedStmtOfDeleteStation.acquire();
            if (stationId == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, stationId);
            }

            Unit result;
            try {
               StationDao_Impl.this.__db.beginTransaction();

               try {
                  // executeUpdateDelete returns the affected row count, which is not used.
                  statement.executeUpdateDelete();
                  StationDao_Impl.this.__db.setTransactionSuccessful();
                  result = Unit.INSTANCE;
               } finally {
                  StationDao_Impl.this.__db.endTransaction();
               }
            } finally {
               // The outer finally hands the statement back only after endTransaction, whether the
               // delete succeeded or threw.
               StationDao_Impl.this.__preparedStmtOfDeleteStation.release(statement);
            }

            return result;
         }
      }, continuation);
   }

   /**
    * Empties the table in one statement and one transaction.
    */
   @Override
   public Object clearAllStations(Continuation continuation) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         public Unit call() {
            // There is nothing to bind, so the statement goes straight into the transaction, with
            // the same acquire and release pairing as deleteStation.
            SupportSQLiteStatement statement = StationDao_Impl.this.__preparedStmtOfClearAllStations.acquire();

            Unit result;
            try {
               StationDao_Impl.this.__db.beginTransaction();

               try {
                  statement.executeUpdateDelete();
                  StationDao_Impl.this.__db.setTransactionSuccessful();
                  result = Unit.INSTANCE;
               } finally {
                  StationDao_Impl.this.__db.endTransaction();
               }
            } finally {
               StationDao_Impl.this.__preparedStmtOfClearAllStations.release(statement);
            }

            return result;
         }
      }, continuation);
   }

   /**
    * Emits every station as a list that is rebuilt each time the table changes.
    */
   @Override
   public Flow getAllStations() {
      // SQLite sorts NULL names first in ascending order and compares text by byte value by
      // default. For example, "beta", NULL and "Alpha" come back as NULL, "Alpha", "beta", and
      // "zulu" sorts after "Alpha".
      String sql = "SELECT * FROM stations ORDER BY name ASC";
      // The statement is taken from Room's pool with zero arguments and kept for the flow's
      // lifetime, because each emission executes it again.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
      // The flow is tied to the stations table: Room reruns call() and emits a fresh list after
      // each change it observes there, and the false flag keeps the read outside a transaction.
      return CoroutinesRoom.createFlow(this.__db, false, new String[]{"stations"}, new Callable<List<StationEntity>>() {
         // finalize runs only when the garbage collector reclaims this callable, and it may never
         // run. It is the only place in this read that calls release() on _statement, and that happens
         // after the callable's last call().
         public void finalize() {
            _statement.release();
         }

         public List<StationEntity> call() {
            // No cancellation signal is passed, so a query that has already started runs to the
            // end.
            Cursor cursor = DBUtil.query(StationDao_Impl.this.__db, _statement, false, null);

            ArrayList<StationEntity> stations;
            try {
               // Columns are found by name once per call. getColumnIndexOrThrow throws if any of
               // the nine is missing from the result, so no rows are read in that case.
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
               int streamUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "streamUrl");
               int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category");
               int countryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "country");
               int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
               int logoUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logoUrl");
               int isFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
               int lastPlayedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastPlayed");

               String id;
               String name;
               String streamUrl;
               String category;
               String country;
               String description;
               String logoUrl;
               boolean isFavorite;
               long lastPlayed;
               // The list is presized to the row count. Each pass assigns all nine locals in the
               // body, and the update clause then adds the entity, so an empty table yields an
               // empty list, not null.
               for(stations = new ArrayList<>(cursor.getCount()); cursor.moveToNext(); stations.add(new StationEntity(id, name, streamUrl, category, country, description, logoUrl, isFavorite, lastPlayed))) {
                  // Each text column maps SQL NULL to a Java null instead of calling getString on
                  // it.
                  if (cursor.isNull(idIndex)) {
                     id = null;
                  } else {
                     id = cursor.getString(idIndex);
                  }

                  if (cursor.isNull(nameIndex)) {
                     name = null;
                  } else {
                     name = cursor.getString(nameIndex);
                  }

                  if (cursor.isNull(streamUrlIndex)) {
                     streamUrl = null;
                  } else {
                     streamUrl = cursor.getString(streamUrlIndex);
                  }

                  if (cursor.isNull(categoryIndex)) {
                     category = null;
                  } else {
                     category = cursor.getString(categoryIndex);
                  }

                  if (cursor.isNull(countryIndex)) {
                     country = null;
                  } else {
                     country = cursor.getString(countryIndex);
                  }

                  if (cursor.isNull(descriptionIndex)) {
                     description = null;
                  } else {
                     description = cursor.getString(descriptionIndex);
                  }

                  if (cursor.isNull(logoUrlIndex)) {
                     logoUrl = null;
                  } else {
                     logoUrl = cursor.getString(logoUrlIndex);
                  }

                  // isFavorite is stored as an integer: any nonzero value, for example 1 or 2,
                  // reads as true, and 0 reads as false.
                  if (cursor.getInt(isFavoriteIndex) != 0) {
                     isFavorite = true;
                  } else {
                     isFavorite = false;
                  }

                  // lastPlayed is read as a long with no null check.
                  lastPlayed = cursor.getLong(lastPlayedIndex);
               }

               // The finally closes the cursor before the list leaves call(); the statement itself
               // stays open for the next emission.
               return stations;
            } finally {
               cursor.close();
            }
         }
      });
   }

   @Override
   public Flow getFavoriteStations() {
      // Selects only rows whose isFavorite equals 1, the value both adapters bind for true, still
      // ordered by name.
      String sql = "SELECT * FROM stations WHERE isFavorite = 1 ORDER BY name ASC";
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
      // Same table dependency and row mapping as getAllStations, so unfavoriting a station through
      // updateStation makes this flow emit again without that station.
      return CoroutinesRoom.createFlow(this.__db, false, new String[]{"stations"}, new Callable<List<StationEntity>>() {
         public void finalize() {
            _statement.release();
         }

         public List<StationEntity> call() {
            Cursor cursor = DBUtil.query(StationDao_Impl.this.__db, _statement, false, null);

            ArrayList<StationEntity> stations;
            try {
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
               int streamUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "streamUrl");
               int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category");
               int countryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "country");
               int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
               int logoUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logoUrl");
               int isFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
               int lastPlayedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastPlayed");

               String id;
               String name;
               String streamUrl;
               String category;
               String country;
               String description;
               String logoUrl;
               boolean isFavorite;
               long lastPlayed;
               // Because of the WHERE clause, every row read here has isFavorite = 1, so the
               // conversion below always yields true.
               for(stations = new ArrayList<>(cursor.getCount()); cursor.moveToNext(); stations.add(new StationEntity(id, name, streamUrl, category, country, description, logoUrl, isFavorite, lastPlayed))) {
                  if (cursor.isNull(idIndex)) {
                     id = null;
                  } else {
                     id = cursor.getString(idIndex);
                  }

                  if (cursor.isNull(nameIndex)) {
                     name = null;
                  } else {
                     name = cursor.getString(nameIndex);
                  }

                  if (cursor.isNull(streamUrlIndex)) {
                     streamUrl = null;
                  } else {
                     streamUrl = cursor.getString(streamUrlIndex);
                  }

                  if (cursor.isNull(categoryIndex)) {
                     category = null;
                  } else {
                     category = cursor.getString(categoryIndex);
                  }

                  if (cursor.isNull(countryIndex)) {
                     country = null;
                  } else {
                     country = cursor.getString(countryIndex);
                  }

                  if (cursor.isNull(descriptionIndex)) {
                     description = null;
                  } else {
                     description = cursor.getString(descriptionIndex);
                  }

                  if (cursor.isNull(logoUrlIndex)) {
                     logoUrl = null;
                  } else {
                     logoUrl = cursor.getString(logoUrlIndex);
                  }

                  if (cursor.getInt(isFavoriteIndex) != 0) {
                     isFavorite = true;
                  } else {
                     isFavorite = false;
                  }

                  lastPlayed = cursor.getLong(lastPlayedIndex);
               }

               return stations;
            } finally {
               cursor.close();
            }
         }
      });
   }

   @Override
   public Flow getRecentlyPlayedStations() {
      // lastPlayed > 0 leaves out rows holding 0 or less, and the 20 largest values come first.
      // With 25 played stations, the 5 smallest lastPlayed values are dropped. Rows with equal
      // lastPlayed values have no defined order among themselves.
      String sql = "SELECT * FROM stations WHERE lastPlayed > 0 ORDER BY lastPlayed DESC LIMIT 20";
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
      // This flow also reruns on any change to the stations table, so writing a new lastPlayed
      // value reorders the emitted list.
      return CoroutinesRoom.createFlow(this.__db, false, new String[]{"stations"}, new Callable<List<StationEntity>>() {
         public void finalize() {
            _statement.release();
         }

         public List<StationEntity> call() {
            Cursor cursor = DBUtil.query(StationDao_Impl.this.__db, _statement, false, null);

            ArrayList<StationEntity> stations;
            try {
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
               int streamUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "streamUrl");
               int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category");
               int countryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "country");
               int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
               int logoUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logoUrl");
               int isFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
               int lastPlayedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastPlayed");

               String id;
               String name;
               String streamUrl;
               String category;
               String country;
               String description;
               String logoUrl;
               boolean isFavorite;
               long lastPlayed;
               for(stations = new ArrayList<>(cursor.getCount()); cursor.moveToNext(); stations.add(new StationEntity(id, name, streamUrl, category, country, description, logoUrl, isFavorite, lastPlayed))) {
                  if (cursor.isNull(idIndex)) {
                     id = null;
                  } else {
                     id = cursor.getString(idIndex);
                  }

                  if (cursor.isNull(nameIndex)) {
                     name = null;
                  } else {
                     name = cursor.getString(nameIndex);
                  }

                  if (cursor.isNull(streamUrlIndex)) {
                     streamUrl = null;
                  } else {
                     streamUrl = cursor.getString(streamUrlIndex);
                  }

                  if (cursor.isNull(categoryIndex)) {
                     category = null;
                  } else {
                     category = cursor.getString(categoryIndex);
                  }

                  if (cursor.isNull(countryIndex)) {
                     country = null;
                  } else {
                     country = cursor.getString(countryIndex);
                  }

                  if (cursor.isNull(descriptionIndex)) {
                     description = null;
                  } else {
                     description = cursor.getString(descriptionIndex);
                  }

                  if (cursor.isNull(logoUrlIndex)) {
                     logoUrl = null;
                  } else {
                     logoUrl = cursor.getString(logoUrlIndex);
                  }

                  if (cursor.getInt(isFavoriteIndex) != 0) {
                     isFavorite = true;
                  } else {
                     isFavorite = false;
                  }

                  lastPlayed = cursor.getLong(lastPlayedIndex);
               }

               return stations;
            } finally {
               cursor.close();
            }
         }
      });
   }

   /**
    * Streams the station with one id, or null while no such row exists.
    */
   @Override
   public Flow getStationById(String stationId) {
      // The id is bound once, when the flow is built, so every emission reads the same station
      // again.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM stations WHERE id = ?", 1);
      if (stationId == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, stationId);
      }

      // The flow emits a single entity rather than a list. It still reruns on any change to the
      // stations table, including changes to other rows, so an unchanged station can be emitted
      // again.
      return CoroutinesRoom.createFlow(this.__db, false, new String[]{"stations"}, new Callable<StationEntity>() {
         public void finalize() {
            _statement.release();
         }

         public StationEntity call() {
            Cursor cursor = DBUtil.query(StationDao_Impl.this.__db, _statement, false, null);

            StationEntity station;
            try {
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
               int streamUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "streamUrl");
               int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category");
               int countryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "country");
               int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
               int logoUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logoUrl");
               int isFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
               int lastPlayedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastPlayed");
               // Only the first row is read. With no match, for example a null or unknown id, the
               // emission is null.
               if (cursor.moveToFirst()) {
                  String id;
                  if (cursor.isNull(idIndex)) {
                     id = null;
                  } else {
                     id = cursor.getString(idIndex);
                  }

                  String name;
                  if (cursor.isNull(nameIndex)) {
                     name = null;
                  } else {
                     name = cursor.getString(nameIndex);
                  }

                  String streamUrl;
                  if (cursor.isNull(streamUrlIndex)) {
                     streamUrl = null;
                  } else {
                     streamUrl = cursor.getString(streamUrlIndex);
                  }

                  String category;
                  if (cursor.isNull(categoryIndex)) {
                     category = null;
                  } else {
                     category = cursor.getString(categoryIndex);
                  }

                  String country;
                  if (cursor.isNull(countryIndex)) {
                     country = null;
                  } else {
                     country = cursor.getString(countryIndex);
                  }

                  String description;
                  if (cursor.isNull(descriptionIndex)) {
                     description = null;
                  } else {
                     description = cursor.getString(descriptionIndex);
                  }

                  String logoUrl;
                  if (cursor.isNull(logoUrlIndex)) {
                     logoUrl = null;
                  } else {
                     logoUrl = cursor.getString(logoUrlIndex);
                  }

                  boolean isFavorite;
                  if (cursor.getInt(isFavoriteIndex) != 0) {
                     isFavorite = true;
                  } else {
                     isFavorite = false;
                  }

                  // lastPlayed is read inline as the last constructor argument.
                  station = new StationEntity(id, name, streamUrl, category, country, description, logoUrl, isFavorite, cursor.getLong(lastPlayedIndex));
               } else {
                  station = null;
               }

               return station;
            } finally {
               cursor.close();
            }
         }
      });
   }

   @Override
   public Object findStationById(String stationId, Continuation continuation) {
      // LIMIT 1 stops SQLite after the first match. Unlike getStationById, this binds the id for
      // one read, not a stream.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM stations WHERE id = ? LIMIT 1", 1);
      if (stationId == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, stationId);
      }

      // The signal goes only to the cancellation handler below, together with the launched job.
      CancellationSignal signal = new CancellationSignal();
      RoomDatabase database = this.__db;
      // Runs the query once and maps at most one row, returning null when nothing matches.
      var callable = new Callable<StationEntity>() {
         public StationEntity call() {
            Cursor cursor = DBUtil.query(StationDao_Impl.this.__db, _statement, false, null);

            StationEntity station;
            try {
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
               int streamUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "streamUrl");
               int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category");
               int countryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "country");
               int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
               int logoUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logoUrl");
               int isFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
               int lastPlayedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastPlayed");
               if (cursor.moveToFirst()) {
                  String id;
                  if (cursor.isNull(idIndex)) {
                     id = null;
                  } else {
                     id = cursor.getString(idIndex);
                  }

                  String name;
                  if (cursor.isNull(nameIndex)) {
                     name = null;
                  } else {
                     name = cursor.getString(nameIndex);
                  }

                  String streamUrl;
                  if (cursor.isNull(streamUrlIndex)) {
                     streamUrl = null;
                  } else {
                     streamUrl = cursor.getString(streamUrlIndex);
                  }

                  String category;
                  if (cursor.isNull(categoryIndex)) {
                     category = null;
                  } else {
                     category = cursor.getString(categoryIndex);
                  }

                  String country;
                  if (cursor.isNull(countryIndex)) {
                     country = null;
                  } else {
                     country = cursor.getString(countryIndex);
                  }

                  String description;
                  if (cursor.isNull(descriptionIndex)) {
                     description = null;
                  } else {
                     description = cursor.getString(descriptionIndex);
                  }

                  String logoUrl;
                  if (cursor.isNull(logoUrlIndex)) {
                     logoUrl = null;
                  } else {
                     logoUrl = cursor.getString(logoUrlIndex);
                  }

                  boolean isFavorite;
                  if (cursor.getInt(isFavoriteIndex) != 0) {
                     isFavorite = true;
                  } else {
                     isFavorite = false;
                  }

                  station = new StationEntity(id, name, streamUrl, category, country, description, logoUrl, isFavorite, cursor.getLong(lastPlayedIndex));
               } else {
                  station = null;
               }

               return station;
            } finally {
               cursor.close();
               // The statement is passed to release() right after its single use here. In the flow
               // reads, that happens only in finalize.
               _statement.release();
            }
         }
      };

      Object result;
      // Inside an open transaction the query runs at once; otherwise it is launched on the query dispatcher and cancels with the caller.
      if (database.isOpenInternal() && database.inTransaction()) {
         // Runs on the current thread, so the entity is returned directly and the caller does not
         // suspend.
         result = callable.call();
      } else {
         continuation.getContext().get(TransactionElement.Key);
         // Outside a transaction, the work goes to Room's query dispatcher instead of the caller's
         // thread.
         CoroutineDispatcher dispatcher = CoroutinesRoomKt.getQueryDispatcher(database);
         // Wraps the caller's intercepted continuation; the job launched below receives it along
         // with the callable.
         CancellableContinuationImpl suspension = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
         // initCancellability links this continuation to the caller's Job, so cancelling the
         // caller cancels the suspension.
         suspension.initCancellability();
         // GlobalScope means the job is not a child of the caller's coroutine; it is tied back to
         // the caller only through the cancellation handler on the next line.
         Job job = BuildersKt.launch(GlobalScope.INSTANCE, dispatcher, CoroutineStart.DEFAULT, new QueryJob(callable, suspension, null));
         // The handler receives the signal and the job created above.
         suspension.invokeOnCancellation((Function1) new MergedLambda(signal, 0, job));
         // getResult returns the entity if the continuation has already been resumed, and
         // otherwise the suspension marker that makes the caller wait.
         result = suspension.getResult();
      }

      return result;
   }

   /**
    * Returns an empty list: the mapping above uses only strings, an integer read as a boolean, and
    * a long, so no converter classes are involved.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }
}
