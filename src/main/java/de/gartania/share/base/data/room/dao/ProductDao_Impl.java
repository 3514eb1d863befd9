/*
 * Stores and reads ProductEntity rows in a Room database. Writes go through an insert-or-replace
 * adapter, an id-based delete adapter and two shared delete statements. Reads come back as a
 * single product, a list for a set of ids, or paged sources. Every list or array field is turned
 * into a string by one ShareDatabaseConverters instance when it is stored, and turned back when it
 * is read. The nullable Boolean is stored as 1, 0 or NULL. Each blocking method runs against the
 * shared RoomDatabase and must not be called from inside a suspending transaction.
 */
package de.gartania.share.base.data.room.dao;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.paging.PagingSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.gartania.share.base.data.room.ShareDatabaseConverters;
import de.gartania.share.base.data.room.entity.CaseEntity;
import de.gartania.share.base.data.room.entity.ComponentEntity;
import de.gartania.share.base.data.room.entity.DetailEntity;
import de.gartania.share.base.data.room.entity.DocumentEntity;
import de.gartania.share.base.data.room.entity.ParticipantEntity;
import de.gartania.share.base.data.room.entity.ProductEntity;
import de.gartania.share.base.data.room.entity.TeamParticipantEntity;
import de.gartania.share.base.data.room.entity.UserEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements ProductDao. Every method builds or borrows its SQL statement, binds arguments by
 * 1-based index and maps cursor rows back through the same converters that wrote them, so a change
 * to a column must be made in the insert query, the bind method and all three row readers
 * together.
 */
@SuppressWarnings("unchecked")
public final class ProductDao_Impl implements ProductDao {
  /**
   * Database that owns the connection and transactions. All adapters, shared statements and paged
   * sources below are built on this instance.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole ProductEntity rows. It is used by both insert overloads.
   */
  private final EntityInsertionAdapter<ProductEntity> __insertionAdapterOfProductEntity;

  /**
   * Deletes a row by the id of the entity passed in. It is used only by delete(ProductEntity).
   */
  private final EntityDeletionOrUpdateAdapter<ProductEntity> __deletionAdapterOfProductEntity;

  /**
   * A single converter instance serves both directions. Anything written by one of its toString
   * methods is later parsed by the matching string-to-type method on this same instance.
   */
  private final ShareDatabaseConverters __shareDatabaseConverters = new ShareDatabaseConverters();

  /**
   * Reusable DELETE statement with one id placeholder. It is acquired and released around each
   * deleteById call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Reusable statement that empties the whole table. It is acquired and released around each
   * deleteAll call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Builds every adapter and shared statement once against the given database. Their SQL is
   * compiled lazily by Room when first used, not here.
   */
  public ProductDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE makes inserting an existing id overwrite that row's columns instead of
    // failing on the conflict.
    this.__insertionAdapterOfProductEntity = new EntityInsertionAdapter<ProductEntity>(__db) {
      @Override
      public String createQuery() {
        // The fifteen placeholders are filled by index in bind below. Position 1 is id and
        // position 15 is isAccessible, in the same order the ProductEntity constructor takes its
        // arguments on the read side.
        return "INSERT OR REPLACE INTO `ProductEntity` (`id`,`serialNum`,`description`,`code`,`productTypeName`,`cases`,`details`,`components`,`associatedUsers`,`associatedTeams`,`documents`,`myPermissions`,`detailsIds`,`experts`,`isAccessible`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductEntity value) {
        // The id is bound directly with no null branch, unlike every other column.
        stmt.bindLong(1, value.getId());
        // A null string field becomes SQL NULL rather than the text "null", so the read path's
        // isNull check restores it as null.
        if (value.getSerialNum() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSerialNum());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCode());
        }
        if (value.getProductTypeName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProductTypeName());
        }
        // Each collection field is first serialized by its converter. The null check applies to
        // the converter's returned string, not to the original array.
        final String _tmp = __shareDatabaseConverters.caseListToString(value.getCases());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final String _tmp_1 = __shareDatabaseConverters.detailListToString(value.getDetails());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        final String _tmp_2 = __shareDatabaseConverters.componentListToString(value.getComponents());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_2);
        }
        final String _tmp_3 = __shareDatabaseConverters.participantListToString(value.getAssociatedUsers());
        if (_tmp_3 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_3);
        }
        final String _tmp_4 = __shareDatabaseConverters.teamParticipantListToString(value.getAssociatedTeams());
        if (_tmp_4 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_4);
        }
        // Documents are written with contentArrayToString. Full-row reads parse them back with
        // stringToContentArray, so these two must stay compatible.
        final String _tmp_5 = __shareDatabaseConverters.contentArrayToString(value.getDocuments());
        if (_tmp_5 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_5);
        }
        // Permissions are a List rather than an array and use their own pair of converters.
        // convertStringToProductPermissions reverses this on read.
        final String _tmp_6 = __shareDatabaseConverters.convertProductPermissionListToString(value.getMyPermissions());
        if (_tmp_6 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_6);
        }
        final String _tmp_7 = __shareDatabaseConverters.convertListIntToString(value.getDetailsIds());
        if (_tmp_7 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_7);
        }
        final String _tmp_8 = __shareDatabaseConverters.userArrayToString(value.getExperts());
        if (_tmp_8 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_8);
        }
        // The nullable Boolean is kept three-valued: null binds NULL, true binds 1 and false binds
        // 0. For example, isAccessible() == false stores 0, which reads back as false.
        final Integer _tmp_9 = value.isAccessible() == null ? null : (value.isAccessible() ? 1 : 0);
        if (_tmp_9 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_9);
        }
      }
    };
    // Only the id matters for deletion. All other fields of the passed entity are ignored, and an
    // id with no row deletes nothing.
    this.__deletionAdapterOfProductEntity = new EntityDeletionOrUpdateAdapter<ProductEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ProductEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Table names in SQLite are case-insensitive, so PRODUCTENTITY here names the same table as
    // `ProductEntity` in the adapters.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PRODUCTENTITY WHERE id = (?)";
        return _query;
      }
    };
    // Has no WHERE clause, so every product row is removed.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PRODUCTENTITY";
        return _query;
      }
    };
  }

  /**
   * Removes the row whose id matches product.getId(). Room's handle binds the id and executes the
   * prepared delete inside the transaction opened here.
   */
  @Override
  public void delete(ProductEntity product) {
    // Room's guard that this blocking call is not made from within a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // beginTransaction, setTransactionSuccessful and endTransaction must run in this order. If
    // handle throws, the success flag is never set and endTransaction rolls the change back.
    __db.beginTransaction();
    try {
      __deletionAdapterOfProductEntity.handle(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is borrowed here and given back in finally. It is released only after
    // endTransaction, so it is never returned while still in use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The number of deleted rows is returned by executeUpdateDelete but not passed on to the
      // caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteById(int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    // The id fills the single placeholder at index 1. The statement keeps this binding until it is
    // next acquired and rebound.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  /**
   * Pages through every product, sorted case-insensitively by serialNum via LOWER. In SQLite, NULL
   * serialNum values sort before all text in ascending order.
   */
  @Override
  public PagingSource<Integer, ProductEntity> getAll() {
    final String _sql = "SELECT * FROM PRODUCTENTITY ORDER BY LOWER(serialNum) ASC";
    // The query has no arguments. It is not released here, because each data source created below
    // keeps using it for later pages.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // A DataSource.Factory is wrapped with asPagingSourceFactory and invoked once, which turns the
    // LimitOffsetDataSource into the PagingSource the interface returns.
    return new DataSource.Factory<Integer, ProductEntity>() {
      @Override
      public LimitOffsetDataSource<ProductEntity> create() {
        // Listing PRODUCTENTITY makes Room invalidate this source when that table changes, so
        // paging reloads after inserts or deletes. The false argument means the page queries are
        // not run inside a transaction.
        return new LimitOffsetDataSource<ProductEntity>(__db, _statement, false, new String[]{"PRODUCTENTITY"}) {
          @Override
          protected List<ProductEntity> convertRows(Cursor cursor) {
            // Columns are looked up by name and the lookup throws if one is missing, so the column
            // order of SELECT * does not matter.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfSerialNum = CursorUtil.getColumnIndexOrThrow(cursor, "serialNum");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(cursor, "code");
            final int _cursorIndexOfProductTypeName = CursorUtil.getColumnIndexOrThrow(cursor, "productTypeName");
            final int _cursorIndexOfCases = CursorUtil.getColumnIndexOrThrow(cursor, "cases");
            final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(cursor, "details");
            final int _cursorIndexOfComponents = CursorUtil.getColumnIndexOrThrow(cursor, "components");
            final int _cursorIndexOfAssociatedUsers = CursorUtil.getColumnIndexOrThrow(cursor, "associatedUsers");
            final int _cursorIndexOfAssociatedTeams = CursorUtil.getColumnIndexOrThrow(cursor, "associatedTeams");
            final int _cursorIndexOfDocuments = CursorUtil.getColumnIndexOrThrow(cursor, "documents");
            final int _cursorIndexOfMyPermissions = CursorUtil.getColumnIndexOrThrow(cursor, "myPermissions");
            final int _cursorIndexOfDetailsIds = CursorUtil.getColumnIndexOrThrow(cursor, "detailsIds");
            final int _cursorIndexOfExperts = CursorUtil.getColumnIndexOrThrow(cursor, "experts");
            final int _cursorIndexOfIsAccessible = CursorUtil.getColumnIndexOrThrow(cursor, "isAccessible");
            // Sized to the page's row count to avoid growing the list while rows are added.
            final List<ProductEntity> _result = new ArrayList<ProductEntity>(cursor.getCount());
            while (cursor.moveToNext()) {
              final ProductEntity _item;
              final int _tmpId;
              // The id is read with getInt and has no null check, matching how it was written.
              _tmpId = cursor.getInt(_cursorIndexOfId);
              final String _tmpSerialNum;
              if (cursor.isNull(_cursorIndexOfSerialNum)) {
                _tmpSerialNum = null;
              } else {
                _tmpSerialNum = cursor.getString(_cursorIndexOfSerialNum);
              }
              final String _tmpDescription;
              if (cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = cursor.getString(_cursorIndexOfDescription);
              }
              final String _tmpCode;
              if (cursor.isNull(_cursorIndexOfCode)) {
                _tmpCode = null;
              } else {
                _tmpCode = cursor.getString(_cursorIndexOfCode);
              }
              final String _tmpProductTypeName;
              if (cursor.isNull(_cursorIndexOfProductTypeName)) {
                _tmpProductTypeName = null;
              } else {
                _tmpProductTypeName = cursor.getString(_cursorIndexOfProductTypeName);
              }
              // For each serialized column, SQL NULL becomes a null string passed to the
              // converter. What the field ends up holding for null depends on that converter.
              final CaseEntity[] _tmpCases;
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfCases)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfCases);
              }
              _tmpCases = __shareDatabaseConverters.stringToCaseList(_tmp);
              final DetailEntity[] _tmpDetails;
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfDetails)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfDetails);
              }
              _tmpDetails = __shareDatabaseConverters.stringToDetailList(_tmp_1);
              final ComponentEntity[] _tmpComponents;
              final String _tmp_2;
              if (cursor.isNull(_cursorIndexOfComponents)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getString(_cursorIndexOfComponents);
              }
              _tmpComponents = __shareDatabaseConverters.stringToComponentList(_tmp_2);
              final ParticipantEntity[] _tmpAssociatedUsers;
              final String _tmp_3;
              if (cursor.isNull(_cursorIndexOfAssociatedUsers)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getString(_cursorIndexOfAssociatedUsers);
              }
              _tmpAssociatedUsers = __shareDatabaseConverters.stringToParticipantList(_tmp_3);
              final TeamParticipantEntity[] _tmpAssociatedTeams;
              final String _tmp_4;
              if (cursor.isNull(_cursorIndexOfAssociatedTeams)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getString(_cursorIndexOfAssociatedTeams);
              }
              _tmpAssociatedTeams = __shareDatabaseConverters.stringToTeamParticipantList(_tmp_4);
              final DocumentEntity[] _tmpDocuments;
              final String _tmp_5;
              if (cursor.isNull(_cursorIndexOfDocuments)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = cursor.getString(_cursorIndexOfDocuments);
              }
              _tmpDocuments = __shareDatabaseConverters.stringToContentArray(_tmp_5);
              final List<ProductEntity.ProductPermission> _tmpMyPermissions;
              final String _tmp_6;
              if (cursor.isNull(_cursorIndexOfMyPermissions)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = cursor.getString(_cursorIndexOfMyPermissions);
              }
              _tmpMyPermissions = __shareDatabaseConverters.convertStringToProductPermissions(_tmp_6);
              final List<Integer> _tmpDetailsIds;
              final String _tmp_7;
              if (cursor.isNull(_cursorIndexOfDetailsIds)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = cursor.getString(_cursorIndexOfDetailsIds);
              }
              _tmpDetailsIds = __shareDatabaseConverters.convertStringToListInt(_tmp_7);
              final UserEntity[] _tmpExperts;
              final String _tmp_8;
              if (cursor.isNull(_cursorIndexOfExperts)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = cursor.getString(_cursorIndexOfExperts);
              }
              _tmpExperts = __shareDatabaseConverters.stringToUserArray(_tmp_8);
              final Boolean _tmpIsAccessible;
              final Integer _tmp_9;
              if (cursor.isNull(_cursorIndexOfIsAccessible)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = cursor.getInt(_cursorIndexOfIsAccessible);
              }
              // Any nonzero stored value reads as true, for example 2 gives true and 0 gives
              // false. SQL NULL stays null.
              _tmpIsAccessible = _tmp_9 == null ? null : _tmp_9 != 0;
              // Arguments must follow the same field order as the insert query's columns.
              _item = new ProductEntity(_tmpId,_tmpSerialNum,_tmpDescription,_tmpCode,_tmpProductTypeName,_tmpCases,_tmpDetails,_tmpComponents,_tmpAssociatedUsers,_tmpAssociatedTeams,_tmpDocuments,_tmpMyPermissions,_tmpDetailsIds,_tmpExperts,_tmpIsAccessible);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    }.asPagingSourceFactory().invoke();
  }

  /**
   * Returns the product with the given id, or null when no row matches.
   */
  @Override
  public ProductEntity getProductById(int productId) {
    final String _sql = "SELECT * FROM PRODUCTENTITY WHERE id = (?)";
    // The statement is taken from Room's pool with room for one argument. It is returned to the
    // pool in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, productId);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread, without copying the cursor and with no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSerialNum = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNum");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfProductTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "productTypeName");
      final int _cursorIndexOfCases = CursorUtil.getColumnIndexOrThrow(_cursor, "cases");
      final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
      final int _cursorIndexOfComponents = CursorUtil.getColumnIndexOrThrow(_cursor, "components");
      final int _cursorIndexOfAssociatedUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "associatedUsers");
      final int _cursorIndexOfAssociatedTeams = CursorUtil.getColumnIndexOrThrow(_cursor, "associatedTeams");
      final int _cursorIndexOfDocuments = CursorUtil.getColumnIndexOrThrow(_cursor, "documents");
      final int _cursorIndexOfMyPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "myPermissions");
      final int _cursorIndexOfDetailsIds = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsIds");
      final int _cursorIndexOfExperts = CursorUtil.getColumnIndexOrThrow(_cursor, "experts");
      final int _cursorIndexOfIsAccessible = CursorUtil.getColumnIndexOrThrow(_cursor, "isAccessible");
      final ProductEntity _result;
      // Only the first row is mapped. Any further rows the cursor holds are ignored.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpSerialNum;
        if (_cursor.isNull(_cursorIndexOfSerialNum)) {
          _tmpSerialNum = null;
        } else {
          _tmpSerialNum = _cursor.getString(_cursorIndexOfSerialNum);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        final String _tmpProductTypeName;
        if (_cursor.isNull(_cursorIndexOfProductTypeName)) {
          _tmpProductTypeName = null;
        } else {
          _tmpProductTypeName = _cursor.getString(_cursorIndexOfProductTypeName);
        }
        final CaseEntity[] _tmpCases;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCases)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCases);
        }
        _tmpCases = __shareDatabaseConverters.stringToCaseList(_tmp);
        final DetailEntity[] _tmpDetails;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDetails)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfDetails);
        }
        _tmpDetails = __shareDatabaseConverters.stringToDetailList(_tmp_1);
        final ComponentEntity[] _tmpComponents;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfComponents)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfComponents);
        }
        _tmpComponents = __shareDatabaseConverters.stringToComponentList(_tmp_2);
        final ParticipantEntity[] _tmpAssociatedUsers;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfAssociatedUsers)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfAssociatedUsers);
        }
        _tmpAssociatedUsers = __shareDatabaseConverters.stringToParticipantList(_tmp_3);
        final TeamParticipantEntity[] _tmpAssociatedTeams;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfAssociatedTeams)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfAssociatedTeams);
        }
        _tmpAssociatedTeams = __shareDatabaseConverters.stringToTeamParticipantList(_tmp_4);
        final DocumentEntity[] _tmpDocuments;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfDocuments)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfDocuments);
        }
        _tmpDocuments = __shareDatabaseConverters.stringToContentArray(_tmp_5);
        final List<ProductEntity.ProductPermission> _tmpMyPermissions;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfMyPermissions)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfMyPermissions);
        }
        _tmpMyPermissions = __shareDatabaseConverters.convertStringToProductPermissions(_tmp_6);
        final List<Integer> _tmpDetailsIds;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfDetailsIds)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfDetailsIds);
        }
        _tmpDetailsIds = __shareDatabaseConverters.convertStringToListInt(_tmp_7);
        final UserEntity[] _tmpExperts;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfExperts)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfExperts);
        }
        _tmpExperts = __shareDatabaseConverters.stringToUserArray(_tmp_8);
        final Boolean _tmpIsAccessible;
        final Integer _tmp_9;
        if (_cursor.isNull(_cursorIndexOfIsAccessible)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getInt(_cursorIndexOfIsAccessible);
        }
        _tmpIsAccessible = _tmp_9 == null ? null : _tmp_9 != 0;
        _result = new ProductEntity(_tmpId,_tmpSerialNum,_tmpDescription,_tmpCode,_tmpProductTypeName,_tmpCases,_tmpDetails,_tmpComponents,_tmpAssociatedUsers,_tmpAssociatedTeams,_tmpDocuments,_tmpMyPermissions,_tmpDetailsIds,_tmpExperts,_tmpIsAccessible);
      } else {
        // When the cursor is empty there is no row for this id, so null is returned.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, and this happens whether
      // or not the mapping threw.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Pages over just the documents column of the given product. IN with a single placeholder acts
   * as an equality test on id.
   */
  @Override
  public PagingSource<Integer, DocumentEntity> getProductDocuments(int id) {
    final String _sql = "SELECT documents FROM PRODUCTENTITY WHERE id IN (?)";
    // The statement is bound once here and kept by the data source for later pages, so it is not
    // released in this method.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return new DataSource.Factory<Integer, DocumentEntity>() {
      @Override
      public LimitOffsetDataSource<DocumentEntity> create() {
        return new LimitOffsetDataSource<DocumentEntity>(__db, _statement, false, new String[]{"PRODUCTENTITY"}) {
          @Override
          protected List<DocumentEntity> convertRows(Cursor cursor) {
            // Index 0 is fixed because the SELECT returns exactly one column.
            final int _cursorIndexOfDocuments = 0;
            final List<DocumentEntity> _result = new ArrayList<DocumentEntity>(cursor.getCount());
            while (cursor.moveToNext()) {
              final DocumentEntity _item;
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfDocuments)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfDocuments);
              }
              // Each row becomes one item through stringToDocumentEntity, a different converter
              // from the stringToContentArray used in full-row reads. A matching product therefore
              // yields a single list item.
              _item = __shareDatabaseConverters.stringToDocumentEntity(_tmp);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    }.asPagingSourceFactory().invoke();
  }

  /**
   * Pages over just the experts column of the given product, with the same single-column,
   * one-item-per-row mapping as getProductDocuments.
   */
  @Override
  public PagingSource<Integer, UserEntity> getProductExperts(int id) {
    final String _sql = "SELECT experts FROM PRODUCTENTITY WHERE id IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return new DataSource.Factory<Integer, UserEntity>() {
      @Override
      public LimitOffsetDataSource<UserEntity> create() {
        return new LimitOffsetDataSource<UserEntity>(__db, _statement, false, new String[]{"PRODUCTENTITY"}) {
          @Override
          protected List<UserEntity> convertRows(Cursor cursor) {
            final int _cursorIndexOfExperts = 0;
            final List<UserEntity> _result = new ArrayList<UserEntity>(cursor.getCount());
            while (cursor.moveToNext()) {
              final UserEntity _item;
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfExperts)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfExperts);
              }
              // Each row's experts text is parsed by stringToUserEntity into one UserEntity,
              // unlike stringToUserArray used when whole rows are read.
              _item = __shareDatabaseConverters.stringToUserEntity(_tmp);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    }.asPagingSourceFactory().invoke();
  }

  /**
   * Inserts all products in one transaction, so a failure on any of them rolls back the whole
   * batch. Returns the SQLite row ids in the same order as the input list.
   */
  @Override
  public List<Long> insert(List<ProductEntity> products) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfProductEntity.insertAndReturnIdsList(products);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts or replaces one product inside its own transaction. The new row id is not returned.
   */
  @Override
  public void insert(ProductEntity product) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductEntity.insert(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Loads every product whose id appears in the array. Each id gets its own placeholder, so, for
   * example, three ids build "IN (?,?,?)" and are bound at indices 1 to 3.
   */
  @Override
  public List<ProductEntity> loadAllByIds(int[] productIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM PRODUCTENTITY WHERE id IN (");
    final int _inputSize = productIds.length;
    // Writes one comma-separated "?" per array element. An empty array writes none.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of ids, since the query has no other placeholders.
    final int _argCount = 0 + _inputSize;
    // The statement is borrowed from Room's pool with that many argument slots. It is released in
    // finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the ids in array order, advancing the index after each one.
    for (int _item : productIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSerialNum = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNum");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfProductTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "productTypeName");
      final int _cursorIndexOfCases = CursorUtil.getColumnIndexOrThrow(_cursor, "cases");
      final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
      final int _cursorIndexOfComponents = CursorUtil.getColumnIndexOrThrow(_cursor, "components");
      final int _cursorIndexOfAssociatedUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "associatedUsers");
      final int _cursorIndexOfAssociatedTeams = CursorUtil.getColumnIndexOrThrow(_cursor, "associatedTeams");
      final int _cursorIndexOfDocuments = CursorUtil.getColumnIndexOrThrow(_cursor, "documents");
      final int _cursorIndexOfMyPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "myPermissions");
      final int _cursorIndexOfDetailsIds = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsIds");
      final int _cursorIndexOfExperts = CursorUtil.getColumnIndexOrThrow(_cursor, "experts");
      final int _cursorIndexOfIsAccessible = CursorUtil.getColumnIndexOrThrow(_cursor, "isAccessible");
      // Rows come back in SQLite's order, not the order of the input ids. A repeated id still
      // matches its row only once, and ids with no row are simply absent from the result.
      final List<ProductEntity> _result = new ArrayList<ProductEntity>(_cursor.getCount());
      // Every row is mapped with the same column-by-column conversion used by getAll and
      // getProductById.
      while (_cursor.moveToNext()) {
        final ProductEntity _item_1;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpSerialNum;
        if (_cursor.isNull(_cursorIndexOfSerialNum)) {
          _tmpSerialNum = null;
        } else {
          _tmpSerialNum = _cursor.getString(_cursorIndexOfSerialNum);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        final String _tmpProductTypeName;
        if (_cursor.isNull(_cursorIndexOfProductTypeName)) {
          _tmpProductTypeName = null;
        } else {
          _tmpProductTypeName = _cursor.getString(_cursorIndexOfProductTypeName);
        }
        final CaseEntity[] _tmpCases;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCases)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCases);
        }
        _tmpCases = __shareDatabaseConverters.stringToCaseList(_tmp);
        final DetailEntity[] _tmpDetails;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDetails)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfDetails);
        }
        _tmpDetails = __shareDatabaseConverters.stringToDetailList(_tmp_1);
        final ComponentEntity[] _tmpComponents;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfComponents)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfComponents);
        }
        _tmpComponents = __shareDatabaseConverters.stringToComponentList(_tmp_2);
        final ParticipantEntity[] _tmpAssociatedUsers;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfAssociatedUsers)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfAssociatedUsers);
        }
        _tmpAssociatedUsers = __shareDatabaseConverters.stringToParticipantList(_tmp_3);
        final TeamParticipantEntity[] _tmpAssociatedTeams;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfAssociatedTeams)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfAssociatedTeams);
        }
        _tmpAssociatedTeams = __shareDatabaseConverters.stringToTeamParticipantList(_tmp_4);
        final DocumentEntity[] _tmpDocuments;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfDocuments)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfDocuments);
        }
        _tmpDocuments = __shareDatabaseConverters.stringToContentArray(_tmp_5);
        final List<ProductEntity.ProductPermission> _tmpMyPermissions;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfMyPermissions)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfMyPermissions);
        }
        _tmpMyPermissions = __shareDatabaseConverters.convertStringToProductPermissions(_tmp_6);
        final List<Integer> _tmpDetailsIds;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfDetailsIds)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfDetailsIds);
        }
        _tmpDetailsIds = __shareDatabaseConverters.convertStringToListInt(_tmp_7);
        final UserEntity[] _tmpExperts;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfExperts)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfExperts);
        }
        _tmpExperts = __shareDatabaseConverters.stringToUserArray(_tmp_8);
        final Boolean _tmpIsAccessible;
        final Integer _tmp_9;
        if (_cursor.isNull(_cursorIndexOfIsAccessible)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getInt(_cursorIndexOfIsAccessible);
        }
        _tmpIsAccessible = _tmp_9 == null ? null : _tmp_9 != 0;
        _item_1 = new ProductEntity(_tmpId,_tmpSerialNum,_tmpDescription,_tmpCode,_tmpProductTypeName,_tmpCases,_tmpDetails,_tmpComponents,_tmpAssociatedUsers,_tmpAssociatedTeams,_tmpDocuments,_tmpMyPermissions,_tmpDetailsIds,_tmpExperts,_tmpIsAccessible);
        _result.add(_item_1);
      }
      // An empty list is returned when no id matched.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns no converter classes. The converters this DAO uses come from the
   * ShareDatabaseConverters instance created in its own field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
