package com.lanvalio.data.room_database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.lanvalio.data.room_database.daos.CacheDao
import com.lanvalio.data.room_database.daos.CacheDao_Impl
import com.lanvalio.data.room_database.daos.DashboardDao
import com.lanvalio.data.room_database.daos.DashboardDao_Impl
import com.lanvalio.data.room_database.daos.RecentSearchesDao
import com.lanvalio.data.room_database.daos.RecentSearchesDao_Impl
import com.lanvalio.data.room_database.daos.ThemeDao
import com.lanvalio.data.room_database.daos.ThemeDao_Impl
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class AppDatabase_Impl : AppDatabase() {
  private val _themeDao: Lazy<ThemeDao> = lazy {
    ThemeDao_Impl(this)
  }

  private val _dashboardDao: Lazy<DashboardDao> = lazy {
    DashboardDao_Impl(this)
  }

  private val _recentSearchesDao: Lazy<RecentSearchesDao> = lazy {
    RecentSearchesDao_Impl(this)
  }

  private val _cacheDao: Lazy<CacheDao> = lazy {
    CacheDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(11, "8157af10de9b3816b284e901b56de5d0", "f17c015d02fcbe8a0fb2b08129d412b4") {
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ThemeNew` (`theme_id` INTEGER NOT NULL, `theme_name` TEXT NOT NULL, `theme_logo` TEXT NOT NULL, `theme_preview` TEXT NOT NULL, `gradient_start` TEXT NOT NULL, `gradient_center` TEXT NOT NULL, `gradient_end` TEXT NOT NULL, `selected_item_color` TEXT NOT NULL, `button_text_color` TEXT NOT NULL, `selected_indicator_page` TEXT NOT NULL, `section_separator_color` TEXT NOT NULL, `is_default` INTEGER NOT NULL, `selected` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, PRIMARY KEY(`theme_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Dashboard` (`id` INTEGER NOT NULL, `fragmentId` TEXT, `dashboardTag` TEXT, `detailsUrl` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `name` TEXT NOT NULL, `names` TEXT NOT NULL, `tenantIds` TEXT NOT NULL, `position` INTEGER NOT NULL, `title` TEXT NOT NULL, `titles` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `RecentSearches` (`string` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Cache` (`page` TEXT NOT NULL, `lastSuccessfulFetchInMillis` INTEGER NOT NULL, PRIMARY KEY(`page`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8157af10de9b3816b284e901b56de5d0')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `ThemeNew`")
        connection.execSQL("DROP TABLE IF EXISTS `Dashboard`")
        connection.execSQL("DROP TABLE IF EXISTS `RecentSearches`")
        connection.execSQL("DROP TABLE IF EXISTS `Cache`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsThemeNew: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsThemeNew.put("theme_id", TableInfo.Column("theme_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsThemeNew.put("theme_name", TableInfo.Column("theme_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsThemeNew.put("theme_logo", TableInfo.Column("theme_logo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsThemeNew.put("theme_preview", TableInfo.Column("theme_preview", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsThemeNew.put("gradient_start", TableInfo.Column("gradient_start", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsThemeNew.put("gradient_center", TableInfo.Column("gradient_center", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsThemeNew.put("gradient_end", TableInfo.Column("gradient_end", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsThemeNew.put("selected_item_color", TableInfo.Column("selected_item_color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsThemeNew.put("button_text_color", TableInfo.Column("button_text_color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsThemeNew.put("selected_indicator_page", TableInfo.Column("selected_indicator_page", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsThemeNew.put("section_separator_color", TableInfo.Column("section_separator_color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsThemeNew.put("is_default", TableInfo.Column("is_default", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsThemeNew.put("selected", TableInfo.Column("selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsThemeNew.put("deleted", TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysThemeNew: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesThemeNew: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoThemeNew: TableInfo = TableInfo("ThemeNew", _columnsThemeNew, _foreignKeysThemeNew, _indicesThemeNew)
        val _existingThemeNew: TableInfo = TableInfo.read(connection, "ThemeNew")
        if (!_infoThemeNew.equals(_existingThemeNew)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |ThemeNew(com.lanvalio.data.room_database.entities.ThemeEntity).
              | Expected:
              |""".trimMargin() + _infoThemeNew + """
              |
              | Found:
              |""".trimMargin() + _existingThemeNew)
        }
        val _columnsDashboard: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDashboard.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDashboard.put("fragmentId", TableInfo.Column("fragmentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDashboard.put("dashboardTag", TableInfo.Column("dashboardTag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDashboard.put("detailsUrl", TableInfo.Column("detailsUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDashboard.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDashboard.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDashboard.put("names", TableInfo.Column("names", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDashboard.put("tenantIds", TableInfo.Column("tenantIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDashboard.put("position", TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDashboard.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDashboard.put("titles", TableInfo.Column("titles", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDashboard: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDashboard: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDashboard: TableInfo = TableInfo("Dashboard", _columnsDashboard, _foreignKeysDashboard, _indicesDashboard)
        val _existingDashboard: TableInfo = TableInfo.read(connection, "Dashboard")
        if (!_infoDashboard.equals(_existingDashboard)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |Dashboard(com.lanvalio.data.room_database.entities.DashboardEntity).
              | Expected:
              |""".trimMargin() + _infoDashboard + """
              |
              | Found:
              |""".trimMargin() + _existingDashboard)
        }
        val _columnsRecentSearches: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsRecentSearches.put("string", TableInfo.Column("string", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentSearches.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRecentSearches: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRecentSearches: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoRecentSearches: TableInfo = TableInfo("RecentSearches", _columnsRecentSearches, _foreignKeysRecentSearches, _indicesRecentSearches)
        val _existingRecentSearches: TableInfo = TableInfo.read(connection, "RecentSearches")
        if (!_infoRecentSearches.equals(_existingRecentSearches)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |RecentSearches(com.lanvalio.data.room_database.entities.RecentSearchesEntity).
              | Expected:
              |""".trimMargin() + _infoRecentSearches + """
              |
              | Found:
              |""".trimMargin() + _existingRecentSearches)
        }
        val _columnsCache: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsCache.put("page", TableInfo.Column("page", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCache.put("lastSuccessfulFetchInMillis", TableInfo.Column("lastSuccessfulFetchInMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCache: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCache: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCache: TableInfo = TableInfo("Cache", _columnsCache, _foreignKeysCache, _indicesCache)
        val _existingCache: TableInfo = TableInfo.read(connection, "Cache")
        if (!_infoCache.equals(_existingCache)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |Cache(com.lanvalio.data.room_database.entities.CacheEntity).
              | Expected:
              |""".trimMargin() + _infoCache + """
              |
              | Found:
              |""".trimMargin() + _existingCache)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "ThemeNew", "Dashboard", "RecentSearches", "Cache")
  }

  public override fun clearAllTables() {
    super.performClear(false, "ThemeNew", "Dashboard", "RecentSearches", "Cache")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(ThemeDao::class, ThemeDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DashboardDao::class, DashboardDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(RecentSearchesDao::class, RecentSearchesDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CacheDao::class, CacheDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun themeDao(): ThemeDao = _themeDao.value

  public override fun dashboardDao(): DashboardDao = _dashboardDao.value

  public override fun recentSearchesDao(): RecentSearchesDao = _recentSearchesDao.value

  public override fun cacheDao(): CacheDao = _cacheDao.value
}
