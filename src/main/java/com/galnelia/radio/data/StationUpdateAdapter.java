/*
 * Rewrites an existing stations row from a StationEntity with UPDATE OR ABORT, binding the nine
 * column values at positions 1 to 9 and the entity's id again at position 10 as the WHERE key.
 * updateStation calls handle, which takes this SQL from createQuery and the values from bind.
 * Because the id is both set and matched, the row keeps its key.
 */
package com.galnelia.radio.data;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

class StationUpdateAdapter extends EntityDeletionOrUpdateAdapter<StationEntity> {
   final StationDao_Impl dao;

   public StationUpdateAdapter(StationDao_Impl dao, RoomDatabase database) {
      super(database);
      this.dao = dao;
   }

   /**
    * Positions 1 to 9 follow the SET list in createQuery; changing the order on one side without
    * the other writes values into the wrong columns.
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

      // true binds 1 and false binds 0, as the insertion adapter does.
      short favorite;
      if (station.isFavorite()) {
         favorite = 1;
      } else {
         favorite = 0;
      }

      statement.bindLong(8, favorite);
      statement.bindLong(9, station.getLastPlayed());
      // The tenth parameter is the WHERE key of the update.
      if (station.getId() == null) {
         statement.bindNull(10);
      } else {
         statement.bindString(10, station.getId());
      }
   }

   public String createQuery() {
      // OR ABORT: a constraint violation aborts this statement and undoes its changes, and the
      // exception ends the DAO's transaction without marking it successful. If no row has the
      // given id, zero rows change.
      return "UPDATE OR ABORT `stations` SET `id` = ?,`name` = ?,`streamUrl` = ?,`category` = ?,`country` = ?,`description` = ?,`logoUrl` = ?,`isFavorite` = ?,`lastPlayed` = ? WHERE `id` = ?";
   }
}
