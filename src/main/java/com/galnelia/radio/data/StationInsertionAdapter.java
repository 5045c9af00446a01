/*
 * Writes one StationEntity into the stations table with INSERT OR REPLACE, binding its nine fields
 * to the nine placeholders in column order. The base adapter takes the SQL from createQuery and
 * the values from bind each time insertStation inserts.
 */
package com.galnelia.radio.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

class StationInsertionAdapter extends EntityInsertionAdapter<StationEntity> {
   final StationDao_Impl dao;

   public StationInsertionAdapter(StationDao_Impl dao, RoomDatabase database) {
      super(database);
      this.dao = dao;
   }

   /**
    * Nullable text fields bind SQL NULL instead of a string; for example, a station with no logo
    * binds NULL at position 7.
    */
   public void bind(SupportSQLiteStatement statement, StationEntity station) {
      if (station.getId() == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, station.getId());
      }

      if (station.getName() == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, station.getName());
      }

      if (station.getStreamUrl() == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, station.getStreamUrl());
      }

      if (station.getCategory() == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, station.getCategory());
      }

      if (station.getCountry() == null) {
         statement.bindNull(5);
      } else {
         statement.bindString(5, station.getCountry());
      }

      if (station.getDescription() == null) {
         statement.bindNull(6);
      } else {
         statement.bindString(6, station.getDescription());
      }

      if (station.getLogoUrl() == null) {
         statement.bindNull(7);
      } else {
         statement.bindString(7, station.getLogoUrl());
      }

      // The boolean is stored as 1 or 0 at position 8, which is the value the favorites query
      // matches and the DAO's reads treat as true when nonzero.
      short favorite;
      if (station.isFavorite()) {
         favorite = 1;
      } else {
         favorite = 0;
      }

      statement.bindLong(8, favorite);
      statement.bindLong(9, station.getLastPlayed());
   }

   public String createQuery() {
      // OR REPLACE: on a unique or primary-key conflict, SQLite deletes the existing row and
      // inserts this one, so inserting a station again overwrites all nine columns.
      return "INSERT OR REPLACE INTO `stations` (`id`,`name`,`streamUrl`,`category`,`country`,`description`,`logoUrl`,`isFavorite`,`lastPlayed`) VALUES (?,?,?,?,?,?,?,?,?)";
   }
}
